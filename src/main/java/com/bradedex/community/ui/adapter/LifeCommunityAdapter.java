/*
 * Shows community service entries as RecyclerView rows, each a text label with a drawable above
 * it. A tap goes to a screen chosen by the entry's own position field, not by its adapter index.
 * Positions 0 to 3 open a fixed screen or mini program. Positions 4 and 5 choose by title, opening
 * surveillance, house handover, or a renovation web form built from the default house, the
 * logged-in user and the stored default-house info. getCharm is a separate entry point that copies
 * cached house data into static LuMiConfig fields, then opens StartPageActivity.
 */
package com.bradedex.community.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvatec.xiaodi.biz.sdk.XiaodiSdkLibInit;
import com.velvatec.xiaodi.biz.sdk.servercore.ServerUnit;
import com.bradedex.base.library.config.UrlConfig;
import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.DefaultHouseBean;
import com.bradedex.community.bean.acachebean.HouseListBean;
import com.bradedex.community.bean.acachebean.LifeTopBannerBean;
import com.bradedex.community.ui.activity.base.PosterActivity;
import com.bradedex.community.ui.activity.control.PublicSurveillanceActivity;
import com.bradedex.community.ui.activity.house.AuthenticationTipsActivity;
import com.bradedex.community.ui.activity.web.WebActivity;
import com.bradedex.community.utils.ACache;
import com.bradedex.community.utils.AnalyUtils;
import com.bradedex.community.utils.DrawableUtils;
import com.bradedex.community.utils.PlatFormUtils;
import com.bradedex.community.utils.SharedPreferencesUtils;
import com.bradedex.smart.community.ui.SmartParkActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

import www.bradedex.com.charmhome.application.LuMiConfig;
import www.bradedex.com.charmhome.ui.activity.StartPageActivity;
import www.jinke.com.library.utils.commont.StringUtils;
import www.jinke.com.library.utils.commont.ToastUtils;

public class LifeCommunityAdapter extends RecyclerView.Adapter<LifeCommunityAdapter.ViewHolder> {
    private Context context;
    /**
     * getItemCount calls size() on this field, so it must be set through the constructor or
     * setDataList before the adapter is attached.
     */
    private List<LifeTopBannerBean.ListBean> list = null;

