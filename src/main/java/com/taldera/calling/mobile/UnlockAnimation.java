package com.taldera.calling.mobile;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/** One turn of the unlock button around the pivot (x, y), clockwise or not; the screen repeats it until unlocked. */
public class UnlockAnimation extends Animation {
    private static final long DURATION = 1000;
    private final float pivotX;
    private final float pivotY;
    private final boolean clockwise;

    public UnlockAnimation(float pivotX, float pivotY, boolean clockwise) {
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.clockwise = clockwise;
        setDuration(DURATION);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        float degrees = 360f * interpolatedTime * (clockwise ? 1 : -1);
        t.getMatrix().setRotate(degrees, pivotX, pivotY);
    }
}
