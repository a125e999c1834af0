/*
 * Full-screen transparent popup that lists share targets and passes each tap to a listener, along
 * with the image URL, title, description and link stored at construction. The constructor stores
 * those strings and then calls initView. initView inflates the layout, makes the popup focusable
 * and closable by an outside touch, and routes every tappable view to this class's onClick.
 * setListener has to be called before the user taps, because onClick calls the listener without a
 * null check. The cancel tap is the only one that dismisses the window; the four share taps leave
 * it open.
 */
package com.bradedex.community.ui.toast;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradedex.community.R;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareMethodWindow1 extends PopupWindow implements View.OnClickListener{
    private Context mContext;
    private LayoutInflater inflater;
    private TextView txWechart,txFriend,txQq,txZone;
    private TextView tvCancel;
    private RelativeLayout shareRoot;
    private LinearLayout rl,itemRootview;
    private ImageView img;
    private OnMethodSelectedListener listener;

    /**
     * The share payload, passed unchanged into every listener.method call.
     */
    private String imgUrl,title,desc,link;

    public void setListener(OnMethodSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * The payload fields and the inflater are assigned before initView runs, because initView
     * reads the inflater.
     */
    public ShareMethodWindow1(Context mContext,String imgUr,String tite,String descr,String linkUrl) {
        this.mContext = mContext;
        this.imgUrl = imgUr;
        this.title = tite;
        this.desc = descr;
        this.link = linkUrl;
        inflater = LayoutInflater.from(mContext);
        initView();

    }


    private void initView() {
        // The layout is inflated with a null parent, so its root layout params are dropped; the
        // MATCH_PARENT width and height set below size the popup instead.
        View view = inflater.inflate(R.layout.dialog_layout_ndbg_share, null);
        txWechart = view.findViewById(R.id.tv_weChat);
        txFriend = view.findViewById(R.id.tv_weChatMoments);
        txQq = view.findViewById(R.id.tv_qq);
        tvCancel = view.findViewById(R.id.tv_cancel);
        txZone = view.findViewById(R.id.tv_qqZone);


        img = view.findViewById(R.id.img);
        rl = view.findViewById(R.id.rl_img);
        itemRootview = view.findViewById(R.id.ll_rootView);




        //设置外部可点击
        this.setOutsideTouchable(true);
        /* 设置弹出窗口特征 */
        this.setFocusable(true);
        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.update();
        // A non-null background is what lets a PopupWindow close on an outside touch or back press
        // on older platform releases; the transparent color keeps the layout's own look.
        setBackgroundDrawable(mContext.getResources().getDrawable(android.R.color.transparent));
        // Root taps reach onClick but match no case there, so they do nothing beyond consuming the
        // touch.
        itemRootview.setOnClickListener(this);


        tvCancel.setOnClickListener(this);
        txWechart.setOnClickListener(this);
        txFriend.setOnClickListener(this);
        txQq.setOnClickListener(this);
        txZone.setOnClickListener(this);



    }


    /**
     * The cast requires mContext to be an Activity. If the QQ check fails, both QQ entries are
     * hidden, but the separate QZONE check that follows can make the zone entry visible again.
     */
    private void checkSharePlatform(){
        if (!UMShareAPI.get(mContext).isInstall((Activity) mContext, SHARE_MEDIA.QQ)) {
            txQq.setVisibility(View.GONE);
            txZone.setVisibility(View.GONE);

        }

        if (UMShareAPI.get(mContext).isInstall((Activity) mContext, SHARE_MEDIA.QZONE)) {
            txZone.setVisibility(View.VISIBLE);

        }
        if (!UMShareAPI.get(mContext).isInstall((Activity) mContext, SHARE_MEDIA.WEIXIN)) {
            txWechart.setVisibility(View.GONE);
        }

    }

    /**
     * Expects a View visibility constant such as View.VISIBLE or View.GONE.
     */
    public void setCancelVisiable(int visiable){
        tvCancel.setVisibility(visiable);
    }


    /**
     * The parent only supplies the window token; the popup is centered in that window with zero
     * offsets.
     */
    public void showPopWindow(View parent){
        showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onClick(View v) {
        // Each share view sends a fixed code with the same payload: "1" for tv_weChat, "2" for
        // tv_weChatMoments, "3" for tv_qq, "4" for tv_qqZone.
        switch (v.getId()){
            case R.id.tv_cancel:
                listener.cancel();
                ShareMethodWindow1.this.dismiss();
                break;
            case R.id.tv_weChat:
                listener.method("1",imgUrl,title,desc,link);
                break;

            case R.id.tv_qq:
                listener.method("3",imgUrl,title,desc,link);
                break;
            case R.id.tv_weChatMoments:
                //分享好友
                listener.method("2",imgUrl,title,desc,link);
                break;
            case R.id.tv_qqZone:
                listener.method("4",imgUrl,title,desc,link);
                break;



        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
    }

    /**
     * On API 24 and above the height becomes the space from the anchor's visible bottom to the
     * bottom of the display. For example, a 1920 px display with the anchor bottom at 400 gives
     * 1520. That height stays set for any later show call.
     */
    @Override
    public void showAsDropDown(View anchor) {
        // 7.0 及以上系统，高度限制为锚点下方剩余的屏幕空间
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels -  rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

    /**
     * method receives one of the codes "1" to "4" plus the payload; cancel is called only from the
     * cancel view.
     */
    public interface OnMethodSelectedListener {
        void method(String method, String imgUrl, String title, String desc, String link);
        void cancel();
    }

}
