/*
 * Plain public-field record of one fund's quote values, mostly strings apart from the double ret,
 * with no behaviour.
 */
package com.renbelio.MainFund.FundView.FundQuoteView.Adapter;

public class NewFund_Data {

    public String symbol;
    public String close_price;
    public double ret;
    public String end_timestamp;
    public String following;
    public String proj_id;
    public String is_dividend;
    public String name_th;
    public String mxd;
    public String risk,pdividend;
}
