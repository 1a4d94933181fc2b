/*
 * Holds one option's label, value string and selection flag, read and changed through getters and
 * setters.
 */
package com.renbelio.MainFund.FundView.FundMoreView.FundMenuMore.FundScreenerView.FundScreenerFilter;

public class SelectData_Savetax_Screener {

    String name_text;
    String value_name;
    boolean status_select = false;

    /**
     * statusSelect is unboxed into the primitive field, so a null argument throws
     * NullPointerException.
     */
    public SelectData_Savetax_Screener(String name_text, String value_name, Boolean statusSelect){
        super();
        this.name_text = name_text;
        this.value_name = value_name;
        this.status_select = statusSelect;
    }

    public String getName_text() {
        return name_text;
    }

    public void setName_text(String name_text) {
        this.name_text = name_text;
    }

    public String getValue_name() {
        return value_name;
    }

    public void setValue_name(String value_name) {
        this.value_name = value_name;
    }

    public boolean getStatus_select() {
        return status_select;
    }

    public void setStatus_select(boolean status_select) {
        this.status_select = status_select;
    }
}
