/*
 * Holds one fund row's display values, all as strings apart from the Context. The adapter reads
 * them through getters and changes only the follow flag, through setFollow_fund. Each field is set
 * in the constructor and has a plain getter and setter. The constructor's argument order differs
 * from the field order, with context placed after follow_fund, so calls must match it position by
 * position.
 */
package com.renbelio.MainFund.FundView.FundQuoteView.Adapter;

import android.content.Context;

public class NewFundQuoteData {

    String name_text;
    /**
     * Percent change as text; the adapter works out its sign and zero case from the text itself,
     * not from a parsed number.
     */
    String value_name;
    String value_average;
    String date_fund,count_date;
    /**
     * follow_fund is "N" when not followed and becomes "Y" after a successful follow. mxd must
     * parse as a double, and is_dividend is compared with "Y", so neither may be null.
     */
    String follow_fund,proj_id,is_dividend,name_th,mxd,risk,pdividend;
    /**
     * The adapter uses this Context to load the follow drawables for this row.
     */
    Context context;

    public NewFundQuoteData(String name_text,
                            String value_name,
                            String value_average,
                            String date_fund,
                            String count_date,
                            String follow_fund,
                            Context context,
                            String proj_id,
                            String is_dividend,
                            String name_th,
                            String mxd,
                            String risk,
                            String pdividend) {

        this.name_text = name_text;
        this.value_name = value_name;
        this.value_average = value_average;
        this.date_fund = date_fund;
        this.count_date = count_date;
        this.follow_fund = follow_fund;
        this.context = context;
        this.proj_id = proj_id;
        this.is_dividend = is_dividend;
        this.name_th = name_th;
        this.mxd = mxd;
        this.risk = risk;
        this.pdividend = pdividend;

    }

    public void setTextData(String name_text) {
        this.name_text = name_text;
    }

    /**
     * Backs name_text, which the adapter shows as the fund name and also sends in follow requests.
     */
    public String getTextData() {
        return this.name_text;
    }

    public void setValue_name(String value_name) {
        this.value_name = value_name;
    }

    public String getValue_name() {
        return this.value_name;
    }

    public void setValue_average(String value_average) {
        this.value_average = value_average;
    }

    public String getValue_average() {
        return this.value_average;
    }

    public void setDate_fund(String date_fund) {
        this.date_fund = date_fund;
    }

    public String getDate_fund() {
        return this.date_fund;
    }

    public void setCount_date(String count_date) {
        this.count_date = count_date;
    }

    public String getCount_date() {return this.count_date;}

    public void setFollow_fund(String follow_fund) {
        this.follow_fund = follow_fund;
    }

    public String getFollow_fund() {
        return this.follow_fund;
    }

    public void setContextQuote(Context context) {
        this.context = context;
    }

    public Context getContextQuote() {
        return this.context;
    }

    public void setproj_id(String proj_id) {
        this.proj_id = proj_id;
    }

    public String getproj_id() {
        return  this.proj_id;
    }

    public void setIs_dividend(String is_dividend) {this.is_dividend = is_dividend;}

    public String getIs_dividend() {return  this.is_dividend;}

    public void setName_th(String name_th) {this.name_th = name_th;}

    public String getName_th() {return  this.name_th;}

    public void setMxd(String mxd) {this.mxd = mxd;}

    public String getMxd() {return  this.mxd;}

    public void setRisk(String risk) {this.risk = risk;}

    public String getRisk() {return  this.risk;}

    public void setPdividend(String pdividend) {this.pdividend = pdividend;}

    public String getPdividend() {return  this.pdividend;}
}
