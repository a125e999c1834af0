/*
 * Draws a string with its characters spread evenly across a fixed width, namely the width of
 * baseTextLength sample characters measured at the view's text size. XML attributes supply the
 * text, the sample length and the style by index. init builds the paint and fixes the width once,
 * onMeasure reports that width and one font-line height, and onDraw places each character itself.
 */
package com.bradedex.community.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.bradedex.community.R;

/**
 * 文字字间隔开
 */
@SuppressLint("AppCompatCustomView")
public class AlignTextView extends TextView {
    private Paint paint;
    private String text;
    private float textSize;
    /**
     * Number of sample characters whose combined measured width becomes the drawing width.
     */
    private int baseTextLength=0;
    private String tempText="";
    private Paint.FontMetricsInt fontMetrics;
    private int maxTextViewWidth;
    private String textStyle;

    public AlignTextView(Context context) {
        this(context, null);
    }

    public AlignTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlignTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.AlignTextView);
        text = typedArray.getString(0);
        baseTextLength=typedArray.getInt(1,0);
        textStyle=typedArray.getString(2);
        init();
        typedArray.recycle();
    }

    private void init() {
        paint = new Paint();
        textSize = getTextSize();		//字体大小等于当前TextView的字体大小
        paint.setAntiAlias(true);//去锯齿
        paint.setTextSize(textSize);	//paint字体大小设置成文本字体大小
        paint.setColor(getTextColors().getDefaultColor());	//文字颜色等于textview 的默认字体颜色
        fontMetrics = paint.getFontMetricsInt();//字体的边线，包含顶线、降低线，基线等等，方便对齐
        for (int i = 0; i < baseTextLength; i++) {
            tempText+="啊";
        }
        // Measured before any bold typeface is set, so the width reflects the regular face; if
        // each sample measures 40 px, four of them give 160.
        maxTextViewWidth = (int) paint.measureText(tempText);		//记录实际的textview的宽度
        if("bold".equals(textStyle)){
            paint.setTypeface(Typeface.DEFAULT_BOLD);             //字体加粗
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //规定textview左上角绘制边界，以及绘制高度
        Rect rect = new Rect(0, 0, maxTextViewWidth, getHeight());
        //计算绘制文本高度，文字的baseLine定位在Y轴上中心位置。
        //刚好在textview现实区域的中心
        int fontTotalHeight = rect.bottom + rect.top - fontMetrics.bottom
                - fontMetrics.top;
        // Worked case: height 60, top -40 and bottom 10 give (60 - 10 + 40) / 2 = 45 as the
        // baseline.
        int y = fontTotalHeight / 2;
        char[] stringArray = text == null ? new char[0] : text.toCharArray();//获取每个字符
        //每个字之间留的距离 =（实际宽度-每个字符占用的宽度）/（总字数-1）。
        int gap =  (int) ((maxTextViewWidth - (stringArray.length * textSize))/(stringArray.length -1));
        // Example: width 160, textSize 40 and two characters give a gap of (160 - 80) / 1 = 80, so
        // the characters start at x 0 and 120.
        for (int i = 0; i < stringArray.length; i++) {
            //从第1个开始，后面的每个起始绘制的x坐标是 坐标距离+一个字的宽度+字之间的间隔
            canvas.drawText(String.valueOf(stringArray[i]), i * (textSize+gap), y, paint);
        }
        // TextView then draws its own text as usual, on top of the characters drawn above.
        super.onDraw(canvas);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = fontMetrics.bottom - fontMetrics.top;
        int width=maxTextViewWidth;
        // Both incoming specs are ignored; MeasureSpec.getSize only masks off the mode bits, so
        // plain pixel values pass through unchanged.
        setMeasuredDimension(MeasureSpec.getSize(width), MeasureSpec.getSize(height));
    }

    /**
     * Overload that stores the text for onDraw only and leaves TextView's own text untouched; the
     * width is not remeasured.
     */
    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public void setTextStyle(String textStyle) {
        this.textStyle = textStyle;
        paint.setTypeface("bold".equals(textStyle) ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        invalidate();
    }

}
