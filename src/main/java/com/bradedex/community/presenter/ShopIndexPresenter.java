/*
 * Presents a shop screen. It starts list, search, banner, category, house-list and short-link
 * requests through a ShopIndexmpl, and each request passes this presenter in as the
 * ShopListListener that receives the result. Request methods show the view's dialog, and the
 * matching callbacks hide it before handing data to the view; every callback is guarded against a
 * null mView. It also opens item links in an installed app or any VIEW handler, and shares an item
 * image through ShareAction, taking the outcome back as the UMShareListener.
 */
package com.bradedex.community.presenter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.acachebean.HouseListBean;
import com.bradedex.community.bean.shop.FavoritesItemBean;
import com.bradedex.community.bean.shop.ShopBannerBean;
import com.bradedex.community.bean.shop.ShopTypeBean;
import com.bradedex.community.service.impl.ShopIndexmpl;
import com.bradedex.community.service.listener.ShopListListener;
import com.bradedex.community.utils.ToastUtils;
import com.bradedex.community.view.shop.ShopIndexView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.jinke.com.library.utils.commont.StringUtils;

public class ShopIndexPresenter extends BasePresenter<ShopIndexView> implements ShopListListener, UMShareListener {

    /**
     * Activity used for package lookups in checkPackage and as the context of shares; it is also
     * handed to ShopIndexmpl in the constructor.
     */
    private Activity mContext;
    private ShopIndexmpl shopListImpl;

    public ShopIndexPresenter(Activity context) {
        this.mContext = context;
        shopListImpl = new ShopIndexmpl(context);
    }

    /**
     * Requests a page of 20 items for materialId; the reply arrives in onSuccess, which hides the
     * dialog shown here.
     */
    public void getShopList(int page, String materialId, String type) {
        mView.showDialog();
        shopListImpl.favoritesItem(page, 20, materialId, "YOUR_SELF_AC_ADPID", type, this);
    }

    /**
     * Same page size of 20 as getShopList but through materialSearch, with materialId in a
     * different argument position; results also come back through onSuccess.
     */
    public void getSearchList(int page, String materialId, String type) {
        mView.showDialog();
        shopListImpl.materialSearch(page, 20, "YOUR_AC_ADPID", "YOUR_SELF_AC_ADPID", materialId, type, this);
    }

    /**
     * Sends only the current user's access token; the result comes back through getHouseListNext
     * or getHouseListError.
     */
    public void getHouseList(){
        if (null != shopListImpl){
            mView.showDialog();
            Map<String,String> map = new HashMap<>();
            map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
            shopListImpl.getHouseList(map,this);
        }
    }

    /**
     * 跳转淘宝直接传递字符串
     *
     * @param url
     */
    public void openTaoBao(String url, Activity activity) {
        // An empty URL stops here with a toast, before any parsing or package check.
        if (StringUtils.isEmpty(url)) {
            ToastUtils.toast("淘宝跳转链接错误");
            return;
        }
        Uri uri = Uri.parse(url);
        if (uri == null) {
            ToastUtils.toast("淘宝跳转链接错误");
            return;
        }
        String TAOBAO_BAO = "com.taobao.taobao";
        String TB_BROWSER = "com.taobao.browser.BrowserActivity";

        // With the package installed, the intent names its browser activity directly and starts in
        // a new task; otherwise a plain VIEW intent is started only if queryIntentActivities finds
        // at least one handler.
        if (checkPackage(TAOBAO_BAO)) {
            Intent intent = new Intent();
            intent.setAction("Android.intent.action.VIEW");
            intent.setData(uri);
            intent.setClassName(TAOBAO_BAO, TB_BROWSER);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            List<ResolveInfo> list = activity.getPackageManager().queryIntentActivities(intent, 0);
            if (list != null && list.size() > 0) {
                activity.startActivity(intent);
            } else {
                ToastUtils.toast("您还未安装淘宝客户端");
            }
        }

    }

