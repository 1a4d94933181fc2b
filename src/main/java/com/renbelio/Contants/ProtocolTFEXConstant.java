/*
 * Repeats feed codes under TFEX-side names and classifies a code as a graph message or a value
 * update. A code such as 3S or 3N falls into both groups.
 */
package com.renbelio.Contants;

public class ProtocolTFEXConstant {

    //=================== TFEX ===================

    public static final String TFEX_3P = "3P"; //Top Price
    public static final String LastSale = "3S"; //Last Sale
    public static final String Projected = "3H"; //Projected Open
    public static final String TFEX_3X = "3X";
    public static final String TFEX_3N = "3N";
    /**
     * Unlike ProtocolConstant.StateChanged, which is SC, this holds 3I, so code that mixes the two
     * classes must pick the right one.
     */
    public static final String StateChanged = "3I";

    public static final String TopPriceBuy = "TPB";
    public static final String TopPriceSell = "TPS";

    public static final String IU = "IU";
    public static final String MIU = "MIU";

    public static final String IV = "IV";
    public static final String SIV = "SIV";
    public static final String IVV = "IVV";
    public static final String IVM = "IVM";
    public static final String IS = "IS";
    public static final String IM = "IM";

    public static final String SI = "SI";
    public static final String FOREX = "FOREX";
    public static final String FRIDX = "FRIDX";
    public static final String COMMOD = "COMMOD";

    /**
     * Same set as ProtocolConstant.isGraphMessage except that LE is absent. Matching is exact and
     * case-sensitive, and null throws NullPointerException.
     */
    public static boolean isGraphMessage(String message) {
        switch (message) {
            case SI:
            case SIV:
            case IVV:
            case IVM:
            case IM:
            case IS:
            case IU:
            case MIU:
            case IV:
            case LastSale:
            case TFEX_3N:
            case FOREX:
            case FRIDX:
            case COMMOD:
                return true;
            default:
                return false;
        }
    }

    /**
     * "3S" returns true here and also from isGraphMessage, while "3P" returns true only here.
     */
    public static boolean isValueUpdateMessage(String message) {
        switch (message) {
            case TFEX_3P:
            case LastSale:
            case TFEX_3N:
            case TFEX_3X:
                return true;
            default:
                return false;
        }
    }
}
