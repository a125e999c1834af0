/*
 * Shows a swiping image banner of ads for one position id and routes taps on its items. A host
 * calls initValue with the position id, which asks BannerPresenter for the activities status. The
 * BannerView callback getActivitiesStatus then builds a map of account and house details and
 * requests the ad list when the status is true. The presenter delivers the ads to getAdList(List),
 * which sizes the banner from the first ad's width and height and binds this fragment as adapter
 * and delegate. The user and default house are read in initView and reused by requests and clicks.
 */
package com.bradedex.community.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.base.util.ToastUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseFragment;
import com.bradedex.community.bean.AdResponse;
import com.bradedex.community.bean.BaseUserBean;
import com.bradedex.community.bean.acachebean.HouseListBean;
import com.bradedex.community.presenter.BannerPresenter;
import com.bradedex.community.ui.activity.newreport.ReportSetupActivity;
import com.bradedex.community.ui.activity.payment.PrepaidExpensesActivity;
import com.bradedex.community.ui.activity.payment.PropertyPaymentActivity;
import com.bradedex.community.ui.activity.shop.ShopIndexActivity;
import com.bradedex.community.ui.activity.vehicle.MyParkingActivity;
import com.bradedex.community.ui.activity.web.ActivitsWebActivity;
import com.bradedex.community.utils.UiUtils;
import com.bradedex.community.view.BannerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.jinke.com.library.utils.commont.ToastUtils;

/**
 * Acts as its own BGABanner adapter and click delegate and as the BannerView the presenter reports
 * to, so AdResponse items are both rendered and routed from this fragment.
 */
public class BannerFragment extends BaseFragment<BannerView, BannerPresenter> implements BGABanner.Adapter<ImageView, AdResponse>, BGABanner.Delegate<ImageView, AdResponse>, BannerView {
    BGABanner bannerView;
    HouseListBean.ListBean houseBean;
    BaseUserBean userBean;
   /**
    * Selects which ads are requested, and the value "3" switches item images to a center-cropped,
    * rounded-corner style.
    */
   private String positionId;
   /**
    * The presenter must already exist, since it is called straight away; positionId is stored
    * first so the later status callback can pass it on.
    */
   public void initValue(String positionId){
       this.positionId=positionId;
       presenter.getActivitiesStatus();
   }

