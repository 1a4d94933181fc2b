/*
 * Holds one symbol's prices, limits and totals, derives change and percent change from them, and
 * checks index membership against appModule's index collections.
 */
package com.renbelio.Model;

import Module.appModule;

public class SymbolModel implements Comparable<SymbolModel> {

    public String Symbol = "";

    public double Ceiling = 0;
    public double Floor = 0;
    public double Prev = 0;
    public double Last;
    public double IPO = 0;

    /**
     * A Last of 0 falls back to Prev, so a symbol with no trade shows a change of 0; Prev 10 and
     * Last 12 give 2.
     */
    public double Chg() {
        return ( (Last == 0 ? Prev : Last) - Prev );
    }

    public double PctChg() {
        double last = (Last == 0 ? Prev : Last );
        // Returns 0 when Prev is not positive, which avoids dividing by zero; Prev 10 and Last 12
        // give 20.
        return Prev > 0 ? (100 * ((last - Prev) / Prev)) : 0;
    }

    public double AccValue = 0;
    public long AccVolume = 0;
    public double Projected = 0;
    public long ProjectedVolume = 0;

    public boolean IsTFEX = false;

    public boolean isIpoStock() {
        return ( Prev == 0 && IPO > 0  );
    }

    /**
     * TFEX symbols are looked up only in IndexTFEX; other symbols in IndexSET, then IndexSector. A
     * null collection counts as not found.
     */
    public boolean IsIndex()
    {
        if (IsTFEX)
        {
            return (appModule.IndexTFEX != null ? appModule.IndexTFEX.containsKey(Symbol) : false);
        }
        else
        {
            boolean isIndex = (appModule.IndexSET != null ? appModule.IndexSET.containsKey(Symbol) : false);
            if (!isIndex)
            {
                isIndex = (appModule.IndexSector != null ? appModule.IndexSector.contains(Symbol) : false);
            }
            return isIndex;
        }
    }


    @Override
    public int compareTo(SymbolModel o) {
        return Symbol.compareTo(o.Symbol);
    }

}
