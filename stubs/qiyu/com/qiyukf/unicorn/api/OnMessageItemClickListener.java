package com.qiyukf.unicorn.api;

import android.content.Context;

/**
 * Stand-in (Qiyu SDK is not served): link clicks in messages.
 */
public interface OnMessageItemClickListener {
    void onURLClicked(Context context, String url);
}
