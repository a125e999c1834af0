/*
 * Handles code-based login and QQ or WeChat third-party login for a VerifyCodeLoginView. Phone
 * login and code sending go through HttpMethodsV5 with signed maps, and their results are routed
 * to the view. Social login first fetches the platform profile through UMShareAPI. Then login
 * copies it into a ShareLoginBean and, when openid, unionid and token type are all present, calls
 * ShareLoginImpl.threeLogin with this presenter as listener. The shareLoginBean and threeLoginBean
 * fields carry state from that step to onSuccessListener and onErrorListener, so those callbacks
 * depend on login having run first.
 */
package com.bradedex.community.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.BaseUserBean;
import com.bradedex.community.bean.CaptchaRequestBean;
import com.bradedex.community.bean.HelloBean;
import com.bradedex.community.bean.LoginNewBean;
import com.bradedex.community.bean.LoginRequestBean;
import com.bradedex.community.bean.ShareLoginBean;
import com.bradedex.community.bean.ThreeLoginBean;
import com.bradedex.community.http.main.HttpMethodsV5;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.service.impl.ShareLoginImpl;
import com.bradedex.community.service.listener.IRequestListener;
import com.bradedex.community.ui.activity.base.ThreeLoginBindActivity;
import com.bradedex.community.ui.activity.base.login.LoginUtils;
import com.bradedex.community.utils.SharedPreferencesUtils;
import com.bradedex.community.view.VerifyCodeLoginView;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import www.jinke.com.library.utils.commont.LogUtils;
import www.jinke.com.library.utils.commont.StringUtils;
import www.jinke.com.library.utils.commont.ToastUtils;

