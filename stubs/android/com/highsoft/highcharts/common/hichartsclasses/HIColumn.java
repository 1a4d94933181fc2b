// Stand-in for Highcharts Android (a chart renderer that can't be had here): an option bean
// that keeps what it is given and gives it back. Members: those the app calls.
package com.highsoft.highcharts.common.hichartsclasses;


public class HIColumn extends HISeries {
    private Number pointWidth;

    public void setPointWidth(Number pointWidth) {
        this.pointWidth = pointWidth;
    }

    public Number getPointWidth() {
        return pointWidth;
    }

    private Number borderWidth;

    public void setBorderWidth(Number borderWidth) {
        this.borderWidth = borderWidth;
    }

    public Number getBorderWidth() {
        return borderWidth;
    }

    private Number pointPadding;

    public void setPointPadding(Number pointPadding) {
        this.pointPadding = pointPadding;
    }

    public Number getPointPadding() {
        return pointPadding;
    }

    private Number groupPadding;

    public void setGroupPadding(Number groupPadding) {
        this.groupPadding = groupPadding;
    }

    public Number getGroupPadding() {
        return groupPadding;
    }
}
