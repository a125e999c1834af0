/*
 * A RadioButton that reads custom attributes for its four compound drawables and a checked text
 * color.
 */
package com.selsaza.core.widget.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.selsaza.core.R;

/**
 * RadioButton：lib_drawableLeft/Top/Right/Bottom 设图标，lib_textColor2 为选中时的文字颜色
 */
public class _RadioButton extends RadioButton {

    public _RadioButton(Context context) {
        this(context, null);
    }

    public _RadioButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.radioButtonStyle);
    }

    public _RadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Buttons built without attributes keep plain RadioButton behavior.
        if (attrs == null) {
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable._RadioButton);
        // All four sides are set in one call, so a side without its lib_ attribute gets null,
        // replacing any drawable the style set there.
        setCompoundDrawablesWithIntrinsicBounds(
                a.getDrawable(R.styleable._RadioButton_lib_drawableLeft),
                a.getDrawable(R.styleable._RadioButton_lib_drawableTop),
                a.getDrawable(R.styleable._RadioButton_lib_drawableRight),
                a.getDrawable(R.styleable._RadioButton_lib_drawableBottom));
        if (a.hasValue(R.styleable._RadioButton_lib_textColor2)) {
            int checkedColor = a.getColor(R.styleable._RadioButton_lib_textColor2, getCurrentTextColor());
            // The first matching state wins: checked uses checkedColor, and the empty set catches
            // every other state with the color read before this call.
            setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_checked}, {}},
                    new int[]{checkedColor, getCurrentTextColor()}));
        }
        a.recycle();
    }
}
