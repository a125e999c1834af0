/*
 * Shows the signed-in user's name, avatar and two balances, and sends taps to other screens. Each
 * onResume reads the user from MyApplication, fills in the name and avatar, and asks
 * MyCenterPresenter for the balance. The answer comes back through onNextUserGold, which stores
 * the BalanceBean and fills the two counters. The stored bean gates the two balance rows, so
 * tapping them does nothing until the first answer has arrived. The phone row opens a
 * CallPhoneDialog, and its confirm callback onSure places the call.
 */
package com.bradedex.community.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseFragment;
import com.bradedex.community.bean.BaseUserBean;
import com.bradedex.community.bean.wallet.BalanceBean;
import com.bradedex.community.presenter.MyCenterPresenter;
import com.bradedex.community.ui.activity.base.CommonQuestionActivity;
import com.bradedex.community.ui.activity.base.MyMeansActivity;
import com.bradedex.community.ui.activity.base.SettingActivity;
import com.bradedex.community.ui.activity.base.SuggestListActivity;
import com.bradedex.community.ui.activity.oldGetNew.QueryResultNewActivity;
import com.bradedex.community.ui.activity.wallet.GoldActivity;
import com.bradedex.community.ui.activity.wallet.TicketActivity;
import com.bradedex.community.ui.toast.CallPhoneDialog;
import com.bradedex.community.ui.widget.CircleImageView;
import com.bradedex.community.utils.AndroidUtils;
import com.bradedex.community.view.IMyCenterView;

import www.jinke.com.library.utils.commont.StringUtils;


/**
 * Acts both as the presenter's view callback and as the dialog's call listener;
 * MyCenterFragment$$ViewBinder fills the bound fields below.
 */
public class MyCenterFragment extends BaseFragment<IMyCenterView, MyCenterPresenter> implements IMyCenterView, CallPhoneDialog.onCallPhoneListener {

    @Bind(R.id.simple_drawee_view)
    CircleImageView mSimpleDraweeView;

    @Bind(R.id.tx_name)
    TextView mTxName;
    @Bind(R.id.tv_goldNum)
    TextView tv_goldNum;
    @Bind(R.id.tv_intNum)
    TextView tv_intNum;


    private BaseUserBean userBean;
    /**
     * Stays null until the first onNextUserGold call; it is passed to GoldActivity and
     * TicketActivity as the "bean" extra.
     */
    private BalanceBean balanceBean;


    @Override
    public MyCenterPresenter initPresenter() {
        return new MyCenterPresenter(getActivity());
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_center;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    /**
     * All eight ids share this one handler and are told apart by view id; an id with no case falls
     * through the switch and does nothing.
     */
    @OnClick({R.id.tv_normalQuestion, R.id.tv_suggest, R.id.iv_query, R.id.tv_servicePhone, R.id.tv_setting, R.id.ll_gold, R.id.ll_int, R.id.rl_userInfo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.ll_gold:
                // Skipped while no balance has arrived, so the tap is ignored rather than opening
                // a screen without data.
                if (balanceBean != null) {
                    Intent intentGold = new Intent(getActivity(), GoldActivity.class);
                    intentGold.putExtra("bean", balanceBean);
                    startActivity(intentGold);
                }
                break;
            case R.id.ll_int:
                if (balanceBean != null) {
                    Intent intent = new Intent(getActivity(), TicketActivity.class);
                    intent.putExtra("bean", balanceBean);
                    startActivity(intent);
                }
                break;
            case R.id.rl_userInfo:
                startActivity(new Intent(getActivity(), MyMeansActivity.class));
                break;

            case R.id.tv_normalQuestion:
                startActivity(new Intent(getActivity(), CommonQuestionActivity.class));
                break;


            case R.id.tv_suggest:
                startActivity(new Intent(getActivity(), SuggestListActivity.class));
                break;




            case R.id.iv_query:
                startActivity(new Intent(getActivity(), QueryResultNewActivity.class));
                break;

            case R.id.tv_servicePhone:
                String phone = "400 123 4567";
                // The number is a literal, so this check always passes; the dialog is built only
                // for a non-empty number.
                if (!StringUtils.isEmpty(phone)) {
                    CallPhoneDialog dialog = new CallPhoneDialog(getActivity(), this, phone);
                    // Title and content are set after show(), on a dialog that is already on
                    // screen.
                    dialog.show();
                    dialog.setTitle("是否拨打");
                    dialog.setContent(phone);
                }
                break;
        }
    }

    /**
     * Runs on every resume, so the name, avatar and balance are re-read each time the fragment
     * returns to the front. It needs MyApplication to hold a non-null user bean, because
     * getNickName is called on it directly.
     */
    private void initUserInfo() {
        userBean = MyApplication.getBaseUserBean();

        mTxName.setText(StringUtils.isEmpty(userBean.getNickName()) ? "" : userBean.getNickName());
        Log.i("wjx", userBean.getAvatar() + "111");
        // An empty avatar falls back to the bundled default head drawable; Glide loads either a
        // resource id or the avatar string into the circle view.
        Glide.with(getActivity()).load(TextUtils.isEmpty(userBean.getAvatar()) ? R.drawable.icon_present_default_head : userBean.getAvatar()).into(mSimpleDraweeView);
        // The balance result returns through onNextUserGold.
        presenter.getUserGold();
    }

    /**
     * Errors are ignored, so the counters keep their earlier text and balanceBean keeps its last
     * value.
     */
    @Override
    public void onError(String msg, String requestId) {

    }

    /**
     * CallPhoneDialog calls this when the user confirms, and the number it passes back is dialed.
     */
    @Override
    public void onSure(String phone) {
        AndroidUtils.callPhone(getActivity(), phone);
    }

    @Override
    public void onResume() {
        super.onResume();

        initUserInfo();
    }



    @Override
    public void onNextUserGold(BalanceBean balanceBean) {
        this.balanceBean=balanceBean;
        // An empty amount shows as "0.00". otherAmount fills the gold counter and amount fills the
        // ticket counter. For example, otherAmount "12.50" with an empty amount shows 12.50 and
        // 0.00.
        tv_goldNum.setText(TextUtils.isEmpty(balanceBean.getOtherAmount())?"0.00":balanceBean.getOtherAmount());
        tv_intNum.setText(TextUtils.isEmpty(balanceBean.getAmount())?"0.00":balanceBean.getAmount());
    }
}
