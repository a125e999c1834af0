/*
 * Loads and saves one personnel record through the people API, with a single non-cancelable
 * progress dialog around the save request. Each call builds a string parameter map and pairs it
 * with a SubscriberOnNextListener. It hands both to the ApiManager singleton together with a
 * service made by Retrofits. Results reach the attached PeopleEditView only while mView is
 * non-null.
 */
package com.bradedex.community.presenter;

import android.app.Activity;

import com.bradedex.base.library.toast.SpotsDialogs;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.http.people.ApiManager;
import com.bradedex.community.http.people.ApiService;
import com.bradedex.community.http.people.Retrofits;
import com.bradedex.community.utils.ToastUtils;
import com.bradedex.community.view.PeopleEditView;

import java.util.HashMap;
import java.util.Map;

public class PeopleEditPresenter extends BasePresenter<PeopleEditView> {
    /**
     * Created once per presenter against the activity passed in, so every save reuses the same
     * dialog instance.
     */
    private SpotsDialogs progressDialog;

    public PeopleEditPresenter(Activity activity) {
        progressDialog= new SpotsDialogs(activity);
        // The user cannot dismiss the dialog by hand while a save is in flight; only the save
        // callbacks close it.
        progressDialog.setCancelable(false);
    }

    public void getInfo(String personnelId) {
        Map<String, String> params = new HashMap<>();
        // The record is identified only by this key; whatever id the caller passes, null included,
        // is put into the map as is.
        params.put("personnelId", personnelId);
        SubscriberOnNextListener<Void> mSubscriberOnNextListener = new SubscriberOnNextListener<Void>() {
            public void onNext(Void mData) {
                if (mView != null) {

                }
            }

            public void onError(String errCode, String errMsg) {
                if (mView != null) {
                    ToastUtils.toast(errMsg);
                }
            }
        };
        ApiManager.getInstance().request(Retrofits.createApi(ApiService.class).getPeopleInfo(params), mSubscriberOnNextListener);
    }

    /**
     * The caller supplies the full form map, which is sent unchanged to savePersonnel.
     */
    public void save(Map<String,String> params) {
        progressDialog.show();
        SubscriberOnNextListener<Void> mSubscriberOnNextListener = new SubscriberOnNextListener<Void>() {
            public void onNext(Void mData) {
                if (mView != null) {
                    // The view is told about the success before the dialog is closed.
                    mView.saveSuccess();
                    progressDialog.dismiss();
                }
            }

            public void onError(String errCode, String errMsg) {
                if (mView != null) {
                    ToastUtils.toast(errMsg);
                    progressDialog.dismiss();
                }
            }
        };
        ApiManager.getInstance().request(Retrofits.createApi(ApiService.class).savePersonnel(params), mSubscriberOnNextListener);
    }
}
