/*
 * Draws one dot per page, centred in a row: the dot at index current is opaque white and the rest
 * are half-transparent. setCount and setCurrent store a value and request a redraw.
 */
package com.bradedex.community.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Row of dots under a picture gallery; the dot of the current page is filled.
 */
public class Pointer extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int current;

    public Pointer(Context context) {
        super(context);
    }

    public Pointer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Pointer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCount(int count) {
        this.count = count;
        invalidate();
    }

    public void setCurrent(int current) {
        this.current = current;
        invalidate();
    }

    public int getCurrent() {
        return current;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A single page or none needs no indicator, so nothing is drawn.
        if (count <= 1) return;
        // The radius is a quarter of the view height and centres sit 4r apart, giving 2r-wide dots
        // with 2r gaps. For width 200, height 20 and count 3: r is 5, step is 20, start is (200 −
        // 40) / 2 = 80, and centres fall at 80, 100 and 120.
        float r = getHeight() / 4f;
        float step = r * 4;
        float start = (getWidth() - step * (count - 1)) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? 0xFFFFFFFF : 0x80FFFFFF);
            canvas.drawCircle(start + i * step, getHeight() / 2f, r, paint);
        }
    }
}
