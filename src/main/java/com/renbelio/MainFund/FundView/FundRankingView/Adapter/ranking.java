/*
 * Public-field pair of a selection code and a name.
 */
package com.renbelio.MainFund.FundView.FundRankingView.Adapter;

public class ranking {
    public String code_selection;
    public String name;


}
