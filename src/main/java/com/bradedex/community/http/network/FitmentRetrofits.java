package com.bradedex.community.http.network;

/**
 * The fitment api: served from the community base (Retrofits), with the same signing.
 */
public class FitmentRetrofits {

    public static <T> T createApi(Class<T> clz) {
        return Retrofits.createApi(clz);
    }
}
