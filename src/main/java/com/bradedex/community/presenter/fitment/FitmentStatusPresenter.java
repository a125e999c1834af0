/*
 * Loads the check status of a fitment round and submits a passing check for it. loadData is driven
 * by a SimpleLoadingHelper tied to the activity's layout_content view. applyData uses a plain
 * listener that passes the server message to submitSuccess. Both requests carry a round string
 * along with the house and project ids.
 */
package com.bradedex.community.presenter.fitment;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.fitment.ViolationEntity;
import com.bradedex.community.http.network.LoadData;
import com.bradedex.community.http.network.LoadData.Api;
import com.bradedex.community.http.network.SimpleHttpLoadingListener;
import com.bradedex.community.view.fitment.IFitmentStatusView;
import com.selsaza.core.interfaces.IHttpResult;
import com.selsaza.core.network.HttpRequest;
import com.selsaza.core.network.SimpleLoadingHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FitmentStatusPresenter extends BasePresenter<IFitmentStatusView>{

    private LoadData<ViolationEntity> loadData;
    private LoadData<Void> applyData;

    public FitmentStatusPresenter(Activity activity){
        applyData=new LoadData<>(Api.requestCheck, activity);
        applyData._setOnLoadingListener(new SimpleHttpLoadingListener<Void>() {
            @Override
            public void onLoadComplete(Api api, @NonNull HttpRequest request,
                                       @NonNull IHttpResult<Void> result) {
                // The reply type is Void, so the view gets the server's message text instead of
                // data.
                mView.submitSuccess(result.getMessage());
            }
        });

        loadData=new LoadData<>(Api.getRequestStatus, activity);
        // findViewById runs in the constructor, so the activity's layout must already contain
        // layout_content when this presenter is created, or the helper receives null.
        loadData._setOnLoadingListener(new SimpleLoadingHelper<Api, ViolationEntity>(activity.findViewById(R.id.layout_content),loadData){
            @Override
            public void __onComplete(HttpRequest request, IHttpResult<ViolationEntity> result) {
                mView.initData(result.getData());
            }
        });
    }

    /**
     * Sends round, houseId and projectId as flat request parameters.
     */
    public void getData( String round,String projectId, String houseId){
        Map<String ,String> map=new HashMap<>();
        map.put("round",round);
        map.put("houseId",houseId);
        map.put("projectId",projectId);
        loadData._refreshData(map);
    }

    /**
     * Sends a check with status fixed to pass, the phone of the current user taken from
     * MyApplication, and the ids nested under uniqueInfo, for example {round, status "pass",
     * phone, uniqueInfo{houseId, projectId}}. On a JSONException the exception is printed and
     * nothing is sent.
     */
    public void auditData( String round,String projectId, String houseId){
        try {
            JSONObject js=new JSONObject();
            js.put("round",round);
            js.put("status","pass");
            js.put("phone", MyApplication.getBaseUserBean().getPhone());
            JSONObject unit=new JSONObject();
            unit.put("houseId",houseId);
            unit.put("projectId",projectId);
            js.put("uniqueInfo",unit);
            applyData._refreshData(js.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
