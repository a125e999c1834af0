/*
 * Error page that shows the message passed in the intent's "error" extra under a fixed title. Its
 * return button only finishes the activity. It has no presenter, and it reports page resume and
 * pause to AnalyUtils under the page title.
 */
package com.bradedex.community.ui.activity.base;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.utils.AnalyUtils;

public class ErrorActivity extends BaseActivity {

    @Bind(R.id.tx_error)
    TextView txError;

    @Override
    protected void initView() {
        setTitle("系统维护", 8);

        // When the intent has no "error" extra, getStringExtra returns null and the TextView shows
        // empty text.
        txError.setText(getIntent().getStringExtra("error"));
    }

    @OnClick({R.id.img_return})
    public void onClick(View view) {
        // img_return is the only id bound to this handler, so the default branch is never reached
        // from the binder.
        switch (view.getId()) {
            case R.id.img_return:

                finish();


                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyUtils.setBAnalyResume(this, getPageTitle());



    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyUtils.setBAnalyPause(this, getPageTitle());

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_error;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
