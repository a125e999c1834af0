/*
 * Fetches the drawing data of one house and submits drawings, with each LoadData's listener set in
 * the constructor passing the outcome to the view through initData or submitSuccess.
 */
package com.bradedex.community.presenter.fitment;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.fitment.DrawEntity;
import com.bradedex.community.http.network.LoadData;
import com.bradedex.community.http.network.LoadData.Api;
import com.bradedex.community.http.network.SimpleHttpLoadingListener;
import com.bradedex.community.view.fitment.IFitmentApply2View;
import com.selsaza.core.interfaces.IHttpResult;
import com.selsaza.core.network.HttpRequest;

import java.util.HashMap;
import java.util.Map;

public class FitmentApply2Presenter extends BasePresenter<IFitmentApply2View> {
    private LoadData<DrawEntity> loadData;
    private LoadData<Void> submitData;

    public FitmentApply2Presenter(Fragment fragment) {
        submitData = new LoadData<>(Api.saveDrawing, fragment);
        submitData._setOnLoadingListener(new SimpleHttpLoadingListener<Void>() {
            @Override
            public void onLoadComplete(Api api, @NonNull HttpRequest request, @NonNull IHttpResult<Void> result) {
                // The Void result holds no data, so only completion is reported.
                mView.submitSuccess();
            }
        });
        loadData=new LoadData<>(Api.getDrawing,fragment);
        loadData._setOnLoadingListener(new SimpleHttpLoadingListener<DrawEntity>() {
            @Override
            public void onLoadComplete(Api api, @NonNull HttpRequest request, @NonNull IHttpResult<DrawEntity> result) {
                mView.initData(result.getData());
            }
        });
    }

    /**
     * The caller passes projectId first, but both ids go in as request parameters under their own
     * keys.
     */
    public void getData(String projectId, String houseId) {
        Map<String,String>map=new HashMap<>();
        map.put("houseId", houseId);
        map.put("projectId", projectId);
        loadData._refreshData(map);
    }

    /**
     * The caller supplies the complete JSON body; nothing is added or checked before it is sent.
     */
    public void submitData(String json) {
        submitData._refreshData(json);
    }
}
