/*
 * Declares the SDK's audio and video calling surface. It covers register state, placing,
 * pre-calling, answering and hanging up calls, call statistics and frame info, microphone, speaker
 * and camera control, and setting up and tearing down video rendering. Call-state changes are
 * delivered to InCallStateListener objects registered through addCallStateListener. preCall
 * reports its outcome through the nested OnPreCallListener. The nested Factory is how callers
 * obtain an implementation.
 */
package com.jalnelix.sdk.core;

import android.app.Activity;
import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.SurfaceView;

import com.valsaza.voip.mediaengine.CallStatistics;
import com.valsaza.voip.mediaengine.VideoFrameInfo;
import com.valsaza.voip.sipenginev2.CallState;
import com.jalnelix.sdk.JalneLixPhoneCallInfo;
import com.jalnelix.sdk.RegisterState;
import com.jalnelix.sdk.contract.JalneLixPhoneContract;
import com.jalnelix.sdk.model.DoorCallInfo;

/**
 * 音视频对外接口
 */
public interface IJalnelixMediaApi {

    boolean inCalling();

    //获取最近一次通话的信息
    JalneLixPhoneCallInfo getJalneLixPhoneCallInfo();

    /**
     * 获取当前通话信息
     */
    DoorCallInfo getDoorCallInfo();

    long getConnectionTime();

    /**
     * 判断是否可以进行呼叫，防止快速重复点击
     */
    boolean isCallFinish();



    /* ------------------------- 监听通话状态信息-------------------------*/
    RegisterState getRegisterState();

    /**
     * 判断是否注册成功
     */
    boolean isReady();


    /* ------------------------- 监听通话状态 -------------------------*/

    /**
     * 语音通话时使用，获取通话的服务点
     */
    CallStatistics getAudioCallStatistics();

    /**
     * 视频通话时使用，获取通话的服务点
     */
    CallStatistics getVideoCallStatistics();

    /**
     * 获取视频的帧数信息
     */
    VideoFrameInfo getVideoFrameInfo();

    void muteMic(boolean enabled);

    void setLoudspeakerStatus(boolean enabled);

    int getIncomingType();

    /**
     * 切换摄像头，同时具备切换分辨率的功能，
     *
     * @param activity
     * @param localRender 切换后的分辨率
     */
    void swapCamera(Activity activity, SurfaceView localRender);

    /**
     * This overload takes a target size and a render object of unconstrained type and, unlike the
     * Activity variant, reports its outcome as a boolean.
     */
    boolean swapCamera(int width, int height, Object localRender);

    /**
     * true 视频变成语音   img是其对应的照片
     * false 音频切换成视频
     */
    void updateCall(boolean inCalling);

    /**
     * 呼叫室内机,一层机、二层机、三层机、四层机不需要传roomId，
     * 其他设备，如客梯、卫梯、车库机，以及手机卡，都需要传roomId
     *
     * @param callNumber 被呼叫号码：所有号码加00，住户电话加000
     * @param VideoCall  被呼号码是室内机，不区分音频和视频通话，
     *                   默认就是视频。   呼叫手机已导航的，需指定音频或视频
     * @param depId      部署的SN号，注意所有号码都需要传部署SN号，
     *                   否则可能存在呼叫问题
     * @param roomId     如果没有的话，传"-1"即可
     */
    boolean makeCall(Context context, String callNumber, String VideoCall, String depId, String roomId);

    /**
     * 预呼叫: 通知对方手机可以接起来，服务器会推送通知手机
     */
    void preCall(Context context, OnPreCallListener listener, long timeMillis);

    /**
     * 接听电话，需要再次判断是否有权限(音频、视频）
     */
    void answerCall();

    /**
     * 取消接听电话，会执行挂断电话
     */
    void cancelPreCall();

    /**
     * 挂断电话
     */
    void hangup();

    /**
     * 获取当前通话的状态，必须在inCalling状态为false，
     * 说明当前是不能接听或者拨打电话。
     * 该状态一般在监听到变化通知中获取
     */
    CallState getCallState();

    /**
     * Passed to preCall together with timeMillis. Its three callbacks separate the outcomes named
     * proceed, failure and timeout.
     */
    interface OnPreCallListener {
        void onProceed();

        void onFailure();

        void onTimeout();

    }

    /* ------------------------- 监听通话状态 -------------------------*/
    void addCallStateListener(JalneLixPhoneContract.InCallStateListener listener);

    /**
     * Removal expects the same listener instance that was given to addCallStateListener.
     */
    void removeCallStateListener(JalneLixPhoneContract.InCallStateListener listener);

    void stopTimer();

    void startTimer();


    /* ------------------------- 监听视频通话回调-------------------------*/
    @Deprecated
    void startVideoChannel(Activity activity);

    void stopVideoChannel();

    /**
     * 初始化摄像头，通过gles2和surfaceView的形式显示视频图像。
     *
     * @param activity
     * @param remoteGLRender 远程视频渲染视图
     * @param remoteRender   远程视频录制成mp4后显示的视图
     */
    void initCamera(Activity activity, GLSurfaceView remoteGLRender, SurfaceView remoteRender);

    void  refreshVideo(Activity activity);

    /**
     * Parameterless counterpart of the deprecated startVideoChannel(Activity); stopVideoChannel
     * ends what it starts.
     */
    void startVideoChannel();

    /* ------------------------ 销毁工作 ------------------------*/
    void destroyMedia();


    class Factory {
        /**
         * 创建音视频接口实例
         */
        public static IJalnelixMediaApi create() {
            // Each call constructs a new implementation object, so repeated calls never return the
            // same instance.
            return new JalnelixMediaApiImpl();
        }
    }
}
