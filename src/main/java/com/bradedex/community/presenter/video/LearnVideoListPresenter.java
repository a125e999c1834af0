/*
 * Loads learning videos through LearnVideoListImpl and relays the outcome to the attached view.
 * The presenter implements the view interface itself so that it can pass itself as the callback.
 * Its getVideo(List) and onFailed then forward to mView whenever a view is attached.
 */
package com.bradedex.community.presenter.video;

import android.content.Context;

import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.video.LearnVideoBean;
import com.bradedex.community.service.impl.LearnVideoListImpl;
import com.bradedex.community.view.LearnVideoListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LearnVideoListPresenter extends BasePresenter<LearnVideoListView> implements LearnVideoListView {

    Context context;
    private LearnVideoListImpl listImpl;

    public LearnVideoListPresenter(Context context) {
        this.context = context;
        listImpl = new LearnVideoListImpl(context);
    }

    public void getVideo() {
        Map<String, String> params = new HashMap<>();
        params.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        // Passing this presenter as the callback routes the results through the overridden methods
        // below.
        listImpl.getVideo(params, this);
    }


    @Override
    public void getVideo(List<LearnVideoBean> learnVideoBeans) {
        // Results that arrive after the view is detached are dropped; the same holds for failures
        // below.
        if (mView != null)
            mView.getVideo(learnVideoBeans);
    }

    @Override
    public void onFailed(String code, String errMsg) {
        if (mView != null)
            mView.onFailed(code, errMsg);
    }

}
