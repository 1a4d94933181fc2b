/*
 * Checks that ResizeAnimation moves a view's layout width and height in a straight line from the
 * size the view is laid out at to the target size, sampled at half time and at the end.
 */
package com.renbelio;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResizeAnimationTest {

    @Test
    public void sizeMovesLinearlyFromTheLaidOutSizeToTheTarget() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        LinearLayout panel = new LinearLayout(RuntimeEnvironment.getApplication());
        // The FrameLayout params give the panel its starting 100 by 40 px; measuring and laying
        // out the parent at exactly 500 by 500 makes that size real before the animation is built.
        parent.addView(panel, new FrameLayout.LayoutParams(100, 40));
        parent.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 500, 500);

        ResizeAnimation animation = new ResizeAnimation(panel, 300, 20, new LinearLayout.LayoutParams(300, 20));
        // Halfway: width 100 + (300 − 100) × 0.5 = 200, height 40 + (20 − 40) × 0.5 = 30, so the
        // height shrinks while the width grows.
        animation.applyTransformation(0.5f, new Transformation());
        assertEquals(200, panel.getLayoutParams().width);
        assertEquals(30, panel.getLayoutParams().height);

        // At time 1 the params reach the target exactly.
        animation.applyTransformation(1f, new Transformation());
        assertEquals(300, panel.getLayoutParams().width);
        assertEquals(20, panel.getLayoutParams().height);
    }
}
