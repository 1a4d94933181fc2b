// Stand-in for MPAndroidChart 3.0.x (a chart renderer that can't be had here): it keeps what
// it is given; members: those the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;

/**
 * Bar chart view that keeps its data, axes and chosen highlight but draws none of them; the zoom,
 * scale and drawing setters have empty bodies here, while MPAndroidChart applies them to the view
 * port and the rendering.
 */
public class BarChart extends Chart<BarData> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Transformer transformer = new Transformer(getViewPortHandler());
    private XAxisRenderer xAxisRenderer;
    private Highlight highlighted;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarData getBarData() {
        return mData;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /**
     * Ignores which axis is asked for and returns the one shared transformer, whereas
     * MPAndroidChart keeps separate left-axis and right-axis transformers.
     */
    public Transformer getTransformer(YAxis.AxisDependency which) {
        return transformer;
    }

    public void setXAxisRenderer(XAxisRenderer renderer) {
        xAxisRenderer = renderer;
    }

    public void highlightValue(Highlight highlight) {
        highlighted = highlight;
    }

    public void clearValues() {
        if (mData != null)
            mData.clearValues();
        invalidate();
    }

    public void fitScreen() {
    }

    public void setScaleMinima(float scaleX, float scaleY) {
    }

    public void setAutoScaleMinMaxEnabled(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setDrawBarShadow(boolean enabled) {
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setDrawValueAboveBar(boolean enabled) {
    }
}
