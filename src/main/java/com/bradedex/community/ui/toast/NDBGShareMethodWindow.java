/*
 * Full-screen popup that previews an image loaded from picUrl and lets the user pick a share
 * target. The constructor inflates the layout, starts the image load and configures the window in
 * initView, so showPopWindow can centre it over the anchor right after construction. Each target
 * row reports a code from "1" to "4" to OnMethodSelectedListener together with the same picUrl.
 * checkSharePlatform hides rows whose target app is not installed. The static view2Bitmap renders
 * a laid-out view into a bitmap.
 */
package com.bradedex.community.ui.toast;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.bradedex.community.R;
import com.pririren.component.main.utils.GlideRoundTransform;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;



public class NDBGShareMethodWindow extends PopupWindow implements View.OnClickListener {

    private LinearLayout rl;

    private Context mContext;
    private LinearLayout itemRootview;
    private OnMethodSelectedListener listener;
    private TextView tvCancel;

    private TextView txWechart;

    private TextView txFriend;

    private TextView txQq;

    private TextView txZone;
    private LayoutInflater inflater;

    private String picUrl;


    public interface OnMethodSelectedListener {
        void method(String shareMethodType, String picUrl);

        void cancel();
    }

    public void setListener(OnMethodSelectedListener listener) {
        this.listener = listener;
    }

    private ImageView img;

    public NDBGShareMethodWindow(Context context, String picUrl) {
        mContext = context;
        this.picUrl = picUrl;
        inflater = LayoutInflater.from(context);
        initView();
    }

    private void initView() {
        View view = inflater.inflate(R.layout.dialog_layout_ndbg_share, null);
        txWechart = view.findViewById(R.id.tv_weChat);
        txFriend = view.findViewById(R.id.tv_weChatMoments);
        txQq = view.findViewById(R.id.tv_qq);
        tvCancel = view.findViewById(R.id.tv_cancel);
        txZone = view.findViewById(R.id.tv_qqZone);
        img = view.findViewById(R.id.img);
        rl = view.findViewById(R.id.rl_img);
        itemRootview = view.findViewById(R.id.ll_rootView);


        // Glide loads the image asynchronously and rounds its corners with GlideRoundTransform(5).
        // The image view may fill in after the window is already showing.
        Glide.with(mContext).load(picUrl).apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new GlideRoundTransform(5)))).into(img);


        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // With both switched off, the window neither closes on outside taps nor takes focus, so it
        // is closed through the cancel row or a caller's dismiss.
        setOutsideTouchable(false);
        setFocusable(false);
        update();
        setBackgroundDrawable(mContext.getResources().getDrawable(android.R.color.transparent));

        setAnimationStyle(R.style.anim_pop_bottombar);

        txWechart.setOnClickListener(this);
        txFriend.setOnClickListener(this);
        txQq.setOnClickListener(this);
        txZone.setOnClickListener(this);
        // Taps on the root layout reach onClick but fall to the default branch, so nothing
        // changes.
        itemRootview.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }


    /**
     * mContext is cast to Activity here, so the window must be built with an Activity context
     * before this runs. The QQ and QZone rows are hidden when SHARE_MEDIA.QQ is missing, but QZone
     * is shown again if SHARE_MEDIA.QZONE passes its own check.
     */
    private void checkSharePlatform() {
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

    public void showPopWindow(View anchor) {
        showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Codes are "1" tv_weChat, "2" tv_weChatMoments, "3" tv_qq and "4" tv_qqZone. These
            // rows leave the window open, and only the cancel row dismisses it.
            case R.id.tv_weChat:
                listener.method("1", picUrl);
                break;
            case R.id.tv_weChatMoments:
                listener.method("2", picUrl);
                break;
            case R.id.tv_qq:
                listener.method("3", picUrl);
                break;
            case R.id.tv_qqZone:
                listener.method("4", picUrl);
                break;
            case R.id.tv_cancel:
                listener.cancel();
                dismiss();
                break;
            default:
                break;

        }
    }
    /**
     * Draws the view's background, or plain white if it has none, and then the view itself into a
     * new ARGB_8888 bitmap of the view's current size. Returns null for a null view. The view must
     * be laid out, because a width or height of 0 makes createBitmap throw. Example: a 300×200
     * view gives a 300×200 bitmap of 300 * 200 * 4 = 240,000 bytes.
     */
    public static Bitmap view2Bitmap(View view) {
        if (view == null)
            return null;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return bitmap;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void showAsDropDown(View anchor) {
        // Example: with a 1920-pixel-high screen and the anchor's visible bottom at 400, the
        // height becomes 1520. setHeight lasts, so later showAtLocation calls also use 1520
        // instead of MATCH_PARENT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Limit the height to the space below the anchor
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);
        }
        super.showAsDropDown(anchor);
    }
}
