/*
 * Shows the ringing screen for an incoming push call, with the caller's avatar and accept and
 * decline buttons. loadAvatar reads the URL from LockCallActivity.sIncomeAvatar and downloads it
 * through the API in LockConfig inside an RxJava Flowable. The image is scaled with AppUtil and
 * set on the image view on the main thread. Accepting only answers the call; the move to a video
 * screen comes from LockCallActivity's call-state callback. Declining hangs up and finishes the
 * activity. The subscription is kept so that onDestroy can cancel delivery of an image that
 * arrives after the fragment is gone.
 */
package com.bradedex.lock.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.jalnelix.sdk.core.JalnelixAPICallBack;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.bradedex.lock.R;
import com.bradedex.lock.config.LockConfig;
import com.bradedex.lock.ui.LockCallActivity;
import com.bradedex.lock.utils.AppUtil;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.FlowableSubscriber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Subscription;

/**
 * 底呼被动响铃界面
 */
public class HuHuTonWaitFragment extends DemoBaseFragment {


    @Override
    public int getContentLayoutId() {
        return R.layout.huhu_wait_call_activity;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.e("hqm", "------HuHuTonWaitFragment-------");
        mIvAvarta = view.findViewById(R.id.iv_avatar);
        loadAvatar();
        view.findViewById(R.id.huhu_accept_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                answerCall();
            }
        });

        view.findViewById(R.id.huhu_hangup_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mMediaApi.isReady()) {
                    mMediaApi.hangup();
                }
                getActivity().finish();
            }
        });
    }


    //直接加载缩略图
    private ImageView mIvAvarta;

    /**
     * Saved in onSubscribe so onDestroy can cancel it. It stays null if the fragment is destroyed
     * before the subscription starts.
     */
    Subscription mSubscription;

    /**
     * 加载大头照
     */
    private void loadAvatar() {
        // subscribeOn starts the subscribe call, and with it the download request, on a
        // computation thread. observeOn moves delivery to the main thread, so onNext can touch the
        // ImageView directly.
        Flowable.create(new FlowableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(final FlowableEmitter<Bitmap> e) throws Exception {
                // The download callback drives the emitter. On success it emits one scaled bitmap
                // followed by completion. On failure the error is passed on, and the empty onError
                // below discards it, leaving the image view unchanged.
                LockConfig.sJalnelixApi.dowloadImage(LockCallActivity.sIncomeAvatar, new JalnelixAPICallBack<Bitmap>() {
                    @Override
                    public void onResponse(Bitmap result) {
                        Log.e("hqm", "------HuHuTonWaitFragment-------dowloadImage success.");
                        e.onNext(AppUtil.createScaledBitmap(result));
                        e.onComplete();
                    }

                    @Override
                    public void onFailure(CustomerThrowable exception) {
                        Log.e("hqm", "------HuHuTonWaitFragment-------dowloadImage error.");
                        e.onError(exception);
                        e.onComplete();
                    }
                });
            }
        }, BackpressureStrategy.ERROR).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FlowableSubscriber<Bitmap>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Under ERROR backpressure, an item emitted without outstanding demand
                        // signals an error. Requesting 1 here covers the single bitmap.
                        s.request(1);
                        mSubscription = s;
                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        mIvAvarta.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 接听通话
     */
    void answerCall() {
        // When the engine is not ready, nothing happens; the screen stays and the button can be
        // tapped again.
        if (mMediaApi.isReady()) {
            mMediaApi.answerCall();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling keeps a bitmap that arrives after destruction from reaching the detached
        // image view.
        if (mSubscription != null) {
            mSubscription.cancel();
        }
    }
}
