package com.bradedex.community.ui.activity.base;

import android.app.Activity;
import android.content.Intent;

import com.bradedex.community.ui.activity.electric.PayBTestUtil;

import java.util.concurrent.Callable;

/**
 * Waits for the backend stand-in: its answers come back on the main looper (see PayBTestUtil).
 */
final class MainTestUtil {

    private MainTestUtil() {
    }

    static void idleUntil(Callable<Boolean> done) {
        PayBTestUtil.idleUntil(done);
    }

    /** The next activity this one starts, waiting for it. */
    static Intent nextStarted(final Activity activity) {
        return PayBTestUtil.nextStarted(activity);
    }
}
