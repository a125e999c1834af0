/*
 * Backs the screen shown through MoreView, sending its network calls through HttpMethodsV5 or
 * HttpMethods with a ProgressSubscriber bound to the held Activity and a signature built from the
 * same parameter map by MyApplication.creatSign. Feature entries are gated on a default house:
 * without one, a shared BindHouseDialog is shown, and its confirm callback, onSure, opens
 * MyHouseActivity. The health-consult entry chains a user check, JSON parsing and a doctor login
 * before choosing which activity to open. The smart-home entry copies the cached house list into
 * LuMiConfig fields before starting that module. Methods that touch mView expect the view to be
 * attached first.
 */
package com.bradedex.community.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.velvatec.xiaodi.biz.sdk.XiaodiSdkLibInit;
import com.velvatec.xiaodi.biz.sdk.servercore.ServerUnit;
import com.google.gson.Gson;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.DefaultHouseBean;
import com.bradedex.community.bean.EmptyObjectBean;
import com.bradedex.community.bean.MoreActivityBean;
import com.bradedex.community.bean.MsgBean;
import com.bradedex.community.bean.acachebean.HouseListBean;
import com.bradedex.community.http.main.HttpMethods;
import com.bradedex.community.http.main.HttpMethodsV5;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.ui.activity.house.MyHouseActivity;
import com.bradedex.community.ui.toast.BindHouseDialog;
import com.bradedex.community.utils.ACache;
import com.bradedex.community.utils.AnalyUtils;
import com.bradedex.community.view.MoreView;
import com.ly.tqdoctor.activity.MainAct;
import com.ly.tqdoctor.activity.PackagedActivity;
import com.ly.tqdoctor.activity.PersonRegisterAct;
import com.ly.tqdoctor.constant.TqDoctorParams;
import com.ly.tqdoctor.entity.UserEntity;
import com.ly.tqdoctor.joggle.CheckUserCallBack;
import com.ly.tqdoctor.joggle.LoginCallBack;
import com.ly.tqdoctor.util.TQDoctorHelper;

import java.util.HashMap;
import java.util.Map;

import www.bradedex.com.charmhome.application.LuMiConfig;
import www.bradedex.com.charmhome.ui.activity.StartPageActivity;
import www.jinke.com.library.utils.commont.StringUtils;
import www.jinke.com.library.utils.commont.ToastUtils;

public class MorePresenter extends BasePresenter<MoreView> implements BindHouseDialog.onCallPhoneListener {
    /**
     * Activity used as the Context for requests and dialogs and also for startActivityForResult in
     * the health flow, so it must be an Activity rather than a plain Context.
     */
    private Activity mContext;

    public MorePresenter(Activity mContext) {
        this.mContext = mContext;
    }

    /**
     * 获取菜单
     */
    public void getMenuModel(Map<String, String> map, final MoreView listener) {
        // Results go to the listener passed in, not to mView, so the caller picks the receiver;
        // errors are forwarded to it and also logged.
        SubscriberOnNextListener<MoreActivityBean> subscriberOnNextListener = new SubscriberOnNextListener<MoreActivityBean>() {
            @Override
            public void onNext(MoreActivityBean activityBean) {
                listener.getMenuModel(activityBean);
            }

            @Override
            public void onError(String code, String msg) {
                listener.onError(code, msg);
                Log.e("fuckcode8", "code=" + code + ",Msg=" + msg);
            }
        };
        HttpMethodsV5.getInstance().getMenuModel(new ProgressSubscriber<>(subscriberOnNextListener, mContext), map, MyApplication.creatSign(map));
    }

    /**
     * 获取用户信息
     */
    public void getUserInfoNew(Map<String, String> map, final MoreView listener) {
        // Only failures reach the listener here; the decoded success body is not passed on.
        SubscriberOnNextListener<EmptyObjectBean> subscriberOnNextListener = new SubscriberOnNextListener<EmptyObjectBean>() {
            @Override
            public void onNext(EmptyObjectBean activityBean) {
            }

            @Override
            public void onError(String code, String msg) {
                listener.onError(code, msg);
                Log.e("fuckcode8", "code=" + code + ",Msg=" + msg);
            }
        };
        HttpMethodsV5.getInstance().getUserInfoNew(new ProgressSubscriber<>(subscriberOnNextListener, mContext), map, MyApplication.creatSign(map));
    }

