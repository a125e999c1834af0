/* Stand-in for the Tuya home SDK (not served). Scene beans and rules are built locally, as the SDK builds them. */
package com.tuya.smart.home.sdk.builder;
import android.content.Context;
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;
public class TuyaGwActivatorBuilder {
    private Context context; private long timeOut; private String token; private ITuyaSmartActivatorListener listener;
    public TuyaGwActivatorBuilder setContext(Context c) { context = c; return this; }
    public TuyaGwActivatorBuilder setTimeOut(long t) { timeOut = t; return this; }
    public TuyaGwActivatorBuilder setToken(String t) { token = t; return this; }
    public TuyaGwActivatorBuilder setListener(ITuyaSmartActivatorListener l) { listener = l; return this; }
    public ITuyaSmartActivatorListener getListener() { return listener; }
    public long getTimeOut() { return timeOut; }
}
