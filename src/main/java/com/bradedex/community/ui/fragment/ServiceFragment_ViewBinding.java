/*
 * Binds the ServiceFragment layout: fourteen views are stored in fragment fields, and taps on
 * id_community and iv_message both go through debouncing listeners to the fragment's
 * onViewClicked. One lookup of id_community feeds both the community field and its listener.
 * iv_message has no fragment field, and messageClickView is kept solely so that unbind can remove
 * its listener. unbind may run once: it clears the fragment's fields, then detaches both
 * listeners.
 */
package com.bradedex.community.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.bradedex.community.R;
import com.bradedex.community.ui.widget.FillListView;
import com.bradedex.community.ui.widget.FillRecyclerView;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ServiceFragment_ViewBinding implements Unbinder {
    /**
     * Non-null until the first unbind; a null here makes any later unbind throw.
     */
    private ServiceFragment target;

    private View communityClickView;
    private View messageClickView;

    /**
     * Lookups run in the order written, and the first missing id or wrong view class throws
     * IllegalStateException, with the description string in the message. If recycler_view_left is
     * absent, for example, the twelve fields before it are already set and id_community already
     * has its listener, but iv_message never gets one and no binding is returned.
     */
    public ServiceFragment_ViewBinding(final ServiceFragment target, View source) {
        this.target = target;

        target.mTxProjectName = Utils.findRequiredViewAsType(source, R.id.tx_projectName, "field 'mTxProjectName'", TextView.class);
        View communityView = Utils.findRequiredView(source, R.id.id_community, "field 'community' and method 'onViewClicked'");
        target.community = Utils.castView(communityView, R.id.id_community, "field 'community'", TextView.class);
        this.communityClickView = communityView;
        // The listener calls the constructor's final target, so it keeps reaching the fragment
        // until unbind removes it. The debouncing base drops a tap that arrives before a pending
        // debouncing tap has been handled.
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
        // These two are requested as plain RecyclerView, so any RecyclerView subclass under these
        // ids passes the type check. mRvService and mRvLife, by contrast, must be
        // FillRecyclerView.
        target.leftRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_left, "field 'leftRecyclerView'", RecyclerView.class);
        target.rightRecyclerview = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'rightRecyclerview'", RecyclerView.class);
        // The view is bound for its click only: the description names just the method, and the
        // fragment gets no field for it.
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
        ServiceFragment target = this.target;
        // Clearing target right after the null check makes unbind single-use.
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
        // The two RecyclerView fields are cleared along with the rest, so the fragment must not
        // use them after unbind.
        target.leftRecyclerView = null;
        target.rightRecyclerview = null;

        // Each listener still holds the fragment through its captured reference, so it must be
        // removed even though the fields above are already null.
        communityClickView.setOnClickListener(null);
        communityClickView = null;
        messageClickView.setOnClickListener(null);
        messageClickView = null;
    }
}
