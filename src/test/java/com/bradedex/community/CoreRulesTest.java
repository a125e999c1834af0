/*
 * Each test starts TestBackend first and keeps the address it returns, which UrlConfig's fields
 * are expected to hold. The checks read static state that the application sets up when Robolectric
 * creates it, including the lock module's context and API object. None of them builds an activity.
 */
package com.bradedex.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.bradedex.base.library.config.UrlConfig;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.BaseUserBean;
import com.bradedex.community.utils.SharedPreferencesUtils;
import com.bradedex.lock.application.LockApplication;
import com.bradedex.lock.config.LockConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** Rules the app's start rests on: request signing, the stored user, URL selection. */
@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {

    private String server;

    @Before
    public void setUp() {
        server = TestBackend.start();
    }

    @Test
    public void signDependsOnContentNotOrder() {
        Map<String, String> a = new LinkedHashMap<>();
        a.put("phone", "13800000000");
        a.put("source", "App");
        Map<String, String> b = new LinkedHashMap<>();
        b.put("source", "App");
        b.put("phone", "13800000000");
        // a and b hold the same pairs in opposite insertion order, so equal signatures show
        // creatSign ignores map iteration order. Changing one value must change the sign, and an
        // empty map must still yield a non-empty sign.
        assertEquals(MyApplication.creatSign(a), MyApplication.creatSign(b));
        b.put("phone", "13800000001");
        assertNotEquals(MyApplication.creatSign(a), MyApplication.creatSign(b));
        assertFalse(MyApplication.creatSign(new HashMap<String, String>()).isEmpty());
    }

    @Test
    public void storedUserIsNeverNullAndAsksForGuideUntilSaved() {
        // With nothing saved yet, getBaseUserBean still returns an object whose show flag is true.
        BaseUserBean first = MyApplication.getBaseUserBean();
        assertTrue(first.getShow());

        first.setShow(false);
        first.setAccessToken("t1");
        SharedPreferencesUtils.saveBaseUserBean(RuntimeEnvironment.getApplication(), first);
        BaseUserBean stored = MyApplication.getBaseUserBean();
        assertFalse(stored.getShow());
        assertEquals("t1", stored.getAccessToken());

        // Clearing the saved user brings back that default, with show true again.
        SharedPreferencesUtils.clearBaseUserBean(RuntimeEnvironment.getApplication());
        assertTrue(MyApplication.getBaseUserBean().getShow());
    }

    @Test
    public void urlsPointAtTheConfiguredServerAndCodeFollowsSelection() {
        assertEquals(server, UrlConfig.getCommunityBaseUrlV5());
        assertEquals(server, UrlConfig.COMMUNITY_BASE_URL_V6);
        // getUrlConfig records the selected code, which MyApplication.getUrlCode reads back. After
        // code 1 is selected, NOTICE is expected to equal the TestBackend address.
        UrlConfig.getUrlConfig(1);
        assertEquals(1, MyApplication.getUrlCode());
        assertEquals(server, UrlConfig.NOTICE);
        UrlConfig.getUrlConfig(2);
        assertEquals(2, MyApplication.getUrlCode());
    }

    @Test
    public void appStartSetsUpTheLockModule() {
        assertSame(RuntimeEnvironment.getApplication(), LockApplication.context);
        assertNotNull(LockApplication.sJalnelixApi);
        // LockApplication and LockConfig must share the very same API instance.
        assertSame(LockApplication.sJalnelixApi, LockConfig.sJalnelixApi);
    }
}
