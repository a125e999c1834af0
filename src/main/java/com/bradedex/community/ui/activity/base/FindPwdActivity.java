/*
 * Password recovery guide screen. The left option closes the screen and the right option dials a
 * fixed support number. The CALL_PHONE permission is checked twice on that path: onViewClicked
 * shows a toast and stops when it is missing, and callPhone checks again before it starts the
 * call.
 */
package com.bradedex.community.ui.activity.base;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.base.BasePresenter;

public class FindPwdActivity extends BaseActivity {

    @Bind(R.id.tv_identity_left)
    TextView tv_identity_left;
    @Bind(R.id.tv_identity_right)
    TextView tv_identity_right;
    private boolean isPermissionOpen = false;

    @Override
    protected void initView() {
        setTitle("找回密码指引");
        showBackwardView("", true);
    }

    @Override
    protected void onBackward(View view) {
        super.onBackward(view);
        finish();
    }

    @OnClick({R.id.tv_identity_left, R.id.tv_identity_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_identity_left:
                finish();
                break;
            case R.id.tv_identity_right:
                // The permission is only checked, never requested. When CALL_PHONE is not granted,
                // the user sees a toast and nothing is dialled.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED){
                    Toast.makeText(FindPwdActivity.this, "请打开电话权限", Toast.LENGTH_SHORT).show();
                }else {
                    callPhone("400-000-0000");
                }
                break;
        }
    }

    private void callPhone(String phoneNum) {
        // ACTION_CALL places the call directly instead of opening the dialer, which is why it
        // needs CALL_PHONE. The "tel:" prefix turns the number into a phone URI.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum));
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // Without the call permission the call is skipped
            return;
        }
        startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_find_pwd;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

}
