/*
 * Top-level holder with public lists of Fund_Type and Assett entries.
 */
package com.renbelio.MainFund.FundView.FundMoreView.FundMenuMore.FundScreenerView.FundScreenerFilter;

import java.util.List;

class Root_Object_screen {
    public List<Fund_Type> fund_type;
    public List<Assett> asset;
}
