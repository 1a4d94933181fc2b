// Stand-in for Highcharts Android (a chart renderer that can't be had here): an option bean
// that keeps what it is given and gives it back. Members: those the app calls.
package com.highsoft.highcharts.common.hichartsclasses;

import com.highsoft.highcharts.core.HIFunction;

public class HILabels {
    private HICSSObject style;

    public void setStyle(HICSSObject style) {
        this.style = style;
    }

    public HICSSObject getStyle() {
        return style;
    }

    private String format;

    public void setFormat(String format) {
        this.format = format;
    }

    public String getFormat() {
        return format;
    }

    private HIFunction formatter;

    public void setFormatter(HIFunction formatter) {
        this.formatter = formatter;
    }

    public HIFunction getFormatter() {
        return formatter;
    }
}
