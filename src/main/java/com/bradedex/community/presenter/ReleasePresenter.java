/*
 * A presenter for ReleaseView that keeps its Context and adds no members beyond its constructor.
 */
package com.bradedex.community.presenter;

import android.content.Context;

import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.view.ReleaseView;

public class ReleasePresenter extends BasePresenter<ReleaseView>implements ReleaseView.ListListener {

    private Context context;

    public ReleasePresenter(Context context){
        this.context=context;
    }


}
