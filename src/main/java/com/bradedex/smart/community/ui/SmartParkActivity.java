/*
 * Shows the guardian's wards as a three-column grid. The list field backs the adapter. onResume
 * and pull-to-refresh clear it and call markMap, which signs a request carrying the user's phone
 * as accessToken, and onSparkUserList appends the returned wards. Tapping a ward opens
 * ParkDetailsActivity with that ward's phone, and the add button opens AssociatedDeviceActivity.
 */
package com.bradedex.smart.community.ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.base.library.config.BaseInfoConfig;
import com.bradedex.smart.community.R;
import com.bradedex.smart.community.base.BaseActivity;
import com.bradedex.smart.community.bean.SparkUserListBean;
import com.bradedex.smart.community.present.SmartParkPresent;
import com.bradedex.smart.community.utils.SmartParkSign;
import com.bradedex.smart.community.view.ISmartParkView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SmartParkActivity extends BaseActivity<ISmartParkView, SmartParkPresent> implements OnLoadmoreListener,
        ISmartParkView, View.OnClickListener, OnRefreshListener {


    /**
     * Shown by the adapter while the list is empty. It is inflated with no parent.
     */
    View EmptyView;
    LayoutInflater inflater;
    RecyclerView rv_list_view;

    SmartRefreshLayout smart_refresh_layout;

    TextView tx_park_add;


    BaseQuickAdapter<SparkUserListBean.ListBean, BaseViewHolder> adapter;


    /**
     * Shared with the adapter, so changes here appear only after notifyDataSetChanged.
     */
    List<SparkUserListBean.ListBean> list = new ArrayList<>();
    Map<String, String> map = new HashMap<>();

    @Override
    public SmartParkPresent initPresenter() {
        return new SmartParkPresent();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_smart_park;
    }

    @Override
    protected void initView() {
        //设置标题
        setTitle(R.string.park_guardianship_list_title);
        showBackwardViewIco(R.drawable.back_image);


        inflater = LayoutInflater.from(this);
        smart_refresh_layout = findViewById(R.id.smart_refresh_layout);
        rv_list_view = findViewById(R.id.rv_list_view);
        tx_park_add = findViewById(R.id.tx_park_add);


        smart_refresh_layout.setOnLoadmoreListener(this);
        smart_refresh_layout.setOnRefreshListener(this);

        tx_park_add.setOnClickListener(this);

        // Must exist before initAdapter, which hands it to setEmptyView.
        EmptyView = inflater.inflate(R.layout.park_list_empty, null);
        initAdapter();
    }


    private void initAdapter() {

        //设置 RecycleView 模式
        rv_list_view.setLayoutManager(new GridLayoutManager(this, 3));

        adapter = new BaseQuickAdapter<SparkUserListBean.ListBean, BaseViewHolder>(R.layout.item_park_list, list) {
            @Override
            protected void convert(BaseViewHolder helper, SparkUserListBean.ListBean item) {

                // Both views are looked up on every bind, and the font is reloaded from assets for
                // each bound item.
                TextView tx_item_BMP = helper.itemView.findViewById(R.id.tx_item_BMP);
                TextView tx_item_userName = helper.itemView.findViewById(R.id.tx_item_userName);

                tx_item_userName.setText(item.getUserName());
                tx_item_BMP.setText(item.getHr());
                setTypeFace(tx_item_BMP);
            }
        };
        rv_list_view.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The item at the tapped position supplies the phone that ParkDetailsActivity
                // reads as its "phone" extra.
                SparkUserListBean.ListBean listBean = (SparkUserListBean.ListBean) adapter.getItem(position);
                Intent intent = new Intent(SmartParkActivity.this, ParkDetailsActivity.class);
                intent.putExtra("phone", listBean.getPhone());
                startActivity(intent);
            }
        });

        adapter.setEmptyView(EmptyView);
    }


    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }


    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Load-more fetches nothing. It only closes the footer after 1000 ms.
        smart_refresh_layout.finishLoadmore(1000);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The indicator closes after a fixed 1000 ms rather than when the request returns. The
        // list is cleared first so the reply isn't appended to the old entries.
        smart_refresh_layout.finishRefresh(1000);
        list.clear();
        adapter.notifyDataSetChanged();
        markMap();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tx_park_add) {
            startActivity(new Intent(this, AssociatedDeviceActivity.class));
        }
    }


    public void markMap() {
        // Only accessToken, taken from the stored user's phone, goes into the request before
        // signing.
        Map map = new HashMap<>();

        map.put("accessToken", "" + BaseInfoConfig.getBaseUserBean(this).getPhone());

        this.map = SmartParkSign.createSign(map);
        presenter.getUserList(this.map);
    }

    @Override
    public void showLoading() {
        showProgressDialog("加载中");
    }

    @Override
    public void hideLoading() {
        hideDialog();
    }


    @Override
    public void onSparkUserList(SparkUserListBean bean) {
        // Appends rather than replaces, which is why both reload paths clear the list first.
        list.addAll(bean.getList());
        adapter.notifyDataSetChanged();
    }

    public void setTypeFace(TextView view) {
        Typeface font =
                Typeface.createFromAsset(getAssets(), "fonts/Abadi_MT_Condensed_Extra_Bold.ttf");
        view.setTypeface(font);
    }

    @Override
    protected void onResume() {
        // onResume also runs when returning from the add or details screens, so each return clears
        // the list and requests it again.
        super.onResume();
        list.clear();
        adapter.notifyDataSetChanged();
        markMap();
    }
}
