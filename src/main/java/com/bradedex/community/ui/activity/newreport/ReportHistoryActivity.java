/*
 * Shows the user's reports on five pages, one list fragment for each state from 0 to 4. Pages
 * change either by swiping the pager or by tapping the custom tab bar. The two keep each other in
 * step: a tab tap moves the pager through onChange, and a page change highlights the tab through
 * onPageSelected. When the activity is opened by a view intent, the start page can come from the
 * link's "position" query parameter. Pages are built only when a stored user with a non-empty
 * access token exists; otherwise the login screen opens and this activity is finished.
 */
package com.bradedex.community.ui.activity.newreport;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.gyf.immersionbar.ImmersionBar;
import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.presenter.ReportHistoryPresenter;
import com.bradedex.community.ui.activity.base.LoginActivity;
import com.bradedex.community.utils.AnalyUtils;
import com.bradedex.community.utils.AppManager;
import com.bradedex.community.utils.DisplayUtil;
import com.bradedex.community.view.IReportHistoryView;
import com.bradedex.community.widget.FullTitleView;
import com.bradedex.community.widget.ReportListTabView;
import com.luck.picture.lib.tools.ScreenUtils;

import java.util.ArrayList;

public class ReportHistoryActivity extends BaseActivity<IReportHistoryView, ReportHistoryPresenter> implements ReportListTabView.OnTitleListener, ViewPager.OnPageChangeListener {
    @Bind(R.id.reportListTabView)
    ReportListTabView reportListTabView;
    @Bind(R.id.view_page)
    ViewPager viewPager;
    @Bind(R.id.full_screen_title)
    FullTitleView full_screen_title;
    @Bind(R.id.rl)
    RelativeLayout rl;
    private ReportListStateFragment allFragment, waitFragment, detailFragment, waitJudgeFragment, finishFragment;
    private ArrayList<Fragment> fragmentList;
    /**
     * Start page index as text, parsed in initData. It defaults to "0" and is replaced by the
     * link's query value, which is null when the parameter is missing.
     */
    String position = "0";

    @Override
    public ReportHistoryPresenter initPresenter() {
        return new ReportHistoryPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_report_history;
    }

    @Override
    protected void initView() {
        initFullScreen();
        reportListTabView.setOnTitleListener(this);
        // The header height is the status bar height plus 48dp in pixels, because the screen is
        // drawn under the status bar.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusBarHeight(this) + DisplayUtil.dip2px(this, 48));
        rl.setLayoutParams(layoutParams);
        Intent intent = getIntent();
        // Only view intents are read for a start page; other launches keep the current position
        // value.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri uri = intent.getData();
            if (uri != null) {
                String opId1 = uri.getQueryParameter("position");
                position = opId1;
            }
        }
        //未登录无法跳转
        if (MyApplication.getBaseUserBean() != null && !TextUtils.isEmpty(MyApplication.getBaseUserBean().getAccessToken())) {
            initData();
        } else {
            startActivity(new Intent(ReportHistoryActivity.this, LoginActivity.class));
            // On this path the pager never gets an adapter.
            AppManager.finishCurrentActivity();
        }

    }

    /**
     * Repeats the initView setup for an intent delivered to the existing instance, so a new set of
     * fragments and a new adapter are built for the new start position.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initFullScreen();
        reportListTabView.setOnTitleListener(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusBarHeight(this) + DisplayUtil.dip2px(this, 48));
        rl.setLayoutParams(layoutParams);
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri uri = intent.getData();
            if (uri != null) {
                String opId1 = uri.getQueryParameter("position");
                position = opId1;
            }
        }
        //未登录无法跳转
        if (MyApplication.getBaseUserBean() != null && !TextUtils.isEmpty(MyApplication.getBaseUserBean().getAccessToken())) {
            initData();
        } else {
            startActivity(new Intent(ReportHistoryActivity.this, LoginActivity.class));
            AppManager.finishCurrentActivity();
        }
    }

    /**
     * Each fragment receives its list state through the "state" argument, and its index in
     * fragmentList equals that state. This lets tab, page and state all use the same number.
     */
    private void initData() {
        allFragment = new ReportListStateFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("state", 0);
        allFragment.setArguments(bundle1);

        waitFragment = new ReportListStateFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("state", 1);
        waitFragment.setArguments(bundle2);

        detailFragment = new ReportListStateFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putInt("state", 2);
        detailFragment.setArguments(bundle3);

        waitJudgeFragment = new ReportListStateFragment();
        Bundle bundle4 = new Bundle();
        bundle4.putInt("state", 3);
        waitJudgeFragment.setArguments(bundle4);

        finishFragment = new ReportListStateFragment();
        Bundle bundle5 = new Bundle();
        bundle5.putInt("state", 4);
        finishFragment.setArguments(bundle5);

        fragmentList = new ArrayList<>();
        fragmentList.add(allFragment);
        fragmentList.add(waitFragment);
        fragmentList.add(detailFragment);
        fragmentList.add(waitJudgeFragment);
        fragmentList.add(finishFragment);
        // The listener is added before setCurrentItem, so a start page other than 0 also reaches
        // onPageSelected and highlights its tab.
        viewPager.setAdapter(new MyFragmentAdapter(getSupportFragmentManager()));
        viewPager.addOnPageChangeListener(this);
        // A null or non-numeric position makes parseInt throw; the exception is logged and the
        // pager stays on its first page.
        try {
            viewPager.setCurrentItem(Integer.parseInt(position));
        } catch (Exception e) {
            Log.e("zq", e.getMessage());
        }

    }

    /**
     * Lets the content extend under a visible status bar, then moves the title down by the status
     * bar height so the bar does not cover it.
     */
    private void initFullScreen() {
        setRootFitsSystemWindows(false);
        ImmersionBar.with(this)
                .init();
        ImmersionBar.showStatusBar(getWindow());
        //设置状态栏高度 顶点高度
        full_screen_title.setTitleMarginTop(ImmersionBar.getStatusBarHeight(this));
        // The title bar's back action finishes this activity.
        full_screen_title.setOnTitleBackListener(new FullTitleView.OnTitleBackListener() {
            @Override
            public void onBack() {
                ReportHistoryActivity.this.finish();
            }

        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyUtils.setBAnalyPause(this, getPageTitle());

    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyUtils.setBAnalyResume(this, getPageTitle());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the tab highlight on the page now shown, whether it was reached by a swipe or by a
        // tab tap.
        reportListTabView.setBg(position);

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onChange(int state) {
        // A tab index can be used directly as a page index, because fragmentList is ordered by
        // state.
        viewPager.setCurrentItem(state);
    }

    /**
     * Serves the fragments from fragmentList by index. getItem returns null past the end of the
     * list, and getCount stays 0 until initData has built the list.
     */
    private class MyFragmentAdapter extends FragmentPagerAdapter {

        public MyFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (fragmentList != null && position < fragmentList.size()) {
                return fragmentList.get(position);
            }
            return null;
        }

        @Override
        public int getCount() {
            return fragmentList == null ? 0 : fragmentList.size();
        }
    }
}
