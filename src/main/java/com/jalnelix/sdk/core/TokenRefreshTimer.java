/*
 * Runs a repeating RxJava timer on the io scheduler. On each tick it checks the stored token and
 * asks the API delegate to reset the session when the token is no longer valid. The period is the
 * given expiry minus two seconds. Starting again first disposes the earlier timer, whose
 * Disposable is kept in a static field.
 */
package com.jalnelix.sdk.core;

import com.jalnelix.logging.Logger2;
import com.jalnelix.sdk.TokenStore;
import com.jalnelix.sdk.core.exception.CustomerThrowable;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 定时检查
 */
public class TokenRefreshTimer {
	private static final String TAG = "k";

	private static volatile TokenRefreshTimer instance;

	private static Disposable refreshDisposable;

	private TokenRefreshTimer() {

	}

	public static TokenRefreshTimer getInstance() {
		if (instance == null) {
			synchronized (TokenRefreshTimer.class) {
				if (instance == null) {
					instance = new TokenRefreshTimer();
				}
			}
		}

		return instance;
	}

	/**
	 * @param expires 过期时间（秒）
	 */
	public void startTokenCheck(long expires) {
		stopTokenCheck();
		Logger2.info(TAG, "====token 检查定时器启动======");
		// interval emits its first tick only after one full period. For expires 3600, the first
		// check runs at 3598 seconds and then every 3598 seconds after that.
		Observable.interval(expires - 2, TimeUnit.SECONDS).observeOn(Schedulers.io()).subscribeOn(Schedulers.io()).subscribe(new Observer<Long>() {
			@Override
			public void onSubscribe(Disposable d) {
				refreshDisposable = d;
			}

			@Override
			public void onNext(Long aLong) {
				refreshToken(aLong);
			}

			@Override
			public void onError(Throwable e) {
				Logger2.error(e.toString());
			}

			@Override
			public void onComplete() {

			}
		});
	}

	public void stopTokenCheck() {
		if (refreshDisposable != null && !refreshDisposable.isDisposed()) {
			refreshDisposable.dispose();
			Logger2.info(TAG, "====token 检查定时器取消======");
		}
	}

	private void refreshToken(Long second) {
		// With no stored token there is nothing to refresh, and a token that is still valid also
		// leads to no action.
		if (TokenStore.getInstance().getToken() == null) {
			return;
		}

		if (!TokenStore.getInstance().isTokenValid()) {
			((JalnelixAPIDelegate)JalnelixSDKManager.getJalnelixAPIManager()).resetSession(new JalnelixAPICallBack<String>(){
				public void onResponse(String response) {

				}
				public void onFailure(CustomerThrowable throwable) {
					Logger2.error(TAG, "refreshAccessToke error. code:" + throwable.getCode());
				}
			});
		}
	}
}
