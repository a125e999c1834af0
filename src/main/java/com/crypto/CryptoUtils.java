/*
 * Two static methods with no shared state; neither reads its input beyond returning it or
 * throwing.
 */
package com.crypto;

/**
 * 门禁云接口的加解密。云端的算法不在本工程内：deriveKey 原样返回签名密钥，decode 明确失败（调用方保留原文）。
 */
public class CryptoUtils {

    public static String deriveKey(String signKey) {
        return signKey;
    }

    public static String decode(String body) {
        throw new UnsupportedOperationException("cloud response cipher is not available");
    }
}
