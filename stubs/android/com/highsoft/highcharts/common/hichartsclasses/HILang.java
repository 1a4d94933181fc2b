// Stand-in for Highcharts Android (a chart renderer that can't be had here): an option bean
// that keeps what it is given and gives it back. Members: those the app calls.
package com.highsoft.highcharts.common.hichartsclasses;

import java.util.ArrayList;

public class HILang {
    private String thousandsSep;

    public void setThousandsSep(String thousandsSep) {
        this.thousandsSep = thousandsSep;
    }

    public String getThousandsSep() {
        return thousandsSep;
    }

    private ArrayList<String> numericSymbols;

    public void setNumericSymbols(ArrayList<String> numericSymbols) {
        this.numericSymbols = numericSymbols;
    }

    public ArrayList<String> getNumericSymbols() {
        return numericSymbols;
    }
}
