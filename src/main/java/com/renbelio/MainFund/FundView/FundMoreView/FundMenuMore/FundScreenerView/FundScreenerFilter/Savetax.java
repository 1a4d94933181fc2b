/*
 * Holds a code_selection string and a name string as public fields.
 */
package com.renbelio.MainFund.FundView.FundMoreView.FundMenuMore.FundScreenerView.FundScreenerFilter;

class Savetax {
    public String code_selection;
    public String name;
}
