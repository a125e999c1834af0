/*
 * Runs a Subscriber's doInBackground on RxJava's io scheduler and delivers its value or exception
 * to onComplete or onError on the Android main thread. Both callbacks are skipped if the given
 * activity is finishing; a null activity means the result is always delivered.
 */
package com.selsaza.core.helper;

import android.app.Activity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * 后台执行 doInBackground，结果回到主线程。Activity 已结束时不再回调。
 */
public class _Subscribes {

    public static abstract class Subscriber<T> {
        public abstract T doInBackground();

        public abstract void onComplete(T t);

        public abstract void onError(Throwable e);
    }

    public static <T> void subscribe(final Subscriber<T> subscriber, final Activity activity) {
        // fromCallable turns an exception thrown by doInBackground into onError. In RxJava 2 a
        // null return value also arrives as an error, a NullPointerException.
        Observable.fromCallable(subscriber::doInBackground)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<T>() {
                    @Override
                    public void onNext(T t) {
                        if (activity == null || !activity.isFinishing()) {
                            subscriber.onComplete(t);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (activity == null || !activity.isFinishing()) {
                            subscriber.onError(e);
                        }
                    }

                    // There is nothing to do on completion, because a callable emits one value and
                    // onNext already handles it.
                    @Override
                    public void onComplete() {
                    }
                });
    }
}
