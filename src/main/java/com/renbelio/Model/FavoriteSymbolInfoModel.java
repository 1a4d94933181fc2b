/*
 * Holds one symbol's market figures and converts them into a SymbolModel, scaling value and volume
 * along the way.
 */
package com.renbelio.Model;

import Module.appModule;

import com.renbelio.Utility.FormatUtil;

public class FavoriteSymbolInfoModel {
    public String symbol;
    public String type;
    public double po;
    public double po_vol;
    public double prev;
    public double last;
    public double ceiling;
    public double floor;
    public double chg;
    public double pchg;
    public double val;
    public double ipo;
    public int secnum;

    public SymbolModel toSymbolModel(){
        SymbolModel rt;
        // An existing entry in appModule.Symbols is updated in place, so the change shows wherever
        // that shared instance is used.
        if(appModule.Symbols.containsKey(this.symbol))
            rt = appModule.Symbols.get(this.symbol);
        else {
            rt = new SymbolModel();
            rt.Symbol = this.symbol;
        }

        rt.IsTFEX = this.type.equalsIgnoreCase("tfex");
        rt.Ceiling = this.ceiling;
        rt.Floor = this.floor;
        rt.Prev = this.prev;
        rt.Last = this.last;

        rt.IPO = this.ipo;
        rt.Projected = this.po;

        // Non-TFEX values are multiplied by 1000, so val 12.5 gives AccValue 12500; TFEX values
        // are kept as they are.
        rt.AccValue = this.val * (rt.IsTFEX ? 1 : 1000);

        // ProjectedVolume is po_vol times the board lot, for example 3 × 100 = 300; without a
        // StockList entry it keeps its earlier value.
        if(appModule.StockList.isExists(rt.Symbol)) {
            int boadLot = appModule.StockList.get(rt.Symbol).BoardLot;
            rt.ProjectedVolume = FormatUtil.longTryParse(po_vol * boadLot);
        }

        return rt;
    }
}
