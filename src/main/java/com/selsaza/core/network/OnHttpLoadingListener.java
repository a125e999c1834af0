package com.selsaza.core.network;

/**
 * 请求过程监听
 *
 * @param <Api>    接口标识
 * @param <Result> 返回结果
 */
public interface OnHttpLoadingListener<Api, Result> {
    void onLoadStart(Api api, HttpRequest request);

    void onLoadComplete(Api api, HttpRequest request, Result result);

    void onLoadError(Api api, HttpRequest request, Result result, boolean isParseError, String errMsg);
}
