package com.bradedex.community.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.bradedex.community.R;
import com.bradedex.community.base.BaseFragment;
import com.bradedex.community.bean.MsgBean;
import com.bradedex.community.presenter.MsgCenterPresenter;
import com.bradedex.community.ui.activity.base.MessageActivity;
import com.bradedex.community.ui.adapter.MsgCenterAdapter;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.bradedex.community.utils.AnalyUtils;
import com.bradedex.community.view.MsgCenterView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import www.jinke.com.library.utils.commont.StringUtils;
import www.jinke.com.library.utils.commont.ToastUtils;

/**
 * 消息模块
 */

public class MessageSysFragment extends BaseFragment<MsgCenterView, MsgCenterPresenter> implements MsgCenterView, MsgCenterAdapter.MsgCenterAdapterListener, OnLoadmoreListener, OnRefreshListener {
    @Bind(R.id.loadinglayout)
    LoadingLayout loadingLayout;
    @Bind(R.id.smart_view)
    SmartRefreshLayout scrollView;
    @Bind(R.id.fill_recycler_view)
    RecyclerView fillRecyclerView;

    /**
     * Page 1 replaces the list, and higher pages append to it.
     */
    private int page = 1;
    private MsgCenterAdapter adapter = null;
    private List<MsgBean.ListBean> list = null;
    private int count = 0, position = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_msg_center;
    }

    /**
     * 初始化presenter
     */
    @Override
    public MsgCenterPresenter initPresenter() {
        return new MsgCenterPresenter(getActivity());
    }

    /**
     * 初始化view
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        scrollView.setOnRefreshListener(this);
        scrollView.setOnLoadmoreListener(this);
        initDta();
    }

    /**
     * The list and adapter are created only once, so a new view reuses them. Loading always begins
     * at page 1.
     */
    private void initDta() {
        if (list == null) list = new ArrayList<>();
        if (adapter == null) adapter = new MsgCenterAdapter(getActivity(), this);
        fillRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        fillRecyclerView.setAdapter(adapter);
        presenter.getMsg(1);
    }


    @Override
    public void getMsgNext(MsgBean bean) {
        if (page == 1) list.clear();
        if (bean != null && bean.getList() != null && bean.getList().size() > 0) {
            list.addAll(bean.getList());
            adapter.setData(list);
            loadingLayout.setStatus(0);
        } else {
            // The empty-state page appears only when nothing at all has been loaded. An empty
            // later page keeps the current list.
            if (list != null && list.size() == 0) {
                loadingLayout.setBreakPageTips("暂无消息");
                loadingLayout.setBreakPageButtonVisibility(View.GONE);
                loadingLayout.setStatus(1);
            }
        }
        account(bean);

    }

    /**
     * Counts messages with isRead "1" from the latest response only, not the whole list. A null
     * bean or list keeps the previous count, which is then shown on tab 0.
     */
    private void account(MsgBean bean) {
        if (bean != null && bean.getList() != null) {
            count = 0;
            for (MsgBean.ListBean listBean : bean.getList()) {
                if (StringUtils.equals("1", listBean.getIsRead())) count++;
            }
        }
        if (getActivity() instanceof MessageActivity)
            ((MessageActivity) getActivity()).changeTabRed(0, count);
    }

    @Override
    public void getMsgError(String msg) {
        loadingLayout.setStatus(1);
        ToastUtils.showShort(getActivity(), msg);
    }

    @Override
    public void upDateMsg(int position) {
        // The message is marked read locally before the request completes. Its position is stored
        // so upDateMsgNext updates the same entry.
        presenter.upDateMsg(list.get(position).getId());
        this.position = position;
        list.get(position).setIsRead("0");
        adapter.setData(list);
    }

    @Override
    public void upDateMsgNext() {
        list.get(position).setIsRead("0");
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The header closes after 1000 ms, whatever the request result.
        scrollView.finishRefresh(1000);
        page = 1;
        presenter.getMsg(page);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        scrollView.finishLoadmore(1000);
        // The page number advances before the request is sent.
        page++;
        presenter.getMsg(page);
    }

    @Override
    public void showLoading() {
        // Status 4 shows loading, 0 shows content, and 1 is used for both the empty page and
        // errors.
        loadingLayout.setStatus(4);
    }

    @Override
    public void hideLoading() {
        loadingLayout.setStatus(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyUtils.setBAnalyResume(getActivity(), "系统消息");
    }

    @Override
    public void onPause() {
        super.onPause();
        AnalyUtils.setBAnalyPause(getActivity(), "系统消息");
    }
}
