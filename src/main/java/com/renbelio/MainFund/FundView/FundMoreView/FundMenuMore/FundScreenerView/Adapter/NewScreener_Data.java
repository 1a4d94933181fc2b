/*
 * Plain record with public fields for one fund; only ret is numeric, and every other value is kept
 * as a string.
 */
package com.renbelio.MainFund.FundView.FundMoreView.FundMenuMore.FundScreenerView.Adapter;

public class NewScreener_Data {

    public String symbol;
    public String name_th;
    public double ret;
    public String is_dividend;
    public String proj_id;
    public String end_timestamp;
    public String mxd;
    public String risk;
    public String pdividend;
    public String close_price;
    public String following;

}
