/*
 * Animates a LinearLayout's width and height linearly, from its size when the animation is
 * constructed to the given target size.
 */
package com.renbelio;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

public class ResizeAnimation extends Animation {
    final int targetHeight;
    final int targetWidth;
    LinearLayout view;
    final int startWidth;
    final int startHeight;
    final LinearLayout.LayoutParams targetLayout;

    public ResizeAnimation(LinearLayout view, int targetWidth, int targetHeight,LinearLayout.LayoutParams targetLayout) {
        this.view = view;
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
        this.targetLayout = targetLayout;
        // The start size is read here, so construct the animation after the view has been laid
        // out; before layout both values are 0.
        this.startWidth = view.getWidth();
        this.startHeight = view.getHeight();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Linear step: start 100, target 300 and interpolatedTime 0.5 give 100 + 200 × 0.5 = 200.
        int newWidth = (int) (startWidth + (targetWidth - startWidth) * interpolatedTime);
        int newHeight = (int) (startHeight + (targetHeight - startHeight) * interpolatedTime);
        view.getLayoutParams().width = newWidth;
        view.getLayoutParams().height = newHeight;
        // Asking the parent to lay out again on each frame applies the new size.
        view.getParent().requestLayout();
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }

}
