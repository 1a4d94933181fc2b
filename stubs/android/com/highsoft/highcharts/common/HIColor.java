// Stand-in for Highcharts Android (a chart renderer that can't be had here): a colour as the
// chart options name it. Members: those the app calls.
package com.highsoft.highcharts.common;

import java.util.LinkedList;

public class HIColor {
    private final String name;
    private final HIGradient gradient;
    private final LinkedList<HIStop> stops;

    private HIColor(String name, HIGradient gradient, LinkedList<HIStop> stops) {
        this.name = name;
        this.gradient = gradient;
        this.stops = stops;
    }

    public static HIColor initWithName(String name) {
        return new HIColor(name, null, null);
    }

    public static HIColor initWithRGBA(int red, int green, int blue, double alpha) {
        return new HIColor("rgba(" + red + "," + green + "," + blue + "," + alpha + ")", null, null);
    }

    public static HIColor initWithLinearGradient(HIGradient gradient, LinkedList<HIStop> stops) {
        return new HIColor(null, gradient, stops);
    }

    public String getName() {
        return name;
    }
}
