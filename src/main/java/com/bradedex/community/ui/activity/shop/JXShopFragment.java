/*
 * Shows one shop category as a paged two-column grid and passes item actions to the presenter.
 * initView reads favoritesId and house_id from the arguments, wires the load-more and reload
 * callbacks, and requests page 1. onGetFavoritesItemSuccess appends each returned page to the list
 * the adapter displays. Sharing runs in stages: onShare remembers the position, share opens a
 * method window, and method shares that same item. A permission prompt leads to a web screen, and
 * a RESULT_OK reply from it reloads the list from page 1.
 */
package com.bradedex.community.ui.activity.shop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import com.bradedex.community.R;
import com.bradedex.community.base.BaseFragment;
import com.bradedex.community.bean.acachebean.HouseListBean;
import com.bradedex.community.bean.shop.FavoritesItemBean;
import com.bradedex.community.bean.shop.ShopBannerBean;
import com.bradedex.community.bean.shop.ShopTypeBean;
import com.bradedex.community.presenter.ShopIndexPresenter;
import com.bradedex.community.ui.adapter.ShopListAdapter;
import com.bradedex.community.ui.toast.CallPhoneDialog;
import com.bradedex.community.ui.toast.ShopShareMethodWindow;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.bradedex.community.utils.AnalyUtils;
import com.bradedex.community.view.shop.ShopIndexView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import www.jinke.com.library.utils.commont.StringUtils;
import www.jinke.com.library.utils.commont.ToastUtils;

public class JXShopFragment extends BaseFragment<ShopIndexView, ShopIndexPresenter> implements ShopIndexView, OnLoadmoreListener, OnRefreshListener, LoadingLayout.OnReloadListener,ShopListAdapter.ShareListener,ShopShareMethodWindow.OnMethodSelectedListener,CallPhoneDialog.onCallPhoneListener {

    /**
     * Category id from the arguments, sent with every page request together with house_id.
     */
    private String favoritesId;
    private String house_id;

    @Bind(R.id.loadinglayout)
    LoadingLayout loadingLayout;

    @Bind(R.id.smart_view)
    SmartRefreshLayout scrollView;

    @Bind(R.id.listview)
    RecyclerView listView;

    /**
     * 1-based number of the last page requested. getData and onRefresh reset it to 1, and
     * onLoadmore increments it.
     */
    private int page = 1;
    private ShopListAdapter adapter = null;
    /**
     * This same list object is handed to the adapter, so it is changed in place and then
     * notifyDataSetChanged is called, rather than being replaced.
     */
    private List<FavoritesItemBean> list = new ArrayList<>();

    private CallPhoneDialog callDialog;
    private String webUrl;

