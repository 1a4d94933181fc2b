// Stand-in for Highcharts Android (a chart renderer that can't be had here): an option bean
// that keeps what it is given and gives it back. Members: those the app calls.
package com.highsoft.highcharts.common.hichartsclasses;


public class HIAreaspline extends HISeries {
    private Number fillOpacity;

    public void setFillOpacity(Number fillOpacity) {
        this.fillOpacity = fillOpacity;
    }

    public Number getFillOpacity() {
        return fillOpacity;
    }
}
