/*
 * Holds one TFEX symbol's identifiers as strings, set once by the constructor. Each value has a
 * getter except the option type, which can only be replaced through its setter.
 */
package com.renbelio.MainStock.StockView.StockDashbaordView.MenuDashbaord.Market.TfexDefaultSymbol.DialogSearch;

public class SymbolTfexData {
    String symbol;
    String marketcode;
    String underlying_id;
    String instrument_class_id;
    String instrument_group_type_id;
    String instrument_type_id;
    String option_type_id;

    /**
     * All seven parameters are Strings, so passing them in the wrong order still compiles and
     * stores values in the wrong fields. The last one, optionTypeId, is stored in option_type_id.
     */
    public SymbolTfexData(String symbol, String marketcode, String underlying_id, String instrument_class_id,
                          String instrument_group_type_id, String instrument_type_id,String optionTypeId) {
        this.symbol=symbol;
        this.marketcode=marketcode;
        this.underlying_id=underlying_id;
        this.instrument_class_id=instrument_class_id;
        this.instrument_group_type_id=instrument_group_type_id;
        this.instrument_type_id=instrument_type_id;
        this.option_type_id=optionTypeId;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getMarketcode() {
        return marketcode;
    }

    public String getUnderlying_id() {
        return underlying_id;
    }

    public String getInstrument_class_id() {
        return instrument_class_id;
    }

    public String getInstrument_group_type_id() {
        return instrument_group_type_id;
    }

    public String getInstrument_type_id() {
        return instrument_type_id;
    }

    /**
     * This is the only method that changes a field after construction; the other values keep what
     * the constructor was given.
     */
    public void setOption_type_id(String option_type_id) {
        this.option_type_id = option_type_id;
    }
}
