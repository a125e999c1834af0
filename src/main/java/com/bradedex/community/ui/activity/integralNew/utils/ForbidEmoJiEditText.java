/*
 * An EditText that rejects any typed or pasted text containing a character from a fixed set of
 * ranges, and caps the length at 30 characters by default or at the value given in its
 * ForbidEmojiEditText attribute.
 */
package com.bradedex.community.ui.activity.integralNew.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.bradedex.community.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ForbidEmoJiEditText extends AppCompatEditText {
    private static final int MAX_LENGTH = 30;
    private int mShowMaxLength;

    public ForbidEmoJiEditText(Context context) {
        super(context);
        mShowMaxLength = MAX_LENGTH;
        setFilters();
    }

    public ForbidEmoJiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mShowMaxLength = MAX_LENGTH;
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ForbidEmojiEditText);
            // Index 0 is the first attribute in the ForbidEmojiEditText styleable; if it is not
            // set, the default of 30 stays.
            mShowMaxLength = typedArray.getInt(0, MAX_LENGTH);
            typedArray.recycle();
        }
        setFilters();
    }

    public ForbidEmoJiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mShowMaxLength = MAX_LENGTH;
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ForbidEmojiEditText);
            mShowMaxLength = typedArray.getInt(0, MAX_LENGTH);
            typedArray.recycle();
        }
        setFilters();
    }

    public void setFilters() {
        InputFilter[] filters = new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence charSequence, int start, int end, Spanned spanned, int dstart, int dend) {
                String regexStr = "[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]";
                Pattern p = Pattern.compile(regexStr, Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
                Matcher m = p.matcher(charSequence);
                // One match drops the whole inserted chunk, not just that character; for example,
                // pasting three letters with one matching character inserts nothing.
                if (m.find()) {
                    return "";  //匹配特殊符号
                }
                return null;
            }
        }, new InputFilter.LengthFilter(mShowMaxLength)};
        // This replaces every filter already on the view, including one from an XML maxLength, so
        // the length limit set here is the only one.
        super.setFilters(filters);

    }
}
