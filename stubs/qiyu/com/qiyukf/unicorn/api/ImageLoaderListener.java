package com.qiyukf.unicorn.api;

import android.graphics.Bitmap;

/**
 * Stand-in (Qiyu SDK is not served): result of an image load.
 */
public interface ImageLoaderListener {
    void onLoadComplete(Bitmap bitmap);

    void onLoadFailed(Throwable e);
}
