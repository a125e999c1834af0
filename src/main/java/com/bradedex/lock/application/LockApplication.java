/*
 * Starts the door-lock SDK when the app starts and shares the resulting API manager. setUp sets
 * connect 5, read 15 and write 15 timeouts with debug off, initialises the SDK, and stores the
 * manager both here and in LockConfig. Because it runs synchronously in onCreate, the manager is
 * ready before any activity starts.
 */
package com.bradedex.lock.application;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.Utils;
import com.jalnelix.sdk.core.JalnelixSDKManager;
import com.jalnelix.sdk.core.IJalnelixAPIManager;
import com.bradedex.lock.config.LockConfig;

public class LockApplication extends Application {
    public static IJalnelixAPIManager sJalnelixApi;
    public static Context context;
    static int read = 15;
    static int connect = 5;
    static int write = 15;
    @Override
    public void onCreate() {
        super.onCreate();
        setUp(this);
    }

    /**
     * The lock module's start. The app has one Application (MyApplication), whose start runs this.
     */
    public static void setUp(Application app) {
        Log.d("wan", "初始化了吗？");
        context=app.getApplicationContext();
        JalnelixSDKManager.setTimeout(connect, read,write);
        JalnelixSDKManager.setDebug(false);
        JalnelixSDKManager.initSDK(context);
        sJalnelixApi = JalnelixSDKManager.getJalnelixAPIManager();
        // Filling LockConfig's field here lets LockConfig's lock calls use the SDK even if its own
        // initLockSdk never ran.
        LockConfig.sJalnelixApi = sJalnelixApi;
        Utils.init(app);//一定要初始化
    }
}
