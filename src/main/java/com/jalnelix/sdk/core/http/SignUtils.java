/*
 * Builds request signatures. encodeParams turns a parameter map into a key-sorted "k=v&..." string
 * encoded as single-line Base64. sha1 hashes a string with a secret appended and returns lowercase
 * hex. SignInterceptor calls them as sha1(encodeParams(params), derivedKey).
 */
package com.jalnelix.sdk.core.http;

import android.support.annotation.NonNull;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.DigestException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * 对请求参数进行加签的工具类
 */

public class SignUtils {

    @NonNull
    public static String sha1(String privateKey, String secret) throws DigestException {
        // The secret goes after the first argument; getBytes uses the platform default charset.
        String appSecret = privateKey + secret;
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            digest.update(appSecret.getBytes());
            byte[] messageDigest = digest.digest();
            // Create Hex String
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++) {
                // Masking gives 0..255; single hex digits are zero-padded, e.g. 0x0A becomes "0a",
                // for 40 characters in all.
                String shaHex = Integer.toHexString(messageDigest[i] & 0xFF);
                if (shaHex.length() < 2) {
                    hexString.append(0);
                }
                hexString.append(shaHex);
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when SHA-1 is unavailable.
        throw new DigestException("签名错误！");
    }
    /**
     * Keys sort in natural String order, so uppercase comes before lowercase; e.g. {b=2, a=1}
     * yields Base64 of "a=1&b=2". A null value is written as "null". The map must not be empty,
     * since cutting the trailing "&" with substring throws on an empty string.
     */
    public static String encodeParams(HashMap<String , String > m){
        StringBuilder str = new StringBuilder();
        String encoded;
        Set set = m.keySet();
        List keyList = new ArrayList(set);
        Collections.sort(keyList);
        for (int i=0;i< keyList.size();i++){
            str.append(keyList.get(i));
            str.append("=");
            str.append(m.get(keyList.get(i)));
            str.append("&");
        }
        String tempStr = str.toString();
        try {
            encoded = Base64.encodeToString(tempStr.substring(0,tempStr.length()-1).trim().getBytes("UTF-8"),Base64.DEFAULT);
            // Base64.DEFAULT breaks lines every 76 characters; dropping the newlines makes the
            // result a single line.
            return encoded.trim().replace("\n","");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }

}
