/*
 * Drives a booking detail screen through three independent requests: loading the detail,
 * cancelling with a reason, and fetching evaluation data built from an entity. Each request has
 * its own LoadData object, and each listener set up in the constructor forwards only the success
 * result to a matching view method. The public methods only package their arguments and start the
 * matching request, so results reach mView asynchronously.
 */
package com.bradedex.community.presenter.tapping;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.tapping.HttpEvaluateEntity;
import com.bradedex.community.bean.tapping.TappingDetailEntity;
import com.bradedex.community.http.network.LoadData;
import com.bradedex.community.http.network.SimpleHttpLoadingListener;
import com.bradedex.community.view.tapping.TappingDetailView;
import com.selsaza.core.interfaces.IHttpResult;
import com.selsaza.core.network.HttpRequest;

import java.util.HashMap;
import java.util.Map;

public class TappingDetailPresenter extends BasePresenter<TappingDetailView> {


    /*
    评价
    **/
    private LoadData<String> evaluateData;
    /**
     * Holds the detail request, whose parsed TappingDetailEntity goes straight to the view's
     * initData.
     */
    private LoadData<TappingDetailEntity> infoData;
    private LoadData<Void> cancelData;

    public TappingDetailPresenter(Activity activity){
        //撤销
        cancelData = new LoadData<>(LoadData.Api.tappingCancel, activity);
        cancelData._setOnLoadingListener(new SimpleHttpLoadingListener<Void>() {
            @Override
            public void onLoadComplete(LoadData.Api api, @NonNull HttpRequest req, @NonNull IHttpResult<Void> result) {
                // The cancel result is Void, so the view only receives the server's message text.
                mView.cancelSuccess(result.getMessage());
            }
        });
        //详情
        infoData = new LoadData<>(LoadData.Api.tappingDetail, activity);
        infoData._setOnLoadingListener(new SimpleHttpLoadingListener<TappingDetailEntity>() {

            @Override
            public void onLoadComplete(LoadData.Api api, @NonNull HttpRequest req, @NonNull IHttpResult<TappingDetailEntity> result) {
                mView.initData(result.getData());
            }
        });


        evaluateData = new LoadData<>(LoadData.Api.evaluate, activity);
        evaluateData._setOnLoadingListener(new SimpleHttpLoadingListener<String>() {

            @Override
            public void onLoadComplete(LoadData.Api api, @NonNull HttpRequest req, @NonNull IHttpResult<String> result) {
                // The evaluate API returns a String, which is handed unchanged to the view's
                // evaluate method.
                mView.evaluate(result.getData());
            }
        });


    }


    public void getInfoData(String id){
        // Unlike the other two calls, the id is passed directly rather than inside a parameter
        // map.
        infoData._refreshData(id);
    }

    public void cancel(String id, String cancelReason){
        Map<String, String> param = new HashMap<>();
        param.put("id", id);
        param.put("cancelReason", cancelReason);
        // The view hears back through cancelSuccess once this request completes.
        cancelData._refreshData(param);
    }


    public void getEvaluateUrl(HttpEvaluateEntity entity){
        // A null entity starts no request, so no view callback follows.
        if(entity != null){
            // The entity is serialized to a JSON string with Gson and sent with _loadData rather
            // than _refreshData.
            String params = new Gson().toJson(entity);
            evaluateData._loadData(params);
        }

    }
}
