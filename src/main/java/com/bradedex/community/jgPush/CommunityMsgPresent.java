/*
 * Turns push payloads into on-screen actions. dealNotice maps a tapped notification's type and
 * page_next to an Activity launch. analysisMessage parses custom-message JSON and either connects
 * KeepAliveService or opens a call screen. playSound1 and playSound give an audible and vibrating
 * alert. Every launch goes through the single Context stored by the constructor, and most intents
 * carry FLAG_ACTIVITY_NEW_TASK because that Context need not be an Activity. getCommitId reads
 * saved preferences to supply the community id that is appended to evaluation URLs.
 */
package com.bradedex.community.jgPush;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Vibrator;
import android.util.Log;

import com.welbefen.call.service.KeepAliveService;
import com.welbefen.call.utlis.CommonUtils;
import com.base.util.ToastUtil;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.JPushBean;
import com.bradedex.community.bean.PaymentRecordBean;
import com.bradedex.community.ui.activity.base.MainActivity;
import com.bradedex.community.ui.activity.base.MessageActivity;
import com.bradedex.community.ui.activity.broken.PropertyWebActivity;
import com.bradedex.community.ui.activity.evaluation.WebEvaluationActivity;
import com.bradedex.community.ui.activity.house.MyHouseActivity;
import com.bradedex.community.ui.activity.newreport.NewReportDetailsActivity;
import com.bradedex.community.ui.activity.payment.PaymentDetailsActivity;
import com.bradedex.community.ui.activity.serviceSupervise.ServiceSuperviseActivity;
import com.bradedex.community.ui.activity.web.WebActivity;
import com.bradedex.community.utils.MediaPlayerUtil;
import com.bradedex.community.utils.SharedPreferencesUtils;
import com.bradedex.community.xundun.bean.MaiChiBean;
import com.bradedex.community.xundun.bean.MaiChiJsonBodyBean;
import com.bradedex.community.xundun.bean.MaichiMBean;
import com.bradedex.community.xundun.ui.TalkDemoActivity;
import com.bradedex.lock.bean.ZZWBean;
import com.bradedex.lock.ui.zzw.ZZWCallActivity;

import www.jinke.com.library.utils.commont.StringUtils;

public class CommunityMsgPresent {
    /**
     * Shared by every startActivity, getSystemService and preference read in this class; an
     * instance is only as valid as the Context it was built with.
     */
    private Context mContext;

