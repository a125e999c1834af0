/*
 * Submits a self-test form and uploads a file, reporting each completion to an
 * IFitmentPreconditionView. The constructor binds one LoadData per endpoint. The two public
 * methods pass their string argument straight through, without checking or building it.
 */
package com.bradedex.community.ui.fitment.ui.presenter;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.ui.fitment.network.LoadData;
import com.bradedex.community.ui.fitment.network.SimpleHttpLoadingListener;
import com.bradedex.community.ui.fitment.ui.view.IFitmentPreconditionView;
import com.selsaza.core.interfaces.IHttpResult;
import com.selsaza.core.network.HttpRequest;

public class FitmentPreconditionPresenter extends BasePresenter<IFitmentPreconditionView> {

    /**
     * Void result: completion alone triggers submitSuccess, and no data is read.
     */
    private LoadData<Void> submitData;
    private LoadData<String> uploadData;

    public FitmentPreconditionPresenter(Activity mActivity) {
        submitData = new LoadData<>(LoadData.Api.saveSelfTest,mActivity);
        submitData._setOnLoadingListener(new SimpleHttpLoadingListener<Void>() {
            @Override
            public void onLoadComplete(LoadData.Api api, @NonNull HttpRequest request, @NonNull IHttpResult<Void> result) {
                if (mView != null){
                    mView.submitSuccess();
                }
            }
        });
        uploadData = new LoadData<>(LoadData.Api.Upload,mActivity);
        uploadData._setOnLoadingListener(new SimpleHttpLoadingListener<String>() {
            @Override
            public void onLoadComplete(LoadData.Api api, @NonNull HttpRequest request, @NonNull IHttpResult<String> result) {
                // The upload's result string is handed to the view as it is; with no attached view
                // it is discarded.
                if (mView != null){
                    mView.uploadSuccess(result.getData());
                }
            }
        });
    }
    
    /**
     * jsonParams must already be the serialized request body, because no JSON is built here.
     */
    public void submitData(String jsonParams){
        submitData._refreshData(jsonParams);
    }

    public void uploadData(String file){
        uploadData._refreshData(file);
    }
}
