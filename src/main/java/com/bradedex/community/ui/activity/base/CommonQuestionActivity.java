/*
 * Shows a static help page from activity_common_question with a title and a back button that
 * closes the screen; no presenter is attached.
 */
package com.bradedex.community.ui.activity.base;

import android.view.View;

import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.base.BasePresenter;

public class CommonQuestionActivity extends BaseActivity {
    @Override
    protected void initView() {
        setTitle("常见问题");
        showBackwardView("", true);
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_common_question;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
