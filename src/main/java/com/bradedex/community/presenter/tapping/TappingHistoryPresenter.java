/*
 * Loads a paged list of past bookings for one house and feeds it to a list view, with separate
 * refresh and load-more entry points. Both entry points share one LoadData object and one
 * listener. The request's isRefresh flag travels back to the view on success and on error, so it
 * can tell which kind of request finished. isRequesting exposes the shared loading state so the
 * view can hold off a new request while one is in flight.
 */
package com.bradedex.community.presenter.tapping;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.tapping.DeslaggingEntity;
import com.bradedex.community.http.network.LoadData;
import com.bradedex.community.http.network.SimpleHttpLoadingListener;
import com.bradedex.community.view.tapping.TappingHistoryView;
import com.selsaza.core.interfaces.IHttpResult;
import com.selsaza.core.network.HttpRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TappingHistoryPresenter extends BasePresenter<TappingHistoryView> {


    /*
    历史预约列表
    **/
    private LoadData<List<DeslaggingEntity>> loadData;


    public TappingHistoryPresenter(Activity activity){

        //历史预约
        loadData = new LoadData<>(LoadData.Api.tappingList, activity);
        loadData._setOnLoadingListener(new SimpleHttpLoadingListener<List<DeslaggingEntity>>() {

            @Override
            public void onLoadError(LoadData.Api api, @NonNull HttpRequest req, @Nullable IHttpResult<List<DeslaggingEntity>> result, boolean isCanceled, String errMsg) {
                // Only the isRefresh flag is passed on; errMsg and the partial result are not
                // forwarded to the view.
                mView.onListDataError(req.isRefresh);
            }

            @Override
            public void onLoadComplete(LoadData.Api api, @NonNull HttpRequest req, @NonNull IHttpResult<List<DeslaggingEntity>> result) {
                // The same flag goes with the list, so the view can tell a refresh result from a
                // load-more result.
                mView.onListData(req.isRefresh,  result.getData());
            }

        });

    }

    public void refreshData(String houseId){
        Map<String, String> param = new HashMap<>();
        param.put("houseId", houseId);
        // refreshData and loadMoreData build the same map and differ only in which LoadData call
        // they make.
        loadData._refreshData(param);
    }

    public void loadMoreData(String houseId){
        Map<String, String> param = new HashMap<>();
        param.put("houseId", houseId);
        loadData._loadData(param);
    }


    public boolean isRequesting(){
        // The one shared LoadData covers both refresh and load-more, so this is true while either
        // is running.
        return loadData._isLoading();
    }


}
