/*
 * Holds a PO record of stock number, projected price and projected volume taken from a
 * semicolon-separated string. unpack reads indexes 0, 1 and 8 and ignores the rest, and pack
 * rebuilds the same layout with six empty slots between the price and the volume.
 */
package com.renbelio.Protocol;

import Module.FN;

import com.renbelio.Utility.FormatUtil;

public class ProjectedProtocol extends BaseProtocol {

    public ProjectedProtocol(String message) {
        super(message);
        MessageType = "PO";
        splitter = ";";
        unpack(message);
    }

    public int StockNumber = -1;
    public double Projected = 0;

    public long ProjectedVolume = 0;

    @Override
    public String pack() {
        // The separator after Projected plus six more leave slots 2 to 7 empty, which puts
        // ProjectedVolume at index 8 where unpack reads it; no trailing separator follows.
        return StockNumber + splitter +
                Projected +  splitter +
                splitter +
                splitter +
                splitter +
                splitter +
                splitter +
                splitter +
                ProjectedVolume
                ;
    }

    /**
     * unpacket all element of PO message
     *
     * @param message contain raw message of PO
     */
    @Override
    protected void unpack(String message) {
        try {
            String[] data = message.split(splitter);

            if (data.length > 0) {
                StockNumber = FormatUtil.intTryParse(data[0]);
            }

            if (data.length > 1) {
                Projected = FormatUtil.doubleTryParse(data[1]);
            }

            if (data.length > 8) {
                ProjectedVolume = FormatUtil.longTryParse(data[8]);
            }
        } catch (Exception ex) {
            FN.showError("PO.unpack", ex);
        }
    }
}
