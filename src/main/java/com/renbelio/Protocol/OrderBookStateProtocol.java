/*
 * Decodes and re-encodes a semicolon-separated SS order-book state record whose values sit at
 * fixed positions. The constructor sets the type and separator, then unpack splits the text and
 * copies each known position into a public field: strings are kept as-is and prices go through
 * FormatUtil. pack writes the fields back at those same positions with empty slots in between.
 * Positions 1–3, 5, 9, 12 and 19–21 are skipped when reading and written empty when packing.
 */
package com.renbelio.Protocol;

import Module.FN;

import com.renbelio.Utility.FormatUtil;

public class OrderBookStateProtocol extends BaseProtocol {

    /**
     * unpack runs in the constructor body, after the field initializers below, so the parsed
     * values are not overwritten by those defaults; splitter must be set before the call.
     */
    public OrderBookStateProtocol(String message) {
        super(message);
        MessageType = "SS";
        splitter = ";";
        unpack(message);
    }

    /**
     * Neither unpack nor pack touches this field, so it keeps its empty default unless set from
     * outside.
     */
    public String Symbol = "";
    public int StockNumber = -1;

    public String arrSs4 = "";
    public String arrSs6 = "";
    public String arrSs7 = "";
    public String arrSs8 = "";

    public Double celling = 0.0;
    public Double floor = 0.0;
    public Double prevClosePrice = 0.0;
    public Double ipoPrice = 0.0;

    public String arrSs15 = "";
    public String arrSs16 = "";
    public String arrSs17 = "";
    public String arrSs18 = "";

    public String arrSs22 = "";
    public String arrSs23 = "";
    public String arrSs24 = "";
    public String arrSs25 = "";
    public String arrSs26 = "";

    /**
     * pack message to string
     */
    @Override
    public String pack() {
        // Each splitter closes one slot, so StockNumber lands at 0, arrSs4 at 4, celling at 10,
        // floor at 11, prevClosePrice at 13 and arrSs22 at 22, matching the indexes unpack reads.
        // Doubles print through Double.toString, so 10 becomes 10.0, and a trailing separator
        // follows arrSs26.
        return StockNumber + splitter +
                splitter +
                splitter +
                splitter +
                arrSs4 + splitter +
                splitter +
                arrSs6 + splitter +
                arrSs7 + splitter +
                arrSs8 + splitter +
                splitter +
                celling + splitter +
                floor + splitter +
                splitter +
                prevClosePrice + splitter +
                ipoPrice + splitter +
                arrSs15 + splitter +
                arrSs16 + splitter +
                arrSs17 + splitter +
                arrSs18 + splitter +
                splitter +
                splitter +
                splitter +
                arrSs22 + splitter +
                arrSs23 + splitter +
                arrSs24 + splitter +
                arrSs25 + splitter +
                arrSs26 + splitter
                ;
    }

    /**
     * unpacket all element of SS message
     *
     * @param message contain raw message of SS
     */
    @Override
    protected void unpack(String message) {
        try {
            // String.split drops trailing empty strings, so a record ending in blank fields yields
            // a shorter array. Each later index is read only when the array reaches it; otherwise
            // the field keeps its default.
            String[] data = message.split(splitter);
            if (data.length > 0) {
                StockNumber = FormatUtil.intTryParse(data[0]);
            }
            if (data.length > 4) {
                arrSs4 = data[4];
            }
            if (data.length > 6) {
                arrSs6 = data[6];
            }
            if (data.length > 7) {
                arrSs7 = data[7];
            }
            if (data.length > 8) {
                arrSs8 = data[8];
            }
            if (data.length > 10) {
                celling = FormatUtil.doubleTryParse(data[10]);
            }
            if (data.length > 11) {
                floor = FormatUtil.doubleTryParse(data[11]);
            }
            if (data.length > 13) {
                prevClosePrice = FormatUtil.doubleTryParse(data[13]);
            }
            if (data.length > 14) {
                ipoPrice = FormatUtil.doubleTryParse(data[14]);
            }
            if (data.length > 15) {
                arrSs15 = data[15];
            }
            if (data.length > 16) {
                arrSs16 = data[16];
            }
            if (data.length > 17) {
                arrSs17 = data[17];
            }
            if (data.length > 18) {
                arrSs18 = data[18];
            }
            // Indexes 19 to 21 are not stored, matching the three empty slots pack writes between
            // arrSs18 and arrSs22.
            if (data.length > 22) {
                arrSs22 = data[22];
            }
            if (data.length > 23) {
                arrSs23 = data[23];
            }
            if (data.length > 24) {
                arrSs24 = data[24];
            }
            if (data.length > 25) {
                arrSs25 = data[25];
            }
            if (data.length > 26) {
                arrSs26 = data[26];
            }
        } catch (Exception ex) {
            // Any exception is reported with a tag and not rethrown, so fields assigned before the
            // failure keep their parsed values and the rest keep their defaults.
            FN.showError("LE.unpack", ex);
        }
    }
}
