// Stand-in for Highcharts Android (a chart renderer that can't be had here): an option bean
// that keeps what it is given and gives it back. Members: those the app calls.
package com.highsoft.highcharts.common.hichartsclasses;

import java.util.ArrayList;

public class HISeries {
    private String name;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    private ArrayList data;

    public void setData(ArrayList data) {
        this.data = data;
    }

    public ArrayList getData() {
        return data;
    }

    private Boolean enableMouseTracking;

    public void setEnableMouseTracking(Boolean enableMouseTracking) {
        this.enableMouseTracking = enableMouseTracking;
    }

    public Boolean getEnableMouseTracking() {
        return enableMouseTracking;
    }
}
