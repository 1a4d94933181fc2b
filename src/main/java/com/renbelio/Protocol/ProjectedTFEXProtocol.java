/*
 * Parses a 3H record of symbol, projected price and event time from a semicolon-separated string
 * and writes it back in that order. The constructor also sets the inherited isTFEX flag before
 * unpacking.
 */
package com.renbelio.Protocol;

import Module.FN;

import com.renbelio.Utility.FormatUtil;

public class ProjectedTFEXProtocol extends BaseProtocol {

    public ProjectedTFEXProtocol(String message) {
        super(message);
        MessageType = "3H";
        splitter = ";";
        isTFEX = true;
        unpack(message);
    }

    public String Symbol = "";
    public double Projected = 0;
    public String TimeOfEvent = "";

    /**
     * convert message to normal string
     */
    @Override
    public String pack() {
        return Symbol + splitter +
                Projected +splitter +
                TimeOfEvent
                ;
    }

    /**
     * unpacket all element of 3H message
     *
     * @param message contain raw message of 3H
     */
    @Override
    protected void unpack(String message) {
        try {
            String[] data = message.split(splitter);
            if (data.length > 0) {
                Symbol = data[0];
            }
            // The price is parsed with FormatUtil.doubleTryParse, while the time is kept as raw
            // text, so its format passes through pack unchanged.
            if (data.length > 1) {
                Projected = FormatUtil.doubleTryParse(data[1]);
            }

            if (data.length > 2) {
                TimeOfEvent = data[2];
            }
        } catch (Exception ex) {
            FN.showError("3H.unpack", ex);
        }
    }
}
