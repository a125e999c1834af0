/*
 * Shared static slots for a context and YSFOptions; both stay null until assigned.
 */
package com.bradedex.community.utils;

import android.content.Context;

import com.qiyukf.unicorn.api.YSFOptions;

public class QiYuCache {
    public static Context context;

    public static YSFOptions ysfOptions;
}
