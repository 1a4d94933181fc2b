/*
 * Parses one ';'-separated most-active row into boxed fields by position and converts it into a
 * SymbolModel. Unpack fills twenty fields from tokens 0 to 19 and leaves defaults for any token a
 * short row lacks. toSymbolModel copies the prices and scales value and volumes only for symbols
 * found in appModule.StockList.
 */
package com.renbelio.Model;

import Module.FN;
import Module.appModule;

import com.renbelio.Utility.FormatUtil;

public class MostActiveModel {

    public final static String Splitter = ";";
    public String Symbol = "";
    public Double Last = 0.0D;
    public Double Chg = 0.0D;
    public Double PctChg = 0.0D;
    public Double Impact = 0.0D;
    public Double High = 0.0D;
    public Double Low = 0.0D;
    public Double Open = 0.0D;
    public Long AccVolume = 0L;
    public Double AccValue = 0.0D;
    public Double Prev = 0.0D;
    public Double IPO = 0.0D;
    public Double Ceiling = 0.0D;
    public Double Floor = 0.0D;
    public Double MktPct = 0.0D;
    public Double MktValue = 0.0D;
    public Double Avg = 0.0D;
    public Integer BroadLot = 0;
    public Double Projected = 0.0D;
    public Long ProjectedVolume = 0L;

    public MostActiveModel() {
    }

    public MostActiveModel(String Value) {
        Unpack(Value);
    }

    /**
     * Errors, including a null Value, are caught here and reported through FN.showError; the
     * fields set before the failure keep their new values.
     */
    public void Unpack(String Value) {
        try {

            // An empty row returns at once, so every field keeps its default of 0 or the empty
            // string.
            if (Value.equalsIgnoreCase(""))
                return;

            // split drops trailing empty strings, so a row ending in empty fields fills fewer
            // fields; empty middle fields still reach the parse helpers.
            String[] tokens = Value.split(Splitter);
            if (tokens.length > 0) {
                Symbol = tokens[0];
            }

            if (tokens.length > 1) {
                Last = FormatUtil.doubleTryParse(tokens[1]);
            }

            if (tokens.length > 2) {
                Chg = FormatUtil.doubleTryParse(tokens[2]);
            }

            if (tokens.length > 3) {
                PctChg = FormatUtil.doubleTryParse(tokens[3]);
            }

            if (tokens.length > 4) {
                Impact = FormatUtil.doubleTryParse(tokens[4]);
            }

            if (tokens.length > 5) {
                High = FormatUtil.doubleTryParse(tokens[5]);
            }

            if (tokens.length > 6) {
                Low = FormatUtil.doubleTryParse(tokens[6]);
            }

            if (tokens.length > 7) {
                Open = FormatUtil.doubleTryParse(tokens[7]);
            }

            if (tokens.length > 8) {
                AccVolume = FormatUtil.longTryParse(tokens[8]);
            }

            if (tokens.length > 9) {
                AccValue = FormatUtil.doubleTryParse(tokens[9]);
            }

            if (tokens.length > 10) {
                Prev = FormatUtil.doubleTryParse(tokens[10]);
            }

            if (tokens.length > 11) {
                IPO = FormatUtil.doubleTryParse(tokens[11]);
            }

            if (tokens.length > 12) {
                Ceiling = FormatUtil.doubleTryParse(tokens[12]);
            }

            if (tokens.length > 13) {
                Floor = FormatUtil.doubleTryParse(tokens[13]);
            }

            if (tokens.length > 14) {
                MktPct = FormatUtil.doubleTryParse(tokens[14]);
            }

            if (tokens.length > 15) {
                MktValue = FormatUtil.doubleTryParse(tokens[15]);
            }

            if (tokens.length > 16) {
                Avg = FormatUtil.doubleTryParse(tokens[16]);
            }

            // BroadLot stays 0 when a row has fewer than 18 tokens, which makes the scaled volumes
            // in toSymbolModel 0.
            if (tokens.length > 17) {
                BroadLot = FormatUtil.intTryParse(tokens[17]);
            }

            if (tokens.length > 18) {
                Projected = FormatUtil.doubleTryParse(tokens[18]);
            }

            if (tokens.length > 19) {
                ProjectedVolume = FormatUtil.longTryParse(tokens[19]);
            }

        } catch (Exception ex) {
            FN.showError("Model.MostActive.Unpack", ex);
        }
    }

    /**
     * Builds a new SymbolModel on each call. Chg, PctChg, Impact, High, Low, Open, MktPct,
     * MktValue and Avg are not carried over, and the result's change comes from its own Last and
     * Prev.
     */
    public SymbolModel toSymbolModel() {
        SymbolModel rt = new SymbolModel();
        try {

            rt.Symbol = Symbol;
            rt.Prev = Prev;
            rt.Ceiling = Ceiling;
            rt.Floor = Floor;
            rt.Last = Last;
            rt.IPO = IPO;
            rt.Projected = Projected;
            // For a listed symbol, AccValue is multiplied by 1000 and both volumes by the board
            // lot, so AccVolume 50 with BroadLot 100 gives 5000. Otherwise these three stay 0 in
            // the result.
            if (appModule.StockList.isExists(rt.Symbol)) {
                rt.AccValue = AccValue * 1000;
                rt.AccVolume = AccVolume * BroadLot;
                rt.ProjectedVolume = ProjectedVolume * BroadLot;
            }

        } catch (Exception ex) {
            // A failure returns the model filled up to that point.
            FN.showError("Model.MostActive.toSymbolModel", ex);
        }

        return rt;
    }
}
