package com.bradedex.community.http.network;

/**
 * The community-activity api (HttpResult3 replies): served from the community base (Retrofits),
 * with the same signing.
 */
public class Retrofits3 {

    public static <T> T createApi(Class<T> clz) {
        return Retrofits.createApi(clz);
    }
}
