package com.pririren.component.main.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.pririren.component.main.ui.fragment.HomeFragment2;
import com.tuya.smart.sdk.bean.DeviceBean;

/** Toasts of the smart-home screens, and the opening of a device's screen. */
public class ToastUtils2 {
    public static void show(Context context, String msg) {
        if (context != null) Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String msg) {
        show(context, msg);
    }

    /** Guards a row tap against a quick second tap on the same view. */
    public static void handleViewClick(View clicked, View guard) {
        guard.setEnabled(false);
        guard.postDelayed(new Runnable() {
            @Override
            public void run() {
                guard.setEnabled(true);
            }
        }, 500);
    }

    /** Opens the control screen of a device. */
    public static void openDevicePanel(DeviceBean device, Activity activity, DeviceBean selected) {
        HomeFragment2.openDevice(activity, device);
    }
}
