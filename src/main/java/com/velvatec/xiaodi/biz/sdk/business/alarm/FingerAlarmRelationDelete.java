/*
 * Removes one alarm-contact link from a fingerprint while keeping lock and server consistent. The
 * chain runs from walk to a server fetch of the lock's alarm-relation list, filtered to this
 * fingerprint, and then to a fetch of the fingerprint's detail, which is stored in
 * selectedFingerInfo. When the fingerprint has exactly one link, the lock's alarm flag is changed
 * with the a command before the server record is deleted; with several links only the server
 * record is deleted. If the server delete fails, the a command is sent again with flags rebuilt
 * from the stored detail, and the call still ends as a failure. Each step starts from the previous
 * step's callback, so selectedFingerInfo is set before the device or rollback steps read it.
 */
package com.velvatec.xiaodi.biz.sdk.business.alarm;

import android.text.TextUtils;

import com.base.util.ByteUtil;
import com.base.util.log.LogUtil;
import com.velvatec.xiaodi.biz.sdk.R;
import com.velvatec.xiaodi.biz.sdk.XiaodiSdkLibInit;
import com.velvatec.xiaodi.biz.sdk.blecore.xiaodilock.BleLockCommand;
import com.velvatec.xiaodi.biz.sdk.blecore.xiaodilock.receiver.ReceivedDataAnalyzer;
import com.velvatec.xiaodi.biz.sdk.blecore.xiaodilock.receiver.listener.OnXIAODIBLEListener;
import com.velvatec.xiaodi.biz.sdk.business.BusinessResponse;
import com.velvatec.xiaodi.biz.sdk.business.BusinessUtil;
import com.velvatec.xiaodi.biz.sdk.servercore.ServerUnit;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description : 删除 添加指纹时勾选的 关联报警联系人
 *
 * 一、业务入参:
 * 		1.锁macAddress
 * 		2.fingerAlarmRelationID:删除关联报警联系人ID
 * 		3.alarmFingerLockId:该指纹在设备上对应的ID(必传)
 * 		4.alarmFingerType:该指纹类型
 *
 * 	二、接口流程
 * 		1.first step --> 获取报警关联列表 <--> getFingerAlarmUserList
 * 		2.second step --> 获取指纹详情 <--> loadFingerDetail
 * 		3.third step --> 只有一条关联时，删除设备上的关联报警[a命令]
 * 		4.fourth step --> 删除服务器上的关联记录 <--> delFingerAlarmRelationByRelationId
 */

public class FingerAlarmRelationDelete {
	
	private static final String tag = "";
	
	/**
	 * fingerAlarmRelationID selects the server record to delete. alarmFingerLockId is matched
	 * against each relation's "alarmAlarmrelation" and, together with alarmFingerType, is used to
	 * fetch the fingerprint detail.
	 */
	private String macAddress, fingerAlarmRelationID, alarmFingerLockId, alarmFingerType;
	private BusinessResponse businessResponse;

	/**
	 * Set from the detail response and read by the device delete and the rollback, which take
	 * fingerType, fingerLockId, item2, item3 and item5 from it.
	 */
	private JSONObject selectedFingerInfo;

	public FingerAlarmRelationDelete(String macAddress, String fingerAlarmRelationID,
                                     String alarmFingerLockId, String alarmFingerType ,
                                     BusinessResponse businessResponse) {
		super();
		this.macAddress = macAddress;
		this.fingerAlarmRelationID = fingerAlarmRelationID;
		this.alarmFingerLockId = alarmFingerLockId;
		this.alarmFingerType = alarmFingerType;
		this.businessResponse = businessResponse;
	}

	/**
	 * Throws on a null businessResponse; when start returns false nothing is requested. Only three
	 * of the inputs are passed to start, and alarmFingerType is not one of them.
	 */
	public void walk(){
		if (businessResponse == null) {
			throw new IllegalArgumentException("businessResponse ==  null");
		}

		if(!businessResponse.start(tag , ServerUnit.buildObjectData(
				new String[]{"macAddress" , "fingerAlarmRelationID" , "alarmFingerLockId"} ,
				new Object[]{macAddress , fingerAlarmRelationID , alarmFingerLockId}))){
			return;
		}

		getFingerAlarmUserList();
	}