    /**
     * 跳转淘宝组装
     *
     * @param bean     源数据
     * @param activity 跳转环境
     * @param type     0,领券(couponShareUrl 无 返回clickUrl) 1,购买(couponShareUrl 无 返回url)
     */
    public void openTaoBao(FavoritesItemBean bean, Activity activity, int type) {
        // The link is picked by type. Type 0 prefers couponShareUrl and falls back to clickUrl,
        // and type 1 prefers couponShareUrl and falls back to url; for example, type 1 with an
        // empty couponShareUrl opens bean.getUrl(). Any other type leaves uri null and ends at the
        // toast below.
        Uri uri = null;
        String couponShareUrl="";
        switch (type) {
            case 0:
                couponShareUrl = bean.getCouponShareUrl();
                uri = Uri.parse(StringUtils.isEmpty(couponShareUrl) ? bean.getClickUrl() : couponShareUrl);
                break;
            case 1:
                couponShareUrl = bean.getCouponShareUrl();
                uri = Uri.parse(StringUtils.isEmpty(couponShareUrl) ? bean.getUrl() : couponShareUrl);
                break;
        }
        if (uri == null) {
            ToastUtils.toast("淘宝跳转链接错误");
            return;
        }
        String TAOBAO_BAO = "com.taobao.taobao";
        String TB_BROWSER = "com.taobao.browser.BrowserActivity";

        // Launch logic is the same as in the string overload of openTaoBao.
        if (checkPackage(TAOBAO_BAO)) {
            Intent intent = new Intent();
            intent.setAction("Android.intent.action.VIEW");
            intent.setData(uri);
            intent.setClassName(TAOBAO_BAO, TB_BROWSER);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            List<ResolveInfo> list = activity.getPackageManager().queryIntentActivities(intent, 0);
            if (list != null && list.size() > 0) {
                activity.startActivity(intent);
            } else {
                ToastUtils.toast("您还未安装淘宝客户端");
            }
        }

    }

    public void getBannerList(String locationId) {
        mView.showDialog();
        shopListImpl.getBanner(this, locationId);
    }

    public void getTypeList() {
        mView.showDialog();
        shopListImpl.getType(this);
    }

