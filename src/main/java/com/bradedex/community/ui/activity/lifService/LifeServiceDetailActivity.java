/*
 * Screen where the user picks a redemption code, has it verified, and submits an exchange order
 * for the service named in the launching Intent. initView reads the Intent extras and the
 * logged-in user, sets up the code list, loads the user's houses from ACache or through the
 * presenter, and asks the presenter for the user's codes. The presenter answers through the
 * LifeServiceDetailView callbacks below. Choosing a different code disables submit, and only
 * checkCodeSuccess enables it again, so the expected order is pick, verify, then submit. onCreate
 * passes through ScreenAspect before the superclass onCreate and view binding run.
 */
package com.bradedex.community.ui.activity.lifService;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.leo.magic.screen.ScreenAspect;

import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.BaseUserBean;
import com.bradedex.community.bean.acachebean.HouseListBean;
import com.bradedex.community.presenter.LifeServiceDetailPresenter;
import com.bradedex.community.ui.adapter.lifeService.LifeServiceCodeListAdapter;
import com.bradedex.community.utils.ACache;
import com.bradedex.community.view.LifeServiceDetailView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import www.jinke.com.library.utils.commont.StringUtils;
import www.jinke.com.library.utils.commont.ToastUtils;

public class LifeServiceDetailActivity extends BaseActivity<LifeServiceDetailView, LifeServiceDetailPresenter> implements LifeServiceDetailView {

