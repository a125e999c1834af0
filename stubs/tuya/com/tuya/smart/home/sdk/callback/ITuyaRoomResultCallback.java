/* Stand-in for the Tuya home SDK (not served). */
package com.tuya.smart.home.sdk.callback;
import com.tuya.smart.home.sdk.bean.RoomBean;
public interface ITuyaRoomResultCallback { void onSuccess(RoomBean bean); void onError(String errorCode, String errorMsg); }
