package com.base.util;

import android.widget.Toast;

import com.bradedex.community.application.MyApplication;

public class ToastUtil {

    public static void showToast(String msg) {
        if (MyApplication.getInstance() == null || msg == null) {
            return;
        }
        Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
