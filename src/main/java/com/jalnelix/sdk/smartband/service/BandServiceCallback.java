/*
 * Receives callbacks from the remote Bluetooth service over the AIDL binder and turns the ones the
 * SDK exposes into SmartBandResult events on the manager's event subject, keyed by strings such as
 * "connectState", "readBattery" or "SleepData". Status callbacks publish a Boolean that is true
 * only for their success code (1, or 200 for SDK authorization), while informational ones go to
 * the two logging hooks, which discard their input. Two callbacks keep state between calls.
 * Heart-rate samples are held until the sensor-mode change that ends a measurement. Sleep records
 * accumulate across onSyncData calls until onSyncEnd publishes them, which it does only when the
 * manager's dataType is 1024.
 */
package com.jalnelix.sdk.smartband.service;

import android.annotation.SuppressLint;
import android.util.Log;

import com.jalnelix.sdk.smartband.SmartBandResult;
import com.jalnelix.sdk.smartband.model.SmartBandDevice;
import com.jalnelix.sdk.smartband.model.SmartBandSleepData;
import com.meltelio.sdk.ble.zhj.aidl.IServiceCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("LongLogTag")
public class BandServiceCallback extends IServiceCallback.Stub {
    // 不输出日志
    public static void logCallback(String tag, String log) {
    }

    // 不输出日志
    public static void logTestMessage(String tag, String log) {
    }

    /**
     * Back-reference used for every publish; its event subject is serialized, so callbacks
     * arriving on different binder threads may emit concurrently.
     */
    BandServiceManager manager;
    /**
     * Sleep records collected during a sync; created lazily on the first record and set back to
     * null once onSyncEnd publishes it, so each published sync starts a new list.
     */
    private List<SmartBandSleepData> sleepData;
    /**
     * Set through BandServiceManager.setDataType before a sync; onSyncEnd publishes the sleep list
     * only when it equals 1024, the same value as the 0x400 that onSyncData collects.
     */
    int dataType;
    /**
     * Last heart-rate value seen in sensor data with mode 1; published and reset to 0 by
     * onChangeSenserMode.
     */
    int heartRate;

