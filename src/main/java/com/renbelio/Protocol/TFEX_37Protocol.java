/*
 * Parses a 37 record of a market id and a long count from a semicolon-separated string and writes
 * both back with a trailing separator; the inherited isTFEX flag is set before unpacking.
 */
package com.renbelio.Protocol;

import Module.FN;

import com.renbelio.Utility.FormatUtil;

public class TFEX_37Protocol extends BaseProtocol {

	public TFEX_37Protocol(String message) {
		super(message);
		MessageType = "37";
		splitter = ";";
		isTFEX = true;
		unpack(message);
	}

	/**
	 * These fields have no initializers, so a missing position leaves MarketId null and OI 0.
	 */
	public String MarketId;
	public long OI;

	@Override
	public String pack() {
		return MarketId + splitter +
				OI + splitter ;
	}

	@Override
	protected void unpack(String message) {
		try {
			String[] data = message.split(splitter);
			if (data.length > 0) {
				MarketId = data[0];
			}
			if (data.length > 1) {
				OI = FormatUtil.longTryParse(data[1]);
			}
		} catch (Exception ex) {
			FN.showError("TFEX_37.unpack", ex);
		}
	}
}
