/*
 * Holds the outcome of one unlock attempt: door code, result code, BLE and toast flags, and a
 * start time taken at construction; isBLE stays false until setBLE is called, and startTime has no
 * accessor here.
 */
package com.bradedex.community.xundun.maichi;

public class LockResult {
	int result_code;
	String door_code;
	boolean isBLE;
	boolean isShowToast;
	long startTime;
	public LockResult(String door_code, int result_code, boolean isShowToast){
		this.result_code = result_code;
		this.door_code = door_code;
		this.isShowToast = isShowToast;
		startTime = System.currentTimeMillis();
	}
	public int getResult_code() {
		return result_code;
	}

	public void setResult_code(int result_code) {
		this.result_code = result_code;
	}

	public String getDoor_code() {
		return door_code;
	}

	public void setDoor_code(String door_code) {
		this.door_code = door_code;
	}

	public boolean isBLE() {
		return isBLE;
	}

	public void setBLE(boolean isBLE) {
		this.isBLE = isBLE;
	}

	public boolean isShowToast() {
		return isShowToast;
	}

	public void setShowToast(boolean showToast) {
		isShowToast = showToast;
	}

}
