/*
 * Adds one user to a lock over BLE, then records that user on the server, and cancels the BLE
 * addition if the server step fails. walk reports the start and checks the device's used-account
 * count against a limit of 150. It then adds the user on BLE, and only that step's success
 * callback starts the server update. Each outcome ends in a single businessResponse.finish call.
 */
package com.velvatec.xiaodi.biz.sdk.business.deviceuser;

import com.base.util.log.LogUtil;
import com.velvatec.xiaodi.biz.sdk.R;
import com.velvatec.xiaodi.biz.sdk.XiaodiSdkLibInit;
import com.velvatec.xiaodi.biz.sdk.blecore.xiaodilock.BleLockCommand;
import com.velvatec.xiaodi.biz.sdk.blecore.xiaodilock.receiver.ReceivedDataAnalyzer;
import com.velvatec.xiaodi.biz.sdk.blecore.xiaodilock.receiver.listener.OnXIAODIBLEListener;
import com.velvatec.xiaodi.biz.sdk.business.BusinessResponse;
import com.velvatec.xiaodi.biz.sdk.servercore.ServerUnit;

import java.util.List;

/**
 *
 * 用户新增设备
 */
public class UserAdd {
    private static final String tag = "";
    private BusinessResponse businessResponse;

    private String macAddress;
    private String usedAccountNum;
    private String username;
    private String usermobile;
    /**
     * Passed unchanged to the server update.
     */
    private Class clazz;
    private String loginUserMobile;

    public UserAdd(String _macAddress,String _usedAccountNum,String _loginUserMobile,String _username,
                   String _usermobile,Class _clazz,BusinessResponse _businessResponse)
    {
        this.macAddress = _macAddress;
        this.usedAccountNum = _usedAccountNum;
        this.loginUserMobile = _loginUserMobile;
        this.username = _username;
        this.usermobile = _usermobile;
        this.clazz = _clazz;
        this.businessResponse = _businessResponse;
    }

    //验证设备上已添加用户数量，未达上限时添加用户
    public void walk()
    {
        if (businessResponse == null) throw new IllegalArgumentException("businessResponse == null");
        // A false return from start aborts the run before the count check.
        if(businessResponse.start(tag,ServerUnit.buildObjectData(new String[]{"macAddress","usedAccountNum","loginUserMobile","usermobile"},new Object[]{macAddress,usedAccountNum,loginUserMobile,usermobile})) == false) return;

        try{
            // A count of 150 or more stops the run before any BLE call, at log level 4; a
            // non-numeric or null count throws NumberFormatException and is reported at log level
            // 6.
            if(Integer.parseInt(usedAccountNum) >= 150){
                businessResponse.finish(tag,false,null,XiaodiSdkLibInit.application.getString(R.string.reach_max_register_user_on_device), 4);
                return;
            }
        }catch(NumberFormatException e){
            e.printStackTrace();
            businessResponse.finish(tag,false,null,XiaodiSdkLibInit.application.getString(R.string.on_parse_user_added_on_device_exception), 6);
            return;
        }

        singerUserAddOnBLE();
    }

    /**
     * 单个用户添加
     */
    private void singerUserAddOnBLE() {
        // The server is contacted only after the lock has accepted the user; a BLE failure reports
        // the lock's error and level.
        BleLockCommand.addUserOnBle(macAddress, usermobile, new OnXIAODIBLEListener() {
            @Override
            public void onSuccess(ReceivedDataAnalyzer result) {
                LogUtil.i(tag, "蓝牙上添加用户成功");
                singerUserAddOnServer();
            }

            @Override
            public void onFailure(String err,int logLevel) {
                LogUtil.i(tag, "蓝牙上添加用户失败," + err);
                businessResponse.finish(tag,false,null,err, logLevel);
            }
        });
    }

    /**
     * 服务器上添加用户
     */
    private void singerUserAddOnServer() {
        ServerUnit.getInstance().updateUserInfo(macAddress, loginUserMobile, usermobile, username, clazz,
                new ServerUnit.OnServerUnitListener() {
                    @Override
                    public void success(List data, String msg) {
                        // Success reports the first element of data as the result, at log level 4.
                        businessResponse.finish(tag,true,data.get(0),null, 4);
                    }

                    @Override
                    public void failure(String err,int logLevel) {
                        // A server failure cancels the BLE addition, and the server's error is the
                        // one finally reported.
                        resumeSingerUserAddOnBLE(err, logLevel);
                    }
                });
    }

    /**恢复蓝牙上用户状态**/
    private void resumeSingerUserAddOnBLE(final String _error, final int _loglever) {
        // The report is made in the finish override, after super.finish, and always uses the
        // server's error and level; onSuccess and onFailure here only log the cancel outcome.
        BleLockCommand.cancelAddUserOnBle(macAddress, usermobile, new OnXIAODIBLEListener() {
            @Override
            public void finish(boolean success, Object data, String error, int logLevel) {
                super.finish(success, data, error, logLevel);
                businessResponse.finish(tag,false,null,_error, _loglever);
            }

            @Override
            public void onSuccess(ReceivedDataAnalyzer result) {
                LogUtil.i(tag, "蓝牙上取消添加用户成功");
            }

            @Override
            public void onFailure(String err,int logLevel) {
                LogUtil.i(tag, "蓝牙上取消添加用户失败");
            }
        });
    }
}
