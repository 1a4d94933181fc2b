/*
 * Holds one listed stock's board lot, price limits and trading totals. It converts them into a
 * SymbolModel and takes fresh values back from one with the same symbol.
 */
package com.renbelio.Model;

public class StockModel {

    public int Number = -1;
    public String Symbol = "";
    public String SymbolType = "";
    public int BoardLot;
    public double Prev = 0;
    public String Flag = "";
    public double Ceiling = 0;
    public double Floor = 0;
    public long AccVolume;
    public double AccValue;
    public double Projected;
    public long ProjectedVolume;
    public double IPO = 0;
    public double Last;

    public SymbolModel toSymbolModel() {
        SymbolModel rt = new SymbolModel();

        rt.Symbol = Symbol;
        rt.Last = Last;
        rt.Prev = Prev;
        rt.Ceiling = Ceiling;
        rt.Floor = Floor;
        rt.AccValue = AccValue;
        rt.AccVolume = AccVolume;
        rt.Projected = Projected;
        rt.ProjectedVolume = ProjectedVolume;
        rt.IPO = IPO;

        return rt;
    }

    /**
     * True when there is no previous close yet but there is a positive IPO price; for example Prev
     * 0 and IPO 25 gives true.
     */
    public boolean isIpoStock() {
        return (Prev == 0 && IPO > 0);
    }

    public void updateFromSymbolModel(SymbolModel syb) {
        // Nothing changes when syb is null or names another symbol, compared case-insensitively.
        // Symbol, Number, BoardLot, SymbolType and Flag are never overwritten.
        if (syb != null && Symbol.equalsIgnoreCase(syb.Symbol)) {
            Ceiling = syb.Ceiling;
            Floor = syb.Floor;
            Prev = syb.Prev;
            Last = syb.Last;
            AccValue = syb.AccValue;
            AccVolume = syb.AccVolume;
            Projected = syb.Projected;
            ProjectedVolume = syb.ProjectedVolume;
            IPO = syb.IPO;
        }
    }
}
