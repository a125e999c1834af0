/*
 * Loads and saves the basic information of one house's fitment application and fetches a contact
 * name, passing each result to the view. Each LoadData field is bound to one Api endpoint and the
 * hosting fragment, and its listener is set once in the constructor. The public methods only start
 * requests, so the outcome reaches the view through saveSuccess, initDataNext or getName rather
 * than through return values.
 */
package com.bradedex.community.presenter.fitment;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.fitment.FitmentInfoEntity;
import com.bradedex.community.bean.fitment.UserInfoEntity;
import com.bradedex.community.http.network.LoadData;
import com.bradedex.community.http.network.LoadData.Api;
import com.bradedex.community.http.network.SimpleHttpLoadingListener;
import com.bradedex.community.view.fitment.IFitmentApply1View;
import com.selsaza.core.interfaces.IHttpResult;
import com.selsaza.core.network.HttpRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 装修申请
 */

public class FitmentApply1Presenter extends BasePresenter<IFitmentApply1View> {

    private LoadData<FitmentInfoEntity> loadData;
    private LoadData<Void> saveData;
    private LoadData<UserInfoEntity> nameData;

    public FitmentApply1Presenter(Fragment fragment) {
        // 保存基本信息
        saveData = new LoadData<>(Api.saveBaseInfo, fragment);
        saveData._setOnLoadingListener(new SimpleHttpLoadingListener<Void>() {
            @Override
            public void onLoadComplete(Api api, @NonNull HttpRequest request, @NonNull IHttpResult<Void> result) {
                // The Void result carries no data, so the view is told only that the save
                // completed.
                mView.saveSuccess();
            }
        });
        // 获取基本信息
        loadData = new LoadData<>(Api.getBaseInfo, fragment);
        loadData._setOnLoadingListener(new SimpleHttpLoadingListener<FitmentInfoEntity>() {
            @Override
            public void onLoadComplete(Api api, @NonNull HttpRequest request, @NonNull IHttpResult<FitmentInfoEntity> result) {
                mView.initDataNext(result.getData());
            }
        });
        // 联系人
        nameData = new LoadData<>(Api.getName, fragment);
        nameData._setOnLoadingListener(new SimpleHttpLoadingListener<UserInfoEntity>() {
            @Override
            public void onLoadComplete(Api api, @NonNull HttpRequest request, @NonNull IHttpResult<UserInfoEntity> result) {
                // Only the truename field of the returned user entity reaches the view; the
                // entity's other fields are dropped here.
                mView.getName(result.getData().truename);
            }
        });
    }

    public void getName() {
        nameData._refreshData();
    }

    /**
     * The caller passes projectId first, but each id goes into the map under its own key, so the
     * argument order only matters at the call site.
     */
    public void getData(String projectId, String houseId) {
        Map<String, String> map = new HashMap<>();
        map.put("houseId", houseId);
        map.put("projectId", projectId);
        loadData._refreshData(map);
    }

    /**
     * The JSON string is sent unchanged, so the caller must build the full request body.
     */
    public void saveData(String json) {
        saveData._refreshData(json);
    }
}
