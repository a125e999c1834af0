/*
 * Checks the app's activity-stack helpers. Plain empty activities are registered with
 * AppManager.addActivity, and isFinishing is read after each finishing call. The four nested
 * classes give the stack distinct class names, and the test pay screen is ExpensesPayActivity, the
 * one finishPay closes. tearDown finishes everything, because AppManager is used only through
 * static calls and its stack would otherwise carry into the next test.
 */
package com.bradedex.community.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The activity stack that pay results, logout and login expiry close screens through. */
@RunWith(RobolectricTestRunner.class)
public class AppManagerRulesTest {

    public static class MainActivity extends Activity { }
    public static class ExpensesPayActivity extends Activity { }
    public static class DetailActivity extends Activity { }
    public static class LoginActivity extends Activity { }

    private static Activity open(Class<? extends Activity> cls) {
        // Runs create() only, without start or resume, and then pushes the activity onto
        // AppManager's stack by hand.
        Activity activity = Robolectric.buildActivity(cls).create().get();
        AppManager.addActivity(activity);
        return activity;
    }

    @After
    public void tearDown() {
        AppManager.finishAllActivity();
    }

    @Test
    public void payResultClosesPayAndPendingScreensButKeepsMain() {
        Activity main = open(MainActivity.class);
        Activity pay = open(ExpensesPayActivity.class);
        Activity detail = open(DetailActivity.class);
        // A LoginActivity plays the result screen here. It is added last, so it is the current
        // activity.
        Activity result = open(LoginActivity.class);

        AppManager.finishPay();
        assertTrue(pay.isFinishing());
        assertFalse(detail.isFinishing());

        // finishPending closes the detail screen but keeps both the main screen and the last-added
        // one.
        AppManager.finishPending();
        assertTrue(detail.isFinishing());
        assertFalse(main.isFinishing());
        assertFalse(result.isFinishing());
        assertEquals(result, AppManager.currentActivity());
    }

    @Test
    public void closeOtherAndFinishCurrent() {
        Activity main = open(MainActivity.class);
        Activity login = open(LoginActivity.class);
        Activity detail = open(DetailActivity.class);

        // finishCurrentActivity finishes the last-added activity, which is detail here.
        AppManager.finishCurrentActivity();
        assertTrue(detail.isFinishing());

        // Activities of the given class are kept and main is finished.
        AppManager.closeOtherActivity(LoginActivity.class);
        assertTrue(main.isFinishing());
        assertFalse(login.isFinishing());
    }
}
