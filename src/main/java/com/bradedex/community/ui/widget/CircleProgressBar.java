/*
 * Custom view that draws a grey ring, a white arc over it for the current percentage, and the
 * percentage as centred text. updatePercent stores the value and schedules a redraw. onDraw then
 * paints the ring, the arc and the text in that order, so the arc lies on top of the ring.
 */
package com.bradedex.community.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 进度条控件
 *
 * @Desc 外有一个圆环，开始也是个圆环，绘制一个白弧表示进度。文字居中呈现进度如 xx%
 */

public class CircleProgressBar extends View {

    private Paint mPaint = new Paint(); // 创建画笔
    /**
     * Created on the first onDraw and reused afterwards, so the circle keeps the size the canvas
     * had at that first draw.
     */
    private RectF mRectF; // 绘制圆弧的矩形区域
    private Paint mTextPaint = new Paint();
    private int percent = 0; // 进度百分比
    private Rect mTextBounds = new Rect(); // 测量文字绘制出来的矩形区域

    // 颜色设置
    private int circleColor = 0xffd7d7d7; // 默认的圆颜色
    private int progressColor = 0xffffffff; // 默认的进度弧的颜色
    private int textColor = 0xffffffff; // 默认的字体颜色

    public CircleProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        //初始化画笔对象
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true); // 抗锯齿

        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,  20, getResources().getDisplayMetrics()));
        mTextPaint.setAntiAlias(true); // 抗锯齿
        mTextPaint.setColor(textColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //当前绘制圆的区域
        if(mRectF == null){
            mRectF = new RectF();
            // The radius is 30% of the shorter side, centred on the canvas. A 200x100 canvas gives
            // radius 30 and the rectangle 70,20 to 130,80.
            int radius = (int) (Math.min(canvas.getWidth(), canvas.getHeight()) * 0.3); //圆半径
            mRectF.left = canvas.getWidth() / 2 - radius;
            mRectF.top = canvas.getHeight() / 2 - radius;
            mRectF.right = canvas.getWidth() / 2 + radius;
            mRectF.bottom = canvas.getHeight() / 2 + radius;
        }

        //先绘制完整的底圆，再绘制进度弧
        //画笔颜色
        mPaint.setColor(circleColor);
        mPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()));
        canvas.drawArc(mRectF, 0, 360, false, mPaint);

        mPaint.setColor(progressColor);
        mPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()));
        // Starts at 270 degrees, the top, and sweeps clockwise. Integer math turns 25 into 90
        // degrees and 33 into 118 degrees.
        canvas.drawArc(mRectF, 270, percent * 360 / 100, false, mPaint);

        // 再绘制中间的文字
        String percentText = percent + "%";
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.getTextBounds(percentText, 0, percentText.length(), mTextBounds);// 获取文字绘制出来的矩形区域
        // Adding half the text bounds height to the centre y sets the baseline so the digits sit
        // roughly centred vertically.
        canvas.drawText(percentText, getWidth() / 2, getHeight() / 2 + mTextBounds.height() / 2, mTextPaint);
    }

    public void updatePercent(int percent){
        this.percent = percent;
        // Uses postInvalidate rather than invalidate, so this may be called from a non-UI thread.
        this.postInvalidate();
    }

    /**
     * The colour is only stored here. It shows at the next redraw, for example after
     * updatePercent.
     */
    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        mTextPaint.setColor(textColor);
    }
}
