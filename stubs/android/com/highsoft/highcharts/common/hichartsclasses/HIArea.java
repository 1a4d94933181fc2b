// Stand-in for Highcharts Android (a chart renderer that can't be had here): an option bean
// that keeps what it is given and gives it back. Members: those the app calls.
package com.highsoft.highcharts.common.hichartsclasses;

import com.highsoft.highcharts.common.HIColor;

/**
 * These setters only store the value; in Highcharts Android each option setter also notifies
 * observers, so a chart already on screen picks up the change.
 */
public class HIArea extends HISeries {
    private Number threshold;

    public void setThreshold(Number threshold) {
        this.threshold = threshold;
    }

    public Number getThreshold() {
        return threshold;
    }

    private HIColor lineColor;

    public void setLineColor(HIColor lineColor) {
        this.lineColor = lineColor;
    }

    public HIColor getLineColor() {
        return lineColor;
    }

    private HIColor color;

    public void setColor(HIColor color) {
        this.color = color;
    }

    public HIColor getColor() {
        return color;
    }

    private Number lineWidth;

    public void setLineWidth(Number lineWidth) {
        this.lineWidth = lineWidth;
    }

    public Number getLineWidth() {
        return lineWidth;
    }

    private HIColor fillColor;

    public void setFillColor(HIColor fillColor) {
        this.fillColor = fillColor;
    }

    public HIColor getFillColor() {
        return fillColor;
    }

    private HIColor negativeFillColor;

    public void setNegativeFillColor(HIColor negativeFillColor) {
        this.negativeFillColor = negativeFillColor;
    }

    public HIColor getNegativeFillColor() {
        return negativeFillColor;
    }

    private HIMarker marker;

    public void setMarker(HIMarker marker) {
        this.marker = marker;
    }

    public HIMarker getMarker() {
        return marker;
    }
}
