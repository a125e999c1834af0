/*
 * Switches a user's fingerprint unlocking on or off, first on the lock and then on the server, and
 * undoes the lock changes if a later step fails. walk checks the open type and works out the
 * toggled value, then loads the user's fingerprint list from the server. Each fingerprint's
 * attribute and time-period bytes are written to the lock over BLE one at a time, and each write
 * is started from the previous write's success callback. After the last write, or at once when the
 * list is empty, the new open type is saved to the server. The fields carry the list, the time
 * bytes and a saved byte between these asynchronous callbacks.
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
 *用户手机启用禁用指纹开关 
 */
public class FingerOpenEnableDisable{
    
    /**
     * The empty tag is passed to every log call and to businessResponse.start and finish.
     */
    private static final String tag = "";
    private  String macAddress;
    private  String userAccount;
    private  String userOpenType;
    /**
     * Expected as three parts joined by "#"; any other shape is parsed as an empty string in
     * getUserFingerList.
     */
    private String userTimeRange;
    private BusinessResponse businessResponse;
    /**
     * 当前用户是否开启指纹
     */
    private boolean defaultUserFingerOpenStatus = false;
    /**
     * 服务器上用户指纹列表
     */
    private List<JSONObject> currentUserFingerList = new ArrayList<JSONObject>();
    /**
     * 需要恢复属性值的指纹列表
     */
    private List<JSONObject> currentUserFingerListToRollback = new ArrayList<JSONObject>();
    /**
     * 服务器上用户的开锁类型，值有更新
     */
    private int userOpenTypeToUpdate;
    /**
     * Built from userTimeRange in getUserFingerList before any lock write. The same array is sent
     * in every forward and rollback write, and its last byte is overwritten in place, so each
     * write sees the value set by the most recent change.
     */
    private byte[] currentUserLockTimePeriodBytes;
    /**
     * 时效数据最后一字节的原值，回滚时还原
     */
    private byte currentUserLockTimePeriodLastByte;

    /**
     * Only stores the arguments; nothing is checked until walk runs.
     */
    public FingerOpenEnableDisable(String macAddress, String userAccount, String userOpenType, String userTimeRange, BusinessResponse businessResponse){
        this.macAddress = macAddress;
        this.userAccount = userAccount;
        this.userOpenType = userOpenType;
        this.userTimeRange = userTimeRange;
        this.businessResponse = businessResponse;
    }

    /**
     * Entry point: it validates input, computes the new open type, and hands off to the
     * asynchronous fingerprint load; the result arrives later through businessResponse.finish.
     */
    public void walk(){
        if(businessResponse == null){
            throw new IllegalArgumentException("businessResponse == null");
        }

        // If start returns false, walk returns without calling finish.
        if(!businessResponse.start(tag,ServerUnit.buildObjectData(new String[]{"macAddress","userAccount","userTimeRange"},new Object[]{macAddress,userAccount,userTimeRange}))){
            return;
        }
        
        int userOpenTypeInt = 0;
        try{
            // A non-numeric type such as "abc" ends the call with a finish carrying status 6.
            userOpenTypeInt = Integer.parseInt(userOpenType);
        }catch (NumberFormatException e){
            e.printStackTrace();
            businessResponse.finish(tag,false,null,XiaodiSdkLibInit.application.getString(R.string.on_parse_device_open_type_failure),6);
            return;
        }
        
        // Only 0 through 7 are accepted; for example "9" fails here before any server or lock
        // call.
        if(userOpenTypeInt < 0 || userOpenTypeInt > 7){
            LogUtil.e(tag,"用户设备开锁方式校验异常");
            businessResponse.finish(tag,false,null,XiaodiSdkLibInit.application.getString(R.string.on_device_open_type_not_in_0_and_7_range),6);
            return;
        }
        
        defaultUserFingerOpenStatus = BusinessUtil.checkUserFingerOpenTypeState(userOpenType);
        // The current fingerprint state moves the type by one: with fingerprint on, type 3 becomes
        // 2; with it off, type 2 becomes 3. The value is computed here but sent to the server only
        // after every lock write succeeds.
        userOpenTypeToUpdate = userOpenTypeInt + (defaultUserFingerOpenStatus ? -1 :1);
        
        getUserFingerList(macAddress,userAccount);
    }

