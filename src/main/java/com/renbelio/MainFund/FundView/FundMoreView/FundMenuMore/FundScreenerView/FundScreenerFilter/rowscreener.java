/*
 * Holds two public string fields, name and name_en, with no behavior.
 */
package com.renbelio.MainFund.FundView.FundMoreView.FundMenuMore.FundScreenerView.FundScreenerFilter;

class rowscreener {
    public String name;
    public String name_en;
}
