/*
 * Clickable text span drawn in a given color without an underline, which forwards clicks to an
 * optional listener.
 */
package com.bradedex.community.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class SpannableStringTextClick extends ClickableSpan {
    /**
     * Applied straight to the paint in updateDrawState, so it must be a resolved color value, not
     * a resource id.
     */
    private int mColor;

    public SpannableStringTextClick(int color) {
        this.mColor = color;
    }

    /**
     * 文字点击
     *
     * @param textView
     */
    @Override
    public void onClick(View textView) {
        // With no listener set, the click is ignored.
        if (textClickListener != null) {
            textClickListener.textClick();
        }
    }

    /**

     * 字体样式
     *
     * @param textPaint
     */
    @Override
    public void updateDrawState(TextPaint textPaint) {
        /**设置文字的颜色*/
        textPaint.setColor(mColor);
        /**去掉下划线*/
        textPaint.setUnderlineText(false);
    }

    private TextClickListener textClickListener;

    public void setTextClickListener(TextClickListener textClickListener) {
        this.textClickListener = textClickListener;
    }

    public interface TextClickListener {
        void textClick();
    }
}