	private void getFingerAlarmUserList() {
		ServerUnit.getInstance().getFingerAlarmUserList(macAddress, null, new ServerUnit.OnServerUnitListener() {
			@Override
			public void success(List objectList, String successTips) {
				try {
					// The first element of objectList is cast to String and parsed as a JSON
					// array. A parse error, or a relation without "alarmAlarmrelation", lands in
					// the catch below and ends the call with the analysis-failure text and code 6.
					JSONArray fingerAlarmRelationList = new JSONArray((String) objectList.get(0));
					LogUtil.i(tag,"当前设备报警关联列表=" + fingerAlarmRelationList);
					List<JSONObject> currentFingerAlarmRelationList = new ArrayList<>();
					// Keeps every relation whose "alarmAlarmrelation" equals alarmFingerLockId
					// ignoring case, so with lock id "0a" both "0A" and "0a" entries count.
					for(int i = 0; i < fingerAlarmRelationList.length(); i++) {
						// 找出当前指纹已经匹配的关联列表
						if(fingerAlarmRelationList.getJSONObject(i).getString("alarmAlarmrelation").equalsIgnoreCase(alarmFingerLockId))
							currentFingerAlarmRelationList.add(fingerAlarmRelationList.getJSONObject(i));
					}
					// No matching relation means there is nothing to delete, so the call fails
					// with code 6 before any device or server change.
					if(currentFingerAlarmRelationList.size() == 0) {
                        businessResponse.finish(tag , false , null,
                                XiaodiSdkLibInit.application.getString(R.string.on_not_equals_alarm_relation_into_by_finger_lock_id_at_alarm_relation_list) , 6);
                        return;
                    }
					loadFingerDetail(alarmFingerLockId , alarmFingerType , currentFingerAlarmRelationList);
				} catch (JSONException e) {
					e.printStackTrace();
                    businessResponse.finish(tag , false , null,
                            XiaodiSdkLibInit.application.getString(R.string.on_analysis_alarm_relation_list_failure) , 6);
                }
			}

			@Override
			public void failure(String failureReason, int failureCode) {
				// A failed list fetch passes the server's reason and code straight through.
				businessResponse.finish(tag , false , null, failureReason , failureCode);
			}
		});
	}

	// 获取某个指纹的详情信息，找出该指纹对应的原始优先级
    private void loadFingerDetail(String fingerId , String fingerType ,
                                  final List<JSONObject> currentFingerAlarmRelationList) {
        ServerUnit.getInstance().loadFingerDetail(macAddress, fingerId, fingerType, null,
                new ServerUnit.OnServerUnitListener() {
                    @Override
                    public void success(List objectList, String successTips) {
                        try {
                            JSONArray originFingerDetail = new JSONArray((String) objectList.get(0));
                            // The detail must hold exactly one entry; zero or several entries end
                            // the call with code 6.
                            if(originFingerDetail.length() != 1) {
                                businessResponse.finish(tag , false ,null ,
                                        XiaodiSdkLibInit.application.getString(R.string.on_data_for_get_finger_detail_validate_failure) , 6);
                                return;
                            }
                            // 获取该指纹在服务器上的详情，用于后面的恢复操作
                            selectedFingerInfo = originFingerDetail.getJSONObject(0);

                            /* 当前用户只有本条关联报警关系，需要将该报警功能关闭 */
							// 删除该报警联系人关联
							if(currentFingerAlarmRelationList.size() == 1) {
								// Exactly one link means this deletion leaves the fingerprint with
								// no alarm contact. The lock's setting is changed first, and the
								// server record is removed only after the lock reports success.
								fingerAlarmRelationDeleteOnDevice();
                                return;
							}

							LogUtil.i(tag , "当前指纹有多条关联信息，直接删除服务器的记录");
							// With two or more links the lock keeps its alarm setting, so only the
							// server record is removed.
							fingerAlarmRelationDeleteOnServer();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            businessResponse.finish(tag , false ,null ,
                                    XiaodiSdkLibInit.application.getString(R.string.on_data_for_get_finger_detail_analysis_failure) ,
                                    6);
                        }
                    }

                    @Override
                    public void failure(String failureReason, int failureCode) {
                        businessResponse.finish(tag , false , null, failureReason , failureCode);
                    }
                });
    }

