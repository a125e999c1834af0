/*
 * Creates an electricity recharge payment order and then binds the resulting payment order id to a
 * meter. Both steps go through LoadData channels wired in the constructor. Success reaches the
 * view through onCreateOrderSuccess and then onBindOrderSuccess, and either failure is shown as a
 * toast. The order request is sent as a plain key–value Map. The bind request is sent as a JSON
 * string.
 */
package com.bradedex.community.presenter.electric;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.electric.ElectricOrderEntity;
import com.bradedex.community.bean.electric.ElectricStoreEntity;
import com.bradedex.community.http.network.LoadData;
import com.bradedex.community.http.network.SimpleHttpLoadingListener;
import com.bradedex.community.utils.ToastUtils;
import com.bradedex.community.view.electric.ElectricPayView;
import com.selsaza.core.interfaces.IHttpResult;
import com.selsaza.core.network.HttpRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ElectricPayPresenter extends BasePresenter<ElectricPayView> {
    private LoadData<ElectricOrderEntity> createOrderData;
    private LoadData<Integer> bindData;

    public ElectricPayPresenter(Activity activity) {

        // Order creation on the electricRecharge endpoint; the view receives an
        // ElectricOrderEntity.
        createOrderData = new LoadData<>(LoadData.Api.electricRecharge, activity);
        createOrderData._setOnLoadingListener(new SimpleHttpLoadingListener<ElectricOrderEntity>() {
            @Override
            public void onLoadComplete(LoadData.Api api, @NonNull HttpRequest request, @NonNull IHttpResult<ElectricOrderEntity> result) {
                mView.onCreateOrderSuccess(result.getData());
            }

            @Override
            public void onLoadError(LoadData.Api api, @NonNull HttpRequest request, @Nullable IHttpResult<ElectricOrderEntity> result, boolean isHttpError,
                                    String error) {
                ToastUtils.toast(error);
            }
        });


        // Recording the recharge on electricRechargeSave. The Integer result is not used beyond
        // signalling success.
        bindData = new LoadData<>(LoadData.Api.electricRechargeSave, activity);
        bindData._setOnLoadingListener(new SimpleHttpLoadingListener<Integer>() {
            @Override
            public void onLoadComplete(LoadData.Api api, @NonNull HttpRequest request, @NonNull IHttpResult<Integer> result) {
                mView.onBindOrderSuccess();
            }

            @Override
            public void onLoadError(LoadData.Api api, @NonNull HttpRequest request, @Nullable IHttpResult<Integer> result, boolean isHttpError,
                                    String error) {
                ToastUtils.toast(error);
            }
        });

    }


    /**
     * The raw Map is handed to _refreshData instead of a JSON string. Only building the prepayList
     * element can throw JSONException, in which case nothing is sent.
     */
    public void createOrder(String houseId, String amount, String payType) {
        try {
            Map map = new HashMap<>();
            map.put("houseId", houseId);
            JSONArray jsonArray = new JSONArray();
            JSONObject obj = new JSONObject();
            // A fixed prepayId literal is used for every order.
            obj.put("prepayId", "E06B847C-DE49-4505-84EF-A63700D83B69");
            obj.put("amount", amount);
            jsonArray.put(obj);
            map.put("prepayList", jsonArray.toString());
            map.put("payType", payType);
            map.put("returnUrl", "jkcommunity://success");
            // With amount "30", totalMoney and payDiscountMoney are both "30". feeMonths is "0"
            // and payDiscountRate is "1", both sent as strings.
            map.put("feeMonths", "0");
            map.put("totalMoney", amount);
            map.put("payDiscountRate", "1");
            map.put("payDiscountMoney", amount);

            createOrderData._refreshData(map);


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Reads the public fields meterId, recharge and housesId straight from the store entity. The
     * phone comes from the logged-in user.
     */
    public void bindOrder(ElectricStoreEntity storeEntity, String payOrderId, String rechargeChannel) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("meterId", storeEntity.meterId);
            jsonObject.put("userContactNumber", MyApplication.getBaseUserBean().getPhone());
            jsonObject.put("amount", storeEntity.recharge);
            jsonObject.put("rechargeChannel", rechargeChannel);
            jsonObject.put("houseId", storeEntity.housesId);
            jsonObject.put("payOrderId", payOrderId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent outside the try, so even after a JSONException the request goes out with whatever
        // keys were put.
        bindData._loadData(jsonObject.toString());
    }


}
