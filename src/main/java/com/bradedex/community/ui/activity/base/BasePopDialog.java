/*
 * Popup that shows a campaign image: tapping the image opens the ad's url in MyWebViewActivity and
 * dismisses, and the close icon only dismisses. Back presses and outside taps do not close it.
 */
package com.bradedex.community.ui.activity.base;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bradedex.community.Advertisement;
import com.bradedex.community.R;
import com.bradedex.community.ui.activity.MyWebViewActivity;

/**
 * 展示活动广告的弹窗
 */
public class BasePopDialog extends AlertDialog {

    private Context                  mContext;
    Advertisement advertisement;

    public BasePopDialog(Context context, Advertisement ad) {
        super(context, R.style.pet_dialog);
        mContext = context;
        advertisement = ad;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_base_pop);
        // With no context or ad, the layout is shown with no image and no listeners.
        if (mContext == null || advertisement == null) return;

        Glide.with(mContext).load(advertisement.getPic()).into((ImageView) findViewById(R.id.iv_url));
        findViewById(R.id.iv_url).setOnClickListener(view -> {
            //广告跳转
            MyWebViewActivity.go(mContext, advertisement.getUrl(), 1, 0);
            dismiss();
        });
        findViewById(R.id.iv_close).setOnClickListener(view -> dismiss());
        // Not cancelable, so only the two icons can dismiss it.
        setCancelable(false);

        // Drops the context reference once dismissed.
        setOnDismissListener(di-> mContext = null);
    }


}
