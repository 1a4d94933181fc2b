/*
 * Holds a selection code and a display name as package-private strings.
 */
package com.renbelio.MainFund.FundView.FundMoreView.FundMenuMore.FundScreenerView;

class screenerData {
    String code_selection;
    String name;
}
