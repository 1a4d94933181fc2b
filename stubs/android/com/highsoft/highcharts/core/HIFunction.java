// Stand-in for Highcharts Android: a JavaScript function given as source.
package com.highsoft.highcharts.core;

public class HIFunction {
    public final String source;

    public HIFunction(String source) {
        this.source = source;
    }
}
