/* Stand-in for the Tuya home SDK (not served). */
package com.tuya.smart.home.sdk.callback;
import com.tuya.smart.home.sdk.bean.HomeBean;
public interface ITuyaHomeResultCallback { void onSuccess(HomeBean bean); void onError(String errorCode, String errorMsg); }
