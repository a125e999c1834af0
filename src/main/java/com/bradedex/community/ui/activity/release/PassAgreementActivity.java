/*
 * Displays a static agreement page whose only behavior is a back image that finishes the activity.
 */
package com.bradedex.community.ui.activity.release;

import android.view.View;

import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.base.BasePresenter;

public class PassAgreementActivity  extends BaseActivity {

    @Override
    protected void initView() {
        findViewById(R.id.id_image_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    @Override
    protected int getContentViewId() {
        return R.layout.activity_pass_agreement;
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter is created, since this screen loads no data.
        return null;
    }
}
