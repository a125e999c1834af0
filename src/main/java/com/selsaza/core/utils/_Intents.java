/*
 * Opens the dialer prefilled with a number; ACTION_DIAL needs no call permission.
 */
package com.selsaza.core.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class _Intents {

    //打开拨号界面
    public static void dialPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
