package com.bradedex.community.http.network;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.selsaza.core.interfaces.IHttpResult;
import com.selsaza.core.network.HttpRequest;
import com.selsaza.core.network.OnHttpLoadingListener;

/**
 * 网络监听
 */
public class SimpleHttpLoadingListener<T> implements OnHttpLoadingListener<LoadData.Api, IHttpResult<T>> {
	
	/**
	 * 访问开始
	 */
	@Override public void onLoadStart(LoadData.Api action, @NonNull HttpRequest request) {

	}
	
	/**
	 * 加载完成，并且成功
	 * @param result	请求结果
	 */
	@Override public void onLoadComplete(LoadData.Api action, @NonNull HttpRequest request, @NonNull IHttpResult<T> result) {
	
	}
	
	/**
	 * 加载完成，没有成功
	 * @param result		请求结果
	 * @param errMsg		出错信息
	 */
	@Override public void onLoadError(LoadData.Api action, @NonNull HttpRequest request, @Nullable IHttpResult<T> result, boolean isParseError, String errMsg) {
	}
}
