/*
 * Hosts a one-page pager of passage screens under a tab header. initView sets the title and back
 * button, then initData builds the fragment list, attaches the adapter and links the pager and tab
 * view in both directions. A tab tap moves the pager through onChange, and a swipe highlights the
 * tab through onPageSelected. The search view forwards to the visitor fragment's changeHouse while
 * the first page is showing. onResume and onPause report the page title to an analytics helper.
 */
package com.bradedex.community.ui.activity.control;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.ui.fragment.PassHumanFragment;
import com.bradedex.community.utils.AnalyUtils;
import com.bradedex.community.widget.OpenDoorTopTabView;
import com.bradedex.community.xundun.ui.VisitorsFragment;

import java.util.ArrayList;

public class PassActivity extends BaseActivity implements OpenDoorTopTabView.OnTitleListener, ViewPager.OnPageChangeListener {
    /**
     * Filled alongside fragmentList in initData, one title per fragment added.
     */
    private ArrayList<String> titleList;
    private ArrayList<Fragment> fragmentList;
    @Bind(R.id.view_page)
    ViewPager viewPager;
    @Bind(R.id.openDoorTopTabView)
    OpenDoorTopTabView openDoorTopTabView;
    @Bind(R.id.tx_projectName)
    TextView tx_projectName;

    private PassHumanFragment passHumanFragment;
    private VisitorsFragment visitorsFragment;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_pass;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        setTitle(R.string.activity_pass_title);
        showBackwardView(R.string.empty, true);
        // initData dereferences viewPager and openDoorTopTabView, so the bound views must already
        // be set when initView runs.
        initData();
        initTab();
    }

    private void initData() {
        fragmentList = new ArrayList<>();
        titleList = new ArrayList<>();
        // Kept in a field as well as in the list so onClick can call changeHouse on it directly.
        visitorsFragment = new VisitorsFragment();
        fragmentList.add(visitorsFragment);
        titleList.add("访客通行");

        // The adapter reads fragmentList on demand, so the list must be filled before setAdapter;
        // with one fragment added, getCount returns 1.
        viewPager.setAdapter(new MyFragmentAdapter(getSupportFragmentManager()));
        viewPager.addOnPageChangeListener(this);
        viewPager.setCurrentItem(0);
        // Registers this activity so tab taps arrive in onChange.
        openDoorTopTabView.setOnTitleListener(this);
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the pause call below under the same page title.
        AnalyUtils.setBAnalyResume(this, getPageTitle());
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyUtils.setBAnalyPause(this, getPageTitle());
    }


    public class MyFragmentAdapter extends FragmentPagerAdapter {
        public MyFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // A null list, or a position at or past its size, gives null instead of throwing.
            if (fragmentList != null && position < fragmentList.size()) {
                return fragmentList.get(position);
            }
            return null;
        }

        @Override
        public int getCount() {
            // Returns zero while initData has not yet created the list.
            return fragmentList == null ? 0 : fragmentList.size();
        }

    }


    @OnClick(R.id.tx_search)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tx_search:
                // Only page 0, which holds the visitor fragment, reacts to the search view; any
                // other page does nothing.
                if (viewPager.getCurrentItem() == 0) {
                    visitorsFragment.changeHouse();
                }
        }

    }

    /**
     * Public so other code can set the project name text shown in the header.
     */
    public void setTitlePosition(String titlePosition) {
        tx_projectName.setText(titlePosition);
    }

    @Override
    public void onChange(int position) {
        viewPager.setCurrentItem(position);
    }

    private void initTab() {

    }

    private void setIcon(int position, String title, int type) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the tab header in step when the user swipes, the counterpart of onChange for tab
        // taps.
        openDoorTopTabView.setBg(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    class ViewHolder {
        TextView txTitle;
        ImageView imageView;

        public ViewHolder(View view) {
            txTitle = view.findViewById(R.id.tx_title);
            imageView = view.findViewById(R.id.img);
        }
    }
}
