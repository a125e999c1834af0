/*
 * Starts the lock module and then drives LockLoginActivity's login button, waiting until the
 * lock_login preference turns true. The first test also checks that the module and LockConfig
 * share one SDK instance, and that login stores a lockUser record with the user's mobile number.
 * The second answers the door-config request with a success without data and collects any errors
 * RxJava would otherwise report globally. That test restores both the RxJava error handler and the
 * default route in finally, because both are global.
 */
package com.bradedex.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.bradedex.base.library.utils.SharedPreferencesUtils;
import com.bradedex.community.ScreenTestUtil;
import com.bradedex.community.TestBackend;
import com.bradedex.lock.application.LockApplication;
import com.bradedex.lock.config.LockConfig;
import com.bradedex.lock.ui.LockLoginActivity;
import com.jalnelix.sdk.TransportConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import stubserver.StubServer;

/** The lock module's sign-in screen, after the module's start (LockApplication.setUp). */
@RunWith(RobolectricTestRunner.class)
public class LockLoginActivityTest {

    private Application app;

    @Before
    public void setUp() {
        TestBackend.start();
        app = RuntimeEnvironment.getApplication();
        LockApplication.setUp(app);
    }

    @Test
    public void moduleStartSharesTheSdkAndLoginRegistersTheUser() {
        // Both static fields must point to the same SDK object set up by LockApplication.setUp.
        assertSame(LockApplication.sJalnelixApi, LockConfig.sJalnelixApi);

        LockLoginActivity activity = Robolectric.buildActivity(LockLoginActivity.class).setup().get();
        activity.findViewById(R.id.btn_login).performClick();

        // The preference is written at the end of a successful login, so polling it covers the
        // whole request chain.
        ScreenTestUtil.idleUntil(() -> SharedPreferencesUtils.init(app).getBoolean("lock_login"));
        assertEquals("13000000000", StubServer.records("lockUser").get(0).get("mobile_no").getAsString());
    }

    @Test
    public void loginTakesTheDoorConfigOfASuccessWithoutData() {
        // the door server answers the community's door config with a success that carries no data
        StubServer.route("sdkapi/v1/config/get_current_info", call -> null);
        List<Throwable> failed = new ArrayList<>();
        // Errors that RxJava cannot deliver to a subscriber go to this handler instead of the
        // default handler, so they can be counted.
        RxJavaPlugins.setErrorHandler(failed::add);
        try {
            LockLoginActivity activity = Robolectric.buildActivity(LockLoginActivity.class).setup().get();
            activity.findViewById(R.id.btn_login).performClick();

            // Waits for the login flag and then for transport setup to finish or for an error to
            // show up, whichever comes first.
            ScreenTestUtil.idleUntil(() -> SharedPreferencesUtils.init(app).getBoolean("lock_login")
                    && (!TransportConfig.initialized || !failed.isEmpty()));
            // Comparing the list's string to "[]" prints any caught errors in the failure message.
            assertEquals("[]", failed.toString());
            // Even without door-config data, a SIP config must exist after login.
            assertNotNull(TransportConfig.getInstance().getSipConfig());
        } finally {
            RxJavaPlugins.reset();
            StubServer.route("sdkapi/v1/config/get_current_info", StubServer.wrapped("dep_config", StubServer.list("lockDepConfig")));
        }
    }
}
