/*
 * Holds the state of one asset chip for Select_Asset_Adapter: the label it shows, a value name, an
 * optional submenu, a context and a status flag. The adapter reads the status flag to choose
 * between the highlighted and the plain background.
 */
package com.renbelio.MainFund.FundView.FundQuoteView.FundQuoteFilter;

import android.content.Context;

import java.util.List;

public class SelectData_Asset {

    String name_text;
    String value_name;
    List<roww> submenu;
    Context context;
    /**
     * Starts as false, but the constructor always overwrites it.
     */
    boolean status =false;

    /**
     * status is a Boolean that is unboxed into the primitive field, so passing null throws
     * NullPointerException.
     */
    public SelectData_Asset(String text_name, String value_name,  List<roww> submenu, Context context,Boolean status ) {
        this.name_text = text_name;
        this.value_name = value_name;
        this.submenu = submenu;
        this.context = context;
        this.status = status;
    }

    public void setTextData(String text_name){
        this.name_text = text_name;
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

    public void setSubmenu( List<roww> submenu){
        this.submenu = submenu;
    }

    public List<roww> getSubmenu(){
        return submenu;
    }

    public void setContext( Context context){
        this.context = context;
    }

    public Context getContext(){
        return context;
    }

    public void setStatus( boolean status){
        this.status = status;
    }

    public boolean getStatus(){
        return status;
    }

}
