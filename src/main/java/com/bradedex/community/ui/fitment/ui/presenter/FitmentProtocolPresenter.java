/*
 * Fetches protocol notices for a house, submits a signature, uploads a file and runs a haveSsa
 * check for a project. Each action has its own LoadData, bound in the constructor and started by
 * one public method. Results flow from the listeners to the IFitmentProtocolView only while mView
 * is non-null. The exception is a failed haveSsa check, which is reported by a toast instead.
 */
package com.bradedex.community.ui.fitment.ui.presenter;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.ui.fitment.entity.NoticeEntity;
import com.bradedex.community.ui.fitment.network.LoadData;
import com.bradedex.community.ui.fitment.network.SimpleHttpLoadingListener;
import com.bradedex.community.ui.fitment.ui.view.IFitmentProtocolView;
import com.bradedex.community.utils.ToastUtils;
import com.selsaza.core.interfaces.IHttpResult;
import com.selsaza.core.network.HttpRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FitmentProtocolPresenter extends BasePresenter<IFitmentProtocolView> {

    private LoadData<List<NoticeEntity>> loadData;
    private LoadData<Void> submitData;
    private LoadData<String> uploadData;
    /**
     * Boolean result of the haveSsa check; its listener treats a null value as a failure.
     */
    private LoadData<Boolean> haveSsaData;

    public FitmentProtocolPresenter(Activity mActivity) {
        loadData = new LoadData<>(LoadData.Api.getProtocol,mActivity);
        loadData._setOnLoadingListener(new SimpleHttpLoadingListener<List<NoticeEntity>>() {
            @Override
            public void onLoadComplete(LoadData.Api api, @NonNull HttpRequest request, @NonNull IHttpResult<List<NoticeEntity>> result) {
                if (mView != null){
                    mView.protocolSuccess(result.getData());
                }
            }
        });
        submitData = new LoadData<>(LoadData.Api.saveSign,mActivity);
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
                if (mView != null){
                    mView.uploadSuccess(result.getData());
                }
            }
        });
        haveSsaData = new LoadData<>(LoadData.Api.haveSsa,mActivity);
        haveSsaData._setOnLoadingListener(new SimpleHttpLoadingListener<Boolean>() {
            @Override
            public void onLoadComplete(LoadData.Api api, @NonNull HttpRequest request, @NonNull IHttpResult<Boolean> result) {
                // A null Boolean means no answer came back, so the server message is toasted. The
                // toast runs even with no view attached, and the view is never called with null.
                if (result.getData() == null){
                    ToastUtils.toast(result.getMessage());
                } else {
                    if (mView != null){
                        mView.haveSsaNext(result.getData());
                    }
                }
            }
        });
    }

    public void requestData(String projectId,String houseId,String protocolTypes){
        Map<String,String> map = new HashMap<>();
        // Keys are literal dotted names such as uniqueInfo.projectId. protocolTypes goes unchanged
        // as the single types value.
        map.put("uniqueInfo.projectId",projectId);
        map.put("uniqueInfo.houseId",houseId);
        map.put("types",protocolTypes);
        loadData._refreshData(map);
    }

    public void submitData(String jsonParams){
        // Unlike the other methods here, submission goes through _loadData rather than
        // _refreshData. jsonParams must already be a serialized body.
        submitData._loadData(jsonParams);
    }

    public void uploadFile(String file){
        uploadData._refreshData(file);
    }


    /**
     * Only projectId is sent; the answer arrives at the haveSsa listener set up in the
     * constructor.
     */
    public void haveSsa(String projectId){
        Map<String,String> map = new HashMap<>();
        map.put("projectId",projectId);
        haveSsaData._refreshData(map);
    }


}
