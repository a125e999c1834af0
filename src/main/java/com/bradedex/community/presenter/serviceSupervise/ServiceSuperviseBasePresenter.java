/*
 * Shared base for the service supervision presenters. It wraps the view's loading indicator in
 * null checks, so callbacks that arrive after the view detaches do nothing.
 */
package com.bradedex.community.presenter.serviceSupervise;

import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.base.BaseView;

public class ServiceSuperviseBasePresenter<V extends BaseView> extends BasePresenter<V> {

    protected void showProgressDialog() {
        if (mView != null) {
            mView.showLoading();
        }
    }

    protected void cancelProgressDialog() {
        if (mView != null) {
            mView.hideLoading();
        }
    }
}
