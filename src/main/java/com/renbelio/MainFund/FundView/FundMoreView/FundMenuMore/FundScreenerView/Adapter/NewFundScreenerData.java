/*
 * Mutable model for one fund row in NewFundScreenerAdapter. It holds every value as a display
 * string, plus a Context that the adapter uses to load the follow drawables. The adapter reads all
 * fields when binding a row, and after a successful follow or unfollow request it rewrites
 * follow_fund in place, so the change shows up in every holder of the shared list.
 */
package com.renbelio.MainFund.FundView.FundMoreView.FundMenuMore.FundScreenerView.Adapter;

import android.content.Context;

public class NewFundScreenerData {
    String proj_id;
    String name_text;
    /**
     * Percent change as text; a "-" anywhere in it makes the adapter colour it as a fall.
     */
    String value_name;
    String value_average;
    String date_fund;
    String count_date;
    /**
     * Holds "N" when the fund is not followed; the adapter treats any other value as followed and
     * writes "Y" or "N" back after a successful request.
     */
    String follow_fund;
    /**
     * Used only to load drawables, so it must outlive the rows that are displayed.
     */
    Context context;
    String is_dividend;
    String name_th;
    /**
     * Must parse with Double.parseDouble, because binding the row parses it.
     */
    String mxd;
    String risk;
    String pdividend;

    /**
     * The argument order differs from the field order, and most arguments are Strings, so a
     * swapped pair still compiles and shows the wrong text; for example, context is the seventh
     * argument and proj_id the eighth.
     */
    public NewFundScreenerData(String name_text, String value_name, String value_average, String date_fund,
                               String count_date, String follow_fund, Context context, String proj_id,
                               String is_dividend, String name_th, String mxd, String risk, String pdividend) {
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
     * This name text is also sent as the last "|" part of the follow and unfollow requests.
     */
    public String getTextData() {
        return name_text;
    }

    public void setValue_name(String value_name) {
        this.value_name = value_name;
    }
    public String getValue_name() {
        return value_name;
    }

    public void setValue_average(String value_average) {
        this.value_average = value_average;
    }
    public String getValue_average() {
        return value_average;
    }

    public void setDate_fund(String date_fund) {
        this.date_fund = date_fund;
    }
    public String getDate_fund() {
        return date_fund;
    }

    public void setCount_date(String count_date) {
        this.count_date = count_date;
    }
    public String getCount_date() {
        return count_date;
    }

    public void setFollow_fund(String follow_fund) {
        this.follow_fund = follow_fund;
    }
    public String getFollow_fund() {
        return follow_fund;
    }

    public void setContextQuote(Context context) {
        this.context = context;
    }
    public Context getContextQuote() {
        return context;
    }

    public void setproj_id(String proj_id) {
        this.proj_id = proj_id;
    }
    public String getproj_id() {
        return proj_id;
    }

    public void setIs_dividend(String is_dividend) {
        this.is_dividend = is_dividend;
    }
    public String getIs_dividend() {
        return is_dividend;
    }
    public void setName_th(String name_th) {
        this.name_th = name_th;
    }
    public String getName_th() {
        return name_th;
    }

    public void setMxd(String mxd) {
        this.mxd = mxd;
    }
    public String getMxd() {
        return mxd;
    }

    public void setRisk(String risk) {
        this.risk = risk;
    }
    public String getRisk() {
        return risk;
    }

    public void setPdividend(String pdividend) {
        this.pdividend = pdividend;
    }
    public String getPdividend() {
        return pdividend;
    }

}
