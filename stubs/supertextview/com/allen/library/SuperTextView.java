/*
 * Lays out a left label that takes the spare width, an end-aligned right text and a right image,
 * which the setters fill.
 */
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for SuperTextView (com.github.lygttpod:SuperTextView, not served): a row with a left
 * label (attr sLeftTextString), a right text and a right image. Only the members the app calls.
 */
public class SuperTextView extends LinearLayout {

    public interface OnRightImageViewClickListener {
        void onClickListener(ImageView imageView);
    }

    private final TextView leftView;
    private final TextView rightView;
    private final ImageView rightImage;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        leftView = new TextView(context);
        rightView = new TextView(context);
        rightView.setGravity(Gravity.END);
        rightImage = new ImageView(context);
        addView(leftView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(rightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(rightImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Only these two strings are read from XML here; the library also applies attributes such
        // as text colors and icons, which this stub ignores.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, com.bradedex.community.R.styleable.SuperTextView);
            leftView.setText(a.getString(com.bradedex.community.R.styleable.SuperTextView_sLeftTextString));
            rightView.setText(a.getString(com.bradedex.community.R.styleable.SuperTextView_sRightTextString));
            a.recycle();
        }
    }

    public SuperTextView setLeftString(CharSequence text) {
        leftView.setText(text);
        return this;
    }

    public SuperTextView setRightString(CharSequence text) {
        rightView.setText(text);
        return this;
    }

    public String getRightString() {
        return rightView.getText().toString();
    }

    public SuperTextView setRightImageViewClickListener(final OnRightImageViewClickListener listener) {
        rightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickListener(rightImage);
                }
            }
        });
        return this;
    }
}
