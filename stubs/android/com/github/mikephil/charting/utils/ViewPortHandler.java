// Stand-in for MPAndroidChart 3.0.x (a chart renderer that can't be had here): it keeps what
// it is given; members: those the app calls.
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
    private float maxScaleY = Float.MAX_VALUE;

    public void setMaximumScaleY(float maxScaleY) {
        this.maxScaleY = maxScaleY;
    }

    public float getMaxScaleY() {
        return maxScaleY;
    }
}
