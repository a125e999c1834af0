package com.qiyukf.unicorn.api;

import android.content.Context;

/**
 * Stand-in (Qiyu SDK is not served): link clicks in bot messages.
 */
public abstract class OnBotEventListener {
    public boolean onUrlClick(Context context, String url) {
        return false;
    }
}
