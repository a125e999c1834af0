/*
 * Drives the electricity top-up screen through four LoadData channels: prices (the store list),
 * the user's meters, order creation and order saving. createOrder builds a prepay order for one
 * meter and amount, and its result reaches the view as an ElectricNewOrderEntity through
 * onCreateOrderSuccess. saveOrder takes that same entity type, sends its token, trade number and
 * owner fields, and reports success through onRechargeStatus. Most failures only show a toast; the
 * store-list callbacks are the only ones that do not check for an attached view.
 */
package com.bradedex.community.presenter.electric;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.electric.ElectricMeterEntity;
import com.bradedex.community.bean.electric.ElectricNewOrderEntity;
import com.bradedex.community.bean.electric.ElectricStoreEntity;
import com.bradedex.community.http.network.LoadData;
import com.bradedex.community.http.network.SimpleHttpLoadingListener;
import com.bradedex.community.utils.ToastUtils;
import com.bradedex.community.view.electric.ElectricHomeView;
import com.selsaza.core.interfaces.IHttpResult;
import com.selsaza.core.network.HttpRequest;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 缴纳电费
 */
public class ElectricHomePresenter extends BasePresenter<ElectricHomeView> {

    /**
     * Price/store list, always loaded with _refreshData.
     */
    private LoadData<List<ElectricStoreEntity>> storeData;
    private LoadData<List<ElectricMeterEntity>> meterData;
    /**
     * Result of electricCreateOrder. Its entity carries the fields saveOrder needs later.
     */
    private LoadData<ElectricNewOrderEntity> createOrderData;
    /**
     * Saves the recharge against the meter. The result body is ignored and only success or failure
     * matters.
     */
    private LoadData<Object> binOrder;


    public ElectricHomePresenter(Activity activity) {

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

        // Unlike the store list, this listener checks mView before calling the view.
        meterData = new LoadData<>(LoadData.Api.electricMeterList, activity);
        meterData._setOnLoadingListener(new SimpleHttpLoadingListener<List<ElectricMeterEntity>>() {
            @Override
            public void onLoadComplete(LoadData.Api api, @NonNull HttpRequest request, @NonNull IHttpResult<List<ElectricMeterEntity>> result) {
                if (mView != null) {
                    mView.onMeterData(result.getData());
                }
            }

            @Override
            public void onLoadError(LoadData.Api api, @NonNull HttpRequest request, @Nullable IHttpResult<List<ElectricMeterEntity>> result, boolean isHttpError,
                                    String error) {
                // The error toast is shown only while a view is attached.
                if (mView != null) {
                    ToastUtils.toast(error);
                }
            }
        });


        createOrderData = new LoadData<>(LoadData.Api.electricCreateOrder, activity);
        createOrderData._setOnLoadingListener(new SimpleHttpLoadingListener<ElectricNewOrderEntity>() {
            @Override
            public void onLoadComplete(LoadData.Api api, @NonNull HttpRequest request, @NonNull IHttpResult<ElectricNewOrderEntity> result) {
                if (mView != null) {
                    mView.onCreateOrderSuccess(result.getData());
                }
            }

            @Override
            public void onLoadError(LoadData.Api api, @NonNull HttpRequest request, @Nullable IHttpResult<ElectricNewOrderEntity> result, boolean isHttpError,
                                    String error) {
                if (mView != null) {
                    ToastUtils.toast(error);
                }
            }
        });


        binOrder = new LoadData<>(LoadData.Api.electricOrderSave, activity);
        binOrder._setOnLoadingListener(new SimpleHttpLoadingListener<Object>() {
            @Override
            public void onLoadComplete(LoadData.Api api, @NonNull HttpRequest request, @NonNull IHttpResult<Object> result) {
                if (mView != null) {
                    mView.onRechargeStatus();
                }
            }

            @Override
            public void onLoadError(LoadData.Api api, @NonNull HttpRequest request, @Nullable IHttpResult<Object> result, boolean isHttpError,
                                    String error) {

                if (mView != null) {
                    ToastUtils.toast(error);
                }
            }
        });

    }

