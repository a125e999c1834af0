/*
 * Draws a grey full ring, a primary-coloured arc running clockwise from twelve o'clock for the
 * current percentage, and the whole-number percentage centred inside. animatePercentage moves
 * percentage toward 100 and invalidates on every frame, so onDraw repaints with each new value.
 */
package com.pririren.component.main.utils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.pririren.component.R;

public class CirclePercentView extends View {

    private RectF arcBounds;
    private Paint strokePaint = new Paint();
    private Paint textPaint;
    private float percentage;

    public CirclePercentView(Context context) {
        this(context, null);
    }

    public CirclePercentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CirclePercentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setColor(Color.parseColor("#3b3b3b"));
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(60);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int centerX = getWidth() / 2;
        // Geometry comes from the width only, so the height is assumed to match. For example,
        // width 360 gives centre (180,180), stroke 10 and radius 175, so the stroke's outer edge
        // touches the view edge.
        int centerY = centerX;
        int strokeWidth = centerX / 18;
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setColor(Color.parseColor("#aeaeae"));
        canvas.drawCircle(centerX, centerY, centerX - strokeWidth / 2, strokePaint);

        // The bounds are built on the first draw and rebuilt when the width changes. They are
        // inset by half the stroke so the arc sits on the ring.
        if (arcBounds == null || arcBounds.right != centerX * 2 - strokeWidth / 2) {
            arcBounds = new RectF(strokeWidth / 2, strokeWidth / 2, centerX * 2 - strokeWidth / 2,
                    centerX * 2 - strokeWidth / 2);
        }

        strokePaint.setColor(getContext().getResources().getColor(R.color.os_colorPrimary));
        // The sweep is 3.6 degrees per percent: 25 sweeps 90 degrees and 100 sweeps the full
        // circle.
        canvas.drawArc(arcBounds, -90, 3.6f * percentage, false, strokePaint);

        Rect rect = new Rect();
        // The cast truncates, so 99.7 shows as 99%.
        String desc = (int) percentage + "%";
        textPaint.getTextBounds(desc, 0, desc.length(), rect);
        // rect.top is negative above the baseline, so subtracting the midpoint of top and bottom
        // centres the glyphs vertically.
        canvas.drawText(desc, centerX, centerY - (rect.top + rect.bottom) / 2, textPaint);
    }

    public final void animatePercentage(float from, long duration) {
        percentage = from;
        // The animation always ends at 100, so a from value above 100 animates downward.
        ValueAnimator animator = ValueAnimator.ofFloat(from, 100);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                percentage = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.setDuration(duration);
        animator.start();
    }

    public float getPercentage() {
        return percentage;
    }

}
