// Stand-in for Highcharts Android's chart view (a renderer that can't be had here): a plain View
// that keeps the options it is given and draws nothing of them. Members: those the app calls.
package com.highsoft.highcharts.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.highsoft.highcharts.common.hichartsclasses.HILang;
import com.highsoft.highcharts.common.hichartsclasses.HIOptions;

import java.util.ArrayList;

public class HIChartView extends View {
    public ArrayList<String> plugins;
    public HILang lang;
    private HIOptions options;

    public HIChartView(Context context) {
        super(context);
    }

    public HIChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOptions(HIOptions options) {
        this.options = options;
        invalidate();
    }

    public HIOptions getOptions() {
        return options;
    }

    public void update(HIOptions options, boolean redraw, boolean animation) {
        setOptions(options);
    }

    public void redraw() {
        invalidate();
    }

    public void reload() {
        invalidate();
    }
}
