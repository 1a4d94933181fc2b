/*
 * One submenu entry, which the fund-type adapter renders as "name : name_en".
 */
package com.renbelio.MainFund.FundView.FundQuoteView.FundQuoteFilter;

class roww {
    public String name;
    public String name_en;
}
