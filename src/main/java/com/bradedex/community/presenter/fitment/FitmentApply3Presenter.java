/*
 * Drives one fitment step that loads a document list, records an uploaded file against it and
 * requests an audit. The integer i picks the document type that is loaded or saved. uploadFile
 * reports the string returned by the upload through uploadSuccess, and saveData takes a url string
 * to record. Four LoadData fields share the fragment, and each has a listener set in the
 * constructor that forwards its completion to one view method.
 */
package com.bradedex.community.presenter.fitment;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.fitment.NoticeEntity;
import com.bradedex.community.http.network.LoadData;
import com.bradedex.community.http.network.LoadData.Api;
import com.bradedex.community.http.network.SimpleHttpLoadingListener;
import com.bradedex.community.view.fitment.IFitmentApply3View;
import com.selsaza.core.interfaces.IHttpResult;
import com.selsaza.core.network.HttpRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FitmentApply3Presenter extends BasePresenter<IFitmentApply3View> {
    private LoadData<List<NoticeEntity>> loadData;
    private LoadData<Void> submitData;
    private LoadData<String> uploadData;
    private LoadData<Void> auditData;

    public FitmentApply3Presenter(Fragment fragment) {
        loadData = new LoadData<>(Api.getProtocol, fragment);
        loadData._setOnLoadingListener(new SimpleHttpLoadingListener<List<NoticeEntity>>() {
            @Override
            public void onLoadComplete(Api api, @NonNull HttpRequest request, @NonNull IHttpResult<List<NoticeEntity>> result) {
                mView.initProtocol(result.getData());
            }
        });
        submitData = new LoadData<>(Api.saveSign, fragment);
        submitData._setOnLoadingListener(new SimpleHttpLoadingListener<Void>() {
            @Override
            public void onLoadComplete(Api api, @NonNull HttpRequest request, @NonNull IHttpResult<Void> result) {
                mView.saveSignSuccess();
            }
        });
        // 上传
        uploadData = new LoadData<>(Api.Upload, fragment);
        uploadData._setOnLoadingListener(new SimpleHttpLoadingListener<String>() {
            @Override
            public void onLoadComplete(Api api, @NonNull HttpRequest request, @NonNull IHttpResult<String> result) {
                mView.uploadSuccess(result.getData());
            }
        });
        auditData=new LoadData<>(Api.requestAudit, fragment);
        auditData._setOnLoadingListener(new SimpleHttpLoadingListener<Void>() {
            @Override
            public void onLoadComplete(Api api, @NonNull HttpRequest request, @NonNull IHttpResult<Void> result) {
                mView.auditSuccess();
            }
        });
    }

    /**
     * The step number maps to a types value: 4 gives loc, 5 gives sa and 6 gives fps. Any other
     * value adds no types key, so the request then carries only the two ids. Keys use the dotted
     * uniqueInfo. prefix, unlike the flat houseId and projectId keys that submitAudit sends.
     */
    public void getData( int i,String projectId, String houseId) {
        Map<String, String> map = new HashMap<>();
        map.put("uniqueInfo.projectId", projectId);
        map.put("uniqueInfo.houseId", houseId);
        switch (i){
            case 4:
                map.put("types", "loc");
                break;
            case 5:
                map.put("types", "sa");
                break;
            case 6:
                map.put("types", "fps");
                break;
        }
        loadData._refreshData(map);
    }

    /**
     * Unlike saveData, the ids sit at the top level of the JSON body rather than inside a
     * uniqueInfo object. If building the JSON throws, the exception is printed and no audit
     * request is sent.
     */
    public void submitAudit(String projectId, String houseId){
        try {
            JSONObject js=new JSONObject();
            js.put("houseId",houseId);
            js.put("projectId",projectId);
            auditData._refreshData(js.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a body with one document entry. For example, i=5, url "u" and isAdd=true give
     * dtsInfos [{content "", type "sa", url "u"}], add true, and uniqueInfo holding houseId and
     * projectId. As in getData, an i outside 4 to 6 leaves type out of the entry.
     */
    public void saveData(int i,String url,boolean isAdd, String projectId, String houseId) {

        try {
            JSONObject js=new JSONObject();
            JSONArray array=new JSONArray();
            JSONObject json=new JSONObject();
            json.put("content","");
            switch (i){
                case 4:
                    json.put("type","loc");
                    break;
                case 5:
                    json.put("type","sa");

                    break;
                case 6:
                    json.put("type","fps");
                   break;
            }
            json.put("url",url);
            array.put(json);
            js.put("dtsInfos",array);
            js.put("add",isAdd);
            JSONObject unit=new JSONObject();
            unit.put("houseId",houseId);
            unit.put("projectId",projectId);
            js.put("uniqueInfo",unit);
            // This request goes through _loadData, while every other request in this class uses
            // _refreshData.
            submitData._loadData(js.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * The path is passed straight to the upload request, and the resulting string arrives later in
     * uploadSuccess.
     */
    public void uploadFile(String filePath) {
        uploadData._refreshData(filePath);
    }
}
