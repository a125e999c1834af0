/*
 * Turns a TextView into a countdown button for a verification code. Each onTick makes the view
 * unclickable, shows the remaining whole seconds, optionally swaps in a grey background and
 * recolors the text. onFinish restores the label, finish color, clickability and background.
 * CountDownTimer's start() must be called to begin.
 */
package com.bradedex.community.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.bradedex.community.R;

/**
 * Description：简易的倒计时实现自定义颜色、背景等
 * <p>
 * <pre>
 *     @see{@link CountDownTimerUtils}
 * </pre>
 */
public class CountDownTimerUtils extends CountDownTimer {
    /**
     * Both colors hold color resource ids, not ARGB values, because they are passed to
     * getResources().getColor; 0 selects the built-in default.
     */
    private int finishColor = 0;
    private int startColor = 0;
    private boolean isNeedBg = true;


    private TextView mTextView;

    Context mContext;

    /**
     * @param textView           The TextView
     * @param millisInFuture     The number of millis in the future from the call to {@link #start()}
     *                           until the countdown is done and {@link #onFinish()} is called.
     * @param countDownInterval  The interval along the way to receive
     *                           {@link #onTick(long)} callbacks.
     * @param startTimeTextColor 开始执行倒计时时候的文字颜色，若设置值为0，则使用默认颜色，也可指定该颜色
     * @param finishTextColor    倒计时完毕之后，文字执行的颜色,若设置值为0，则默认白色，也可指定该颜色
     * @param isNeedBg           是否需要背景
     */
    public CountDownTimerUtils(Context context, TextView textView, long millisInFuture, long countDownInterval,
                               int startTimeTextColor, int finishTextColor, boolean isNeedBg) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
        this.mContext = context;
        this.finishColor = finishTextColor;
        this.startColor = startTimeTextColor;
        this.isNeedBg = isNeedBg;

    }

    /**
     * @param textView          The TextView
     * @param millisInFuture    The number of millis in the future from the call to {@link #start()}
     *                          until the countdown is done and {@link #onFinish()} is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public CountDownTimerUtils(Context context, TextView textView, long millisInFuture, long countDownInterval) {
        // Uses the default colors and the background swap.
        this(context, textView, millisInFuture, countDownInterval, 0, 0, true);
    }

    @Override
    public void onTick(long millisUntilFinished) {

        mTextView.setClickable(false);//设置不可点击
        // Shows whole seconds by integer division: 59500 ms left shows "59s".
        mTextView.setText(millisUntilFinished / 1000 + "s");//设置倒计时时间


        if (isNeedBg) {
            mTextView.setBackgroundResource(R.drawable.bg_garyf1_corners15);//设置按钮为灰色，这时是不能点击的
        }
        mTextView.setTextColor(mContext.getResources().getColor(startColor == 0 ? R.color.acticivty_phoneverification_color2 : startColor));

        //设置倒计时时间
        SpannableString spannableString = new SpannableString(mTextView.getText().toString());
        //将倒计时时间的前两个字符设置为指定颜色
        ForegroundColorSpan span = new ForegroundColorSpan(mContext.getResources().getColor(R.color.acticivty_phoneverification_color2));
        // The text always has at least two characters ("0s"), so the span fits. For "59s" it
        // covers the digits, and for "9s" the digit and the s. The span color is the default start
        // color even when a custom startColor is set.
        spannableString.setSpan(span, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextView.setText(spannableString);
    }


    @Override
    public void onFinish() {
        mTextView.setText("获取验证码");
        mTextView.setTextColor(mContext.getResources().getColor((finishColor == 0 ? R.color.white : finishColor)));
        mTextView.setClickable(true);//重新获得点击
        // The mipmap background is restored only when the grey one was applied during ticking.
        if (isNeedBg) {
            //还原背景
            mTextView.setBackgroundResource(R.mipmap.icon_verification_code);
        }

    }
}
