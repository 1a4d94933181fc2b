package com.renbelio.Protocol;

import com.renbelio.Model.SeriesModel;
import com.renbelio.Model.StockModel;

//****************************************************************
public abstract class BaseProtocol
//****************************************************************
{

	// Public Property
	public	String				OriginalMessage		= "";	// ข้อความเริ่มต้น
	public  String				MessageType			= "";	// ประเภทของข้อความ
	public	SeriesModel			Series;
	public	StockModel			Stock;

	/**
	 * This is a regular expression for String.split. "\\;" matches a literal semicolon.
	 */
	protected	String			splitter			= "";	// ตัวคั่น

	// ข้อความที่ถูกจัดเก็บไว้
	public String				ContentMessage;

	//****************************************************************
	// กำหนดค่าเริ่มต้น
	//****************************************************************
	public BaseProtocol(String value)
	//****************************************************************
	{
		ContentMessage = value;
		// The subclass unpack would run here before the subclass constructor sets splitter, so it
		// is skipped while splitter is still empty. Subclasses call unpack
		// again afterwards.
		if (!splitter.isEmpty())
			unpack(value);
	}

	public boolean isTFEX = false;

	/**
	 * แกะข้อความ
	 * @param value string รหัสข้อความ
	 */
	//****************************************************************
	protected void unpack(String value)
	//****************************************************************
	{

	} // unpack

	/**
	 * จัดการข้อความ
	 * @return string
	 */
	//****************************************************************
	public String pack()
	//****************************************************************
	{
		return "";
	}

} // BaseProtocol
