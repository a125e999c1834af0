/*
 * Checks LoginUtils without starting any screen. It maps login status codes to success, to a
 * required password change and to messages, with an unknown code falling back to a general failure
 * message. It also checks that the request map carries only the secret that was filled in, for a
 * password login and then for an SMS-code login.
 */
package com.bradedex.community.ui.activity.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bradedex.community.bean.LoginRequestBean;
import com.bradedex.community.ui.activity.base.login.LoginUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * The login status codes and the request map that the login screens rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginUtilsTest {

    @Test
    public void statusCodes() {
        // "0" means success and "2" means the password must be changed. An unmapped code such as
        // "9" gets the general "登录失败" message.
        assertTrue(LoginUtils.checkLoginSuccess("0"));
        assertFalse(LoginUtils.checkLoginSuccess("1"));
        assertTrue(LoginUtils.checkNeedModifyPwd("2"));
        assertEquals("账号或密码错误", LoginUtils.getStatusMsg("1"));
        assertEquals("该手机号未注册", LoginUtils.getStatusMsg("3"));
        assertEquals("登录失败", LoginUtils.getStatusMsg("9"));
    }

    @Test
    public void loginMapSendsOnlyTheFilledSecret() {
        LoginRequestBean bean = new LoginRequestBean();
        bean.setPhone("13800000000");
        bean.setPassword("secret1");
        bean.setLoginType("password");
        // After only a password is set, the map must carry the password and no captcha key value.
        Map<String, String> map = LoginUtils.getLoginMap(bean);
        assertEquals("secret1", map.get("password"));
        assertNull(map.get("captcha"));
        assertEquals("password", map.get("loginType"));

        // The same bean is reused, so the password is cleared explicitly before switching to the
        // SMS-code login.
        bean.setPassword(null);
        bean.setCaptcha("123456");
        bean.setLoginType("smsCode");
        map = LoginUtils.getLoginMap(bean);
        assertEquals("123456", map.get("captcha"));
        assertNull(map.get("password"));
    }
}
