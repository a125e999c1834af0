/*
 * Submits a fitment precondition self-test and uploads files for it, passing completion to the
 * view. uploadData reports the string returned by the upload through uploadSuccess, and submitData
 * sends a JSON string that the caller builds. This class does not link the two, so the caller must
 * put any upload result into that JSON itself.
 */
package com.bradedex.community.presenter.fitment;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.http.network.LoadData;
import com.bradedex.community.http.network.LoadData.Api;
import com.bradedex.community.http.network.SimpleHttpLoadingListener;
import com.bradedex.community.view.fitment.IFitmentPreconditionView;
import com.selsaza.core.interfaces.IHttpResult;
import com.selsaza.core.network.HttpRequest;

public class FitmentPreconditionPresenter extends BasePresenter<IFitmentPreconditionView> {
    private LoadData<Void> submitData;
    private LoadData<String> uploadData;

    public FitmentPreconditionPresenter(Activity activity){
        submitData = new LoadData<>(Api.saveSelfTest, activity);
        submitData._setOnLoadingListener(new SimpleHttpLoadingListener<Void>() {
            @Override
            public void onLoadComplete(Api api, @NonNull HttpRequest request, @NonNull IHttpResult<Void> result) {
                mView.submitSuccess();
            }
        });

        uploadData = new LoadData<>(Api.Upload, activity);
        uploadData._setOnLoadingListener(new SimpleHttpLoadingListener<String>() {
            @Override
            public void onLoadComplete(Api api, @NonNull HttpRequest request, @NonNull IHttpResult<String> result) {
               // The returned string is passed on without any parsing.
               mView.uploadSuccess(result.getData());
            }
        });
    }

    /**
     * The JSON body is sent as given, with no ids added here.
     */
    public void submitData(String json) {
        submitData._refreshData(json);
    }

    public void uploadData(String filePath) {
        uploadData._refreshData(filePath);
    }

}
