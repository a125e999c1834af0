/*
 * Shows the user's step count and rank, fetched once from initView. The presenter sends the access
 * token to WorkingImpl. Both onWorkingSort and onUpdate end in the view's onWorkingSort, which
 * formats the two values into their TextViews. An error only shows a toast, and no loading
 * indicator is used.
 */
package com.bradedex.community.ui.activity.base;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.WorkingSortBean;
import com.bradedex.community.service.impl.WorkingImpl;
import com.bradedex.community.service.listener.IWorkingListener;
import com.bradedex.community.view.IWalkingView;

import java.util.HashMap;
import java.util.Map;

import www.jinke.com.library.utils.commont.ToastUtils;

/**
 * 走路计步：今日步数和排名
 */
public class WalkingActivity extends BaseActivity<IWalkingView, WalkingActivity.WalkingPresenter> implements IWalkingView {

    private TextView tvSteps;
    private TextView tvRank;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_walking;
    }

    @Override
    public WalkingPresenter initPresenter() {
        return new WalkingPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.walking_title));
        showBackwardView("", true);
        tvSteps = findViewById(R.id.tv_steps);
        tvRank = findViewById(R.id.tv_rank);
        presenter.getWorkingSort();
    }

    @Override
    protected void onBackward(View backwardView) {
        finish();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtils.showShort(this, msg);
    }

    @Override
    public void onWorkingSort(WorkingSortBean item) {
        // Each value is inserted into its format string resource; item is used without a null
        // check.
        tvSteps.setText(getString(R.string.walking_steps, item.getStepNum()));
        tvRank.setText(getString(R.string.walking_rank, item.getRank()));
    }

    /**
     * 步数排名的请求，结果交给IWalkingView
     */
    public static class WalkingPresenter extends BasePresenter<IWalkingView> implements IWorkingListener {
        private final WorkingImpl working;

        public WalkingPresenter(Context context) {
            working = new WorkingImpl(context);
        }

        public void getWorkingSort() {
            Map<String, String> map = new HashMap<>();
            // The access token is read from the shared user bean when the request is made.
            map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
            working.getWorkingSort(map, this);
        }

        @Override
        public void onWorkingSort(WorkingSortBean bean) {
            if (mView != null) {
                mView.onWorkingSort(bean);
            }
        }

        @Override
        public void onError(String errorCode, String msg) {
            if (mView != null) {
                mView.showMsg(msg);
            }
        }

        /**
         * An update takes the same path as the first result, so newer data replaces the shown text
         * the same way and is still skipped without a view.
         */
        @Override
        public void onUpdate(WorkingSortBean bean) {
            onWorkingSort(bean);
        }
    }
}
