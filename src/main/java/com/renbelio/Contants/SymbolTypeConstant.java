/*
 * Maps numeric symbol type codes to display names.
 */
package com.renbelio.Contants;

public class SymbolTypeConstant {

    public static final String SET = "8";
    public static final String MAI = "9";
    public static final String WARRANT = "5";
    public static final String DERIVATIVE_WARRANT = "6";

    public static final String SET_NAME = "SET";
    public static final String MAI_NAME = "MAI";
    public static final String WARRANT_NAME = "Warrant";
    public static final String DERIVATIVE_WARRANT_NAME = "Derivative Warrant";

    /**
     * Matches the code exactly: for example, "5" gives "Warrant". Any unlisted code, such as "7",
     * gives an empty string, and null throws NullPointerException from the String switch.
     */
    public static String getName(String type){
        String name = "";
        switch (type) {
            case SET: name = SET_NAME; break;
            case MAI: name = MAI_NAME; break;
            case WARRANT: name = WARRANT_NAME; break;
            case DERIVATIVE_WARRANT: name = DERIVATIVE_WARRANT_NAME; break;
        }
        return name;
    }
}
