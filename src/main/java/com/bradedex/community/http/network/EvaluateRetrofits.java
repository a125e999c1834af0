package com.bradedex.community.http.network;

/**
 * The evaluation api: served from the community base (Retrofits), with the same signing.
 */
public class EvaluateRetrofits {

    public static <T> T createApi(Class<T> clz) {
        return Retrofits.createApi(clz);
    }
}
