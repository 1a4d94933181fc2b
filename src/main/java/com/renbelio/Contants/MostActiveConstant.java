/*
 * Pairs type codes for ranking lists with display labels, and getName turns a code into its label.
 * Codes one to eight run in sequence, while the two break codes start at 101.
 */
package com.renbelio.Contants;

public class MostActiveConstant {

    public static final String MOST_ACTIVE_GAINER = "1";
    public static final String MOST_ACTIVE_LOSER = "2";
    public static final String MOST_ACTIVE_VOLUME = "3";
    public static final String MOST_ACTIVE_VALUE = "4";
    public static final String MOST_IMPACT_GAINER = "5";
    public static final String MOST_IMPACT_LOSER = "6";
    public static final String TOP_GAINER_CHECK = "7";
    public static final String TOP_LOSER_CHECK = "8";
    public static final String BREAK_HIGH = "101";
    public static final String BREAK_LOW = "102";

    public static final String MOST_ACTIVE_GAINER_NAME = "Top Gainer";
    public static final String MOST_ACTIVE_LOSER_NAME = "Top Loser";
    public static final String MOST_ACTIVE_VOLUME_NAME = "Most Active Volume";
    public static final String MOST_ACTIVE_VALUE_NAME = "Most Active Value";
    public static final String MOST_IMPACT_GAINER_NAME = "Most Impact Gainer";
    public static final String MOST_IMPACT_LOSER_NAME = "Most Impact Loser";
    /**
     * Both check labels are the same text, and the escape is the baht currency sign, so the gainer
     * and loser checks display identically.
     */
    public static final String TOP_GAINER_CHECK_NAME = "( AVGVal5 > 10M\u0e3f )";
    public static final String TOP_LOSER_CHECK_NAME = "( AVGVal5 > 10M\u0e3f )";

    public static final String BREAK_HIGH_NAME = "Break High";
    public static final String BREAK_LOW_NAME = "Break Low";


    /**
     * Looks up the label by exact string match and falls back to an empty string for any code not
     * listed. For example, getName("4") gives "Most Active Value" and getName("9") gives "". A
     * null type throws NullPointerException from the String switch.
     */
    public static String getName(String type) {
        String name = "";
        switch (type) {
            case MOST_ACTIVE_GAINER: name = MOST_ACTIVE_GAINER_NAME; break;
            case MOST_ACTIVE_LOSER: name = MOST_ACTIVE_LOSER_NAME; break;
            case MOST_ACTIVE_VOLUME: name = MOST_ACTIVE_VOLUME_NAME; break;
            case MOST_ACTIVE_VALUE: name = MOST_ACTIVE_VALUE_NAME; break;
            case MOST_IMPACT_GAINER: name = MOST_IMPACT_GAINER_NAME; break;
            case MOST_IMPACT_LOSER: name = MOST_IMPACT_LOSER_NAME; break;
            case TOP_GAINER_CHECK: name = TOP_GAINER_CHECK_NAME; break;
            case TOP_LOSER_CHECK: name = TOP_LOSER_CHECK_NAME; break;
            case BREAK_HIGH: name = BREAK_HIGH_NAME; break;
            case BREAK_LOW: name = BREAK_LOW_NAME; break;
        }
        return name;
    }
}
