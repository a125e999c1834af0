/*
 * Loads contact data for the housekeeper service of the user's default house and passes it to the
 * attached view. getPhoneData builds query parameters from the house info saved in shared
 * preferences. It then sends the request through ApiManager on an API created by Retrofits4.
 */
package com.bradedex.community.presenter;

import android.app.Activity;
import android.content.Context;

import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.CallDataBean;
import com.bradedex.community.bean.DefaultHouseBean;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.http.network.ApiService;
import com.bradedex.community.http.network.Retrofits4;
import com.bradedex.community.http.people.ApiManager;
import com.bradedex.community.utils.SharedPreferencesUtils;
import com.bradedex.community.view.ICallServiceView;

import java.util.HashMap;
import java.util.Map;

public class CallServicePresenter extends BasePresenter<ICallServiceView> {
    private Context context;

    /**
     * Takes an Activity but keeps it only as a Context for reading preferences.
     */
    public CallServicePresenter(Activity context) {
        this.context = context;
    }

    public void getPhoneData(){
        Map<String,String> params = new HashMap<>();
        DefaultHouseBean defaultHouseInfo = SharedPreferencesUtils.getDefaultHouseInfo(context);
        // With no saved default house the request is still sent, with an empty parameter map.
        if (defaultHouseInfo != null){
            params.put("housesCode",defaultHouseInfo.getHouse_id());
            params.put("housesName",defaultHouseInfo.getHouse_name());
        }
        SubscriberOnNextListener<CallDataBean> subscriberOnNextListener = new SubscriberOnNextListener<CallDataBean>() {
            @Override
            public void onNext(CallDataBean callDataBean) {
                // mView is checked because the response arrives later; when it is null the result
                // is dropped.
                if (mView != null)
                    mView.onNextCall(callDataBean);
            }

            // Errors are ignored, so the view is never told when the request fails.
            @Override
            public void onError(String code, String message) {

            }
        };
        ApiManager.getInstance().request(Retrofits4.createApi(ApiService.Housekeeper.class).getHousekeeper(params),subscriberOnNextListener);
    }
}
