/*
 * Shows one care message. initView reads the "id" extra and asks the presenter for its details.
 * onDetailData then renders them as one styled line.
 */
package com.bradedex.community.ui.activity.people;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.PeopleInfoEntity;
import com.bradedex.community.presenter.PeopleMessageDetailPresenter;
import com.bradedex.community.view.PeopleMessageDetailView;
import com.selsaza.core.utils._Span;

public class PeopleMsgDetailActivity extends BaseActivity<PeopleMessageDetailView, PeopleMessageDetailPresenter> implements PeopleMessageDetailView {
    @Override
    public PeopleMessageDetailPresenter initPresenter() {
        return new PeopleMessageDetailPresenter();
    }

    @Bind(R.id.tv_message)
    TextView tvMessage;

    private String id;

    @Override
    protected void initView() {
        showBackwardView("", true);

        setTitle("消息");

        // getStringExtra yields null when no id was passed, and that null is still handed to the
        // presenter.
        id = getIntent().getStringExtra("id");
        presenter.getDetailData(id);
    }

    @Override
    protected void onBackward(View view) {
        finish();
    }

    @Override
    public void onDetailData(PeopleInfoEntity.DataBean bean) {
        // Builds "project/room/person：" followed by a sentence saying the person has not been
        // captured for that many consecutive hours. setTextColor is called on the prefix before
        // the sentence is appended. For example, notAppearOften 48 puts 48 into that sentence.
        CharSequence span = _Span
                .newSpan(String.format("%s/%s/%s：", bean.projectName, bean.roomNumber, bean.personnelName))
                .setTextColor(Color.RED)
                .append("已连续" + bean.notAppearOften + "小时未被抓拍，请关注。")
                .build();
        tvMessage.setText(span);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_people_msg_detail;
    }
}
