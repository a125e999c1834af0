/*
 * Base of the app's presenters. attachView stores the screen and builds the Retrofit client, and
 * addSubscription runs a request on an I/O thread and delivers its outcome on the main thread.
 * detachView drops the screen and cancels pending requests. attachView must run before
 * addSubscription, because apiStores is created there. The completion handler checks mView for
 * null, so a result that arrives after detach never touches the screen.
 */
package com.bradedex.smart.community.base;

import com.bradedex.base.library.config.UrlConfig;
import com.bradedex.smart.community.http.ApiCallback;
import com.bradedex.smart.community.http.ApiStores;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** Presenter of a smart-park screen: holds its view while attached and runs its server calls. */
public class BasePresenter<V extends IBaseView> {
    protected V mView;
    protected ApiStores apiStores;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public void attachView(V view) {
        mView = view;
        // A new client is built on each attach, with the base URL read from UrlConfig at that
        // moment. Gson parses the bodies, and the RxJava2 adapter lets ApiStores methods return
        // Observables.
        apiStores = new Retrofit.Builder()
                .baseUrl(UrlConfig.getPARKMS())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiStores.class);
    }

    public void detachView() {
        mView = null;
        // clear disposes every tracked request but keeps the container usable, so the presenter
        // can be attached again.
        disposables.clear();
    }

    /** Runs the call off the main thread and reports on it; the loading view is hidden at the end. */
    protected <M> void addSubscription(Observable<M> observable, final ApiCallback<M> callback) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<M>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(M m) {
                        callback.onSuccess(m);
                    }

                    @Override
                    public void onFailure(com.bradedex.smart.community.http.HousingResult result) {
                        callback.onFailure(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // onComplete is called by hand because an Rx stream that fails never
                        // receives onComplete. Without this call, the loading view would stay up
                        // after an error.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        if (mView != null) mView.hideLoading();
                    }
                });
    }
}
