/*
 * Starts the app's third-party SDKs from one static call given the Application: analytics and
 * crash capture, image loading, sharing, video playback, push, statistics, the lock and calling
 * modules, install attribution and customer-service chat. Most start in every process, while
 * OpenInstall and Unicorn start only after a main-process check, each using a different check.
 * ysfOptions builds the chat options, routes links tapped in chat messages to app screens, and
 * stores the result in QiYuCache next to the context set just before Unicorn.init.
 */
package com.bradedex.community.config;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.Utils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.fm.openinstall.OpenInstall;
import com.hikvision.open.hikvideoplayer.HikVideoPlayerFactory;
import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.ui.activity.base.MainActivity;
import com.bradedex.community.ui.activity.broken.PropertyNewsActivity;
import com.bradedex.community.ui.activity.newreport.ColumnValue;
import com.bradedex.community.ui.activity.newreport.ReportSetupActivity;
import com.bradedex.community.ui.activity.payment.PropertyPaymentActivity;
import com.bradedex.community.ui.activity.web.WebActivity;
import com.bradedex.community.utils.AndroidUtils;
import com.bradedex.community.utils.GlideQiYuImageLoader;
import com.bradedex.community.utils.QiYuCache;
import com.bradedex.lock.application.LockApplication;
import com.taldera.calling.TalkHelper;
import com.qiyukf.unicorn.api.OnBotEventListener;
import com.qiyukf.unicorn.api.OnMessageItemClickListener;
import com.qiyukf.unicorn.api.StatusBarNotificationConfig;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.tencent.stat.StatConfig;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.garleno.phonesdk.ZZWSDK;

import java.util.List;

import www.jinke.com.library.constant.TencentConfig;

public class TripartiteConfig {


    /**
     * Each call runs every step again, since nothing records that init has already happened.
     */
    public static void init(Application application){
        MobclickAgent.setDebugMode(false);
        //崩溃捕捉
        MobclickAgent.setCatchUncaughtExceptions(true);
        Fresco.initialize(application);
        UMShareAPI.get(application);
        HikVideoPlayerFactory.initLib(null, true);

        AppConfig.initPlatFormConfig();//配置友盟分享内容
        TencentConfig.initTencent(application, "YOUR_TENCENT_APP_KEY", "官网");

        // Passes true as isDebug, so Bugly starts in debug mode with the upgrade settings from
        // CrashReportConfig.
        CrashReportConfig.checkUpdate(application, "YOUR_BUGLY_APP_ID", true);//检查更新

        JPushInterface.setDebugMode(true);
        JPushInterface.init(application);
        Utils.init(application);

        StatConfig.setDebugEnable( false );
        StatService.registerActivityLifecycleCallbacks(application);
        StatService.startNewSession(application);

        com.baidu.mobstat.StatService.setDebugOn( false);
        com.baidu.mobstat.StatService.start(application);
        com.baidu.mobstat.StatService.setOn(application, 1);//设置是否收集错误日志

        Utils.init(application);

        // The lock module's own start sets the SDK's timeouts, starts it and fills LockConfig and
        // LockApplication, once.
        LockApplication.setUp(application);


        ZZWSDK.init(application);
        TalkHelper.init(application, false);


        //仅需要在"主进程"初始化SDK
        if (isMainProcess(application)) {
            //OpenInstall初始化
            OpenInstall.init(application);

            //OpenInstall注册统计
            OpenInstall.reportRegister();
        }

        // Set in every process, before the main-process check that guards Unicorn.init.
        QiYuCache.context = application;

        // Uses AndroidUtils.inMainProcess, not the local isMainProcess used for OpenInstall;
        // building the options here also stores them in QiYuCache.
        if(AndroidUtils.inMainProcess(application)) {//在主进程初始化
            Unicorn.init(application, "YOUR_QIYU_APP_KEY", ysfOptions(application), new GlideQiYuImageLoader(application));
        }

    }


    /**
     * 是否是主进程
     * @param application
     * @return
     */
    private static boolean isMainProcess(Application application) {
        // Finds this process by pid among running app processes and compares its name with the
        // package name, the default main-process name; a process named package:remote gives false.
        ActivityManager am = ((ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = application.getApplicationInfo().packageName;
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid) {
                return mainProcessName.equals(info.processName);
            }
        }
        // When no running entry matches this pid, the process counts as not main and OpenInstall
        // is skipped.
        return false;
    }


    /**
     * Builds the Unicorn options: a notification opening MainActivity, a bot link handler, a
     * message link router and a centered title with a fixed avatar; the same object is saved to
     * QiYuCache.ysfOptions and returned.
     */
    private static YSFOptions ysfOptions(Context mContext) {
        YSFOptions options = new YSFOptions();
        options.statusBarNotificationConfig = new StatusBarNotificationConfig();
        options.statusBarNotificationConfig.notificationSmallIconId = R.mipmap.app_logo;//通知栏小图标
        options.statusBarNotificationConfig.notificationEntrance = MainActivity.class;
        options.onBotEventListener = new OnBotEventListener() {
            @Override
            public boolean onUrlClick(Context context, String url) {
                // A bot URL is handed to the system through ACTION_VIEW, so whichever installed
                // app handles its scheme opens it.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context.startActivity(intent);
                return true;
            }
        };
        options.onMessageItemClickListener = new OnMessageItemClickListener() {
            @Override
            public void onURLClicked(Context context, String url) {
                // Tests run in order and the first match wins: report.com, then pay_or_query.com,
                // then a tel: prefix, then any URL containing http; an https URL whose text holds
                // report.com takes the report branch. A URL matching none does nothing.
                if (url.contains("report.com")) {

                    // Opens ReportSetupActivity when the flag read through ColumnValue is true,
                    // else PropertyNewsActivity; the flag is read with the application instance,
                    // not the click context.
                    if (new ColumnValue(MyApplication.getInstance()).getIsNewReport()){
                        context.startActivity(new Intent(context, ReportSetupActivity.class));
                    }else {
                        context.startActivity(new Intent(context, PropertyNewsActivity.class));
                    }
                } else if (url.contains("pay_or_query.com")) {
                    context.startActivity(new Intent(context, PropertyPaymentActivity.class));
                } else if (url.startsWith("tel:")) {
                    // The whole tel: string, prefix included, goes to AndroidUtils.callPhone.
                    AndroidUtils.callPhone(context, url);
                } else if (url.contains("http")||url.contains("https")){
                    Intent intent = new Intent(context, WebActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("title","");
                    context.startActivity(intent);
                }
            }
        };
        //头像
        UICustomization uiCustomization = new UICustomization();
        uiCustomization.titleCenter = true;
        // The left avatar is an android.resource URI formed from this package name and a fixed
        // numeric resource id.
        uiCustomization.leftAvatar = "android.resource://" + mContext.getPackageName() + "/2130903149";
        options.uiCustomization = uiCustomization;
        QiYuCache.ysfOptions = options;
        return options;
    }


}
