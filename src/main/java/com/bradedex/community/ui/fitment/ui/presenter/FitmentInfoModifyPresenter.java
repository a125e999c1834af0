/*
 * Loads and saves a house's fitment base info. It uses the same getBaseInfo and saveBaseInfo APIs
 * and view callbacks as FitmentApply1Presenter, but is bound to an Activity instead of a Fragment.
 * Results reach the view only while mView is set.
 */
package com.bradedex.community.ui.fitment.ui.presenter;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.ui.fitment.entity.FitmentInfoEntity;
import com.bradedex.community.ui.fitment.network.LoadData;
import com.bradedex.community.ui.fitment.network.SimpleHttpLoadingListener;
import com.bradedex.community.ui.fitment.ui.view.IFitmentInfoModifyView;
import com.selsaza.core.interfaces.IHttpResult;
import com.selsaza.core.network.HttpRequest;

import java.util.HashMap;
import java.util.Map;

public class FitmentInfoModifyPresenter extends BasePresenter<IFitmentInfoModifyView> {

    private LoadData<Void> saveData;
    private LoadData<FitmentInfoEntity> loadData;

    public FitmentInfoModifyPresenter(Activity activity) {
        saveData = new LoadData<>(LoadData.Api.saveBaseInfo, activity);
        saveData._setOnLoadingListener(new SimpleHttpLoadingListener<Void>() {
            @Override
            public void onLoadComplete(LoadData.Api api, @NonNull HttpRequest request, @NonNull IHttpResult<Void> result) {
                if (mView != null) {
                    mView.saveSuccess();
                }
            }
        });

        loadData = new LoadData<>(LoadData.Api.getBaseInfo, activity);
        loadData._setOnLoadingListener(new SimpleHttpLoadingListener<FitmentInfoEntity>() {
            @Override
            public void onLoadComplete(LoadData.Api api, @NonNull HttpRequest request, @NonNull IHttpResult<FitmentInfoEntity> result) {
                if (mView != null) {
                    mView.initDataNext(result.getData());
                }
            }
        });
    }

    /**
     * For example, getData("p1","h1") sends houseId=h1 and projectId=p1. The loaded
     * FitmentInfoEntity goes to initDataNext without a null check.
     */
    public void getData(String projectId, String houseId) {
        Map<String, String> params = new HashMap<>();
        params.put("houseId", houseId);
        params.put("projectId", projectId);
        loadData._refreshData(params);
    }

    /**
     * param is the complete request body, built by the caller and sent untouched, and completion
     * only triggers saveSuccess.
     */
    public void saveData(String param) {
        saveData._refreshData(param);
    }

}
