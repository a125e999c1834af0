/*
 * Connects HomeFragment's annotated fields and its click handler to the views of an inflated
 * layout. bind looks up each id through the ButterKnife Finder and stores the view on the target.
 * Where a field is narrower than View, the view is first cast to the field's type. For seven ids,
 * bind also installs a listener that forwards the tapped view to target.onClick. unbind clears the
 * same fields and runs from the fragment's onDestroyView, so each bind is paired with a later
 * unbind.
 */
package com.bradedex.community.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;
import com.bradedex.community.widget.NScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Generic over T, so the same binder serves HomeFragment and any subclass. It keeps no state of
 * its own, so one instance can bind and unbind repeatedly.
 */
public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * The Finder resolves ids against source, which is the fragment's root view here.
     * findRequiredView throws an exception naming the description string when an id is missing
     * from the layout. A layout edit that drops any of these ids therefore fails at binding time
     * instead of leaving a null field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Fields typed as plain View take the found view directly. The typed fields go through
        // castView, which reports the field description if the view has the wrong class.
        target.layout_title = finder.findRequiredView(source, R.id.layout_title, "field 'layout_title'");
        target.scrollView = finder.castView( finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'");
        // The view is held in a local because it feeds two things: the txCommunity field and the
        // click listener, which must sit on the same instance.
        View tv_community = finder.findRequiredView(source, R.id.tx_title_community, "field 'txCommunity' and method 'onClick'");
        target.txCommunity = finder.castView(tv_community, R.id.tx_title_community, "field 'txCommunity'");
        // DebouncingOnClickListener drops clicks that arrive before the current click has been
        // handled, so a double tap opens one dialog or screen instead of two. doClick only hands
        // the view to onClick, which tells the sources apart by id.
        tv_community.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View tv_community2 = finder.findRequiredView(source, R.id.tx_title_community2, "field 'txCommunity2' and method 'onClick'");
        target.txCommunity2 = finder.castView(tv_community2, R.id.tx_title_community2, "field 'txCommunity2'");
        tv_community2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // banner, refreshView, the RecyclerViews, the TextSwitcher and the RatingBars are cast to
        // their widget classes. A layout that uses a different widget class for one of these ids
        // fails here.
        target.banner = finder.castView(finder.findRequiredView(source, R.id.banner_home, "field 'banner'"), R.id.banner_home, "field 'banner'");
        target.iv_messagePoint = finder.castView(finder.findRequiredView(source, R.id.iv_messagePoint, "field 'iv_messagePoint'"), R.id.iv_messagePoint, "field 'iv_messagePoint'");
        target.iv_messagePoint2 = finder.castView(finder.findRequiredView(source, R.id.iv_messagePoint2, "field 'iv_messagePoint2'"), R.id.iv_messagePoint2, "field 'iv_messagePoint2'");

        target.refreshView = finder.castView( finder.findRequiredView(source, R.id.refreshView, "field 'refreshView'"), R.id.refreshView, "field 'refreshView'");

        target.layout_banner = finder.findRequiredView(source, R.id.layout_banner, "field 'layout_banner'");
        target.layout_title_top = finder.findRequiredView(source, R.id.layout_title_top, "field 'layout_title_top'");
        target.layout_title_top2 = finder.findRequiredView(source, R.id.layout_title_top2, "field 'layout_title_top2'");
        target.iv_touristBanner = finder.findRequiredView(source, R.id.iv_touristBanner, "field 'iv_touristBanner'");

        target.recyclerViewLink = finder.castView(finder.findRequiredView(source, R.id.recyclerViewLink, "field 'recyclerViewLink'"), R.id.recyclerViewLink, "field 'recyclerViewLink'");

        target.textSwitcher = finder.castView(finder.findRequiredView(source, R.id.textSwitcher, "field 'textSwitcher'"), R.id.textSwitcher, "field 'textSwitcher'");

        target.recyclerViewActive = finder.castView(finder.findRequiredView(source, R.id.recyclerViewActive, "field 'recyclerViewActive'"), R.id.recyclerViewActive, "field 'recyclerViewActive'");
        target.tv_serviceProjectName = finder.castView(finder.findRequiredView(source, R.id.tv_serviceProjectName, "field 'tv_serviceProjectName'"), R.id.tv_serviceProjectName, "field 'tv_serviceProjectName'");
        target.tv_serviceDesc = finder.castView(finder.findRequiredView(source, R.id.tv_serviceDesc, "field 'tv_serviceDesc'"), R.id.tv_serviceDesc, "field 'tv_serviceDesc'");
        target.tv_managerDesc = finder.castView(finder.findRequiredView(source, R.id.tv_managerDesc, "field 'tv_managerDesc'"), R.id.tv_managerDesc, "field 'tv_managerDesc'");

        target.rating_service = finder.castView(finder.findRequiredView(source, R.id.rating_service, "field 'rating_service'"), R.id.rating_service, "field 'rating_service'");
        target.iv_managerHeader = finder.castView(finder.findRequiredView(source, R.id.iv_managerHeader, "field 'iv_managerHeader'"), R.id.iv_managerHeader, "field 'iv_managerHeader'");
        target.tv_managerName = finder.castView(finder.findRequiredView(source, R.id.tv_managerName, "field 'tv_managerName'"), R.id.tv_managerName, "field 'tv_managerName'");
        target.tv_managerNum = finder.castView(finder.findRequiredView(source, R.id.tv_managerNum, "field 'tv_managerNum'"), R.id.tv_managerNum, "field 'tv_managerNum'");
        target.rating_manager = finder.castView(finder.findRequiredView(source, R.id.rating_manager, "field 'rating_manager'"), R.id.rating_manager, "field 'rating_manager'");

        target.layout_serviceComment = finder.findRequiredView(source, R.id.layout_serviceComment, "field 'layout_serviceComment'");
        target.layout_managerComment = finder.findRequiredView(source, R.id.layout_managerComment, "field 'layout_managerComment'");
        target.layout_active = finder.findRequiredView(source, R.id.layout_active, "field 'layout_active'");
        target.layout_comment = finder.findRequiredView(source, R.id.layout_comment, "field 'layout_comment'");

        ((View) finder.findRequiredView(source, R.id.iv_message, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            // These ids have no field; they are looked up only to attach the forwarding listener,
            // so unbind has nothing to clear for them.
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        ((View) finder.findRequiredView(source, R.id.iv_message2, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.tv_activeMore, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.iv_notifyIcon2, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.iv_notifyIcon, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Sets every bound field back to null so the fragment stops referring to views of a destroyed
     * hierarchy; the listeners stay on the views themselves. Any code that reads a field after
     * this, such as a posted Runnable, sees null.
     */
    @Override
    public void unbind(T target) {
        target.layout_title = null;
        target.scrollView = null;
        target.txCommunity = null;
        target.txCommunity2 = null;
        target.banner = null;
        target.iv_messagePoint = null;
        target.iv_messagePoint2 = null;
        target.refreshView = null;
        target.layout_banner = null;
        target.layout_title_top = null;
        target.layout_title_top2 = null;
        target.iv_touristBanner = null;

        target.recyclerViewLink = null;
        target.textSwitcher = null;
        target.recyclerViewActive = null;
        target.tv_serviceProjectName = null;
        target.tv_serviceDesc = null;
        target.tv_managerDesc = null;
        target.rating_service = null;
        target.iv_managerHeader = null;
        target.tv_managerName = null;
        target.tv_managerNum = null;
        target.rating_manager = null;
        target.layout_serviceComment = null;
        target.layout_managerComment = null;
        target.layout_active = null;
        target.layout_comment = null;
    }
}
