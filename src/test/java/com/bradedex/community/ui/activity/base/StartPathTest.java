/*
 * Robolectric tests of the program's start. The package's launch intent resolves to
 * StartupPageActivity, which opens the guide after StartupPagePresenter.DURATION.
 * StartupPagePresenter.nextPage picks the guide, login or main screen from a BaseUserBean. A
 * register-then-login run then reaches MainActivity. TestBackend.start runs before each test, and
 * each screen is built from the intent the previous one started.
 */
package com.bradedex.community.ui.activity.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.bradedex.community.R;
import com.bradedex.community.ScreenTestUtil;
import com.bradedex.community.TestBackend;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.BaseUserBean;
import com.bradedex.community.presenter.StartupPagePresenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

/**
 * The program's start: the launcher, the screen it leads to, and a sign-in run against the
 * backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
    }

    @Test
    public void launcherOpensTheStartupPageWhichLeadsToTheGuide() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(StartupPageActivity.class.getName(), launch.getComponent().getClassName());

        StartupPageActivity startup = Robolectric.buildActivity(StartupPageActivity.class, launch).setup().get();
        // Idles the main looper 500 ms past DURATION so the presenter's delayed jump has certainly
        // run before the started activity is read.
        ShadowLooper.idleMainLooper(StartupPagePresenter.DURATION + 500, TimeUnit.MILLISECONDS);
        assertEquals(GuidePageActivity.class.getName(),
                shadowOf(startup).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startupPicksGuideLoginOrMainFromTheStoredUser() {
        // The checks run in order on one bean. show true gives the guide. show false with no token
        // gives login. Once an access token is set with show still false, the result is main.
        BaseUserBean user = new BaseUserBean();
        user.setShow(true);
        assertEquals(GuidePageActivity.class, StartupPagePresenter.nextPage(user));
        user.setShow(false);
        assertEquals(LoginActivity.class, StartupPagePresenter.nextPage(user));
        user.setAccessToken("token");
        assertEquals(MainActivity.class, StartupPagePresenter.nextPage(user));
    }

    @Test
    public void registerThenLogInOpensTheMainScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(MyApplication.getInstance(), LoginActivity.class)).setup().get();
        // The register tip on the login screen starts RegisterActivity, which the test reads back
        // from the login activity's started queue.
        login.findViewById(R.id.un_register_tips).performClick();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        ((EditText) register.findViewById(R.id.et_phoneNumber)).setText("13800000012");
        ((CheckBox) register.findViewById(R.id.cb_protocol)).setChecked(true);
        // The phone number and the protocol box are both set before next is pressed.
        register.findViewById(R.id.bt_register_next).performClick();
        RegisterPwdActivity registerPwd = Robolectric.buildActivity(RegisterPwdActivity.class,
                shadowOf(register).getNextStartedActivity()).setup().get();
        ((EditText) registerPwd.findViewById(R.id.et_sms_code)).setText("123456");
        ((EditText) registerPwd.findViewById(R.id.et_pwd)).setText("secret1");
        // Submitting the code and password both registers and signs in. The next screen is
        // MainActivity, and the access token stored on the base user bean maps back to the new
        // phone in StubServer.
        registerPwd.findViewById(R.id.bt_register_next).performClick();
        assertEquals(MainActivity.class.getName(), ScreenTestUtil.nextStarted(registerPwd).getComponent().getClassName());
        assertEquals("13800000012", StubServer.phoneOfToken(MyApplication.getBaseUserBean().getAccessToken()));

        // A fresh LoginActivity logs in with the phone and password just registered, so this step
        // depends on the registration above having succeeded.
        login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(MyApplication.getInstance(), LoginActivity.class)).setup().get();
        ((EditText) login.findViewById(R.id.et_phoneNumber)).setText("13800000012");
        ((EditText) login.findViewById(R.id.verification_pwd)).setText("secret1");
        ((CheckBox) login.findViewById(R.id.cb_agreement)).setChecked(true);
        login.findViewById(R.id.bt_login).performClick();
        assertEquals(MainActivity.class.getName(), ScreenTestUtil.nextStarted(login).getComponent().getClassName());
        // The login screen finishes itself after starting the main screen.
        assertTrue(login.isFinishing());
    }
}
