/*
 * Loads the check status of one inspection round for a house, and submits a passing check for it,
 * reporting to an IFitmentStatusView. The status loader uses a SimpleLoadingHelper bound to the
 * activity's content layout and to the loader itself. The check request uses a plain listener that
 * forwards the server message.
 */
package com.bradedex.community.ui.fitment.ui.presenter;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.ui.fitment.entity.ViolationEntity;
import com.bradedex.community.ui.fitment.network.LoadData;
import com.bradedex.community.ui.fitment.network.SimpleHttpLoadingListener;
import com.bradedex.community.ui.fitment.ui.view.IFitmentStatusView;
import com.selsaza.core.interfaces.IHttpResult;
import com.selsaza.core.network.HttpRequest;
import com.selsaza.core.network.SimpleLoadingHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FitmentStatusPresenter extends BasePresenter<IFitmentStatusView> {

    private LoadData<ViolationEntity> loadData;
    private LoadData<Void> applyData;

    public FitmentStatusPresenter(Activity mActivity) {
        applyData = new LoadData<>(LoadData.Api.requestCheck, mActivity);
        applyData._setOnLoadingListener(new SimpleHttpLoadingListener<Void>() {
            @Override
            public void onLoadComplete(LoadData.Api api, @NonNull HttpRequest request, @NonNull IHttpResult<Void> result) {
                if (mView != null){
                    // The Void result has no data, so only the server message is passed on.
                    mView.submitSuccess(result.getMessage());
                }
            }
        });
        loadData = new LoadData<>(LoadData.Api.getRequestStatus, mActivity);
        // findViewById runs at construction, so the presenter must be created after the activity
        // has set a layout containing layout_content, or the helper receives null. loadData is
        // assigned on the line above, so the helper gets the live loader.
        loadData._setOnLoadingListener(new SimpleLoadingHelper<LoadData.Api, ViolationEntity>(mActivity.findViewById(R.id.layout_content),loadData){
            @Override
            public void __onComplete(HttpRequest request, IHttpResult<ViolationEntity> iHttpResult) {
                if (mView != null){
                    mView.initData(iHttpResult.getData());
                }
            }
        });
    }

    public void getData(String round,String projectId,String houseId){
        Map<String,String> map = new HashMap<>();
        map.put("round", round);
        map.put("houseId", houseId);
        map.put("projectId", projectId);
        loadData._refreshData(map);
    }

    public void auditData(String round,String projectId,String houseId){
        try {
            // With round "2", houseId "h1" and projectId "p1", the body becomes
            // {"round":"2","status":"pass","phone":<stored user
            // phone>,"uniqueInfo":{"houseId":"h1","projectId":"p1"}}. Status is always pass here.
            JSONObject object = new JSONObject();
            object.put("round", round);
            object.put("status", "pass");
            object.put("phone", MyApplication.getBaseUserBean().getPhone());
            JSONObject uniqueInfo = new JSONObject();
            uniqueInfo.put("houseId", houseId);
            uniqueInfo.put("projectId", projectId);
            object.put("uniqueInfo", uniqueInfo);
            applyData._refreshData(object.toString());
        } catch (JSONException e) {
            // On a put failure the trace is printed and applyData is never started.
            e.printStackTrace();
        }
    }
}
