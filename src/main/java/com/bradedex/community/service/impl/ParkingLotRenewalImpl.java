/*
 * Loads parking spaces for renewal and turns each returned ParkInfoBean.ListBean into a
 * ParkInfoSelectBean.ListBean that carries a selection flag, so a list can mark spaces as chosen.
 * getParkInfo sends the map and its MyApplication.creatSign value through the HttpMethodsV5
 * singleton inside a ProgressSubscriber. The success callback rebuilds the shared parkingList
 * field and passes it to the listener. Because that one list is reused, every delivery hands out
 * the same object, and a later response clears and refills what earlier receivers are holding.
 */
package com.bradedex.community.service.impl;

import android.content.Context;

import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.ParkInfoBean;
import com.bradedex.community.bean.ParkInfoSelectBean;
import com.bradedex.community.http.main.HttpMethodsV5;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.service.ParkingLotRenewalBiz;
import com.bradedex.community.service.listener.ParkingLotRenewalListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ParkingLotRenewalImpl implements ParkingLotRenewalBiz {
    private Context mContext;
    /**
     * Owned by this instance and reused across calls; it is cleared at the start of every
     * successful response rather than replaced.
     */
    private List<ParkInfoSelectBean.ListBean> parkingList = new ArrayList<>();
    public ParkingLotRenewalImpl(Context context) {
        mContext = context;
    }

    @Override
    public void getParkInfo(Map map, final ParkingLotRenewalListener listener) {
        SubscriberOnNextListener<ParkInfoBean> subscriberOnNextListener = new SubscriberOnNextListener<ParkInfoBean>() {
            @Override
            public void onNext(ParkInfoBean parkInfoBean) {
                // Clearing first keeps entries from a previous response out of this one, so a
                // response with 3 entries leaves exactly 3 items.
                parkingList.clear();
                // A null body or null list is not treated as an error: the listener still gets the
                // now-empty list.
                if (parkInfoBean!=null && parkInfoBean.getList()!=null){
                    for (ParkInfoBean.ListBean bean : parkInfoBean.getList()) {
                        ParkInfoSelectBean.ListBean selectBean = new ParkInfoSelectBean.ListBean();
                        // Every space starts unselected; the flag is the string "false", not a
                        // boolean.
                        selectBean.setSelectFlag("false");
                        selectBean.setCarSpace_No(bean.getCarSpace_No());
                        selectBean.setCarType_Name(bean.getCarType_Name());
                        selectBean.setCarType_No(bean.getCarType_No());
                        selectBean.setCarSpace_CarNum(bean.getCarSpace_CarNum());
                        selectBean.setCarSpace_LastIssue(bean.getCarSpace_LastIssue());
                        selectBean.setCarSpace_Status(bean.getCarSpace_Status());
                        selectBean.setCarSpace_UserName(bean.getCarSpace_UserName());
                        selectBean.setCarSpace_Phone(bean.getCarSpace_Phone());
                        selectBean.setCarSpace_HomeAddress(bean.getCarSpace_HomeAddress());
                        selectBean.setCarSpace_CancelTime(bean.getCarSpace_CancelTime());
                        selectBean.setCarSpace_IusseTime(bean.getCarSpace_IusseTime());
                        selectBean.setCarSpace_EndTime(bean.getCarSpace_EndTime());
                        selectBean.setCarSpace_BeginTime(bean.getCarSpace_BeginTime());
                        selectBean.setCarTypeChargRules_MthNum(bean.getCarTypeChargRules_MthNum());
                        selectBean.setCarTypeChargRules_Money(bean.getCarTypeChargRules_Money());
                        selectBean.setPark_Name(bean.getPark_Name());
                        selectBean.setParking_Key(bean.getParking_Key());
                        parkingList.add(selectBean);
                    }
                }
                listener.getParkInfoonNext(parkingList);
            }

            @Override
            public void onError(String code, String msg) {
                // Only the message is forwarded; the error code is dropped.
                listener.error(msg);
            }
        };
        HttpMethodsV5.getInstance().getParkInfo(
                new ProgressSubscriber<ParkInfoBean>(subscriberOnNextListener, mContext),map, MyApplication.creatSign(map));
    }
}