    public CommunityMsgPresent(Context context) {
        this.mContext = context;
    }
/**
     * 跳转到对应的消息界面
     *
     * @param jPushBean
     */
 public void dealNotice(final JPushBean jPushBean) {
        // One Intent is reused by the type "1" and type "3" branches, while type "2" builds its
        // own intent1.
        Intent intent = new Intent();
        // A null bean or a null type means nothing is launched at all.
        if (jPushBean == null || jPushBean.getType() == null) {
            return;
        }
//type == 1为平台内的跳转 type == 2为H5 type == 3为后台指定地址跳转
        switch (jPushBean.getType()) {
            case "1":
                String page_next = jPushBean.getPage_next();
                // A missing page_next ends the type "1" branch with no launch, since a switch on a
                // null String would throw.
                if (page_next == null) {
                    break;
                }
                switch (page_next) {
//0--报事报件详情、 1--业主的房间列表、 2--缴费详情界面、
// 4--消息界面(通知)、 6--服务监督界面页、 7--评价的H5页、 360--消息界面
                    case "360":
                        intent.setClass(mContext, MessageActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The "index" extra is the only difference from case "4", which opens the
                        // same MessageActivity with 2.
                        intent.putExtra("index", 3);
                        mContext.startActivity(intent);
                        break;
                    case "0":
                        // Report details require a default house; without one the user is sent to
                        // MainActivity instead.
                        if (MyApplication.getInstance().getDefaultHouse() != null) {
                            intent.setClass(mContext, NewReportDetailsActivity.class);
                            intent.putExtra("keepId", jPushBean.getPostId());
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(intent);
                        } else {
                            intent.setClass(mContext, MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(intent);
                        }
                        break;
                    case "1":
                        intent.setClass(mContext, MyHouseActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                        break;
                    case "2":
                        // 无缴费信息时不跳转
                        PaymentRecordBean.ListBean mBean = new PaymentRecordBean.ListBean();
                        // Skips only when both pay_id and payType are empty, so if just one is
                        // present the details screen still opens with the other value as pushed.
                        if (StringUtils.isEmpty(jPushBean.getPay_id()) && StringUtils.isEmpty(jPushBean.getPayType())) {
                            break;
                        }
                        mBean.setPay_id(jPushBean.getPay_id());
                        mBean.setPay_name(jPushBean.getPayType());
                        intent.setClass(mContext, PaymentDetailsActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("bean", mBean);
                        mContext.startActivity(intent);
                        break;
                    case "4":
                        intent.setClass(mContext, MessageActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("index", 2);
                        mContext.startActivity(intent);
                        break;
                    case "6":
                        intent.setClass(mContext, ServiceSuperviseActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                        break;
                    case "7":
/**
 * 跳转到评价的H5页组合出正确的URL
 *
 jsonUrl为后台下发的固定H5地址URL。
 传给H5页的基础参数有：
 organizationId --- 当前社区id
 accessToken --- 用户登录token
 userName  --- 用户已确认过的昵称
 userPhone   --- 用户绑定的手机号
 houseCode   --- 用户当前房间的房间code
 roomNumber  --- 用户当前房间的房间名称
 headPortrait  --- 用户的头像
 name    --- 用户当前房间所在项目名称
 title   --- "示例社区平台"
 以指定的评价对象的title判断，title在url中有则title为固定标题，无则为""
 "EVALUATE_OBJECT_PM" --- "物业评价"
 "EVALUATE_OBJECT_ADMIN" --- "管家评价"
 */
                        if (MyApplication.getInstance().getDefaultHouse() == null) {
                            // The URL built below reads several fields of the default house, so
                            // without one the user goes to MainActivity instead.
                            intent.setClass(mContext, MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(intent);
                            break;
                        }
                        String jsonUrl = jPushBean.getUrl();

                        // Parameters are joined with "&", so the pushed url must already hold a
                        // query string; for example "p?obj=EVALUATE_OBJECT_PM" becomes
                        // "p?obj=EVALUATE_OBJECT_PM&organizationId=12&accessToken=..." and so on.
                        jsonUrl = jsonUrl + "&organizationId=" + getCommitId();
                        jsonUrl = jsonUrl + "&accessToken=" + MyApplication.getBaseUserBean().getAccessToken();
                        // Free-text values (nickname, room name, avatar, project name, title) pass
                        // through Uri.encode, while token, phone and house id are appended as they
                        // are.
                        jsonUrl = jsonUrl + "&userName=" + Uri.encode(MyApplication.getBaseUserBean().getNickName());
                        jsonUrl = jsonUrl + "&userPhone=" + MyApplication.getBaseUserBean().getPhone();
                        jsonUrl = jsonUrl + "&houseCode=" + MyApplication.getInstance().getDefaultHouse().getHouse_id();
                        jsonUrl = jsonUrl + "&roomNumber=" + Uri.encode(MyApplication.getInstance().getDefaultHouse().getHouse_name());
                        jsonUrl = jsonUrl + "&headPortrait=" + Uri.encode(MyApplication.getBaseUserBean().getAvatar());
                        jsonUrl = jsonUrl + "&name=" + Uri.encode(MyApplication.getInstance().getDefaultHouse().getCommunity_name());
                        jsonUrl = jsonUrl + "&title=" + Uri.encode("示例社区平台");

                        String title = "";
                        // Both checks run on the fully built URL, so if both markers appear the
                        // later ADMIN check wins and the title is 管家评价.
                        if (jsonUrl.contains("EVALUATE_OBJECT_PM")) {
                            title = "物业评价";
                        }
                        if (jsonUrl.contains("EVALUATE_OBJECT_ADMIN")) {
                            title = "管家评价";
                        }

                        // Logs the url as pushed, without the parameters appended above.
                        Log.e("evalLog", "评价地址-------->" + jPushBean.getUrl());
                        intent.setClass(mContext, WebEvaluationActivity.class);
                        intent.putExtra("url", jsonUrl);
                        intent.putExtra("title", title);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                        break;
                }
                break;
            // Type "2" opens a plain web page with the fixed title 公告.
            case "2":
                if (!StringUtils.isEmpty(jPushBean.getUrl())) {
                    Intent intent1 = new Intent(mContext, WebActivity.class);
                    String jumpUrl;
                    if (jPushBean.getUrl().toString().trim().startsWith("www") && !jPushBean.getUrl().toString().trim().contains("http")) {
                        jumpUrl = "http://" + jPushBean.getUrl().toString().trim();
                    } else {
                        jumpUrl = jPushBean.getUrl().toString().trim();
                    }
                    if (!StringUtils.isEmpty(jumpUrl)) {
                        intent1.putExtra("url",jumpUrl);
                        intent1.putExtra("title","公告");
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent1);
                    }
                }
                break;
            case "3":
                intent.setClass(mContext, PropertyWebActivity.class);
                // Type "3" passes the pushed url to PropertyWebActivity under the key "noticeId",
                // not "url", and sets no task flag.
                intent.putExtra("noticeId", jPushBean.getUrl());
                mContext.startActivity(intent);
                break;
        }
    }

    // 取当前社区id：未保存社区id时用默认房屋的社区id，否则取最后一个逗号后的部分
    public String getCommitId()
    {
        if (StringUtils.isEmpty(SharedPreferencesUtils.getCommunityId(mContext))
                && SharedPreferencesUtils.getDefaultHouseInfo(mContext)!=null)
        {
            return SharedPreferencesUtils.getDefaultHouseInfo(mContext).getCommunity_id();
        }else{
            String communityId = SharedPreferencesUtils.getCommunityId(mContext);
            // For a stored value "5,12", lastIndexOf gives 1, so the substring starts at 2 and
            // returns "12"; with no comma it gives -1, the start is 0 and the whole string is
            // kept.
            return communityId.substring(communityId.lastIndexOf(",")+1);
        }

    }


    /**
     * 震动设置
     *
     * @param jPushBean
     */
    public void playSound1(JPushBean jPushBean) {
        // Only type "1" with page_next "0" and a messageType from "0" to "11" gives an alert, and
        // all twelve of those cases play the same xingongdan sound; every other combination stays
        // silent.
        if (jPushBean == null || jPushBean.getType() == null) {
            return;
        }
//type == 1为平台内的跳转 type == 2为H5 type == 3为后台指定地址跳转
        switch (jPushBean.getType()) {
            case "1":
                switch (jPushBean.getPage_next()) {
                    case "0":
                        switch (jPushBean.getMessageType()) {
                            case "0":
                                playSound(mContext, R.raw.xingongdan);
                                break;
                            case "1":
                                playSound(mContext, R.raw.xingongdan);
                                break;
                            case "2":
                                playSound(mContext, R.raw.xingongdan);
                                break;
                            case "3":
                                playSound(mContext, R.raw.xingongdan);
                                break;
                            case "4":
                                playSound(mContext, R.raw.xingongdan);
                                break;
                            case "5":
                                playSound(mContext, R.raw.xingongdan);
                                break;
                            case "6":
                                playSound(mContext, R.raw.xingongdan);
                                break;
                            case "7":
                                playSound(mContext, R.raw.xingongdan);
                                break;
                            case "8":
                                playSound(mContext, R.raw.xingongdan);
                                break;
                            case "9":
                                playSound(mContext, R.raw.xingongdan);
                                break;
                            case "10":
                                playSound(mContext, R.raw.xingongdan);
                                break;
                            case "11":
                                playSound(mContext, R.raw.xingongdan);
                                break;
                        }
                        break;
                }
                break;
        }
    }

    /**
     * 播放声音
     *
     * @param mContext
     * @param res      res
     */
    public void playSound(Context mContext, int res) {
        Log.i("pushLog", "开启声音");
        // Hands the raw resource to MediaPlayerUtil, then vibrates for 3000 ms, that is, three
        // seconds.
        MediaPlayerUtil.addresource(mContext, res);
        Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(3000);
    }


    /**
     * Handles a custom (non-notification) message whose page_next picks the handler: "3" connects
     * KeepAliveService from the anjubao payload, "4" opens ZZWCallActivity and "5" opens
     * TalkDemoActivity; other values do nothing.
     */
    public void analysisMessage(String message) {
        Log.e("ddddd", message);

        /**
         * 3  安居宝
         * 4  宗之旺电梯
         * 5  麦驰对讲
         */


        if (com.blankj.utilcode.util.StringUtils.isEmpty(message)) {
            return;
        }

        try {
            // Payloads are nested, because the outer JSON holds page_next plus a string field that
            // itself contains JSON and is parsed a second time.
            PushMessageBean beans = new Gson().fromJson(message, PushMessageBean.class);
            if (StringUtils.isEmpty(beans.getPage_next())) {
                return;
            }
            switch (beans.getPage_next()) {
                case "3":
                    AJBBean ajbBean = new Gson().fromJson(beans.getAnjubao(), AJBBean.class);
                    CommonUtils.setDebugMode(mContext, true, "http://" + ajbBean.getIp() + ":8980");
                    String roomCode = ajbBean.getRoomcode();
                    KeepAliveService.connectServer(mContext, roomCode);
                    break;
                case "4":
                    ZZWBean zzwBean = new Gson().fromJson(beans.getZzw(), ZZWBean.class);
                    // Gson returns null for a null or empty zzw string, and that case is skipped
                    // here.
                    if (zzwBean != null) {
                        startZZW(mContext, zzwBean);
                    }
                    break;
                case "5":
                    // The whole message is parsed again as MaiChiBean, then its maichi string and
                    // that bean's jsonBody are each decoded in turn, giving three levels of JSON.
                    MaiChiBean beansTalk = new Gson().fromJson(message, MaiChiBean.class);

                    MaichiMBean maichiMBean = new Gson().fromJson(beansTalk.maichi, MaichiMBean.class);
                    LogUtils.e("--->" + maichiMBean.jsonBody);
                    MaiChiJsonBodyBean jsonBodyBean = new Gson().fromJson(maichiMBean.jsonBody, MaiChiJsonBodyBean.class);
                    // The type passed on is always 1 from this path.
                    receivedTalkMessage(jsonBodyBean.msg_id, jsonBodyBean.chat_room, jsonBodyBean.from_addr, 1, jsonBodyBean.channel_profile);
                    break;
            }
        } catch (Exception ex) {
            // Any parse error, or a null somewhere in the chains above, ends up here and shows a
            // toast instead of escaping to the caller.
            ex.printStackTrace();
            ToastUtil.showToast("解析异常");
        }

    }

    /**
     * Only the room value from the bean is forwarded to the call screen.
     */
    public void startZZW(Context mContext, ZZWBean zzwBean) {
        Intent intent = new Intent(mContext, ZZWCallActivity.class);
        intent.putExtra("roomId", zzwBean.getRoom());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    private void receivedTalkMessage(String msgId, String chatRoom, String from_addr, int type, String channel_profile) {

        Intent intent = new Intent(mContext, TalkDemoActivity.class);
        // push_time is taken on the device when the message is handled and is sent as a String of
        // epoch milliseconds.
        long pushTime = System.currentTimeMillis();

        intent.putExtra("msg_id", msgId);
        intent.putExtra("chat_room", chatRoom);
        intent.putExtra("from_addr", from_addr);
        intent.putExtra("push_time", String.valueOf(pushTime));
        intent.putExtra("type", type);
        intent.putExtra("channel_profile", channel_profile);
        intent.putExtra("title", "麦驰安防");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);

    }
}
