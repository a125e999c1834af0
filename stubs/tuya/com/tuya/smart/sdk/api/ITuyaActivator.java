/* Stand-in for the Tuya home SDK (not served). */
package com.tuya.smart.sdk.api;
public interface ITuyaActivator { void start(); void stop(); void onDestroy(); }