    /**
     * @param manager 这个是SDK管理类
     */
    public BandServiceCallback(BandServiceManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSendNotification(int i) {
        logCallback("BshSmartBandServiceCallback", "onSendNotification: ");
    }

    @Override
    public void onAnswerSosCall() {
        logCallback("BshSmartBandServiceCallback", "onAnswerSosCall: ");
    }

    /**
     * 连接状态改变
     */
    @Override
    public void onConnectStateChanged(final int i) {
        logCallback("BshSmartBandServiceCallback", "onConnectStateChanged: " + i);

        // 在主线程分发
        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                // Only the connection state is posted to the main thread; the other events are
                // emitted directly on the calling binder thread. The parameter is final because
                // the runnable captures it.
                manager.getEventSubject().onNext(SmartBandResult.success("connectState", i));
            }
        });
    }

    @Override
    public void onNotifySensorData(int mode, int value, int errorNo) {
        logCallback("BshSmartBandServiceCallback", "onNotifySensorData: ");
        // Only mode 1 is kept, and a later sample overwrites an earlier one, so only the latest
        // value reaches the HeartRate event.
        if (mode == 1) {
            heartRate = value;
        }
    }

    @Override
    public void onReadBattery(int i) {
        Log.d("BshSmartBandServiceCallback", "onReadBattery: " + i);
        // Published on the binder thread with the raw battery value.
        manager.getEventSubject().onNext(SmartBandResult.success("readBattery", i));
    }

    @Override
    public void onFindBand(int i) {
        logTestMessage("mytest", "onFindBand: " + i);
    }

    /**
     * 扫描回调
     */
    @Override
    public void onScanCallback(String name, String address, int rssi) {
        // Results whose name is null or lacks the substring "BSH Band" are dropped; each match is
        // published as a new SmartBandDevice, so repeated reports of the same address produce
        // repeated events.
        if (name != null && name.contains("BSH Band")) {
            manager.getEventSubject().onNext(SmartBandResult.<SmartBandDevice>success("scanDevice", new SmartBandDevice(address, name, rssi)));
        }
    }

    @Override
    public void onDeviceSportModeData(int i, int i1) {
        logCallback("BshSmartBandServiceCallback", "onDeviceSportModeData: ");
    }

    /**
     * 设置手环参数回调
     */
    @Override
    public void onSetDeviceParams(int i) {
        Log.d("BshSmartBandServiceCallback", "onSetDeviceParams: " + i);
        // Publishes true only for result code 1; any other code becomes false rather than an error
        // result.
        manager.getEventSubject().onNext(SmartBandResult.success("setDeviceProfile", i == 1));
    }

    /**
     * 同步时间
     */
    @Override
    public void onSetDeviceTime(int i) {
        Log.d("BshSmartBandServiceCallback", "onSetDeviceTime: " + i);
        manager.getEventSubject().onNext(SmartBandResult.success("setDeviceTime", i == 1));
    }

    /**
     * 同步计数数据回调接口
     */
    @Override
    public void onSyncData(int stepCount, int syncDataType, int calorie, String info) {
        // Records of other sync types are ignored here; 0x400 is the same value as the 1024
        // checked in onSyncEnd. Records are collected whatever dataType holds at this point.
        if (syncDataType == 0x400) {
            if (sleepData == null) {
                sleepData = new ArrayList<>();
            }

            // stepCount, calorie and info are passed positionally into the sleep record.
            sleepData.add(new SmartBandSleepData(stepCount, calorie, info));
        }
    }

    // 数据同步结束
    @Override
    public void onSyncEnd() {
        logCallback("BshSmartBandServiceCallback", "onSyncEnd: ");
        // If dataType is not 1024 the list is neither published nor cleared, so its records stay
        // until a later sync end with type 1024.
        if (dataType == 1024) {
            // Ensures an empty list, not null, is published when the sync produced no sleep
            // records.
            if (sleepData == null) {
                sleepData = new ArrayList<>();
            }
            manager.getEventSubject().onNext(SmartBandResult.<List<SmartBandSleepData>>success("SleepData", sleepData));
            // The published list is handed over and no longer touched; the next record starts a
            // fresh list.
            sleepData = null;
        }
    }

    @Override
    public void onDeviceSportModeDataError(int i) {
        logCallback("BshSmartBandServiceCallback", "onDeviceSportModeDataError: ");
    }

    @Override
    public void onSyncDeviceSportError(int i) {
        logCallback("BshSmartBandServiceCallback", "onSyncDeviceSportError: ");
    }

    /**
     * 清除所有数据
     */
    @Override
    public void onClearAllData(int i) {
        logCallback("BshSmartBandServiceCallback", "onClearAllData: ");
    }

    // 读取固件版本
    @Override
    public void onReadFw(String fw) {
        logCallback("BshSmartBandServiceCallback", "onReadFw: ");
    }

    // 这个回调无任何作用
    @Override
    public void onReadRssi(int rssi) {
    }

    /**
     * 读取当天计步
     */
    @Override
    public void onReadCurSteps(int i) {
        logCallback("BshSmartBandServiceCallback", "onReadCurSteps: " + i);
        // Publishes the step count as received.
        manager.getEventSubject().onNext(SmartBandResult.success("CurSteps", i));
    }

    // 设备读取APP数据操作
    @Override
    public void onDeviceRequestData(int dataType, int mode) {
        logTestMessage("mytest", "设备访问App数据消息 : " + dataType + "  mode :" + mode);
    }

    /**
     * 同步一分钟数据回调
     */
    @Override
    public void onSyncOneMinData(String s, int i, int i1, int i2) {
        logCallback("BshSmartBandServiceCallback", "onSyncOneMinData: ");
    }

    @Override
    public void onSetDeviceWeather(int i) {
        logTestMessage("mytest", " 手机APP设置天气: " + i);
    }

    @Override
    public void onSetAutoSleep(int errorCode) {
        logCallback("BshSmartBandServiceCallback", "onSetAutoSleep: " + errorCode);
        // true only for code 1.
        manager.getEventSubject().onNext(SmartBandResult.success("setAutoSleep", errorCode == 1));
    }

    /**
     * 同步个人信息回调  成功为1
     */
    @Override
    public void onSyncPersonalInfo(int i) {
        Log.d("BshSmartBandServiceCallback", "onSyncPersonalInfo: " + i);
        manager.getEventSubject().onNext(SmartBandResult.success("setUserProfile", i == 1));
    }

    @Override
    public void onChangeSenserMode(int type, int mode) {
        logTestMessage("BshSmartBandServiceCallback", "onChangeSenserMode  type: " + type + ", mode : " + mode);
        if (type == 1 && mode == 0) { // 发出最后记录的心率值
            // Emits the value held since the last reset, which is 0 if no mode-1 sensor data
            // arrived; resetting afterwards keeps one measurement's reading from being reported
            // for the next.
            manager.getEventSubject().onNext(SmartBandResult.success("HeartRate", heartRate));
            heartRate = 0;
        }
    }

    @Override
    public void onDeviceReportAction(int i) {
        logTestMessage("mytest", "onDeviceReportAction: " + i);
    }

    /**
     * 控制手环回调
     */
    @Override
    public void onControlBand(int i) {
        logTestMessage("mytest", " 控制手环: " + i);
    }

    @Override
    public void onSetIdleInfo(int i) {
        logTestMessage("mytest", "onSetIdleInfo: " + i);
    }

    @Override
    public void onSetHeartThreshold(int i) {
        logCallback("BshSmartBandServiceCallback", "onSetHeartThreshold: ");
    }

    /**
     * 开启一键心跳输出结果
     */
    @Override
    public void onStartHeartTest(int i) {
        Log.d("BshSmartBandServiceCallback", "onStartHeartTest: " + i);
    }

    /**
     * 验证该sdk是否合法的回调   成功返回200
     */
    @Override
    public void onAuthSdkResult(int i) {
        Log.d("BshSmartBandServiceCallback", "onAuthSdkResult: " + i);
        // Succeeds only for code 200; the manager also publishes this event itself when the
        // service connects already authorized.
        manager.getEventSubject().onNext(SmartBandResult.success("sdkAuthResult", i == 200));
    }

    /**
     * 验证设备是否是这个应用绑定的设备回调
     */
    @Override
    public void onAuthDeviceResult(int i) {
        logCallback("BshSmartBandServiceCallback", "onAuthDeviceResult: " + i);
    }

    /**
     * 验证设备失败
     */
    @Override
    public void onAuthDeviceErrorcode(int i) {
        logCallback("BshSmartBandServiceCallback", "onAuthDeviceErrorcode: ");
    }

    /**
     * 同步离线数据回调
     */
    @Override
    public void onSyncOfflineData(int stepCount, int what, String json, int low, int middle) {
        logCallback("BshSmartBandServiceCallback", "onSyncOfflineData: ");
    }

}
