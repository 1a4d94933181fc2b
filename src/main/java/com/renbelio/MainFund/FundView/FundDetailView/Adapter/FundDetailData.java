/*
 * Mutable pair of name text and value text for one detail row. FundDetailAdapter puts
 * getvalue_name in the value view and getname_text in the name view.
 */
package com.renbelio.MainFund.FundView.FundDetailView.Adapter;

public class FundDetailData {
    String name_text;
    String value_name;

    public FundDetailData(String nametext, String valuename) {
        this.name_text = nametext;
        this.value_name = valuename;
    }

    public void setnametext(String text){this.name_text = text;}
    public String getname_text(){return name_text;}

    public void setvalue_name(String text){this.value_name = text;}
    public String getvalue_name(){return value_name;}
}
