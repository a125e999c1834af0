/* Stand-in for the Tuya home SDK (not served). */
package com.tuya.smart.sdk.api;
public interface ITuyaOta { void getOtaInfo(IGetOtaInfoCallback callback); void setOtaListener(IOtaListener listener); void startOta(); void onDestroy(); }
