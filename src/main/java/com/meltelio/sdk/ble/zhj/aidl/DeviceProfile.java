/*
 * Holds thirteen int device settings and moves them through a Parcel. Both constructors assign
 * every field. The value constructor takes them from its arguments, and the Parcel constructor
 * reads ints in the same order writeToParcel writes them. The getters and setters copy single
 * fields without range checks.
 */
package com.meltelio.sdk.ble.zhj.aidl;

import android.os.Parcel;
import android.os.Parcelable;

public class DeviceProfile implements Parcelable {

	private int timeMode = 0x01;

	private int temperatureMode = 0x00;

	private int offScreenTime = 0x0A;

	/**
	 * ScreenOrientation and TurnthewristSwitch start with a capital letter. The constructor and
	 * setters therefore assign them without "this.", because no lower-case parameter shadows them.
	 */
	private int ScreenOrientation = 0x00;

	private int unit = 0x01;

	private int vibrationMode = 0x01;

	private int TurnthewristSwitch = 0x01;

	private int language = 0x00;

	private int disturbMode = 0x00;

	/**
	 * The quiet-period start and end are stored as four separate hour and minute ints. Nothing
	 * here compares the start with the end, so any combination is kept as given.
	 */
	private int disturbModeStartHour = 0x16;

	private int disturbModeStartMinute = 0;

	private int disturbModeEndHour = 0x08;

	private int disturbModeEndMinute = 0;

	/**
	 * Used when a DeviceProfile is read back with readParcelable, as BleClientOption does. It
	 * delegates to the Parcel constructor.
	 */
	public static final Creator<DeviceProfile> CREATOR = new Creator<DeviceProfile>() {

		@Override
		public DeviceProfile createFromParcel(Parcel source) {
			return new DeviceProfile(source);
		}

		@Override
		public DeviceProfile[] newArray(int size) {
			return new DeviceProfile[size];
		}

	};

	/**
	 * The arguments follow the parcel order. The thirteenth argument, named
	 * disturbModeStartMinute2, is stored in disturbModeEndMinute.
	 */
	public DeviceProfile(int timeMode, int temperatureMode, int offScreenTime,
			int screenOrientation, int unit, int vibrationMode,
			int turnthewristSwitch, int language, int disturbMode,
			int disturbModeStartHour, int disturbModeStartMinute,
			int disturbModeEndHour, int disturbModeStartMinute2) {
		super();
		this.timeMode = timeMode;
		this.temperatureMode = temperatureMode;
		this.offScreenTime = offScreenTime;
		ScreenOrientation = screenOrientation;
		this.unit = unit;
		this.vibrationMode = vibrationMode;
		TurnthewristSwitch = turnthewristSwitch;
		this.language = language;
		this.disturbMode = disturbMode;
		this.disturbModeStartHour = disturbModeStartHour;
		this.disturbModeStartMinute = disturbModeStartMinute;
		this.disturbModeEndHour = disturbModeEndHour;
		this.disturbModeEndMinute = disturbModeStartMinute2;
	}

	/**
	 * Reads thirteen ints in the order writeToParcel writes them. A read added or moved out of
	 * step shifts every later field, for example putting unit's value into vibrationMode.
	 */
	public DeviceProfile(Parcel source) {
		this.timeMode = source.readInt();
		this.temperatureMode = source.readInt();
		this.offScreenTime = source.readInt();
		this.ScreenOrientation = source.readInt();
		this.unit = source.readInt();
		this.vibrationMode = source.readInt();
		this.TurnthewristSwitch = source.readInt();
		this.language = source.readInt();
		this.disturbMode = source.readInt();
		this.disturbModeStartHour = source.readInt();
		this.disturbModeStartMinute = source.readInt();
		this.disturbModeEndHour = source.readInt();
		this.disturbModeEndMinute = source.readInt();
	}

	/**
	 * Returns 0 because the parcel carries no file descriptors.
	 */
	@Override
	public int describeContents() {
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
		return ScreenOrientation;
	}

	public int getTemperatureMode() {
		return temperatureMode;
	}

	public int getTimeMode() {
		return timeMode;
	}

	public int getTurnthewristSwitch() {
		return TurnthewristSwitch;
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
		ScreenOrientation = screenOrientation;
	}

	public void setTemperatureMode(int temperatureMode) {
		this.temperatureMode = temperatureMode;
	}

	public void setTimeMode(int timeMode) {
		this.timeMode = timeMode;
	}

	public void setTurnthewristSwitch(int turnthewristSwitch) {
		TurnthewristSwitch = turnthewristSwitch;
	}

	public void setUnit(int unit) {
		this.unit = unit;
	}

	public void setVibrationMode(int vibrationMode) {
		this.vibrationMode = vibrationMode;
	}

	/**
	 * This write order fixes the layout that the Parcel constructor reads back. Changing one
	 * without the other scrambles the settings on the reading side.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(timeMode);
		dest.writeInt(temperatureMode);
		dest.writeInt(offScreenTime);
		dest.writeInt(ScreenOrientation);
		dest.writeInt(unit);
		dest.writeInt(vibrationMode);
		dest.writeInt(TurnthewristSwitch);
		dest.writeInt(language);
		dest.writeInt(disturbMode);
		dest.writeInt(disturbModeStartHour);
		dest.writeInt(disturbModeStartMinute);
		dest.writeInt(disturbModeEndHour);
		dest.writeInt(disturbModeEndMinute);
	}

}
