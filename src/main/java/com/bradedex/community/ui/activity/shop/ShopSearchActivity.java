/*
 * Shows a two-column, paged list of shop items that match the text typed into the search box. Each
 * request takes two steps: the presenter first fetches the house list, then getHouseListNext asks
 * for search results with the current page, the search text and the first house's id. Results
 * arrive in onGetFavoritesItemSuccess; failures arrive in showMsg. Sharing is also split: onShare
 * records the item position and calls the presenter, share opens the method window, and method
 * shares the remembered item. The page counter and search text are shared by search, refresh,
 * reload and load-more.
 */
package com.bradedex.community.ui.activity.shop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.acachebean.HouseListBean;
import com.bradedex.community.bean.shop.FavoritesItemBean;
import com.bradedex.community.bean.shop.ShopBannerBean;
import com.bradedex.community.bean.shop.ShopTypeBean;
import com.bradedex.community.presenter.ShopIndexPresenter;
import com.bradedex.community.ui.activity.web.WebActivity;
import com.bradedex.community.ui.adapter.ShopListAdapter;
import com.bradedex.community.ui.toast.CallPhoneDialog;
import com.bradedex.community.ui.toast.ShopShareMethodWindow;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.bradedex.community.view.shop.ShopIndexView;
import com.bradedex.community.widget.FullTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import www.jinke.com.library.utils.commont.StringUtils;
import www.jinke.com.library.utils.commont.ToastUtils;

