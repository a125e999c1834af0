/*
 * Hosts two RecordFragment pages in a ViewPager behind a pair of tab views, keeping the selected
 * tab and the shown page in step. initView gives each fragment its position under "INDEX_KEY",
 * tags each tab with its index, and routes both tab clicks and page swipes through onTabCheck.
 * onTabCheck moves the selected state from lastView to the new tab and jumps the pager there
 * without animation.
 */
package com.bradedex.community.ui.activity.integral;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.utils.StatusBarUtils;

import java.util.ArrayList;

import www.bradedex.com.charmhome.Base.MyFragmentPagerAdapter;

public class IntegralRecordActivity extends BaseActivity {

    protected View lastView;
    private ArrayList<View> mCateList = new ArrayList<>();
    private ViewPager viewPager;
    public ArrayList<Fragment> mFragments = new ArrayList<>();
    private MyFragmentPagerAdapter mAdapter;

    @Override
    public void initView() {
        setTitle("金币明细");
        showBackwardView("", true);
        StatusBarUtils.setWindowStatusBarColor(this, getStatusBarColor(), 0);

        mFragments.add(new RecordFragment());
        mFragments.add(new RecordFragment());

        for (int i = 0; i < mFragments.size(); i++) {
            Fragment fragment = mFragments.get(i);
            // An existing arguments bundle is kept and extended rather than replaced.
            Bundle bundle = fragment.getArguments();
            if (bundle == null) {
                bundle = new Bundle();
            }
            // The two fragments differ only by this index, which RecordFragment reads as its
            // record type.
            bundle.putInt("INDEX_KEY", i);
            fragment.setArguments(bundle);
        }

        // 页面列表

        viewPager = findViewById(R.id.viewPager);
        mCateList.add(findViewById(R.id.tab0));
        mCateList.add(findViewById(R.id.tab1));
        for (int i = 0; i < mCateList.size(); i++) {
            View tab = mCateList.get(i);
            // The tag carries the page index; onTabCheck ignores views that have no tag.
            tab.setTag(i);
            tab.setOnClickListener(v -> onTabCheck(v, (Integer) v.getTag()));
        }

        mAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragments, "channel");
        viewPager.setAdapter(mAdapter);
        // A limit equal to the page count (2) keeps both fragments alive while switching.
        viewPager.setOffscreenPageLimit(mFragments.size());
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // A swipe selects the matching tab, and the setCurrentItem call inside onTabCheck
                // then targets the page already shown.
                onTabCheck(mCateList.get(position), position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Selects the first tab at start, while lastView is still null.
        onTabCheck(mCateList.get(0), 0);

    }

    public void onTabCheck(int checkIndex) {
        onTabCheck(mCateList.get(checkIndex), checkIndex);
    }

    public void onTabCheck(View checkView, int checkIndex) {
        if (checkView.getTag() == null) {
            return;
        }
        // Returning early for an already selected tab stops a click on the current tab, or a page
        // event that echoes a click, from doing the work twice.
        if (checkView.isSelected()) {
            return;
        }
        if (lastView != null) {
            lastView.setSelected(false);
        }

        checkView.setSelected(true);

        // The page comes from the view's tag; checkIndex is not read here.
        int index = (int) checkView.getTag();
        viewPager.setCurrentItem(index, false);
        lastView = checkView;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_integral_record;
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_integral_title;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.blue_ff537bf2;
    }

}
