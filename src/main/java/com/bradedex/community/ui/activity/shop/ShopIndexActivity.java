/*
 * Builds the shop home screen: a banner carousel above one tab per shop category. Loading is
 * chained. initView asks for the house list, and its success or error callback requests the
 * banners and the categories using house_id. The banner result starts the carousel, and the
 * category result builds one JXShopFragment per category inside the ViewPager. A permission notice
 * only sets a flag. The search action then shows a confirm dialog that leads to a web screen, and
 * a RESULT_OK reply clears the flag and reruns the whole chain.
 */
package com.bradedex.community.ui.activity.shop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.acachebean.HouseListBean;
import com.bradedex.community.bean.shop.FavoritesItemBean;
import com.bradedex.community.bean.shop.ShopBannerBean;
import com.bradedex.community.bean.shop.ShopTypeBean;
import com.bradedex.community.bean.shop.TabFragmentTitleItem;
import com.bradedex.community.presenter.ShopIndexPresenter;
import com.bradedex.community.ui.toast.CallPhoneDialog;
import com.bradedex.community.utils.AnalyUtils;
import com.bradedex.community.utils.GlideCornerTransform;
import com.bradedex.community.view.shop.ShopIndexView;
import com.bradedex.community.widget.ShopIndexTitleView;
import com.bradedex.community.widget.smarttablayout.SmartTabLayout;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import www.jinke.com.library.utils.commont.StringUtils;
import www.jinke.com.library.utils.commont.ToastUtils;

public class ShopIndexActivity extends BaseActivity<ShopIndexView, ShopIndexPresenter> implements ShopIndexView, CallPhoneDialog.onCallPhoneListener {

    @Bind(R.id.view_page)
    ViewPager viewPager;
    @Bind(R.id.banner_home)
    Banner banner;
    @Bind(R.id.shopIndexView)
    SmartTabLayout shopIndexView;
    @Bind(R.id.shopIndexTitleView)
    ShopIndexTitleView shopIndexTitleView;
    @Bind(R.id.app_bar)
    AppBarLayout appBar;

    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private List<TabFragmentTitleItem> fragmentTitles = new ArrayList<>();

    private String webUrl;
    private int TagPosition;
    /**
     * Set to 1 by onWebGivePermission and back to 0 after a RESULT_OK from the web screen. While
     * it is 1, the search action shows the confirm dialog instead of opening search.
     */
    private int needPermission;

    /**
     * Banners from the last load. A banner click at index i opens list.get(i), because the images
     * were added in this order.
     */
    private List<ShopBannerBean> list;
    private List<ShopTypeBean> typeList;

    /**
     * Id of the first house in the house list. It keeps its previous value, null on the first
     * load, when the list is empty or the request fails. It is sent with the banner request and
     * given to every category fragment.
     */
    private String house_id;
    private CallPhoneDialog callDialog;

    @Override
    public ShopIndexPresenter initPresenter() {
        return new ShopIndexPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_shop_index;
    }

    @Override
    protected void initView() {
        initFullScreen();
        viewPager.setCurrentItem(0);
        presenter.getHouseList();
    }

    private void initFullScreen(){
        setRootFitsSystemWindows(false);
        ImmersionBar.with(this).init();
        ImmersionBar.showStatusBar(getWindow());
        // The title bar is pushed down by the status bar height so its content sits below the
        // status bar.
        shopIndexTitleView.setTitleMarginTop(ImmersionBar.getStatusBarHeight(this));
        shopIndexTitleView.setOnTitleBackListener(new ShopIndexTitleView.OnTitleBackListener() {
            @Override
            public void onBack() {
                finish();
            }

            @Override
            public void onChangeSate() {
                goToSearch();
            }
        });
    }

    private void goToSearch(){
        // While permission is pending, shows the confirm dialog and stops. onSure then opens the
        // web screen with webUrl.
        if(needPermission == 1){
            callDialog = new CallPhoneDialog(this, this, "");
            callDialog.show();
            callDialog.setTitle("确认授权");
            callDialog.setContent("您需要授权淘宝获取商品信息");
            return ;
        }
        Intent intent = new Intent(this,ShopSearchActivity.class);
        startActivity(intent);
    }

    @Override
    public void onWebGivePermission(String url) {
        needPermission = 1;
        webUrl = url;
    }

    @Override
    public void share(String title, String imageUrl, String price, String url) {

    }

    @Override
    public void getHouseListNext(HouseListBean list) {
        // Only a non-empty list updates house_id. In both branches the banners and then the
        // categories are requested, so setFragment sees the updated id.
        if (list.getList() != null && list.getList().size() > 0) {
            house_id = list.getList().get(0).getHouse_id();
            presenter.getBannerList(house_id);
        }else{
            presenter.getBannerList(house_id);
        }
        presenter.getTypeList();
    }

