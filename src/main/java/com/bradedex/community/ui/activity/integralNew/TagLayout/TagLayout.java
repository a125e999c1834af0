/*
 * Lays out tag views left to right and wraps to a new line when the next one would pass the
 * available width. Lines and tags are separated by a fixed 8dp gap. onMeasure and onLayout run the
 * same wrapping walk: the first gives the size, the second places each child. They must stay in
 * step, or tags are drawn outside the measured area. addTag creates each TagView and sends its
 * clicks to the one listener set here.
 */
package com.bradedex.community.ui.activity.integralNew.TagLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 标签流式布局：标签从左到右排列，一行放不下时换行
 */
public class TagLayout extends ViewGroup {

    private TagView.OnTagClickListener mTagClickListener;
    /**
     * 8dp converted to whole pixels once. At density 2 this is 16px, at 1.5 it is 12px. It is used
     * both between tags and between lines.
     */
    private final int mSpacing;

    public TagLayout(Context context) {
        this(context, null);
    }

    public TagLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSpacing = (int) (8 * getResources().getDisplayMetrics().density);
    }

    public void setTagClickListener(TagView.OnTagClickListener listener) {
        mTagClickListener = listener;
    }

    public void addTag(final String text) {
        final TagView tag = new TagView(getContext(), text);
        tag.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTagClickListener != null) {
                    // The index is read when the click happens, not when the tag is added, so it
                    // stays correct after earlier tags are removed. The flag is always 0 here.
                    mTagClickListener.onTagClick(indexOfChild(tag), text, 0);
                }
            }
        });
        addView(tag, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void cleanTags() {
        removeAllViews();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With an UNSPECIFIED width there is no limit, so everything is measured as one line.
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int x = 0;
        int lineHeight = 0;
        int height = 0;
        int width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int cw = child.getMeasuredWidth();
            // Wraps only if the line already holds a tag, so a tag wider than the row still gets a
            // line of its own. Example: maxWidth 300, spacing 16, widths 120, 120, 100. x becomes
            // 136, then 272, and 272+100 exceeds 300, so the third tag starts a new line.
            if (bounded && x > 0 && x + cw > maxWidth) {
                height += lineHeight + mSpacing;
                x = 0;
                lineHeight = 0;
            }
            x += cw + mSpacing;
            // x includes a trailing gap after each tag, which is removed here. In the example
            // above the width settles at 256.
            width = Math.max(width, x - mSpacing);
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // Adds the last line's height, which is not added inside the loop, then the vertical
        // padding. With no visible children the height is padding only.
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        width += getPaddingLeft() + getPaddingRight();
        // resolveSize limits the wanted size to an AT_MOST bound and takes an EXACTLY size as
        // given.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            // Uses the same rule as onMeasure, but measured from the left padding against the
            // actual laid-out width.
            if (x > getPaddingLeft() && x + cw > maxRight) {
                y += lineHeight + mSpacing;
                x = getPaddingLeft();
                lineHeight = 0;
            }
            child.layout(x, y, x + cw, y + ch);
            x += cw + mSpacing;
            lineHeight = Math.max(lineHeight, ch);
        }
    }
}
