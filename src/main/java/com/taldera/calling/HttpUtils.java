/*
 * Thin GET wrapper that forwards to the OkHttpUtil singleton and relays its result to this class's
 * own callback type.
 */
package com.taldera.calling;

import java.util.Map;

/** Plain GET of the cloud-talk push service; answers come back on the main thread. */
public class HttpUtils {

    public interface OnRequestCallBack {
        void onSuccess(String result);

        void onError(String msg);
    }

    public static void get(String url, Map<String, String> params, final OnRequestCallBack callBack) {
        OkHttpUtil.getHttpInstance().get(url, params, new OkHttpUtil.OnRequestCallBack() {
            @Override
            public void onSuccess(String response) {
                // A null callback is allowed, and the result is then discarded; delivery stays on
                // the main thread where OkHttpUtil posts it.
                if (callBack != null) callBack.onSuccess(response);
            }

            @Override
            public void onError(String msg) {
                if (callBack != null) callBack.onError(msg);
            }
        });
    }
}
