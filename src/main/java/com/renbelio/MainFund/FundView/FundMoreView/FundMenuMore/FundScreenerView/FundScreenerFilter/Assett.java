/*
 * Plain holder pairing a code string with a name string.
 */
package com.renbelio.MainFund.FundView.FundMoreView.FundMenuMore.FundScreenerView.FundScreenerFilter;

class Assett {
    public String code;
    public String name;
}
