/*
 * Shows one kind of points record as a paged, pull-to-refresh list, with the "INDEX_KEY" argument
 * choosing the kind. getMessageList requests page mPage of 20 entries and either replaces (page 1)
 * or extends the shared mList that backs the adapter. onRefresh and onLoadmore set mPage before
 * calling it. lastPage keeps the page to fall back to if the request fails, so a failed load-more
 * is retried at the same page.
 */
package com.bradedex.community.ui.activity.integral;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.base.library.config.UrlConfig;
import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseFragment;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.PointLogBean;
import com.bradedex.community.http.main.GlobalCallBack;
import com.bradedex.community.http.main.HttpMethods;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RecordFragment extends BaseFragment implements OnRefreshLoadmoreListener {

    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @Bind(R.id.rv_list_view)
    RecyclerView recyclerView;

    private BaseQuickAdapter mAdapter;

    /**
     * mPage is the page being requested; lastPage is restored into it when a request fails.
     */
    private int mPage = 1;
    private int lastPage = 1;

    /**
     * A raw list shared with mAdapter; the callbacks change it and then notify the adapter.
     */
    private ArrayList mList = new ArrayList<>();
    private int mType;

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);

        // The index is 0 or 1 as set by IntegralRecordActivity, and the arguments must be present
        // or this line fails.
        mType = getArguments().getInt("INDEX_KEY");

        initAdapter();

        mPage = 1;
        mList.clear();
        smartRefreshLayout.autoRefresh();
        getMessageList();
    }

    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        mAdapter = new BaseQuickAdapter<PointLogBean, BaseViewHolder>(R.layout.integral_record_item, mList) {
            @Override
            protected void convert(BaseViewHolder helper, PointLogBean item) {
                helper.setText(R.id.title, item.getRemark())
                        .setText(R.id.time, item.getCreateTime());
                // Type 0 shows the points as a gain in orange; any other type shows them as a loss
                // in dark grey.
                if (mType == 0) {
                    helper.setText(R.id.value, "+" + item.getPoint()).setTextColor(R.id.value, 0xFFF5A623);
                } else {
                    helper.setText(R.id.value, "-" + item.getPoint()).setTextColor(R.id.value, 0xFF444656);
                }
            }
        };
        // Lets a header and the empty view show at the same time.
        mAdapter.setHeaderAndEmpty(true);
        recyclerView.setAdapter(mAdapter);
    }

    public void getMessageList() {
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        map.put("phone", MyApplication.getBaseUserBean().getPhone());
        map.put("pageNo", String.valueOf(mPage));
        map.put("pageSize", String.valueOf(20));
        // Server types are one-based: index 0 asks for type 1 and index 1 for type 2.
        map.put("type", String.valueOf(mType+1));
        HttpMethods.getInstance().post(UrlConfig.COMMUNITY_BASE_URL_V6 + "community_api/ijourney/point/getPointLog", map, new GlobalCallBack(this, PointLogBean.class, true) {
            @Override
            public void onSuccess(Object object) {
                super.onSuccess(object);
                // This callback delivers an ArrayList of PointLogBean.
                ArrayList mArrayList = (ArrayList) object;
                if (mPage == 1) {
                    mList.clear();
                }
                // Every null element is removed, since convert would dereference it.
                mArrayList.removeAll(Collections.singleton(null));
                mList.addAll(mArrayList);
                if (mList.isEmpty()) {
                    // The empty layout is set only when nothing at all is loaded, not when a later
                    // page comes back empty.
                    mAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.integral_record_empty, null));
                }
                mAdapter.notifyDataSetChanged();
                // Both are finished because the same method serves refresh and load-more.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
            }

            @Override
            public void onError(String status, String msg) {
                super.onError(status, msg);

                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
                // Example: a load-more from page 3 sets lastPage to 3 and mPage to 4; on failure
                // mPage goes back to 3, so the next load-more asks for page 4 again.
                mPage = lastPage;
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The list is cleared before the response arrives, so it stays empty while page 1 loads.
        // A failed request leaves nothing loaded, so load-more starts again at page 1.
        lastPage = 0;
        mPage = 1;
        mList.clear();
        // Notifying right away keeps the adapter from drawing rows that were just removed.
        mAdapter.notifyDataSetChanged();
        getMessageList();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        lastPage = mPage;
        mPage++;
        getMessageList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.record_fragment;
    }

}
