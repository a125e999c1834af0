/*
 * Handles agreement data for type codes 4 to 7 through four requests: load the agreement entries
 * for one type, upload a file from a local path, record a url against a house and type, and ask
 * for an audit. Each of the four LoadData objects is bound to the fragment, and its listener
 * forwards to the view only while mView is set. The upload's String result goes to uploadSuccess.
 * The record and audit listeners report success with no data.
 */
package com.bradedex.community.ui.fitment.ui.presenter;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.ui.fitment.entity.NoticeEntity;
import com.bradedex.community.ui.fitment.network.LoadData;
import com.bradedex.community.ui.fitment.network.SimpleHttpLoadingListener;
import com.bradedex.community.ui.fitment.ui.view.IFitmentApply3View;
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
        loadData = new LoadData<>(LoadData.Api.getProtocol, fragment);
        loadData._setOnLoadingListener(new SimpleHttpLoadingListener<List<NoticeEntity>>() {
            @Override
            public void onLoadComplete(LoadData.Api api, @NonNull HttpRequest request, @NonNull IHttpResult<List<NoticeEntity>> result) {
                if (mView != null) {
                    mView.initProtocol(result.getData());
                }
            }
        });
        // saveData posts to this saveSign request, and its listener reports only saveSignSuccess.
        submitData = new LoadData<>(LoadData.Api.saveSign, fragment);
        submitData._setOnLoadingListener(new SimpleHttpLoadingListener<Void>() {
            @Override
            public void onLoadComplete(LoadData.Api api, @NonNull HttpRequest request, @NonNull IHttpResult<Void> result) {
                if (mView != null) {
                    mView.saveSignSuccess();
                }
            }
        });
        uploadData = new LoadData<>(LoadData.Api.Upload, fragment);
        uploadData._setOnLoadingListener(new SimpleHttpLoadingListener<String>() {
            @Override
            public void onLoadComplete(LoadData.Api api, @NonNull HttpRequest request, @NonNull IHttpResult<String> result) {
                if (mView != null) {
                    mView.uploadSuccess(result.getData());
                }
            }
        });
        auditData = new LoadData<>(LoadData.Api.requestAudit, fragment);
        auditData._setOnLoadingListener(new SimpleHttpLoadingListener<Void>() {
            @Override
            public void onLoadComplete(LoadData.Api api, @NonNull HttpRequest request, @NonNull IHttpResult<Void> result) {
                if (mView != null) {
                    mView.auditSuccess();
                }
            }
        });
    }

    /**
     * This uses the same code-to-type mapping as saveData, sent as "types" next to dotted
     * uniqueInfo keys. For example, getData(5,"p1","h1") sends uniqueInfo.projectId=p1,
     * uniqueInfo.houseId=h1 and types=sa. A suppId outside 4 to 7 sends no types key at all.
     */
    public void getData(int suppId, String projectId, String houseId) {
        Map<String, String> params = new HashMap<>();
        params.put("uniqueInfo.projectId", projectId);
        params.put("uniqueInfo.houseId", houseId);
        switch (suppId) {
            case 4:
                params.put("types", "loc");
                break;
            case 5:
                params.put("types", "sa");
                break;
            case 6:
                params.put("types", "fps");
                break;
            case 7:
                params.put("types", "ssa");
                break;

        }
        loadData._refreshData(params);
    }

    /**
     * The body is a flat JSON object with houseId and projectId. A JSONException skips the
     * request, so auditSuccess is not called.
     */
    public void submitAudit(String projectId, String houseId) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("houseId", houseId);
            jsonObject.put("projectId", projectId);
            auditData._refreshData(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only types 4 to 7 set "type"; any other value leaves the entry without it.
     * For type 4 the body is
     * {"dtsInfos":[{"content":"","type":"loc","url":url}],"add":isAdd,"uniqueInfo":{"houseId":h,"projectId":p}}.
     */
    public void saveData(int type, String url, boolean isAdd, String projectId, String houseId) {
        try {
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();

            JSONObject jsonObject_dt = new JSONObject();
            jsonObject_dt.put("content", "");
            switch (type) {
                case 4:
                    jsonObject_dt.put("type", "loc");
                    break;
                case 5:
                    jsonObject_dt.put("type", "sa");
                    break;
                case 6:
                    jsonObject_dt.put("type", "fps");
                    break;
                case 7:
                    jsonObject_dt.put("type", "ssa");
                    break;
            }
            // Android's JSONObject.put removes the key when the value is null, so a null url
            // leaves the entry without "url".
            jsonObject_dt.put("url", url);
            jsonArray.put(jsonObject_dt);
            jsonObject.put("dtsInfos", jsonArray);
            jsonObject.put("add", isAdd);
            // Here the house keys are nested under uniqueInfo inside the JSON body, whereas
            // getData sends the same pair as flat dotted query keys.
            JSONObject jsonObject_houseinfo=new JSONObject();
            jsonObject_houseinfo.put("houseId",houseId);
            jsonObject_houseinfo.put("projectId",projectId);
            jsonObject.put("uniqueInfo",jsonObject_houseinfo);
            // Unlike the other requests in this presenter, this one goes through _loadData rather
            // than _refreshData.
            submitData._loadData(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The path is handed to the Upload API unchanged.
     */
    public void uploadFile(String path) {
        uploadData._refreshData(path);
    }
}
