/*
 * Builds request signatures. Blank values are removed from the caller's map, then the app id,
 * merchant id, timestamp, noise and secret are added, every pair is joined as key=value in sorted
 * key order with "&" between, and the joined string is MD5-hashed and upper-cased. createSign
 * returns a new map of the signed parameters plus sign, without the secret; createSignZH takes the
 * timestamp from the caller with a fixed noise and returns the joined string; createSign_zh only
 * stores a supplied sign. All three change the caller's map.
 */
package com.bradedex.smart.community.utils;

import com.garvevo.sys.util.Encrypt;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class SmartParkSign {

    /**
     * The map must allow remove and put, and no value may be null, since toString on a null value
     * throws NullPointerException.
     */
    public static Map createSign(Map<String, String> map) {
        Map<String, Object> map1 = new HashMap<String, Object>();


        // 去掉空值
        for (Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator(); iterator.hasNext(); ) {
            Map.Entry<String, String> entry = iterator.next();
            String s = entry.getValue().toString();
            if (StringUtils.isEmpty(s.trim())) {
                iterator.remove();
            }
        }


        map.put("appid", "YOUR_APP_ID");
        map.put("mchid", "YOUR_MCH_ID");
        // Seconds since the epoch, not milliseconds.
        map.put("timestamp", String.valueOf(new Date().getTime() / 1000));
        map.put("noise", getrandom());
        map.put("appsecret", "YOUR_APP_SECRET");

        String sign = "";

        // key
        Set<String> keys = map.keySet();
        // 转 list
        List<String> keysList = new ArrayList<>(keys);
        // 排序
        Collections.sort(keysList);
        // 拼接key、value，并以“=”相连，所有键值对结果用&隔开
        for (String str : keysList) {
            // Scans every entry for each sorted key; keys are unique, so each pair is appended
            // once, e.g. {b=2, a=1} starts "a=1&appid=…".
            for (Object o : map.entrySet()) {
                Map.Entry entry = (Map.Entry) o;
                if (StringUtils.equals(str, (String) entry.getKey())) {
                    sign = sign + str + "=" + entry.getValue() + "&";
                    map1.put(str, entry.getValue());
                }
            }
        }

        // 去最后一个&
        String queryString = sign.substring(0, sign.length() - 1);

        String sign1 = Encrypt.md5(queryString).toUpperCase();


        LogUtils.i("wan", "sign" + sign1);

        map1.put("sign", sign1);

        // The secret is part of the hashed string but is removed from the returned parameters.
        map1.remove("appsecret");

        return map1;
    }

    /**
     * Same steps as createSign, but the caller supplies the timestamp and the noise is fixed, so
     * equal inputs give equal output; the result is the joined string before hashing, appsecret
     * pair included.
     */
    public static String createSignZH(Map<String, String> map, String timestrip) {
        Map<String, Object> map1 = new HashMap<String, Object>();


        // 去掉空值
        for (Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator(); iterator.hasNext(); ) {
            Map.Entry<String, String> entry = iterator.next();
            String s = entry.getValue().toString();
            if (StringUtils.isEmpty(s.trim())) {
                iterator.remove();
            }
        }


        map.put("appid", "YOUR_APP_ID");
        map.put("mchid", "YOUR_MCH_ID");

        map.put("timestamp", timestrip);
        map.put("noise", "3654");
        map.put("appsecret", "YOUR_APP_SECRET");

        String sign = "";

        // key
        Set<String> keys = map.keySet();
        // 转 list
        List<String> keysList = new ArrayList<>(keys);
        // 排序
        Collections.sort(keysList);
        // 拼接key、value，并以“=”相连，所有键值对结果用&隔开
        for (String str : keysList) {
            for (Object o : map.entrySet()) {
                Map.Entry entry = (Map.Entry) o;
                if (StringUtils.equals(str, (String) entry.getKey())) {
                    sign = sign + str + "=" + entry.getValue() + "&";
                    map1.put(str, entry.getValue());
                }
            }
        }

        // 去最后一个&
        String queryString = sign.substring(0, sign.length() - 1);

        String sign1 = Encrypt.md5(queryString).toUpperCase();


        LogUtils.i("wan", "sign" + sign1);

        map1.put("sign", sign1);

        map1.remove("appsecret");

        return queryString;
    }

    /**
     * Does no blank filtering or hashing; stores the caller's sign, adds and then removes the
     * secret, and returns the same map it was given.
     */
    public static Map createSign_zh(Map<String, String> singMaps, String sign, String timestrip) {


        singMaps.put("appid", "YOUR_APP_ID");
        singMaps.put("mchid", "YOUR_MCH_ID");

        singMaps.put("timestamp", timestrip);
        singMaps.put("noise", "3654");
        singMaps.put("appsecret", "YOUR_APP_SECRET");
        singMaps.put("sign", sign);

        singMaps.remove("appsecret");

        return singMaps;
    }


    /**
     * Removing the four hyphens from the 36-character UUID leaves 32 hex characters.
     */
    public static String getrandom() {
        String uuid = UUID.randomUUID().toString().trim();
        return uuid.replace("-", "");
    }
}
