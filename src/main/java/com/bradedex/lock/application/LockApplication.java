package com.bradedex.lock.application;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.Utils;
import com.jalnelix.sdk.core.JalnelixSDKManager;
import com.jalnelix.sdk.core.IJalnelixAPIManager;

public class LockApplication extends Application {
    public static IJalnelixAPIManager sJalnelixApi;
    public static Context context;
    int read = 15;
    int connect = 5;
    int write = 15;
    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("wan", "初始化了吗？");
        context=getApplicationContext();
        // Timeouts go in connect, read, write order, so connect gets 5 while read and write get
        // 15. They are set before initSDK is called.
        JalnelixSDKManager.setTimeout(connect, read,write);
        JalnelixSDKManager.setDebug(false);
        JalnelixSDKManager.initSDK(context);
        sJalnelixApi = JalnelixSDKManager.getJalnelixAPIManager();
        Utils.init(this);//一定要初始化
    }
}