    @Override
    public void getHouseListError() {
        presenter.getBannerList(house_id);
        presenter.getTypeList();
    }

    @Override
    public void onSure(String Phone) {
        Intent intent = new Intent(this, WebShopActivity.class);
        intent.putExtra("url",webUrl);
        // Request code 0, handled in onActivityResult.
        startActivityForResult(intent,0);
    }

    @Override
    public void onGetBannerSuccess(List<ShopBannerBean> list) {
        this.list = list;
        startBanner();
    }

    @Override
    public void onGetTypeSuccess(List<ShopTypeBean> list) {

        this.typeList = list;
        setFragment();
    }

    @Override
    public void onGetFavoritesItemSuccess(List<FavoritesItemBean> list) {

    }

    private void setFragment(){
        // Fresh lists on every call, so a repeated category load replaces the tabs instead of
        // adding more.
        fragmentTitles = new ArrayList<>();
        fragmentList = new ArrayList<>();
        for(ShopTypeBean bean:typeList){
            TabFragmentTitleItem title = new TabFragmentTitleItem(bean.getClassName(),bean.getFavoritesId()+"");
            fragmentTitles.add(title);
        }

        // Fragments are built in the same order as the titles, so tab i shows typeList.get(i).
        // Example: three categories give three fragments, each holding its own favoritesId and the
        // current house_id.
        for(int i = 0;i<typeList.size();i++){
            JXShopFragment fragment = new JXShopFragment();
            Bundle bundle = new Bundle();
            bundle.putString("favoritesId", typeList.get(i).getFavoritesId() + "");
            bundle.putString("house_id",house_id);
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }

        ViewPagerAdapter titlePagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        titlePagerAdapter.setmFragments(fragmentList, fragmentTitles);
        viewPager.setAdapter(titlePagerAdapter);
        // Keeps every tab's fragment alive. Example: three tabs give a limit of 3, so switching
        // tabs does not rebuild their lists.
        viewPager.setOffscreenPageLimit(fragmentTitles.size());
        shopIndexView.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
    }

    private void startBanner(){
        this.banner.setBannerStyle(1);
        this.banner.setIndicatorGravity(6);
        this.banner.setImageLoader(new MGlideImageLoader());
        List list = new ArrayList();
        // A null or empty banner list starts the carousel with no images.
        if(this.list != null && this.list.size() > 0){
            for(ShopBannerBean bean:this.list){
                list.add(bean.getPicUrl());
            }
        }
        this.banner.setImages(list);
        this.banner.isAutoPlay(true);
        this.banner.setDelayTime(5000);
        this.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int i) {
                // Looks up the clicked banner by the same index used when the image URLs were
                // added.
                presenter.openTaoBao(ShopIndexActivity.this.list.get(i).getUrl(),ShopIndexActivity.this);
            }
        });
        this.banner.start();
    }

    private class MGlideImageLoader extends ImageLoader {
        public MGlideImageLoader() {
        }

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Loads the given path with Glide, shows ic_def if loading fails, and applies
            // GlideCornerTransform(5) to the image.
            Glide.with(getBaseContext()).load(path).apply(RequestOptions.errorOf(R.drawable.ic_def).transform(new GlideCornerTransform(5))).into(imageView);
        }
    }

    @Override
    public void showDialog() {
        showProgressDialog("加载中...");
    }

    @Override
    public void showMsg(String msg) {
        if (!StringUtils.isEmpty(msg)) {
            ToastUtils.showShort(this, msg);
        }
    }

    @Override
    public void hideDialog() {
        super.hideDialog();
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyUtils.setBAnalyResume(this, getPageTitle());
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyUtils.setBAnalyPause(this, getPageTitle());
    }

    public class ViewPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> mFragments;
        private List<TabFragmentTitleItem> mPageTitleList;

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Until setmFragments is called, the adapter reports 0 pages, and getItem returns
            // null.
            return mFragments == null ? null : mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments == null ? 0 : mFragments.size();
        }

        public List<Fragment> getmFragments() {
            return mFragments;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are read by the same index as fragments, so the two lists given to
            // setmFragments must line up entry for entry.
            return mPageTitleList.get(position).title;
        }

        public void setmFragments(List<Fragment> mFragments, List<TabFragmentTitleItem> mPageTitleList) {
            this.mFragments = mFragments;
            this.mPageTitleList = mPageTitleList;
        }

        public void setmFragments(List<Fragment> mFragments) {
            this.mFragments = mFragments;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == Activity.RESULT_OK){
            // Clears the permission flag and restarts from the house list, which rebuilds both the
            // banner and the tabs.
            needPermission = 0;
            presenter.getHouseList();
        }
    }
}
