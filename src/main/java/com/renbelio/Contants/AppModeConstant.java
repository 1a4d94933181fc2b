/*
 * Mode strings that AppPageConstant.getPage and getName compare, ignoring case, to choose which
 * lookup table applies.
 */
package com.renbelio.Contants;

public class AppModeConstant {

    public static final String STOCK = "STOCK";
    public static final String FUND = "FUND";
    public static final String GLOBAL = "GLOBAL";

}
