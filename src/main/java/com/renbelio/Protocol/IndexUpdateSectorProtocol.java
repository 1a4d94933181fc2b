/*
 * Parses a sector index update of message type "IS" from semicolon-separated text into public
 * fields. pack rebuilds the text with each field at the position unpack reads it from. The
 * constructor assigns splitter and then calls unpack itself, because BaseProtocol's constructor
 * skips unpack while splitter is empty.
 */
package com.renbelio.Protocol;

import Module.FN;

import com.renbelio.Utility.FormatUtil;

//****************************************************************
public class IndexUpdateSectorProtocol extends BaseProtocol
//****************************************************************
{
	// ค่าดัชนี
	public	String	Msg;
	public	String	Timestamp;
	public	int		SecNum;
	public	double	Last;
	public	double	Chg;
	public	double	Pchg;
	public	double	Acc_val;
	public	long	Vol_period;
	public	long	Acc_vol;
	public	int		Up_number;
	public	int		Down_number;
	public	int		No_chg_number;

	//****************************************************************
	// กำหนดค่าเริ่มต้น
	//****************************************************************
	public IndexUpdateSectorProtocol(String value)
	//****************************************************************
	{
		super(value);

		MessageType = "IS";		// ประเภทของข้อความ
		splitter    = ";";	// ตัวคั่น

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
			// split drops trailing empty strings, so a line that stops after Acc_val leaves the
			// up, down and unchanged counts at 0.
			String[] fields = value.split(splitter);

			// Unlike the SET and MAI layouts, this text starts with Msg and Timestamp at indexes 0
			// and 1. Indexes 2, 4 and 11 to 13 are skipped.
			if (fields.length > 0)
				Msg = fields[0];

			if (fields.length > 1)
				Timestamp = fields[1];

			if (fields.length > 3)
				SecNum = FormatUtil.intTryParse(fields[3]);

			if (fields.length > 5)
				Last = FormatUtil.doubleTryParse(fields[5]);

			if (fields.length > 6)
				Chg = FormatUtil.doubleTryParse(fields[6]);

			if (fields.length > 7)
				Pchg = FormatUtil.doubleTryParse(fields[7]);

			// The volume fields come before Acc_val here (indexes 8 to 10), the reverse of the SET
			// and MAI order.
			if (fields.length > 8)
				Vol_period = FormatUtil.longTryParse(fields[8]);

			if (fields.length > 9)
				Acc_vol = FormatUtil.longTryParse(fields[9]);

			if (fields.length > 10)
				Acc_val = FormatUtil.doubleTryParse(fields[10]);

			if (fields.length > 14)
				Up_number = FormatUtil.intTryParse(fields[14]);

			if (fields.length > 15)
				Down_number = FormatUtil.intTryParse(fields[15]);

			if (fields.length > 16)
				No_chg_number = FormatUtil.intTryParse(fields[16]);
		}
		catch (Exception ex)
		{
			// Tagged "IU.unpack" like the index parsers. Values parsed before the exception are
			// kept.
			FN.showError("IU.unpack", ex);
		}
	}  // unpack

	/**
	 * จัดการข้อความ
	 * @return string
	 */
	//****************************************************************
	public String pack()
	//****************************************************************
	{
		// Writes 17 fields in unpack's positions with a trailing separator, each a plain
		// semicolon. A null Msg or Timestamp is written as "null".
		String str = "";

		str += this.Msg            + this.splitter;
		str += this.Timestamp      + this.splitter;
		str += this.splitter;
		str += this.SecNum         + this.splitter;
		str += this.splitter;
		// Numbers use Java's default string form, so Last 25.0 appears as "25.0" and SecNum 4 as
		// "4".
		str += Last             + this.splitter;
		str += Chg              + this.splitter;
		str += Pchg             + this.splitter;
		str += Vol_period       + this.splitter;
		str += Acc_vol          + this.splitter;
		str += Acc_val          + this.splitter;

		// empty fields
		str += this.splitter;
		str += this.splitter;
		str += this.splitter;
		str += Up_number        + this.splitter;
		str += Down_number      + this.splitter;
		str += No_chg_number    + this.splitter;

		return str;
	}  // pack
}
