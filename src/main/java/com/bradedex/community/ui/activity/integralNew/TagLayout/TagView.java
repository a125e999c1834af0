/*
 * Draws one tag as a text view with fixed 13sp dark text, centred, on a light grey background with
 * rounded corners. Padding and corner radius are computed in pixels from the screen density.
 * TagLayout builds one per tag and attaches the click handling.
 */
package com.bradedex.community.ui.activity.integralNew.TagLayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 一个标签：圆角背景的文字，点击回调 {@link OnTagClickListener}
 */
public class TagView extends TextView {

    /**
     * TagLayout reports the tag's current child index, its text, and a flag of 0.
     */
    public interface OnTagClickListener {
        /**
         * @param position 标签序号
         * @param text     标签文字
         * @param flag     标签的标记（由 TagLayout 设定，默认 0）
         */
        void onTagClick(int position, String text, int flag);
    }

    public TagView(Context context, final String text) {
        super(context);
        setText(text);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        setTextColor(Color.parseColor("#333333"));
        float density = getResources().getDisplayMetrics().density;
        // 12dp horizontal and 5dp vertical padding, cut down to whole pixels. At density 1.5 this
        // gives 18px and 7px (7.5 cut to 7).
        int h = (int) (12 * density);
        int v = (int) (5 * density);
        setPadding(h, v, h, v);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#F2F2F2"));
        // A 14dp radius. With a tag about 28dp tall, the ends look round.
        bg.setCornerRadius(14 * density);
        setBackground(bg);
    }
}
