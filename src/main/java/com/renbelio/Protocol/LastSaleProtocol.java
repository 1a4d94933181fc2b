/*
 * Holds one last-sale update of message type "LE", parsed from 27 semicolon-separated positions,
 * and derives buy, sell and open-volume figures from it. The constructor calls unpack only after
 * assigning splitter and after this class's field initializers have run. If unpack ran inside
 * BaseProtocol's constructor, the "= 0" and "= """ initializers would reset the parsed values
 * afterwards. pack writes every field back at the index unpack reads it from.
 */
package com.renbelio.Protocol;

import Module.FN;

import com.renbelio.Utility.FormatUtil;

//****************************************************************
public class LastSaleProtocol extends BaseProtocol
//****************************************************************
{
	public  String  Symbol		= ""; 	// Stock symbol.
	public  String	Side		= ""; 	// Side

	public  double	Prev		= 0; 	// Previous price.
	public  double	Last		= 0; 	// Last price.
	public  double  Chg			= 0;	// Price change.
	public  double  ChgPct      = 0;    // Percent price change.
	public  long	Volume		= 0; 	// This trading volume.
	public  long	AccVolume	= 0; 	// Accumulated trading volume.
	public  double  AccValue    = 0;    // Accumulated trading value(Baht).

	public  long	BuyVolume	= 0; 	// Buy volume.
	public  long	SellVolume	= 0; 	// Sell volume.

	public  double  High        = 0;    // Highest price.
	public  double  Low         = 0;    // Lowest price.

	public  double  Open        = 0;    // Opening price.

	public  double  Open1       = 0;
	public  double  Open2       = 0;
	public  double  AVG         = 0;    // ราคาเฉลี่ย
	public  double  CmprPct     = 0;    // เทียบเปอร์เซนต์
	public  double  AccVolume5  = 0;
	public  long	AvgVol5	    = 0;

	public  String  TimeStamp   = "";   // Time

	// ร้อยละของปริมาณซื้อ
	public double BuyVolumePct()
	{
	    double Pct = 0;

	    // The guard returns 0 for an AccVolume of 0 instead of NaN or Infinity. Example: a
	    // BuyVolume of 300 out of an AccVolume of 1200 gives 25.0.
	    if (this.AccVolume > 0)
        {
            Pct = ((double)this.BuyVolume / (double)this.AccVolume) * 100;
        }

	    return Pct;
	} // BuyVolumePct

	// ร้อยละของปริมาณขาย
	public double SellVolumePct()
	{
        double Pct = 0;

        // Same guard. A SellVolume of 500 out of 1200 gives about 41.67.
        if (this.AccVolume > 0)
        {
            Pct = ((double)this.SellVolume / (double)this.AccVolume) * 100;
        }

	    return Pct;
	} // SellVolumePct

	// ปริมาณซื้อขาย
	public long OpenVolume()
	{
        // The volume marked neither buy nor sell, for example 1200 - 300 - 500 = 400. There is no
        // guard, so the result is negative when buy plus sell exceed AccVolume.
        return (this.AccVolume - this.BuyVolume - this.SellVolume);
	} // OpenVolume

	//****************************************************************
	// กำหนดค่าเริ่มต้น
	//****************************************************************
	public LastSaleProtocol(String value)
		//****************************************************************
	{
		super(value);

		MessageType = "LE";	    // ประเภทของข้อความ
		splitter    = ";";	// ตัวคั่น

		unpack(value);
	}

	/**
	 * แกะข้อความ
	 * @param value string รหัสข้อความ
	 */
	//***************************************************************
	protected void unpack(String value)
		//***************************************************************
	{
		try
		{
			// split removes trailing empty strings, so a message whose last positions are empty
			// leaves those fields at their defaults.
			String[] fields = value.split(splitter);

			if (fields.length > 0)
				Symbol = fields[0];

			if (fields.length > 1)
				Last = FormatUtil.doubleTryParse(fields[1]);

			if (fields.length > 2)
				AccVolume = FormatUtil.longTryParse(fields[2]);

			if (fields.length > 3)
				High = FormatUtil.doubleTryParse(fields[3]);

			if (fields.length > 4)
				Low = FormatUtil.doubleTryParse(fields[4]);

			if (fields.length > 5)
				Volume = FormatUtil.longTryParse(fields[5]);

			if (fields.length > 6)
				TimeStamp = fields[6];

			if (fields.length > 7)
				AccValue = FormatUtil.doubleTryParse(fields[7]);

			if (fields.length > 8)
				Open = FormatUtil.doubleTryParse(fields[8]);

			if (fields.length > 9)
				Prev = FormatUtil.doubleTryParse(fields[9]);

			// Chg is never set from the text. Only the percentage at index 11 is read, and index
			// 10 is skipped.
			if (fields.length > 11)
				ChgPct = FormatUtil.doubleTryParse(fields[11]);

			if (fields.length > 14)
                CmprPct = FormatUtil.doubleTryParse(fields[14]);

			if (fields.length > 15)
                AccVolume5 = FormatUtil.doubleTryParse(fields[15]);

			if (fields.length > 17)
				AvgVol5 = FormatUtil.longTryParse(fields[17]);

			if (fields.length > 18)
                Side = fields[18];

			if (fields.length > 19)
				BuyVolume = FormatUtil.longTryParse(fields[19]);

			if (fields.length > 20)
				SellVolume = FormatUtil.longTryParse(fields[20]);

			// Thousands separators are removed before parsing, so "1,234.50" becomes "1234.50".
			// pack writes the value back without commas.
			if (fields.length > 23)
				AVG = FormatUtil.doubleTryParse(fields[23].replace(",",""));

			if (fields.length > 24)
                Open1 = FormatUtil.doubleTryParse(fields[24]);

			if (fields.length > 26)
                Open2 = FormatUtil.doubleTryParse(fields[26]);
		}
		catch (Exception ex)
		{
			FN.showError("LE.unpack", ex);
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
		str += Last		   + this.splitter;
		str += AccVolume   + this.splitter;

		str += High 	   + this.splitter;
		str += Low		   + this.splitter;
		str += Volume 	   + this.splitter;

		str += TimeStamp   + this.splitter;
		str += AccValue    + this.splitter;
		str += Open 	   + this.splitter;
		str += Prev        + this.splitter;

		// Empty strings fill the positions unpack skips (10, 12, 13, 16, 21, 22 and 25), so the
		// later fields keep their indexes.
		str += ""          + this.splitter;
		str += ChgPct      + this.splitter;
		str += ""          + this.splitter;
		str += ""          + this.splitter;
		str += CmprPct     + this.splitter;
		str += AccVolume5  + this.splitter;
		str += ""          + this.splitter;

		str += AvgVol5     + this.splitter;
		str += Side        + this.splitter;

		str += BuyVolume   + this.splitter;
		str += SellVolume  + this.splitter;
		str += ""          + this.splitter;
		str += ""          + this.splitter;

		str += AVG   + this.splitter;

		str += Open1   + this.splitter;
		str += ""      + this.splitter;

		// The last position, index 26, has no trailing separator, unlike the index protocols.
		str += Open2;

		return str;
	} // pack

} // LastSaleProtocol
