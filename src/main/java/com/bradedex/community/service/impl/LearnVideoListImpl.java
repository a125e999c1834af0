/*
 * Requests a list of LearnVideoBean through HttpMethodsV5.getVideo and delivers it with getVideo
 * to a LearnVideoListView. On failure it calls onFailed with the error code and message instead.
 * Each callback ignores a null view. The class implements no interface and keeps only the Context
 * for the ProgressSubscriber.
 */
package com.bradedex.community.service.impl;

import android.content.Context;

import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.video.LearnVideoBean;
import com.bradedex.community.http.main.HttpMethodsV5;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.view.LearnVideoListView;

import java.util.List;
import java.util.Map;

public class LearnVideoListImpl {
	Context context;

	public LearnVideoListImpl(Context context) {
		this.context = context;
	}

	public void getVideo(Map<String, String> map, final LearnVideoListView listener) {
		SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<List<LearnVideoBean>>() {
			@Override
			public void onNext(List<LearnVideoBean> beans) {
				if (listener != null) {
					listener.getVideo(beans);
				}
			}

			@Override
			public void onError(String code, String msg) {
				if (listener != null) {
					listener.onFailed(code, msg);
				}
			}
		};
		// The caller's map is sent as is with creatSign(map), so every request key must be put
		// before this call.
		HttpMethodsV5.getInstance().getVideo(new ProgressSubscriber<>(subscriberOnNextListener, context), map, MyApplication.creatSign(map));
	}

}
