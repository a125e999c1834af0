/*
 * Opens a WeChat mini program through the Tencent open SDK. Each method first checks that the
 * WeChat client is installed and shows a toast and returns if it is not, then builds a launch
 * request and sends it. The mini program build type depends on the app's current environment code
 * from MyApplication.getUrlCode(). The methods differ only in which app id and mini program id
 * they use.
 */
package com.bradedex.community.utils;

import android.content.Context;

import com.bradedex.community.application.MyApplication;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import www.bradedex.com.charmhome.utils.L;
import www.jinke.com.library.utils.commont.ToastUtils;

public class WXShapeUtil {

    //跳转小程序，originalId为小程序原始id
    public static void toMinApp(Context context, String originalId, String url) {
        L.ee("当前跳转：url=" + url);
        // The check runs before any SDK object is created, so nothing is sent when WeChat is
        // missing.
        if (!PlatFormUtils.checkWeixinInstalled(context)) {
            ToastUtils.showLong(context, "请先安装微信客户端!");
            return;
        }
        // The API is created with a fixed app id, while the mini program id comes from the
        // originalId parameter.
        IWXAPI api = WXAPIFactory.createWXAPI(context, "WX_APP_ID_PLACEHOLDER");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = originalId;             // 小程序原始id
        // A null or empty url leaves path unset, so the mini program opens at its default page.
        if (url != null && !url.isEmpty()) {
            req.path = url;
        }
        //小程序版本：0 正式版，2 体验版
        if (MyApplication.getUrlCode() == 2) {
            // Environment code 2 selects type 0, and codes 1 and 4 select type 2; any other code
            // leaves miniprogramType unassigned here.
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        } else if (MyApplication.getUrlCode() == 1) {
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;
        } else if (MyApplication.getUrlCode() == 4) {
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;
        }
        api.sendReq(req);
    }


    //对接小程序跳转小程序，appId为对接应用id；userName为对接小程序的原始id
    public static void toMinApp(Context context, String appId, String userName, String url) {
        if (!PlatFormUtils.checkWeixinInstalled(context)) {
            ToastUtils.showLong(context, "请先安装微信客户端!");
            return;
        }
        // Unlike the three-argument overload, the caller's appId is used, so a different
        // registered app can launch its own mini program.
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        if (url != null && !url.isEmpty()) {
            req.path = url;
        }
        //小程序版本：0 正式版，2 体验版
        if (MyApplication.getUrlCode() == 2) {
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        } else if (MyApplication.getUrlCode() == 1) {
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;
        } else if (MyApplication.getUrlCode() == 4) {
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;
        }
        api.sendReq(req);
    }

    //跳转小程序
    public static void toGoldMinApp(Context context, String url) {
        L.ee("111111111111当前跳转：url=" + url);
        L.ee("111111111111当前跳转：Code=" + MyApplication.getUrlCode());
        if (!PlatFormUtils.checkWeixinInstalled(context)) {
            ToastUtils.showLong(context, "请先安装微信客户端!");
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(context, "WX_APP_ID_PLACEHOLDER");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        // Both the app id and the mini program id are fixed here; only the path and the build type
        // vary.
        req.userName = "MINI_PROGRAM_ORIGINAL_ID_PLACEHOLDER";             // 小程序原始id
        if (url != null && !url.isEmpty()) {
            req.path = url;
        }
        //小程序版本：0 正式版，2 体验版
        if (MyApplication.getUrlCode() == 2) {
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        } else if (MyApplication.getUrlCode() == 1) {
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;
        } else if (MyApplication.getUrlCode() == 4) {
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;
        }
        api.sendReq(req);
    }
}
