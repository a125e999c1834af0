/*
 * Shows a three-page guide in a ViewPager whose pages are centred TextViews built from string
 * resources. Only the last page reacts to a tap. The tap marks the guide as shown in the saved
 * user data. It then opens the main screen when an access token is stored, or the login screen
 * otherwise.
 */
package com.bradedex.community.ui.activity.base;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.BaseUserBean;
import com.bradedex.community.utils.SharedPreferencesUtils;

/**
 * 引导页：第一次启动时显示，最后一页进入登录页或主页
 */
public class GuidePageActivity extends BaseActivity {

    @BindView(R.id.in_viewpager)
    ViewPager viewPager;

    /**
     * The array order is the page order; only the last entry gets the enter text and the click
     * handler.
     */
    private static final int[] PAGES = {R.string.guide_page_1, R.string.guide_page_2, R.string.guide_page_3};

    @Override
    protected int getContentViewId() {
        return R.layout.activity_guide_page;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        setTitle("", View.GONE);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page is returned as its own key, so the view is the object.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                TextView page = new TextView(GuidePageActivity.this);
                page.setGravity(Gravity.CENTER);
                // Sets the text from the resource id; the last page then replaces it with the page
                // text plus the enter hint.
                page.setText(PAGES[position]);
                if (position == PAGES.length - 1) {
                    page.setText(getString(PAGES[position]) + "\n\n" + getString(R.string.guide_enter));
                    page.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            enter();
                        }
                    });
                }
                // The page must be in the container before it is returned, or the ViewPager has
                // nothing to show for that position.
                container.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removing the view on destroy keeps the container from filling up with pages as
                // the user swipes.
                container.removeView((View) object);
            }
        });
    }

    /**
     * 引导只显示一次：保存后进入主页（已登录）或登录页
     */
    void enter() {
        // The shared user bean is changed and then written to SharedPreferences, so the cleared
        // flag is kept on disk.
        BaseUserBean baseUserBean = MyApplication.getBaseUserBean();
        baseUserBean.setShow(false);
        SharedPreferencesUtils.saveBaseUserBean(this, baseUserBean);
        // An empty access token means no stored login, so the login screen opens; any token opens
        // MainActivity.
        startActivity(new Intent(this, TextUtils.isEmpty(baseUserBean.getAccessToken()) ? LoginActivity.class : MainActivity.class));
        // Finishing keeps Back on the next screen from returning to the guide.
        finish();
    }
}
