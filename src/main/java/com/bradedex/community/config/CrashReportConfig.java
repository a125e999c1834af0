/*
 * Sets Bugly's upgrade options on Beta and then initializes Bugly with the given app id and debug
 * flag.
 */
package com.bradedex.community.config;

import android.app.Application;

import com.bradedex.community.R;
import com.bradedex.community.ui.activity.base.MainActivity;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;

public class CrashReportConfig {

    public static void checkUpdate(Application application, String id, boolean isDebug){

        // Every Beta field is assigned before Bugly.init at the end; automatic checks are off, the
        // check period is 60 * 1000 ms (60 seconds) and init waits 3 * 1000 ms.
        Beta.autoInit = true;
        Beta.autoCheckUpgrade = false;
        Beta.upgradeCheckPeriod = 60 * 1000;
        Beta.initDelay = 3 * 1000;

        Beta.largeIconId = R.mipmap.app_logo;//应用logo
        Beta.smallIconId = R.mipmap.app_logo;//通知欄logo
        Beta.upgradeDialogLayoutId = R.layout.dialog_up_version;//自定義升級界面
        Beta.defaultBannerId = R.mipmap.ic_launcher;//默认Banner

        Beta.showInterruptedStrategy = true;
        // Restricts where the upgrade dialog may appear to MainActivity.
        Beta.canShowUpgradeActs.add(MainActivity.class);

        Bugly.init(application, id, isDebug);
    }

}
