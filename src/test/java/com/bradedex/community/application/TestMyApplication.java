package com.bradedex.community.application;

import com.facebook.soloader.SoLoader;

/**
 * The app under Robolectric (robolectric.properties names it): a device gives SoLoader the app's
 * native library folder, Robolectric gives none, so SoLoader is put in its test mode first (Fresco
 * then starts as on a device, without native code).
 */
public class TestMyApplication extends MyApplication {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        // The crash reporters TripartiteConfig.init starts (Baidu mobstat) take over uncaught
        // exceptions and may end the process; in a test that is the test's failure, so the
        // handler is put back.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        super.onCreate();
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }
}
