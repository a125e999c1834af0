/*
 * Lists service modules by name and logo, and opens a web page or screen when a row is tapped. The
 * tap checks in order. "mall" shows a notice whose button opens the page. "money" uses
 * WebStartUtil.getAuthorMoney. "trip" and "lifehouse" open TestWebActivity with the user's access
 * token appended. The name "天启教育" opens LearnVideoListActivity, and anything else goes through
 * getThirdSelling. Several branches cast the Context to Activity, so the adapter must be built
 * with an Activity. getCharm and onCall are reached from outside the click handler; onCall opens
 * LifeDetailsActivity for jkbean.
 */
package com.bradedex.community.ui.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.JkCommunityBean;
import com.bradedex.community.bean.acachebean.HouseListBean;
import com.bradedex.community.ui.activity.video.LearnVideoListActivity;
import com.bradedex.community.ui.activity.web.LifeDetailsActivity;
import com.bradedex.community.ui.activity.web.TestWebActivity;
import com.bradedex.community.ui.activity.web.WebStartUtil;
import com.bradedex.community.ui.toast.UniversalDialog;
import com.bradedex.community.utils.ACache;
import com.bradedex.community.utils.AnalyUtils;
import com.bradedex.community.utils.PlatFormUtils;
import com.bradedex.community.utils.ThemeUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

import www.bradedex.com.charmhome.application.LuMiConfig;
import www.bradedex.com.charmhome.ui.activity.StartPageActivity;
import www.jinke.com.library.utils.commont.StringUtils;
import www.jinke.com.library.utils.commont.ToastUtils;

/**
 * Implements the dialog listener so a UniversalDialog confirmation reaches onCall.
 */
public class LifeJkAdapter_New extends RecyclerView.Adapter<LifeJkAdapter_New.ViewHolder> implements UniversalDialog.onUniversalDialogListener{

    private Context context;
    private List<JkCommunityBean.ListBean> list = null;
    private UniversalDialog dialog;
    /**
     * Overwritten in every onBindViewHolder, so it holds the bean of the most recently bound row,
     * not of a tapped one.
     */
    private JkCommunityBean.ListBean jkbean;

    public LifeJkAdapter_New(Context c, List<JkCommunityBean.ListBean> list) {
        this.context = c;
        this.list = list;
    }


    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_life_community_new, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final JkCommunityBean.ListBean bean = list.get(position);
        jkbean=bean;
        holder.txName.setText(bean.getModelName());
        Glide.with(context).load(bean.getModelLogo()).apply(ThemeUtils.options(R.drawable.icon_life_banner_fail, R.drawable.icon_life_banner_fail)).into(holder.img);

        holder.llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // TextUtils.equals handles null, so a null code falls to the later checks. The
                // code checks run before the name check, so a "mall" item named "天启教育" still takes
                // the mall branch.
                if (TextUtils.equals(bean.getModelCode(),"mall")) {
                    //跳转商城
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("说明");
                    builder.setMessage("商城调试中，暂不支持付款，望海涵");
                    // The page opens only from the positive button. Dismissing the notice any
                    // other way opens nothing.
                    builder.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // The cast throws ClassCastException if context is not an Activity.
                            WebStartUtil.getThirdSelling((Activity) context,bean.getModelUrl(), bean.getModelName());
                        }
                    });
                    builder.create().show();


                }else if (TextUtils.equals(bean.getModelCode(),"money")) {
                    WebStartUtil.getAuthorMoney((Activity) context, bean.getModelUrl(), bean.getModelName());

                } else if (TextUtils.equals(bean.getModelCode(),"trip") ||TextUtils.equals(bean.getModelCode(),"lifehouse") ) {

                    // Without a logged-in user the tap does nothing and shows no message.
                    if (MyApplication.getBaseUserBean() == null) {
                        return;
                    }
                    Intent intent = new Intent(context, TestWebActivity.class);

                    // The access token is appended directly, so the model URL must end where the
                    // token belongs. Nothing opens without a user.
                    intent.putExtra("url", bean.getModelUrl()+ MyApplication.getBaseUserBean().getAccessToken());
                    intent.putExtra("title", bean.getModelName());
                    // FLAG_ACTIVITY_NEW_TASK lets the start succeed from a non-Activity Context.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);

                } else if (TextUtils.equals(bean.getModelName(), "天启教育") ) {


                    context.startActivity(new Intent(context, LearnVideoListActivity.class));
                } else {
                    // Fallback for every code and name not matched above.
                    WebStartUtil.getThirdSelling((Activity) context,bean.getModelUrl(), bean.getModelName());
                }
            }
        });
    }


    /**
     * 打开阿里app
     */
    private void openAliApp() {
        // Same Alipay launch as the community adapter. It stops with a toast when Alipay is
        // missing, and otherwise opens the alipays URI.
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

        // Same WeChat launch as the community adapter: it checks the install, then sends a
        // release-type mini program request.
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


    /**
     * SDK init runs before the checks, even when no house list is cached. Ids and names are joined
     * with "|" into the LuMiConfig values, which are reset first; ids 11 and 12 give "11|12".
     */
    public void getCharm() {
        HouseListBean houseListBean = (HouseListBean) ACache.get(context).getAsObject("HouseListBean");
        XiaodiSdkLibInit.init(context, "YOUR_XIAODI_PROJECT_ID"); // 引用方分配到的projectId
        ServerUnit.getInstance().enableOnlineServer(); // 启用在线服务
        if (houseListBean != null) {

            // Returns silently when there is no user or no phone. When no list is cached, the else
            // branch shows a toast instead.
            if (MyApplication.getBaseUserBean() == null || StringUtils.isEmpty(MyApplication.getBaseUserBean().getPhone())) {
                return;
            }
            LuMiConfig.ACCOUNT = MyApplication.getBaseUserBean().getPhone();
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
            // Opens the start page before recording the analytics event.
            context.startActivity(new Intent(context, StartPageActivity.class));
            AnalyUtils.addAnaly(10053);
        } else {
            ToastUtils.showShort(context, "请先绑定房屋信息");
        }
    }


    @Override
    public int getItemCount() {
        // list must be non-null here.
        return list.size();
    }

    /**
     * Replaces the reference and redraws all rows, so jkbean changes again as rows rebind.
     */
    public void setDataList(List<JkCommunityBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Dialog callback: dismisses the dialog, then opens LifeDetailsActivity with jkbean's URL and
     * title.
     */
    @Override
    public void onCall(String msg) {
        Intent intent = new Intent(context, LifeDetailsActivity.class);

        intent.putExtra("url", jkbean.getModelUrl());
        intent.putExtra("title", jkbean.getModelName());
        dialog.dismiss();
        context.startActivity(intent);
        }

        /**
         * Uses the same view ids as the community adapter's holder, for item_life_community_new.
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
