/*
 * Holds one alarm or timer entry as eighteen fields and carries it across process boundaries
 * through Android's Parcel mechanism. writeToParcel flattens the fields in a fixed order, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order. The getters and
 * setters copy single fields and do no range checking, so any int or string passes through
 * unchanged.
 */
package com.meltelio.sdk.ble.zhj.aidl;

import android.os.Parcel;
import android.os.Parcelable;

public class AlarmInfoItem implements Parcelable {
	/**
	 * The only long field. It is written first with writeLong and must be read first with
	 * readLong, or every later value shifts.
	 */
	private long alarm_id;
	/**
	 * name and fireday are the only reference fields and may be null; Parcel's writeString and
	 * readString carry a null through as null.
	 */
	private String name;
	private String fireday;
	private int hour;
	private int minute;
	private int starthour;
	private int startminute;
	private int endhour;
	private int endminute;
	private int repeat_hour;
	private int repeat_times;
	private int weekly;
	private int type;
	private int subtype;
	private int enable;
	private int snooze;
	private int snooze_repeat;
	private int repeat_schedule;

	/**
	 * The framework uses this to rebuild items, for example when BleClientOption reads its list.
	 * createFromParcel delegates to the Parcel constructor, and newArray only allocates an empty
	 * array of the requested size.
	 */
	public static final Creator<AlarmInfoItem> CREATOR = new Creator<AlarmInfoItem>() {

		@Override
		public AlarmInfoItem createFromParcel(Parcel source) {
			return new AlarmInfoItem(source);
		}

		@Override
		public AlarmInfoItem[] newArray(int size) {
			return new AlarmInfoItem[size];
		}

	};

	/**
	 * The arguments follow the same order as the parcel layout. Adding a field means changing this
	 * signature, writeToParcel and the Parcel constructor together.
	 */
	public AlarmInfoItem(long alarm_id, String name, String fireday, int hour,
			int minute, int starthour, int startminute, int endhour,
			int endminute, int repeat_hour, int repeat_times, int weekly,
			int type, int subtype, int enable, int snooze, int snooze_repeat,
			int repeat_schedule) {
		super();
		this.alarm_id = alarm_id;
		this.name = name;
		this.fireday = fireday;
		this.hour = hour;
		this.minute = minute;
		this.starthour = starthour;
		this.startminute = startminute;
		this.endhour = endhour;
		this.endminute = endminute;
		this.repeat_hour = repeat_hour;
		this.repeat_times = repeat_times;
		this.weekly = weekly;
		this.type = type;
		this.subtype = subtype;
		this.enable = enable;
		this.snooze = snooze;
		this.snooze_repeat = snooze_repeat;
		this.repeat_schedule = repeat_schedule;
	}

	/**
	 * Leaves every number at 0 and both strings null until the setters fill them in.
	 */
	public AlarmInfoItem() {
		super();
	}

	/**
	 * Reads in exactly the order writeToParcel writes: one long, two strings, then fifteen ints. A
	 * read inserted or moved without the matching write makes every following field take its
	 * neighbour's value.
	 */
	public AlarmInfoItem(Parcel source) {
		this.alarm_id = source.readLong();
		this.name = source.readString();
		this.fireday = source.readString();
		this.hour = source.readInt();
		this.minute = source.readInt();
		this.starthour = source.readInt();
		this.startminute = source.readInt();
		this.endhour = source.readInt();
		this.endminute = source.readInt();
		this.repeat_hour = source.readInt();
		this.repeat_times = source.readInt();
		this.weekly = source.readInt();
		this.type = source.readInt();
		this.subtype = source.readInt();
		this.enable = source.readInt();
		this.snooze = source.readInt();
		this.snooze_repeat = source.readInt();
		this.repeat_schedule = source.readInt();
	}

	/**
	 * Returns the same instance held in the static CREATOR field.
	 */
	public static Creator<AlarmInfoItem> getCreator() {
		return CREATOR;
	}

	public long getAlarm_id() {
		return alarm_id;
	}

	public int getEnable() {
		return enable;
	}

	public int getEndhour() {
		return endhour;
	}

	public int getEndminute() {
		return endminute;
	}

	public String getFireday() {
		return fireday;
	}

	public int getHour() {
		return hour;
	}

	public int getMinute() {
		return minute;
	}

	public String getName() {
		return name;
	}

	public int getRepeat_hour() {
		return repeat_hour;
	}

	public int getRepeat_schedule() {
		return repeat_schedule;
	}

	public int getRepeat_times() {
		return repeat_times;
	}

	public int getSnooze() {
		return snooze;
	}

	public int getSnooze_repeat() {
		return snooze_repeat;
	}

	public int getStarthour() {
		return starthour;
	}

	public int getStartminute() {
		return startminute;
	}

	public int getSubtype() {
		return subtype;
	}

	public int getType() {
		return type;
	}

	public int getWeekly() {
		return weekly;
	}

	public void setAlarm_id(long alarm_id) {
		this.alarm_id = alarm_id;
	}

	public void setEnable(int enable) {
		this.enable = enable;
	}

	public void setEndhour(int endhour) {
		this.endhour = endhour;
	}

	public void setEndminute(int endminute) {
		this.endminute = endminute;
	}

	public void setFireday(String fireday) {
		this.fireday = fireday;
	}

	public void setHour(int hour) {
		this.hour = hour;
	}

	public void setMinute(int minute) {
		this.minute = minute;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setRepeat_hour(int repeat_hour) {
		this.repeat_hour = repeat_hour;
	}

	public void setRepeat_schedule(int repeat_schedule) {
		this.repeat_schedule = repeat_schedule;
	}

	public void setRepeat_times(int repeat_times) {
		this.repeat_times = repeat_times;
	}

	public void setSnooze(int snooze) {
		this.snooze = snooze;
	}

	public void setSnooze_repeat(int snooze_repeat) {
		this.snooze_repeat = snooze_repeat;
	}

	public void setStarthour(int starthour) {
		this.starthour = starthour;
	}

	public void setStartminute(int startminute) {
		this.startminute = startminute;
	}

	public void setSubtype(int subtype) {
		this.subtype = subtype;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setWeekly(int weekly) {
		this.weekly = weekly;
	}

	/**
	 * Returns 0 because the parcel carries no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * flags is not used, since only primitives and strings are written.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(alarm_id);
		dest.writeString(name);
		dest.writeString(fireday);
		dest.writeInt(hour);
		dest.writeInt(minute);
		dest.writeInt(starthour);
		dest.writeInt(startminute);
		dest.writeInt(endhour);
		dest.writeInt(endminute);
		dest.writeInt(repeat_hour);
		dest.writeInt(repeat_times);
		dest.writeInt(weekly);
		dest.writeInt(type);
		dest.writeInt(subtype);
		dest.writeInt(enable);
		dest.writeInt(snooze);
		dest.writeInt(snooze_repeat);
		dest.writeInt(repeat_schedule);
	}

}
