/*
 * Radio button that can draw a small filled dot in the main theme colour over its content.
 * setVisiable toggles the dot and forces a redraw.
 */
package com.bradedex.community.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.bradedex.community.R;

public class CustomRadioButton extends RadioButton {

    private boolean isVisiable = false;//圆点显示隐藏标识
    private Paint mPaint = new Paint();
    private float width = 0;
    private float height = 0;


    public CustomRadioButton(Context context) {
        super(context);
        setPaint();
    }

    public CustomRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPaint();
    }

    public boolean isVisiable() {
        return isVisiable;
    }

    public void setVisiable(boolean visiable) {
        isVisiable = visiable;
        invalidate();//强制刷新当前view


    }

    private void setPaint() {
        mPaint.setColor(getResources().getColor(R.color.main_them_color));
        mPaint.setAntiAlias(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Half of each measure-spec size, divided as ints, kept to place the dot in onDraw.
        width = MeasureSpec.getSize(widthMeasureSpec) / 2;
        height = MeasureSpec.getSize(heightMeasureSpec) / 2;

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //绘制圆点
        if (isVisiable) {
            // A 30x30 pixel oval whose left edge is 33 px past half the width. With a 200 px spec
            // width it spans x 133 to 163 and y 3 to 33.
            RectF rect = new RectF(33.0f + width, 3.0f, 63.0f + width, 33.0f);
            canvas.drawOval(rect, mPaint);
            canvas.save();
        }
    }
}
