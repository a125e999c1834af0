/*
 * Presenter for the base view type that adds no requests or callbacks and only stores the context
 * it is given.
 */
package com.bradedex.community.presenter;

import android.content.Context;

import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.base.BaseView;

public class EmptyPresenter extends BasePresenter<BaseView> {

    private Context mContext;

    public EmptyPresenter(Context context) {
        mContext = context;

    }

}
