/*
 * Public-field record of one fund's ranking values, with ret as a double and all others as
 * strings; it has no behaviour.
 */
package com.renbelio.MainFund.FundView.FundRankingView.Adapter;

public class NewRanking_Data {
    public String close_price;
    public String symbol;
    public double ret;
    public String end_timestamp;
    public String following;
    public String name_th;
    public String is_dividend;
    public String mxd;
    public String risk;
    public String pdividend;
    public String proj_id;


}
