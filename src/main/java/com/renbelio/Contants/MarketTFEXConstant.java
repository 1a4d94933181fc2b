/*
 * Holds status codes, market codes and session numbers for the TFEX side. isMarket accepts exactly
 * the twelve market codes declared below it: eight beginning with TX, plus four equity board
 * codes.
 */
package com.renbelio.Contants;

public class MarketTFEXConstant {

    /**
     * The letter values match those in MarketConstant.Status, and RUN_OFF and PRE_CLOSE also share
     * C here.
     */
    public static class Status {
        public static final String START = "S";
        public static final String PRE_OPEN = "P";
        public static final String OPEN = "O";
        public static final String HALT = "H";
        public static final String HALT_TECHNICAL = "N";
        public static final String CALL_MARKET = "A";
        public static final String PRE_CLOSE = "C";
        public static final String CLOSE = "G";
        public static final String PRE_OPEN_TEMP = "T";
        public static final String INTERMISSION = "I";
        public static final String RUN_OFF = "C";
        public static final String STOP = "J";
        public static final String CLOSE2 = "K";

    }

    /**
     * Uses an exact, case-sensitive match: "TXI" returns true, while "txi" or "TX" return false. A
     * null message throws NullPointerException because a String switch dereferences its argument.
     * The case labels can name constants declared further down because those are compile-time
     * constants.
     */
    public static boolean isMarket(String message) {
        switch (message) {
            case TXI:
            case TXS:
            case TXA:
            case TXE:
            case TXR:
            case TXM:
            case TXD:
            case TXC:
            case MAI:
            case SET:
            case MAI_ODD:
            case SET_ODD:
                return true;
            default:
                return false;
        }
    }

    public static final String TXI = "TXI";
    public static final String TXS = "TXS";
    public static final String TXA = "TXA";
    public static final String TXE = "TXE";
    public static final String TXR = "TXR";
    public static final String TXM = "TXM";
    public static final String TXD = "TXD";
    public static final String TXC = "TXC";
    public static final String MAI = "EQIM";
    public static final String MAI_ODD = "EQIO";
    public static final String SET = "EQSM";
    public static final String SET_ODD = "EQSO";

    public static class Session {
        public static final int HALT = 0;
        public static final int MORNING = 1;
        public static final int AFTERNOON = 2;
        public static final int NIGHT = 3;

    }
}
