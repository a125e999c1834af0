/*
 * Static helpers for hex dumps, error logging, short toasts, and checking, enabling and pairing
 * the default Bluetooth adapter and devices.
 */
package com.bellemex.entrancelibrary;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import java.lang.reflect.Method;

public class Utils {

	/**
	 * Returns null for null data or a length that is not positive. Otherwise each byte becomes two
	 * lowercase hex digits and a trailing space, so {0x0A, 0xFF} gives "0a ff ". A length past
	 * data.length throws ArrayIndexOutOfBoundsException.
	 */
	public static String bytesToHexString(byte[] data, int length) {
		String stringdata = "";
		if (data == null || length <= 0) {
			return null;
		}
		for (int i = 0; i < length; i++) {
			String tmpstr = Integer.toHexString(data[i] & 0xff);
			if (tmpstr.length() < 2) {
				stringdata = stringdata + 0;
			}
			stringdata = stringdata + tmpstr + " ";
		}
		return stringdata;
	}

	/**
	 * Every message goes to the error log under one fixed tag.
	 */
	public static void loge(String msg) {
		Log.e("hank", msg);
	}

	/** 显示Toast消息 */
	public static void showTextToast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	public static boolean isBluetoothSupported() {
		boolean supported = true;
		android.bluetooth.BluetoothAdapter bluetoothAdapter;
		// A null default adapter means the device has no Bluetooth.
		if ((bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()) == null) {
			supported = false;
		}
		return supported;
	}

	public static boolean isBluetoothEnabled() {
		boolean enabled = false;
		BluetoothAdapter bluetoothAdapter;
		if ((bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()) != null) {
			enabled = bluetoothAdapter.isEnabled();
		}
		return enabled;
	}

	public static boolean turnOnBluetooth() {
		boolean opened = false;
		BluetoothAdapter bluetoothAdapter;
		if ((bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()) != null) {
			// enable() reports whether the request to turn Bluetooth on started, not that the
			// adapter is already on.
			opened = bluetoothAdapter.enable();
		}
		return opened;
	}

	public static boolean createBond(BluetoothDevice btDevice) throws Exception {
		// The method is looked up by name on the runtime class and invoked by reflection, so
		// lookup or call failures reach the caller as exceptions.
		Method createBondMethod = btDevice.getClass().getMethod("createBond");
		Boolean returnValue = (Boolean) createBondMethod.invoke(btDevice);
		return returnValue.booleanValue();
	}
	
	
	public static boolean removeBond(BluetoothDevice btDevice) throws Exception {
		// Uses the same reflection lookup as createBond; the Boolean result is unboxed, so a null
		// return would throw NullPointerException.
		Method removeBondMethod =btDevice.getClass().getMethod("removeBond");
		Boolean returnValue = (Boolean) removeBondMethod.invoke(btDevice);
		return returnValue.booleanValue();
	}
}
