/*
 * Serves getDynamicData from the getNoticeOne call of HttpMethods and hands the NoticeOneBean, or
 * the error code and message, straight to an OnRequestListener. Both callbacks call the listener
 * directly, so it must be non-null. The Context is kept only for the ProgressSubscriber.
 */
package com.bradedex.community.service.impl;

import android.content.Context;

import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.NoticeOneBean;
import com.bradedex.community.http.main.HttpMethods;
import com.bradedex.community.http.main.OnRequestListener;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.service.IDynamicBiz;

import java.util.Map;

public class DynamicImpl implements IDynamicBiz {
	private Context mContext;

	public DynamicImpl(Context context) {
		mContext = context;
	}

	@Override
	public void getDynamicData(Map<String, String> map, final OnRequestListener listener) {
		SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<NoticeOneBean>() {
			@Override
			public void onNext(NoticeOneBean bean) {
				listener.onSuccess(bean);
			}

			@Override
			public void onError(String code, String msg) {
				listener.onError(code,msg);
			}
		};
		// The method's name and the endpoint differ: the result comes from getNoticeOne, called
		// with the caller's map and creatSign of that same map.
		HttpMethods.getInstance().getNoticeOne(new ProgressSubscriber<>(onNextListener, mContext), map, MyApplication.creatSign(map));
	}
}
