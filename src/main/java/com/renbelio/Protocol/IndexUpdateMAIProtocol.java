/*
 * Parses a semicolon-separated index update of message type "MIU" into public numeric fields, and
 * can rebuild the text. The constructor assigns splitter and then calls unpack itself, because
 * BaseProtocol's constructor skips unpack while splitter is still empty. pack writes the values
 * back at the positions unpack reads them from and leaves the unread positions empty.
 */
package com.renbelio.Protocol;

import Module.FN;

import com.renbelio.Utility.FormatUtil;

public class IndexUpdateMAIProtocol extends  BaseProtocol {

    // ค่าดัชนี

	public  double      Last;
	public  double      Chg;
	public  double      Pchg;
	public  double      Acc_val;
	public  long        Vol_period;
	public  long        Acc_vol;
	public  int         Up_number;
	public  int         Down_number;
	public  int         No_chg_number;
	public	String      Timestamp;

	//****************************************************************
	// กำหนดค่าเริ่มต้น
	//****************************************************************
	public IndexUpdateMAIProtocol(String value)
	//****************************************************************
	{
		super(value);

		MessageType = "MIU";	// ประเภทของข้อความ
		// Must be set before unpack. ";" is not a regex metacharacter, so split matches it
		// literally.
		splitter    = ";";	// ตัวคั่น

		unpack(value);
	}

	/**
	 * แกะข้อความ
	 *
	 * @param value string รหัสข้อความ
	 */
	//****************************************************************
	protected void unpack(String value)
	//****************************************************************
	{
		try
		{
			// String.split drops trailing empty strings, so "1.5;0.2;;" yields two fields. The
			// length checks then leave the later fields at 0 or null instead of throwing.
			String[] fields = value.split(splitter);

			if (fields.length > 0)
				Last = FormatUtil.doubleTryParse(fields[0]);

			if (fields.length > 1)
				Chg = FormatUtil.doubleTryParse(fields[1]);

			if (fields.length > 2)
				Pchg = FormatUtil.doubleTryParse(fields[2]);

			if (fields.length > 3)
				Acc_val = FormatUtil.doubleTryParse(fields[3]);

			if (fields.length > 4)
				Vol_period = FormatUtil.longTryParse(fields[4]);

			if (fields.length > 5)
				Acc_vol = FormatUtil.longTryParse(fields[5]);

			// Positions 6 to 8 and 12 to 14 are not read.
			if (fields.length > 9)
				Up_number = FormatUtil.intTryParse(fields[9]);

			if (fields.length > 10)
				Down_number = FormatUtil.intTryParse(fields[10]);

			if (fields.length > 11)
				No_chg_number = FormatUtil.intTryParse(fields[11]);

			if (fields.length > 15)
				Timestamp = fields[15];
		}
		catch (Exception ex)
		{
			// Logged under the same tag as the SET parser. Fields parsed before the failure keep
			// their new values.
			FN.showError("IU.unpack", ex);
		}
	}  // unpack

	/**
	 * จัดการข้อความ
	 *
	 * @return string
	 */
	//****************************************************************
	@Override
	public String pack()
	//****************************************************************
	{
		// pack writes the same 16 positions, each followed by a plain semicolon.
		String str = "";

		// Doubles use Java's default text form, so 1500.0 is written as "1500.0" and 12345678901.0
		// as "1.2345678901E10".
		str += Last             + this.splitter;
		str += Chg              + this.splitter;
		str += Pchg             + this.splitter;
		str += Acc_val          + this.splitter;
		str += Vol_period       + this.splitter;
		str += Acc_vol          + this.splitter;

		// empty fields
		str += this.splitter;
		str += this.splitter;
		str += this.splitter;
		str += Up_number        + this.splitter;
		str += Down_number      + this.splitter;
		str += No_chg_number    + this.splitter;

		// empty fields
		str += this.splitter;
		str += this.splitter;
		str += this.splitter;

		// A Timestamp that was never parsed is written as "null".
		str += Timestamp + this.splitter;
		return str;
	}  // pack

} // IndexUpdateMAIProtocol
