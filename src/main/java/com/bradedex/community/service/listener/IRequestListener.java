package com.bradedex.community.service.listener;

/**
 * 请求成功监听回调接口
 *
 * @param <T> 泛型数据
 */
public interface IRequestListener<T> {

    /**
     * 数据请求成功回调
     *
     * @param t 返回成功数据
     */
    void onSuccessListener(T t);

    /**
     * 错误信息码回调
     *
     * @param code 返回错误码
     * @param msg  返回错误信息
     */
    void onErrorListener(String code, String msg);
}
