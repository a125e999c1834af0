/*
 * Visitor door-password screen. initView reads the pass-form bundle. With no bundle it shows the
 * no-network state and stops. Otherwise it fills the house, purpose and validity labels and calls
 * saveCode. saveCode builds a request map from the user's uid and the bundle's ids, sends it
 * through HttpXundun and stores the first returned password in the password field. The share
 * buttons read that field, so no text can be shared until a response has carried a password. Each
 * button builds the same message text and starts a different intent.
 */
package com.bradedex.community.ui.activity.control;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.bradedex.community.xundun.bean.VisitorsBean;
import com.bradedex.community.xundun.http.HttpXundun;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.jinke.com.library.utils.commont.ToastUtils;

/**
 * 访客密码：registers the visit chosen on the pass form ("passwordInfoBundle") and shows the
 * password with house, purpose and day; the password can be sent by SMS, WeChat or QQ.
 */
public class OpenDoorPasswordInfoActivity extends BaseActivity {
    @BindView(R.id.open_door_info_password)
    TextView openDoorInfoPassword;
    @BindView(R.id.open_door_info_address)
    TextView openDoorInfoAddress;
    @BindView(R.id.open_door_info_aim)
    TextView openDoorInfoAim;
    @BindView(R.id.open_door_info_valid_time)
    TextView openDoorInfoValidTime;
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.tx_sms)
    TextView txSms;
    @BindView(R.id.tx_wechart)
    TextView txWechart;
    @BindView(R.id.tx_qq)
    TextView txQq;

    /**
     * Stays null until saveCode's response carries a password; onClick treats null as "not yet
     * generated".
     */
    private String password;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_open_door_password_info;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        setTitle("访客密码");
        showBackwardView("", true);
        Bundle bundle = getIntent().getBundleExtra("passwordInfoBundle");
        // Without the bundle no request is sent and password stays null, so every share button
        // only toasts.
        if (bundle == null) {
            loadingLayout.setStatus(LoadingLayout.No_Network);
            return;
        }
        openDoorInfoAddress.setText(bundle.getString("HOSE_NAME"));
        openDoorInfoAim.setText(bundle.getString("REASON"));
        // Validity line is TIME and DEGREE joined by a space; a missing key yields null from
        // getString, which concatenation prints as "null".
        openDoorInfoValidTime.setText(bundle.getString("TIME") + " " + bundle.getString("DEGREE"));
        // Runs after the labels are filled, so they show even if the request fails.
        saveCode(bundle);
    }

    private void saveCode(Bundle bundle) {
        Map<String, String> map = new HashMap<>();
        // uid is turned into a string because the map holds only strings.
        map.put("unionId", String.valueOf(MyApplication.getBaseUserBean().getUid()));
        // Bundle keys are copied as they stand; an absent key puts a null value into the HashMap,
        // which allows it.
        map.put("houseId", bundle.getString("HOSE_ID"));
        map.put("buildingId", bundle.getString("buildingId"));
        map.put("communityId", bundle.getString("communityId"));
        map.put("purposeId", bundle.getString("REASON_ID"));
        map.put("timeId", bundle.getString("TIME_ID"));
        map.put("degree", bundle.getString("DEGREE"));
        SubscriberOnNextListener<List<VisitorsBean>> listener = new SubscriberOnNextListener<List<VisitorsBean>>() {
            @Override
            public void onNext(List<VisitorsBean> beans) {
                // Only the first bean is used, and it must have a non-null password; an empty
                // list, a null list or a null password leaves password null and shows the
                // Universal state instead.
                if (beans != null && beans.size() > 0 && beans.get(0).getPassword() != null) {
                    password = beans.get(0).getPassword();
                    openDoorInfoPassword.setText(password);
                    loadingLayout.setStatus(LoadingLayout.Success);
                } else {
                    loadingLayout.setStatus(LoadingLayout.Universal);
                }
            }

            @Override
            public void onError(String code, String msg) {
                // The server message is toasted and the no-network layout replaces the content.
                ToastUtils.showShort(OpenDoorPasswordInfoActivity.this, msg);
                loadingLayout.setStatus(LoadingLayout.No_Network);
            }
        };
        // The map is filled before the call and not touched afterwards.
        HttpXundun.getInstance().saveCode(new ProgressSubscriber<List<VisitorsBean>>(listener, this), map);
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @OnClick({R.id.tx_sms, R.id.tx_wechart, R.id.tx_qq})
    public void onClick(View view) {
        // Guards against sharing before a password has arrived, or after a failed request.
        if (password == null) {
            ToastUtils.showShort(this, "密码尚未生成");
            return;
        }
        // Built from the labels as displayed, so the address and validity match what the user
        // sees.
        String text = "访客密码：" + password + "，地址：" + openDoorInfoAddress.getText()
                + "，有效时间：" + openDoorInfoValidTime.getText();
        Intent intent;
        switch (view.getId()) {
            case R.id.tx_sms:
                // "smsto:" with no number opens the messaging app with an empty recipient;
                // "sms_body" prefills the text.
                intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
                intent.putExtra("sms_body", text);
                break;
            case R.id.tx_wechart:
                intent = shareIntent(text, "com.tencent.mm");
                break;
            case R.id.tx_qq:
                intent = shareIntent(text, "com.tencent.mobileqq");
                break;
            // Any other id leaves without starting anything.
            default:
                return;
        }
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShort(this, "未安装相应应用");
        }
    }

    /**
     * Plain-text ACTION_SEND pinned to one package, so the system opens that app directly instead
     * of showing a chooser.
     */
    private Intent shareIntent(String text, String packageName) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.setPackage(packageName);
        return intent;
    }
}
