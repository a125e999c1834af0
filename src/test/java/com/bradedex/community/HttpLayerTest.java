/*
 * Requests go through HttpMethodsV5, SuggestionsImpl or HttpJingDong, and their outcome reaches a
 * Result wrapped in a ProgressSubscriber. Result's await idles the main looper until a callback
 * has run, so each call finishes before its asserts. Some tests hand HttpResult envelopes or
 * exceptions straight to a ProgressSubscriber to see how codes and transport failures become code
 * and message strings. One test inspects the headers StubServer received.
 */
package com.bradedex.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.HttpResult;
import com.bradedex.community.bean.LoginNewBean;
import com.bradedex.community.bean.SuggestBean;
import com.bradedex.community.http.main.GlobalCallBack;
import com.bradedex.community.http.main.HttpMethodsV5;
import com.bradedex.community.http.main.OnRequestListener;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.service.impl.SuggestionsImpl;
import com.bradedex.community.ui.activity.integralNew.utils.HttpJingDong;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import stubserver.StubServer;

/** The http layer against the backend stand-in: signed form posts, envelope codes, errors. */
@RunWith(RobolectricTestRunner.class)
public class HttpLayerTest {

    /** Records what a listener was told. */
    static class Result<T> implements SubscriberOnNextListener<T> {
        T data;
        String code;
        String msg;
        /**
         * done is set on either path and is what await waits for. It is never reset, so a Result
         * is meant for a single request.
         */
        boolean done;

        @Override
        public void onNext(T t) {
            data = t;
            done = true;
        }

        @Override
        public void onError(String code, String msg) {
            this.code = code;
            this.msg = msg;
            done = true;
        }

        /**
         * Returns itself, so a call can go straight on to data or code.
         */
        Result<T> await() {
            ScreenTestUtil.idleUntil(() -> done);
            return this;
        }
    }

    @Before
    public void setUp() {
        TestBackend.start();
    }

    /**
     * Signs exactly the form map that is posted. The login outcome arrives as LoginNewBean's
     * status through onNext, not through onError.
     */
    private static Result<LoginNewBean> login(String phone, String password) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("password", password);
        map.put("loginType", "1");
        map.put("source", "App");
        Result<LoginNewBean> result = new Result<>();
        HttpMethodsV5.getInstance().getNewLoginData(new ProgressSubscriber<LoginNewBean>(result, RuntimeEnvironment.getApplication()),
                map, MyApplication.creatSign(map));
        return result.await();
    }

    @Test
    public void signInAcceptsOnlyRegisteredAccounts() {
        // registerAccount returns the token that a correct login for this account is expected to
        // hand back.
        String token = StubServer.registerAccount("13800000001", "secret1");

        LoginNewBean ok = login("13800000001", "secret1").data;
        assertEquals("0", ok.getStatus());
        assertEquals(token, ok.getAccessToken());

        // Status 0 means a match, 1 a wrong password for a registered phone, and 3 an unknown
        // phone. Both failures still arrive as data.
        assertEquals("1", login("13800000001", "wrong").data.getStatus());
        assertEquals("3", login("13900000000", "secret1").data.getStatus());
    }

    @Test
    public void aPostedSuggestionIsReadBackInTheList() {
        Map<String, String> post = new HashMap<>();
        post.put("content", "电梯异响");
        final Result<Object> saved = new Result<>();
        // SuggestionsImpl reports through OnRequestListener, so this adapter forwards its
        // callbacks into a Result in order to reuse await.
        new SuggestionsImpl(RuntimeEnvironment.getApplication()).getAddSuggestData(post, new OnRequestListener<Object>() {
            @Override
            public void onSuccess(Object o) {
                saved.onNext(o);
            }

            @Override
            public void onError(String code, String msg) {
                saved.onError(code, msg);
            }
        });
        // A null code means onError never ran, so the post succeeded before the list is requested.
        assertNull(saved.await().code);

        Map<String, String> map = new HashMap<>();
        Result<SuggestBean> list = new Result<>();
        HttpMethodsV5.getInstance().getSuggestList(new ProgressSubscriber<SuggestBean>(list, RuntimeEnvironment.getApplication()),
                map, MyApplication.creatSign(map));
        assertEquals("电梯异响", list.await().data.getList().get(0).getContent());
    }

    @Test
    public void failedEnvelopeReachesOnErrorWithItsCode() {
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", "none");
        Result<Object> pay = new Result<>();
        HttpMethodsV5.getInstance().getDoPayment(new ProgressSubscriber(pay, RuntimeEnvironment.getApplication()), map,
                MyApplication.creatSign(map));
        // The payment reply is expected to be a failed envelope. Its code 402 and its message
        // reach onError as given, and data stays null.
        pay.await();
        assertNull(pay.data);
        assertEquals("402", pay.code);
        assertEquals("未支付", pay.msg);
    }

    @Test
    public void codesAndTransportErrorsAreMappedToMessages() {
        Result<Object> r = new Result<>();
        ProgressSubscriber<Object> subscriber = new ProgressSubscriber<>(r, RuntimeEnvironment.getApplication());

        // Envelopes are handed to onNext directly, with no network call. errcode 4001 becomes the
        // string code "4001", and its raw errmsg is replaced by the fixed busy-server text.
        HttpResult<Object> busy = new HttpResult<>();
        busy.setErrcode(4001);
        busy.setErrmsg("raw");
        subscriber.onNext(busy);
        assertEquals("4001", r.code);
        assertEquals("服务器忙，请稍后重试。", r.msg);

        // A refused connection maps to code 404 with that same busy text. An unknown host maps to
        // the network-check text.
        subscriber.onError(new ConnectException("refused"));
        assertEquals("404", r.code);
        assertEquals("服务器忙，请稍后重试。", r.msg);

        subscriber.onError(new UnknownHostException("x"));
        assertEquals("请检查您的网络连接！", r.msg);
    }

    @Test
    public void expiredLoginClearsPushAliasAndOpensLogin() {
        // A bare Activity serves as the context, so the started login screen can be read from its
        // shadow. The alias is set first so that its clearing can be observed.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        JPushInterface.setAlias(activity, 1, "token");
        Result<Object> r = new Result<>();

        HttpResult<Object> expired = new HttpResult<>();
        // errcode 1000 must do three things: reach onError, clear the JPush alias, and start
        // LoginActivity from the given context.
        expired.setErrcode(1000);
        expired.setErrmsg("expired");
        new ProgressSubscriber<>(r, activity).onNext(expired);

        assertEquals("1000", r.code);
        assertNull(JPushInterface.getAlias());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("com.bradedex.community.ui.activity.base.LoginActivity", next.getComponent().getClassName());
    }

    @Test
    public void aJsonPostCarriesItsSignature() {
        final AtomicReference<Map<String, List<String>>> headers = new AtomicReference<>();
        // Captures the headers of the json post as StubServer receives them. The test waits only
        // for the headers, not for a reply.
        StubServer.route("api/jingdong/test/json", call -> {
            headers.set(call.headers);
            return null;
        });
        Map<String, String> map = new HashMap<>();
        map.put("id", "1");
        HttpJingDong.getInstance().postJson(HttpJingDong.BASE_URL + "api/jingdong/test/json", map,
                new GlobalCallBack<Object>((BaseActivity) null, Object.class, false));
        ScreenTestUtil.idleUntil(() -> headers.get() != null);
        // Both the Body_val header and the Token header must carry creatSign of the posted map.
        assertEquals(MyApplication.creatSign(map), headers.get().get("Body_val").get(0));
        assertEquals(MyApplication.creatSign(map), headers.get().get("Token").get(0));
    }
}
