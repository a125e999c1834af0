/* Stand-in for the Tuya home SDK (not served). Scene beans and rules are built locally, as the SDK builds them. */
package com.tuya.smart.android.network;
import android.os.Handler;
import android.os.Looper;
import com.tuya.smart.android.network.http.BusinessResponse;
/** The Tuya cloud can't be reached here: every request fails plainly. */
public class Business {
    public interface ResultListener<T> {
        void onFailure(BusinessResponse response, T data, String apiName);
        void onSuccess(BusinessResponse response, T data, String apiName);
    }
    public <T> void asyncRequest(final TuyaApiParams params, Class<T> cls, final ResultListener<T> listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() { public void run() {
            listener.onFailure(new BusinessResponse("NETWORK_ERROR", "Tuya cloud not available"), null, params.getApiName());
        }});
    }
    public void onDestroy() { }
}
