/*
 * Changes the unlock time window of one user on one lock, keeping the lock's fingerprint records
 * and the server in step. walk reports the start, parses the new window into bytes and loads the
 * user's fingerprint list from the server. Each fingerprint is then rewritten over BLE one at a
 * time, each success callback starting the next, and the server receives the new window only after
 * the last one. If a BLE write or the server update fails, the fingerprints already rewritten are
 * written back with the original window, and then a failure is reported. The instance's fields
 * carry the lists, bytes and response object between these callbacks.
 */
package com.velvatec.xiaodi.biz.sdk.business.deviceuser;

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
 * 修改用户关联的设备的开锁时间段
 */
public class TimePeriodUpdate {
    /**
     * Passed as the tag to every log call and to each businessResponse start and finish call.
     */
    private static final String tag = "";

    private String macAddress;
    private String userAccount;
    /**
     * Set from userNewTimeRange in walk, but overwritten with the original range's bytes once a
     * rollback starts, so after a failure it no longer holds the new window.
     */
    private byte[] userNewTimeRangeBytes;//用户新时间范围
    /**
     * Used only on rollback, where it must be empty or split on '#' into exactly three parts; any
     * other shape is replaced by an empty string before parsing.
     */
    private String userOriginTimeRange;//原有时间范围用于回滚到上次时间
    private String userNewTimeRange;//用户设置的新的开锁时间

    private List<JSONObject> currentUserFingerList;//指纹列表
    /**
     * Holds the fingerprints to restore: entries 0..index-1 after a BLE failure, or the very same
     * list object as currentUserFingerList after a server failure.
     */
    private List<JSONObject> currentUserFingerListToRollback = new ArrayList<>();//指纹更新回滚用

    /**
     * Receives the start call and the finish call for each outcome; walk rejects null.
     */
    private BusinessResponse businessResponse;

    public TimePeriodUpdate(String _macAddress, String _userAccount, String _userOriginTimeRange, String _userNewTimeRange, BusinessResponse _businessResponse) {
        this.macAddress = _macAddress;
        this.userAccount = _userAccount;
        this.userOriginTimeRange = _userOriginTimeRange;
        this.userNewTimeRange = _userNewTimeRange;
        this.businessResponse = _businessResponse;
    }

    public void walk()
    {
        if (businessResponse == null) throw new IllegalArgumentException("businessResponse == null");
        // A false return from start aborts the run before any parsing, server or BLE work.
        if(businessResponse.start(tag,ServerUnit.buildObjectData(new String[]{"macAddress","userAccount"},new Object[]{macAddress,userAccount})) == false) return;

        // Parsed once, before the list is loaded, and shared by every fingerprint write in
        // updateUserFingerAttribute.
        this.userNewTimeRangeBytes = BusinessUtil.parseTimeAsDoubleYearMonthDayHourMinuteSecondAndWeek(this.userNewTimeRange);

        // Created only when null, so the loader appends to whatever the list already holds.
        if(currentUserFingerList == null){
            currentUserFingerList = new ArrayList<>();
        }
        //获取指纹列表
        getUserFingerList(macAddress,userAccount);

    }


