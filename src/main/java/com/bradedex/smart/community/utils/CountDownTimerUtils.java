/*
 * Turns a "get verification code" TextView into a countdown button. On each tick the view is made
 * unclickable, given the gray background and the theme text colour, and shows the whole seconds
 * left. When the time runs out the label, white text, normal background and clickability come
 * back. The caller starts it with start().
 */
package com.bradedex.smart.community.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.bradedex.smart.community.R;

public class CountDownTimerUtils extends CountDownTimer {
    private TextView mTextView;
    Context mContext;

    public CountDownTimerUtils(Context mContext,TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
        this.mContext=mContext;
    }




    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);
        // Integer division drops the fraction, so 59,999 ms shows "59s后获取".
        String hint = millisUntilFinished / 1000 + "s后获取";
        mTextView.setText(hint);
        mTextView.setBackgroundResource(R.drawable.shape_park_associated_device_code_btn_gray);
        mTextView.setTextColor(mContext.getResources().getColor(R.color.park_associated_them));
        SpannableString spannableString = new SpannableString(mTextView.getText().toString());
        ForegroundColorSpan span = new ForegroundColorSpan(mContext.getResources().getColor(R.color.park_associated_them));
        // Colours the first two characters, e.g. "59" in "59s后获取" or "5s" in "5s后获取"; the colour
        // is the same one just set for the whole text.
        spannableString.setSpan(span, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextView.setText(spannableString);
    }

    @Override
    public void onFinish() {
        // Restores the button so the user can request a new code.
        mTextView.setText("获取验证码");
        mTextView.setTextColor(mContext.getResources().getColor(R.color.white));
        mTextView.setClickable(true);
        mTextView.setBackgroundResource(R.drawable.shape_park_associated_device_code_btn);
    }

}