	// 删除设备上已经关联的报警关联信息
    private void fingerAlarmRelationDeleteOnDevice() {
        try {
            // 通过item5还原时间字段
            String devoptime = selectedFingerInfo.getString("item5");
            if(TextUtils.isEmpty(devoptime)) devoptime = "";
            // An empty item5 is passed as "" to the time parser, and the resulting bytes fill the
            // time field of the a command.
            byte[] item5Byte = BusinessUtil.parseTimeAsDoubleYearMonthDayHourMinuteSecondAndWeek(devoptime);

            LogUtil.i(tag, "当前指纹只有1条关联信息，删除关联后将禁用报警功能");
            LogUtil.i(tag, "当前删除的报警关联关系对应的指纹信息为：fingerinfo = " + selectedFingerInfo);

            // 先删除底层记录
            // 判断该指纹用户是否曾经为亲情指纹
            int item2Byte = 0; // 是否亲情指纹
            // falg is set to true before the read and back to false if item2 is missing. item2Byte
            // therefore becomes 0xf0 only when item2 was read and equals "1"; any other value
            // keeps 0.
            boolean falg = false; // falg = false表明item2读取失败
            String item2 = "0";
            try {
                falg = true;
                item2 = selectedFingerInfo.getString("item2");
            } catch (JSONException e) {
                e.printStackTrace();
                falg = false;
            }
            if(falg)
                if ("1".equalsIgnoreCase(item2)) {
                    LogUtil.i(tag, "该指纹同时是亲情指纹，保留亲情功能");
                    item2Byte = 0xf0;
                }

            // For fingerType "2" the a command gets two empty arrays in place of the flag bytes,
            // while other types get item2Byte and 0xf0 as single bytes. Both paths convert
            // fingerLockId by turning dashes into spaces and parsing it with radix 16.
            if("2".equalsIgnoreCase(selectedFingerInfo.getString("fingerType"))) {
                BleLockCommand.a(macAddress,
                        ByteUtil.parseStringSplited2CharsBySpaceToBytesWithRadix(selectedFingerInfo.getString("fingerLockId").replace("-", " "), 16),
                        new byte[]{},
                        new byte[]{},
                        item5Byte,
                        new OnXIAODIBLEListener() {
                            @Override
                            public void onSuccess(ReceivedDataAnalyzer receivedDataAnalyzer) {
                                // The server record is deleted only after the lock accepts the
                                // command.
                                fingerAlarmRelationDeleteOnServer();
                            }

                            @Override
                            public void onFailure(String obj, int code) {
                                businessResponse.finish(tag , false , null , obj , code);
                            }
                        });
            } else {
                BleLockCommand.a(macAddress,
                        ByteUtil.parseStringSplited2CharsBySpaceToBytesWithRadix(selectedFingerInfo.getString("fingerLockId").replace("-", " "), 16),
                        (byte) item2Byte,
                        (byte) 0xf0,
                        item5Byte,
                        rcFAddFingerFailureXiaodiBleListener);
            }
        } catch (JSONException e) {
            // Rethrows without a throws clause. The only caller runs this inside
            // loadFingerDetail's try block, so the JSONException reaches that catch and ends the
            // call with the detail-analysis text and code 6.
            throw sneakyThrow(e);
        }
    }

    // 底层指令回调用户关联报警操作的回调
    private final OnXIAODIBLEListener rcFAddFingerFailureXiaodiBleListener = new OnXIAODIBLEListener() {
        // Listener for the path taken by types other than "2": success moves on to the server
        // delete.
        @Override
        public void onSuccess(ReceivedDataAnalyzer receivedDataAnalyzer) {
            fingerAlarmRelationDeleteOnServer();
        }

        @Override
        public void onFailure(String obj, int code) {
            // The BLE message is passed both as the result object and as the tips.
            businessResponse.finish(tag , false , obj , obj , code);
        }
    };

