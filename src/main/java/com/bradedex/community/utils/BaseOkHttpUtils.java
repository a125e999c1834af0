package com.bradedex.community.utils;

import com.bradedex.community.http.main.LogInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 *     desc   : 封装基本的OkHttp请求类
 */
public abstract class BaseOkHttpUtils {
    //创建okhttpClient对象
    OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
            .retryOnConnectionFailure(true)
            .connectTimeout(12000, TimeUnit.MILLISECONDS)
            .readTimeout(12000, TimeUnit.MILLISECONDS)
            .writeTimeout(12000, TimeUnit.MILLISECONDS)
            .addInterceptor(new LogInterceptor())
            .build();
}
