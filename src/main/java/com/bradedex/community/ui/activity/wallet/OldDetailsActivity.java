/*
 * Static information screen: it sets a string-resource title, shows a back arrow that finishes the
 * activity, and inflates its layout. It has no presenter.
 */
package com.bradedex.community.ui.activity.wallet;

import android.view.View;

import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.base.BasePresenter;

public class OldDetailsActivity extends BaseActivity {



    @Override
    protected void initView() {
        setTitle(R.string.old_details_title);
        showBackwardView("",true);
    }


    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_old_details;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