    // 删除服务器上关联报警联系人记录
	private void fingerAlarmRelationDeleteOnServer() {
		// Deletes by relation ID only; success ends the call with the server list, tips and code
		// 4.
		ServerUnit.getInstance().delFingerAlarmRelationByRelationId(fingerAlarmRelationID, new ServerUnit.OnServerUnitListener() {
			@Override
			public void success(List objectList, String successTips) {
				businessResponse.finish(tag , true , objectList, successTips , 4);
			}

			@Override
			public void failure(String failureReason, int failureCode) {
			    // 如果服务器删除该关联信息失败，我们需要还原该删除操作
                resumeFingerAlarmRelationDelete(failureReason, failureCode);
			}
		});
	}

	/* 服务器上删除关联信息失败,需要将设备上的操作回滚 */
    private void resumeFingerAlarmRelationDelete(final String errorMsg, final int errorCode) {
	    // 获取该指纹之前设备上已经保存的优先级属性 用于还原设备上的记录
        String item3;
        String item2;
        String item5;
        try {
            // item5 has no fallback, so a missing item5 goes to the outer catch, while item3 and
            // item2 each default to "0" when missing.
            item5 = selectedFingerInfo.getString("item5"); // 时间

            item3 = "0";
            try {
                item3 = selectedFingerInfo.getString("item3"); // 报警模式
            } catch (JSONException e) {
                e.printStackTrace();
            }

            item2 = "0";
            try {
                item2 = selectedFingerInfo.getString("item2"); // 是否亲情指纹
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // 报警指纹下发0x0f，亲情指纹下发0xf0，否则为0
            int item3Byte;
            // item3 is checked first, so when both item3 and item2 are "1" the rollback sends
            // 0x0f.
            if("1".equalsIgnoreCase(item3)) {
                item3Byte = 0x0f;
            } else if ("1".equalsIgnoreCase(item2)) {
                item3Byte = 0xf0;
            } else {
                item3Byte = 0;
            }

         // 向底层设备下发从服务器获取到的字段
         if(TextUtils.isEmpty(item5)) item5 = "";
         byte[] item5Byte = BusinessUtil.parseTimeAsDoubleYearMonthDayHourMinuteSecondAndWeek(item5);

         // Uses the same fingerType split as the device delete, but the branch for types other
         // than "2" sends item3Byte instead of item2Byte as the first flag.
         if("2".equalsIgnoreCase(selectedFingerInfo.getString("fingerType"))) {
                BleLockCommand.a(macAddress,
                        ByteUtil.parseStringSplited2CharsBySpaceToBytesWithRadix(selectedFingerInfo.getString("fingerLockId").replace("-", " "), 16),
                        new byte[]{},
                        new byte[]{},
                        item5Byte,
                        new OnXIAODIBLEListener() {
                            @Override
                            public void onSuccess(ReceivedDataAnalyzer receivedDataAnalyzer) {
                            }

                            @Override
                            public void onFailure(String obj, int code) {
                            }

                            @Override
                            public void finish(boolean result, Object obj, String tips, int code) {
                                super.finish(result, obj, tips, code);

                                // In both branches the lock's answer is ignored, and the call ends
                                // as failed with the server's reason and code once the finish hook
                                // runs.
                                businessResponse.finish(tag , false , obj, errorMsg , errorCode);
                            }
                        });
            } else {
                BleLockCommand.a(macAddress,
                        ByteUtil.parseStringSplited2CharsBySpaceToBytesWithRadix(selectedFingerInfo.getString("fingerLockId").replace("-", " "), 16),
                        (byte) item3Byte,
                        (byte) 0xf0,
                        item5Byte,
                        new OnXIAODIBLEListener() {
                            @Override
                            public void onSuccess(ReceivedDataAnalyzer receivedDataAnalyzer) {
                            }

                            @Override
                            public void onFailure(String obj, int code) {
                            }

                            @Override
                            public void finish(boolean result, Object obj, String tips, int code) {
                                super.finish(result, obj, tips, code);

                                businessResponse.finish(tag , false , obj, errorMsg , errorCode);
                            }
                        });
            }
        } catch (JSONException e) {
            e.printStackTrace();

            // A JSON error here means no rollback command is sent; the call fails with an empty
            // string as the result object.
            businessResponse.finish(tag , false , "", errorMsg , errorCode);
        }
    }

    // 不声明受检异常地重新抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original exception object is thrown
        // unchanged. The method never returns, and callers write throw sneakyThrow(e) so the
        // compiler treats that statement as ending the path.
        throw (T) thrown;
    }
}
