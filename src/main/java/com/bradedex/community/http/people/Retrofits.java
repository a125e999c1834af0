package com.bradedex.community.http.people;

/**
 * The people (household members) api: served from the community base
 * (http.network.Retrofits), with the same signing.
 */
public class Retrofits {

    public static <T> T createApi(Class<T> clz) {
        return com.bradedex.community.http.network.Retrofits.createApi(clz);
    }
}
