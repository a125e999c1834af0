/*
 * Pages through a house's electricity recharge history and loads the store list for the same
 * screen. Two LoadData channels are set up in the constructor, and both report straight to the
 * view. Paging uses two counters: tempPage is the page being requested, and page is the last page
 * that loaded. page only advances on success, so a failed load-more is retried on the same page.
 * Store-list errors are shown as a toast.
 */
package com.bradedex.community.presenter.electric;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.electric.ElectricHistoryEntity;
import com.bradedex.community.bean.electric.ElectricStoreEntity;
import com.bradedex.community.http.network.LoadData;
import com.bradedex.community.http.network.SimpleHttpLoadingListener;
import com.bradedex.community.utils.ToastUtils;
import com.bradedex.community.view.electric.ElectricHistoryView;
import com.selsaza.core.interfaces.IHttpResult;
import com.selsaza.core.network.HttpRequest;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 我家电表历史记录
 */
public class ElectricHistoryPresenter extends BasePresenter<ElectricHistoryView> {
    private LoadData<List<ElectricHistoryEntity>> historyData;
    private LoadData<List<ElectricStoreEntity>> storeData;
    /**
     * Last history page that loaded successfully; it starts at 1.
     */
    private int page;
    /**
     * Page number of the request in flight. It is copied into page only in onLoadComplete.
     */
    private int tempPage;

    public ElectricHistoryPresenter(Activity activity) {
        page = 1;
        tempPage = 1;

        historyData = new LoadData<>(LoadData.Api.electricRechargeList, activity);
        historyData._setOnLoadingListener(new SimpleHttpLoadingListener<List<ElectricHistoryEntity>>() {
            @Override
            public void onLoadComplete(LoadData.Api api, @NonNull HttpRequest request, @NonNull IHttpResult<List<ElectricHistoryEntity>> result) {
                // request.isRefresh lets the view tell a first-page result from an appended page.
                mView.onHistoryData(request.isRefresh, result.getData());
                // Example: page is 3, so load-more asks for 4. On success page becomes 4. On
                // failure it stays 3, and the next load-more asks for 4 again.
                page = tempPage;
            }

            @Override
            public void onLoadError(LoadData.Api api, @NonNull HttpRequest request, @Nullable IHttpResult<List<ElectricHistoryEntity>> result, boolean isHttpError,
                                    String error) {
                // Only the refresh flag is passed on; the error text is not shown for history
                // failures.
                mView.onHistoryDataError(request.isRefresh);
            }
        });

        storeData = new LoadData<>(LoadData.Api.electricStoreList, activity);
        storeData._setOnLoadingListener(new SimpleHttpLoadingListener<List<ElectricStoreEntity>>() {
            @Override
            public void onLoadComplete(LoadData.Api api, @NonNull HttpRequest request, @NonNull IHttpResult<List<ElectricStoreEntity>> result) {
                mView.onPayPriceData(result.getData());
            }

            @Override
            public void onLoadError(LoadData.Api api, @NonNull HttpRequest request, @Nullable IHttpResult<List<ElectricStoreEntity>> result, boolean isHttpError,
                                    String error) {
                ToastUtils.toast(error);
            }
        });
    }

    public void refreshHistoryList(String housesId) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Restarts paging from page 1. page itself only becomes 1 once this refresh succeeds.
            tempPage = 1;
            jsonObject.put("userContactNumber", MyApplication.getBaseUserBean().getPhone());
            jsonObject.put("housesId", housesId);
            jsonObject.put("page", tempPage);
            // Page size is fixed at 20 rows for both refresh and load-more.
            jsonObject.put("size", 20);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs after the try, so the request is still sent if a put threw, carrying whichever keys
        // were added before it.
        historyData._refreshData(jsonObject.toString());
    }

    public void getHistoryMoreList(String housesId) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Derived from the last successful page, so repeated calls before a success all
            // request the same next page.
            tempPage = page + 1;
            jsonObject.put("userContactNumber", MyApplication.getBaseUserBean().getPhone());
            jsonObject.put("housesId", housesId);
            jsonObject.put("page", tempPage);
            jsonObject.put("size", 20);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        historyData._loadData(jsonObject.toString());
    }

    public void getStoreList() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userContactNumber", MyApplication.getBaseUserBean().getPhone());
            // The store list is always fetched as a refresh, keyed by the user's phone.
            storeData._refreshData(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
