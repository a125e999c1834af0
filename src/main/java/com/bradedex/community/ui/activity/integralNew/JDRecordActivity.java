/*
 * Lists the current user's exchange records in a vertical pull-to-refresh list. initView registers
 * the activity as the refresh listener, starts a refresh, builds the adapter over the JDOrderView
 * list and requests the records. Each successful response replaces the list's contents, and a pull
 * refresh clears the list and requests again. Tapping a row opens the order detail by order
 * number, and each row's logistics button opens the logistics screen with the whole record.
 */
package com.bradedex.community.ui.activity.integralNew;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.JingDong.JDOrderView;
import com.bradedex.community.http.main.GlobalCallBack;
import com.bradedex.community.ui.activity.integralNew.utils.HttpJingDong;
import com.bradedex.community.utils.StatusBarUtils;
import com.bradedex.community.utils.UiUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JDRecordActivity extends BaseActivity implements OnRefreshLoadmoreListener,BaseQuickAdapter.OnItemClickListener {


    @Bind(R.id.rv_list_view)
    RecyclerView recyclerView;
    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    private BaseQuickAdapter mAdapter;

    /**
     * The field shares its name with the bean class JDOrderView: as an expression, such as
     * JDOrderView.clear(), the name means this list, while in type positions such as casts, class
     * literals and JDOrderView.RecordsBean it means the class.
     */
    private List<JDOrderView.RecordsBean>JDOrderView = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.global_jd_recycler_layout;
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_integral_title;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.color_D71438;
    }

    @Override
    protected void initView() {
        setTitle("兑换记录");
        setTitleBarBgColor(R.color.color_D71438);
        showBackwardView("",true);
        StatusBarUtils.setWindowStatusBarColor(this, getStatusBarColor(), 0);
        findViewById(R.id.bg).setBackgroundColor(0xFFF6F8FA);

        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
        smartRefreshLayout.autoRefresh();
        initAdapter();
        // The adapter is created before the request so the callback can notify it.
        getOrderRecord();
    }

    private void getOrderRecord() {
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());

         HttpJingDong.getInstance().post( HttpJingDong.getOrderRecord, map, new GlobalCallBack(this,JDOrderView.class,false) {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                // The result is cast directly to JDOrderView, the class passed to the
                // GlobalCallBack constructor.
                JDOrderView baseBean = (JDOrderView)result;
                if (baseBean != null) {
                    // Clear followed by addAll replaces the rows with this response's records
                    // instead of appending to them.
                    JDOrderView.clear();
                    JDOrderView.addAll(baseBean.getRecords());
                    mAdapter.notifyDataSetChanged();
                }
                // The empty view is installed whenever no records remain, including when baseBean
                // was null and the list had already been cleared by a refresh.
                if (JDOrderView.isEmpty()) {
                    mAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.integral_record_empty_red,null));
                }

                // Both indicators are closed on success and on error, so neither path leaves the
                // refresh header running.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();

            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                super.onError(null, errorMsg);
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
            }
        });
    }


    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseQuickAdapter<JDOrderView.RecordsBean, BaseViewHolder>(R.layout.item_jd_exchange_item, JDOrderView) {
            @Override
            protected void convert(BaseViewHolder helper, JDOrderView.RecordsBean item) {

                // R.id.firstSpace receives true only for position 0, so the first row's spacer is
                // set differently from every later row.
                helper.setGone(R.id.firstSpace, UiUtils.getRecycleAdapterPosition(helper,this) == 0);
                // The order number is prefixed with a label, the deal price goes into R.id.point,
                // and the market price below is drawn struck through.
                helper.setText(R.id.num, "订单编号："+item.getNumber())
                        .setText(R.id.title, item.getName())
                        .setText(R.id.point, item.getDeal_price());

                ((TextView)helper.getView(R.id.price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                ((TextView)helper.getView(R.id.price)).setText(item.getMarket_price());
                UiUtils.loadingImage(item.getImage_url(), (ImageView) helper.getView(R.id.image), 0);
                // State "1" gets one status colour and every other state gets the other; the label
                // text comes from the record in both cases.
                if(item.getState().equals("1")){
                    helper.setText(R.id.status, item.getState_label())
                            .setTextColor(R.id.status, 0xFF212135);

                } else{
                    helper.setText(R.id.status, item.getState_label())
                            .setTextColor(R.id.status,0xFFF5A623);
                }

                // A new listener is attached on each bind and reads helper.getAdapterPosition() at
                // click time, so it sends the record that currently sits at that row, passed whole
                // as the Serializable "data" extra.
                helper.getView(R.id.tv_Logistics).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (UiUtils.isFastDoubleClick()) return;
                        Intent intent = new Intent(mContext,JDLogisticActivity.class);
                        Bundle mBundle = new Bundle();
                        mBundle.putSerializable("data",(Serializable) JDOrderView.get(helper.getAdapterPosition()));
                        intent.putExtras(mBundle);
                        startActivity(intent);
                    }
                });
            }
        };


        mAdapter.setHeaderAndEmpty(true);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

    }
    //下拉刷新
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Clears and redraws the list before refetching, so the rows disappear until the response
        // arrives.
        JDOrderView.clear();
        mAdapter.notifyDataSetChanged();
        getOrderRecord();
    }
    //上拉加载
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {

    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        // After the base back handling, the screen finishes itself.
        finish();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        // i indexes the records list, and the order number goes to JDOrderDetailActivity as the
        // "number" extra.
        startActivity(new Intent(this, JDOrderDetailActivity.class).putExtra("number", JDOrderView.get(i).getNumber()));
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }


}
