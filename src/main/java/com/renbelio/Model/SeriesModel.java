/*
 * Holds one series' contract details, price limits and trading totals, and copies the shared price
 * and volume fields into a new SymbolModel.
 */
package com.renbelio.Model;

public class SeriesModel {

    public Integer OrderBookId = 0;
    public String Symbol = "";
    public String InstrumentGroup = "";
    public String SeriesType = "";
    public double ContractSize = 0;
    public int NumOfDec = 0;
    public double Ceiling = 0;
    public double Floor = 0;
    public String MarketID = "";
    public double IPO = 0;
    public double Prev = 0;
    public double PrevSettle = 0;
    public double High = 0;
    public double Low = 0;
    public double AccValue;
    public long AccVolume;
    public String Flag = "";
    public double Projected;
    public long ProjectedVolume;
    public double Last;

    /**
     * Values are copied as they are, without the thousand or board-lot scaling that
     * MostActiveModel.toSymbolModel applies.
     */
    public SymbolModel toSymbolModel() {
        SymbolModel rt = new SymbolModel();
        rt.Symbol = Symbol;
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
}
