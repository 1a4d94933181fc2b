/*
 * Mutable row model for Select_Ratingtype_Ranking_Adapter holding a label, a value and a selected
 * flag. The adapter shows name_text and picks the radio image and colour from status_select.
 */
package com.renbelio.MainFund.FundView.FundRankingView.FundRankingFilter;

public class SelectData_Ratingtype_Ranking {

    String name_text;
    String value_name;
    boolean status_select;

    /**
     * A null status_select throws NullPointerException when it is unboxed.
     */
    public SelectData_Ratingtype_Ranking(String name_text, String value_name, Boolean status_select) {
        this.name_text = name_text;
        this.value_name = value_name;
        this.status_select = status_select;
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
