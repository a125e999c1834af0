/* Stand-in for the Tuya home SDK (not served). Scene beans and rules are built locally, as the SDK builds them. */
package com.tuya.smart.android.network;
import java.util.HashMap;
import java.util.Map;
public class TuyaApiParams {
    private final String apiName; private final String apiVersion; private final Map<String, Object> postData = new HashMap<>(); /** The home (group) the request is for. */
    public long gid;
    public TuyaApiParams(String apiName, String apiVersion) { this.apiName = apiName; this.apiVersion = apiVersion; }
    public String getApiName() { return apiName; }
    public void putPostData(String key, Object value) { postData.put(key, value); }
    public void setSessionRequire(boolean b) { }
}
