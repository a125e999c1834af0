/*
 * Static helpers for the login flow with no state of their own. They map the server's login status
 * string to outcomes and messages, and build the login request map. They also offer a password
 * change when there have been too many wrong attempts. The last one stores the signed-in user and
 * opens MainActivity.
 */
package com.bradedex.community.ui.activity.base.login;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.BaseUserBean;
import com.bradedex.community.bean.LoginNewBean;
import com.bradedex.community.bean.LoginRequestBean;
import com.bradedex.community.ui.activity.base.ForgetPasswordActivity;
import com.bradedex.community.ui.activity.base.MainActivity;
import com.bradedex.community.utils.SharedPreferencesUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录结果处理：登录状态码、请求参数和登录成功后的用户信息保存
 */
public class LoginUtils {
    /** 登录成功 */
    public static final String STATUS_SUCCESS = "0";
    /** 密码错误 */
    public static final String STATUS_PWD_ERROR = "1";
    /** 密码错误次数过多，需要修改密码 */
    public static final String STATUS_NEED_MODIFY_PWD = "2";
    /** 账号未注册 */
    public static final String STATUS_UNREGISTERED = "3";
    /** 账号已被禁用 */
    public static final String STATUS_DISABLED = "4";

    /**
     * Calling equals on the constant makes a null status return false instead of throwing.
     */
    public static boolean checkLoginSuccess(String status) {
        return STATUS_SUCCESS.equals(status);
    }

    public static boolean checkNeedModifyPwd(String status) {
        return STATUS_NEED_MODIFY_PWD.equals(status);
    }

    /**
     * Success, a null status and any unlisted status all get the generic "登录失败"; for example "4"
     * gives the disabled message and "9" the generic one.
     */
    public static String getStatusMsg(String status) {
        if (STATUS_PWD_ERROR.equals(status)) {
            return "账号或密码错误";
        } else if (STATUS_UNREGISTERED.equals(status)) {
            return "该手机号未注册";
        } else if (STATUS_DISABLED.equals(status)) {
            return "该账号已被禁用";
        } else if (STATUS_NEED_MODIFY_PWD.equals(status)) {
            return "密码错误次数过多，请修改密码";
        }
        return "登录失败";
    }

    /**
     * 登录请求参数：手机号、登录方式，以及验证码或密码中填写的一项
     */
    public static Map<String, String> getLoginMap(LoginRequestBean loginBean) {
        // Phone and loginType are always put, even when null. Captcha and password are each added
        // only when non-empty, so both go if both are filled.
        Map<String, String> map = new HashMap<>();
        map.put("phone", loginBean.getPhone());
        map.put("loginType", loginBean.getLoginType());
        if (!TextUtils.isEmpty(loginBean.getCaptcha())) {
            map.put("captcha", loginBean.getCaptcha());
        }
        if (!TextUtils.isEmpty(loginBean.getPassword())) {
            map.put("password", loginBean.getPassword());
        }
        // "source" is always the fixed value "App".
        map.put("source", "App");
        return map;
    }

    public static void showPasswordErrorsDialog(final Context context) {
        new AlertDialog.Builder(context)
                .setMessage("密码错误次数过多，请修改密码后再登录")
                .setNegativeButton("取消", null)
                .setPositiveButton("修改密码", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Opens ForgetPasswordActivity with the extra "type" set to "2".
                        context.startActivity(new Intent(context, ForgetPasswordActivity.class).putExtra("type", "2"));
                    }
                })
                .show();
    }

    /**
     * 保存登录用户并进入主页
     */
    public static void loginSuccessData(Context context, LoginNewBean loginNewBean, String phone) {
        BaseUserBean baseUserBean = MyApplication.getBaseUserBean();
        baseUserBean.setPlatformName("login");
        baseUserBean.setPhone(phone);
        // Only the exact strings "1" or "true" count as a house; "TRUE", "0", null or anything
        // else gives false.
        baseUserBean.setHouse("1".equals(loginNewBean.getIsHouse()) || "true".equals(loginNewBean.getIsHouse()));
        baseUserBean.setShow(false);
        baseUserBean.setAccessToken(loginNewBean.getAccessToken());
        // Each login clears the previously selected community id.
        SharedPreferencesUtils.clearCommunityId(context);
        // The push alias is set to the access token with sequence 1 before the user is saved.
        JPushInterface.setAlias(context, 1, loginNewBean.getAccessToken());
        SharedPreferencesUtils.saveBaseUserBean(context, baseUserBean);
        // Starts MainActivity without finishing any activity.
        context.startActivity(new Intent(context, MainActivity.class));
    }
}
