/*
 * Task that initialises OssServiceManager with the SDK context; OssTokenSubscriber runs it on a
 * new thread.
 */
package com.jalnelix.sdk.core;

class OssTokenRunnable implements Runnable {
    final OssTokenSubscriber outer;

    OssTokenRunnable(OssTokenSubscriber subscriber) {
        this.outer = subscriber;
    }

    @Override
    public void run() {
        OssServiceManager.init(JalnelixSDKManager.getContext());
    }
}
