/*
 * Turns the first 11-digit number in a text into a blue, underlined clickable span. Tapping it
 * shows a CallPhoneDialog, and confirming opens the phone dialer with that number filled in.
 * getNumbers supplies the matches and intent2Call builds the dial intent.
 */
package com.bradedex.community.ui.activity.integralNew.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.bradedex.community.ui.toast.CallPhoneDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 设置string部分字体
 *
 */
public class SpannableStringUtil {

    /**
     * 设置电话号码超链接
     * @param context
     * @param url
     * @return
     */
    public static SpannableString zhuanHuanTelUrl(final Context context, String url) {
        SpannableString spannableString = new SpannableString(url);
        // Only list.get(0) is used below; any further numbers in the text stay plain.
        final List<String> list = getNumbers(url);
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {// 改变文字样式
                super.updateDrawState(ds);
                //设置文字颜色
                ds.setColor(Color.BLUE);
                // 显示下划线
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View view) {
                CallPhoneDialog dialog = new CallPhoneDialog(context, new CallPhoneDialog.onCallPhoneListener() {
                    @Override
                    public void onSure(String phone) {
                        // Dials list.get(0); the phone value the dialog passes in is not used.
                        intent2Call(context,list.get(0));
                    }
                },"");
                dialog.show();
                dialog.setContent("是否拨打电话？");

            }
        };
        // With no 11-digit run the text comes back with no span, so the click handler, whose
        // list.get(0) needs a match, is never attached.
        if(list.size()>0) {
            spannableString.setSpan(clickableSpan1, url.indexOf(list.get(0)), url.indexOf(list.get(0)) + list.get(0).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
    public static void intent2Call(Context context,String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        // ACTION_DIAL only opens the dialer without placing the call; NEW_TASK lets this start
        // from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static List<String> getNumbers(String content) {
        List<String> list = new ArrayList<String>();
        // Finds non-overlapping runs of 11 digits with no boundary check, so a 12-digit run such
        // as 123456789012 yields only 12345678901.
        Pattern pattern = Pattern.compile("(\\d{11})");
        Matcher matcher = pattern.matcher(content);
        while (matcher.find()) {
            list.add(matcher.group(1).toString());
        }
        return list;
    }
}
