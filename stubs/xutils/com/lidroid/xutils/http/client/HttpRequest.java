package com.lidroid.xutils.http.client;

/** Stand-in for xUtils 2: request methods. */
public class HttpRequest {

    public enum HttpMethod {
        GET, POST
    }
}
