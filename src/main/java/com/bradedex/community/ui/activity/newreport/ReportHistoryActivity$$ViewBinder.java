/*
 * Binds the report history screen's tab bar, pager, title bar and header layout to the activity's
 * fields by id, casting each view to its field type. unbind sets all four fields back to null.
 */
package com.bradedex.community.ui.activity.newreport;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.bradedex.community.R;
import com.bradedex.community.widget.FullTitleView;
import com.bradedex.community.widget.ReportListTabView;

public class ReportHistoryActivity$$ViewBinder<T extends ReportHistoryActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The finder reports the quoted description if an id is missing from the source, so any
        // layout used with this activity needs all four ids.
        target.reportListTabView = (ReportListTabView) finder.castView((View) finder.findRequiredView(source, R.id.reportListTabView, "field 'reportListTabView'"), R.id.reportListTabView, "field 'reportListTabView'");
        target.viewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.view_page, "field 'viewPager'"), R.id.view_page, "field 'viewPager'");
        target.full_screen_title = (FullTitleView) finder.castView((View) finder.findRequiredView(source, R.id.full_screen_title, "field 'full_screen_title'"), R.id.full_screen_title, "field 'full_screen_title'");
        target.rl = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl, "field 'rl'"), R.id.rl, "field 'rl'");
    }

    @Override
    public void unbind(T target) {
        target.reportListTabView = null;
        target.viewPager = null;
        target.full_screen_title = null;
        target.rl = null;
    }
}
