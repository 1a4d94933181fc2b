/*
 * Public fund fields, six strings, plus a list of period entries.
 */
package com.renbelio.MainFund.FundView.FundDetailView.Adapter;

import java.util.List;

public class detailFund {
    public String proj_id;
    public String symbol;
    public String rs;
    public String ret;
    public String close_price;
    public String desc;
    public List<listdetail> period;

}
