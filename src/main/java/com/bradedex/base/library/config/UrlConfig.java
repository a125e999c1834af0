package com.bradedex.base.library.config;

/**
 * Base addresses of the app's servers. All of them point at one backend, read from the system
 * property {@link #SERVER_PROPERTY} (default {@link #DEFAULT_SERVER}); each address ends in "/".
 * getUrlConfig(code) selects the environment (1, 2 or 3) and re-reads the setting.
 */
public class UrlConfig {

    /** The setting that points the app at its backend, e.g. "http://127.0.0.1:8089/". */
    public static final String SERVER_PROPERTY = "community.server.url";
    public static final String DEFAULT_SERVER = "http://127.0.0.1:8089/";

    private static int urlCode = 2;

    public static String COMMUNITY_BASE_URL_V5 = server();
    public static String COMMUNITY_BASE_URL_V6 = server();
    public static String NOTICE = server();

    public static String server() {
        String url = System.getProperty(SERVER_PROPERTY);
        if (url == null || url.trim().isEmpty()) {
            url = DEFAULT_SERVER;
        }
        url = url.trim();
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * 切换环境
     */
    public static void getUrlConfig(int code) {
        urlCode = code;
        COMMUNITY_BASE_URL_V5 = server();
        COMMUNITY_BASE_URL_V6 = server();
        NOTICE = server();
    }

    public static int getUrlCode() {
        return urlCode;
    }

    public static String getCommunityBaseUrl() {
        return server();
    }

    public static String getCommunityBaseUrlV5() {
        return server();
    }

    public static String getPayH5() {
        return server();
    }

    public static String getPetH5() {
        return server();
    }

    public static String getPET() {
        return server();
    }

    public static String getLieBianH5() {
        return server();
    }

    public static String getLieBian() {
        return server();
    }

    public static String getActivitiesServer() {
        return server();
    }

    public static String getPARKMS() {
        return server();
    }

    public static String getFitmentUrlWeb() {
        return server();
    }

    public static String getAppServer() {
        return server();
    }

    public static String getXundunUrl() {
        return server();
    }

    public static String getShopUrl() {
        return server();
    }

    public static String getServiceSuperviseUrl() {
        return server();
    }

    public static String getNDBG() {
        return server();
    }

    public static String getLifeService() {
        return server();
    }

    public static String getJJSN() {
        return server();
    }

    public static String getHolidayActivityUrl() {
        return server();
    }

    public static String getElectricUrl() {
        return server();
    }

    public static String getEVALUATE() {
        return server();
    }

    public static String getCall() {
        return server();
    }

    public static String getAppShare() {
        return server();
    }
}
