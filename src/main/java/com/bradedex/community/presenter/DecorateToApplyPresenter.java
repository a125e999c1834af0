/*
 * Presenter for the decoration-application screen. It keeps a Context and implements the view's
 * listener, but its renovationPass handler has an empty body, so the map is never sent.
 */
package com.bradedex.community.presenter;

import android.content.Context;

import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.view.DecorateToApplyView;

import java.util.Map;

public class DecorateToApplyPresenter extends BasePresenter<DecorateToApplyView> implements DecorateToApplyView.DecorateToApplyListener {

    private Context context;

    public DecorateToApplyPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void renovationPass(Map<String, String> map) {

    }
}
