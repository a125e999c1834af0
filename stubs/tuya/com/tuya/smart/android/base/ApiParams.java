/* Stand-in for the Tuya home SDK (not served). Scene beans and rules are built locally, as the SDK builds them. */
package com.tuya.smart.android.base;
import com.tuya.smart.android.network.TuyaApiParams;
public class ApiParams extends TuyaApiParams {
    public ApiParams(String apiName, String apiVersion, String countryCode) { super(apiName, apiVersion); }
}