    private void getUserFingerList(String macAddress,String userAccount) {
        // On success the listener walks the list and starts the lock writes; on failure the
        // server's message and status are passed straight to finish.
        ServerUnit.getInstance().loadFingerList(macAddress,userAccount, null, new ServerUnit.OnServerUnitListener() {
            @Override
            public void success(List list, String msg) {
                try{
                    //存储当前指纹列表
                    currentUserFingerList = new ArrayList<JSONObject>();
                    // The first list element is read as the JSON text of an array, and each array
                    // element must be an object, or the JSONException catch below ends the call.
                    JSONArray currentUserFingerArray = new JSONArray((String) list.get(0));
                    for (int i = 0; i < currentUserFingerArray.length(); i++) {
                        currentUserFingerList.add(currentUserFingerArray.getJSONObject(i));
                    }

                    LogUtil.i(tag,"当前用户的指纹列表："+String.valueOf(currentUserFingerList));

                    // With no fingerprints there is nothing to write to the lock, so the time
                    // range is not parsed and the server update runs directly.
                    if(currentUserFingerList == null || currentUserFingerList.size() == 0){
                        LogUtil.i(tag,"用户指纹开锁功能切换，当前用户没有指纹,直接更新服务器状态");
                        updateUserLockOpenTypeAsync();
                        return;
                    }
                    //时效时间解析失败，结束
                    try{
                        String userTimeRangeShow = userTimeRange;
                        //是否启用：1是 0否 #开始时间 #结束时间
                        if(TextUtils.isEmpty(userTimeRange) || userTimeRange.split("#").length != 3){
                            userTimeRangeShow = "";
                        }
                        // A parse failure ends the call with status 6 before any lock write, so
                        // nothing needs rolling back.
                        currentUserLockTimePeriodBytes = BusinessUtil.parseTimeAsDoubleYearMonthDayHourMinuteSecondAndWeek(userTimeRangeShow);
                    }catch (Exception e){
                        e.printStackTrace();
                        LogUtil.e(tag,"时效参数转换为字节数据异常");
                        businessResponse.finish(tag,false,null,XiaodiSdkLibInit.application.getString(R.string.on_parse_time_range_param_exception),6);
                        return;
                    }
                    // With fingerprint currently off, the parsed time bytes are sent unchanged.
                    // With it on, the last byte is saved and then zeroed before the writes start.
                    if(!defaultUserFingerOpenStatus){
                        //关闭
                        updateUserFingerAttribute(0);
                    }else{
                        //打开；时效数据的最后一字节置0
                        currentUserLockTimePeriodLastByte = currentUserLockTimePeriodBytes[currentUserLockTimePeriodBytes.length - 1];
                        currentUserLockTimePeriodBytes[currentUserLockTimePeriodBytes.length - 1] = (byte)0x00;
                        updateUserFingerAttribute(0);
                    }

                }catch (JSONException e){
                    e.printStackTrace();
                    businessResponse.finish(tag,false,null,XiaodiSdkLibInit.application.getString(R.string.on_parse_finger_data_from_server_failure),6);
                }
            }

            @Override
            public void failure(String msg, int status) {
                businessResponse.finish(tag,false,null,msg,status);
            }
        });
    }