    public void getStoreList() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userContactNumber", MyApplication.getBaseUserBean().getPhone());
            storeData._refreshData(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the key "contactNumber", unlike the "userContactNumber" used by the store list.
     */
    public void getMeterList() {
        try {
            JSONObject obj = new JSONObject();
            obj.put("contactNumber", MyApplication.getBaseUserBean().getPhone());
            meterData._loadData(obj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The body has housesId, accessToken, payType and returnUrl at the top level. It also has
     * prepayList, a one-element array describing the meter top-up. recharge is sent unchanged as a
     * string. With recharge "50", the single entry's amount and its meterChargOrder.charageAmount
     * are both "50".
     */
    public void createOrder(ElectricMeterEntity meterEntity, String recharge, String rechargeChannel) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The houses code from the meter entity is sent as housesId.
            jsonObject.put("housesId", meterEntity.getHousesCode());

            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("amount", recharge);
            jsonObject1.put("housesName", meterEntity.getHousesName());
            jsonObject1.put("source", "rechargeOrder");
            jsonObject1.put("sourceTypeName", "电费预存");
            // The operator fields come from the logged-in user, using getName here, while
            // saveOrder uses getNickName.
            jsonObject1.put("operateUserId", MyApplication.getBaseUserBean().getUid());
            jsonObject1.put("operateUserName", MyApplication.getBaseUserBean().getName());
            jsonObject1.put("operateUserPhone", MyApplication.getBaseUserBean().getPhone());

            JSONObject meterChargOrder = new JSONObject();
            meterChargOrder.put("meterId", meterEntity.getMeterId());
            meterChargOrder.put("meterCode", meterEntity.getMeterCode());
            meterChargOrder.put("charageAmount", recharge);

            jsonObject1.put("meterChargOrder", meterChargOrder);


            jsonArray.put(jsonObject1);

            jsonObject.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
            // The array is put as its serialized text, so the server receives prepayList as a
            // string, not a nested JSON array.
            jsonObject.put("prepayList", jsonArray.toString());
            jsonObject.put("payType", rechargeChannel);
            // Custom-scheme URL passed along with the payment request.
            jsonObject.put("returnUrl", "jkcommunity://success");

            createOrderData._refreshData(jsonObject.toString());


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Combines the created order with the meter. The order supplies the pre-charge token, the
     * trade number (payOrderId) and the owner fields. The meter supplies the house and meter ids
     * and the amount.
     */
    public void saveOrder(ElectricNewOrderEntity order, ElectricMeterEntity meterEntity, String rechargeChannel) {
        try {
            JSONObject obj = new JSONObject();
            // The value is read with getAccessPreChageToken and stored under the key
            // "accessPreChargeToken".
            obj.put("accessPreChargeToken", order.getAccessPreChageToken());
            obj.put("houseId", meterEntity.getHousesCode());
            obj.put("meterId", meterEntity.getMeterId());
            obj.put("rechargeChannel", rechargeChannel);
            obj.put("payOrderId", order.getOut_trade_no());
            // The amount comes from the meter entity's getRecharge, not from the order, so it must
            // still hold the amount that was ordered.
            obj.put("amount", meterEntity.getRecharge());
            obj.put("source", "rechargeOrder");
            obj.put("sourceTypeName", "电费预存");

            // The user fields describe the order's owner, while the operate fields below describe
            // the logged-in user.
            obj.put("userId", order.getOwnerId());
            obj.put("userName", order.getOwnerName());
            obj.put("userContactNumber", order.getOwnerPhone());

            obj.put("operateUserId", MyApplication.getBaseUserBean().getUid());
            obj.put("operateUserName", MyApplication.getBaseUserBean().getNickName());
            obj.put("operateUserPhone", MyApplication.getBaseUserBean().getPhone());

            binOrder._loadData(obj.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
