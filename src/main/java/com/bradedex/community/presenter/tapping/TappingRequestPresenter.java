/*
 * Backs the booking request screen. It fetches the selectable date entries from the tappingOnly
 * endpoint and saves a filled-in request to tappingSave. Two LoadData objects are set up in the
 * constructor, and their success listeners call onDateData and saveSuccess on the view. The caller
 * builds the save parameters itself, so the field names and values come from the view layer.
 */
package com.bradedex.community.presenter.tapping;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.tapping.TappingTimeEntity;
import com.bradedex.community.http.network.LoadData;
import com.bradedex.community.http.network.SimpleHttpLoadingListener;
import com.bradedex.community.view.tapping.TappingRequestView;
import com.selsaza.core.interfaces.IHttpResult;
import com.selsaza.core.network.HttpRequest;

import java.util.List;
import java.util.Map;

/**
 * 透水请求
 * 1.日期
 * 2.保存
 **/
public class TappingRequestPresenter extends BasePresenter<TappingRequestView> {


    /*
     日期
     **/
    private LoadData<List<TappingTimeEntity>> timeData;

    /**
     保存
     */
    private LoadData<Void> saveData;

    public TappingRequestPresenter(Activity activity){
        //保存
        saveData = new LoadData<>(LoadData.Api.tappingSave, activity);
        saveData._setOnLoadingListener(new SimpleHttpLoadingListener<Void>() {
            @Override
            public void onLoadComplete(LoadData.Api api, @NonNull HttpRequest req, @NonNull IHttpResult<Void> result) {
                // A save returns no data, so the view receives only a success signal.
                mView.saveSuccess();
            }
        });

        //日期
        timeData = new LoadData<>(LoadData.Api.tappingOnly, activity);
        timeData._setOnLoadingListener(new SimpleHttpLoadingListener<List<TappingTimeEntity>>() {

            @Override
            public void onLoadComplete(LoadData.Api api, @NonNull HttpRequest req, @NonNull IHttpResult<List<TappingTimeEntity>> result) {
                // The list of time entries is forwarded to the view unchanged.
                mView.onDateData(result.getData());
            }
        });

    }

    public void getDateData(){
        // Called with no arguments, so this presenter adds no parameters to the date request.
        timeData._refreshData();
    }

    public void saveData(Map<String, String> param){
        // The caller's map is passed through unchanged.
        saveData._refreshData(param);
    }
}
