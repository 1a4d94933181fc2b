// Stand-in for Highcharts Android: a linear gradient's start and end points.
package com.highsoft.highcharts.common;

public class HIGradient {
    public final float x1, y1, x2, y2;

    public HIGradient(float x1, float y1, float x2, float y2) {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }
}
