// Stand-in for MPAndroidChart 3.0.x (a chart renderer that can't be had here): it keeps what
// it is given; members: those the app calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/**
 * Bar data set that keeps its formatter, stack labels, axis side and text styling; only the
 * formatter and the labels can be read back, because nothing here renders the rest.
 */
public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    private IValueFormatter valueFormatter;
    private String[] stackLabels = new String[0];
    private YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
    private float valueTextSize;
    private int valueTextColor, highLightAlpha;

    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }

    public void setValueFormatter(IValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public IValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setStackLabels(String[] labels) {
        stackLabels = labels;
    }

    public String[] getStackLabels() {
        return stackLabels;
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
        axisDependency = dependency;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public void setHighLightAlpha(int alpha) {
        highLightAlpha = alpha;
    }
}
