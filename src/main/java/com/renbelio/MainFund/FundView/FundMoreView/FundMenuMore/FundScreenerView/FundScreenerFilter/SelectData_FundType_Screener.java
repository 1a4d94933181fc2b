/*
 * State for one row of Select_FundType_Screener_Adapter: label, value string, optional rowscreener
 * submenu, the Context used to load fonts and build sub rows, and three flags. The adapter treats
 * status_select as the chosen state and status as the expanded state, so together they pick a
 * check icon, an up arrow or a down arrow. Tapping a sub row clears status_select on every item in
 * the list.
 */
package com.renbelio.MainFund.FundView.FundMoreView.FundMenuMore.FundScreenerView.FundScreenerFilter;

import android.content.Context;

import java.util.List;

public class SelectData_FundType_Screener {

    String name_text;
    String value_name;
    /**
     * When true, the row's submenu shows expanded with an up arrow, but only while status_select
     * is false.
     */
    boolean status = false;
    boolean status_select = false;
    List<rowscreener> submenu;
    Context context;
    boolean status_lisub;

    /**
     * status and statusSelect are unboxed on assignment, so null for either throws
     * NullPointerException.
     */
    public SelectData_FundType_Screener(String name_text, String value_name, List<rowscreener> submenu, Context context, Boolean status, Boolean statusSelect, boolean status_lisub){
        super();
        this.name_text = name_text;
        this.value_name = value_name;
        this.submenu = submenu;
        this.context = context;
        this.status = status;
        this.status_select = statusSelect;
        this.status_lisub = status_lisub;
    }

    public void setTextData(String name_text){
        this.name_text = name_text;
    }

    public String getTextData() {
        return name_text;
    }

    public void setValue_name(String value_name){
        this.value_name = value_name;
    }

    public String  getValue_name() {
        return value_name;
    }

    public void setSubmenu(List<rowscreener> submenu) {
        this.submenu = submenu;
    }

    public List<rowscreener> getSubmenu() {
        return submenu;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public boolean getStatus() {
        return status;
    }

    public void setStatus_select(boolean status_select) {
        this.status_select = status_select;
    }

    public boolean getStatus_select() {
        return status_select;
    }

    public void setStatus_lisub(boolean status_lisub) {
        this.status_lisub = status_lisub;
    }

    public boolean getStatus_lisub() {
        return status_lisub;
    }
}
