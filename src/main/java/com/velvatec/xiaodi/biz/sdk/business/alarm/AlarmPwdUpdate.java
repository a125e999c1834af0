/*
 * Changes a lock's alarm password. The new password plus an "88" suffix goes to the lock with the
 * e command, and only after the lock accepts it is the bare password saved on the server. If the
 * server save fails, the original password is written back to the lock, or the alarm password is
 * switched off when no six-character original exists. newAlarmPwd is rewritten in walk and read
 * back by the BLE listener, and originAlarmPwd is read only on the rollback path.
 */
package com.velvatec.xiaodi.biz.sdk.business.alarm;

import android.text.TextUtils;

import com.base.util.ByteUtil;
import com.base.util.log.LogUtil;
import com.velvatec.xiaodi.biz.sdk.blecore.xiaodilock.BleLockCommand;
import com.velvatec.xiaodi.biz.sdk.blecore.xiaodilock.receiver.ReceivedDataAnalyzer;
import com.velvatec.xiaodi.biz.sdk.blecore.xiaodilock.receiver.listener.OnXIAODIBLEListener;
import com.velvatec.xiaodi.biz.sdk.business.BusinessResponse;
import com.velvatec.xiaodi.biz.sdk.servercore.ServerUnit;

import java.util.List;

/**
 * Description : 设备报警密码更新
 *
 * 一、业务入参:
 * 		1.锁macAddress
 * 	 	2.原始报警密码originAlarmPwd:原始生效的密码(必须传)(如果原始密码未设置，则originAlarmPwd字段传空,否则传真实值)
 * 	 	3.新设置的报警密码newAlarmPwd:必须传
 *
 * 	二、接口流程
 * 		1.first step --> 更新报警密码蓝牙[e命令]  <--> updateLockAlarmPassword in 对应于lockalarmpassword的更新密码
 *		2.服务器更新失败时，将原始报警密码回滚到设备上
 */

public class AlarmPwdUpdate {
	
	private static final String tag = "AlarmPwdUpdate";
	
	private String macAddress, originAlarmPwd, newAlarmPwd;
	private BusinessResponse businessResponse;

	/**
	 * Stores the arguments only; originAlarmPwd may be empty when no password was set before.
	 */
	public AlarmPwdUpdate(String macAddress, String originAlarmPwd ,
						  String newAlarmPwd, BusinessResponse businessResponse) {
		super();
		this.macAddress = macAddress;
		this.originAlarmPwd = originAlarmPwd;
		this.newAlarmPwd = newAlarmPwd;
		this.businessResponse = businessResponse;
	}

	/**
	 * Throws on a null businessResponse; a false result from start stops the flow with nothing
	 * sent.
	 */
	public void walk(){
		if (businessResponse == null) {
			throw new IllegalArgumentException("businessResponse ==  null");
		}

		if(!businessResponse.start(tag , ServerUnit.buildObjectData(
				new String[]{"macAddress" , "originAlarmPwd" , "newAlarmPwd"} ,
				new Object[]{macAddress , originAlarmPwd , newAlarmPwd}))){
			return;
		}

        // 密码末尾拼接"88"后下发
        newAlarmPwd += "88";

        byte[] pwd;
        // Example: "123456" becomes "12345688" and is sent as its eight bytes, which are also
        // logged in hex.
        pwd = newAlarmPwd.getBytes();
        LogUtil.i(tag , "" + ByteUtil.bytesToHexString(pwd));
		BleLockCommand.e(macAddress, pwd, rcYczXiaodiBleListener);
	}

	// 更新报警密码在设备上的结果回调
    private final OnXIAODIBLEListener rcYczXiaodiBleListener = new OnXIAODIBLEListener() {
        // The server gets the password without the two suffix characters added in walk, so
        // "12345688" goes back to "123456".
        @Override
        public void onSuccess(ReceivedDataAnalyzer receivedDataAnalyzer) {
            // 去掉末尾"88"
            updateAlarmPwdONServer(macAddress, newAlarmPwd.substring(0, newAlarmPwd.length() - 2));
        }

        @Override
        public void onFailure(String obj, int code) {
            // A device failure ends the call with the BLE message and code, and the server is not
            // contacted.
            businessResponse.finish(tag , false , null, obj , code);
        }
    };

    // 将新设置的报警密码更新在服务器上
    private void updateAlarmPwdONServer(String macAddress , String newPwd) {
        ServerUnit.getInstance().updateLockAlarmPassword(macAddress, newPwd,
                new ServerUnit.OnServerUnitListener() {
                    @Override
                    public void success(List objectList, String successTips) {
                        // Success is reported with the server's list, its tips and code 4.
                        businessResponse.finish(tag , true , objectList, successTips , 4);
                    }

                    @Override
                    public void failure(String failureReason, int failureCode) {
                        resumeUpdateAlarmPwdONBLE(failureReason, failureCode);
                    }
                });
    }

    /* 将新设置的报警密码在服务器上更新失败后的回滚操作 */
    private void resumeUpdateAlarmPwdONBLE(final String errorMsg, final int errorCode) {
        byte[] pwd;
        /* 如果原始报警密码为空或者不是6位，表明当前蓝牙的报警密码为关闭状态，此时传一个固定值(-1,-1,-1,-1,-1,-1,56,56)
        * 否则在原始报警密码末尾拼接"88"后下发 */
        String onLineAlarmPassword = originAlarmPwd;
        // Only a non-empty original of exactly six characters counts as set. Null, "" or "12345"
        // lead to the fixed disable array, while "654321" is sent as "65432188".
        if(TextUtils.isEmpty(onLineAlarmPassword) || onLineAlarmPassword.length() != 6) {
            LogUtil.i(tag , "原始报警密码识别为未设置，下发关闭报警密码指令到设备上");
            pwd = new byte[] {-1, -1, -1, -1, -1, -1, 56, 56};
        } else {
            LogUtil.i(tag , "原始报警密码识别为已设置，下发开启报警密码指令到设备上");
            onLineAlarmPassword += "88";
            pwd = onLineAlarmPassword.getBytes();
        }
        LogUtil.i(tag , "回滚报警密码更新操作，回滚的数据=" + ByteUtil.bytesToHexString(pwd));

        BleLockCommand.e(macAddress, pwd, new OnXIAODIBLEListener() {
            @Override
            public void onSuccess(ReceivedDataAnalyzer receivedDataAnalyzer) {
            }

            @Override
            public void onFailure(String obj, int code) {
            }

            @Override
            public void finish(boolean result, Object obj, String tips, int code) {
                super.finish(result, obj, tips, code);
                // Whatever the lock answers, the call is reported as failed with the server's
                // reason and code from the finish hook, not with the rollback's result.
                businessResponse.finish(tag , false , obj, errorMsg , errorCode);
            }
        });
    }
}
