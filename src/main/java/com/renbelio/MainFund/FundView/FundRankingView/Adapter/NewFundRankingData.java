/*
 * Holds the display values for one fund row, nearly all as strings, plus a Context.
 * NewFundRankingAdapter reads them on every bind and changes only follow_fund, after a successful
 * follow or unfollow. Values are stored as given, with no parsing or checks here, so the adapter's
 * parsing rules decide what input is valid.
 */
package com.renbelio.MainFund.FundView.FundRankingView.Adapter;

import android.content.Context;

public class NewFundRankingData {
    String name_text;
    /**
     * Checked for "-" to pick the row colour; a positive value gets its "+" prefix only on screen,
     * not here.
     */
    String value_name;
    String value_average;
    String date_fund;
    String count_date;
    /**
     * Compared with "N" by the adapter: "N" means not followed and any other value is drawn as
     * followed. A null value throws on bind.
     */
    String follow_fund;
    /**
     * Used by the adapter to load this row's follow-state drawables.
     */
    Context context;
    String proj_id;
    String is_dividend;
    String name_th;
    /**
     * Parsed with Double.parseDouble on every bind, so it must hold numeric text.
     */
    String mxd;
    String risk;
    /**
     * The exact text "0.00%" is shown as "-" on dividend rows.
     */
    String pdividend;

    /**
     * Thirteen arguments in a fixed order, with context seventh, between follow_fund and proj_id.
     */
    public NewFundRankingData(String name_text, String value_name, String value_average, String date_fund
            , String count_date, String follow_fund, Context context, String proj_id, String is_dividend, String name_th, String mxd, String risk,String pdividend) {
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
        this.pdividend= pdividend;

    }

    public void setTextData(String name_text) {
        this.name_text = name_text;
    }

    /**
     * Returns name_text, which also goes into the follow request payload.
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
