/*
 * Fetches one ward's bracelet readings for the details screen. It shows loading, posts the signed
 * map through getParkInfo and hands the response's data to the view on success. Failures show the
 * server or network message as a toast and leave the view untouched.
 */
package com.bradedex.smart.community.present;

import com.bradedex.smart.community.base.BasePresenter;
import com.bradedex.smart.community.view.IParkDetailsView;

import com.blankj.utilcode.util.ToastUtils;
import com.bradedex.smart.community.http.ApiCallback;
import com.bradedex.smart.community.http.HousingResult;
import io.reactivex.disposables.Disposable;
import com.bradedex.smart.community.bean.ParkInfoBean;

import java.util.Map;

public class ParkDetailsPresent extends BasePresenter<IParkDetailsView> {

    /**
     * 获取被监护人的智能手环的数据
     */
    public void getParkInfo(Map<String, String> map) {
        if (mView != null) {
            mView.showLoading();
        }
        addSubscription(apiStores.getParkInfo(map), new ApiCallback<HousingResult<ParkInfoBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onSuccess(HousingResult<ParkInfoBean> result) {
                if (mView != null) {
                    // Only the payload is passed on, because ApiCallback has already checked that
                    // the wrapper's code was 200.
                    mView.onParkInfo(result.getData());
                }
            }

            @Override
            public void onFailure(HousingResult result) {
                ToastUtils.showShort(result.getMsg());
            }
        });
    }


}
