/*
 * Holds the state of one fund-type row for Select_FundType_Adapter: its label, a value name, a
 * submenu of roww entries, a context and three flags set through plain accessors. The adapter uses
 * the context for fonts, drawables and the submenu views it builds.
 */
package com.renbelio.MainFund.FundView.FundQuoteView.FundQuoteFilter;

import android.content.Context;

import java.util.List;

public class SelectData_FundType {

    String name_text;
    String value_name;
    List<roww> submenu;
    Context context;
    /**
     * When status_select is false, true here makes the adapter expand the row's submenu and show
     * an up arrow.
     */
    boolean status;
    /**
     * Marks the row as chosen, so the adapter shows the check image and hides the submenu. Tapping
     * any submenu entry clears this flag on every row.
     */
    boolean status_select;
    boolean status_lisub;

    /**
     * The status and status_select Boolean arguments are unboxed into primitive fields, so null
     * for either throws NullPointerException.
     */
    public SelectData_FundType(String text_name, String value_name, List<roww> submenu, Context context, Boolean status, Boolean status_select, boolean status_lisub) {
        this.name_text = text_name;
        this.value_name = value_name;
        this.submenu = submenu;
        this.context = context;
        this.status = status;
        this.status_select = status_select;
        this.status_lisub = status_lisub;
    }

    public void setTextData( String text_name){
        this.name_text = text_name;
    }

    public String getTextData(){
        return name_text;
    }

    public void  setValue_name( String value_name){
        this.value_name = value_name;
    }

    public String getValue_name(){
        return value_name;
    }

    public void  setSubmenu( List<roww> submenu){
        this.submenu = submenu;
    }

    public List<roww>  getSubmenu(){
        return submenu;
    }

    public void  setContext( Context context){
        this.context = context;
    }

    public Context  getContext(){
        return context;
    }

    public void  setStatus( boolean status){
        this.status = status;
    }

    public boolean   getStatus(){
        return status;
    }


    public void  setStatus_select( boolean status_select){
        this.status_select = status_select;
    }

    public boolean   getStatus_select(){
        return status_select;
    }

    public void  setStatus_lisub( boolean status_lisub){
        this.status_lisub = status_lisub;
    }

    public boolean   getStatus_lisub(){
        return status_lisub;
    }

}
