/*
 * Agreement-and-claim screen for a reward passed in as an OwnerFectStatusBean. initView fills the
 * amount and button text from the bean's status: "3" means not yet claimed. The checkbox must be
 * ticked before the claim button sends getReward through the presenter. onReward then updates the
 * shared bean, so the next tap on the button opens GoldActivity instead of claiming again. The two
 * links open WebActivity for result, and a result code of 2 marks the agreement as read and ticks
 * the box.
 */
package com.bradedex.community.ui.activity.wallet;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.wallet.OwnerFectStatusBean;
import com.bradedex.community.bean.wallet.RewardBean;
import com.bradedex.community.bean.wallet.ShareProtocolBean;
import com.bradedex.community.presenter.wallet.OldProtocolPresent;
import com.bradedex.community.ui.activity.web.WebActivity;
import com.bradedex.community.ui.toast.OldReceiveDialog;
import com.bradedex.community.utils.SharedPreferencesUtils;
import com.bradedex.community.view.wallet.IOldProtocolView;

import java.util.HashMap;
import java.util.Map;

import www.jinke.com.library.utils.commont.ToastUtils;

public class OldProtocolActivity extends BaseActivity<IOldProtocolView, OldProtocolPresent> implements IOldProtocolView {
    private boolean isSelect = false;

    @Override
    public OldProtocolPresent initPresenter() {
        // The presenter is given this activity so it can call back into showLoading, hideLoading
        // and onReward.
        return new OldProtocolPresent(this);
    }

    @Bind(R.id.tx_protocol_balance)
    TextView tx_protocol_balance;
    @Bind(R.id.tx_protocol_rmb)
    TextView tx_protocol_rmb;
    @Bind(R.id.tx_protocol_receive)
    TextView tx_protocol_receive;
    @Bind(R.id.tx_protocol)
    CheckBox tx_protocol;

    /**
     * Holds the reward passed in via the "bean" extra. onClick reads its status and reward id, and
     * onReward writes its status.
     */
    OwnerFectStatusBean bean;

    /**
     * Starts as whether the status is "3", then follows the checkbox each time it is toggled.
     */
    boolean state;
    /**
     * Used for both WebActivity launches. onActivityResult acts on resultCode alone, so it does
     * not tell the two apart.
     */
    private static final int REQUESTCODE=1;
    @Override
    protected void initView() {
        setTitle(R.string.gold_old_new_title);
        showBackwardView("", true);
        bean = (OwnerFectStatusBean) getIntent().getSerializableExtra("bean");
        if (bean != null) {
            tx_protocol_balance.setText(bean.getAmount());
            // Status "3" gives the "agree and receive" text; any other status, such as "5", shows
            // the already-received, go-view text.
            state= bean.getStatus().equals("3");
            String text = state ? "同意并领取" : "已领取，去查看";
            tx_protocol_receive.setText(text);
            // The box starts ticked before the listener below is attached, so this initial tick
            // does not update state.
            tx_protocol.setChecked(true);
            boolean isEnable=state;
            setDrawableBackGround(tx_protocol_receive,R.drawable.icon_old_protocol_un_btn);
        }
        // Attached after the initial setChecked, so later ticks and unticks, including the one
        // from onActivityResult, set state.
        tx_protocol.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ShareProtocolBean bean = SharedPreferencesUtils.getProtocolBean(OldProtocolActivity.this);
                state = isChecked;
            }
        });
    }

    /**
     * setCompoundDrawables draws using the drawable's current bounds, so they are set to its
     * minimum size first.
     */
    private void setDrawableLeft(TextView textView, int id) {
        Drawable drawable = getResources().getDrawable(id);
        /// 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
    }
    private void setDrawableBackGround(TextView textView,int id){
        Drawable drawable=getResources().getDrawable(id);
        // The background is always applied to the receive button, whichever TextView is passed.
        tx_protocol_receive.setBackground(drawable);
    }


    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_old_protocol;
    }


    @OnClick({R.id.tx_protocol_url, R.id.tx_protocol_receive, R.id.tx_gold_rule})
    public void onClick(View view) {
        // Loaded on every click because the two link branches read their URLs from the stored
        // protocol bean.
        ShareProtocolBean bean = SharedPreferencesUtils.getProtocolBean(this);
        switch (view.getId()) {
            case R.id.tx_protocol_receive://点击领取
                // An unticked box blocks the claim with a toast and sends no request.
                if (!tx_protocol.isChecked()) {
                    ToastUtils.showLong(this, "请阅读金币使用协议!");
                    return;
                }else {
                    // Status "5" means already claimed, so the button leads to GoldActivity and
                    // this screen closes. Any other status sends getReward with the user's access
                    // token and this bean's reward id.
                    if(this.bean.getStatus().equals("5")){
                        startActivity(new Intent(this,GoldActivity.class));
                        finish();
                    }else {
                        Map<String, String> map1 = new HashMap<>();
                        map1.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
                        map1.put("rewardId", this.bean.getRewardId());
                        presenter.getReward(map1);
                    }

                }

                break;
            case R.id.tx_gold_rule://点击金币规则
                // Both links open WebActivity with a URL from the stored protocol bean and a fixed
                // title, and both wait for a result.
                Intent intent_rule = new Intent(OldProtocolActivity.this, WebActivity.class);
                intent_rule.putExtra("url", bean.getGoldRule());
                intent_rule.putExtra("title", "金币规则");
                startActivityForResult(intent_rule,REQUESTCODE);

                break;
            case R.id.tx_protocol_url://点击金币使用协议
                Intent intent = new Intent(OldProtocolActivity.this, WebActivity.class);
                intent.putExtra("url", bean.getGoldProtocol());
                intent.putExtra("title", "金币使用协议");
                startActivityForResult(intent,REQUESTCODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result of 2 is treated as the agreement having been read. The box is ticked and the
        // button switches to its other background.
        if(resultCode==2){
            ToastUtils.showLong(this,"已经阅读了");
            tx_protocol.setChecked(true);
            setDrawableBackGround(tx_protocol_receive,R.drawable.icon_old_protocol_btn);
        }
    }

    @Override
    public void showLoading() {
        showProgressDialog("正在加载...");
    }

    @Override
    public void hideLoading() {
        hideDialog();
    }
    OldReceiveDialog dialog;
    @Override
    public void onReward(RewardBean bean) {
        // Only a returned status of "5" changes the screen. Any other status leaves the button and
        // checkbox as they were.
        if(bean.getStatus().equals("5")) {
            // Copying the new status into the passed-in bean makes a later tap on the button take
            // the status "5" branch to GoldActivity instead of claiming again.
            this.bean.setStatus(bean.getStatus());
            // The checkbox is hidden because no further agreement is needed once the reward is
            // claimed.
            tx_protocol.setVisibility(View.GONE);
            setDrawableBackGround(tx_protocol_receive,R.drawable.icon_old_protocol_un_btn);
            tx_protocol_receive.setText("已领取，去查看");
            // The dialog's look callback opens GoldActivity and closes this screen, the same route
            // as tapping the claimed button.
            dialog=new OldReceiveDialog(this, new OldReceiveDialog.OnReceiveListener() {
                @Override
                public void look() {//点击我的钱包查看到金币页面
                    startActivity(new Intent(OldProtocolActivity.this,GoldActivity.class));
                    finish();
                }
            });
            dialog.show();
        }
    }
}
