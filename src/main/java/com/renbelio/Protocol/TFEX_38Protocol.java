/*
 * Parses a 38 record at indexes 0 to 3: a market id, a double value and two long counts. pack
 * writes them back in the same order with a trailing separator, and the inherited isTFEX flag is
 * set before unpacking.
 */
package com.renbelio.Protocol;

import Module.FN;

import com.renbelio.Utility.FormatUtil;

public class TFEX_38Protocol extends BaseProtocol {

	public TFEX_38Protocol(String message) {
		super(message);
		MessageType = "38";
		splitter = ";";
		isTFEX = true;
		unpack(message);
	}

	public String MarketId;
	public double Po;
	public long Deals;
	public long Vol;

	@Override
	public String pack() {
		return MarketId + splitter +
				Po + splitter +
				Deals + splitter +
				Vol + splitter ;
	}

	@Override
	protected void unpack(String message) {
		try {
			// Each index is read only if present, so a short record leaves later fields at the
			// Java defaults of null or 0.
			String[] data = message.split(splitter);
			if (data.length > 0) {
				MarketId = data[0];
			}
			if (data.length > 1) {
				Po = FormatUtil.doubleTryParse(data[1]);
			}
			if (data.length > 2) {
				Deals = FormatUtil.longTryParse(data[2]);
			}
			if (data.length > 3) {
				Vol = FormatUtil.longTryParse(data[3]);
			}
		} catch (Exception ex) {
			FN.showError("TFEX_38.unpack", ex);
		}
	}
}
