// Stand-in for Highcharts Android: a gradient stop.
package com.highsoft.highcharts.common;

public class HIStop {
    public final float position;
    public final HIColor color;

    public HIStop(float position, HIColor color) {
        this.position = position;
        this.color = color;
    }
}
