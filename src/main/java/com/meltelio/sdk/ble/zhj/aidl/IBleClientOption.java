/*
 * Declares a single method for any type that can supply a BleClientOption.
 */
package com.meltelio.sdk.ble.zhj.aidl;

public interface IBleClientOption {

	BleClientOption getBleClientOption();

}
