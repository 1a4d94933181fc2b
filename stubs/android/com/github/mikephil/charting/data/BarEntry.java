// Stand-in for MPAndroidChart 3.0.x (a chart renderer that can't be had here): it keeps what
// it is given; members: those the app calls.
package com.github.mikephil.charting.data;

/** A stacked bar: its y is the sum of the stack's values. */
public class BarEntry extends Entry {
    private float[] yVals;

    public BarEntry(float x, float[] vals) {
        super(x, sum(vals));
        yVals = vals;
    }

    public float[] getYVals() {
        return yVals;
    }

    public void setVals(float[] vals) {
        yVals = vals;
        setY(sum(vals));
    }

    public float getPositiveSum() {
        float sum = 0f;
        for (float v : yVals)
            if (v > 0)
                sum += v;
        return sum;
    }

    private static float sum(float[] vals) {
        float sum = 0f;
        for (float v : vals)
            sum += v;
        return sum;
    }
}
