/*
 * Adapts an Observable of IHttpResult envelopes to a SubscriberOnNextListener. The request runs on
 * the RxJava io scheduler and results come back on the Android main thread. Each envelope is split
 * into success data or an error code and message. A single instance is created when the class
 * loads and is shared through getInstance.
 */
package com.bradedex.community.http.people;

import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.selsaza.core.interfaces.IHttpResult;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class ApiManager {
    private static ApiManager apiManager = new ApiManager();

    public static ApiManager getInstance() {
        return apiManager;
    }

    public <T> void request(Observable<? extends IHttpResult<T>> observable, final SubscriberOnNextListener<T> listener) {
        DisposableObserver<IHttpResult<T>> observer = new DisposableObserver<IHttpResult<T>>() {
            @Override
            public void onNext(IHttpResult<T> tiHttpResult) {
                if (tiHttpResult.isSuccess()) {
                    listener.onNext(tiHttpResult.getData());
                } else {
                    listener.onError(tiHttpResult.getCode(), tiHttpResult.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Transport failures carry no server code, so they are reported under the fixed
                // code "500" with the exception's message.
                listener.onError(500 + "", e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        };
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
}
