// Stand-in for Highcharts Android (a chart renderer that can't be had here): an option bean
// that keeps what it is given and gives it back. Members: those the app calls.
package com.highsoft.highcharts.common.hichartsclasses;

import com.highsoft.highcharts.common.HIColor;
import java.util.ArrayList;

/**
 * These setters only keep the value; Highcharts Android's setters also notify observers so that a
 * displayed chart redraws with the new axis option.
 */
public class HIYAxis {
    private HITitle title;

    public void setTitle(HITitle title) {
        this.title = title;
    }

    public HITitle getTitle() {
        return title;
    }

    private HIColor gridLineColor;

    public void setGridLineColor(HIColor gridLineColor) {
        this.gridLineColor = gridLineColor;
    }

    public HIColor getGridLineColor() {
        return gridLineColor;
    }

    private HIColor lineColor;

    public void setLineColor(HIColor lineColor) {
        this.lineColor = lineColor;
    }

    public HIColor getLineColor() {
        return lineColor;
    }

    private HILabels labels;

    public void setLabels(HILabels labels) {
        this.labels = labels;
    }

    public HILabels getLabels() {
        return labels;
    }

    private Number tickAmount;

    public void setTickAmount(Number tickAmount) {
        this.tickAmount = tickAmount;
    }

    public Number getTickAmount() {
        return tickAmount;
    }

    private Number min;

    public void setMin(Number min) {
        this.min = min;
    }

    public Number getMin() {
        return min;
    }

    private ArrayList<HIPlotLines> plotLines;

    public void setPlotLines(ArrayList<HIPlotLines> plotLines) {
        this.plotLines = plotLines;
    }

    public ArrayList<HIPlotLines> getPlotLines() {
        return plotLines;
    }
}
