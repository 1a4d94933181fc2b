// Stand-in for Highcharts Android (a chart renderer that can't be had here): an option bean
// that keeps what it is given and gives it back. Members: those the app calls.
package com.highsoft.highcharts.common.hichartsclasses;


public class HIBreaks {
    private Number from;

    public void setFrom(Number from) {
        this.from = from;
    }

    public Number getFrom() {
        return from;
    }

    private Number to;

    public void setTo(Number to) {
        this.to = to;
    }

    public Number getTo() {
        return to;
    }

    private Number breakSize;

    public void setBreakSize(Number breakSize) {
        this.breakSize = breakSize;
    }

    public Number getBreakSize() {
        return breakSize;
    }
}