    /**
     *
     * 获取用户指纹列表
     * @param _macAddress
     * @param _userAccount
     */
    private void getUserFingerList(String _macAddress, String _userAccount) {
        // Passes null as the third argument; the listener chooses between going straight to the
        // server update and starting the per-fingerprint chain.
        ServerUnit.getInstance().loadFingerList(_macAddress, _userAccount, null,
                new ServerUnit.OnServerUnitListener() {
                    @Override
                    public void success(List data, String msg) {
                        try {
                            // The first element of data must be a JSON array string; anything else
                            // that is not valid JSON array text throws JSONException and ends the
                            // run with the parse-failure message at log level 6.
                            JSONArray fingers = new JSONArray((String) data.get(0));
                            for (int i = 0; i < fingers.length(); i++) {
                                currentUserFingerList.add(fingers.getJSONObject(i));
                            }
                            LogUtil.i(tag, "当前用户的指纹列表：" + currentUserFingerList);
                            // With no fingerprints, nothing on the lock needs rewriting, so the
                            // server update is made directly and no fingerprint rollback can
                            // follow.
                            if(currentUserFingerList == null || currentUserFingerList.size() == 0){
                                //当前用户没有指纹，直接更新时间段，然后退出
                                LogUtil.i(tag,"用户指纹开锁功能切换，当前用户没有指纹,直接更新服务器状态");
                                updateUserTimeSet();
                            }else{
                                // Starts the chain at index 0; each success callback calls the
                                // next index.
                                updateUserFingerAttribute(0);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            businessResponse.finish(tag,false,null,XiaodiSdkLibInit.application.getString(R.string.on_parse_finger_data_from_server_failure), 6);

                        }
                    }

                    @Override
                    public void failure(String err, int logLevel) {
                        // A load failure reports the server's error and log level unchanged.
                        businessResponse.finish(tag,false,null,err, logLevel);
                    }
                });
    }

    /**
     * 修改指纹时间段对应的属性
     * @param index
     * @throws JSONException
     */
    private void updateUserFingerAttribute(final int index) throws JSONException {
        // The attribute byte stays 0 unless item3 or item2 equals "1"; a missing key is caught and
        // treated as "0".
        byte[] attribute = new byte[1];
        // Index must lie within the list; callers start at 0 and stop at size - 1.
        JSONObject fingerItem = currentUserFingerList.get(index);
        String item3 = "0";
        String item2 = "0";
        try {
            item3 = fingerItem.getString("item3");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            item2 = fingerItem.getString("item2");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // item3 takes priority: item3="1", item2="1" gives 0x0F; item3="0", item2="1" gives 0xF0;
        // both "0" leaves 0x00.
        if("1".equalsIgnoreCase(item3)){
            attribute[0] = (byte)0x0F;
        } else if("1".equalsIgnoreCase(item2)){
            attribute[0] = (byte)0xF0;
        }
        // fingerType "2" uses the overload taking the attribute as an array plus an empty array;
        // every other type passes the single attribute byte followed by 0xF0. A missing fingerType
        // throws JSONException out of this method to the caller's catch.
        if("2".equalsIgnoreCase(fingerItem.getString("fingerType"))){
            // Hyphens in fingerLockId become spaces before the id is handed to the byte parser
            // with radix 16.
            BleLockCommand.updateFingerAttribute(macAddress, ByteUtil.parseStringSplited2CharsBySpaceToBytesWithRadix(currentUserFingerList.get(index).getString("fingerLockId").replace("-", " "), 16),
                    attribute, new byte[]{}, userNewTimeRangeBytes,
                    new OnXIAODIBLEListener() {
                        @Override
                        public void onSuccess(ReceivedDataAnalyzer result) {
                            try {
                                LogUtil.i(tag, "" + (index + 1) + "个指纹属性成功");
                                // Moves to the next fingerprint until the last index, then to the
                                // server update; a JSONException while reading the next item ends
                                // the run with the attribute-failure message and no rollback.
                                if (index != currentUserFingerList.size() - 1)
                                    updateUserFingerAttribute(index + 1);
                                else {
                                    //更新完成
                                    LogUtil.i(tag, "指纹属性更新完成");
                                    updateUserTimeSet();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                businessResponse.finish(tag,false,null,XiaodiSdkLibInit.application.getString(R.string.on_update_finger_attribute_failure), 6);

                            }
                        }

                        @Override
                        public void onFailure(String err, int logLevel) {
                            try {

                                LogUtil.i(tag, (index + 1) + "个指纹属性失败," + err);
                                // Only fingerprints 0..index-1 were already rewritten, so only
                                // they are restored: a failure at index 2 restores entries 0 and
                                // 1, while a failure at index 0 leaves nothing to restore. The
                                // lock's error is replaced by the attribute-failure message at log
                                // level 6.
                                currentUserFingerListToRollback.clear();
                                for (int i = 0; i < index; i++) {
                                    currentUserFingerListToRollback.add(currentUserFingerList.get(i));
                                }
                                if (currentUserFingerListToRollback.size() > 0) {
                                    resumeUpdateUserFingerAttribute(0, XiaodiSdkLibInit.application.getString(R.string.on_update_finger_attribute_failure), 6);
                                } else {
                                    businessResponse.finish(tag, false, null, XiaodiSdkLibInit.application.getString(R.string.on_update_finger_attribute_failure), 6);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                businessResponse.finish(tag,false,null,XiaodiSdkLibInit.application.getString(R.string.on_update_finger_attribute_failure), 6);

                            }
                        }
                    });
        } else{
            // Same flow as the type-2 branch above, differing only in the overload and its
            // attribute arguments.
            BleLockCommand.updateFingerAttribute(macAddress, ByteUtil.parseStringSplited2CharsBySpaceToBytesWithRadix(currentUserFingerList.get(index).getString("fingerLockId").replace("-", " "), 16),
                    attribute[0], (byte) 0xF0, userNewTimeRangeBytes,
                    new OnXIAODIBLEListener() {
                        @Override
                        public void onSuccess(ReceivedDataAnalyzer result) {
                            try {
                                LogUtil.i(tag, "" + (index + 1) + "个指纹属性成功");
                                if (index != currentUserFingerList.size() - 1)
                                    updateUserFingerAttribute(index + 1);
                                else {
                                    //更新完成
                                    LogUtil.i(tag, "指纹属性更新完成");
                                    updateUserTimeSet();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                businessResponse.finish(tag,false,null,XiaodiSdkLibInit.application.getString(R.string.on_update_finger_attribute_failure), 6);

                            }
                        }

                        @Override
                        public void onFailure(String err, int logLevel) {
                            try {
                                LogUtil.i(tag, (index + 1) + "个指纹属性失败," + err);
                                currentUserFingerListToRollback.clear();
                                for (int i = 0; i < index; i++) {
                                    currentUserFingerListToRollback.add(currentUserFingerList.get(i));
                                }
                                if (currentUserFingerListToRollback.size() > 0) {
                                    resumeUpdateUserFingerAttribute(0, XiaodiSdkLibInit.application.getString(R.string.on_update_finger_attribute_failure), 6);
                                } else {
                                    businessResponse.finish(tag,false,null,XiaodiSdkLibInit.application.getString(R.string.on_update_finger_attribute_failure), 6);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                businessResponse.finish(tag,false,null,XiaodiSdkLibInit.application.getString(R.string.on_update_finger_attribute_failure), 6);

                            }
                        }
                    });
        }
    }
    /**
     * 更新用户时间段
     */
    private void updateUserTimeSet() {
        // Reached only after every fingerprint was rewritten, or when the user has none.
        ServerUnit.getInstance().updateUserOpenTimeSet(macAddress, userAccount,userNewTimeRange,
                new ServerUnit.OnServerUnitListener() {
                    @Override
                    public void success(List list, String msg) {
                        // Success reports the server's message at log level 4.
                        businessResponse.finish(tag,true,null,msg, 4);
                    }

                    @Override
                    public void failure(String err, int logLevel) {
                        try {
                            LogUtil.i(tag, "服务器更新用户时效失败," + err);
                            // Every fingerprint now carries the new window, so the whole list, the
                            // same object and not a copy, is queued for restoring, and the
                            // server's error and log level are carried to the final report.
                            currentUserFingerListToRollback = currentUserFingerList;
                            if (currentUserFingerListToRollback.size() > 0) {
                                resumeUpdateUserFingerAttribute(0, err, logLevel);
                            } else {
                                businessResponse.finish(tag,false,null,err, logLevel);

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            businessResponse.finish(tag,false,null,err, logLevel);
                        }
                    }
                });
    }

    /**
     *
     * 指纹属性回滚
     * @param index
     * @throws JSONException
     */
    private void resumeUpdateUserFingerAttribute(final int index, final String _error, final int _loglevel) throws JSONException {
        // Derives the attribute byte exactly as updateUserFingerAttribute does, but from the entry
        // in currentUserFingerListToRollback.
        byte[] attribute = new byte[1];
        JSONObject fingerItem = currentUserFingerListToRollback.get(index);
        String item3 = "0";
        String item2 = "0";
        try {
            item3 = fingerItem.getString("item3");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            item2 = fingerItem.getString("item2");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if("1".equalsIgnoreCase(item3)){
            attribute[0] = (byte)0x0F;
        } else if("1".equalsIgnoreCase(item2)){
            attribute[0] = (byte)0xF0;
        }
        String orinTime = this.userOriginTimeRange;
        try{
            // An original range that is empty or does not split on '#' into exactly three parts
            // becomes an empty string; for example "x#y#z" passes through, while "x#y" becomes "".
            String[] groupStrings = TextUtils.isEmpty(orinTime) ? new String[]{}: ((orinTime.split("#").length!=3)?new String[]{}:orinTime.split("#"));
            orinTime = TextUtils.isEmpty(orinTime)?"":(groupStrings.length != 3?"":orinTime);
            // Overwrites the shared byte field with the original range; it is recomputed at each
            // step of the chain, always from the same string.
            this.userNewTimeRangeBytes = BusinessUtil.parseTimeAsDoubleYearMonthDayHourMinuteSecondAndWeek(orinTime);
        }catch(Exception e){
            e.printStackTrace();
            LogUtil.e(tag,"时效参数转换为字节数据异常");
            // A conversion exception reports the carried error and stops before any fingerprint in
            // this step is touched.
            businessResponse.finish(tag,false,null,_error, _loglevel);
            return;
        }
        // Same choice of overload by fingerType as in the forward update.
        if("2".equalsIgnoreCase(fingerItem.getString("fingerType"))){
            BleLockCommand.updateFingerAttribute(macAddress, ByteUtil.parseStringSplited2CharsBySpaceToBytesWithRadix(currentUserFingerListToRollback.get(index).getString("fingerLockId").replace("-", " "), 16),
                    attribute, new byte[]{}, this.userNewTimeRangeBytes,
                    new OnXIAODIBLEListener() {
                        @Override
                        public void onSuccess(ReceivedDataAnalyzer result) {
                            try {
                                LogUtil.i(tag, "" + (index + 1) + "个指纹属性成功");
                                // Rollback goes on after both successes and failures, so every
                                // queued fingerprint is attempted; the last index ends the run,
                                // always as a failure with the carried error and log level.
                                if (index != currentUserFingerListToRollback.size() - 1) {
                                    resumeUpdateUserFingerAttribute(index + 1, _error, _loglevel);
                                } else {
                                    LogUtil.i(tag, "");
                                    // The success branch passes the lock's result as data; the
                                    // failure branch passes null.
                                    businessResponse.finish(tag,false,result,_error, _loglevel);

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                businessResponse.finish(tag,false,null,_error, _loglevel);

                            }
                        }

                        @Override
                        public void onFailure(String err, int logLevel) {
                            try {
                                LogUtil.i(tag, "" + (index + 1) + "个指纹属性失败," + err);
                                // A failed restore is logged and skipped, not retried.
                                if (index != currentUserFingerListToRollback.size() - 1) {
                                    resumeUpdateUserFingerAttribute(index + 1, _error, _loglevel);
                                } else {
                                    LogUtil.i(tag, "");
                                    businessResponse.finish(tag,false,null,_error, _loglevel);

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                businessResponse.finish(tag,false,null,_error, _loglevel);
                            }
                        }
                    });
        } else{
            // Non-type-2 branch, with the same continuation rules as the branch above.
            BleLockCommand.updateFingerAttribute(macAddress, ByteUtil.parseStringSplited2CharsBySpaceToBytesWithRadix(currentUserFingerListToRollback.get(index).getString("fingerLockId").replace("-", " "), 16),
                    attribute[0], (byte) 0xF0, this.userNewTimeRangeBytes,
                    new OnXIAODIBLEListener() {
                        @Override
                        public void onSuccess(ReceivedDataAnalyzer result) {
                            try {
                                LogUtil.i(tag, "" + (index + 1) + "个指纹属性成功");
                                if (index != currentUserFingerListToRollback.size() - 1) {
                                    resumeUpdateUserFingerAttribute(index + 1, _error, _loglevel);
                                } else {
                                    LogUtil.i(tag, "");
                                    businessResponse.finish(tag,false,result,_error, _loglevel);

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                businessResponse.finish(tag,false,null,_error, _loglevel);

                            }
                        }

                        @Override
                        public void onFailure(String err, int logLevel) {
                            try {
                                LogUtil.i(tag, "" + (index + 1) + "个指纹属性失败," + err);
                                if (index != currentUserFingerListToRollback.size() - 1) {
                                    resumeUpdateUserFingerAttribute(index + 1, _error, _loglevel);
                                } else {
                                    LogUtil.i(tag, "");
                                    businessResponse.finish(tag,false,null,_error, _loglevel);

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                businessResponse.finish(tag,false,null,_error, _loglevel);
                            }
                        }
                    });
        }
    }
}
