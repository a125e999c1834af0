/*
 * Mutable, chainable description of one swipe-menu button. Each setter stores its value and
 * returns this, so calls chain, and the getters return exactly what was stored for whatever code
 * draws the menu. The Context is kept only so resource-id setters can load drawables through
 * ContextCompat when they are called.
 */
package com.bradedex.community.ui.activity.integralNew.recyclerview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.ViewGroup;

/**
 * 侧滑菜单中的一项：背景、图标、文字及尺寸
 */
public class SwipeMenuItem {

    private final Context mContext;
    private Drawable background;
    private Drawable image;
    private ColorStateList titleColor;
    /**
     * Stays 0 until setTextSize is called. No unit is set here.
     */
    private int titleSize;
    private String title;
    private Typeface textTypeface;
    /**
     * 0 until set, which is not a valid style resource id.
     */
    private int textAppearance;
    /**
     * Width and height default to WRAP_CONTENT (-2). A pixel size or MATCH_PARENT may replace
     * either.
     */
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    /**
     * 0 until setWeight is called.
     */
    private int weight = 0;

    public SwipeMenuItem(Context context) {
        mContext = context;
    }

    public SwipeMenuItem setBackground(int resId) {
        // The drawable is loaded when this is called. A later theme or configuration change does
        // not reload it.
        return setBackground(ContextCompat.getDrawable(mContext, resId));
    }

    public SwipeMenuItem setBackground(Drawable background) {
        this.background = background;
        return this;
    }

    public SwipeMenuItem setImage(int resId) {
        // Loaded from the resource at call time. There is no Drawable overload for the image.
        this.image = ContextCompat.getDrawable(mContext, resId);
        return this;
    }

    public SwipeMenuItem setText(String title) {
        this.title = title;
        return this;
    }

    public SwipeMenuItem setTextColor(int color) {
        // Wraps one colour in a ColorStateList, so it applies in every state.
        this.titleColor = ColorStateList.valueOf(color);
        return this;
    }

    public SwipeMenuItem setTextSize(int size) {
        this.titleSize = size;
        return this;
    }

    public SwipeMenuItem setTextAppearance(int textAppearance) {
        this.textAppearance = textAppearance;
        return this;
    }

    public SwipeMenuItem setTextTypeface(Typeface textTypeface) {
        this.textTypeface = textTypeface;
        return this;
    }

    public SwipeMenuItem setWidth(int width) {
        this.width = width;
        return this;
    }

    public SwipeMenuItem setHeight(int height) {
        this.height = height;
        return this;
    }

    public SwipeMenuItem setWeight(int weight) {
        this.weight = weight;
        return this;
    }

    public Drawable getBackground() {
        return background;
    }

    public Drawable getImage() {
        return image;
    }

    public String getText() {
        // setText and getText work on the title field.
        return title;
    }

    public ColorStateList getTitleColor() {
        return titleColor;
    }

    public int getTextSize() {
        return titleSize;
    }

    public int getTextAppearance() {
        return textAppearance;
    }

    public Typeface getTextTypeface() {
        return textTypeface;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getWeight() {
        return weight;
    }
}
