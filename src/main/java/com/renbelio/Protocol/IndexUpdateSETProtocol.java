/*
 * Parses an index update of message type "IU" from semicolon-separated text into public fields,
 * and can rebuild the text with the same positions. The constructor sets splitter after
 * BaseProtocol's constructor has returned and then runs unpack itself. The separator is kept in
 * escaped regex form: split needs it as a pattern, and pack undoes the escape with a final
 * replace.
 */
package com.renbelio.Protocol;

import Module.FN;

import com.renbelio.Utility.FormatUtil;

//****************************************************************
public class IndexUpdateSETProtocol extends BaseProtocol
//****************************************************************
{

	// ค่าดัชนี
	public	double	Last;
	public	double	Chg;
	public	double	Pchg;
	public	double	Acc_val;
	public	long	Vol_period;
	public	long	Acc_vol;
	public	int		Up_number;
	public	int		Down_number;
	public	int     No_chg_number;
	public	String	Timestamp;

	//****************************************************************
	// กำหนดค่าเริ่มต้น
	//****************************************************************
	public IndexUpdateSETProtocol(String value)
	//****************************************************************
	{
		super(value);

		MessageType = "IU";	// ประเภทของข้อความ
		// Stored as two characters, a backslash and a semicolon. As a regex it matches a single
		// ";", so split works, but appended as text it writes both characters.
		splitter    = "\\;";	// ตัวคั่น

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
			// split drops trailing empty strings, so a short message leaves the remaining fields
			// at 0 or null.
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

             // Positions 6 to 8 and 12 to 14 carry no field here.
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
			// Values parsed before the exception are kept, and the error is only logged.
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
		// The output uses a plain semicolon as its separator. If
		// Timestamp was never parsed, it is written as "null".
		String str = "";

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

		str += Timestamp + this.splitter;
		// Example: Last 1500.5 is first appended as "1500.5\;", and the replace turns every "\;"
		// into ";". A "\;" inside Timestamp would be changed the same way.
		return str.replace(this.splitter, ";");
	}  // pack

} // IndexUpdateSETProtocol
