/*
 * Settings screen with no presenter (initPresenter returns null). It shows the app's version name
 * and links to password change and account cancellation. Logging out goes through a confirmation
 * dialog. loginOut then clears the stored user and community, removes the push alias, opens
 * LoginActivity and has AppManager close other activities.
 */
package com.bradedex.community.ui.activity.base;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.ui.activity.base.setting.AccountCancelActivity;
import com.bradedex.community.utils.AppManager;
import com.bradedex.community.utils.SharedPreferencesUtils;

/**
 * 设置：修改密码、注销账号、退出登录
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    private TextView tvVersion;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_setting;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.setting_title));
        showBackwardView("", true);
        tvVersion = findViewById(R.id.tv_version);
        try {
            // The version name comes from this app's own package info; if the lookup throws
            // NameNotFoundException, the text is set to empty.
            tvVersion.setText(getString(R.string.setting_version, getPackageManager().getPackageInfo(getPackageName(), 0).versionName));
        } catch (PackageManager.NameNotFoundException e) {
            tvVersion.setText("");
        }
        findViewById(R.id.tv_change_pwd).setOnClickListener(this);
        findViewById(R.id.tv_account_cancel).setOnClickListener(this);
        findViewById(R.id.bt_login_out).setOnClickListener(this);
    }

    @Override
    protected void onBackward(View backwardView) {
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_change_pwd:
                // Passes the current user's phone as the "phone" extra.
                startActivity(new Intent(this, ChangePwdActivity.class)
                        .putExtra("phone", MyApplication.getBaseUserBean().getPhone()));
                break;
            case R.id.tv_account_cancel:
                startActivity(new Intent(this, AccountCancelActivity.class));
                break;
            case R.id.bt_login_out:
                new AlertDialog.Builder(this).setMessage(R.string.setting_login_out_confirm)
                        .setNegativeButton(R.string.my_means_cancel, null)
                        .setPositiveButton(R.string.my_means_ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                loginOut();
                            }
                        }).show();
                break;
            default:
                break;
        }
    }

    /**
     * 清除登录信息并回到登录页
     */
    void loginOut() {
        // Stored data is cleared before LoginActivity starts. The alias is deleted with sequence
        // 1, the same number used when it was set at login.
        SharedPreferencesUtils.clearBaseUserBean(this);
        SharedPreferencesUtils.clearCommunityId(this);
        JPushInterface.deleteAlias(this, 1);
        startActivity(new Intent(this, LoginActivity.class));
        // AppManager is called with LoginActivity's class after the login screen is started, and
        // finish closes this activity.
        AppManager.closeOtherActivity(LoginActivity.class);
        finish();
    }
}