    /**
     * Static description of the onCreate execution, filled once by ajc$preClinit and used by
     * onCreate to build each join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    @Bind(R.id.tv_userName)
    TextView tvUserName;
    @Bind(R.id.tv_userTel)
    TextView tvUserTel;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_redemption_code)
    TextView tvRedemptionCode;
    @Bind(R.id.tv_verify)
    TextView tvVerify;
    @Bind(R.id.et_remark)
    EditText etRemark;
    @Bind(R.id.btn_submit)
    Button btnSubmit;
    @Bind(R.id.img_verify_success)
    ImageView imgVerifySuccess;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    private LifeServiceCodeListAdapter adapter;
    private String serviceName;
    private String serviceId;
    private String userName;
    private String userId;
    private String userTel;
    private ACache aCache;
    private BaseUserBean baseUserBean;
    private HouseListBean houseListBean;
    /**
     * Default house whose community and house names fill the address; once found it is kept, so
     * setDefaultHouse does not search again.
     */
    private HouseListBean.ListBean listBean;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("LifeServiceDetailActivity.java", LifeServiceDetailActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate",
                        "com.bradedex.community.ui.activity.lifService.LifeServiceDetailActivity", "android.os.Bundle",
                        "savedInstanceState", "", "void"), 210);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_life_service_detail;
    }

    @Override
    public LifeServiceDetailPresenter initPresenter() {
        return new LifeServiceDetailPresenter(this);
    }

    @Override
    protected void initView() {
        // serviceName and serviceId come from the launching Intent and are sent again with the
        // exchange; either one is null if that extra was not set.
        serviceName = getIntent().getStringExtra("serviceName");
        serviceId = getIntent().getStringExtra("serviceId");
        setTitle(serviceName);
        showBackwardViewIco(R.drawable.back_image);
        showForwardView("我的订单", true);
        baseUserBean = MyApplication.getBaseUserBean();
        // uid is concatenated with an empty string to get the String userId that the presenter
        // calls and the order map take.
        userId = baseUserBean.getUid() + "";
        userTel = baseUserBean.getPhone();
        tvUserTel.setText(userTel);
        userName = baseUserBean.getNickName();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new LifeServiceCodeListAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.onSetUseClickInterfaceListener(new LifeServiceCodeListAdapter.OnUseClickInterFace() {
            @Override
            public void userClick(int position) {
                // A tapped code that differs from the one shown replaces it, hides the success
                // tick and disables submit, so the new code must be verified first; tapping the
                // code already shown changes nothing.
                String itemData = adapter.getAllData().get(position);
                if (!itemData.equals(tvRedemptionCode.getText().toString())) {
                    tvRedemptionCode.setText(itemData);
                    imgVerifySuccess.setVisibility(View.GONE);
                    btnSubmit.setEnabled(false);
                }
            }
        });
        // Both requests start here, and their results arrive later through getHouseListNext and
        // getServiceCode.
        getHouseList();
        presenter.getServiceCode(userId, userTel);
    }

    /**
     * A cached list is used directly; on a miss the presenter fetches it with the user's access
     * token, and getHouseListNext stores the result.
     */
    private void getHouseList() {
        aCache = ACache.get(this);
        houseListBean = (HouseListBean) aCache.getAsObject("HouseListBean");
        if (houseListBean == null) {
            Map<String, String> paramozk = new HashMap<>();
            paramozk.put("accessToken", baseUserBean.getAccessToken());
            presenter.getHouseList(paramozk);
        } else {
            setDefaultHouse();
        }
    }

    public void setDefaultHouse() {
        if (listBean == null) {
            // The loop does not break, so if several houses have dft_house 1 the last one wins; if
            // none has it, the address text is left unchanged.
            for (HouseListBean.ListBean bean : houseListBean.getList()) {
                if (bean.getDft_house() == 1) {
                    listBean = bean;
                }
            }
        }
        // The name is set on every call, even when no default house was found.
        tvUserName.setText(userName);
        if (listBean != null) {
            // The names are joined with no separator, e.g. community A and house B show as AB.
            tvAddress.setText(listBean.getCommunity_name() + listBean.getHouse_name());
        }
    }

    @Override
    public void showLoading() {
        showProgressDialog("false");
    }

    @Override
    public void hindLoading() {
        hideDialog();
    }

    @Override
    public void showMsg(String msg) {
        if (!StringUtils.isEmpty(msg))
            ToastUtils.showShort(this, msg);
    }

    /**
     * aCache was assigned in getHouseList before the fetch was requested, so it is ready when this
     * result arrives.
     */
    @Override
    public void getHouseListNext(HouseListBean listBean) {
        // cached for one week (in seconds)
        aCache.put("HouseListBean", listBean, 604800);
        // Keeps the fresh list so that setDefaultHouse can pick the default from it.
        houseListBean = listBean;
        setDefaultHouse();
    }

    @Override
    public void getServiceCode(List<String> list) {
        // Replaces the codes rather than appending them, so a repeated fetch does not duplicate
        // entries.
        adapter.clear();
        adapter.addAll(list);
    }

    @Override
    public void checkCodeSuccess() {
        // This is the only place that re-enables submit after a code change.
        imgVerifySuccess.setVisibility(View.VISIBLE);
        ToastUtils.showShort(this, "兑换码验证通过");
        btnSubmit.setEnabled(true);
    }

    @Override
    public void exchangeSuccess() {
        // finish removes this form from the back stack once the exchange has gone through.
        startActivity(new Intent(this, ExchangeSuccessActivity.class));
        finish();
    }

    /**
     * Runs super.onCreate before ButterKnife.bind, so the activity has its content before binding
     * looks up views in it.
     */
    static final void onCreateAroundBody(LifeServiceDetailActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        activity.super$onCreate(savedInstanceState);
        ButterKnife.bind(activity);
    }

    // onCreate runs through ScreenAspect's around advice; the closure calls onCreateAroundBody
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // Each call wraps this activity and the Bundle in a join point; any Throwable from the
            // advice is rethrown unchecked through rethrow$.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
            ScreenAspect aspect = ScreenAspect.aspectOf();
            Object[] state = {this, savedInstanceState, joinPoint};
            aspect.around(new LifeServiceDetailActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    @OnClick({R.id.tv_verify, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_verify:
                // Verify does nothing while no code is shown.
                if (!TextUtils.isEmpty(tvRedemptionCode.getText().toString())) {
                    presenter.checkCode(tvRedemptionCode.getText().toString());
                }
                break;
            case R.id.btn_submit:
                // The address is whatever text the address view currently shows, which may be
                // empty if no default house was found.
                Map<String, String> paramozk = new HashMap<>();
                paramozk.put("userId", userId);
                paramozk.put("userName", userName);
                paramozk.put("userAddress", tvAddress.getText().toString());
                paramozk.put("userTel", userTel);
                paramozk.put("CodeNumber", tvRedemptionCode.getText().toString());
                // projectId comes from the presenter, not from this screen.
                paramozk.put("projectId", presenter.getCommitId());
                paramozk.put("serviceId", serviceId);
                paramozk.put("serviceName", serviceName);
                // The remark is added only when something was typed; an empty box leaves its key
                // out of the map.
                if (!TextUtils.isEmpty(etRemark.getText().toString()))
                    paramozk.put("remake", etRemark.getText().toString());
                presenter.exchange(paramozk);
                break;
        }
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    protected void onForward(View forwardView) {
        super.onForward(forwardView);
        // Opens the order list without finishing, so going back returns to this form.
        startActivity(new Intent(this, MyOrderListActivity.class));
    }

    /**
     * The unchecked cast to T lets a checked Throwable escape onCreate, which declares none; the
     * RuntimeException return type only lets callers write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Lets the static onCreateAroundBody reach the superclass onCreate for this activity.
     */
    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
