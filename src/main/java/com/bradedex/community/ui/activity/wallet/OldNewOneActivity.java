/*
 * Greeting screen for existing users in the wallet flow. initView writes the current user's phone
 * into a greeting line. onClick either opens the detail screen or closes this one. The greeting
 * field must already be bound when initView runs.
 */
package com.bradedex.community.ui.activity.wallet;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.presenter.wallet.OldNewOnePresent;
import com.bradedex.community.view.wallet.IOldNewOneView;

public class OldNewOneActivity extends BaseActivity<IOldNewOneView, OldNewOnePresent> implements IOldNewOneView {


    @Override
    public OldNewOnePresent initPresenter() {
        // A fresh OldNewOnePresent is created for this screen; it is built with no arguments.
        return new OldNewOnePresent();
    }


    @Override
    protected void initView() {
        setTitle(R.string.gold_old_new_title);
        showBackwardView("",true);
        // Reads the phone from the user bean held by MyApplication and appends a fixed greeting,
        // so that bean must exist before this screen opens.
        tx_old_new_title.setText(MyApplication.getBaseUserBean().getPhone()+"  邻居,您好!");
    }


    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }


    @OnClick({R.id.tx_old_look_details,R.id.tx_i_know})
    public void onClick(View view) {
        // Both ids share this handler. Details starts OldDetailsActivity and leaves this screen on
        // the back stack, while the acknowledge button finishes this screen.
        switch (view.getId()){
            case R.id.tx_old_look_details://老用户详情
                startActivity(new Intent(this,OldDetailsActivity.class));
                break;
            case R.id.tx_i_know://点击我知道了
                finish();
                break;
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_old_new_one;
    }


    @Bind(R.id.tx_old_new_title)
    TextView tx_old_new_title;
}
