/*
 * Drives a fitment application form through three requests: load the saved base info for a house,
 * load the user's real name, and save edited base info. Each request is a LoadData for one API,
 * bound to the fragment. Each completion listener forwards to the view only while mView is set, so
 * results that arrive after the view is gone are dropped.
 */
package com.bradedex.community.ui.fitment.ui.presenter;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.ui.fitment.entity.FitmentInfoEntity;
import com.bradedex.community.ui.fitment.entity.UserInfoEntity;
import com.bradedex.community.ui.fitment.network.LoadData;
import com.bradedex.community.ui.fitment.network.SimpleHttpLoadingListener;
import com.bradedex.community.ui.fitment.ui.view.IFitmentApply1View;
import com.selsaza.core.interfaces.IHttpResult;
import com.selsaza.core.network.HttpRequest;

import java.util.HashMap;
import java.util.Map;

public class FitmentApply1Presenter extends BasePresenter<IFitmentApply1View> {

    private LoadData<Void> saveData;
    private LoadData<FitmentInfoEntity> loadData;
    private LoadData<UserInfoEntity> nameData;

    public FitmentApply1Presenter(Fragment fragment) {
        saveData = new LoadData<>(LoadData.Api.saveBaseInfo, fragment);
        saveData._setOnLoadingListener(new SimpleHttpLoadingListener<Void>() {
            @Override
            public void onLoadComplete(LoadData.Api api, @NonNull HttpRequest request, @NonNull IHttpResult<Void> result) {
                if (mView != null) {
                    mView.saveSuccess();
                }
            }
        });

        loadData = new LoadData<>(LoadData.Api.getBaseInfo, fragment);
        loadData._setOnLoadingListener(new SimpleHttpLoadingListener<FitmentInfoEntity>() {
            @Override
            public void onLoadComplete(LoadData.Api api, @NonNull HttpRequest request, @NonNull IHttpResult<FitmentInfoEntity> result) {
                if (mView != null) {
                    mView.initDataNext(result.getData());
                }
            }
        });

        nameData = new LoadData<>(LoadData.Api.getName, fragment);
        nameData._setOnLoadingListener(new SimpleHttpLoadingListener<UserInfoEntity>() {
            @Override
            public void onLoadComplete(LoadData.Api api, @NonNull HttpRequest request, @NonNull IHttpResult<UserInfoEntity> result) {
                if (mView != null) {
                    // Only the truename field of the returned user record reaches the view.
                    mView.getName(result.getData().truename);
                }
            }
        });
    }

    public void getName() {
        nameData._refreshData();
    }

    /**
     * This takes projectId first, but the query map is keyed by name, so getData("p1","h1") sends
     * houseId=h1 and projectId=p1.
     */
    public void getData(String projectId, String houseId) {
        Map<String, String> params = new HashMap<>();
        params.put("houseId", houseId);
        params.put("projectId", projectId);
        loadData._refreshData(params);
    }

    /**
     * The body is sent exactly as given, because no JSON is built here and the caller supplies the
     * whole string. Success is reported through saveSuccess, which carries no data.
     */
    public void saveData(String param) {
        saveData._refreshData(param);
    }
}
