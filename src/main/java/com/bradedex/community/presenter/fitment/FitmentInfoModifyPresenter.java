/*
 * Loads a fitment's stored basic info for editing and saves the changes, reporting through
 * initDataNext and saveSuccess. It uses the same two endpoints as the first application step
 * presenter, but it is bound to an activity instead of a fragment and has no contact-name request.
 */
package com.bradedex.community.presenter.fitment;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.fitment.FitmentInfoEntity;
import com.bradedex.community.http.network.LoadData;
import com.bradedex.community.http.network.LoadData.Api;
import com.bradedex.community.http.network.SimpleHttpLoadingListener;
import com.bradedex.community.view.fitment.IFitmentInfoModifyView;
import com.selsaza.core.interfaces.IHttpResult;
import com.selsaza.core.network.HttpRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 信息修改
 */

public class FitmentInfoModifyPresenter extends BasePresenter<IFitmentInfoModifyView> {

    private LoadData<FitmentInfoEntity> loadData;
    private LoadData<Void> saveData;

    public FitmentInfoModifyPresenter(Activity activity) {
        // 保存基本信息
        saveData = new LoadData<>(Api.saveBaseInfo, activity);
        saveData._setOnLoadingListener(new SimpleHttpLoadingListener<Void>() {
            @Override
            public void onLoadComplete(Api api, @NonNull HttpRequest request, @NonNull IHttpResult<Void> result) {
                mView.saveSuccess();
            }
        });
        // 获取基本信息
        loadData = new LoadData<>(Api.getBaseInfo, activity);
        loadData._setOnLoadingListener(new SimpleHttpLoadingListener<FitmentInfoEntity>() {
            @Override
            public void onLoadComplete(Api api, @NonNull HttpRequest request, @NonNull IHttpResult<FitmentInfoEntity> result) {
                mView.initDataNext(result.getData());
            }
        });
    }

    /**
     * projectId and houseId go in as request parameters under their own keys, and the listener set
     * in the constructor delivers the entity.
     */
    public void getData(String projectId, String houseId) {
        Map<String, String> map = new HashMap<>();
        map.put("houseId", houseId);
        map.put("projectId", projectId);
        loadData._refreshData(map);
    }

    /**
     * The caller's JSON string is sent unchanged as the save body.
     */
    public void saveData(String json) {
        saveData._refreshData(json);
    }
}
