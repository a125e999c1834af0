package com.jalnelix.sdk.smartband;

import com.jalnelix.sdk.smartband.model.SmartBandData;
import com.jalnelix.sdk.smartband.model.SmartBandDevice;
import com.jalnelix.sdk.smartband.model.SmartBandDeviceProfile;
import com.jalnelix.sdk.smartband.model.SmartBandSleepData;
import com.jalnelix.sdk.smartband.model.SmartBandUserProfile;

import io.reactivex.Flowable;

import java.util.List;

/**
 * 给开发者使用的智能手环客户端
 */
public interface IJalnelixSmartBandClient {
    /**
     * 开始扫描
     */
    void startScanDevice();

    /**
     * 停止扫描
     */
    void stopScanDevice();

    /**
     * 注册扫描结果的监听器
     *
     * @return 返回扫描到的设备
     */
    Flowable<SmartBandDevice> registerScanResultListener();

    /**
     * 连接
     *
     * @param device 指定蓝牙设备
     *
     * @return 最新的连接状态
     */
    Flowable<Integer> connect(SmartBandDevice device);

    /**
     * 断开
     */
    void disconnect();

    /**
     * 判断设备是否已连接
     *
     * @return true表示当前设备已连接
     *         false表示当前设备未连接
     */
    boolean isConnected();

    /**
     * 注册SmartBand相关事件的监听器
     *
     * @param events 指定Event事件
     * @return 返回对应的Event的最新数据
     */
    <T> Flowable<SmartBandData<T>> registerEvent(String... events);

    /**
     * 获取当前步数
     *
     * @return 返回当前步数
     */
    Flowable<Integer> getCurSteps();

    /**
     * 获取心率数据
     *
     * @param time 随心率请求一起发送的参数
     */
    Flowable<Integer> getHeartRate(int time);

    /**
     * 开放接口
     * 获取睡眠数据
     *
     * @param time 根据时间戳获取睡眠数据
     *
     * @return 返回睡眠数据列表
     */
    Flowable<List<SmartBandSleepData>> getSleep(long time);

    /**
     * 设置设备时间
     *
     * @return 返回设置时间的结果
     */
    Flowable<Boolean> setDeviceTime();

    /**
     * 同步用户基础信息
     *
     * @param userProfile 用户基础信息
     *
     * @return 同步信息的结果
     */
    Flowable<Boolean> setUserProfile(SmartBandUserProfile userProfile);

    /**
     * 设置设备基本信息
     *
     * @param profile 设备基本信息
     *
     * @return 设置信息的结果
     */
    Flowable<Boolean> setDeviceProfile(SmartBandDeviceProfile profile);

    /**
     * 开启Sdk
     *
     * @return 返回初始化的结果，成功或者失败
     */
    Flowable<Boolean> startSDK();

    /**
     * 停止Sdk
     */
    void stopSDK();
}
