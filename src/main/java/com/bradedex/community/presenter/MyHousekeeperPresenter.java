/*
 * Backs the housekeeper screen as the view's ListListener: the view calls these methods and the
 * presenter answers through MyHousekeeperView callbacks. periodicEvaluationUpload builds its
 * request from the default house kept in shared preferences and from the signed-in user. It sends
 * the request through ApiManager and remembers the housekeeper's entry in keeperComment.
 * getHousekeeperHeadImg reads that field, so it only shows a portrait after an evaluation reply
 * has arrived. The QR-code request is signed and goes through HttpMethods with a progress
 * subscriber; dialling and the share sheet run locally.
 */
package com.bradedex.community.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.BaseUserBean;
import com.bradedex.community.bean.DefaultHouseBean;
import com.bradedex.community.bean.HomeCommentBean;
import com.bradedex.community.bean.PeriodicEvaluationUploadBean;
import com.bradedex.community.http.main.HttpMethods;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.http.network.ApiService;
import com.bradedex.community.http.network.EvaluateRetrofits;
import com.bradedex.community.http.people.ApiManager;
import com.bradedex.community.utils.AndroidUtils;
import com.bradedex.community.utils.SharedPreferencesUtils;
import com.bradedex.community.view.MyHousekeeperView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.jinke.com.library.utils.commont.ToastUtils;

/**
 * 我的管家: the house's QR code, the periodic evaluations of the default house (whose admin entry
 * names the housekeeper and holds the head portrait), dialling and the share sheet.
 */
public class MyHousekeeperPresenter extends BasePresenter<MyHousekeeperView> implements MyHousekeeperView.ListListener {

    private final Activity mContext;
    /** The housekeeper's entry of the last evaluation reply, or null. */
    private HomeCommentBean keeperComment;

    public MyHousekeeperPresenter(Activity context) {
        this.mContext = context;
    }

    @Override
    public void showShareDialog() {
        final Dialog chooseDialog = new Dialog(mContext, R.style.dialog_style);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_share, null);
        dialogView.findViewById(R.id.id_share_wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each share button dismisses the sheet before telling the view: id_share_wx
                // passes 1, id_share_qq passes 2, and cancel only dismisses.
                chooseDialog.dismiss();
                if (mView != null) mView.shareValues(1);
            }
        });
        dialogView.findViewById(R.id.id_share_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseDialog.dismiss();
                if (mView != null) mView.shareValues(2);
            }
        });
        dialogView.findViewById(R.id.id_tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseDialog.dismiss();
            }
        });
        chooseDialog.setContentView(dialogView);
        chooseDialog.setCanceledOnTouchOutside(true);
        Window window = chooseDialog.getWindow();
        // getWindow can return null, in which case the sheet shows with the default gravity.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
        chooseDialog.show();
    }

    @Override
    public void call(String telPhone) {
        // The number goes straight to AndroidUtils.callPhone without any check here.
        AndroidUtils.callPhone(mContext, telPhone);
    }

    /** The head portrait of the housekeeper's evaluation entry; none leaves the default head. */
    @Override
    public void getHousekeeperHeadImg(String userId) {
        // The userId argument is not used; the portrait comes only from keeperComment, set by the
        // last evaluation reply.
        if (mView != null && keeperComment != null) {
            mView.setHouseKeeperView(keeperComment.evlObjectHeadPortrait);
        }
    }

    /** The QR code of the house; a failure leaves the code area as it is. */
    @Override
    public void getCodeMessage(String houseId) {
        Map<String, String> map = new HashMap<>();
        BaseUserBean user = MyApplication.getBaseUserBean();
        // A missing user or house id is sent as an empty string rather than leaving the key out,
        // and the sign covers those values.
        map.put("accessToken", user == null ? "" : user.getAccessToken());
        map.put("houseId", houseId == null ? "" : houseId);
        SubscriberOnNextListener<String> listener = new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String url) {
                if (mView != null) mView.setCodeMessageView(url);
            }

            @Override
            public void onError(String code, String msg) {
                // Errors bypass the view and are toasted directly with the server message.
                ToastUtils.showShort(mContext, msg);
            }
        };
        HttpMethods.getInstance().getQrCode(new ProgressSubscriber<String>(listener, mContext), map, MyApplication.creatSign(map));
    }

    /** Evaluations of the default house's community; on failure the screen shows its defaults. */
    @Override
    public void periodicEvaluationUpload() {
        PeriodicEvaluationUploadBean bean = new PeriodicEvaluationUploadBean();
        // Reads the house from shared preferences, not MyApplication.getDefaultHouse; the bean's
        // fields stay unset when there is no default house or no user.
        DefaultHouseBean house = SharedPreferencesUtils.getDefaultHouseInfo(mContext);
        if (house != null) {
            bean.organizationId = house.getCommunity_id();
            bean.houseCode = house.getHouse_id();
            bean.roomNumber = house.getHouse_name();
        }
        BaseUserBean user = MyApplication.getBaseUserBean();
        if (user != null) {
            bean.userName = user.getNickName();
            bean.userPhone = user.getPhone();
            bean.headPortrait = user.getAvatar();
            bean.accessToken = user.getAccessToken();
        }
        ApiManager.getInstance().request(EvaluateRetrofits.createApi(ApiService.Way.class).getPeriodicEvaluation(bean),
                new SubscriberOnNextListener<List<HomeCommentBean>>() {
                    @Override
                    public void onNext(List<HomeCommentBean> list) {
                        // Cleared first so that an entry from an earlier reply never survives a
                        // reply without one; if several entries carry EVALUATE_OBJECT_ADMIN, the
                        // loop keeps the last.
                        keeperComment = null;
                        if (list != null) {
                            for (HomeCommentBean item : list) {
                                if ("EVALUATE_OBJECT_ADMIN".equals(item.objectCode)) {
                                    keeperComment = item;
                                }
                            }
                        }
                        // The view gets the full list, even a null one, after keeperComment is
                        // settled, so a portrait request made from onNextComment sees the new
                        // entry.
                        if (mView != null) mView.onNextComment(list);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        // A failed request also forgets the housekeeper, so getHousekeeperHeadImg
                        // then leaves the view untouched.
                        keeperComment = null;
                        if (mView != null) mView.resetCommentUI();
                    }
                });
    }
}
