/*
 * Loads agreement and configuration documents, uploads files and submits signatures for a house's
 * fitment. Each loader is bound to the activity, with a listener set in the constructor that calls
 * one view method: protocolSuccess, submitSuccess or uploadSuccess. Unlike the step-based
 * presenter, the caller passes the types value directly instead of a step number.
 */
package com.bradedex.community.presenter.fitment;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.fitment.NoticeEntity;
import com.bradedex.community.http.network.LoadData;
import com.bradedex.community.http.network.LoadData.Api;
import com.bradedex.community.http.network.SimpleHttpLoadingListener;
import com.bradedex.community.view.fitment.IFitmentProtocolView;
import com.selsaza.core.interfaces.IHttpResult;
import com.selsaza.core.network.HttpRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 工程协议
 */

public class FitmentProtocolPresenter extends BasePresenter<IFitmentProtocolView> {

    private LoadData<List<NoticeEntity>> loadData;
    private LoadData<Void> submitData;
    private LoadData<String> uploadData;

    public FitmentProtocolPresenter(Activity activity) {
        // 协议,配置单
        loadData = new LoadData<>(Api.getProtocol, activity);
        loadData._setOnLoadingListener(new SimpleHttpLoadingListener<List<NoticeEntity>>() {
            @Override
            public void onLoadComplete(Api api, @NonNull HttpRequest request, @NonNull IHttpResult<List<NoticeEntity>> result) {
                mView.protocolSuccess(result.getData());
            }
        });
        // 签字
        submitData = new LoadData<>(Api.saveSign, activity);
        submitData._setOnLoadingListener(new SimpleHttpLoadingListener<Void>() {
            @Override
            public void onLoadComplete(Api api, @NonNull HttpRequest request, @NonNull IHttpResult<Void> result) {
                mView.submitSuccess();
            }
        });
        // 上传
        uploadData = new LoadData<>(Api.Upload, activity);
        uploadData._setOnLoadingListener(new SimpleHttpLoadingListener<String>() {
            @Override
            public void onLoadComplete(Api api, @NonNull HttpRequest request, @NonNull IHttpResult<String> result) {
                // The string result of the upload reaches the view as is.
                mView.uploadSuccess(result.getData());
            }
        });
    }

    /**
     * Keys use the dotted uniqueInfo. prefix. types is sent as given, so the caller chooses its
     * value, and no mapping from a step number happens here.
     */
    public void requestData(String projectId, String houseId, String types) {
        Map<String, String> map = new HashMap<>();
        map.put("uniqueInfo.projectId", projectId);
        map.put("uniqueInfo.houseId", houseId);
        map.put("types", types);
        loadData._refreshData(map);
    }

    public void submitData(String json) {
        // The signature body goes through _loadData, while loading and uploading here use
        // _refreshData; the JSON is sent unchanged.
        submitData._loadData(json);
    }

    public void uploadFile(String filePath) {
        uploadData._refreshData(filePath);
    }
}
