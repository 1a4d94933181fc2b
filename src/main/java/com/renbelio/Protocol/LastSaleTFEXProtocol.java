/*
 * Parses a last-sale update of message type "3S", marked with isTFEX set to true, from 14
 * semicolon-separated positions, and pack rebuilds the same layout. unpack runs at the end of the
 * constructor, after the field initializers and after splitter is assigned, so the "= 0" and "=
 * """ defaults cannot overwrite the parsed values.
 */
package com.renbelio.Protocol;

import Module.FN;

import com.renbelio.Utility.FormatUtil;

//****************************************************************
public class LastSaleTFEXProtocol extends BaseProtocol
//****************************************************************
{
	public String Symbol		= "";    // Stock symbol.
    public String TimeStamp		= "";    // Time
	public String Side			= "";    // Side

	public double Last			= 0;     // Last price.

	public long   Volume		= 0;     // This trading volume.
    public double Value			= 0;     // This trading value(Baht).

	public long   AccVolume		= 0;     // Accumulated trading volume.
	public double AccValue		= 0;     // Accumulated trading value(Baht).

	public double Chg			= 0;     // Price change.
	public double Open          = 0;     // Opening price.

	/**
	 * Declared as double but parsed with longTryParse. The long is widened, so "1500" is stored as
	 * 1500.0 and packed as "1500.0".
	 */
	public double BuyVolume		= 0;     // Buy volume.
    public double SellVolume	= 0;     // Sell volume.

	public double High          = 0;     // Highest price.
	public double Low           = 0;     // Lowest price.

	//****************************************************************
	// กำหนดค่าเริ่มต้น
	//****************************************************************
	public LastSaleTFEXProtocol(String value)
	//****************************************************************
	{
		super(value);

		MessageType = "3S";		// ประเภทของข้อความ
		splitter    = ";";	// ตัวคั่น
		isTFEX      = true;

		unpack(value);
	}

	/**
	 * แกะข้อความ
	 * @param value string รหัสข้อความ
	 */
	//****************************************************************
	protected void unpack(String value)
		//****************************************************************
	{
		try
		{
			// split drops trailing empty strings, so a message that ends early leaves the
			// remaining fields at their initial 0 or "".
			String[] fields = value.split(splitter);

			if (fields.length > 0)
				Symbol = fields[0];

			if (fields.length > 1)
                TimeStamp = fields[1];

			if (fields.length > 2)
                Open = FormatUtil.doubleTryParse(fields[2]);

			if (fields.length > 3)
                High = FormatUtil.doubleTryParse(fields[3]);

			if (fields.length > 4)
                Low = FormatUtil.doubleTryParse(fields[4]);

			if (fields.length > 5)
                Last = FormatUtil.doubleTryParse(fields[5]);

			if (fields.length > 6)
                Volume = FormatUtil.longTryParse(fields[6]);

			// Index 7 is skipped. pack writes an empty field there so that AccVolume stays at
			// index 8.
			if (fields.length > 8)
                AccVolume = FormatUtil.longTryParse(fields[8]);

			if (fields.length > 9)
                AccValue = FormatUtil.doubleTryParse(fields[9]);

			if (fields.length > 10)
                Chg = FormatUtil.doubleTryParse(fields[10]);

			if (fields.length > 11)
                Side = fields[11];

			if (fields.length > 12)
				BuyVolume = FormatUtil.longTryParse(fields[12]);

			if (fields.length > 13)
				SellVolume = FormatUtil.longTryParse(fields[13]);
		}
		catch (Exception ex)
		{
			// Errors are only logged. Fields assigned before the exception keep their parsed
			// values.
			FN.showError("3S.unpack", ex);
		}
	} // unpack

	/**
	 * จัดการข้อความ
	 * @return string
	 */
	//****************************************************************
	@Override
	public String pack()
		//****************************************************************
	{
		String str = "";

		str += Symbol      + this.splitter;
		str += TimeStamp   + this.splitter;
		// Doubles print in Java's default form, for example Open 25.5 as "25.5" and 0 as "0.0".
		str += Open        + this.splitter;
		str += High        + this.splitter;
		str += Low         + this.splitter;
		str += Last        + this.splitter;
		str += Volume      + this.splitter;

		str += ""          + this.splitter;
		str += AccVolume   + this.splitter;
		str += AccValue    + this.splitter;
		str += Chg         + this.splitter;
		str += Side        + this.splitter;
		str += BuyVolume   + this.splitter;
		str += SellVolume  + this.splitter;
		str += ""          + this.splitter;
		str += ""          + this.splitter;

		// Sixteen fields are written, the last two empty, each followed by a semicolon.
		return str;
	} // pack

} // LastSaleTFEXProtocol
