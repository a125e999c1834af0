/*
 * Stores the key and install channel given to initTencent in static fields for the process, and
 * later calls overwrite them.
 */
package www.jinke.com.library.constant;

import android.app.Application;

/**
 * 腾讯统计配置。统计服务不在本机：只记下应用 key 与渠道。
 */
public class TencentConfig {

    private static String appKey;
    private static String channel;

    public static void initTencent(Application application, String key, String installChannel) {
        appKey = key;
        channel = installChannel;
    }
}
