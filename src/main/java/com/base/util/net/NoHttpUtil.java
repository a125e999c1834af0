package com.base.util.net;

import android.content.Context;

import www.jinke.com.library.utils.commont.NetWorksUtils;

public class NoHttpUtil {

    public static boolean checkNetworkAvailable(Context context) {
        return NetWorksUtils.isConnected(context);
    }
}
