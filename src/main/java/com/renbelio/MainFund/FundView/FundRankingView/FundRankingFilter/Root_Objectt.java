/*
 * Top-level holder grouping a Fund_Type list and an Assett list.
 */
package com.renbelio.MainFund.FundView.FundRankingView.FundRankingFilter;

import java.util.List;

class Root_Objectt {
    public List<Fund_Type> fund_type;
    public List<Assett> asset;
}
