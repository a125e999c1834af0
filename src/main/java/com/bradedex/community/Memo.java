/*
 * Builds a request signature from a map of string parameters. MD5Util.createSign combines the
 * sorted parameters with an MD5 hash of a fixed secret, using UTF-8.
 */
package com.bradedex.community;

import com.garvevo.sys.util.Encrypt;
import com.garvevo.sys.util.MD5Util;

import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public class Memo {

    /**
     * 使用了MD5
     * @param jsonParam  Map<String, String>
     * @return 签名字符串
     */
    public static String creatSignV1(Map<String, String> jsonParam) {
        // TreeMap orders entries by key, so createSign sees the parameters in ascending key order
        // whatever the input map's iteration order.
        SortedMap<Object,Object> packageParams = new TreeMap<>();
        for (Map.Entry<String, String> item : jsonParam.entrySet()) {
            packageParams.put(item.getKey(), item.getValue());
        }
        String api_secret= Encrypt.md5("YOUR_API_SECRET");
        String sign = MD5Util.createSign(api_secret,"UTF-8", packageParams);
        return sign;
    }
}