    @Override
    public ShopIndexPresenter initPresenter() {
        return new ShopIndexPresenter(getActivity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_jx_shop;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The arguments bundle must be set before the view is created. A missing key yields null,
        // which is passed on unchanged to the presenter.
        favoritesId = getArguments().getString("favoritesId");
        house_id = getArguments().getString("house_id");

        scrollView.setOnRefreshListener(this);
        // Pull-to-refresh is switched off here, so a reset comes through getData rather than
        // through onRefresh.
        scrollView.setEnableRefresh(false);
        scrollView.setOnLoadmoreListener(this);
        loadingLayout.setOnReloadListener(this);

        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        listView.setLayoutManager(layoutManager);
        adapter = new ShopListAdapter(getActivity(), list);
        adapter.setShareListener(this);
        listView.setAdapter(adapter);

        presenter.getShopList(page,favoritesId,house_id);
        loadingLayout.setStatus(4);
    }

    /**
     * Empties the list and returns to page 1 before requesting, so the response replaces the old
     * rows instead of being appended to them.
     */
    public void getData(){
        list.clear();
        page = 1;
        presenter.getShopList(page,favoritesId,house_id);
    }

    /**
     * Kept between onShare and the later method callback, which shares list.get(sharePosition).
     */
    private int sharePosition;
    @Override
    public void onShare(int position) {

        this.sharePosition = position;
        FavoritesItemBean bean = list.get(sharePosition);
        String shareUrl ;
        // Uses the coupon share link if there is one. A null or empty coupon URL falls back to the
        // click URL.
        if(!TextUtils.isEmpty(bean.getCouponShareUrl())){
            shareUrl = bean.getCouponShareUrl();
        }else{
            shareUrl = bean.getClickUrl();
        }
        presenter.getShortUrl(bean.getPictUrl(),bean.getTitle(),bean.getReservePrice(),shareUrl);
    }

    @Override
    public void onWebGivePermission(String url) {
        webUrl = url;
        callDialog = new CallPhoneDialog(getActivity(), this, "");
        callDialog.show();
        callDialog.setTitle("确认授权");
        callDialog.setContent("您需要授权淘宝获取商品信息");
    }

    private ShopShareMethodWindow shareMethodWindow;
    @Override
    public void share(String title, String imageUrl, String price, String url) {
        shareMethodWindow = new ShopShareMethodWindow(getActivity(), title,imageUrl,price,url);
        shareMethodWindow.setListener(this);
        shareMethodWindow.showPopWindow(loadingLayout);
    }

    @Override
    public void onSure(String Phone) {
        Intent intent = new Intent(getActivity(), WebShopActivity.class);
        intent.putExtra("url",webUrl);
        intent.putExtra("title","授权");
        // Request code 0. A RESULT_OK reply is handled in onActivityResult by reloading from page
        // 1.
        startActivityForResult(intent,0);
    }

    @Override
    public void onGetCard(int position) {
        presenter.openTaoBao(list.get(position),getActivity(),0);
    }

    @Override
    public void onReload(View view) {
        loadingLayout.setStatus(0);
        // Retries the current page number, not page 1, so after a failed load-more the same page
        // is asked for again.
        presenter.getShopList(page,favoritesId,house_id);
    }

    @Override
    public void getHouseListNext(HouseListBean list) {

    }

    @Override
    public void getHouseListError() {

    }

    @Override
    public void onGetBannerSuccess(List<ShopBannerBean> list) {

    }

    @Override
    public void onGetTypeSuccess(List<ShopTypeBean> list) {

    }

    @Override
    public void onGetFavoritesItemSuccess(List<FavoritesItemBean> list) {
        // Each response is appended, and a null or empty one adds nothing. Example: 20 rows from
        // page 1 plus 10 from page 2 give 30 rows.
        if(list != null && list.size() > 0){
            this.list.addAll(list);
        }
        loadingLayout.setStatus(0);
        // Status 1 is set only when page 1 leaves the list empty. An empty later page just adds no
        // rows.
        if(page == 1){
            if(this.list == null || this.list.size() == 0){
                loadingLayout.setStatus(1);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The SmartRefreshLayout indicator closes after 1000 ms whether or not the request has
        // returned.
        scrollView.finishRefresh(1000);
        list.clear();
        page = 1;
        presenter.getShopList(page,favoritesId,house_id);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        scrollView.finishLoadmore(1000);
        // The counter advances before the request, so one load-more after page 1 asks for page 2.
        page++;
        presenter.getShopList(page,favoritesId,house_id);
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyUtils.setBAnalyResume(getActivity(), "精选商品");
    }

    @Override
    public void onPause() {
        super.onPause();
        AnalyUtils.setBAnalyPause(getActivity(), "精选商品");
    }

    @Override
    public void showDialog() {
        showProgressDialog("加载中...");
    }

    @Override
    public void showMsg(String msg) {
        // Any message switches the layout to status 2, even when the text is empty and no toast
        // appears.
        loadingLayout.setStatus(2);
        if (!StringUtils.isEmpty(msg)) {
            ToastUtils.showShort(getActivity(), msg);
        }
    }

    @Override
    public void hideDialog() {
        super.hideDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a share window that is still showing before dropping the reference, so it does
        // not outlive the fragment.
        if(shareMethodWindow != null){
            if(shareMethodWindow.isShowing()){
                shareMethodWindow.dismiss();
            }
            shareMethodWindow = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == Activity.RESULT_OK){
            getData();
        }
    }

    @Override
    public void method(String txt, Bitmap bitmap) {
        // Shares the item stored by onShare, together with the text and bitmap chosen in the share
        // window.
        presenter.share(list.get(sharePosition),0,txt,bitmap);
    }
}