    /**
     * 更新用户的指纹属性值
     * @param index 当前处理的指纹在列表中的位置
     */
    private void updateUserFingerAttribute(final int index) throws JSONException {

        //更新当前指纹的属性值
        byte[] currentUserLockFingerAttributeBytes = new byte[]{};
        // The index starts at 0 and only advances up to size - 1, and this method is reached only
        // when the list is not empty.
        JSONObject currentFingerJsonInfo = currentUserFingerList.get(index);

        // getString throws on a missing key, and the catch keeps the default "0", so a missing
        // item2 or item3 counts as not set.
        String item3 = "0";
        try {
            item3 = currentFingerJsonInfo.getString("item3");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String item2 = "0";
        try {
            item2 = currentFingerJsonInfo.getString("item2");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // item3 takes precedence over item2. If neither is "1", the array stays empty and the
        // single-byte write below sends 0.
        if ("1".equals(item3)) {
            currentUserLockFingerAttributeBytes = new byte[]{(byte) 0x0F};
        } else if ("1".equals(item2)) {
            currentUserLockFingerAttributeBytes = new byte[]{(byte) 0xF0};
        }

        // Type "2" (case-insensitive) uses the array form of the command; other types use the
        // single-byte form with a fixed second byte of (byte) -16, which is 0xF0. fingerLockId is
        // hex pairs joined by "-", so "0A-1B" becomes bytes 0x0A, 0x1B. A missing fingerType or
        // fingerLockId throws JSONException to the caller.
        if ("2".equalsIgnoreCase(currentFingerJsonInfo.getString("fingerType"))) {
            //更新指纹属性值
            BleLockCommand.writeFingerAttributeBytes(macAddress
                    ,ByteUtil.parseStringSplited2CharsBySpaceToBytesWithRadix(currentFingerJsonInfo.getString("fingerLockId").replace("-", " "), 16)
                    ,currentUserLockFingerAttributeBytes
                    , new byte[]{}
                    , currentUserLockTimePeriodBytes
                    ,new OnXIAODIBLEListener() {
                        @Override
                        public void onSuccess(ReceivedDataAnalyzer analyzer) {
                            try {
                                LogUtil.i(tag,"" + (index + 1) + "个指纹属性成功");
                                // The next write starts only from this callback, so writes to the
                                // lock never overlap. The server is updated only after the last
                                // fingerprint succeeds.
                                if(index != (currentUserFingerList.size() - 1)){
                                    //下个指纹
                                    updateUserFingerAttribute(index + 1);
                                }else{
                                    LogUtil.i(tag,"指纹属性更新完成");
                                    //属性值更新成功后，更新服务器用户状态
                                    updateUserLockOpenTypeAsync();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // Reached when the next fingerprint's fingerType or fingerLockId
                                // cannot be read; nothing written so far is rolled back on this
                                // path.
                                businessResponse.finish(tag,false,null,XiaodiSdkLibInit.application.getString(R.string.on_parse_finger_data_from_server_failure),6);
                            }
                        }

                        @Override
                        public void onFailure(String message, int status) {
                            try {
                                LogUtil.i(tag,"" + (index + 1) + "个指纹属性失败," + message);
                                // The fingerprint that failed is left out, and only those before
                                // it are rolled back. For example, a failure at index 2 rolls back
                                // entries 0 and 1, and a failure at index 0 finishes at once.
                                currentUserFingerListToRollback.clear();
                                for (int i = 0; i < index; i++) {
                                    currentUserFingerListToRollback.add(currentUserFingerList.get(i));
                                }

                                //先把已经设置成功的指纹再恢复成功初始值   指纹设置不成功进入恢复
                                if (currentUserFingerListToRollback.size() > 0) {
                                    // The rollback ends with a finish that carries this error and
                                    // status 6, not the lock's message.
                                    resumeUpdateUserFingerAttribute(0,XiaodiSdkLibInit.application.getString(R.string.on_update_finger_attribute_failure), 6);
                                } else {
                                    businessResponse.finish(tag,false,null,XiaodiSdkLibInit.application.getString(R.string.on_update_finger_attribute_failure),6);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                businessResponse.finish(tag,false,null,XiaodiSdkLibInit.application.getString(R.string.on_update_finger_attribute_failure),6);
                            }

                        }
                    });

        } else{
            //更新指纹属性值
            BleLockCommand.writeFingerAttribute(macAddress
                    ,ByteUtil.parseStringSplited2CharsBySpaceToBytesWithRadix(currentFingerJsonInfo.getString("fingerLockId").replace("-", " "), 16)
                    ,currentUserLockFingerAttributeBytes.length > 0 ? currentUserLockFingerAttributeBytes[0] : (byte) 0
                    ,(byte) -16
                    , currentUserLockTimePeriodBytes
                    ,new OnXIAODIBLEListener() {
                        @Override
                        public void onSuccess(ReceivedDataAnalyzer analyzer) {
                            try {
                                LogUtil.i(tag,"" + (index + 1) + "个指纹属性成功");
                                // Same chaining as the array-form branch: advance to the next
                                // index, or update the server after the last one.
                                if(index != (currentUserFingerList.size() - 1)){
                                    //下个指纹
                                    updateUserFingerAttribute(index +1);
                                }else{
                                    LogUtil.i(tag,"指纹属性更新完成");
                                    //属性值更新成功后，更新服务器用户状态
                                    updateUserLockOpenTypeAsync();
                                }
                            } catch (JSONException e) {
                                // As above, a JSONException from the next fingerprint ends the
                                // call without rolling back earlier writes.
                                e.printStackTrace();
                                //更新属性值失败
                                businessResponse.finish(tag,false,null,XiaodiSdkLibInit.application.getString(R.string.on_parse_finger_data_from_server_failure),6);
                            }
                        }

                        @Override
                        public void onFailure(String message, int status) {
                            try {
                                LogUtil.i(tag,"" + (index + 1) + "个指纹属性失败," + message);
                                // Same rollback choice as the array-form branch: only the
                                // fingerprints before index are collected.
                                currentUserFingerListToRollback.clear();
                                for (int i = 0; i < index; i++) {
                                    currentUserFingerListToRollback.add(currentUserFingerList.get(i));
                                }
                                //先把已经设置成功的指纹再恢复成功初始值    指纹设置不成功进入恢复
                                //当前被处理的指纹不用处理了，因为这个指纹设置到门锁上失败，即使在这一步更新其属性值了也没有用，所以只回滚它之前的指纹
                                
                                if (currentUserFingerListToRollback.size() > 0) {
                                    resumeUpdateUserFingerAttribute(0,XiaodiSdkLibInit.application.getString(R.string.on_update_finger_attribute_failure), 6);
                                } else {
                                    businessResponse.finish(tag,false,null,XiaodiSdkLibInit.application.getString(R.string.on_update_finger_attribute_failure),6);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                businessResponse.finish(tag,false,null,XiaodiSdkLibInit.application.getString(R.string.on_update_finger_attribute_failure),6);
                            }
                        }
                    });

        }
    }

    /**
     * 更新服务器上用户的开锁方式
     */
    private void updateUserLockOpenTypeAsync(){
        // The toggled type is sent as a decimal string, for example "2".
        ServerUnit.getInstance().updateUserOpenType(macAddress,userAccount,""+userOpenTypeToUpdate, new ServerUnit.OnServerUnitListener() {
            @Override
            public void success(List list, String msg) {
                // This is the only place that finishes with success, reporting status 4.
                businessResponse.finish(tag,true,null,msg,4);
            }

            @Override
            public void failure(String msg, int status) {
                try{
                    LogUtil.i(tag,"服务器更新用户开锁方式失败,"+msg);
                    //将指纹列表置为原始未更新属性值的
                    currentUserFingerListToRollback = currentUserFingerList;
                    // The list is empty when the server update followed an empty fingerprint list;
                    // then the server's own message and status are returned unchanged.
                    if (currentUserFingerListToRollback.size() > 0) {
                        resumeUpdateUserFingerAttribute(0,msg ,status);
                    } else {
                        businessResponse.finish(tag,false,null,msg,status);
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                    businessResponse.finish(tag,false,null,XiaodiSdkLibInit.application.getString(R.string.on_parse_finger_data_from_server_failure),6);
                }
            }
        });
    }
    
    /**
     * 还原用户的指纹属性值
     * @param index 当前恢复的指纹在列表中的位置
     * @param error 结束时返回的错误信息
     * @param logLevel 结束时返回的状态码
     */
    private void resumeUpdateUserFingerAttribute(final int index, final String error, final int logLevel) throws JSONException {

        //更新当前指纹的属性值
        byte[] currentUserLockFingerAttributeBytes = new byte[]{};
        // Reads from the rollback list, which holds either the fingerprints before a failed write
        // or the whole list after a server failure.
        JSONObject currentFingerJsonInfo = currentUserFingerListToRollback.get(index);

        String item3 = "0";
        try {
            item3 = currentFingerJsonInfo.getString("item3");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String item2 = "0";
        try {
            item2 = currentFingerJsonInfo.getString("item2");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Same attribute rule as the forward pass: item3 "1" gives 0x0F, otherwise item2 "1" gives
        // 0xF0, otherwise empty.
        if ("1".equalsIgnoreCase(item3)) {
            currentUserLockFingerAttributeBytes = new byte[]{(byte) 0x0F};
        } else if ("1".equalsIgnoreCase(item2)) {
            currentUserLockFingerAttributeBytes = new byte[]{(byte) 0xF0};
        }

        //关闭时时效数据的最后一字节置0，打开时还原原值
        if(!defaultUserFingerOpenStatus){
            // Fingerprint off: the forward pass sent the parsed byte, and this sends 0 instead.
            // Fingerprint on: the forward pass sent 0, and this restores the saved byte. For
            // example, a saved 0x01 goes out as 0x00 forward and 0x01 here.
            currentUserLockTimePeriodBytes[currentUserLockTimePeriodBytes.length - 1] = (byte)0x00;
        }else{
            currentUserLockTimePeriodBytes[currentUserLockTimePeriodBytes.length - 1] = currentUserLockTimePeriodLastByte;
        }

        // Branches on type exactly as in updateUserFingerAttribute, so each fingerprint is
        // rewritten with the same command form it received before.
        if ("2".equalsIgnoreCase(currentFingerJsonInfo.getString("fingerType"))) {
            //更新指纹属性值
            BleLockCommand.writeFingerAttributeBytes(macAddress
                    , ByteUtil.parseStringSplited2CharsBySpaceToBytesWithRadix(currentUserFingerListToRollback.get(index).getString("fingerLockId").replace("-", " "), 16)
                    , currentUserLockFingerAttributeBytes
                    , new byte[]{}
                    , currentUserLockTimePeriodBytes
                    , new OnXIAODIBLEListener() {
                        @Override
                        public void onSuccess(ReceivedDataAnalyzer analyzer) {
                            try {
                                LogUtil.i(tag,"" + (index + 1) + "个指纹属性成功");

                                // The chain advances whether the write succeeds or fails, so one
                                // failed rollback write does not stop the others.
                                if (index != (currentUserFingerListToRollback.size() - 1)) {
                                    //下一个
                                    resumeUpdateUserFingerAttribute(index + 1, error, logLevel);
                                } else {
                                    LogUtil.i(tag,"");
                                    // The final finish always reports failure and carries the
                                    // error and status from the step that started the rollback,
                                    // not the rollback's own result.
                                    businessResponse.finish(tag,false, analyzer, error, logLevel);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                businessResponse.finish(tag,false,null,error,logLevel);
                            }
                        }

                        @Override
                        public void onFailure(String message, int status) {
                            try {
                                LogUtil.i(tag,"" + (index + 1) + "个指纹属性失败," + message);

                                // A failed rollback write is logged and skipped, and its
                                // fingerprint stays as the forward pass left it.
                                if (index != (currentUserFingerListToRollback.size() - 1)) {
                                    //下一个
                                    resumeUpdateUserFingerAttribute(index + 1, error, logLevel);
                                } else {
                                    LogUtil.i(tag,"");
                                    businessResponse.finish(tag,false, businessResponse, error, logLevel);
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                //更新属性值失败
                                businessResponse.finish(tag,false, null, error, logLevel);
                            }
                        }
                    });

        } else {
            //更新指纹属性值
            BleLockCommand.writeFingerAttribute(macAddress
                    , ByteUtil.parseStringSplited2CharsBySpaceToBytesWithRadix(currentUserFingerListToRollback.get(index).getString("fingerLockId").replace("-", " "), 16)
                    ,currentUserLockFingerAttributeBytes.length > 0 ? currentUserLockFingerAttributeBytes[0] : (byte) 0
                    , (byte) -16
                    , currentUserLockTimePeriodBytes
                    , new OnXIAODIBLEListener() {
                        @Override
                        public void onSuccess(ReceivedDataAnalyzer analyzer) {
                            try {
                                LogUtil.i(tag,"" + (index + 1) + "个指纹属性成功");

                                // Same advance-or-finish step as in the array-form branch.
                                if (index != (currentUserFingerListToRollback.size() - 1)) {
                                    //下一个
                                    resumeUpdateUserFingerAttribute(index + 1, error, logLevel);
                                } else {
                                    LogUtil.i(tag,"");
                                    businessResponse.finish(tag,false, analyzer, error, logLevel);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                businessResponse.finish(tag,false,null,error,logLevel);
                            }
                        }

                        @Override
                        public void onFailure(String message, int status) {
                            try {
                                LogUtil.i(tag,"" + (index + 1) + "个指纹属性失败," + message);

                                // Failures are skipped here too, so the finish runs only after
                                // every entry in the rollback list has been tried.
                                if (index != (currentUserFingerListToRollback.size() - 1)) {
                                    //下一个
                                    resumeUpdateUserFingerAttribute(index + 1, error, logLevel);
                                } else {
                                    LogUtil.i(tag,"");
                                    businessResponse.finish(tag,false, businessResponse, error, logLevel);
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                businessResponse.finish(tag,false, null, error, logLevel);
                            }
                        }
                    });

        }
    }
}
