// Stand-in for Highcharts Android (a chart renderer that can't be had here): an option bean
// that keeps what it is given and gives it back. Members: those the app calls.
package com.highsoft.highcharts.common.hichartsclasses;

import com.highsoft.highcharts.common.HIColor;
import java.util.ArrayList;

/**
 * Each setter here only stores its value; in Highcharts Android a setter also notifies observers,
 * so changing an axis on a shown chart updates it, which nothing here does.
 */
public class HIXAxis {
    private String type;

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    private Number min;

    public void setMin(Number min) {
        this.min = min;
    }

    public Number getMin() {
        return min;
    }

    private Number max;

    public void setMax(Number max) {
        this.max = max;
    }

    public Number getMax() {
        return max;
    }

    private Number lineWidth;

    public void setLineWidth(Number lineWidth) {
        this.lineWidth = lineWidth;
    }

    public Number getLineWidth() {
        return lineWidth;
    }

    private HIColor lineColor;

    public void setLineColor(HIColor lineColor) {
        this.lineColor = lineColor;
    }

    public HIColor getLineColor() {
        return lineColor;
    }

    private HIColor gridLineColor;

    public void setGridLineColor(HIColor gridLineColor) {
        this.gridLineColor = gridLineColor;
    }

    public HIColor getGridLineColor() {
        return gridLineColor;
    }

    private HILabels labels;

    public void setLabels(HILabels labels) {
        this.labels = labels;
    }

    public HILabels getLabels() {
        return labels;
    }

    private Number tickInterval;

    public void setTickInterval(Number tickInterval) {
        this.tickInterval = tickInterval;
    }

    public Number getTickInterval() {
        return tickInterval;
    }

    private ArrayList<HIBreaks> breaks;

    public void setBreaks(ArrayList<HIBreaks> breaks) {
        this.breaks = breaks;
    }

    public ArrayList<HIBreaks> getBreaks() {
        return breaks;
    }

    private HIDateTimeLabelFormats dateTimeLabelFormats;

    public void setDateTimeLabelFormats(HIDateTimeLabelFormats dateTimeLabelFormats) {
        this.dateTimeLabelFormats = dateTimeLabelFormats;
    }

    public HIDateTimeLabelFormats getDateTimeLabelFormats() {
        return dateTimeLabelFormats;
    }

    private ArrayList<HIPlotLines> plotLines;

    public void setPlotLines(ArrayList<HIPlotLines> plotLines) {
        this.plotLines = plotLines;
    }

    public ArrayList<HIPlotLines> getPlotLines() {
        return plotLines;
    }

    private HICrosshair crosshair;

    public void setCrosshair(HICrosshair crosshair) {
        this.crosshair = crosshair;
    }

    public HICrosshair getCrosshair() {
        return crosshair;
    }

    private Boolean visible;

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

    public Boolean getVisible() {
        return visible;
    }
}
