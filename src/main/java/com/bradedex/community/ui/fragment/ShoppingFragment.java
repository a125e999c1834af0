/*
 * Shows a paged two-column grid of goods with a header holding the user's point balance and links
 * to the record and exchange screens. Pull-to-refresh and load-more both go through
 * getMessageList, which posts the current page number and either replaces the list (page 1) or
 * appends to it. The fields mPage and lastPage are shared between the refresh callbacks and the
 * request callbacks, so a failed request can roll the page counter back. The point balance is
 * fetched on setup and on every resume, and the stored total is then passed along when a goods
 * item is opened.
 */
package com.bradedex.community.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.base.library.config.UrlConfig;
import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseFragment;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.IntegralGoods;
import com.bradedex.community.bean.JingDong.JDSearchList;
import com.bradedex.community.bean.PointTotal;
import com.bradedex.community.bean.wallet.BalanceBean;
import com.bradedex.community.http.main.GlobalCallBack;
import com.bradedex.community.http.main.HttpMethods;
import com.bradedex.community.ui.activity.integral.GoodsDetailActivity;
import com.bradedex.community.ui.activity.integral.IntegralExchangeActivity;
import com.bradedex.community.ui.activity.integral.IntegralRecordActivity;
import com.bradedex.community.utils.UiUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 积分商城
 */
