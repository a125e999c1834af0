/*
 * Holds a band's display and behaviour preferences as plain int codes with defaults, and carries
 * them across Android components through Parcelable. The Parcel constructor reads the thirteen
 * ints in exactly the order writeToParcel writes them, so both lists must change together.
 * toString turns several codes into readable labels for logging. No setter checks its argument, so
 * any int is stored as given and sent on unchanged.
 */
package com.jalnelix.sdk.smartband.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 设备个人配置信息
 * 
 * <p>
 * 手环的个人喜好配置，如二十四/十二小时制、摄氏度/华氏度、黑屏时间等。
 * </p>
 */
public class SmartBandDeviceProfile implements Parcelable {
    private int timeMode=1;  //1:24小时 其它:12小时
    private int temperatureMode=0;  //0:摄氏度  1:华氏度
    private int offScreenTime=10;  //黑屏时间
    private int screenOrientation=0; //屏幕方向:0:正屏 1:反屏
    private int unit=1; //公英制：0：英制 1：公制
    private int vibrationMode=1;//震动模式
    private int turnthewristSwitch=1; //翻腕开关 0：不亮屏 1：亮屏
    private int language=0; //语言: 0：英语  1：中文 其它：其它
    private int disturbMode=0; //勿扰模式：0：关闭 1：打开
    /**
     * The default start hour, 22, is later than the default end hour, 8, so nothing in this class
     * assumes the start comes before the end.
     */
    private int disturbModeStartHour=22;
    private int disturbModeStartMinute=0;
    private int disturbModeEndHour=8;
    private int disturbModeEndMinute=0;

    /**
     * Leaves every field at its declared default; callers change values through the setters.
     */
    public SmartBandDeviceProfile() {

    }

    /**
     * Must read in the same sequence writeToParcel uses. Since every field is an int, a mismatch
     * raises no error and silently shifts values into the wrong fields.
     */
    protected SmartBandDeviceProfile(Parcel in) {
        timeMode = in.readInt();
        temperatureMode = in.readInt();
        offScreenTime = in.readInt();
        screenOrientation = in.readInt();
        unit = in.readInt();
        vibrationMode = in.readInt();
        turnthewristSwitch = in.readInt();
        language = in.readInt();
        disturbMode = in.readInt();
        disturbModeStartHour = in.readInt();
        disturbModeStartMinute = in.readInt();
        disturbModeEndHour = in.readInt();
        disturbModeEndMinute = in.readInt();
    }

    /**
     * Parcelable requires this so the platform can rebuild single instances and arrays from a
     * Parcel.
     */
    public static final Creator<SmartBandDeviceProfile> CREATOR = new Creator<SmartBandDeviceProfile>() {
        @Override
        public SmartBandDeviceProfile createFromParcel(Parcel in) {
            return new SmartBandDeviceProfile(in);
        }

        @Override
        public SmartBandDeviceProfile[] newArray(int size) {
            return new SmartBandDeviceProfile[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries only ints and no file descriptors.
        return 0;
    }

    public int getDisturbMode() {
        return disturbMode;
    }

    public int getDisturbModeEndHour() {
        return disturbModeEndHour;
    }

    public int getDisturbModeEndMinute() {
        return disturbModeEndMinute;
    }

    public int getDisturbModeStartHour() {
        return disturbModeStartHour;
    }

    public int getDisturbModeStartMinute() {
        return disturbModeStartMinute;
    }

    public int getLanguage() {
        return language;
    }

    public int getOffScreenTime() {
        return offScreenTime;
    }

    public int getScreenOrientation() {
        return screenOrientation;
    }

    public int getTemperatureMode() {
        return temperatureMode;
    }

    public int getTimeMode() {
        return timeMode;
    }

    public int getTurnthewristSwitch() {
        return turnthewristSwitch;
    }

    public int getUnit() {
        return unit;
    }

    public int getVibrationMode() {
        return vibrationMode;
    }

    public void setDisturbMode(int disturbMode) {
        this.disturbMode = disturbMode;
    }

    public void setDisturbModeEndHour(int disturbModeEndHour) {
        this.disturbModeEndHour = disturbModeEndHour;
    }

    public void setDisturbModeEndMinute(int disturbModeEndMinute) {
        this.disturbModeEndMinute = disturbModeEndMinute;
    }

    public void setDisturbModeStartHour(int disturbModeStartHour) {
        this.disturbModeStartHour = disturbModeStartHour;
    }

    public void setDisturbModeStartMinute(int disturbModeStartMinute) {
        this.disturbModeStartMinute = disturbModeStartMinute;
    }

    public void setLanguage(int language) {
        this.language = language;
    }

    public void setOffScreenTime(int offScreenTime) {
        this.offScreenTime = offScreenTime;
    }

    public void setScreenOrientation(int screenOrientation) {
        this.screenOrientation = screenOrientation;
    }

    public void setTemperatureMode(int temperatureMode) {
        this.temperatureMode = temperatureMode;
    }

    public void setTimeMode(int timeMode) {
        this.timeMode = timeMode;
    }

    public void setTurnthewristSwitch(int turnthewristSwitch) {
        this.turnthewristSwitch = turnthewristSwitch;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public void setVibrationMode(int vibrationMode) {
        this.vibrationMode = vibrationMode;
    }

    @Override
    public String toString() {
        // Applies the same tests as the field comments. timeMode 1 prints 24 and any other value
        // prints 12. Temperature, orientation, unit, wrist switch and disturb mode print one label
        // for 0 and the other label for every other value, so temperatureMode 5 prints 华氏度.
        // Language prints 中文 for 1, 英文 for 0 and 其它 otherwise. Off-screen time, vibration and the
        // four window values print raw.
        return "DeviceProfile{" +
                "timeMode=" + (timeMode==1?24:12) +
                ", temperatureMode=" + (temperatureMode==0?"摄氏度":"华氏度") +
                ", offScreenTime=" + offScreenTime +
                ", ScreenOrientation=" + (screenOrientation==0?"正屏":"反屏") +
                ", unit=" + (unit==0?"英制":"公制") +
                ", vibrationMode=" + vibrationMode +
                ", TurnthewristSwitch=" + (turnthewristSwitch==0?"不亮屏":"亮屏") +
                ", language=" + (language==1?"中文":(language==0?"英文":"其它")) +
                ", disturbMode=" + (disturbMode==0?"关闭":"打开") +
                ", disturbModeStartHour=" + disturbModeStartHour +
                ", disturbModeStartMinute=" + disturbModeStartMinute +
                ", disturbModeEndHour=" + disturbModeEndHour +
                ", disturbModeEndMinute=" + disturbModeEndMinute +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the thirteen fields in the order the Parcel constructor reads them; flags is not
        // used.
        dest.writeInt(timeMode);
        dest.writeInt(temperatureMode);
        dest.writeInt(offScreenTime);
        dest.writeInt(screenOrientation);
        dest.writeInt(unit);
        dest.writeInt(vibrationMode);
        dest.writeInt(turnthewristSwitch);
        dest.writeInt(language);
        dest.writeInt(disturbMode);
        dest.writeInt(disturbModeStartHour);
        dest.writeInt(disturbModeStartMinute);
        dest.writeInt(disturbModeEndHour);
        dest.writeInt(disturbModeEndMinute);
    }
}
