package com.garleno.blelib.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.garleno.blelib.model.core.ZZWBLEManager;

/** Shows a short toast on the main thread with the context given to ZZWBLEManager.init. */
public class ToastUtils {
    public static void showToast(final String msg) {
        final Context context = ZZWBLEManager.getInstance().getContext();
        if (context == null) {
            Log.e("ToastUtils", msg);
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
