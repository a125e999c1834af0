package com.velvatec.xiaodi.biz.sdk;

import android.app.Application;
import android.content.Context;

/** Start of the Xiaodi lock SDK: keeps the application and the project id the SDK was given. */
public class XiaodiSdkLibInit {
    public static Application application;
    public static String projectId;

    public static void init(Context context, String projectId) {
        if (context == null) {
            throw new IllegalArgumentException("context == null");
        }
        application = (Application) context.getApplicationContext();
        XiaodiSdkLibInit.projectId = projectId;
    }
}
