// Stand-in for MPAndroidChart 3.0.x (a chart renderer that can't be had here): it keeps what
// it is given; members: those the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** A chart view holding its data, description, legend and settings; it draws nothing. */
public abstract class Chart<T> extends View {
    /**
     * setData, clear and notifyDataSetChanged only invalidate the view here, whereas
     * MPAndroidChart also recomputes value ranges and offsets.
     */
    protected T mData;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private OnChartValueSelectedListener selectionListener;
    private IMarker marker;
    private String noDataText = "";
    private boolean touchEnabled = true;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public void clear() {
        mData = null;
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    public OnChartValueSelectedListener getOnChartValueSelectedListener() {
        return selectionListener;
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    /**
     * Offsets and drag friction are ignored here, while MPAndroidChart uses them to lay out and
     * scroll the content.
     */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
    }

    public void setExtraTopOffset(float offset) {
    }

    public void setExtraBottomOffset(float offset) {
    }

    public void setDragDecelerationFrictionCoef(float coef) {
    }

    public void notifyDataSetChanged() {
        invalidate();
    }
}
