/*
 * Shows the storage service records as five pages of StorageOrderFragment, each given a different
 * integer under the "status" argument. The pages sit in a ViewPager kept in step with a custom tab
 * strip. Tapping a tab calls onChange, which moves the pager. Moving the pager, by swipe or by
 * that call, fires onPageSelected, which updates the tab highlight. No presenter is used.
 */
package com.bradedex.community.ui.activity.storage;

import android.os.Bundle;
import android.view.View;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.widget.StorageListTabView;

import java.util.ArrayList;

/**
 * 储藏室
 * 服务记录
 */
public class StorageOrderActivity extends BaseActivity implements StorageListTabView.OnTitleListener, ViewPager.OnPageChangeListener {

    @BindView(R.id.storageListTabView)
    StorageListTabView storageListTabView;
    @BindView(R.id.view_page)
    ViewPager viewPage;

    /**
     * Page order is fixed by the order of insertion in initView, and the adapter reads this list
     * directly.
     */
    private ArrayList<Fragment> fragmentList;

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_storage_order;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {

        setTitle("服务记录");
        showBackwardView("", true);

        storageListTabView.setOnTitleListener(this);
        fragmentList = new ArrayList<>();
        StorageOrderFragment fragment = new StorageOrderFragment();
        Bundle bundle = new Bundle();
        // Statuses are added as -1, 0, 1, 3, 2, so the last two pages break numeric order:
        // position 3 shows status 3 and position 4 shows status 2. Tab positions must match this
        // order.
        bundle.putInt("status", -1);
        fragment.setArguments(bundle);
        fragmentList.add(fragment);
        fragment = new StorageOrderFragment();
        bundle = new Bundle();
        bundle.putInt("status", 0);
        fragment.setArguments(bundle);
        fragmentList.add(fragment);
        fragment = new StorageOrderFragment();
        bundle = new Bundle();
        bundle.putInt("status", 1);
        fragment.setArguments(bundle);
        fragmentList.add(fragment);
        fragment = new StorageOrderFragment();
        bundle = new Bundle();
        bundle.putInt("status", 3);
        fragment.setArguments(bundle);
        fragmentList.add(fragment);
        fragment = new StorageOrderFragment();
        bundle = new Bundle();
        bundle.putInt("status", 2);
        fragment.setArguments(bundle);
        fragmentList.add(fragment);
        viewPage.setAdapter(new MyFragmentAdapter(getSupportFragmentManager()));
        // A limit of 5 with five pages keeps every fragment attached, so switching tabs does not
        // recreate a page's view.
        viewPage.setOffscreenPageLimit(5);
        viewPage.addOnPageChangeListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        storageListTabView.setBg(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onChange(int position) {
        // setCurrentItem fires onPageSelected when the page actually changes, which then repaints
        // the tab.
        viewPage.setCurrentItem(position);
    }

    private class MyFragmentAdapter extends FragmentPagerAdapter {

        public MyFragmentAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public Fragment getItem(int position) {
            // Out-of-range positions return null instead of throwing, and getCount keeps the pager
            // within range anyway.
            return fragmentList != null && position < fragmentList.size() ? fragmentList.get(position) : null;
        }

        @Override
        public int getCount() {
            return fragmentList == null ? 0 : fragmentList.size();
        }

    }

}
