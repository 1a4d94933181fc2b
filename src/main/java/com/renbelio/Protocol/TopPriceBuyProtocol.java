/*
 * Decodes a TPB record holding a symbol and ten price levels, each a price and a volume, from a
 * semicolon-separated string. Prices stay as the received text so pack can echo them exactly, and
 * the PriceNValue methods parse them to double only when asked; volumes are parsed to long during
 * unpack. Slots 7 and 8 sit between the third and fourth levels; they are skipped on read and
 * written empty by pack.
 */
package com.renbelio.Protocol;

import Module.FN;

import com.renbelio.Utility.FormatUtil;

public class TopPriceBuyProtocol extends BaseProtocol {

	public TopPriceBuyProtocol(String message) {
		super(message);
		MessageType = "TPB";
		splitter = ";";
		unpack(message);
	}

	public String Symbol = "";
	public String Price1 = "";
	public String Price2 = "";
	public String Price3 = "";
	public String Price4 = "";
	public String Price5 = "";
	public String Price6 = "";
	public String Price7 = "";
	public String Price8 = "";
	public String Price9 = "";
	public String Price10 = "";
	public long Volume1 = 0;
	public long Volume2 = 0;
	public long Volume3 = 0;
	public long Volume4 = 0;
	public long Volume5 = 0;
	public long Volume6 = 0;
	public long Volume7 = 0;
	public long Volume8 = 0;
	public long Volume9 = 0;
	public long Volume10 = 0;

	/**
	 * The text is parsed on every call rather than cached, so a later change to Price1 is
	 * reflected. The other nine accessors follow the same pattern.
	 */
	public double Price1Value() {

		return FormatUtil.doubleTryParse(Price1);

	}

	public double Price2Value() {
		return FormatUtil.doubleTryParse(Price2);
	}

	public double Price3Value() {
		return FormatUtil.doubleTryParse(Price3);
	}

	public double Price4Value() {
		return FormatUtil.doubleTryParse(Price4);
	}

	public double Price5Value() {
		return FormatUtil.doubleTryParse(Price5);
	}

	public double Price6Value() {
		return FormatUtil.doubleTryParse(Price6);
	}

	public double Price7Value() {
		return FormatUtil.doubleTryParse(Price7);
	}

	public double Price8Value() {
		return FormatUtil.doubleTryParse(Price8);
	}

	public double Price9Value() {
		return FormatUtil.doubleTryParse(Price9);
	}

	public double Price10Value() {
		return FormatUtil.doubleTryParse(Price10);
	}

    @Override
    public String pack() {
        // The symbol sits at 0 and levels 1 to 3 at index pairs 1–2, 3–4 and 5–6. Two empty slots
        // follow at 7 and 8, then levels 4 to 10 fill 9–22 with no trailing separator, matching
        // the indexes unpack reads.
        return Symbol + splitter +
                Price1 + splitter +
                Volume1 + splitter +
                Price2 + splitter +
                Volume2 + splitter +
                Price3 + splitter +
                Volume3 + splitter +
                splitter +
                splitter +
                Price4 + splitter +
                Volume4 + splitter +
                Price5 + splitter +
                Volume5 + splitter +
                Price6 + splitter +
                Volume6 + splitter +
                Price7 + splitter +
                Volume7 + splitter +
                Price8 + splitter +
                Volume8 + splitter +
                Price9 + splitter +
                Volume9 + splitter +
                Price10 + splitter +
                Volume10;

    }

	/**
	 * unpacket all element of TPB message
	 *
	 * @param message contain raw message to TPB
	 */
	@Override
	protected void unpack(String message) {
		try {
			// split drops trailing empty strings, so a book with blank deep levels gives a shorter
			// array, and those levels keep their empty or zero defaults.
			String[] data = message.split(splitter);
			if (data.length > 0) {
				Symbol = data[0];
			}
			if (data.length > 1) {
				Price1 = data[1];
			}
			if (data.length > 2) {
				Volume1 = FormatUtil.longTryParse(data[2]);
			}
			if (data.length > 3) {
				Price2 = data[3];
			}
			if (data.length > 4) {
				Volume2 = FormatUtil.longTryParse(data[4]);
			}
			if (data.length > 5) {
				Price3 = data[5];
			}
			if (data.length > 6) {
				Volume3 = FormatUtil.longTryParse(data[6]);
			}
			// Index 9 is the first read after the gap; indexes 7 and 8 are never stored.
			if (data.length > 9) {
				Price4 = data[9];
			}
			if (data.length > 10) {
				Volume4 = FormatUtil.longTryParse(data[10]);
			}
			if (data.length > 11) {
				Price5 = data[11];
			}
			if (data.length > 12) {
				Volume5 = FormatUtil.longTryParse(data[12]);
			}
			if (data.length > 13) {
				Price6 = data[13];
			}
			if (data.length > 14) {
				Volume6 = FormatUtil.longTryParse(data[14]);
			}
			if (data.length > 15) {
				Price7 = data[15];
			}
			if (data.length > 16) {
				Volume7 = FormatUtil.longTryParse(data[16]);
			}
			if (data.length > 17) {
				Price8 = data[17];
			}
			if (data.length > 18) {
				Volume8 = FormatUtil.longTryParse(data[18]);
			}
			if (data.length > 19) {
				Price9 = data[19];
			}
			if (data.length > 20) {
				Volume9 = FormatUtil.longTryParse(data[20]);
			}
			if (data.length > 21) {
				Price10 = data[21];
			}
			if (data.length > 22) {
				Volume10 = FormatUtil.longTryParse(data[22]);
			}
		} catch (Exception ex) {
			// Failures are reported and not rethrown, so fields filled before the exception keep
			// their values.
			FN.showError("TPS.unpack", ex);
		}
	}
}
