/*
 * Loads the submitted fitment application for one house and project, and sends an audit request
 * for it, reporting to an IFitmentInfoView. The constructor wires two LoadData instances once, one
 * per endpoint. getData and audit only start requests. Each listener forwards the completed result
 * to mView, but only while a view is attached.
 */
package com.bradedex.community.ui.fitment.ui.presenter;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.ui.fitment.entity.FitmentApplyInfoEntity;
import com.bradedex.community.ui.fitment.network.LoadData;
import com.bradedex.community.ui.fitment.network.SimpleHttpLoadingListener;
import com.bradedex.community.ui.fitment.ui.view.IFitmentInfoView;
import com.selsaza.core.interfaces.IHttpResult;
import com.selsaza.core.network.HttpRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FitmentInfoPresenter extends BasePresenter<IFitmentInfoView> {

    /**
     * Audit loader; its Void result carries no payload, so completion alone triggers auditSuccess.
     */
    private LoadData<Void> auditData;
    private LoadData<FitmentApplyInfoEntity> loadData;

    public FitmentInfoPresenter(Activity mActivity) {
        auditData = new LoadData<>(LoadData.Api.requestAudit, mActivity);
        auditData._setOnLoadingListener(new SimpleHttpLoadingListener<Void>() {
            @Override
            public void onLoadComplete(LoadData.Api api, @NonNull HttpRequest request, @NonNull IHttpResult<Void> result) {
                // A null mView means no view is attached, so the completion is dropped instead of
                // throwing.
                if (mView != null){
                    mView.auditSuccess();
                }
            }
        });
        loadData = new LoadData<>(LoadData.Api.getSubmitInfo, mActivity);
        loadData._setOnLoadingListener(new SimpleHttpLoadingListener<FitmentApplyInfoEntity>() {
            @Override
            public void onLoadComplete(LoadData.Api api, @NonNull HttpRequest request, @NonNull IHttpResult<FitmentApplyInfoEntity> result) {
                if (mView != null){
                    mView.initData(result.getData());
                }
            }
        });
    }

    public void getData(String projectId,String houseId){
        // Both ids travel as a flat string map, unlike audit, which sends a serialized JSON body.
        Map<String,String> map = new HashMap<>();
        map.put("houseId", houseId);
        map.put("projectId", projectId);
        loadData._refreshData(map);
    }

    public void audit(String projectId,String houseId){
        try {
            JSONObject object = new JSONObject();
            object.put("houseId", houseId);
            object.put("projectId", projectId);
            auditData._refreshData(object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