public class VerifyCodeLoginPresenter extends BasePresenter<VerifyCodeLoginView> implements
        UMAuthListener,
        IRequestListener<HelloBean> {

    private Context mContext;
    /**
     * Sends the third-party login request; its outcome comes back through this presenter's
     * IRequestListener methods.
     */
    private ShareLoginImpl shareLogin;
    /**
     * Rebuilt on every login call and passed to the view on success together with the server's
     * HelloBean.
     */
    private ShareLoginBean shareLoginBean;
    /**
     * Created only when all three identifiers were found, which is what onErrorListener checks
     * before opening the bind screen.
     */
    private ThreeLoginBean threeLoginBean;

    public VerifyCodeLoginPresenter(Context context) {
        mContext = context;
        shareLogin = new ShareLoginImpl();


    }
    /**
     * 注册登录   已注册账户登录
     *
     * @param loginBean
     */
    public void verifyLogin(final LoginRequestBean loginBean) {
        SubscriberOnNextListener subscribeNextListener = new SubscriberOnNextListener<LoginNewBean>() {
            @Override
            public void onNext(LoginNewBean loginNewBean) {
                // The status picks one of three branches. Success goes to the view. A status that
                // needs a password change shows the too-many-errors dialog and closes the progress
                // dialog. Any other status becomes a message shown both in the view and as a
                // toast.
                if (LoginUtils.checkLoginSuccess(loginNewBean.getStatus())) {
                    if (mView != null) {
                        mView.verifyLoginSuccess(loginNewBean);
                    }
                } else if (LoginUtils.checkNeedModifyPwd(loginNewBean.getStatus())) {
                    //显示密码错误次数过多对话框
                    LoginUtils.showPasswordErrorsDialog(mContext);
                    if (mView != null) {
                        mView.dismissDialog();
                    }
                } else {
                    if (mView != null) {
                        String statusMsg = LoginUtils.getStatusMsg(loginNewBean.getStatus());
                        mView.verifyFailed(statusMsg);
                        ToastUtils.showLong(mContext, statusMsg);
                    }
                }
            }

            @Override
            public void onError(String Code, String msg) {
                if (mView != null) {
                    mView.verifyFailed(msg);
                    ToastUtils.showLong(mContext, msg);
                }
            }
        };

        // LoginUtils builds the request map from the bean, and the signature is computed over that
        // same map.
        Map<String, String> map = LoginUtils.getLoginMap(loginBean);
        HttpMethodsV5.getInstance().getNewLoginData(
                new ProgressSubscriber<>(subscribeNextListener, mContext),
                map, MyApplication.creatSign(map));
    }

    /**
     * 发送验证码
     */

    public void sendVerifyCode(CaptchaRequestBean captchaRequestBean) {
        SubscriberOnNextListener subscribeNextListener = new SubscriberOnNextListener<Object>() {

            @Override
            public void onNext(Object object) {
                if (mView != null) {
                    mView.sendVerifySuccess("验证码发送成功");
                }
            }

            @Override
            public void onError(String code, String msg) {
                if (mView != null) {
                    // Unlike a failed login, a failed send reports to the view without a toast.
                    mView.verifyFailed(msg);
                }
            }
        };

        Map<String, String> map = new HashMap<>();
        map.put("phone", captchaRequestBean.getPhone());
        map.put("type", captchaRequestBean.getType());
        HttpMethodsV5.getInstance().sendVerifyCode(
                new ProgressSubscriber<>(subscribeNextListener, mContext),
                map, MyApplication.creatSign(map));
    }


    public void shareLogin(Activity activity, final UMShareAPI mShareAPI, final SHARE_MEDIA share_media) {

        // Only QQ and WEIXIN are handled, and any other platform returns with no request and no
        // feedback. QQ uses this presenter as its UMAuthListener. WeChat uses an inline listener
        // that differs only in its failure toast text, and both paths end in login.
        switch (share_media){
            case QQ:
                mShareAPI.getPlatformInfo(activity, share_media, VerifyCodeLoginPresenter.this);
                break;
            case WEIXIN:
                mShareAPI.getPlatformInfo(activity, share_media, new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA media) {

                    }

                    @Override
                    public void onComplete(SHARE_MEDIA media, int i, Map<String, String> map) {
                        login(share_media,map);
                    }

                    @Override
                    public void onError(SHARE_MEDIA media, int i, Throwable throwable) {
                        ToastUtils.showShort(mContext, "登录失败！");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA media, int i) {

                    }
                });
                break;
        }

    }

    /**
     * 获取分享信息后进行登录请求
     * @param share_media
     * @param map
     */
    private void login(SHARE_MEDIA share_media ,Map<String,String> map){
        shareLoginBean = new ShareLoginBean();
        BaseUserBean userBean = MyApplication.getBaseUserBean();

        // Every pass writes the same fields from fixed keys, so the result does not depend on
        // iteration order. With an empty map the loop never runs, nothing is copied and the user
        // bean is not saved.
        Iterator<String> iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            LogUtils.e("xxxxxx key = " + key);
            // QQ supplies the union id under "uid" and the gender as the text 男, which maps to
            // "1"; any other gender value maps to "2". WeChat values are passed through unchanged,
            // and the token type tells the server which platform issued the ids.
            if(share_media.equals(SHARE_MEDIA.QQ)){
                shareLoginBean.setUnionid(map.get("uid"));
                shareLoginBean.setGender(map.get("gender").equals("男") ? "1" : "2");
                shareLoginBean.setTokenType("qq");
            }else{
                shareLoginBean.setUnionid(map.get("unionid"));
                shareLoginBean.setGender(map.get("gender"));
                shareLoginBean.setTokenType("wechat");
            }
            shareLoginBean.setAccess_token(map.get("access_token"));
            shareLoginBean.setCity(map.get("city"));
            shareLoginBean.setCountry(map.get("country"));
            shareLoginBean.setExpires_in(map.get("expires_in"));
            shareLoginBean.setProfile_image_url(map.get("profile_image_url"));
            shareLoginBean.setProvince(map.get("province"));
            shareLoginBean.setRefresh_token(map.get("refresh_token"));
            shareLoginBean.setScreen_name(map.get("screen_name"));
            shareLoginBean.setOpenid(map.get("openid"));

            // The openid is also stored on the shared user bean and persisted through
            // SharedPreferencesUtils.
            userBean.setOpenid(map.get("openid"));
            SharedPreferencesUtils.saveBaseUserBean(mContext,userBean);
        }

        // map1 always holds source, plus token (the openid), exToken (the unionid) and tokenType.
        // The same values fill threeLoginBean so they can be handed to the bind screen if the
        // server answers 3405.
        final Map<String, String> map1 = new HashMap<>();
        map1.put("source", "App");
        if (!StringUtils.isEmpty(shareLoginBean.getOpenid()) && !StringUtils.isEmpty(shareLoginBean.getUnionid()) && !StringUtils.isEmpty(shareLoginBean.getTokenType())) {
            threeLoginBean = new ThreeLoginBean();
            if (!StringUtils.isEmpty(shareLoginBean.getOpenid())) {
                map1.put("token", shareLoginBean.getOpenid());
                threeLoginBean.setToken(shareLoginBean.getOpenid());
            }
            if (!StringUtils.isEmpty(shareLoginBean.getUnionid())) {
                map1.put("exToken", shareLoginBean.getUnionid());
                threeLoginBean.setExToken(shareLoginBean.getUnionid());
            }
            if (!StringUtils.isEmpty(shareLoginBean.getTokenType())) {
                map1.put("tokenType", shareLoginBean.getTokenType());
                threeLoginBean.setTokenType(shareLoginBean.getTokenType());
            }
            // The progress dialog is shown after the request is started, and the result arrives
            // later in onSuccessListener or onErrorListener.
            shareLogin.threeLogin(mContext, map1, VerifyCodeLoginPresenter.this);
            if (mView != null) {
                mView.showDialog();
            }
        } else {
            ToastUtils.showShort(mContext, "获取授权信息失败！");

        }
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        //请求授权开始
    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, final Map<String, String> map) {
        login(share_media,map);
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        // The throwable's message is appended to the toast, so a failure with no message shows the
        // text "null".
        ToastUtils.showShort(mContext, "get fail" + throwable.getMessage());
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
    }

    @Override
    public void onSuccessListener(HelloBean bean) {
        if (mView != null) {
            mView.shareLoginSuccess(bean, shareLoginBean);
        }
    }

    @Override
    public void onErrorListener(String errorCode, String error) {

        // Error code 3405 opens ThreeLoginBindActivity with the saved threeLoginBean as an extra.
        // verifyFailed is still called afterwards for every error, 3405 included.
        if ("3405".equals(errorCode)) {

            if (threeLoginBean != null) {
                Intent intent = new Intent(mContext, ThreeLoginBindActivity.class);
                intent.putExtra("threeLoginBean", threeLoginBean);
                mContext.startActivity(intent);
            }
        }

        if (mView != null) {
            mView.verifyFailed(error);
        }

    }
}
