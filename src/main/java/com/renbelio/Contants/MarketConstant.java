/*
 * Defines letter or letter-digit market status codes, an ordered list of some of them, and integer
 * session numbers from zero to three.
 */
package com.renbelio.Contants;

import java.util.ArrayList;

public class MarketConstant {

    /**
     * RUN_OFF and PRE_CLOSE share the code C, so a received C cannot be told apart between them by
     * value alone.
     */
    public static class Status {
        public static final String START = "S";
        public static final String PRE_OPEN = "P";
        public static final String PRE_OPEN1 = "P1";
        public static final String PRE_OPEN2 = "P2";
        public static final String PRE_OPEN_TEMP = "T";
        public static final String OPEN = "O";
        public static final String OPEN1 = "O1";
        public static final String OPEN2 = "O2";
        public static final String INTERMISSION = "I";
        public static final String HALT = "H";
        public static final String HALT_TECHNICAL = "N";
        public static final String CALL_MARKET = "A";
        public static final String PRE_CLOSE = "C";
        public static final String CLOSE2 = "K";
        public static final String RUN_OFF = "C";
        public static final String STOP = "J";
        public static final String CLOSE = "G";

        /**
         * Builds a new list on each call in this fixed order. PRE_OPEN is added twice, and C
         * appears twice through PRE_CLOSE and RUN_OFF, so the eleven entries hold nine distinct
         * codes. Codes such as OPEN, HALT and CLOSE2 are not in it, so a membership test against
         * this list returns false for them.
         */
        public static ArrayList<String> ALL() {
            ArrayList<String> status = new ArrayList<>();
            status.add(START);
            status.add(PRE_OPEN);
            status.add(OPEN1);
            status.add(INTERMISSION);
            status.add(PRE_OPEN);
            status.add(OPEN2);
            status.add(CALL_MARKET);
            status.add(PRE_CLOSE);
            status.add(RUN_OFF);
            status.add(STOP);
            status.add(CLOSE);
            return status;
        }
    }

    public static class Session {
        public static final int HALT = 0;
        public static final int MORNING = 1;
        public static final int AFTERNOON = 2;
        public static final int NIGHT = 3;

    }
}
