/* Stand-in for the Tuya home SDK (not served). Scene beans and rules are built locally, as the SDK builds them. */
package com.tuya.smart.home.sdk.builder;
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;
public class TuyaGwSubDevActivatorBuilder {
    private String devId; private long timeOut; private ITuyaSmartActivatorListener listener;
    public TuyaGwSubDevActivatorBuilder setDevId(String d) { devId = d; return this; }
    public TuyaGwSubDevActivatorBuilder setTimeOut(long t) { timeOut = t; return this; }
    public TuyaGwSubDevActivatorBuilder setListener(ITuyaSmartActivatorListener l) { listener = l; return this; }
    public ITuyaSmartActivatorListener getListener() { return listener; }
    public String getDevId() { return devId; }
}
