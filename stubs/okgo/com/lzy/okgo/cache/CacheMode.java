package com.lzy.okgo.cache;

/** Stand-in for OkGo's cache modes: the stand-in never caches. */
public enum CacheMode {
    NO_CACHE
}
