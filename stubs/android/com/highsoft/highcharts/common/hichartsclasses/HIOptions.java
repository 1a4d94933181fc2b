// Stand-in for Highcharts Android (a chart renderer that can't be had here): an option bean
// that keeps what it is given and gives it back. Members: those the app calls.
package com.highsoft.highcharts.common.hichartsclasses;

import java.util.ArrayList;

/**
 * The setters here only keep each part; in Highcharts Android they also notify observers, and the
 * options are turned into JSON for the chart view to render.
 */
public class HIOptions {
    private HIChart chart;

    public void setChart(HIChart chart) {
        this.chart = chart;
    }

    public HIChart getChart() {
        return chart;
    }

    private HITitle title;

    public void setTitle(HITitle title) {
        this.title = title;
    }

    public HITitle getTitle() {
        return title;
    }

    private ArrayList<HIXAxis> xAxis;

    public void setXAxis(ArrayList<HIXAxis> xAxis) {
        this.xAxis = xAxis;
    }

    public ArrayList<HIXAxis> getXAxis() {
        return xAxis;
    }

    private ArrayList<HIYAxis> yAxis;

    public void setYAxis(ArrayList<HIYAxis> yAxis) {
        this.yAxis = yAxis;
    }

    public ArrayList<HIYAxis> getYAxis() {
        return yAxis;
    }

    private ArrayList<? extends HISeries> series;

    public void setSeries(ArrayList<? extends HISeries> series) {
        this.series = series;
    }

    public ArrayList<? extends HISeries> getSeries() {
        return series;
    }

    private HIPlotOptions plotOptions;

    public void setPlotOptions(HIPlotOptions plotOptions) {
        this.plotOptions = plotOptions;
    }

    public HIPlotOptions getPlotOptions() {
        return plotOptions;
    }

    private HIExporting exporting;

    public void setExporting(HIExporting exporting) {
        this.exporting = exporting;
    }

    public HIExporting getExporting() {
        return exporting;
    }

    private HILegend legend;

    public void setLegend(HILegend legend) {
        this.legend = legend;
    }

    public HILegend getLegend() {
        return legend;
    }

    private HICredits credits;

    public void setCredits(HICredits credits) {
        this.credits = credits;
    }

    public HICredits getCredits() {
        return credits;
    }
}
