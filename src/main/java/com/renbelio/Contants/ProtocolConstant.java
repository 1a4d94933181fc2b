/*
 * Names the message type codes of the market feed and groups them with predicates that classify a
 * message by its code. Equity codes and TFEX codes share one space of strings, and a single code
 * can belong to several groups.
 */
package com.renbelio.Contants;

public class ProtocolConstant {

    /**
     * Every switch-based predicate here matches exactly and case-sensitively, and throws
     * NullPointerException on a null code. Only isStateChangedEquity ignores case.
     */
    public static boolean isStockValueUpdate(String protocol){
        switch(protocol){
            case OrderBookState:
            case StateChanged:
            case TopPriceBuy:
            case TopPriceSell:
                return true;
            default: return false;
        }
    }

    /**
     * IndexUpdateSector and IS share the value IS, so "IS" returns true here and also from
     * isGraphMessage.
     */
    public static boolean isIndexEquityUpdate(String protocol){
        switch(protocol){
            case IndexUpdateSET:
            case IndexUpdateMAI:
            case IndexUpdateSector:
                return true;
            default: return false;
        }
    }

    /**
     * Covers index, sector, last-sale and external index codes. TopPriceBuy, TopPriceSell and
     * OrderBookState return false here.
     */
    public static boolean isGraphMessage(String protocol){
        switch(protocol){
            case SIV:
            case IVV:
            case IVM:
            case IM:
            case IS:
            case IndexUpdateSET:
            case IndexUpdateMAI:
            case SectorSET:
            case SectorIndex:
            case LastSale:
            case LastSaleTFEX:
            case TFEX_3N:
            case COMMOD:
            case FOREX:
            case FRIDX:
                return true;
            default: return false;
        }
    }

    public static boolean isStateChangedEquity(String protocol){
        // Compares ignoring case, so "sc" also counts; protocol must not be null.
        return protocol.equalsIgnoreCase(StateChanged);
    }

    /**
     * Matches the same four codes as ProtocolTFEXConstant.isValueUpdateMessage.
     */
    public static boolean isSeriesValueUpdate(String protocol){
        switch(protocol){
            case TopPriceTFEX:
            case LastSaleTFEX:
            case TFEX_3N:
            case TFEX_3X:
                return true;
            default: return false;
        }
    }

    //=================== EQUITY ===================

    public static final String OrderBookState = "SS"; //update order book state
    /**
     * This is SC, while ProtocolTFEXConstant.StateChanged is 3I.
     */
    public static final String StateChanged = "SC";

    public static final String TopPriceBuy = "TPB";
    public static final String TopPriceSell = "TPS";

    public static final String IndexUpdateSET = "IU";
    public static final String IndexUpdateMAI = "MIU";
    public static final String IndexUpdateSector = "IS";

    public static final String SectorSET = "IV";
    public static final String SIV = "SIV";
    public static final String IVV = "IVV";
    public static final String IVM = "IVM";
    public static final String IS = "IS";
    public static final String IM = "IM";

    public static final String LastSale = "LE"; //Last Sale
    public static final String Projected = "PO"; //Projected Open
    public static final String SectorIndex = "SI";
    public static final String FOREX = "FOREX";
    public static final String FRIDX = "FRIDX";
    public static final String COMMOD = "COMMOD";

    //=================== TFEX ===================

    public static final String TopPriceTFEX = "3P";
    public static final String LastSaleTFEX = "3S";
    public static final String ProjectedTFEX = "3H";
    public static final String TFEX_3X = "3X";
    public static final String TFEX_3N = "3N";
    public static final String TFEX_3I = "3I";
    public static final String TFEX_37 = "37";
    public static final String TFEX_38 = "38";

}
