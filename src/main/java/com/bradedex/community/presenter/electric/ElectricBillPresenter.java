/*
 * Loads three lists for an electricity bill screen: the user's meters, the billing months of a
 * meter, and the bill details of one month. Each list has its own LoadData channel, and its
 * listener is wired once in the constructor. Successes go to the matching view callback and
 * failures carry the error text. Both the month and the detail failures go to onBillDataError.
 * Each request body is a JSON string keyed by the logged-in user's phone, with the meter id added
 * for the month and detail lists.
 */
package com.bradedex.community.presenter.electric;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.electric.ElectricBillDateEntity;
import com.bradedex.community.bean.electric.ElectricBillDetailEntity;
import com.bradedex.community.bean.electric.ElectricMeterEntity;
import com.bradedex.community.http.network.LoadData;
import com.bradedex.community.http.network.SimpleHttpLoadingListener;
import com.bradedex.community.view.electric.ElectricBillView;
import com.selsaza.core.interfaces.IHttpResult;
import com.selsaza.core.network.HttpRequest;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ElectricBillPresenter extends BasePresenter<ElectricBillView> {

    /**
     * Billing-month channel; the view receives its list through onElectricDateList.
     */
    private LoadData<List<ElectricBillDateEntity>> mDateData;
    /**
     * Bill-detail channel; requests are cancelled and reissued by getBillDetailList.
     */
    private LoadData<List<ElectricBillDetailEntity>> mDetailData;
    /**
     * Meter channel; the view receives its list through onElectricMeterList.
     */
    private LoadData<List<ElectricMeterEntity>> mMeterData;


    /**
     * The activity is handed to every LoadData. Any result that arrives while mView is null is
     * dropped, because each callback checks for an attached view first.
     */
    public ElectricBillPresenter(Activity activity) {

        mMeterData = new LoadData<>(LoadData.Api.electricMeterList, activity);
        mMeterData._setOnLoadingListener(new SimpleHttpLoadingListener<List<ElectricMeterEntity>>() {
            @Override
            public void onLoadComplete(LoadData.Api api, @NonNull HttpRequest request, @NonNull IHttpResult<List<ElectricMeterEntity>> result) {
                if (mView != null) {
                    mView.onElectricMeterList(result.getData());
                }

            }

            @Override
            public void onLoadError(LoadData.Api api, @NonNull HttpRequest request, @Nullable IHttpResult<List<ElectricMeterEntity>> result, boolean isHttpError,
                                    String error) {
                if (mView != null) {
                    mView.onElectricMeterError(error);
                }
            }
        });

        mDateData = new LoadData<>(LoadData.Api.electricBillDate, activity);
        mDateData._setOnLoadingListener(new SimpleHttpLoadingListener<List<ElectricBillDateEntity>>() {
            @Override
            public void onLoadComplete(LoadData.Api api, @NonNull HttpRequest request, @NonNull IHttpResult<List<ElectricBillDateEntity>> result) {


                if (mView != null) {
                    mView.onElectricDateList(result.getData());
                }
            }

            @Override
            public void onLoadError(LoadData.Api api, @NonNull HttpRequest request, @Nullable IHttpResult<List<ElectricBillDateEntity>> result, boolean isHttpError,
                                    String error) {

                if (mView != null) {
                    // Shares onBillDataError with the detail channel, so the view cannot tell from
                    // the callback alone which list failed.
                    mView.onBillDataError(error);
                }
            }
        });


        mDetailData = new LoadData<>(LoadData.Api.electricBillDetail, activity);
        mDetailData._setOnLoadingListener(new SimpleHttpLoadingListener<List<ElectricBillDetailEntity>>() {
            @Override
            public void onLoadComplete(LoadData.Api api, @NonNull HttpRequest request, @NonNull IHttpResult<List<ElectricBillDetailEntity>> result) {

                if (mView != null) {
                    mView.onElectricDetailList(result.getData());
                }

            }

            @Override
            public void onLoadError(LoadData.Api api, @NonNull HttpRequest request, @Nullable IHttpResult<List<ElectricBillDetailEntity>> result, boolean isHttpError,
                                    String error) {

                if (mView != null) {
                    // Same callback as the month-list failure.
                    mView.onBillDataError(error);
                }

            }
        });

    }

    /**
     * Sends the owner phone and meterId. If building the JSON throws, the exception is printed and
     * no request is sent, because _loadData is inside the try.
     */
    public void getBillDateList(String meterId) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("ownerPhone", MyApplication.getBaseUserBean().getPhone());
            jsonObject.put("meterId", meterId);
            mDateData._loadData(jsonObject.toString());


        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * billDate is sent under the key "requestDate" together with the same owner phone and meterId
     * as the date list. A detail request still running is cancelled, so only the last asked
     * month's details reach the view.
     */
    public void getBillDetailList(String billDate, String meterId) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("ownerPhone", MyApplication.getBaseUserBean().getPhone());
            jsonObject.put("meterId", meterId);
            jsonObject.put("requestDate", billDate);
            mDetailData._cancelLoadData();
            mDetailData._loadData(jsonObject.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * The meter list sends the phone under "contactNumber", whereas the bill requests use
     * "ownerPhone". A JSONException means no request is made.
     */
    public void getMeterList() {
        try {
            JSONObject obj = new JSONObject();
            obj.put("contactNumber", MyApplication.getBaseUserBean().getPhone());
            mMeterData._loadData(obj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