public class ShoppingFragment extends BaseFragment implements OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    @Bind(R.id.rv_list_view)
    RecyclerView recyclerView;

    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Page number sent with the next list request; set to 1 for a refresh and incremented for
     * load-more.
     */
    private int mPage = 1;//获取消息的分页
    /**
     * Page in effect before the current request, copied back into mPage by onError.
     */
    private int lastPage = 1;//下啦刷新的时候，如果请求失败，恢复之前的页面

    private BaseQuickAdapter mAdapter;
    /**
     * Raw list shared by reference with the adapter, so changing it and calling
     * notifyDataSetChanged is what updates the grid.
     */
    private ArrayList mList = new ArrayList();
    private List<JDSearchList.ProductsBean> JDSearch = new ArrayList<>();

    /**
     * Last point total received; stays null until the first getPoint call succeeds.
     */
    private PointTotal total;

    private View mHeaderView;//头布局

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shopping;
    }

    protected int getStatusBarColor() {
        return R.color.blue_ff537bf2;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The listener must be set before autoRefresh below, otherwise the triggered refresh would
        // not reach onRefresh.
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
        initAdapter();
        mPage = 1;
        smartRefreshLayout.autoRefresh();
        getMessageList();
        getPoint();
    }


    private void initAdapter() {
        //设置布局
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mAdapter = new BaseQuickAdapter<IntegralGoods, BaseViewHolder>(R.layout.item_integral_goods, mList) {

            @Override
            protected void convert(BaseViewHolder helper, IntegralGoods item) {
                // The two spacer flags are always opposite, so each item gets exactly one of them:
                // position 3 gives isLeft false and passes true for the right one.
                int position = UiUtils.getRecycleAdapterPosition(helper, this);
                boolean isLeft = position % 2 == 0;
                helper.setGone(R.id.left, isLeft)
                        .setGone(R.id.right, position % 2 == 1);
                helper.setText(R.id.name, item.getName())
                        .setText(R.id.money, String.valueOf(item.getPoint()));
                UiUtils.loadingImage(item.getIndexIcon(), (ImageView) helper.getView(R.id.image), 0);
            }
        };

        //头布局
        mHeaderView = getLayoutInflater().inflate(R.layout.integral_index_header, null);
        // Only these two header views get this fragment as click listener, which is why onClick
        // handles just record and exchange.
        mHeaderView.findViewById(R.id.record).setOnClickListener(this);
        mHeaderView.findViewById(R.id.exchange).setOnClickListener(this);

        mAdapter.addHeaderView(mHeaderView);
        // Keeps the header with the balance visible even while the goods list is still empty.
        mAdapter.setHeaderAndEmpty(true);

        //adapter设置数据
        recyclerView.setAdapter(mAdapter);
        //设置点击
        mAdapter.setOnItemClickListener(this);
    }


    public void getMessageList() {
        //上传参数
        Map<String, String> parmas = new HashMap<>();
        parmas.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        // Page size is fixed at 20, so page 3 asks for items 41 to 60.
        parmas.put("pageNo", String.valueOf(mPage));
        parmas.put("pageSize", "20");
        parmas.put("skuName", "");

        String url = UrlConfig.getCommunityBaseUrlV5() + "ijourney/sku/skuList";
        HttpMethods.getInstance().post(url, parmas, new GlobalCallBack(this, IntegralGoods.class, true) {

            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);//设置为true。公共部分会有错误提示
                ArrayList resonseList = (ArrayList) response;

                //更新页面的数据
                if (mPage == 1) {
                    // Only a page-1 result clears the list, so a failed refresh leaves the old
                    // items on screen.
                    mList.clear();
                }
                mList.addAll(resonseList);

                mAdapter.notifyDataSetChanged();
                //请求成功后刷新定位
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
            }

            @Override
            public void onError(String errorCode, String msg) {
                super.onError(errorCode, msg);
                //请求失败后刷新定位
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();

                // For example, load-more from page 3 sets lastPage to 3 and mPage to 4; if that
                // request fails, mPage goes back to 3 and the next load-more asks for page 4
                // again.
                mPage = lastPage;
            }
        });
    }


    public void getPoint() {
        Map<String, String> parmas = new HashMap<>();
        parmas.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());

        String url = UrlConfig.getCommunityBaseUrlV5() + "ijourney/point/getPointTotal";
        // Passes false instead of the true used for the list request, so this call is not set up
        // for the shared error prompt.
        HttpMethods.getInstance().post(url, parmas, new GlobalCallBack(this, PointTotal.class, false) {

            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                // Stored so onItemClick can forward the balance to the detail screen.
                total = (PointTotal) response;
                // The header exists only after initAdapter, so a response arriving earlier is kept
                // in total without updating any text.
                if (mHeaderView != null) {
                    TextView money = mHeaderView.findViewById(R.id.total);
                    money.setText(total.getPoint());
                }
            }
        });
    }


    public void getGold() {
        Map<String, String> parmas = new HashMap<>();
        parmas.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());

        String url = UrlConfig.getCommunityBaseUrlV5() + "api/usergold/getUserGold";
        HttpMethods.getInstance().post(url, parmas, new GlobalCallBack(this, BalanceBean.class, false) {

            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                BalanceBean bean = (BalanceBean) response;
                if (mHeaderView != null) {
                    // Writes to the same total TextView as getPoint, so whichever response arrives
                    // last is shown.
                    TextView money = mHeaderView.findViewById(R.id.total);
                    money.setText(bean.getOtherAmount());
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Fetches the balance again each time the fragment returns to the foreground, so the
        // header and the stored total follow changes made on other screens.
        getPoint();
    }

    //刷新
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Saves the current page before resetting, so a failed refresh from page 3 restores mPage
        // to 3 and load-more continues from there.
        lastPage = mPage;
        mPage = 1;
        getMessageList();
    }

    //加载
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        lastPage = mPage;
        mPage++;
        getMessageList();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The clicked position is used directly as an index into mList, the same list the adapter
        // displays.
        IntegralGoods goods = (IntegralGoods) mList.get(position);
        //参数
        Bundle bundle = new Bundle();
        bundle.putString("id", goods.getId());
        // If the balance has not arrived yet, the detail screen gets only the id and no totalPoint
        // extra.
        if (total != null) {
            bundle.putDouble("totalPoint", Double.parseDouble(total.getPoint()));
        }
        //跳转
        Intent intent = new Intent(getContext(), GoodsDetailActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Ignores a second tap that comes too soon after the previous one, so a double tap does
        // not open the same screen twice.
        if (UiUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.record:
                startActivity(new Intent(getContext(), IntegralRecordActivity.class));
                break;
            case R.id.exchange:
                startActivity(new Intent(getContext(), IntegralExchangeActivity.class));
                break;
        }
    }
}
