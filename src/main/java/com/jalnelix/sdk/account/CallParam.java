/*
 * Carries the settings for one call. A Builder fills in the target number, device type, channel
 * switches and the header and parameter maps. Chained or plain setters then add the display name,
 * video, MQTT and device-type details. Only toString reads every field, so it shows the whole
 * state at once. An instance from the no-arg constructor has null maps and no number, while one
 * from the Builder always has non-null maps.
 */
package com.jalnelix.sdk.account;

import com.valsaza.voip.sipenginev2.Direction;

import java.util.HashMap;

public class CallParam {
    /**
     * 目的端手机号
     */
    private String number;
    /**
     * 目的端设备类型默认为 2
     * 2:安卓 3:iOS
     */
    private DeviceType deviceType;

    /**
     * 是否支持http数据通道
     */
    private boolean dataEnabled;

    /**
     * 是否支持语音对讲
     */
    private boolean audioEnabled;

    /**
     * 是否支持视频对讲
     */
    private boolean videoEnabled;

    /**
     * 头部参数
     */
    private HashMap<String, String> headerMap = null;

    private HashMap<String, Object> paramMap = null;

    private String action;

    private String callDisplayName;

    private Direction direction;

    /**
     * Independent of videoEnabled: setVideo changes only this flag, and a Builder-made instance
     * keeps the default true even when setVideoEnabled(false) was used.
     */
    private boolean video = true; //是否是视频通话

    private String topicRoomId; // mqtt通信session id

    private boolean mqttCall = true;

    /**
     * Both device types start as UNKNOWN with either constructor, since the Builder copies only
     * deviceType and never these.
     */
    private DeviceType selfDeviceType = DeviceType.UNKNOWN;
    private DeviceType otherDeviceType = DeviceType.UNKNOWN;

    private int incomingType;

    private String sipNum;

    private String roomId;

    private String doorGuid;

    private String doorId;

    private String strDirection;

    public CallParam() {
    }

    /**
     * Copies seven Builder fields and leaves every other field at its declared default. The maps
     * are assigned by reference, so headers added through the same Builder after build() also
     * appear in this CallParam's map.
     */
    private CallParam(Builder builder) {
        number = builder.number;
        deviceType = builder.deviceType;
        dataEnabled = builder.dataEnabled;
        audioEnabled = builder.audioEnabled;
        videoEnabled = builder.videoEnabled;
        headerMap = builder.headerMap;
        this.paramMap = builder.paramMap;
    }

    public String getNumber() {
        return number;
    }

    public boolean isDataEnabled() {
        return dataEnabled;
    }

    public boolean isAudioEnabled() {
        return audioEnabled;
    }

    public boolean isVideoEnabled() {
        return videoEnabled;
    }

    /**
     * Returns the live map, not a copy, and returns null for an instance made with the no-arg
     * constructor.
     */
    public HashMap<String, String> getHeaderMap() {
        return headerMap;
    }

    /**
     * These four setters return void, unlike the setters below, so they cannot sit in a call
     * chain.
     */
    public void setDoorId(String doorId) {
        this.doorId = doorId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setStrDirection(String strDirection) {
        this.strDirection = strDirection;
    }

    public void setAction(String action) {
        this.action = action;
    }

    /**
     * Returns this so calls chain, as in new CallParam().setVideo(false).setMqttCall(false).
     */
    public CallParam setSelfDeviceType(DeviceType selfDeviceType) {
        this.selfDeviceType = selfDeviceType;
        return this;
    }

    public CallParam setMqttCall(boolean mqttCall) {
        this.mqttCall = mqttCall;
        return this;
    }

    public CallParam setOtherDeviceType(DeviceType otherDeviceType) {
        this.otherDeviceType = otherDeviceType;
        return this;
    }

    public CallParam setCallDisplayName(String callDisplayName) {
        this.callDisplayName = callDisplayName;
        return this;
    }

    public CallParam setVideo(boolean video) {
        this.video = video;
        return this;
    }

    @Override
    public String toString() {
        return "CallParam{" +
                "number='" + number + '\'' +
                ", deviceType=" + deviceType +
                ", dataEnabled=" + dataEnabled +
                ", audioEnabled=" + audioEnabled +
                ", videoEnabled=" + videoEnabled +
                ", headerMap=" + headerMap +
                ", paramMap=" + paramMap +
                ", mAction='" + action + '\'' +
                ", mCallDisplayName='" + callDisplayName + '\'' +
                ", mDirection=" + direction +
                ", isVideo=" + video +
                ", mTopicRoomID='" + topicRoomId + '\'' +
                ", isMqttCall=" + mqttCall +
                ", mSelfDeviceType=" + selfDeviceType +
                ", mOtherDeviceType=" + otherDeviceType +
                ", incomingType=" + incomingType +
                ", sipNum='" + sipNum + '\'' +
                ", roomId='" + roomId + '\'' +
                ", doorGuid='" + doorGuid + '\'' +
                ", doorId='" + doorId + '\'' +
                ", strDirection='" + strDirection + '\'' +
                '}';
    }

    /**
     * The defaults give an Android target with audio and video on and the data channel off. Before
     * build(), only the video switch and the headers can be changed here.
     */
    public static class Builder {
        private String number;
        private DeviceType deviceType = DeviceType.ANDROID_TERMINAL;
        private boolean dataEnabled = false;//默认不启用数据通道
        private boolean audioEnabled = true;//默认启用语音通道
        private boolean videoEnabled = true;//默认启用视频通道
        private HashMap<String, String> headerMap = new HashMap<>();
        private HashMap<String, Object> paramMap = new HashMap<>();

        public Builder(String number) {
            this.number = number;
        }


        public Builder setVideoEnabled(boolean videoEnabled) {
            this.videoEnabled = videoEnabled;
            return this;
        }

        /**
         * HashMap.put replaces any earlier value, so adding the same key twice keeps only the
         * second value.
         */
        public Builder addHeader(String key, String value) {
            headerMap.put(key, value);
            return this;
        }

        public CallParam build() {
            return new CallParam(this);
        }
    }
}
