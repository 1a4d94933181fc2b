/*
 * Splits a 3I record into two text fields, a status key and a market-statuses string, both kept
 * unparsed, and joins them back with a trailing separator; the inherited isTFEX flag is set before
 * unpacking.
 */
package com.renbelio.Protocol;

import Module.FN;

public class TFEX_3IProtocol extends BaseProtocol {

	public TFEX_3IProtocol(String message) {
		super(message);
		MessageType = "3I";
		splitter = ";";
		isTFEX = true;
		unpack(message);
	}

	public String Statuskey;
	public String marketStatuses;

	@Override
	public String pack() {
		return Statuskey + splitter +
				marketStatuses + splitter ;
	}

	@Override
	protected void unpack(String message) {
		try {
			String[] data = message.split(splitter);
			if (data.length > 0) {
				Statuskey = data[0];
			}
			if (data.length > 1) {
				marketStatuses = data[1];
			}
		} catch (Exception ex) {
			FN.showError("TFEX_37.unpack", ex);
		}
	}
}
