/*
 * Lists community service modules by name and logo, and turns a tap into an action chosen by the
 * module's code. Each tap first reads the default house from MyApplication and the default house
 * info from shared preferences. The switch then starts a screen, opens Alipay or a WeChat mini
 * program, or runs getCharm. Branches that need a house or a community show a toast instead when
 * that data is missing. getCharm sets up an SDK, writes the user's phone and the joined house ids
 * and names into static LuMiConfig fields, then opens StartPageActivity.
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

import com.bumptech.glide.Glide;
import com.velvatec.xiaodi.biz.sdk.XiaodiSdkLibInit;
import com.velvatec.xiaodi.biz.sdk.servercore.ServerUnit;
import com.bradedex.base.library.config.UrlConfig;
import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.DefaultHouseBean;
import com.bradedex.community.bean.JkCommunityBean;
import com.bradedex.community.bean.acachebean.HouseListBean;
import com.bradedex.community.ui.activity.base.PosterActivity;
import com.bradedex.community.ui.activity.house.AuthenticationTipsActivity;
import com.bradedex.community.ui.activity.video.AreaMonitoringActivity;
import com.bradedex.community.ui.activity.web.WebActivity;
import com.bradedex.community.utils.ACache;
import com.bradedex.community.utils.AnalyUtils;
import com.bradedex.community.utils.PlatFormUtils;
import com.bradedex.community.utils.SharedPreferencesUtils;
import com.bradedex.community.utils.ThemeUtils;
import com.bradedex.smart.community.ui.SmartParkActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

import www.bradedex.com.charmhome.application.LuMiConfig;
import www.bradedex.com.charmhome.ui.activity.StartPageActivity;
import www.jinke.com.library.utils.commont.StringUtils;
import www.jinke.com.library.utils.commont.ToastUtils;

public class LifeCommunityAdapter_New extends RecyclerView.Adapter<LifeCommunityAdapter_New.ViewHolder> {

    /**
     * Held by reference, not copied; setDataList swaps it.
     */
    private List<JkCommunityBean.ListBean> list = null;
    private Context context;

    public LifeCommunityAdapter_New(Context c, List<JkCommunityBean.ListBean> list) {
        this.context = c;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_life_community_new, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final JkCommunityBean.ListBean bean = list.get(position);
        holder.txName.setText(bean.getModelName());
        Glide.with(context).load(bean.getModelLogo()).apply(ThemeUtils.options(R.drawable.icon_life_banner_fail, R.drawable.icon_life_banner_fail)).into(holder.img);

        holder.llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both lookups run on every tap, even for codes that use neither. The monitor and
                // decoration branches call methods on defaultHouseBean directly, so they expect an
                // object back.
                HouseListBean.ListBean houseInfoBean = MyApplication.getInstance().getDefaultHouse();
                DefaultHouseBean defaultHouseBean = SharedPreferencesUtils.getDefaultHouseInfo(LifeCommunityAdapter_New.this.context);
                // A switch on a String throws NullPointerException for a null code, so every item
                // needs a model code. Codes not listed fall through with no action.
                switch (bean.getModelCode()) {
                    case "health":
                        context.startActivity(new Intent(context, SmartParkActivity.class));
                        break;

                    case "baoguo":
                        // PosterActivity gets a fixed title extra.
                        context.startActivity(new Intent(context, PosterActivity.class).putExtra("title", "海报——快递"));
                        break;

                    case "wisehouse":
                        getCharm();
                        break;

                    case "market":
                        openWChartApp();
                        break;

                    case "electric":
                        openAliApp();
                        break;

                    case "monitor":
                        // Only the community id gates this branch. The uid becomes a string by
                        // concatenation with "".
                        if (!TextUtils.isEmpty(defaultHouseBean.getCommunity_id())) {
                            String projectId = defaultHouseBean.getCommunity_id();
                            String tempProjectName = defaultHouseBean.getCommunity_name();
                            Intent intent = new Intent(context, AreaMonitoringActivity.class);
                            intent.putExtra("projectId", projectId);
                            intent.putExtra("uid", MyApplication.getBaseUserBean().getUid()+"");
                            context.startActivity(intent);
                        } else {
                            ToastUtils.showShort(context, "请先选择小区");
                        }
                        break;

                    case "house":
                        // The app-level default house, not the preferences copy, decides whether a
                        // house is bound.
                        if (houseInfoBean != null) {
                            context.startActivity(new Intent(context, AuthenticationTipsActivity.class).putExtra("houseId", houseInfoBean.getHouse_id()).putExtra("houseName", houseInfoBean.getHouse_name()));
                        } else {
                            ToastUtils.showShort(context, "请先绑定房屋信息");
                        }
                        break;
                    case "decoration":


                        // House id and name come from the app-level house; community id and name
                        // come from preferences. For example, house id 7 and community id 3 give
                        // "...?houseId=7&projectId=3&projectName=...&houseNo=7&userId=...".
                        if (houseInfoBean != null) {
                            String tel = MyApplication.getBaseUserBean().getPhone();
                            final String uid = "" + MyApplication.getBaseUserBean().getUid();
                            final String houseId = houseInfoBean.getHouse_id();
                            final String userName = MyApplication.getBaseUserBean().getName();
                            final String houseNoName = houseInfoBean.getHouse_name();//房屋名称
                            final String houseNo = houseInfoBean.getHouse_id();
                            final String projectId = defaultHouseBean.getCommunity_id();
                            final String communityName = defaultHouseBean.getCommunity_name();
                            // Names are URL-encoded; other values are joined as-is. buildingNo is always
                            // sent empty, and houseId and houseNo both carry the house id.
                            String url = UrlConfig.getFitmentUrlWeb() + "dsq/zxgl.html?houseId=" + houseId + "&projectId=" + projectId + "&projectName=" + Uri.encode(communityName) + "&buildingNo=&ownerName=" + Uri.encode(userName) + "&ownerPhone=" +tel + "&houseNoName=" + Uri.encode(houseNoName) + "&houseNo=" + houseNo+"&userId="+uid;
                            Intent intent = new Intent(context, WebActivity.class);
                            intent.putExtra("url", url);
                            intent.putExtra("title", "装修申请");
                            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not
                            // an Activity.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        } else {
                            ToastUtils.showShort(context, "请先绑定房屋信息");
                        }
                        break;
                }
            }
        });
    }

    /**
     * 打开阿里app
     */
    private void openAliApp() {
        // Stops with a long toast if Alipay is missing. Otherwise it opens an alipays URI carrying
        // the encoded app id through ACTION_VIEW, and the system picks the handler.
        if (!PlatFormUtils.checkAliPayInstalled(context)) {
            ToastUtils.showLong(context, "请先安装支付宝客户端!");
            return;
        }
        String appId = "YOUR_ALIPAY_APP_ID";
        Uri uri = Uri.parse("alipays://platformapi/startapp?appId=" + Uri.encode(appId));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(intent);
    }

    private void openWChartApp() {

        // Checks for WeChat first. sendReq then asks WeChat to launch the release build of the
        // mini program named in req.userName.
        if (!PlatFormUtils.checkWeixinInstalled(context)) {
            ToastUtils.showLong(context, "请先安装微信客户端!");
            return;
        }
        String APP_ID = "YOUR_WECHAT_APP_ID";
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_USERNAME"; // 拉起的小程序的username
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    private void getCharm() {
        // The cache entry under "HouseListBean" must hold a HouseListBean or the cast throws. A
        // missing entry gives null, which leads to the toast below.
        HouseListBean houseListBean = (HouseListBean) ACache.get(context).getAsObject("HouseListBean");
        // SDK setup runs on every call before any check, even when no house list is cached.
        XiaodiSdkLibInit.init(context, "YOUR_XIAODI_PROJECT_ID"); // 引用方分配到的projectId
        ServerUnit.getInstance().enableOnlineServer(); // 启用在线服务
        if (houseListBean != null) {

            // Returns with no message when there is no user or no phone.
            if (MyApplication.getBaseUserBean() == null || StringUtils.isEmpty(MyApplication.getBaseUserBean().getPhone())) {
                return;
            }
            LuMiConfig.ACCOUNT = MyApplication.getBaseUserBean().getPhone();
            // Joins ids and names with "|" and no trailing separator, so
            // ids 11 and 12 give "11|12". Both LuMiConfig fields are reset before the values
            // are appended. An empty list adds nothing and still opens the start page.
            LuMiConfig.HOURSEID = "";
            LuMiConfig.HOURSENAME = "";
            for (int i = 0; i < houseListBean.getList().size(); i++) {
                HouseListBean.ListBean bean = houseListBean.getList().get(i);
                if (i == houseListBean.getList().size() - 1) {
                    LuMiConfig.HOURSEID += bean.getHouse_id();
                    LuMiConfig.HOURSENAME += bean.getHouse_name();
                } else {
                    LuMiConfig.HOURSEID += bean.getHouse_id() + "|";
                    LuMiConfig.HOURSENAME += bean.getHouse_name() + "|";
                }
            }
            // Opens the start page first, then records the analytics event.
            context.startActivity(new Intent(context, StartPageActivity.class));
            AnalyUtils.addAnaly(10053);
        } else {
            ToastUtils.showShort(context, "请先绑定房屋信息");
        }
    }


    @Override
    public int getItemCount() {
        // list must not be null here, or counting throws.
        return list.size();
    }

    public void setDataList(List<JkCommunityBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Binds the iv_logo and llRoot ids of item_life_community_new.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView txName;
        ImageView img;
        LinearLayout llRoot;

        public ViewHolder(View view) {
            super(view);
            txName = view.findViewById(R.id.tx_name);
            img = view.findViewById(R.id.iv_logo);
            llRoot = view.findViewById(R.id.llRoot);
        }
    }

}
