/*
 * Clears every file in the default ACache directory.
 */
package com.bradedex.community.utils;

import android.content.Context;

public class DbUtils {

    //退出登录时清除缓存数据
    public static void deleteAcache(Context context) {
        ACache.get(context).clear();
    }
}
