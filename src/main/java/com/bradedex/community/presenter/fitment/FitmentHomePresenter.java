/*
 * Lists the user's houses, fetches the fitment step status of a chosen house and resets a fitment.
 * The reset and status loaders are linked: when a reset completes, the status loader runs again
 * instead of the view being told directly, so the view sees the change through statusNext. Each
 * loader is bound to the activity and gets its listener in the constructor.
 */
package com.bradedex.community.presenter.fitment;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.fitment.HouseEntity;
import com.bradedex.community.bean.fitment.StatusEntity;
import com.bradedex.community.http.network.LoadData;
import com.bradedex.community.http.network.LoadData.Api;
import com.bradedex.community.http.network.SimpleHttpLoadingListener;
import com.bradedex.community.utils.ToastUtils;
import com.bradedex.community.view.fitment.IFitmentHomeView;
import com.selsaza.core.interfaces.IHttpResult;
import com.selsaza.core.network.HttpRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FitmentHomePresenter extends BasePresenter<IFitmentHomeView> {
    private LoadData<HouseEntity> houseData;
    private LoadData<StatusEntity> statusData;
    private LoadData<Void> resetData;
    public FitmentHomePresenter(Activity activity) {
        houseData=new LoadData<>(Api.getHouses, activity);
        houseData._setOnLoadingListener(new SimpleHttpLoadingListener<HouseEntity>() {
            @Override
            public void onLoadComplete(Api api, @NonNull HttpRequest request, @NonNull IHttpResult<HouseEntity> result) {
                mView.houseListNext(result.getData());
            }
        });
        statusData=new LoadData<>(Api.getStep, activity);
        statusData._setOnLoadingListener(new SimpleHttpLoadingListener<StatusEntity>() {
            @Override
            public void onLoadComplete(Api api, @NonNull HttpRequest request, @NonNull IHttpResult<StatusEntity> result) {
                // A status reply without data is shown as a toast of the server message and
                // statusNext is not called, so the view only receives a non-null StatusEntity.
                if (result.getData()==null){
                    ToastUtils.toast(result.getMessage());
                }else {
                    mView.statusNext(result.getData());
                }

            }

        });
        resetData = new LoadData<>(Api.resetFitment, activity);
        resetData._setOnLoadingListener(new SimpleHttpLoadingListener<Void>() {
            @Override
            public void onLoadComplete(Api api, @NonNull HttpRequest request, @NonNull IHttpResult<Void> result) {
                // No ids are passed here; the reload is left to statusData, and its result comes
                // back through the status listener above, including the toast case.
                statusData._reLoadData(true);
            }
        });
    }

    /**
     * The parameters here come in houseId, projectId order, the reverse of the other fitment
     * presenters. The ids go into a flat JSON body, and on a JSONException the exception is
     * printed and no reset is sent.
     */
    public void resetFitment(String houseId, String projectId) {
        try {
            JSONObject json=new JSONObject();
            json.put("houseId",houseId);
            json.put("projectId",projectId);
            resetData._refreshData(json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void getHouseList() {
        houseData._refreshData();
    }

    /**
     * Uses the same houseId-first order as resetFitment, but the ids are sent as request
     * parameters rather than as a JSON body.
     */
    public void getStatus(String houseId, String projectId) {
        Map<String,String>map=new HashMap<>();
        map.put("houseId",houseId);
        map.put("projectId",projectId);
        statusData._refreshData(map);

    }
}
