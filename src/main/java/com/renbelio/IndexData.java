/*
 * Holds one row of index or TFEX group figures and turns them into display text through
 * FormatUtil. Change, percent change and PO use PriceFormat with two decimals, value uses
 * ValueFormat with two, and volume, open interest and deals use VolumeFormat.
 */
package com.renbelio;

import com.renbelio.Utility.FormatUtil;

/** One index (SET family) or TFEX group row of the index board. */
public class IndexData {
    public String symbol = "";
    public String time = "";
    public String status = "";
    public String refMarketStatus = "";
    public String instumentClassId = "";
    public double index, chg, pchg, val, po, prev;
    public double vol, oint, deal;

    /**
     * Formats any number the caller passes, such as index or prev, the same way as the change
     * fields.
     */
    public String getValuePrice(double value) {
        return FormatUtil.PriceFormat(value, 2);
    }

    public String getChgText() {
        return FormatUtil.PriceFormat(chg, 2);
    }

    public String getPChgText() {
        return FormatUtil.PriceFormat(pchg, 2);
    }

    public String getPOText() {
        return FormatUtil.PriceFormat(po, 2);
    }

    public String getValueText() {
        return FormatUtil.ValueFormat(val, 2);
    }

    public String getVolumnText() {
        return FormatUtil.VolumeFormat(vol);
    }

    public String getOIntText() {
        return FormatUtil.VolumeFormat(oint);
    }

    public String getDealText() {
        return FormatUtil.VolumeFormat(deal);
    }
}