    /**
     * 判断当前手机里面是否安装了指定的app
     *
     * @param packageName 包名
     * @return true 标识安装了, false 标识未安装
     */
    public boolean checkPackage(String packageName) {
        // The package is looked up through the PackageManager.
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, so reaching
            // the return means it is installed; flags 0 asks for no extra details.
            mContext.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void onSuccess(List<FavoritesItemBean> data, String s) {
        // A non-empty s is treated as an authorization link. The view gets onWebGivePermission and
        // the item list in data is not delivered; only an empty s passes data on to
        // onGetFavoritesItemSuccess.
        if (null != mView && !StringUtils.isEmpty(s)) {
            //授权链接
            mView.hideDialog();
            mView.onWebGivePermission(s);
            return;
        }
        if (null != mView) {
            mView.hideDialog();
            mView.onGetFavoritesItemSuccess(data);
        }
    }

    @Override
    public void onBannerSuccess(List<ShopBannerBean> data) {
        if (null != mView) {
            mView.hideDialog();
            mView.onGetBannerSuccess(data);
        }
    }

    @Override
    public void onTypeSuccess(List<ShopTypeBean> data) {
        if (null != mView) {
            mView.hideDialog();
            mView.onGetTypeSuccess(data);
        }
    }

    @Override
    public void getHouseListNext(HouseListBean bean) {
        if (null != mView){
            mView.getHouseListNext(bean);
        }
    }

    @Override
    public void getHouseListError() {
        if (null != mView){
            mView.hideDialog();
            mView.getHouseListError();
        }
    }

    /**
     * Success and error of the short-link request both forward the same four arguments to
     * mView.share, so the view shares in either case.
     */
    @Override
    public void getShortUrlNext(String url, String icon, String title,String platformNum) {
        if (null != mView){
            mView.hideDialog();
            mView.share(url,icon,title,platformNum);
        }
    }

    @Override
    public void getShortUrlError(String url, String icon, String title,String platformNum) {
        if (null != mView){
            mView.hideDialog();
            mView.share(url,icon,title,platformNum);
        }
    }

    @Override
    public void onErrorMsg(String code, String msg) {
        // code is not passed on; only msg reaches the view before the dialog is hidden.
        if (null != mView) {
            mView.showMsg(msg);
            mView.hideDialog();
        }
    }

    /**
     * 分享组装
     *
     * @param bean     源数据
     * @param type     0,领券(couponShareUrl 无 返回clickUrl) 其他,购买(couponShareUrl 无 返回url)
     * @param platform 1微信 2朋友圈 3QQ 4QQ空间，其他按QQ处理
     */
    public void share(FavoritesItemBean bean, int type, String platform, Bitmap bitmap) {
        // Type 0 prefers couponShareUrl and falls back to clickUrl; any other type prefers
        // couponShareUrl and falls back to url.
        String url="";
        switch (type) {
            case 0:
                url = bean.getCouponShareUrl();
                url=StringUtils.isEmpty(url) ? bean.getClickUrl() : url;
                break;
            default:
                url = bean.getCouponShareUrl();
                url=StringUtils.isEmpty(url) ? bean.getUrl() : url;
                break;
        }
        String title = bean.getTitle();
        // QQ is the default, so a platform string outside "1" to "4" shares to QQ; for example,
        // "2" selects WEIXIN_CIRCLE. A null platform makes the String switch throw
        // NullPointerException.
        SHARE_MEDIA platformNum = SHARE_MEDIA.QQ;
        String icon = bean.getPictUrl();
        switch (platform) {
            case "1":
                platformNum = SHARE_MEDIA.WEIXIN;
                break;
            case "2":
                platformNum = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case "3":
                platformNum = SHARE_MEDIA.QQ;
                break;
            case "4":
                platformNum = SHARE_MEDIA.QZONE;
                break;
        }
        share(url, icon, title,platformNum,bitmap);
    }

    /**
     * @param url      跳转链接
     * @param icoUrl   图标
     * @param title    标题
     * @param platform 分享平台
     * @param bitmap   分享图片
     */
    private void share(String url, String icoUrl, String title, SHARE_MEDIA platform,Bitmap bitmap) {

        Log.e("zq",url);
        // The bitmap becomes the shared image and also its own thumbnail. ShareAction reports the
        // outcome back to this presenter's onResult, onError or onCancel.
        UMImage imagelocal = new UMImage(mContext, bitmap);
        imagelocal.setThumb(imagelocal);
        new ShareAction(mContext)
                .withMedia(imagelocal)
                .setPlatform(platform)
                .setCallback(this)
                .share();
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        // The toast names the current user's platform from MyApplication, not the share_media
        // argument.
        Log.d("plat", "platform" + MyApplication.getBaseUserBean().getPlatformName());
        ToastUtils.toast(MyApplication.getBaseUserBean().getPlatformName() + "分享成功啦");
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        ToastUtils.toast(MyApplication.getBaseUserBean().getPlatformName() + " 分享失败啦");
        // throwable may be null, so its message is logged only when present.
        if (throwable != null) {
            Log.d("throw", "throw:" + throwable.getMessage());
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {

    }

    public void getShortUrl(String url, String icoUrl, String title, String platform) {
        // Unlike the other request methods, this checks mView first and skips the whole request
        // when no view is attached; the reply lands in getShortUrlNext or getShortUrlError.
        if (mView != null) {
            mView.showDialog();
            shopListImpl.getShortUrl(url, icoUrl, title, platform,this);
        }
    }
}
