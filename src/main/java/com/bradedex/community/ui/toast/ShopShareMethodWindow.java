/*
 * Full-screen popup that builds a product share card and hands a bitmap snapshot of that card to a
 * listener along with a platform code. The card shows a picture with shaped top corners, a name, a
 * price and a QR code made from qrCodeUrl. The constructor stores the strings, and initView fills
 * the card at once, so the picture load and QR creation start before the window is shown. A tap on
 * any of the four share entries snapshots the rl container and calls the listener. Every tap,
 * including one on the root, ends by dismissing the window.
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
import com.bradedex.community.utils.GlideCustomCornerTransform;
import com.bradedex.community.utils.ZXingUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShopShareMethodWindow extends PopupWindow implements View.OnClickListener{
    private Context mContext;
    private LayoutInflater inflater;
    private TextView txWechart,txFriend,txQq,txZone;
    private TextView tvPrice,tvName;
    private LinearLayout rl,itemRootview;
    private ImageView img,imgQrCode;

    private OnMethodSelectedListener listener;

    /**
     * Read only by initView, which copies them into the card views.
     */
    private String picUrl,title,price,qrCodeUrl;

    public void setListener(OnMethodSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Fields are assigned before initView because initView reads all four at once.
     */
    public ShopShareMethodWindow(Context mContext, String picUrl, String tite, String price, String qrCodeUrl) {
        this.mContext = mContext;
        this.title = tite;
        this.price = price;
        this.qrCodeUrl = qrCodeUrl;
        this.picUrl = picUrl;
        inflater = LayoutInflater.from(mContext);
        initView();

    }


    private void initView() {
        View view = inflater.inflate(R.layout.dialog_layout_shop_share, null);
        txWechart = view.findViewById(R.id.tv_weChat);
        txFriend = view.findViewById(R.id.tv_weChatMoments);
        txQq = view.findViewById(R.id.tv_qq);
        txZone = view.findViewById(R.id.tv_qqZone);
        tvName = view.findViewById(R.id.tv_name);
        tvPrice = view.findViewById(R.id.tv_price);
        imgQrCode = view.findViewById(R.id.img_qr_code);
        img = view.findViewById(R.id.img);
        rl = view.findViewById(R.id.rl_img);
        itemRootview = view.findViewById(R.id.ll_rootView);

        // Two corner transforms are chained, one for TOP_LEFT and one for TOP_RIGHT, so only the
        // top corners are shaped. The Glide load is asynchronous, so img can still be empty if rl
        // is snapshotted very soon after construction.
        Glide.with(mContext).load(picUrl).apply(RequestOptions.bitmapTransform(new MultiTransformation<Bitmap>(
                new GlideCustomCornerTransform(10,0,GlideCustomCornerTransform.CornerType.TOP_LEFT),
                new GlideCustomCornerTransform(10,0,GlideCustomCornerTransform.CornerType.TOP_RIGHT)
        ))).into(img);
        tvName.setText(title);
        tvPrice.setText(price);

        // Requests a 500 by 500 QR image for qrCodeUrl and sets it directly as the bitmap.
        imgQrCode.setImageBitmap(ZXingUtils.createQRImage(qrCodeUrl,500,500));


        //设置外部可点击
        this.setOutsideTouchable(true);
        /* 设置弹出窗口特征 */
        this.setFocusable(true);
        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.update();
        // A non-null background lets an outside touch or back press close the popup on older
        // platform releases.
        setBackgroundDrawable(mContext.getResources().getDrawable(android.R.color.transparent));

        txWechart.setOnClickListener(this);
        txFriend.setOnClickListener(this);
        txQq.setOnClickListener(this);
        txZone.setOnClickListener(this);
        // The root is routed to onClick so that a tap outside the card closes the window.
        itemRootview.setOnClickListener(this);



    }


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


    public void showPopWindow(View parent){
        showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onClick(View v) {
        // Each share case snapshots rl at its current laid-out size before calling the listener.
        // The codes map as "1" tv_weChat, "2" tv_weChatMoments, "3" tv_qq, "4" tv_qqZone.
        switch (v.getId()){
            case R.id.ll_rootView:
                this.dismiss();
                break;
            case R.id.tv_weChat:
                listener.method("1",view2Bitmap(rl));

                break;

            case R.id.tv_qq:
                listener.method("3",view2Bitmap(rl));

                break;
            case R.id.tv_weChatMoments:
                //分享好友
                listener.method("2",view2Bitmap(rl));

                break;
            case R.id.tv_qqZone:
                listener.method("4",view2Bitmap(rl));
                break;


        }

        // Runs after every branch, so the popup closes once the listener returns.
        this.dismiss();
    }

    /**
     * Paints the background first, or white if there is none, then view.draw paints the view
     * itself. A view that has not been laid out yet has a width or height of 0, and createBitmap
     * throws IllegalArgumentException for that. ARGB_8888 uses 4 bytes per pixel, so a 1000 by
     * 1200 card takes about 4.8 MB.
     */
    public static Bitmap view2Bitmap(View view) {
        if (view == null) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable bgDrawable =view.getBackground();
        if (bgDrawable!=null) {
            bgDrawable.draw(canvas);
        }else{
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return bitmap;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
    }

    /**
     * On API 24 and above the height is limited to the space below the anchor's visible bottom;
     * for example, 1920 minus 400 gives 1520 px.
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
     * Gets the platform code and the card snapshot, which may be null only if rl was null.
     */
    public interface OnMethodSelectedListener {
        void method(String method,Bitmap bitmap);
    }

}
