/*
 * Backs the fitment home screen with five requests: the user's houses, the default house, the
 * application step for a chosen house, whether a project has an ssa agreement, and a reset of an
 * application. All five LoadData objects are bound to the activity. The step, ssa and
 * default-house listeners toast result.getMessage() and stop when the data is null. Otherwise they
 * pass the data to the view while mView is set. A reset does not notify the view itself; instead
 * it triggers the step request again.
 */
package com.bradedex.community.ui.fitment.ui.presenter;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.DefaultHouseBean;
import com.bradedex.community.ui.fitment.entity.HouseEntity;
import com.bradedex.community.ui.fitment.entity.StatusEntity;
import com.bradedex.community.ui.fitment.network.LoadData;
import com.bradedex.community.ui.fitment.network.SimpleHttpLoadingListener;
import com.bradedex.community.ui.fitment.ui.view.IFitmentHomeView;
import com.bradedex.community.utils.ToastUtils;
import com.selsaza.core.interfaces.IHttpResult;
import com.selsaza.core.network.HttpRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FitmentHomePresenter extends BasePresenter<IFitmentHomeView> {

    private LoadData<HouseEntity> houseData;
    private LoadData<StatusEntity> statusData;
    private LoadData<Boolean> haveSsaData;
    private LoadData<Void> resetData;
    private LoadData<DefaultHouseBean> defaultHouseBeanLoadData;


    public FitmentHomePresenter(Activity activity) {
        houseData = new LoadData<>(LoadData.Api.getHouses, activity);
        houseData._setOnLoadingListener(new SimpleHttpLoadingListener<HouseEntity>() {
            @Override
            public void onLoadComplete(LoadData.Api api, @NonNull HttpRequest request, @NonNull IHttpResult<HouseEntity> result) {
                if (mView != null) {
                    // There is no null check here, so a null house list is passed straight to
                    // houseListNext.
                    mView.houseListNext(result.getData());
                }
            }
        });
        statusData = new LoadData<>(LoadData.Api.getStep, activity);
        statusData._setOnLoadingListener(new SimpleHttpLoadingListener<StatusEntity>() {
            @Override
            public void onLoadComplete(LoadData.Api api, @NonNull HttpRequest request, @NonNull IHttpResult<StatusEntity> result) {
                // The null check comes before the mView check, so the toast is shown even when no
                // view is attached.
                if(result.getData()==null){
                    ToastUtils.toast(result.getMessage());
                    return;
                }
                if (mView != null) {
                    mView.statusNext(result.getData());
                }
            }
        });
        haveSsaData = new LoadData<>(LoadData.Api.haveSsa, activity);
        haveSsaData._setOnLoadingListener(new SimpleHttpLoadingListener<Boolean>() {
            @Override
            public void onLoadComplete(LoadData.Api api, @NonNull HttpRequest request, @NonNull IHttpResult<Boolean> result) {
                if(result.getData()==null){
                    ToastUtils.toast(result.getMessage());
                    return;
                }
                if (mView != null) {
                    mView.haveSsaNext(result.getData());
                }
            }
        });
        resetData = new LoadData<>(LoadData.Api.resetFitment, activity);
        resetData._setOnLoadingListener(new SimpleHttpLoadingListener<Void>() {
            @Override
            public void onLoadComplete(LoadData.Api api, @NonNull HttpRequest request, @NonNull IHttpResult<Void> result) {
                // A successful reset calls _reLoadData(true) on statusData instead of calling a
                // view method. Any resulting update therefore passes through the step listener
                // above, including its null check.
                statusData._reLoadData(true);
            }
        });

        defaultHouseBeanLoadData = new LoadData<>(LoadData.Api.defaultHouse, activity);
        defaultHouseBeanLoadData._setOnLoadingListener(new SimpleHttpLoadingListener<DefaultHouseBean>() {
            @Override
            public void onLoadComplete(LoadData.Api api, @NonNull HttpRequest request, @NonNull IHttpResult<DefaultHouseBean> result) {
                if(result.getData()==null){
                    ToastUtils.toast(result.getMessage());
                    return;
                }
                if (mView != null) {
                    mView. defaultHouseNext(result.getData());
                }
            }
        });
    }


    /**
     * This takes no parameters, and the result reaches defaultHouseNext unless its data is null.
     */
    public void getDefaultHouse() {
        defaultHouseBeanLoadData._refreshData();
    }

    /**
     * This takes houseId before projectId, as getStatus does, which is the reverse of the other
     * presenters' argument order. The JSON body holds both values, and a JSONException skips the
     * reset.
     */
    public void resetFitment(String houseId, String projectId) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("houseId", houseId);
            jsonObject.put("projectId", projectId);
            resetData._refreshData(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void getHouseList() {
        houseData._refreshData();
    }

    /**
     * The query is keyed by name, so getStatus("h1","p1") sends houseId=h1 and projectId=p1.
     */
    public void getStatus(String houseId, String projectId) {
        Map<String, String> params = new HashMap<>();
        params.put("houseId", houseId);
        params.put("projectId", projectId);
        statusData._refreshData(params);
    }

    /**
     * 检查是否有ssa协议
     */
    public void haveSsa(String projectId) {
        // Only projectId is sent. The answer reaches haveSsaNext as a Boolean, or becomes a toast
        // when the data is null.
        Map<String, String> params = new HashMap<>();
        params.put("projectId", projectId);
        haveSsaData._refreshData(params);
    }
}
