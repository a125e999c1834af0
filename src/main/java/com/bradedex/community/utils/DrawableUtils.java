/*
 * Each setter loads a drawable resource, sizes it to its own minimum width and height, then places
 * it on one side of the view's text.
 */
package com.bradedex.community.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.CompoundButton;
import android.widget.TextView;

/**
 * 文字控件的图标
 */
public class DrawableUtils {

    //复选框左侧图标
    public static void setCheckBoxDrawableLeft(Context context, CompoundButton checkBox, int drawableId) {
        Drawable drawable = context.getResources().getDrawable(drawableId);
        // setCompoundDrawables draws nothing for a drawable whose bounds are empty, so the bounds
        // are set first; the other three sides are cleared to null.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        checkBox.setCompoundDrawables(drawable, null, null, null);
    }

    //文字上方图标
    public static void setDrawableTop(Context context, TextView textView, int drawableId) {
        Drawable drawable = context.getResources().getDrawable(drawableId);
        // Same sizing as the checkbox case, but the drawable goes above the text.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, drawable, null, null);
    }

    //首页主题图标：没有下载的主题时沿用内置图标，无需处理
    public static void setMainDrawable(Activity activity) {
    }
}
