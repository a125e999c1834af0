/*
 * Keeps one shared OssTokenData, stored by setTokenData and dropped by clear, and answers
 * questions about it. The bucket and endpoint getters read through the token's credentials and
 * fall back to fixed defaults when any part is missing or empty, so they never return null.
 * isTokenValid requires key id, key secret and expiration to be present, then compares the parsed
 * expiration with the current time shifted back five minutes.
 */
package com.jalnelix.storage;

import android.text.TextUtils;

import com.jalnelix.logging.Logger2;
import com.jalnelix.sdk.TokenStore;
import com.jalnelix.sdk.model.OssTokenData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/***
 * 功能描述：持有OssToken对象，保证单例
 */
public class OssTokenHolder {

    /***
     * 当前的OSS token数据
     */
    private OssTokenData tokenData;
    /**
     * Volatile so the double-checked creation in getInstance publishes a fully built object.
     */
    private static volatile OssTokenHolder instance = null;

    private OssTokenHolder() {

    }

    public static OssTokenHolder getInstance() {
        if (instance == null) {
            synchronized (TokenStore.class) {
                if (instance == null) {
                    instance = new OssTokenHolder();
                }
            }
        }
        return instance;
    }

    /**
     * Only the setter is synchronized; the getters and clear read or write the field without the
     * lock.
     */
    public synchronized void setTokenData(OssTokenData tokenData) {
        this.tokenData = tokenData;
    }

    public OssTokenData getTokenData() {
        return tokenData;
    }

    /***
     * 功能描述：获取bucketname
     *
     * @return
     */
    public String getBucketName2() {
        // Stays null unless token data, token and credentials are all present; a null or empty
        // name both lead to the default.
        String bucketName = null;
        if(tokenData != null
                && tokenData.getToken() != null
                && tokenData.getToken().getCredentials() != null) {
            bucketName = tokenData.getToken().getCredentials().getBucketName();
        }
        if (bucketName == null || bucketName.isEmpty()) {
            return "examplestorage";
        } else {
            return bucketName;
        }
    }

    /***
     * 功能描述：获取EndPoint
     *
     * @return
     */
    public String getEndPoint2() {
        // Same fallback chain as getBucketName2, with a fixed default endpoint.
        String endPoint = null;
        if(tokenData != null
                && tokenData.getToken() != null
                && tokenData.getToken().getCredentials() != null) {
            endPoint = tokenData.getToken().getCredentials().getEndPoint();
        }
        if (endPoint == null || endPoint.isEmpty()) {
            return "http://oss-cn-shenzhen.aliyuncs.com";
        } else {
            return endPoint;
        }
    }

    /***
     * 功能描述：判断是否有效
     *
     * @return
     */
    public boolean isTokenValid() {
        if (tokenData == null) {
            Logger2.debug("isOssTokenValid mOssTokenData == null");
            return false;
        }
        // Local copy, so the checks and reads below all see one object even if setTokenData or
        // clear runs meanwhile.
        OssTokenData tokenData = this.tokenData;
        if (tokenData == null || tokenData.getToken() == null
                || tokenData.getToken().getCredentials() == null) {
            return false;
        }
        String accessKeySecret = tokenData.getToken().getCredentials().getAccessKeySecret();
        String accessKeyId = tokenData.getToken().getCredentials().getAccessKeyId();
        String expiration = tokenData.getToken().getCredentials().getExpiration();

        // Any of the three fields null or empty makes the token invalid without parsing.
        if (!TextUtils.isEmpty(accessKeySecret) && !TextUtils.isEmpty(accessKeyId) && !TextUtils.isEmpty(expiration)) {
            //1、获取当前时间
            Calendar mCalendarCur = Calendar.getInstance();

            //过期时间为GMT时间
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            // The trailing Z is a literal in the pattern, so the zone must be set here for the
            // time to be read as GMT.
            sdf.setTimeZone(TimeZone.getTimeZone("GMT"));

            Date data = new Date();
            try {
                // An expiration that doesn't match the pattern makes the token invalid rather than
                // throwing.
                data = sdf.parse(expiration);
            } catch (ParseException e) {
                e.printStackTrace();
                return false;
            }
            //2、有效期时间
            mCalendarCur.setTime(data);

            //3、提前5分钟使用，免得太接近失效时间报错
            Calendar mCurten = Calendar.getInstance();
            // Calendar is lenient, so a negative minute rolls back into the previous hour: 10:02
            // becomes 9:57.
            mCurten.set(Calendar.MINUTE, mCurten.get(Calendar.MINUTE) - 5);

            // True when the expiration is later than that shifted time.
            boolean islegal = mCalendarCur.after(mCurten);
            Logger2.debug("isOssTokenValid " + islegal);
            return islegal;
        } else {
            return false;
        }
    }

    /**
     * Afterwards isTokenValid returns false and the getters return their defaults.
     */
    public void clear() {
        tokenData = null;
    }
}
