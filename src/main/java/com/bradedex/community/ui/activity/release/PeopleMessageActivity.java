/*
 * Shows the screen for filling in an invited person's details, with a title and back button.
 * Tapping its agreement text opens PassAgreementActivity.
 */
package com.bradedex.community.ui.activity.release;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.presenter.PeopleMessagePresenter;
import com.bradedex.community.view.PeopleMessageView;

public class PeopleMessageActivity extends BaseActivity<PeopleMessageView, PeopleMessagePresenter>
        implements PeopleMessageView {


    @Override
    public PeopleMessagePresenter initPresenter() {
        return new PeopleMessagePresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("被邀请人信息填写");
        showBackwardView("", true);
    }

    @OnClick(R.id.id_tv_agreement_message)
    public void onClick(View view) {
        // The switch has a single case, so a new @OnClick id needs both the annotation and a case
        // here before it does anything.
        switch (view.getId()) {//通行证协议
            case R.id.id_tv_agreement_message:
                Intent intent = new Intent(this, PassAgreementActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_people_message;
    }
}
