/*
 * Subclass of CountDownTimerUtils that forwards all seven constructor arguments unchanged and adds
 * no members of its own.
 */
package com.bradedex.community.utils;

import android.content.Context;
import android.widget.TextView;

/**
 * 修改手机号页的验证码倒计时，与 CountDownTimerUtils 相同
 */
public class ModifyPhoneCountDownTimerUtils extends CountDownTimerUtils {

    public ModifyPhoneCountDownTimerUtils(Context context, TextView textView, long millisInFuture, long countDownInterval,
                                          int startTimeTextColor, int finishTextColor, boolean isNeedBg) {
        super(context, textView, millisInFuture, countDownInterval, startTimeTextColor, finishTextColor, isNeedBg);
    }
}
