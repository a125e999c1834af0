/*
 * Owns the process-wide SDK singleton and the static settings around it: credentials, timeouts and
 * flags. initSDK builds the instance once under double-checked locking. Construction sets the
 * application context, initialises SystemParm, creates the API and user API objects and registers
 * the activity lifecycle observer. Depending on the overload, credentials come from SystemParm or
 * from the caller.
 */
package com.jalnelix.sdk.core;

import android.app.Application;
import android.content.Context;

import com.jalnelix.logging.LogExtractor;
import com.jalnelix.logging.Logger2;
import com.jalnelix.sdk.UserApiImpl;
import com.jalnelix.sdk.systemrom.SystemParm;

/**
 * Process-wide entry point. Call an initSDK overload before getContext, getJalnelixAPIManager or
 * getJalneLixUserAPI; until then they throw RuntimeException.
 */
public class JalnelixSDKManager {
    /**
     * volatile so that a thread seeing a non-null instance also sees its fully constructed fields
     * under double-checked locking.
     */
    private static volatile JalnelixSDKManager instance;
    private static Context appContext;
    private static String appId;
    private static String secretKey;
    private static String thirdPartyKey;

    private IJalnelixAPIManager apiManager;
    private IJalnelixUserAPI userApi;
    private static int connectTimeout;
    private static int readTimeout;
    private static int writeTimeout;
    private static boolean autoRunLoop = true;
    private com.jalnelix.sdk.ActivityLifecycleObserver lifecycleCallbacks;
    private static boolean autoCreateVideoEngine = true;

    /**
     * SystemParm is initialised here, before initInstance reads credentials from it. Logger2.debug
     * is read only at this point, so setDebug(true) must come before initSDK for the log directory
     * to be set up.
     */
    private JalnelixSDKManager(Context context) {
        appContext = context.getApplicationContext();
        SystemParm.instance().init(context);
        apiManager = new JalnelixAPIDelegate();
        userApi = new UserApiImpl();
        if (Logger2.debug) {
            LogExtractor.initLogDir();
        }
        // The observer is created and registered only when the application context is an
        // Application; otherwise lifecycleCallbacks stays null.
        if (appContext instanceof Application) {
            lifecycleCallbacks = new com.jalnelix.sdk.ActivityLifecycleObserver();
            Application app = (Application) appContext;
            app.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        }
    }

    public static void initSDK(Context context) {
        initInstance(context, false);
    }

    /**
     * The second null check inside the lock stops two threads from both constructing. instance is
     * published last, after the credentials are stored.
     */
    private static void initInstance(Context context, boolean rawMode) {
        if (instance == null) {
            synchronized(JalnelixSDKManager.class) {
                if (instance == null) {
                    JalnelixSDKManager created = new JalnelixSDKManager(context);
                    // In raw mode the credentials set by the caller are kept; otherwise they are
                    // overwritten with the SystemParm values.
                    if (!rawMode) {
                        appId = SystemParm.instance().getJalneLixAppID();
                        secretKey = SystemParm.instance().getJalneLixSecretkey();
                    }
                    instance = created;
                }
            }
        }
    }

    /**
     * Stores the credentials before init so that raw mode keeps them. Once an instance exists, the
     * call changes nothing, not even the credentials.
     */
    public static void initSDK(Context context, String appId, String secretKey) {
        if (instance == null) {
            JalnelixSDKManager.appId = appId;
            JalnelixSDKManager.secretKey = secretKey;
            JalnelixSDKManager.initInstance(context, true);
        }
    }

    /**
     * Only this overload sets the third-party key; without it getThirdPartyKey returns null.
     */
    public static void initSDK(Context context, String appId, String secretKey, String thirdPartyKey) {
        if (instance == null) {
            JalnelixSDKManager.thirdPartyKey = thirdPartyKey;
            JalnelixSDKManager.appId = appId;
            JalnelixSDKManager.secretKey = secretKey;
            JalnelixSDKManager.initInstance(context, true);
        }
    }

    /**
     * Stores the three values as given; each getter returns 0 until this is called.
     */
    public static void setTimeout(int connectSeconds, int readSeconds, int writeSeconds) {
        connectTimeout = connectSeconds;
        readTimeout = readSeconds;
        writeTimeout = writeSeconds;
    }

    public static int getConnectTimeout() {
        return connectTimeout;
    }

    public static int getReadTimeout() {
        return readTimeout;
    }

    public static int getWriteTimeout() {
        return writeTimeout;
    }

    public static void setDebug(boolean debug) {
        Logger2.debug = debug;
    }

    public static String getAppId() {
        return appId;
    }

    public static String getSecretKey() {
        return secretKey;
    }

    /**
     * Checks appContext rather than instance; the constructor sets appContext first, so it can be
     * non-null before instance is published.
     */
    public static Context getContext() {
        checkInitialized(appContext);
        return appContext;
    }

    public static IJalnelixAPIManager getJalnelixAPIManager() {
        checkInitialized(instance);
        return instance.apiManager;
    }

    public static IJalnelixUserAPI getJalneLixUserAPI() {
        checkInitialized(instance);
        return instance.userApi;
    }

    private static void checkInitialized(Object object) {
        if (object == null) {
            throw new RuntimeException("SDK Application not initial yet");
        }
    }

    public static String getThirdPartyKey() {
        return thirdPartyKey;
    }

    public static boolean isAutoRunLoop() {
        return autoRunLoop;
    }

    public static void setAutoRunLoop(boolean autoRunLoop) {
        JalnelixSDKManager.autoRunLoop = autoRunLoop;
    }

    public static boolean isAutoCreateVideoEngine() {
        return autoCreateVideoEngine;
    }

    public static void setAutoCreateVideoEngine(boolean autoCreateVideoEngine) {
        JalnelixSDKManager.autoCreateVideoEngine = autoCreateVideoEngine;
    }

    /**
     * Returns null instead of throwing when the SDK is not initialised, and also returns null when
     * the context was not an Application.
     */
    public static com.jalnelix.sdk.ActivityLifecycleObserver getLifecycleCallbacks() {
        if (instance == null) {
            return null;
        }
        return instance.lifecycleCallbacks;
    }

}
