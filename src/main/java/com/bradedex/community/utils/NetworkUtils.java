/*
 * Returns whatever NetWorksUtils.isConnected reports for the given context.
 */
package com.bradedex.community.utils;

import android.content.Context;

import www.jinke.com.library.utils.commont.NetWorksUtils;

public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        return NetWorksUtils.isConnected(context);
    }
}
