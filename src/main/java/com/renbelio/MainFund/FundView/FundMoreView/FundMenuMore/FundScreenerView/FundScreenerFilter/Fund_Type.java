/*
 * Groups a code string with a list of rowscreener entries.
 */
package com.renbelio.MainFund.FundView.FundMoreView.FundMenuMore.FundScreenerView.FundScreenerFilter;

import java.util.List;

class Fund_Type {
    public String code;
    public List<rowscreener> Row;
}