    public LifeCommunityAdapter(Context context, List<LifeTopBannerBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public LifeCommunityAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_life_community, parent, false);
        return new LifeCommunityAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The bean is captured as final so the listener, built fresh on each bind, acts on this
        // row's entry even after the holder is recycled.
        final LifeTopBannerBean.ListBean bean = list.get(position);
        holder.txName.setText(bean.getTitle());
        // DrawableUtils places the bean's image id above the label, so the single TextView serves
        // as both icon and caption.
        DrawableUtils.setDrawableTop(context, holder.txName, bean.getImgId());
        holder.txName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dispatch uses bean.getPosition(), not the adapter position, so a bean whose
                // field is 2 opens the mini program wherever it sits. Values outside 0 to 5 match
                // no case and the tap does nothing.
                switch (bean.getPosition()) {
                    case 0:
                        context.startActivity(new Intent(context, SmartParkActivity.class));
                        break;
                    case 1:
                        context.startActivity(new Intent(context, PosterActivity.class).putExtra("title",
                                "海报——快递"));
                        break;
                    case 2:
                        openWChartApp();
                        break;
                    case 3:
                        openAliApp();
                        break;
                    case 4:
                        // The title is read from the list entry at index bean.getPosition(), not
                        // from bean. The two are the same entry only when each item's position
                        // field equals its index.
                        if (TextUtils.equals(list.get(bean.getPosition()).getTitle(), "公区监控")) {
                            context.startActivity(new Intent(context, PublicSurveillanceActivity.class));
                        } else if (TextUtils.equals(list.get(bean.getPosition()).getTitle(), "智慧接房")) {
                            // With no default house this branch does nothing and shows no message,
                            // unlike the renovation branch below.
                            HouseListBean.ListBean listBean = MyApplication.getInstance().getDefaultHouse();
                            if (listBean != null) {
                                context.startActivity(new Intent(context, AuthenticationTipsActivity.class).putExtra("houseId", listBean.getHouse_id()).putExtra("houseName", listBean.getHouse_name()));
                            }
                        } else {
                            // The renovation form needs both the default house and the logged-in
                            // user. houseId and houseNo are both filled from house_id.
                            HouseListBean.ListBean listBean = MyApplication.getInstance().getDefaultHouse();
                            if (listBean != null) {
                                // The phone number is appended as is, while the community, owner
                                // and house names go through Uri.encode.
                                String ownerPhone = MyApplication.getBaseUserBean().getPhone();
                                String userId = MyApplication.getBaseUserBean().getUid() + "";
                                String houseId = listBean.getHouse_id();
                                String ownerName = MyApplication.getBaseUserBean().getName();
                                String houseNoName = listBean.getHouse_name();
                                String houseNo = listBean.getHouse_id();
                                // Community id and name come from the stored default-house info,
                                // not from listBean.
                                DefaultHouseBean defaultHouseBean = SharedPreferencesUtils.getDefaultHouseInfo(context);
                                String communityId = defaultHouseBean.getCommunity_id();
                                String communityName = defaultHouseBean.getCommunity_name();
                                // The names are URI-encoded, and
                                // buildingNo stays empty. houseNo repeats house_id. For example,
                                // houseId 12 and communityId 3 give
                                // "...dsq/zxgl.html?houseId=12&projectId=3&projectName=...".
                                String url = UrlConfig.getFitmentUrlWeb() + "dsq/zxgl.html?houseId=" + houseId + "&projectId=" + communityId + "&projectName=" + Uri.encode(communityName) + "&buildingNo=&ownerName=" + Uri.encode(ownerName) + "&ownerPhone=" + ownerPhone + "&houseNoName=" + Uri.encode(houseNoName) + "&houseNo=" + houseNo + "&userId=" + userId;
                                Intent intent = new Intent(context, WebActivity.class);
                                intent.putExtra("url", url);
                                intent.putExtra("title", "装修申请");
                                // FLAG_ACTIVITY_NEW_TASK lets the start work even when context is
                                // not an Activity.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                            } else {
                                // Reached only when there is no default house.
                                ToastUtils.showShort(context, "未获取到房屋信息");
                            }
                        }
                        break;
                    case 5:
                        // Same dispatch as case 4, repeated for an entry whose position field is
                        // 5, so any change to one case must be mirrored in the other.
                        if (TextUtils.equals(list.get(bean.getPosition()).getTitle(), "公区监控")) {
                            context.startActivity(new Intent(context, PublicSurveillanceActivity.class));
                        } else if (TextUtils.equals(list.get(bean.getPosition()).getTitle(), "智慧接房")) {
                            HouseListBean.ListBean listBean = MyApplication.getInstance().getDefaultHouse();
                            if (listBean != null) {
                                context.startActivity(new Intent(context, AuthenticationTipsActivity.class).putExtra("houseId", listBean.getHouse_id()).putExtra("houseName", listBean.getHouse_name()));
                            }
                        } else {
                            HouseListBean.ListBean listBean = MyApplication.getInstance().getDefaultHouse();
                            if (listBean != null) {
                                String ownerPhone = MyApplication.getBaseUserBean().getPhone();
                                String userId = MyApplication.getBaseUserBean().getUid() + "";
                                String houseId = listBean.getHouse_id();
                                String ownerName = MyApplication.getBaseUserBean().getName();
                                String houseNoName = listBean.getHouse_name();
                                String houseNo = listBean.getHouse_id();
                                DefaultHouseBean defaultHouseBean = SharedPreferencesUtils.getDefaultHouseInfo(context);
                                String communityId = defaultHouseBean.getCommunity_id();
                                String communityName = defaultHouseBean.getCommunity_name();
                                String url = UrlConfig.getFitmentUrlWeb() + "dsq/zxgl.html?houseId=" + houseId + "&projectId=" + communityId + "&projectName=" + Uri.encode(communityName) + "&buildingNo=&ownerName=" + Uri.encode(ownerName) + "&ownerPhone=" + ownerPhone + "&houseNoName=" + Uri.encode(houseNoName) + "&houseNo=" + houseNo + "&userId=" + userId;
                                Intent intent = new Intent(context, WebActivity.class);
                                intent.putExtra("url", url);
                                intent.putExtra("title", "装修申请");
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                            } else {
                                ToastUtils.showShort(context, "未获取到房屋信息");
                            }
                        }
                        break;
                }
            }
        });
    }

    private void openAliApp() {
        if (PlatFormUtils.checkAliPayInstalled(context)) {
            // The id is URI-encoded before it is appended as the appId query parameter.
            String urlCode = Uri.encode("YOUR_ALIPAY_MINI_APP_ID");
            String url = "alipays://platformapi/startapp?appId=" + urlCode;
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        } else {
            ToastUtils.showLong(context, "请先安装支付宝客户端!");
        }
    }

    /**
     * Launches a mini program through the WeChat Open SDK. The install check runs first, so no API
     * object or request is built when the client is absent.
     */
    private void openWChartApp() {
        if (!PlatFormUtils.checkWeixinInstalled(context)) {
            ToastUtils.showLong(context, "请先安装微信客户端!");
        } else {
            String appID = "YOUR_WECHAT_APP_ID";
            IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, appID);//AppID填项目在微信开发平台申请的AppID
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID"; //填微信公众平台申请的小程序原始ID
            req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
            iwxapi.sendReq(req);
        }
    }

    /**
     * Not called from the click handler; callers invoke it directly. It loads the HouseListBean
     * cached under the key "HouseListBean". It then initializes the Xiaodi SDK and enables its
     * online server on every call, whether or not a cache exists.
     */
    public void getCharm() {
        HouseListBean houseListBean = (HouseListBean) ACache.get(context).getAsObject("HouseListBean");
        XiaodiSdkLibInit.init(context, "YOUR_XIAODI_APP_ID");
        ServerUnit.getInstance().enableOnlineServer();
        // With no cached houses, a toast asks the user to bind a house. With a cached list but no
        // user or an empty phone, nothing further happens and no message appears.
        if (houseListBean != null) {
            if (MyApplication.getBaseUserBean() != null && !StringUtils.isEmpty(MyApplication.getBaseUserBean().getPhone())) {
                LuMiConfig.ACCOUNT = MyApplication.getBaseUserBean().getPhone();
                // House ids and names are joined with "|" into the static LuMiConfig fields,
                // which are reset first.
                LuMiConfig.HOURSEID = "";
                LuMiConfig.HOURSENAME = "";
                // Only the last house is appended without a trailing separator, so houses 12 and
                // 15 named A and B give HOURSEID "12|15" and HOURSENAME "A|B". An empty list
                // leaves both fields as empty strings.
                for (int i = 0; i < houseListBean.getList().size(); i++) {
                    HouseListBean.ListBean listBean = houseListBean.getList().get(i);
                    if (i == houseListBean.getList().size() - 1) {
                        LuMiConfig.HOURSEID = LuMiConfig.HOURSEID + listBean.getHouse_id();
                        LuMiConfig.HOURSENAME = LuMiConfig.HOURSENAME + listBean.getHouse_name();
                    } else {
                        LuMiConfig.HOURSEID = LuMiConfig.HOURSEID + listBean.getHouse_id() + "|";
                        LuMiConfig.HOURSENAME = LuMiConfig.HOURSENAME + listBean.getHouse_name() + "|";
                    }
                }
                // The static fields are filled before StartPageActivity starts, and analytics code
                // 10053 is logged after the start call.
                context.startActivity(new Intent(context, StartPageActivity.class));
                AnalyUtils.addAnaly(10053);
            }
        } else {
            ToastUtils.showShort(context, "请先绑定房屋信息");
        }
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Replaces the list and redraws every row. Each tap's target comes from the bean's own
     * position field, so reordering the list does not change where a tap leads.
     */
    public void setDataList(List<LifeTopBannerBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Resolves the row views once per holder, when it is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txName;
        ImageView img;
        LinearLayout llRoot;

        public ViewHolder(View view) {
            super(view);
            txName = view.findViewById(R.id.tx_name);
            img = view.findViewById(R.id.image);
            llRoot = view.findViewById(R.id.rl_root);

        }
    }
}
