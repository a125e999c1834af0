/*
 * Signs a user in through the shared API held in LockConfig when the login button is tapped, then
 * loads the room list. A successful initUserInfo starts the call engine, stores a "lock_login"
 * flag in shared preferences and then calls loadRoomList, so the room request runs only after
 * login succeeds. The engine is also started in onResume. Nothing runs when
 * LockConfig.sJalnelixApi is null.
 */
package com.bradedex.lock.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.blankj.utilcode.util.LogUtils;
import com.jalnelix.sdk.core.JalnelixAPICallBack;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.model.Room;
import com.bradedex.lock.R;
import com.bradedex.base.library.utils.SharedPreferencesUtils;
import com.bradedex.lock.config.LockConfig;

import java.util.List;

/**
 * 登录类
 * app 需要把 login 一些必要信息缓存下来
 */
public class LockLoginActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.lock_activity_login);
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initUserInfo();
            }
        });
    }

    /**
     * Filled by the callback in loadRoomList; null until the room request succeeds.
     */
    List<Room> rooms;

    /**
     * 模拟初始化
     */
    private void initUserInfo() {
        if (LockConfig.sJalnelixApi != null) {
            // The user id comes back in onResponse. A failure is only logged, and the button can
            // be tapped again.
            LockConfig.sJalnelixApi.initUserInfo("86", "13000000000",
                    null,
                    new JalnelixAPICallBack<String>() {
                        @Override
                        public void onResponse(String userId) {
                            LockConfig.sJalnelixApi.startJalneLixEngine();
                            LogUtils.i("response:" + userId);
                            //保存登录状态
                            SharedPreferencesUtils.init(LockLoginActivity.this).put("lock_login", true);
                            loadRoomList();
                        }

                        @Override
                        public void onFailure(CustomerThrowable exception) {
                            LogUtils.i("response:" + exception.getMessage());
                        }
                    }
            );
        }
    }

    private void loadRoomList() {
        LockConfig.sJalnelixApi.getRoomList(new JalnelixAPICallBack<List<Room>>() {
            @Override
            public void onResponse(List<Room> result) {
                rooms = result;
                // The result is used without a null check; an empty list logs "room0".
                LogUtils.d("room" + rooms.size());
            }

            @Override
            public void onFailure(CustomerThrowable exception) {
                LogUtils.d(exception.getMessage());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so the engine is started
        // before the login button is ever tapped.
        if (LockConfig.sJalnelixApi != null) {
            LockConfig.sJalnelixApi.startJalneLixEngine();
        }
    }
}
