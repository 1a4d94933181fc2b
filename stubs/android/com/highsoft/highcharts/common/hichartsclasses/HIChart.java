// Stand-in for Highcharts Android (a chart renderer that can't be had here): an option bean
// that keeps what it is given and gives it back. Members: those the app calls.
package com.highsoft.highcharts.common.hichartsclasses;

import com.highsoft.highcharts.common.HIColor;

public class HIChart {
    private String zoomType;

    public void setZoomType(String zoomType) {
        this.zoomType = zoomType;
    }

    public String getZoomType() {
        return zoomType;
    }

    private HIColor backgroundColor;

    public void setBackgroundColor(HIColor backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public HIColor getBackgroundColor() {
        return backgroundColor;
    }

    private String type;

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
