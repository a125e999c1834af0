/*
 * Shows msg as a short-duration Toast built from the given context.
 */
package com.taldera.calling;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
