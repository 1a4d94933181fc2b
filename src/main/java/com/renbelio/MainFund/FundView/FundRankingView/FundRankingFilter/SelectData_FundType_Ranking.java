/*
 * Mutable row model for Select_FundType_Ranking_Adapter: a label, a value, an optional rowranking
 * submenu, the Context used for fonts and drawables, and two flags. The adapter reads
 * status_select to show the row as chosen. When the row has a submenu and is not chosen, status
 * decides whether it is drawn expanded or collapsed. Tapping a submenu entry clears status_select
 * on every row.
 */
package com.renbelio.MainFund.FundView.FundRankingView.FundRankingFilter;

import android.content.Context;

import java.util.List;

public class SelectData_FundType_Ranking {

    String name_text;
    String value_name;
    List<rowranking> submenu;
    boolean status;
    boolean status_select;
    Context context;

    /**
     * The Boolean arguments are auto-unboxed into boolean fields, so passing null for status or
     * status_select throws NullPointerException.
     */
    public SelectData_FundType_Ranking(String name_text, String value_name, List<rowranking> submenu, Context context, Boolean status, Boolean status_select) {
        this.name_text = name_text;
        this.value_name = value_name;
        this.submenu = submenu;
        this.context = context;
        this.status = status;
        this.status_select = status_select;
    }

    public void setTextData(String name_text){
        this.name_text = name_text;
    }

    public String getTextData(){
        return name_text;
    }

    public void setValue_name(String value_name){
        this.value_name = value_name;
    }

    public String getValue_name(){
        return value_name;
    }

    public void setSubmenu(List<rowranking> submenu){
        this.submenu = submenu;
    }

    public List<rowranking> getSubmenu(){
        return submenu;
    }

    public void setContext(Context context){
        this.context = context;
    }

    public Context getContext(){
        return context;
    }

    public void setStatus(boolean status){
        this.status = status;
    }

    public boolean getStatus(){
        return status;
    }

    public void setStatus_select(boolean status_select){
        this.status_select = status_select;
    }

    public boolean getStatus_select(){
        return status_select;
    }

}
