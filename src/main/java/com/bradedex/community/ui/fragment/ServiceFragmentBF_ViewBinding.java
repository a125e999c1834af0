/*
 * Binds the ServiceFragmentBF layout: twelve views are stored in fragment fields, and taps on
 * id_community and iv_message both go through debouncing listeners to the fragment's
 * onViewClicked. id_community gets both a field and a listener. iv_message is kept only in
 * messageClickView so that unbind can remove its listener. unbind may run once: it nulls the
 * fragment's fields, then detaches both listeners.
 */
package com.bradedex.community.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.bradedex.community.R;
import com.bradedex.community.ui.widget.FillListView;
import com.bradedex.community.ui.widget.FillRecyclerView;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ServiceFragmentBF_ViewBinding implements Unbinder {
    /**
     * Cleared by the first unbind; a null here makes any later unbind throw.
     */
    private ServiceFragmentBF target;

    private View communityClickView;
    private View messageClickView;

    /**
     * Any missing id or wrong view class throws IllegalStateException and stops binding at that
     * point. For example, iv_messagePoint is requested as a TextView, so a layout that declares
     * that id as an ImageView fails in findRequiredViewAsType. Binding stops there, after
     * id_community is already wired but before iv_message is.
     */
    public ServiceFragmentBF_ViewBinding(final ServiceFragmentBF target, View source) {
        this.target = target;

        target.mTxProjectName = Utils.findRequiredViewAsType(source, R.id.tx_projectName, "field 'mTxProjectName'", TextView.class);
        View communityView = Utils.findRequiredView(source, R.id.id_community, "field 'community' and method 'onViewClicked'");
        target.community = Utils.castView(communityView, R.id.id_community, "field 'community'", TextView.class);
        this.communityClickView = communityView;
        // The listener calls the constructor's final target, so only removing it in unbind stops
        // taps reaching the fragment. The debouncing base ignores a tap that arrives while another
        // debouncing tap is still waiting to be handled.
        communityView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvUnit = Utils.findRequiredViewAsType(source, R.id.id_tv_unit, "field 'tvUnit'", TextView.class);
        target.mRvService = Utils.findRequiredViewAsType(source, R.id.rv_Service, "field 'mRvService'", FillRecyclerView.class);
        target.mRvLife = Utils.findRequiredViewAsType(source, R.id.rv_life, "field 'mRvLife'", FillRecyclerView.class);
        target.iv_messagePoint = Utils.findRequiredViewAsType(source, R.id.iv_messagePoint, "field 'iv_messagePoint'", TextView.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
        target.ll_serviceArea = Utils.findRequiredViewAsType(source, R.id.ll_serviceArea, "field 'll_serviceArea'", LinearLayout.class);
        target.listNew = Utils.findRequiredViewAsType(source, R.id.id_list, "field 'listNew'", FillListView.class);
        target.tableLayout = Utils.findRequiredViewAsType(source, R.id.id_tab, "field 'tableLayout'", TabLayout.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.refreshContainer = Utils.findRequiredViewAsType(source, R.id.refresh_container, "field 'refreshContainer'", RelativeLayout.class);
        // Both listeners call the same onViewClicked, so that method tells the two views apart
        // only by the View passed in.
        View messageView = Utils.findRequiredView(source, R.id.iv_message, "method 'onViewClicked'");
        this.messageClickView = messageView;
        messageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ServiceFragmentBF target = this.target;
        // Clearing target right after the check is what makes a repeated unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxProjectName = null;
        target.community = null;
        target.tvUnit = null;
        target.mRvService = null;
        target.mRvLife = null;
        target.iv_messagePoint = null;
        target.loadingLayout = null;
        target.ll_serviceArea = null;
        target.listNew = null;
        target.tableLayout = null;
        target.smartRefreshLayout = null;
        target.refreshContainer = null;

        // The listeners keep their own reference to the fragment, so they have to be detached even
        // though the fragment fields are already null.
        communityClickView.setOnClickListener(null);
        communityClickView = null;
        messageClickView.setOnClickListener(null);
        messageClickView = null;
    }
}
