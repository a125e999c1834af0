/*
 * Manages the supplementary agreement data, which always uses the ssa type. It loads the ssa
 * agreement entries for a house, uploads a file, records a url against a numbered supplement, and
 * requests an audit. Its four LoadData objects use the same APIs and view callbacks as those in
 * FitmentApply3Presenter. Each listener forwards only while mView is set.
 */
package com.bradedex.community.ui.fitment.ui.presenter;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.ui.fitment.entity.NoticeEntity;
import com.bradedex.community.ui.fitment.network.LoadData;
import com.bradedex.community.ui.fitment.network.SimpleHttpLoadingListener;
import com.bradedex.community.ui.fitment.ui.view.IFitmentApplySupplementAgreementView;
import com.selsaza.core.interfaces.IHttpResult;
import com.selsaza.core.network.HttpRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FitmentApplySupplementAgreementPresenter extends BasePresenter<IFitmentApplySupplementAgreementView> {

    private LoadData<List<NoticeEntity>> loadData;
    private LoadData<String> uploadData;
    private LoadData<Void> submitData;
    private LoadData<Void> auditData;

    public FitmentApplySupplementAgreementPresenter(Fragment fragment) {
        loadData = new LoadData<>(LoadData.Api.getProtocol, fragment);
        loadData._setOnLoadingListener(new SimpleHttpLoadingListener<List<NoticeEntity>>() {
            @Override
            public void onLoadComplete(LoadData.Api api, @NonNull HttpRequest request, @NonNull IHttpResult<List<NoticeEntity>> result) {
                if (mView != null) {
                    mView.initProtocol(result.getData());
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
        submitData = new LoadData<>(LoadData.Api.saveSign, fragment);
        submitData._setOnLoadingListener(new SimpleHttpLoadingListener<Void>() {
            @Override
            public void onLoadComplete(LoadData.Api api, @NonNull HttpRequest request, @NonNull IHttpResult<Void> result) {
                if (mView != null) {
                    mView.saveSignSuccess();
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
     * This has the same query shape as FitmentApply3Presenter.getData but with types fixed, so
     * getData("p1","h1") sends uniqueInfo.projectId=p1, uniqueInfo.houseId=h1 and types=ssa.
     */
    public void getData(String projectId, String houseId) {
        Map<String, String> params = new HashMap<>();
        params.put("uniqueInfo.projectId", projectId);
        params.put("uniqueInfo.houseId", houseId);
        params.put("types", "ssa");
        loadData._refreshData(params);
    }

    /**
     * The path is passed to the Upload API unchanged, and the String it returns reaches
     * uploadSuccess.
     */
    public void uploadFile(String path) {
        uploadData._refreshData(path);
    }

    /**
     * Unlike FitmentApply3Presenter.saveData, the int is not mapped to a type: type is always ssa
     * and the number travels as suppId inside the entry. For example,
     * saveData(2,"u",true,"p1","h1") yields dtsInfos holding one entry with content "", type ssa,
     * url u and suppId 2, plus add true and a uniqueInfo object with houseId h1 and projectId p1.
     */
    public void saveData(int suppId, String url, boolean isAdd, String projectId, String houseId) {
        try {
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();

            JSONObject jsonObject_dt = new JSONObject();
            jsonObject_dt.put("content", "");
            jsonObject_dt.put("type", "ssa");
            jsonObject_dt.put("url", url);
            jsonObject_dt.put("suppId", suppId);
            jsonArray.put(jsonObject_dt);

            jsonObject.put("dtsInfos", jsonArray);
            jsonObject.put("add", isAdd);

            JSONObject jsonObject_houseinfo=new JSONObject();
            jsonObject_houseinfo.put("houseId",houseId);
            jsonObject_houseinfo.put("projectId",projectId);
            jsonObject.put("uniqueInfo",jsonObject_houseinfo);
            // This is posted through _loadData, as in FitmentApply3Presenter, while the other
            // requests here use _refreshData.
            submitData._loadData(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The body is a flat object with houseId and projectId, and on a JSONException no audit
     * request goes out.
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
}
