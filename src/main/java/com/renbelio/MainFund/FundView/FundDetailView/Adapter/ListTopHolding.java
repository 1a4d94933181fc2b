/*
 * Public fields for one top-holding entry: sequence, names and invested size.
 */
package com.renbelio.MainFund.FundView.FundDetailView.Adapter;

public class ListTopHolding {

    public int asset_seq;
    public String secur_name;
    public String secur_abbr_name;
    public double secur_invest_size;

}
