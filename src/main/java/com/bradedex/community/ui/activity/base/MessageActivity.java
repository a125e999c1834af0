/*
 * Message centre with three fragment pages in a ViewPager and a MsgTitleView kept in step with it.
 * Title taps move the pager, and page changes move the title highlight. The adapter drives the
 * support FragmentManager by hand, gathering add, attach and detach into one transaction per pager
 * update. The "index" extra picks the first page, clamped into range; changeTabRed lets the first
 * page's red dot follow an unread count.
 */
package com.bradedex.community.ui.activity.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.ui.fitment.ui.fitment.FitmentMessageFragment;
import com.bradedex.community.ui.fragment.AnnouncementFragment;
import com.bradedex.community.ui.fragment.MessageSysFragment;
import com.bradedex.community.widget.MsgTitleView;

/**
 * 消息中心：消息、公告、装修三页，"index"指定打开的页
 */
public class MessageActivity extends BaseActivity implements MsgTitleView.OnTitleListener, ViewPager.OnPageChangeListener {

    @BindView(R.id.view_page)
    ViewPager viewPager;
    @BindView(R.id.msgTitleView)
    MsgTitleView msgTitleView;

    /**
     * Created with the activity and reused; the array order is both the page order and the title
     * order.
     */
    private final Fragment[] fragments = {new MessageSysFragment(), new AnnouncementFragment(), new FitmentMessageFragment()};

    @Override
    protected int getContentViewId() {
        return R.layout.activity_message;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.message_title));
        showBackwardView("", true);
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager()));
        // A limit equal to the page count keeps all three pages alive, so swiping does not detach
        // them.
        viewPager.setOffscreenPageLimit(fragments.length);
        viewPager.addOnPageChangeListener(this);
        msgTitleView.setOnTitleListener(this);
        // Clamped to 0..2: index 5 gives 2, -1 gives 0, and a missing extra gives 0.
        int index = Math.max(0, Math.min(getIntent().getIntExtra("index", 0), fragments.length - 1));
        viewPager.setCurrentItem(index);
        // Setting the pager to the index it already has reports no page change, so the title is
        // set directly as well.
        msgTitleView.setBg(index);
    }

    @Override
    protected void onBackward(View backwardView) {
        finish();
    }

    /**
     * 消息页有未读消息时标题显示红点
     */
    public void changeTabRed(int pos, int count) {
        // Only position 0 has a dot; a count of 3 shows it, and 0 or less hides it.
        if (pos == 0) {
            msgTitleView.showPoint(count > 0);
        }
    }

    @Override
    public void onChange(int pos) {
        viewPager.setCurrentItem(pos);
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the title highlight in step with swipes.
        msgTitleView.setBg(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * 用support的FragmentManager给androidx的ViewPager提供页面
     */
    private class FragmentAdapter extends PagerAdapter {
        private final FragmentManager fragmentManager;
        /**
         * Gathers the work of one pager update; finishUpdate commits it and sets it back to null.
         */
        private FragmentTransaction transaction;

        FragmentAdapter(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        @Override
        public int getCount() {
            return fragments.length;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Reuses the open transaction, so all changes in one update commit together.
            if (transaction == null) {
                transaction = fragmentManager.beginTransaction();
            }
            Fragment fragment = fragments[position];
            // A fragment added earlier and then detached is attached again; one never added goes
            // into the pager's container with the tag "message" plus the position.
            if (fragment.isAdded()) {
                transaction.attach(fragment);
            } else {
                transaction.add(container.getId(), fragment, "message" + position);
            }
            // The fragment itself is the page key; isViewFromObject matches it by its view.
            return fragment;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            if (transaction == null) {
                transaction = fragmentManager.beginTransaction();
            }
            // Detaching keeps the fragment in the manager, so a later instantiateItem takes the
            // attach branch.
            transaction.detach((Fragment) object);
        }

        @Override
        public void finishUpdate(@NonNull ViewGroup container) {
            if (transaction != null) {
                // Runs the transaction at once so fragment views exist before the pager checks
                // them; resetting to null makes the next update open a new transaction.
                transaction.commitNowAllowingStateLoss();
                transaction = null;
            }
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // A fragment has a view only after its transaction has run, so a match is possible
            // only after finishUpdate.
            return ((Fragment) object).getView() == view;
        }
    }
}
