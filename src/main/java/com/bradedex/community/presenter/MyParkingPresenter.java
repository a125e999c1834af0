/*
 * Loads the user's parking data through MyParkImpl and receives the answer itself, as the
 * MyParkingListener passed to getParking. It then forwards the data to MyParkingView and ends the
 * loading state.
 */
package com.bradedex.community.presenter;

import android.content.Context;

import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.ParkingBean;
import com.bradedex.community.service.impl.MyParkImpl;
import com.bradedex.community.service.listener.MyParkingListener;
import com.bradedex.community.view.MyParkingView;

import java.util.HashMap;
import java.util.Map;

import www.jinke.com.library.utils.commont.StringUtils;

public class MyParkingPresenter extends BasePresenter<MyParkingView> implements MyParkingListener {

    private Context context;
    private MyParkImpl myParkImpl;

    public MyParkingPresenter(Context context) {
        this.context = context;
        myParkImpl = new MyParkImpl(context);
    }

    public void getParking() {
        Map<String, String> map = new HashMap<>();
        // Nothing is sent, and no loading is shown, unless a user bean exists with both a token
        // and a phone; only the token goes into the request.
        if (MyApplication.getBaseUserBean() != null) {
            if (StringUtils.isEmpty(MyApplication.getBaseUserBean().getAccessToken()) || StringUtils.isEmpty(MyApplication.getBaseUserBean().getPhone()))
                return;
            map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
            myParkImpl.getParking(map, this);
            // Loading is shown after the request is issued. Both getParkingNext and error hide it,
            // each only while a view is attached.
            if (mView != null) mView.showLoading();
        }
    }

    @Override
    public void getParkingNext(ParkingBean parkingBeans) {
        if (mView != null) {
            mView.hideLoading();
            mView.getParkingNext(parkingBeans);
        }
    }

    @Override
    public void error(String code, String msg) {
        if (mView != null) {
            mView.hideLoading();
            // Only the message text reaches the view; the code is ignored.
            mView.show(msg);
        }
    }
}
