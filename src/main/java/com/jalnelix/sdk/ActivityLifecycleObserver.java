/*
 * Counts started activities to tell whether the app is in the foreground, and drives the phone
 * service timer from that count. Each start increments the count and asks for the timer to run. A
 * stop that brings the count to zero asks for it to stop, which is skipped while a call is in
 * progress.
 */
package com.jalnelix.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.jalnelix.sdk.core.JalnelixSDKManager;

public class ActivityLifecycleObserver implements Application.ActivityLifecycleCallbacks {

    private int activeCount;

    public boolean isForeground() {
        return activeCount > 0;
    }

    /**
     * Does nothing unless the service is ready and auto run loop is enabled, so lifecycle events
     * before setup are ignored.
     */
    private void updateTimerState(boolean foreground) {
        if (JalneLixPhoneService.isReady() && JalnelixSDKManager.isAutoRunLoop()) {
            if (foreground) {
                JalneLixPhoneService.instance().startTimer();
            } else {
                Log.d("JalneLix", "running background");
                if (!JalneLixPhoneService.instance().InCalling()) {
                    JalneLixPhoneService.instance().stopTimer();
                } else {
                    Log.e("JalneLix", "running background inCalling");
                }
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        activeCount++;
        updateTimerState(true);
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        activeCount--;

        // Clamps at zero so that a stop with no counted start cannot leave the count negative,
        // which would make the next start still report background.
        if (activeCount < 0) {
            activeCount = 0;
        }

        if (activeCount == 0) {
            updateTimerState(false);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
