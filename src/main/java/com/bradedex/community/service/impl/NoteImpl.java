/*
 * Implements NoteBiz by reading and saving a note through HttpMethods, with each request signed by
 * MyApplication.creatSign over the map it sends. Both methods share one NoteListener: results go
 * to getNoteNext or setNoteNext, but any error goes to the same onErrorMsg. The listener therefore
 * cannot tell from the error callback alone which call failed.
 */
package com.bradedex.community.service.impl;

import android.content.Context;

import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.EmptyObjectBean;
import com.bradedex.community.bean.NoteBean;
import com.bradedex.community.http.main.HttpMethods;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.service.NoteBiz;
import com.bradedex.community.service.listener.NoteListener;

import java.util.Map;

public class NoteImpl implements NoteBiz {
    private Context mContext;
    public NoteImpl(Context context)
    {
        mContext = context;
    }

    @Override
    public void getNote(Map map, final NoteListener listener) {
        SubscriberOnNextListener<NoteBean> onNextListener = new SubscriberOnNextListener<NoteBean>() {
            @Override
            public void onNext(NoteBean note) {
                listener.getNoteNext(note);
            }

            @Override
            public void onError(String code, String err) {
                listener.onErrorMsg(code, err);
            }
        };
        // The sign is taken from the same map instance that is sent, so the map must not change
        // between the two arguments.
        HttpMethods.getInstance().getNote(new ProgressSubscriber<NoteBean>(onNextListener, mContext), map,
                MyApplication.creatSign(map)
        );
    }

    @Override
    public void setNote(Map map, final NoteListener listener) {
        SubscriberOnNextListener<EmptyObjectBean> onNextListener = new SubscriberOnNextListener<EmptyObjectBean>() {
            @Override
            public void onNext(EmptyObjectBean str) {
                // A save yields an EmptyObjectBean, which is forwarded to the listener unchanged.
                listener.setNoteNext(str);
            }

            @Override
            public void onError(String code, String err) {
                listener.onErrorMsg(code, err);
            }
        };
        HttpMethods.getInstance().setNote(new ProgressSubscriber<EmptyObjectBean>(onNextListener, mContext), map,
                MyApplication.creatSign(map)
        );
    }
}
