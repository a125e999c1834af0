/* Stand-in for Umeng share (not served): no share clients exist here, so sharing and sign-in fail plainly. Only the members the app calls. */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface UMShareListener {
    /** Older SDKs had no onStart; their listeners leave it out. */
    default void onStart(SHARE_MEDIA media) {
    }

    void onResult(SHARE_MEDIA media);

    void onError(SHARE_MEDIA media, Throwable throwable);

    void onCancel(SHARE_MEDIA media);
}
