/*
 * Switches a lock's alarm password on or off over BLE, records the new on/off state on the server,
 * and reverts the lock if the server write fails. walk checks the response object, registers the
 * call through businessResponse.start, picks the direction from the current state string and sends
 * one e command. The success listener for that command starts the server update, and the server
 * update's failure path sends the opposite e command. The direction flag and the suffixed password
 * are instance fields written in walk and read by both later steps.
 */
package com.velvatec.xiaodi.biz.sdk.business.alarm;

import com.velvatec.xiaodi.biz.sdk.blecore.xiaodilock.BleLockCommand;
import com.velvatec.xiaodi.biz.sdk.blecore.xiaodilock.receiver.ReceivedDataAnalyzer;
import com.velvatec.xiaodi.biz.sdk.blecore.xiaodilock.receiver.listener.OnXIAODIBLEListener;
import com.velvatec.xiaodi.biz.sdk.business.BusinessResponse;
import com.velvatec.xiaodi.biz.sdk.servercore.ServerUnit;

import java.util.List;

/**
 * Description : 设置开启或关闭 报警密码
 *
 * 一、业务入参:
 * 		1.锁macAddress
 * 	 	2.当前密码状态 lockAlarmpasswordstate
 * 	 	3.当前生效的密码 lockAlarmpassword
 *
 * 	二、接口流程
 * 		1.first step --> 设置开启或关闭 报警密码 蓝牙[e命令]  <--> updateLockAlarmPasswordState in 更新报警开关字段(lockAlarmpasswordstate)
 */

public class AlarmPwdEnableDisable {

	private static final String tag = "AlarmPwdEnableDisable";
	
	private String macAddress;
	private String lockAlarmpasswordstate;
	private String lockAlarmpassword;
	private BusinessResponse businessResponse;

	// 本次操作是要开启设备报警密码
    private boolean alarmPwdStateToUpdate = false;

	/**
	 * Only stores the arguments; nothing is checked or sent until walk runs.
	 */
	public AlarmPwdEnableDisable(String macAddress , String lockAlarmpasswordstate , String lockAlarmpassword,
								 BusinessResponse businessResponse) {
		super();
		this.macAddress = macAddress;
		this.lockAlarmpasswordstate = lockAlarmpasswordstate;
		this.lockAlarmpassword = lockAlarmpassword;
		this.businessResponse = businessResponse;
	}

	/**
	 * A null businessResponse throws at once; when start returns false the method returns without
	 * sending anything and without any finish call.
	 */
	public void walk(){
		if (businessResponse == null) {
			throw new IllegalArgumentException("businessResponse ==  null");
		}

		if(!businessResponse.start(tag , ServerUnit.buildObjectData(
				new String[]{"macAddress" , "lockAlarmpasswordstate" , "lockAlarmpassword"} ,
				new Object[]{macAddress , lockAlarmpasswordstate , lockAlarmpassword}))){
			return;
		}

		/* 如果当前报警密码是未设置的状态，需要将该指令修改为"开启密码报警" */
		if(!"1".equalsIgnoreCase(lockAlarmpasswordstate)) {
			// 当前密码未设置，作为开启密码状态
            alarmPwdStateToUpdate = true;
		}
        // 密码末尾拼接"88"后下发
		lockAlarmpassword += "88";

        // The direction is fixed here: any state other than "1" (ignoring case), including null,
        // means enable, so "0" enables and "1" disables. The password already carries the suffix,
        // e.g. "123456" becomes "12345688".
        updateAlarmPwdStateONDevice();
	}

	// 第一步：先更新开启/关闭 设备报警密码在蓝牙上
    private void updateAlarmPwdStateONDevice() {
        /* 如果指令是"关闭设备报警密码"，那么我们下发一个固定的指令{-1,-1,-1,-1,-1,-1,56,56}*/
        byte[] pwd;
        byte[] disabledPwd = {-1, -1, -1, -1, -1, -1, 56, 56};
        // Enabling sends the suffixed password's bytes in the platform default charset (eight
        // bytes for a six-digit password); disabling ignores the password and sends the fixed
        // array.
        pwd = alarmPwdStateToUpdate ? lockAlarmpassword.getBytes() : disabledPwd;
        BleLockCommand.e(macAddress,
                pwd,
                rcYczXiaodiBleListener);
    }

    // 第一步的回调
    private final OnXIAODIBLEListener rcYczXiaodiBleListener = new OnXIAODIBLEListener() {
        @Override
        public void onSuccess(ReceivedDataAnalyzer receivedDataAnalyzer) {
            // The server is told only after the lock accepts the command, with "1" for enable and
            // "0" for disable.
            updateAlarmPwdStateONServer(macAddress , alarmPwdStateToUpdate ? "1" : "0");
        }

        @Override
        public void onFailure(String obj, int code) {
            // A device failure ends the call with the BLE message and code, and the server is not
            // contacted.
            businessResponse.finish(tag , false , null, obj , code);
        }
    };

    // 第二步：再更新开启/关闭 设备报警密码在服务器上
    private void updateAlarmPwdStateONServer(String macAddress , final String newPwdState) {
        ServerUnit.getInstance().updateLockAlarmPasswordState(macAddress, newPwdState,
                new ServerUnit.OnServerUnitListener() {
                    @Override
                    public void success(List objectList, String successTips) {
                        // Success is reported with the server's list, its tips and code 4.
                        businessResponse.finish(tag , true , objectList, successTips , 4);
                    }

                    @Override
                    public void failure(String failureReason, int failureCode) {
                        rollback(failureReason, failureCode);
                    }
                });
    }

    /* 第二步失败的回滚 */
    private void rollback(final String errorMsg, final int errorCode) {
        byte[] pwd;
        byte[] disabledPwd = {-1, -1, -1, -1, -1, -1, 56, 56};
        // Sends the opposite payload of the first step: after an enable it sends the fixed disable
        // array, and after a disable it sends the stored suffixed password.
        pwd = !alarmPwdStateToUpdate ? lockAlarmpassword.getBytes() : disabledPwd;
        BleLockCommand.e(macAddress, pwd,
                new OnXIAODIBLEListener() {
                    @Override
                    public void onSuccess(ReceivedDataAnalyzer receivedDataAnalyzer) {
                    }

                    @Override
                    public void onFailure(String obj, int code) {
                    }

                    // The lock's answer is ignored, and the call is reported as failed with the
                    // server's reason and code from the finish hook rather than with the
                    // rollback's result.
                    @Override
                    public void finish(boolean result, Object obj, String tips, int code) {
                        super.finish(result, obj, tips, code);
                        businessResponse.finish(tag , false , obj, errorMsg , errorCode);
                    }
                });
    }
}
