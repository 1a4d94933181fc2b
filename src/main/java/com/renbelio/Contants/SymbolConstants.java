/*
 * Default symbols, public and non-final, so any code can reassign them.
 */
package com.renbelio.Contants;

public class SymbolConstants {

    public static String DEFAULT_SYMBOL = "BBL";
    public static String DEFAULT_FUND_SYMBOL = "SCBSET50";
}
