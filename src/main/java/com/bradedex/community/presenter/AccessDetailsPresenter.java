/*
 * Presenter for a pass detail screen: each public method sends one request through
 * HttpMethodsRelease with a ReleaseSubscriber and reports the result to the attached view, while
 * errors are shown as a long toast. passDetails, queryById and auditGoodsPass differ only in the
 * endpoint, and all fill the view through setViewData. cardType fetches the certificate-type
 * dictionary and caches it in a field that getCardType reads later, so getCardType falls back to a
 * built-in table until that response has arrived.
 */
package com.bradedex.community.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;

import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.AccessDetailsData;
import com.bradedex.community.bean.CancelPassData;
import com.bradedex.community.bean.CardTypeBean;
import com.bradedex.community.http.door.http.ReleaseSubscriber;
import com.bradedex.community.http.main.HttpMethodsRelease;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.view.AccessDetailsView;

import java.util.HashMap;
import java.util.Map;

import www.jinke.com.library.utils.commont.ToastUtils;

public class AccessDetailsPresenter extends BasePresenter<AccessDetailsView>
        implements AccessDetailsView.AccessDetailsListener {
    private Context context;
    /**
     * Null until the cardType response arrives, and stays null if that request fails, because its
     * error callback does nothing.
     */
    private CardTypeBean cardTypeBean;

    public AccessDetailsPresenter(Context context) {
        this.context = context;
    }

    public void passDetails(Map<String, String> passCodeId) {
        SubscriberOnNextListener<AccessDetailsData> onNextListener = new SubscriberOnNextListener<AccessDetailsData>() {
            @Override
            public void onNext(AccessDetailsData bean) {
                // A null body is ignored, leaving the view unchanged.
                if (bean!= null)
                    mView.setViewData(bean);
            }

            @Override
            public void onError(String Code, String Msg) {
                ToastUtils.showLong(context, Msg);
            }
        };
        HttpMethodsRelease.getInstance().passDetail(new ReleaseSubscriber(onNextListener, context), passCodeId);
    }
    /***
     * 根据id获取访客码权详情
     */
    public void queryById(Map<String, String> passCodeId) {
        SubscriberOnNextListener<AccessDetailsData> onNextListener = new SubscriberOnNextListener<AccessDetailsData>() {
            @Override
            public void onNext(AccessDetailsData bean) {
                if (bean!= null)
                    mView.setViewData(bean);
            }

            @Override
            public void onError(String Code, String Msg) {
                ToastUtils.showLong(context, Msg);
            }
        };
        HttpMethodsRelease.getInstance().queryById(new ReleaseSubscriber(onNextListener, context), passCodeId);
    }

    public void auditGoodsPass(Map<String, String> passCodeId) {
        SubscriberOnNextListener<AccessDetailsData> onNextListener = new SubscriberOnNextListener<AccessDetailsData>() {
            @Override
            public void onNext(AccessDetailsData bean) {
                if (bean!= null)
                    mView.setViewData(bean);
            }

            @Override
            public void onError(String Code, String Msg) {
                ToastUtils.showLong(context, Msg);
            }
        };
        HttpMethodsRelease.getInstance().auditGoodsPass(new ReleaseSubscriber(onNextListener, context), passCodeId);
    }

    public void editByIdStatus(Map<String, String> passCodeId, boolean pass) {
        SubscriberOnNextListener<Object> onNextListener = new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object bean) {
                // The response body is not read; success alone reports the pass flag the caller
                // supplied, together with today's date from the device clock in the yyyy年MM月dd日
                // pattern.
                mView.isPass(pass, DateFormat.format("yyyy年MM月dd日", System.currentTimeMillis()).toString());
            }

            @Override
            public void onError(String Code, String Msg) {
                ToastUtils.showLong(context, Msg);
            }
        };
        HttpMethodsRelease.getInstance().editByIdStatus(new ReleaseSubscriber(onNextListener, context), passCodeId);
    }

    /**
     * Wraps the single id under the key passCodeId; the view gets the server's boolean result with
     * a matching success or failure message, while errors only show a toast.
     */
    public void cancelRenovationPass(String passCodeId) {
        Map<String, String> map = new HashMap<>();
        map.put("passCodeId", passCodeId);
        SubscriberOnNextListener<CancelPassData> onNextListener = new SubscriberOnNextListener<CancelPassData>() {
            @Override
            public void onNext(CancelPassData bean) {
                if (!bean.isResult()) {
                    mView.isCancelSuccess(bean.isResult(), "取消失败");
                } else {
                    mView.isCancelSuccess(bean.isResult(), "取消成功");
                }
            }

            @Override
            public void onError(String Code, String Msg) {
                ToastUtils.showLong(context, Msg);
            }
        };
        HttpMethodsRelease.getInstance().renovationCancelPass(new ReleaseSubscriber(onNextListener, context), map);
    }

    /**
     * 证件类型
     */
    public void cardType() {
        Map<String, String> map = new HashMap<>();
        // Sent as the only parameter; each successful response replaces cardTypeBean.
        map.put("condition", "6");
        SubscriberOnNextListener<CardTypeBean> onNextListener = new SubscriberOnNextListener<CardTypeBean>() {
            @Override
            public void onNext(CardTypeBean info) {
                cardTypeBean = info;
            }

            @Override
            public void onError(String Code, String Msg) {

            }
        };
        HttpMethodsRelease.getInstance().getPurposeListDate(new ReleaseSubscriber(onNextListener, context), map);
    }

    /**
     * 获取证件类型
     */
    public String getCardType(String cardType) {
        // Without a cached dictionary, the codes 1 to 5 map to fixed names and any other code is
        // returned unchanged; cardType must not be null here, because a switch on a null String
        // throws NullPointerException.
        if (cardTypeBean == null || cardTypeBean.getResult() == null) {
            switch (cardType) {
                case "1":
                    cardType = "居民身份证";
                    break;
                case "2":
                    cardType = "港澳通行证";
                    break;
                case "3":
                    cardType = "军官证";
                    break;
                case "4":
                    cardType = "台湾通行证";
                    break;
                case "5":
                    cardType = "护照";
                    break;
            }
        } else {
            // Returns the name of the first entry whose serialNo, turned into a string, equals the
            // code; for example, serialNo 2 matches the code "2". TextUtils.equals lets a null
            // code be compared without throwing.
            for (int i = 0; i < cardTypeBean.getResult().size(); i++) {
                if (TextUtils.equals(cardType, String.valueOf(cardTypeBean.getResult().get(i).getSerialNo()))) {
                    return cardTypeBean.getResult().get(i).getDicName();
                }
            }
            // No match: a null or empty code becomes an empty string, and any other code is
            // returned as given.
            if (cardType == null || cardType.isEmpty()) {
                cardType = "";
            }
        }
        return cardType;
    }

}
