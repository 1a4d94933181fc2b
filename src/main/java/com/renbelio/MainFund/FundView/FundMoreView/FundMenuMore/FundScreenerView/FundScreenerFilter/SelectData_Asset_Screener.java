/*
 * State for one asset option: display text, a value string, an optional rowscreener submenu, a
 * Context and a status flag. Select_Asset_Screener_Adapter reads each item's text and status to
 * label and highlight its row. The setters change the item in place, so the change only appears
 * when the adapter next binds that row.
 */
package com.renbelio.MainFund.FundView.FundMoreView.FundMenuMore.FundScreenerView.FundScreenerFilter;

import android.content.Context;

import java.util.List;

public class SelectData_Asset_Screener {

    String name_text;
    String value_name;
    boolean status =false;
    List<rowscreener> submenu;
    Context context;

    /**
     * The status argument is boxed and unboxed into the primitive field, so passing null throws
     * NullPointerException, and the false default is always overwritten.
     */
    public SelectData_Asset_Screener(String name_text, String value_name, List<rowscreener> submenu, Context context, Boolean status){
        super();
        this.name_text = name_text;
        this.value_name = value_name;
        this.submenu = submenu;
        this.context = context;
        this.status = status;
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
}
