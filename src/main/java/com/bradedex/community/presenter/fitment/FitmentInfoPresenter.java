/*
 * Loads a house's submitted fitment application for display and requests its audit. getData sends
 * the ids as request parameters and the result arrives in initData. audit sends them as a JSON
 * body and its completion arrives in auditSuccess. Both loaders are bound to the activity in the
 * constructor.
 */
package com.bradedex.community.presenter.fitment;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.fitment.FitmentApplyInfoEntity;
import com.bradedex.community.http.network.LoadData;
import com.bradedex.community.http.network.LoadData.Api;
import com.bradedex.community.http.network.SimpleHttpLoadingListener;
import com.bradedex.community.view.fitment.IFitmentInfoView;
import com.selsaza.core.interfaces.IHttpResult;
import com.selsaza.core.network.HttpRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 装修详情
 */

public class FitmentInfoPresenter extends BasePresenter<IFitmentInfoView> {

    private LoadData<FitmentApplyInfoEntity> loadData;
    private LoadData<Void> auditData;

    public FitmentInfoPresenter(Activity activity) {
        // 装修审核
        auditData = new LoadData<>(Api.requestAudit, activity);
        auditData._setOnLoadingListener(new SimpleHttpLoadingListener<Void>() {
            @Override
            public void onLoadComplete(Api api, @NonNull HttpRequest request, @NonNull IHttpResult<Void> result) {
                // The audit returns no data, so only completion is reported; this class does not
                // reload the application info afterwards.
                mView.auditSuccess();
            }
        });
        // 获取装修提交信息
        loadData = new LoadData<>(Api.getSubmitInfo, activity);
        loadData._setOnLoadingListener(new SimpleHttpLoadingListener<FitmentApplyInfoEntity>() {
            @Override
            public void onLoadComplete(Api api, @NonNull HttpRequest request, @NonNull IHttpResult<FitmentApplyInfoEntity> result) {
                mView.initData(result.getData());
            }
        });
    }

    public void getData(String projectId, String houseId) {
        Map<String, String> map = new HashMap<>();
        map.put("houseId", houseId);
        map.put("projectId", projectId);
        loadData._refreshData(map);
    }

    /**
     * Builds a flat body: projectId "p" and houseId "h" give {"houseId":"h","projectId":"p"}, with
     * keys in any order. If the JSON cannot be built, the exception is printed and no audit
     * request goes out.
     */
    public void audit(String projectId, String houseId) {
        try {
            JSONObject json = new JSONObject();
            json.put("houseId", houseId);
            json.put("projectId", projectId);
            auditData._refreshData(json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
