/*
 * Loads and submits drawing data through the getDrawing and saveDrawing APIs. getData requests the
 * stored entry for a house and hands it to initData, and submitData posts a string the caller has
 * built and then reports submitSuccess. Both LoadData objects are bound to the fragment and reach
 * the view only while mView is set.
 */
package com.bradedex.community.ui.fitment.ui.presenter;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.ui.fitment.entity.DrawEntity;
import com.bradedex.community.ui.fitment.network.LoadData;
import com.bradedex.community.ui.fitment.network.SimpleHttpLoadingListener;
import com.bradedex.community.ui.fitment.ui.view.IFitmentApply2View;
import com.selsaza.core.interfaces.IHttpResult;
import com.selsaza.core.network.HttpRequest;

import java.util.HashMap;
import java.util.Map;

public class FitmentApply2Presenter extends BasePresenter<IFitmentApply2View> {

    private LoadData<Void> submitData;
    private LoadData<DrawEntity> loadData;

    public FitmentApply2Presenter(Fragment fragment) {
        submitData = new LoadData<>(LoadData.Api.saveDrawing, fragment);
        submitData._setOnLoadingListener(new SimpleHttpLoadingListener<Void>() {
            @Override
            public void onLoadComplete(LoadData.Api api, @NonNull HttpRequest request, @NonNull IHttpResult<Void> result) {
                if (mView != null) {
                    mView.submitSuccess();
                }
            }
        });
        loadData = new LoadData<>(LoadData.Api.getDrawing, fragment);
        loadData._setOnLoadingListener(new SimpleHttpLoadingListener<DrawEntity>() {
            @Override
            public void onLoadComplete(LoadData.Api api, @NonNull HttpRequest request, @NonNull IHttpResult<DrawEntity> result) {
                if (mView != null) {
                    mView.initData(result.getData());
                }
            }
        });
    }

    /**
     * The query keys here are plain houseId and projectId, unlike the dotted uniqueInfo keys used
     * by the protocol presenters.
     */
    public void getData(String projectId, String houseId) {
        Map<String, String> params = new HashMap<>();
        params.put("houseId", houseId);
        params.put("projectId", projectId);
        loadData._refreshData(params);
    }

    /**
     * The string is passed through untouched and no JSON is built here, so its format is up to the
     * caller.
     */
    public void submitData(String params) {
        submitData._refreshData(params);
    }
}
