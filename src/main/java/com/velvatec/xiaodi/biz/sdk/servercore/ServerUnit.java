package com.velvatec.xiaodi.biz.sdk.servercore;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The lock SDK's link to its cloud. Online mode is switched on by the app; the cloud itself is not
 * reachable from this build, so calls that need it fail with {@link #ERROR_OFFLINE}.
 */
public class ServerUnit {
    public static final int ERROR_OFFLINE = -1;

    public interface OnServerUnitListener {
        void success(List resultList, String message);

        void failure(String error, int errorCode);
    }

    private static final ServerUnit INSTANCE = new ServerUnit();
    private volatile boolean online;

    private ServerUnit() {
    }

    public static ServerUnit getInstance() {
        return INSTANCE;
    }

    public void enableOnlineServer() {
        online = true;
    }

    public void disableOnlineServer() {
        online = false;
    }

    public boolean isOnline() {
        return online;
    }

    /** Names paired with values, in order; a missing value is null. */
    public static Map<String, Object> buildObjectData(String[] names, Object[] values) {
        Map<String, Object> data = new LinkedHashMap<>();
        if (names != null) {
            for (int i = 0; i < names.length; i++) {
                data.put(names[i], values != null && i < values.length ? values[i] : null);
            }
        }
        return data;
    }
}
