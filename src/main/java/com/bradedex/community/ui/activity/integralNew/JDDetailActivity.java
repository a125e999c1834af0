/*
 * Shows one product, chosen by the "id" extra, with an image carousel, prices, shipping, an HTML
 * introduction and a two-column grid of similar products. initView starts two separate requests:
 * getDetail, which sends the cached user location's address, and getSimilarList. The detail
 * response is kept in mDetail and drawn by fillView, which also decides whether the exchange
 * button is active. Tapping that button while purchase is allowed passes mDetail to the order
 * screen. Tapping a similar product opens another copy of this screen for that product's id.
 */
package com.bradedex.community.ui.activity.integralNew;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.JingDong.JDDetail;
import com.bradedex.community.bean.JingDong.JDSearchList;
import com.bradedex.community.http.main.GlobalCallBack;
import com.bradedex.community.ui.activity.integralNew.utils.HttpJingDong;
import com.bradedex.community.ui.activity.integralNew.utils.Json;
import com.bradedex.community.ui.activity.integralNew.utils.MCache;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.bradedex.community.ui.widget.MyImgScrollViewPager;
import com.bradedex.community.ui.widget.Pointer;
import com.bradedex.community.utils.UiUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品详情
 */
public class JDDetailActivity extends BaseActivity implements MyImgScrollViewPager.OnImageCallBack, BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.gallery)
    MyImgScrollViewPager gallery;
    @Bind(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @Bind(R.id.rv_list_view)
    RecyclerView recyclerView;
    @Bind(R.id.footer)
    View footer;
    @Bind(R.id.web_view)
    WebView web_view;
    @Bind(R.id.sure)
    TextView sure;
    @Bind(R.id.tv_like_name)
    TextView tv_like_name;
    private BaseQuickAdapter mAdapter;
    /**
     * Detail from the last successful response; it is null until getDetail succeeds and is read
     * again by onClick.
     */
    private JDDetail mDetail;
    /**
     * Backing list for the similar-products grid; responses are appended to it and it is never
     * cleared.
     */
    private List<JDSearchList.ProductsBean> JDSearch = new ArrayList<>();

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_jd_detail;
    }

    @Override
    protected void initView() {
        gallery.setOnImageCallBack(this);

        // The footer with the exchange button stays hidden until fillView has data to put in it.
        footer.setVisibility(View.GONE);
        // Sends the address of the cached location; with no cached location, an empty string is
        // sent as the address.
        AMapLocation location = MCache.object("app.location.user", AMapLocation.class);
        if (location != null) {
            getDetail(location.getAddress());
        } else {
            getDetail("");
        }

        // The adapter is created here, before the similar-products response can arrive and notify
        // it.
        initAdapter();
        getSimilarList();
    }

    private void getDetail(String address) {
        final Map<String, String> params = new HashMap<>();
        params.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        params.put("product_id", getIntent().getStringExtra("id"));
        params.put("address", address);

        HttpJingDong.getInstance().post(HttpJingDong.getDetail, params, new GlobalCallBack(this, JDDetail.class, false) {
            @Override
            public void onSuccess(Object bean) {
                super.onSuccess(bean);
                // 0：加载成功
                loadingLayout.setStatus(LoadingLayout.Success);
                // The detail is stored before fillView, which reads every value from mDetail.
                mDetail = (JDDetail) bean;
                fillView();
            }

            @Override
            public void onError(String code, String error) {
                super.onError(null, error);
                // 2：加载失败
                loadingLayout.setStatus(LoadingLayout.Error);
            }
        });
    }

    private void fillView() {
        footer.setVisibility(View.VISIBLE);
        // The carousel turns through the product images every 3000 ms with the pointer indicator.
        // The cast needs getImages to return an ArrayList.
        gallery.start(this, (ArrayList<String>) mDetail.getImages(), 3000, (Pointer) findViewById(R.id.pointer), true);

        ((TextView) findViewById(R.id.price)).setText(String.valueOf(mDetail.getDeal_price()));

        ((TextView) findViewById(R.id.last)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        ((TextView) findViewById(R.id.last)).setText(String.format("￥%s", mDetail.getMarket_price()));

        ((TextView) findViewById(R.id.title)).setText(mDetail.getName());
        ((TextView) findViewById(R.id.content)).setText(mDetail.getName());

        ((TextView) findViewById(R.id.tv_shipping)).setText(String.format("运费： ￥%s", mDetail.getFreight()));
        ((TextView) findViewById(R.id.tv_express)).setText(String.format("配送方式： %s", mDetail.getExpress_type()));

        // When purchase is not allowed, the server's message replaces the button text and the card
        // takes the divider colour. onClick checks the same flag, so tapping the button then does
        // nothing.
        if (mDetail.isCan_purchase()) {
            sure.setText("立即兑换");
            ((CardView) findViewById(R.id.card_view)).setCardBackgroundColor(getResources().getColor(R.color.color_F35148));
        } else {
            sure.setText(mDetail.getMessage());
            ((CardView) findViewById(R.id.card_view)).setCardBackgroundColor(getResources().getColor(R.color.default_driver_line_color));
        }
        // A wide viewport with overview mode scales the HTML introduction to the screen width. It
        // is loaded as UTF-8 HTML with no base URL, so relative links in it have nothing to
        // resolve against.
        WebSettings webSettings = web_view.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        web_view.loadDataWithBaseURL(null, mDetail.getIntroduction(), "text/html", "UTF-8", null);
    }

    private void initAdapter() {
        // Two columns; convert below works out which column each item falls in.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        mAdapter = new BaseQuickAdapter<JDSearchList.ProductsBean,BaseViewHolder>(R.layout.item_integral_jd_goods, JDSearch) {
            @Override
            protected void convert(BaseViewHolder helper, JDSearchList.ProductsBean item) {
                // The column comes from the adapter position: even positions give 0 and odd give
                // 1. setGone hides the "left" view in column 0 and the "right" view in column 1;
                // for example, position 3 gives 1, so "right" is hidden and "left" is shown.
                int position = UiUtils.getRecycleAdapterPosition(helper, this) % 2;
                helper
                        .setGone(R.id.left, position == 0)//是否显示
                        .setGone(R.id.right, position == 1);
                helper
                        .setText(R.id.name, item.getName())
                        .setText(R.id.money, String.valueOf(item.getDeal_price()));
                UiUtils.loadingImage(item.getImage_url(), (ImageView) helper.getView(R.id.image), 0);
            }
        };
        mAdapter.setHeaderAndEmpty(true);
        recyclerView.setAdapter(mAdapter);
        // Nested scrolling is off, so the grid does not scroll on its own inside its parent.
        recyclerView.setNestedScrollingEnabled(false);
        mAdapter.setOnItemClickListener(this);
    }

    private void getSimilarList() {
        final Map<String, String> params = new HashMap<>();
        params.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        params.put("product_id", getIntent().getStringExtra("id"));

        HttpJingDong.getInstance().post(HttpJingDong.getSimilarList, params, new GlobalCallBack(this, JDSearchList.class, false) {

            @Override
            public void onSuccess(Object bean) {
                super.onSuccess(bean);
                // The bean is converted to JSON and back into a JDSearchList, which rebuilds a
                // typed object from what the callback delivered.
                JDSearchList mList = Json.toObject(Json.toJson(bean), JDSearchList.class);
                if (mList != null) {
                    JDSearch.addAll(mList.getProducts());
                    mAdapter.notifyDataSetChanged();
                    // The similar-products title is hidden when the returned list is empty and
                    // shown otherwise.
                    if (mList.getProducts().isEmpty()) {
                        tv_like_name.setVisibility(View.GONE);
                    } else {
                        tv_like_name.setVisibility(View.VISIBLE);
                    }
                }
            }

        });
    }


    /**
     * Opens a new detail screen for the tapped product, on top of this one.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        startActivity(new Intent(this, JDDetailActivity.class)
                .putExtra("id", JDSearch.get(position).getId()));
    }


    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    /**
     * Taps on the carousel are ignored.
     */
    @Override
    public void onSingleTouch(int position) {
    }

    /**
     * Builds one carousel page: the bean is an image URL string taken from getImages, loaded into
     * the ad_item layout.
     */
    @Override
    public View getView(Object bean, int position) {
        View convertView = getLayoutInflater().inflate(R.layout.ad_item, null);
        ImageView image = convertView.findViewById(R.id.image);
        UiUtils.loadingImage((String) bean, image, 0);
        return convertView;
    }

    /**
     * One handler for back and exchange. Back calls onBackPressed; exchange opens the order screen
     * only when purchase is allowed.
     */
    @OnClick({R.id.back, R.id.sure})
    public void onClick(View view) {
        if (UiUtils.isFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.sure:
                if (mDetail.isCan_purchase()) {
                    Intent intent = new Intent(mContext, JDSureOrderActivity.class);
                    Bundle bundle = new Bundle();
                    // The whole detail object is passed as a Serializable extra under "data".
                    bundle.putSerializable("data", mDetail);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
        }
    }

}
