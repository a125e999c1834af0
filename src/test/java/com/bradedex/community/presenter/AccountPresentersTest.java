/*
 * Exercises the registration, password and account-cancel presenters end to end against
 * StubServer. Each test attaches an anonymous view that turns every callback into a string in
 * seen, makes a presenter call, and waits with idleUntil for seen to grow before asserting on the
 * entry at that index. A bare Activity built in setUp serves as the presenters' context, and
 * TestBackend.start forgets the records of earlier tests.
 */
package com.bradedex.community.presenter;

import static com.bradedex.community.ScreenTestUtil.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bradedex.community.ScreenTestUtil;
import com.bradedex.community.TestBackend;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.BaseUserBean;
import com.bradedex.community.bean.CaptchaRequestBean;
import com.bradedex.community.bean.LoginNewBean;
import com.bradedex.community.utils.SharedPreferencesUtils;
import com.bradedex.community.view.AccountCancelView;
import com.bradedex.community.view.RegisterPwdView;
import com.bradedex.community.view.RegisterView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/** Register, password and account presenters through HttpMethodsV5 against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountPresentersTest {

    private Activity activity;
    /**
     * Callbacks are kept in arrival order. Failures carry a failed: prefix so they stand apart
     * from success messages.
     */
    private final List<String> seen = new ArrayList<>();

    @Before
    public void setUp() {
        TestBackend.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void registrationCheckTellsRegisteredPhonesApartAndRejectsAnEmptyOne() {
        StubServer.registerAccount("13800000001", "pw");
        RegisterPresenter presenter = new RegisterPresenter(activity);
        presenter.attach(new RegisterView() {
            public void hasRegister(String status, String phone) { seen.add(phone + "=" + status); }
            public void registerFailed(String msg) { seen.add("failed:" + msg); }
        });

        // Each check waits before the next starts, so an entry's index matches the order of the
        // calls. Status 1 marks the registered phone and 0 the new one.
        presenter.checkUserReg("13800000001");
        idleUntil(() -> seen.size() == 1);
        presenter.checkUserReg("13800000002");
        idleUntil(() -> seen.size() == 2);
        presenter.checkUserReg("");
        idleUntil(() -> seen.size() == 3);
        assertEquals("13800000001=1", seen.get(0));
        assertEquals("13800000002=0", seen.get(1));
        assertEquals("failed:手机号不能为空", seen.get(2));
    }

    @Test
    public void registerWithTheSentCaptchaSignsInAndAWrongCaptchaCannotResetThePassword() {
        final LoginNewBean[] registered = new LoginNewBean[1];
        RegisterPwdPresenter presenter = new RegisterPwdPresenter(activity);
        presenter.attach(new RegisterPwdView() {
            public void registerSuccess(LoginNewBean bean) { registered[0] = bean; }
            public void resetPasswordSuccess(String msg) { seen.add(msg); }
            public void sendVerifySuccess(String msg) { seen.add(msg); }
            public void registerFailed(String msg) { seen.add("failed:" + msg); }
        });

        presenter.sendVerifyCode(new CaptchaRequestBean("13800000003", "1"));
        idleUntil(() -> !seen.isEmpty());
        assertEquals("验证码发送成功", seen.get(0));
        String captcha = StubServer.captchaOf("13800000003");

        Map<String, String> map = new HashMap<>();
        map.put("phone", "13800000003");
        map.put("password", "secret");
        map.put("captcha", captcha);
        presenter.register(map);
        idleUntil(() -> registered[0] != null);
        assertNotNull(registered[0].getAccessToken());
        assertTrue(StubServer.hasAccount("13800000003"));

        // Picks a code that cannot equal the issued one: 111111 when the issued code is 000000,
        // and 000000 otherwise.
        map.put("captcha", "000000".equals(captcha) ? "111111" : "000000");
        map.put("password", "other");
        presenter.resetPassword(map);
        idleUntil(() -> seen.size() > 1);
        assertEquals("failed:验证码错误", seen.get(1));

        // The code used to register is expected to still be accepted for the reset.
        map.put("captcha", captcha);
        presenter.resetPassword(map);
        idleUntil(() -> seen.size() > 2);
        assertEquals("修改密码成功", seen.get(2));
    }

    @Test
    public void cancellingTheSignedInAccountClosesItAndNeedsASignIn() {
        AccountCancelPresenter presenter = new AccountCancelPresenter(activity);
        presenter.attach(new AccountCancelView() {
            public void onCancelNext() { }
            public void cancelAccountSuccess(String msg) { seen.add(msg); }
            public void cancelAccountFailed(String msg) { seen.add("failed:" + msg); }
        });
        BaseUserBean user = MyApplication.getBaseUserBean();

        user.setAccessToken("not-a-token");
        SharedPreferencesUtils.saveBaseUserBean(activity, user);
        presenter.cancelAccount(1, "moved");
        idleUntil(() -> !seen.isEmpty());
        assertEquals("failed:请先登录", seen.get(0));

        ScreenTestUtil.signIn();
        presenter.cancelAccount(1, "moved");
        idleUntil(() -> seen.size() > 1);
        assertEquals("账户注销成功", seen.get(1));
        assertFalse(StubServer.hasAccount(ScreenTestUtil.PHONE));
    }
}