public class ShopSearchActivity extends BaseActivity<ShopIndexView, ShopIndexPresenter> implements
        ShopIndexView, OnLoadmoreListener, OnRefreshListener, LoadingLayout.OnReloadListener, ShopListAdapter.ShareListener,
        ShopShareMethodWindow.OnMethodSelectedListener, CallPhoneDialog.onCallPhoneListener {
    @Bind(R.id.full_screen_title)
    FullTitleView full_screen_title;
    @Bind(R.id.edit)
    EditText edit;
    @Bind(R.id.loadinglayout)
    LoadingLayout loadingLayout;
    @Bind(R.id.smart_view)
    SmartRefreshLayout scrollView;
    @Bind(R.id.listview)
    RecyclerView listView;

    /**
     * Search text sent with every request. Only the search and delete buttons set it, so refresh
     * and load-more reuse the last searched text, and it stays null until one of those buttons is
     * pressed.
     */
    private String search;
    /**
     * 1-based page for the next request; page 1 makes onGetFavoritesItemSuccess replace the list
     * instead of appending to it.
     */
    private int page = 1;
    private ShopListAdapter adapter = null;
    /**
     * Passed to the adapter in initView and only ever changed in place; onShare, onGetCard and
     * method index into it with adapter positions.
     */
    private List<FavoritesItemBean> list = new ArrayList<>();
    private ShopShareMethodWindow shareMethodWindow;
    private CallPhoneDialog callDialog;
    /**
     * Link saved by onWebGivePermission and opened by onSure once the dialog is confirmed.
     */
    private String webUrl;
    /**
     * Position saved by onShare so that method can share the same item later; the list must not
     * change in between.
     */
    private int sharePosition;

    @Override
    public ShopIndexPresenter initPresenter() {
        return new ShopIndexPresenter(this);
    }

    @Override
    protected void initView() {
        initFullScreen();
        loadingLayout.setStatus(0);
        scrollView.setOnRefreshListener(this);
        scrollView.setEnableRefresh(true);
        scrollView.setOnLoadmoreListener(this);
        loadingLayout.setOnReloadListener(this);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        listView.setLayoutManager(manager);
        // The adapter calls back into this activity through the ShareListener methods.
        adapter = new ShopListAdapter(this, list);
        adapter.setShareListener(this);
        listView.setAdapter(adapter);
    }

    @OnClick({R.id.iv_search, R.id.iv_delete})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search:
                search = edit.getText().toString().trim();
                // Going back to page 1 makes the results replace the current list instead of
                // appending to them.
                page = 1;
                // Only the house list is requested here; the search itself starts in
                // getHouseListNext when that answer arrives.
                presenter.getHouseList();
                loadingLayout.setStatus(4);
                break;
            case R.id.iv_delete:
                // Clearing does not reload, so the current results stay until the next search or
                // refresh.
                edit.setText("");
                search = "";
                break;
        }
    }

    @Override
    public void onWebGivePermission(String webUrl) {
        this.webUrl = webUrl;
        callDialog = new CallPhoneDialog(this, this, "");
        callDialog.show();
        callDialog.setTitle("确认授权");
        callDialog.setContent("您需要授权淘宝获取商品信息");
    }

    @Override
    public void getHouseListNext(HouseListBean bean) {
        // Uses the first house's id when there is at least one house, otherwise an empty id; for
        // example, houses A and B give a search with A's id.
        if (bean.getList() != null && bean.getList().size() > 0) {
            presenter.getSearchList(page, search, bean.getList().get(0).getHouse_id());
        } else {
            presenter.getSearchList(page, search, "");
        }
    }

    @Override
    public void getHouseListError() {

    }

    @Override
    public void onGetTypeSuccess(List<ShopTypeBean> list) {

    }

    @Override
    public void share(String shareTitle, String shareContent, String shareImage, String shareUrl) {
        shareMethodWindow = new ShopShareMethodWindow(this, shareTitle, shareContent, shareImage, shareUrl);
        shareMethodWindow.setListener(this);
        shareMethodWindow.showPopWindow(loadingLayout);
    }

    @Override
    public void onGetBannerSuccess(List<ShopBannerBean> list) {

    }

    @Override
    public void onSure(String selected) {
        // The selected value is ignored; confirming always opens the saved webUrl.
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", webUrl);
        startActivity(intent);
    }

    /**
     * 初始化全屏，变沉浸
     */
    private void initFullScreen() {
        setRootFitsSystemWindows(false);
        ImmersionBar.with(this).init();
        ImmersionBar.showStatusBar(getWindow());
        // The root no longer fits system windows, so content draws under the status bar and the
        // title is pushed down by the bar's height.
        full_screen_title.setTitleMarginTop(ImmersionBar.getStatusBarHeight(this));
        full_screen_title.setOnTitleBackListener(new FullTitleView.OnTitleBackListener() {

            @Override
            public void onBack() {
                finish();
            }
        });
    }

    @Override
    public void onShare(int position) {
        sharePosition = position;
        FavoritesItemBean data = list.get(position);
        String shareUrl = "";
        // A non-empty coupon share link takes priority over the plain item url.
        if (!TextUtils.isEmpty(data.getCouponShareUrl())) {
            shareUrl = data.getCouponShareUrl();
        } else {
            shareUrl = data.getUrl();
        }
        presenter.getShortUrl(data.getPictUrl(),
                data.getTitle(),
                data.getReservePrice(), shareUrl);
    }

    @Override
    public void onGetCard(int position) {
        presenter.openTaoBao(list.get(position), this, 1);
    }

    @Override
    public void onReload(View view) {
        // Retries with the current page and search text.
        presenter.getHouseList();
        loadingLayout.setStatus(4);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        presenter.getHouseList();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The page is advanced before the request so getHouseListNext sends the next one; after
        // page 1, for example, it asks for page 2.
        page++;
        presenter.getHouseList();
    }

    @Override
    public void showDialog() {
        showProgressDialog("加载中...");
    }

    @Override
    public void showMsg(String msg) {
        // Any failure ends both the refresh and load-more animations; the toast is skipped when
        // the message is empty.
        loadingLayout.setStatus(2);
        scrollView.finishRefresh();
        scrollView.finishLoadmore();
        if (!StringUtils.isEmpty(msg)) {
            ToastUtils.showShort(this, msg);
        }
    }

    @Override
    public void onGetFavoritesItemSuccess(List<FavoritesItemBean> list) {
        // The parameter shadows the field: this.list is the adapter's data and list is the newly
        // arrived page.
        if (page == 1) {
            this.list.clear();
        }
        if (list != null && list.size() > 0) {
            this.list.addAll(list);
        }
        loadingLayout.setStatus(0);
        // The empty status is used only when page 1 returns nothing; an empty later page leaves
        // the existing items on screen.
        if (page == 1 && (this.list == null || this.list.size() == 0)) {
            loadingLayout.setStatus(1);
        }
        adapter.notifyDataSetChanged();
        scrollView.finishRefresh();
        scrollView.finishLoadmore();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_shop_serach;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A share window that is still showing is dismissed before the reference is dropped.
        if (shareMethodWindow != null) {
            if (shareMethodWindow.isShowing()) {
                shareMethodWindow.dismiss();
            }
            shareMethodWindow = null;
        }
    }

    @Override
    public void method(String method, Bitmap bitmap) {
        // Shares the item remembered by onShare, not one passed in here, using the chosen method
        // and bitmap.
        presenter.share(list.get(sharePosition), 1, method, bitmap);

    }
}
