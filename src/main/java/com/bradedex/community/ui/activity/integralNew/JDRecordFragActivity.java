/*
 * Hosts three RecordJDFragment pages in a ViewPager under three tab views, and keeps the selected
 * tab and the current page in step in both directions. Each tab is tagged with its index. Tapping
 * a tab and swiping the pager both go through onTabCheck, and the selected tab's tag decides which
 * page is shown.
 */
package com.bradedex.community.ui.activity.integralNew;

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

public class JDRecordFragActivity extends BaseActivity {
    private MyFragmentPagerAdapter mAdapter;
    private ViewPager viewPager;
    private ArrayList<View> mCateList = new ArrayList<>();
    public ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * The tab currently marked selected; it is deselected when another tab is chosen and stays
     * null until the first onTabCheck call.
     */
    protected View lastView;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_jd_record;
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_integral_title;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.white;
    }

    @Override
    public void initView() {
        setTitle("兑换记录");
        showBackwardView("",true);
        setTitleBarBgColor(R.color.white);
        setTitleColor(getResources().getColor(R.color.color_text_first_title));
        showBackwardViewIco(R.drawable.kkf_detail_back);
        StatusBarUtils.setWindowStatusBarColor(this, getStatusBarColor(), 1);

        mFragments.add(new RecordJDFragment());
        mFragments.add(new RecordJDFragment());
        mFragments.add(new RecordJDFragment());
        // Each fragment gets its index, 0, 1 or 2, under "INDEX_KEY", and an existing arguments
        // bundle is reused when there is one.
        for (int i = 0; i < mFragments.size(); i++) {
            Fragment f = mFragments.get(i);
            Bundle b = f.getArguments();
            if (b == null) b = new Bundle();
            b.putInt("INDEX_KEY", i);
            f.setArguments(b);
        }
        viewPager = findViewById(R.id.viewPager);
        mCateList.add(findViewById(R.id.tab0));
        mCateList.add(findViewById(R.id.tab1));
        mCateList.add(findViewById(R.id.tab2));
        for (int i = 0; i < mCateList.size(); i++) {
            View v = mCateList.get(i);
            v.setTag(i);
            // Tags are stored as boxed Integers, so the cast back to int unboxes the index.
            v.setOnClickListener((view) -> JDRecordFragActivity.this.onTabCheck(view, (int) view.getTag()));
        }
        mAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragments, "channel");
        viewPager.setAdapter(mAdapter);
        // A limit equal to the page count, 3, keeps every page's fragment alive instead of
        // destroying pages that are out of view.
        viewPager.setOffscreenPageLimit(mFragments.size());
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                onTabCheck(mCateList.get(position), position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Marks the first tab selected at start, while the pager is already on page 0.
        onTabCheck(mCateList.get(0), 0);

    }


    public void onTabCheck(int i) {
        onTabCheck(mCateList.get(i), i);
    }

    public void onTabCheck(View v, int position) {
        // The selected-state check breaks the loop between tab and pager: a tab tap selects the
        // view before setCurrentItem, so an onPageSelected that follows calls back with the same,
        // now selected, view and returns here.
        if (v.getTag() == null || v.isSelected()) return;
        if (lastView != null) {
            lastView.setSelected(false);
        }
        v.setSelected(true);
        // The page index is read from the view's tag, and with smooth scrolling off the page
        // switches immediately.
        int i = (int) v.getTag();
        viewPager.setCurrentItem(i, false);
        lastView = v;
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
