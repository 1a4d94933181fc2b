// Stand-in for Highcharts Android (a chart renderer that can't be had here): an option bean
// that keeps what it is given and gives it back. Members: those the app calls.
package com.highsoft.highcharts.common.hichartsclasses;

import com.highsoft.highcharts.common.HIColor;

public class HIPlotLines {
    private Number value;

    public void setValue(Number value) {
        this.value = value;
    }

    public Number getValue() {
        return value;
    }

    private Number width;

    public void setWidth(Number width) {
        this.width = width;
    }

    public Number getWidth() {
        return width;
    }

    private HIColor color;

    public void setColor(HIColor color) {
        this.color = color;
    }

    public HIColor getColor() {
        return color;
    }

    private String dashStyle;

    public void setDashStyle(String dashStyle) {
        this.dashStyle = dashStyle;
    }

    public String getDashStyle() {
        return dashStyle;
    }

    private Number zIndex;

    public void setZIndex(Number zIndex) {
        this.zIndex = zIndex;
    }

    public Number getZIndex() {
        return zIndex;
    }
}
