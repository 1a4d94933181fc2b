/*
 * Public code and name pair for one period entry.
 */
package com.renbelio.MainFund.FundView.FundDetailView.Adapter;

public class listdetail {
    public String period_code;
    public String period_name;
}