    /* 权限判断是否有房屋 */
    public void getIsHouse(Class clazz) {
        // A non-null default house on the application object is the only condition for opening the
        // target screen; otherwise the user is prompted to bind a house.
        if (MyApplication.getInstance().getDefaultHouse() != null) {
            mContext.startActivity(new Intent(mContext, clazz));
        } else {
            showBandingHouseDialog();
        }
    }

    /* 权限判断是否有房屋 */
    public void getIsHouse(Class clazz, HouseListBean.ListBean bean) {
        if (MyApplication.getInstance().getDefaultHouse() != null) {
            // Same gate as above, but the chosen house item is passed to the target under the
            // extra key "serializable".
            mContext.startActivity(new Intent(mContext, clazz).putExtra("serializable", bean));
        } else {
            showBandingHouseDialog();
        }
    }

    /* 显示绑定房屋弹窗 */
    public void showBandingHouseDialog() {
        // A dialog already on screen is dismissed and shown again rather than stacked. If the
        // field is null or the dialog was closed, a new one is built with this presenter as its
        // listener, which is how onSure is reached.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog.show();
        } else {
            dialog = new BindHouseDialog(mContext, this, "");
            dialog.show();
        }
    }

    /* 绑定房屋弹窗 */
    private BindHouseDialog dialog;

    /***
     * 健康问诊登录
     */
    public void getHealthLogin(final String phone) {
        // An empty phone returns before showLoading, so no loading state is left open.
        if (StringUtils.isEmpty(phone)) return;
        mView.showLoading();
        TQDoctorHelper.checkUser(mContext, phone, new CheckUserCallBack() {
            @Override
            public void onSuccess(String s) {
                // hideLoading runs after the try/catch, so the loading state ends whether parsing
                // succeeds, yields no data or throws.
                try {
                    Gson gson = new Gson();
                    UserEntity userEntity = gson.fromJson(s, UserEntity.class);
                    if (userEntity != null && userEntity.getData() != null) {
                        TqDoctorParams.init(userEntity.getData().getPhone(), userEntity.getData());
                        // TqDoctorParams is initialised with the phone and user data before the
                        // token and status are handed to checkDoctorLogin.
                        checkDoctorLogin(userEntity.getData().getUserToken(), userEntity.getData().getStatus());
                    } else {
                        ToastUtils.showShort(mContext, "获取用户信息失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShort(mContext, "获取用户信息失败");
                }
                mView.hideLoading();
            }

            @Override
            public void onError(String msg) {
                mView.hideLoading();
                // A failed user check opens registration with the phone passed as an extra, using
                // request code 100, so the result returns to this Activity's onActivityResult.
                Intent intent = new Intent(mContext, PersonRegisterAct.class);
                intent.putExtra("phone", phone);
                mContext.startActivityForResult(intent, 100);
            }
        });
    }

    private void checkDoctorLogin(String doctorToken, int status) {
        // An empty token or a status of 0 opens PackagedActivity without logging in. Any other
        // combination, for example a non-empty token with status 1, goes through doctorLogin,
        // which opens MainAct only on success and otherwise shows the error message.
        if (TextUtils.isEmpty(doctorToken) || status == 0) {
            mContext.startActivity(new Intent(mContext, PackagedActivity.class));
        } else {
            TQDoctorHelper.doctorLogin(mContext, doctorToken, new LoginCallBack() {
                @Override
                public void onSuccess() {
                    Intent intent = new Intent(mContext, MainAct.class);
                    mContext.startActivity(intent);
                }

                @Override
                public void onError(String msg) {
                    Log.e("HHDoctor", "HHDoctor===" + msg);
                    Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    /**
     * 跳转智能家居
     */
    public void getCharm() {
        // The house list is read from the ACache entry keyed "HouseListBean". The SDK
        // initialisation and online-server switch below run before the null check, so they happen
        // even when no house is cached.
        HouseListBean houseBean = (HouseListBean) ACache.get(mContext).getAsObject("HouseListBean");
        XiaodiSdkLibInit.init(mContext, "29");
        ServerUnit.getInstance().enableOnlineServer();
        if (houseBean != null) {
            // With houses cached but no user bean or phone, the method returns silently, without
            // the toast used for the no-house case.
            if (MyApplication.getBaseUserBean() == null || StringUtils.isEmpty(MyApplication.getBaseUserBean().getPhone())) {
                return;
            }
            LuMiConfig.ACCOUNT = MyApplication.getBaseUserBean().getPhone();
            // Lists the houses in HOURSEID and HOURSENAME with "|" between houses and none after
            // the last. For example, ids "a" and "b" give "a|b".
            LuMiConfig.HOURSEID = "";
            LuMiConfig.HOURSENAME = "";
            // An empty house list leaves both fields empty and still starts the module.
            for (int i = 0; i < houseBean.getList().size(); i++) {
                HouseListBean.ListBean list = houseBean.getList().get(i);
                if (i == houseBean.getList().size() - 1) {
                    LuMiConfig.HOURSEID = LuMiConfig.HOURSEID + list.getHouse_id();
                    LuMiConfig.HOURSENAME = LuMiConfig.HOURSENAME + list.getHouse_name();
                } else {
                    LuMiConfig.HOURSEID = LuMiConfig.HOURSEID + list.getHouse_id() + "|";
                    LuMiConfig.HOURSENAME = LuMiConfig.HOURSENAME + list.getHouse_name() + "|";
                }
            }
            Intent intent = new Intent(mContext, StartPageActivity.class);
            mContext.startActivity(intent);
            // The analytics event is recorded only after the start page has been launched, so the
            // no-house and no-phone paths never record it.
            AnalyUtils.addAnaly(10053);
        } else {
            ToastUtils.showShort(mContext, "请先绑定房屋信息");
        }
    }

    @Override
    public void onSure(String housePhone) {
        // housePhone is not read; confirming closes the prompt dialog and opens MyHouseActivity.
        if (mContext != null) {
            dialog.dismiss();
            Intent intent = new Intent(mContext, MyHouseActivity.class);
            mContext.startActivity(intent);
        }
    }

    /**
     * 获取最新消息
     */
    public void getMsg() {
        Map<String, String> map = new HashMap<>();
        // The access token is read straight from the user bean, so a logged-in user must exist;
        // only the first page of 10 rows is requested.
        map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        map.put("page", "1");
        map.put("rows", "10");
        SubscriberOnNextListener<MsgBean> subscriberOnNextListener = new SubscriberOnNextListener<MsgBean>() {
            @Override
            public void onNext(MsgBean msgBean) {
                if (mView != null) {
                    int num = 0;
                    if (msgBean != null && msgBean.getList() != null) {
                        for (MsgBean.ListBean item : msgBean.getList()) {
                            // Counts entries whose isRead equals "1"; for example, values "1",
                            // "0", "1" give 2, and a null body or list gives 0. The count is
                            // delivered only while a view is attached.
                            if (StringUtils.equals("1", item.getIsRead())) {
                                num += 1;
                            }
                        }
                    }
                    mView.getMsgNext(num);
                }
            }

            @Override
            public void onError(String code, String msg) {
                // Errors are only logged; the view is not told.
                Log.e("fuckcode6", "222222," + "code=" + code + ",Msg=" + msg);
            }
        };
        HttpMethods.getInstance().getMsg(new ProgressSubscriber<>(subscriberOnNextListener, mContext), map, MyApplication.creatSign(map));
    }

    /**
     * 设置默认房屋
     */
    public void setDefaultData(HouseListBean.ListBean item) {
        // Sends the access token and the chosen house's id. Both callbacks are empty, so neither
        // the outcome nor an error reaches the view.
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        map.put("houseId", item.getHouse_id());
        SubscriberOnNextListener<DefaultHouseBean> subscriberOnNextListener = new SubscriberOnNextListener<DefaultHouseBean>() {

            @Override
            public void onNext(DefaultHouseBean bean) {
            }

            @Override
            public void onError(String code, String msg) {
            }
        };
        HttpMethodsV5.getInstance().getDefaultHouseData2(new ProgressSubscriber<>(subscriberOnNextListener, mContext), map, MyApplication.creatSign(map));
    }

}