    @Override
    public BannerPresenter initPresenter() {
        return new BannerPresenter(getActivity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_banner;

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        bannerView = view.findViewById(R.id.banner);
        // Read once per view creation; the click handler re-reads the default house only for its
        // bound-house check.
        userBean = MyApplication.getBaseUserBean();
        houseBean = MyApplication.getInstance().getDefaultHouse();
    }


    /**
     * Returns early with a toast when no default house was cached, so no request is sent;
     * otherwise it sends the account, house, fixed app id "1" and the position, and the reply
     * arrives in getAdList(List).
     */
    private void getAdList(String positionId) {
        if (houseBean == null) {
            ToastUtil.showToast("请先选择小区");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("accountId", String.valueOf(userBean.getUid()));
        map.put("accountName", userBean.getTruename());
        map.put("accountProjectId", houseBean.getCommunity_id());
        map.put("accountProjectName", houseBean.getCommunity_name());
        map.put("accountHouseId", houseBean.getHouse_id());
        map.put("accountHouseName", houseBean.getHouse_name());
        map.put("appId", "1");
        map.put("positionId", positionId);
        Log.e("getAdList", map.toString());

        presenter.getAdList(map);
    }

    private void loadBanners(List<AdResponse> adResponseList) {
        // Autoplay is on only with two or more ads, so a single ad stays still.
        bannerView.setAutoPlayAble(adResponseList.size() > 1);
        bannerView.setAdapter(this);
        bannerView.setDelegate(this);
        bannerView.setData(adResponseList, null);
    }

    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, AdResponse model, int position) {
        // Position "3" gets images cropped to fill and rounded with a corner radius of 20; every
        // other position loads the background URL without transforms.
        if (TextUtils.equals(positionId, "3")) {
            Glide.with(getHoldingActivity()).load(model.getBackgroundUrl())
                    .apply(new RequestOptions().transforms(new CenterCrop(),new RoundedCorners(20))).into(itemView);
        } else {
            Glide.with(getHoldingActivity()).load(model.getBackgroundUrl()).into(itemView);
        }
    }

    @Override
    public void onBannerItemClick(BGABanner banner, ImageView itemView, AdResponse model, int position) {
        // Reports the click to the presenter with account, house and ad id before any navigation
        // is decided.
        Map<String, String> map = new HashMap<>();
        map.put("accountId", String.valueOf(userBean.getUid()));
        map.put("accountName", userBean.getTruename());
        map.put("accountProjectId", houseBean.getCommunity_id());
        map.put("accountProjectName", houseBean.getCommunity_name());
        map.put("accountHouseId", houseBean.getHouse_id());
        map.put("accountHouseName", houseBean.getHouse_name());
        map.put("advId", String.valueOf(model.getId()));
        presenter.clickAdlItem(map);
        if (model == null) {
            return;
        }
        // Navigation needs a bound house, so only a toast is shown when the default house is
        // currently absent.
        if (MyApplication.getInstance().getDefaultHouse() == null) {
            ToastUtils.showShort(getHoldingActivity(), "去绑定房屋，享受服务");
            return;
        }
        if (model.getJumpUrl() != null && model.getJumpUrl().contains("app://")) {
            Class<?> act = null;
            switch (model.getJumpUrl()) {
                case "app://App-YC":
                    act = PrepaidExpensesActivity.class;
                    break;
                case "app://App-SCSY":
                    act = ShopIndexActivity.class;
                    break;
                case "app://App-WDCW":
                    act = MyParkingActivity.class;
                    break;
                case "app://App-WYJF":
                    act = PropertyPaymentActivity.class;
                    break;
                case "app://App-BSBX":
                    act = ReportSetupActivity.class;
                    break;
            }
            if (act != null) {
                startActivity(new Intent(getHoldingActivity(), act));
            }
        } else {
            String url = model.getJumpUrl();
            if (!TextUtils.isEmpty(url)) {
                // The web page receives user, project, building, house, access token and channel
                // "1" as parameters that UiUtils.addUrlParam adds to the URL.
                HashMap<String, String> params = new HashMap<>();
                params.put("userId", String.valueOf(userBean.getUid()));
                params.put("userName", userBean.getTruename());
                params.put("userPhone", userBean.getPhone());
                params.put("projectId", houseBean.getCommunity_id());
                params.put("projectName", houseBean.getCommunity_name());
                params.put("buildId", houseBean.getBuildId());
                params.put("buildName", houseBean.getBuildName());
                params.put("houseId", houseBean.getHouse_id());
                params.put("houseName", houseBean.getHouse_name());
                params.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
                params.put("channel","1");
                url = UiUtils.addUrlParam(url, params);
                Intent intent = new Intent(getHoldingActivity(), ActivitsWebActivity.class);
                intent.putExtra("url", url);
                // False only when the final URL contains "actId=61"; for example a URL with
                // "?actId=61&userId=5" gives false, and one with "actId=62" gives true.
                intent.putExtra("isActivities",!url.contains("actId=61"));
                intent.putExtra("title", TextUtils.isEmpty(model.getName()) ? "" : model.getName());
                startActivity(intent);
            }

        }
    }

    @Override
    public void getActivitiesStatus(boolean isActive) {
        // Ads are requested only for an active status; when the host is PropertyPaymentActivity,
        // it is also told to set its expenses payment UI.
        if(isActive){
            getAdList(positionId);
            if(getActivity() instanceof  PropertyPaymentActivity){
                ((PropertyPaymentActivity)getActivity()).setExpensesPayUI();
            }
        }
    }

    @Override
    public void getAdList(List<AdResponse> data) {
        // An empty list neither makes the banner visible nor loads it.
        if (!data.isEmpty()) {
            // The first ad's width divided by its height sets the ratio for the whole banner;
            // width "750" and high "300" give 2.5, so a 1000-pixel-wide banner becomes 400 pixels
            // tall.
            final float aspectRatio = Float.parseFloat(data.get(0).getWidth()) / Float.parseFloat(data.get(0).getHigh());
            // bga-banner 2.1.7 has no setAspectRatio: the height follows the width instead.
            bannerView.post(new Runnable() {
                @Override
                public void run() {
                    bannerView.getLayoutParams().height = (int) (bannerView.getWidth() / aspectRatio);
                    bannerView.requestLayout();
                }
            });
            bannerView.setVisibility(View.VISIBLE);
            loadBanners(data);
        }
    }

    /**
     * The reply to the click report needs no handling here.
     */
    @Override
    public void clickAdItem() {

    }
}
