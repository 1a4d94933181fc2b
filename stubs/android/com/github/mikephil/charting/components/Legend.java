// Stand-in for MPAndroidChart 3.0.x (a chart renderer that can't be had here): it keeps what
// it is given; members: those the app calls.
package com.github.mikephil.charting.components;

/**
 * Legend settings are stored but never read, since nothing here renders them; the layout defaults
 * match MPAndroidChart's horizontal legend at the bottom left.
 */
public class Legend extends ComponentBase {
    public enum LegendOrientation {HORIZONTAL, VERTICAL}

    public enum LegendVerticalAlignment {TOP, CENTER, BOTTOM}

    public enum LegendHorizontalAlignment {LEFT, CENTER, RIGHT}

    private LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    private LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    private boolean drawInside;
    private float xEntrySpace, yEntrySpace, formSize, formToTextSpace;

    public void setOrientation(LegendOrientation value) {
        orientation = value;
    }

    public void setVerticalAlignment(LegendVerticalAlignment value) {
        verticalAlignment = value;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment value) {
        horizontalAlignment = value;
    }

    public void setDrawInside(boolean value) {
        drawInside = value;
    }

    public void setXEntrySpace(float value) {
        xEntrySpace = value;
    }

    public void setYEntrySpace(float value) {
        yEntrySpace = value;
    }

    public void setFormSize(float value) {
        formSize = value;
    }

    public void setFormToTextSpace(float value) {
        formToTextSpace = value;
    }
}
