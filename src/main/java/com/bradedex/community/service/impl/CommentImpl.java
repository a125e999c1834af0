/*
 * Sends one addPostItComments request through HttpMethodsV5 and reports back through a
 * CommentListener. A successful EmptyObjectBean response calls addPostItCommentsNext with no data,
 * and a failure forwards the code and message to onError. The stored Context is used only to build
 * the ProgressSubscriber.
 */
package com.bradedex.community.service.impl;

import android.content.Context;

import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.EmptyObjectBean;
import com.bradedex.community.http.main.HttpMethodsV5;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.service.CommentBiz;
import com.bradedex.community.service.listener.CommentListener;

import java.util.Map;

public class CommentImpl implements CommentBiz {
	private Context mContext;

	public CommentImpl(Context context) {
		mContext = context;
	}

	@Override
	public void addPostItComments(Map map, final CommentListener listener) {
		SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<EmptyObjectBean>() {
			@Override
			public void onNext(EmptyObjectBean bean) {
				// The response bean carries nothing for the listener, so only completion is
				// signalled.
				listener.addPostItCommentsNext();
			}

			@Override
			public void onError(String code, String msg) {
				listener.onError(code,msg);
			}
		};
		// creatSign(map) is evaluated from the map as it stands on this line, so every entry must
		// be put before calling.
		HttpMethodsV5.getInstance().addPostItComments(new ProgressSubscriber<EmptyObjectBean>(onNextListener,mContext),map,MyApplication.creatSign(map));
	}
}
