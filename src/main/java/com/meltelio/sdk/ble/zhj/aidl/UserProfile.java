/*
 * Holds seven int user settings and carries them through a Parcel. writeToParcel and the Parcel
 * constructor share one fixed field order. The value constructor assigns every field, and the
 * accessors copy single fields without validation.
 */
package com.meltelio.sdk.ble.zhj.aidl;

import android.os.Parcel;
import android.os.Parcelable;

public class UserProfile implements Parcelable {
	/**
	 * Rebuilds a UserProfile through the Parcel constructor when it is read back, for example by
	 * BleClientOption's readParcelable.
	 */
	public static final Creator<UserProfile> CREATOR = new Creator<UserProfile>() {

		@Override
		public UserProfile createFromParcel(Parcel source) {
			return new UserProfile(source);
		}

		@Override
		public UserProfile[] newArray(int size) {
			return new UserProfile[size];
		}

	};

	private int stepGoal = 0x00;
	private int height = 0x00;
	private int weight = 0x00;
	private int stride = 0x00;
	private int unit = 0x01;
	private int gender = 0x00;
	private int age = 20;

	/**
	 * The argument order matches the parcel layout, so all three places change together when a
	 * field is added.
	 */
	public UserProfile(int stepGoal, int height, int weight, int stride,
			int unit, int gender, int age) {
		super();
		this.stepGoal = stepGoal;
		this.height = height;
		this.weight = weight;
		this.stride = stride;
		this.unit = unit;
		this.gender = gender;
		this.age = age;
	}
	/**
	 * Reads stepGoal, height, weight, stride, unit, gender and age in that order to match
	 * writeToParcel. A mismatch shifts every later value.
	 */
	public UserProfile(Parcel source) {
		this.stepGoal = source.readInt();
		this.height = source.readInt();
		this.weight = source.readInt();
		this.stride = source.readInt();
		this.unit = source.readInt();
		this.gender = source.readInt();
		this.age = source.readInt();
	}
	/**
	 * Returns 0 because the parcel carries no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	public int getAge() {
		return age;
	}

	public int getGender() {
		return gender;
	}

	public int getHeight() {
		return height;
	}

	public int getStepGoal() {
		return stepGoal;
	}

	public int getStride() {
		return stride;
	}

	public int getUnit() {
		return unit;
	}

	public int getWeight() {
		return weight;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public void setStepGoal(int stepGoal) {
		this.stepGoal = stepGoal;
	}

	public void setStride(int stride) {
		this.stride = stride;
	}

	public void setUnit(int unit) {
		this.unit = unit;
	}

	public void setWeight(int weight) {
		this.weight = weight;
	}

	/**
	 * Writes seven ints and nothing else, so flags is not used.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(stepGoal);
		dest.writeInt(height);
		dest.writeInt(weight);
		dest.writeInt(stride);
		dest.writeInt(unit);
		dest.writeInt(gender);
		dest.writeInt(age);
	}

}
