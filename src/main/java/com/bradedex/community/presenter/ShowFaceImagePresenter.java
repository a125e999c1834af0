/*
 * Drives a face-data screen. A user-type query and a face-data query go through HttpXundun with a
 * ProgressSubscriber, and a face upload posts RequestParams with xUtils HttpUtils. Each result is
 * forwarded to ShowFaceImageView only while mView is attached. Upload outcomes are reduced to
 * either uploadSuccess or uploadError with a code and message.
 */
package com.bradedex.community.presenter;

import android.content.Context;
import android.util.Log;

import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.ShowFaceImageBean;
import com.bradedex.community.bean.UploadFaceBean;
import com.bradedex.community.bean.UserTypeBean;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.utils.GsonUtil;
import com.bradedex.community.view.ShowFaceImageView;
import com.bradedex.community.xundun.http.HttpXundun;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.Map;

import www.jinke.com.library.utils.commont.LogUtils;

public class ShowFaceImagePresenter extends BasePresenter<ShowFaceImageView> {

    private Context context;

    public ShowFaceImagePresenter(Context context) {
        this.context = context;
    }

    /**
     * 获取用户类型
     *
     * @param map
     */
    public void getUserType(Map<String, String> map) {
        // Failures here go to uploadError rather than onError, so the view shows them the same way
        // as upload failures.
        SubscriberOnNextListener listener = new SubscriberOnNextListener<UserTypeBean>() {
            @Override
            public void onNext(UserTypeBean userTypeBean) {
                if (mView != null) {
                    mView.getUserType(userTypeBean);
                }
            }

            @Override
            public void onError(String code, String msg) {
                if (mView != null) {
                    mView.uploadError(code, msg);
                }
            }
        };
        HttpXundun.getInstance().getUserType(new ProgressSubscriber(listener, context), map);
    }

    /**
     * 查询用户人脸数据
     *
     * @param map
     */
    public void isUserFaceData(Map<String, String> map) {
        // Errors from this query go to mView.onError, not uploadError.
        SubscriberOnNextListener listener = new SubscriberOnNextListener<ShowFaceImageBean>() {
            @Override
            public void onNext(ShowFaceImageBean showFaceImageBean) {
                if (mView != null) {
                    mView.isUserFaceData(showFaceImageBean);
                }
            }

            @Override
            public void onError(String code, String msg) {
                if (mView != null) {
                    mView.onError(code, msg);
                }
            }
        };
        HttpXundun.getInstance().isUserFaceData(new ProgressSubscriber(listener, context), map);
    }

    /**
     * 上传人脸数据
     *
     * @param params
     */
    public void updatePicture(RequestParams params) {
        // The HttpUtils timeout argument is 300 * 1000 = 300000. The request posts params to the
        // userface/saveUserFaceAndSyn path under HttpXundun.BASE_URL.
        HttpUtils httpUtils = new HttpUtils(300 * 1000);
        httpUtils.send(HttpRequest.HttpMethod.POST, HttpXundun.BASE_URL + "userface/saveUserFaceAndSyn", params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // The view may detach while the upload runs; in that case nothing is reported.
                if (mView == null) {
                    return;
                }
                LogUtils.i("result-----" + responseInfo.result);
                UploadFaceBean bean = null;
                // A parse exception is reported to the view as code 1000.
                try {
                    bean = GsonUtil.GsonToBean(responseInfo.result, UploadFaceBean.class);
                } catch (Exception e) {
                    mView.uploadError("1000", "数据转化错误");
                    bean = null;
                }
                // Success needs both errcode 200 and data.isResult() true. For example, errcode
                // 200 with result false reports "200" with errmsg, errcode 401 reports "401" with
                // errmsg, and a null bean reports 1001.
                if (bean != null) {
                    if (bean.getErrcode() == 200) {
                        if (bean.getData().isResult()) {
                            mView.uploadSuccess();
                        } else {
                            mView.uploadError(bean.getErrcode() + "", bean.getErrmsg());
                            Log.d("dfgsdgsdg", "onSuccess: " + bean.getErrcode() + "---" + bean.getErrmsg());
                        }
                    } else {
                        mView.uploadError(bean.getErrcode() + "", bean.getErrmsg());
                    }
                } else {
                    mView.uploadError("1001", "数据错误");
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                if (mView == null) {
                    return;
                }
                // Exception code 0 gets a network-connection message, 500, 502 and 503 share a
                // server-busy message, and any other code shows the failure text s.
                switch (e.getExceptionCode()) {
                    case 0:
                        mView.uploadError(e.getExceptionCode() + "", "请检查您的网络连接！");
                        break;
                    case 500:
                    case 502:
                    case 503:
                        mView.uploadError(e.getExceptionCode() + "", "服务器忙，请稍后重试。");
                        break;
                    default:
                        mView.uploadError(e.getExceptionCode() + "", s);
                }
            }
        });
    }

}
