/*
 * Bundles a user profile, a device profile and a list of alarm items into one Parcelable so they
 * travel through a Parcel together. writeToParcel writes the two profiles and then the list. The
 * Parcel constructor reads them back in that same order, using each type's class loader to find
 * its CREATOR.
 */
package com.meltelio.sdk.ble.zhj.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BleClientOption implements Parcelable {
	
	private UserProfile userProfile;
	
	private DeviceProfile deviceProfile;
	
	/**
	 * May be null; writeList and readArrayList carry a null list through as null.
	 */
	private List<AlarmInfoItem> itemsTimer;
	
	public static final Creator<BleClientOption> CREATOR = new Parcelable.Creator<BleClientOption>() {

		@Override
		public BleClientOption createFromParcel(Parcel source) {
			return new BleClientOption(source);
		}

		@Override
		public BleClientOption[] newArray(int size) {
			return new BleClientOption[size];
		}
		
	 };
	 

	public BleClientOption(UserProfile userProfile, DeviceProfile deviceProfile,
			List<AlarmInfoItem> itemsTimer) {
		super();
		this.userProfile = userProfile;
		this.deviceProfile = deviceProfile;
		this.itemsTimer = itemsTimer;
	}
	/**
	 * The three reads must stay in the order of the three writes in writeToParcel.
	 */
	public BleClientOption(Parcel source) {
		this.userProfile = source.readParcelable(UserProfile.class.getClassLoader());
		this.deviceProfile = source.readParcelable(DeviceProfile.class.getClassLoader());
		this.itemsTimer = source.readArrayList(AlarmInfoItem.class.getClassLoader());
	}
	@Override
	public int describeContents() {
		return 0;
	}
	public DeviceProfile getDeviceProfile() {
		return deviceProfile;
	}
	public List<AlarmInfoItem> getItemsTimer() {
		return itemsTimer;
	}
	public UserProfile getUserProfile() {
		return userProfile;
	}
	public void setDeviceProfile(DeviceProfile deviceProfile) {
		this.deviceProfile = deviceProfile;
	}
	public void setItemsTimer(List<AlarmInfoItem> itemsTimer) {
		this.itemsTimer = itemsTimer;
	}
	public void setUserProfile(UserProfile userProfile) {
		this.userProfile = userProfile;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(userProfile, flags);
		dest.writeParcelable(deviceProfile, flags);
		// writeList records each element's type along with its data, so readArrayList can rebuild
		// the AlarmInfoItem instances.
		dest.writeList(itemsTimer);
	}
	 
}
