/*
 * Wechat callback activity whose onCreate goes through ScreenAspect's around advice. onCreate
 * builds a join point and a closure and hands them to ScreenAspect.around. When that advice
 * proceeds, the closure calls onCreate_aroundBody0, which runs the WXCallbackActivity setup
 * through super$onCreate and then logs. The static part is built in the static initializer, so it
 * exists before any onCreate call.
 */
package com.bradedex.community.wxapi;

import android.os.Bundle;
import android.util.Log;

import cn.leo.magic.screen.ScreenAspect;

import com.umeng.weixin.callback.WXCallbackActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class WXEntryActivity extends WXCallbackActivity {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("WXEntryActivity.java", WXEntryActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.bradedex.community.wxapi.WXEntryActivity", "android.os.Bundle",
                        "savedInstanceState", "", "void"), 12);
    }

    // Original onCreate body, invoked through ScreenAspect's around advice
    static final void onCreate_aroundBody0(WXEntryActivity activity, Bundle savedInstanceState, JoinPoint point) {
        activity.super$onCreate(savedInstanceState);
        Log.i("32s", "回调了");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // The state order {activity, bundle, join point} must match the casts in
            // WXEntryActivity$AjcClosure1.run, or the closure fails with a ClassCastException.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
            ScreenAspect aspect = ScreenAspect.aspectOf();
            Object[] args = {this, savedInstanceState, point};
            aspect.around(new WXEntryActivity$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The generic throws clause lets any Throwable from the advice, checked or not, leave onCreate
     * unchanged even though onCreate declares none.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
