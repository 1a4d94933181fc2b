/*
 * One submenu entry: name is matched against the filter, and name_en is shown.
 */
package com.renbelio.MainFund.FundView.FundRankingView.FundRankingFilter;

class rowranking {
    public String name;
    public String name_en;
}
