/*
 * Shows one goods item that can be exchanged for points. initView hides the footer and calls
 * getInfo, which posts the access token and the skuId to the sku detail endpoint. The skuId comes
 * from the launching intent's "id" extra. On success the parsed IntegralGoodsDetail is stored in
 * mDetail, and fillView fills in the gallery, price, title, description, freight and action texts
 * and shows the footer. Detail pictures are appended to the wrap layout as ImageViews, and each
 * one is resized when Glide finishes downloading its file. The sure button reads mDetail to decide
 * whether to open order confirmation.
 */
package com.bradedex.community.ui.activity.integral;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bradedex.base.library.config.UrlConfig;
import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.IntegralGoodsDetail;
import com.bradedex.community.http.main.GlobalCallBack;
import com.bradedex.community.http.main.HttpMethods;
import com.bradedex.community.ui.widget.MyImgScrollViewPager;
import com.bradedex.community.ui.widget.Pointer;
import com.bradedex.community.utils.UiUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GoodsDetailActivity extends BaseActivity implements MyImgScrollViewPager.OnImageCallBack {


    @Bind(R.id.footer)
    View footer;
    @Bind(R.id.gallery)
    MyImgScrollViewPager gallery;

    /**
     * Set only in getInfo's success callback, then read by fillView and onClick.
     */
    private IntegralGoodsDetail mDetail;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_goods_detail;
    }


    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        gallery.setOnImageCallBack(this);
        // Stays hidden until the detail arrives; fillView makes it visible.
        footer.setVisibility(View.GONE);
        getInfo();
    }

    public void getInfo() {
        showProgressDialog("加载中...");
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        // A missing "id" extra puts a null skuId into the request map.
        map.put("skuId", getIntent().getStringExtra("id"));

        HttpMethods.getInstance().post(UrlConfig.COMMUNITY_BASE_URL_V6 + "community_api/ijourney/sku/detailSku",
            map, new GlobalCallBack(this, IntegralGoodsDetail.class, false) {
                @Override
                public void onSuccess(Object o) {
                    super.onSuccess(o);
                    mDetail = (IntegralGoodsDetail) o;
                    fillView();
                }
            });
    }

    private void fillView() {
        footer.setVisibility(View.VISIBLE);
        // Hands the pictures, 3000, the pointer view and true to the pager, with this activity as
        // its callback. The cast needs getListPic to return an ArrayList at runtime.
        gallery.start(this, (ArrayList<String>) mDetail.getListPic(), 3000,
                (Pointer) findViewById(R.id.pointer), true);
        ((TextView) findViewById(R.id.price)).setText(String.valueOf(mDetail.getPoint()));
        ((TextView) findViewById(R.id.last)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        ((TextView) findViewById(R.id.last)).setText("￥" + mDetail.getPriceStr());

        ((TextView) findViewById(R.id.title)).setText(mDetail.getName());
        ((TextView) findViewById(R.id.content)).setText(mDetail.getProductDescribe());

         ((TextView) findViewById(R.id.sure)).setText(mDetail.getStatusName() == null? (""):(mDetail.getStatusName().replace("慷慷分", "金币")));

        ((TextView) findViewById(R.id.tv_freightPoint)).setText(mDetail.getFreightPoint());
        ((TextView) findViewById(R.id.tv_freight)).setText(String.format(" (¥%s)", mDetail.getFreight()));
        LinearLayout layout = findViewById(R.id.wrap);

        // With no detail pictures the wrap layout is left untouched.
        if (mDetail.getDetailPic() != null) {
            for (int i = 0; i < mDetail.getDetailPic().size(); i++) {
                String url = mDetail.getDetailPic().get(i);
                // Each view is created and added to the layout at once, in list order, so the
                // pictures keep their order even when downloads finish out of order.
                final ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);


                // Size each detail image to the screen width while keeping its aspect ratio
                Glide.with(mContext).download(url).into(new SimpleTarget<File>() {
                    @Override
                    public void onResourceReady(File resource, Transition<? super File> transition) {
                        Bitmap bitmap = BitmapFactory.decodeFile(resource.getAbsolutePath());
                        // A file that can't be decoded leaves this ImageView empty at its default
                        // size.
                        if (bitmap == null) {
                            return;
                        }

                        int screenWidth = UiUtils.getScreenWidth(GoodsDetailActivity.this);
                        // Keeps the picture's aspect ratio at full screen width. For example, a
                        // 1080 px screen and an 800x600 picture give 1080*600/800 = 810 px. The
                        // multiply comes before the integer divide so the fraction isn't lost
                        // early.
                        int screenHeight = (screenWidth * bitmap.getHeight()) / bitmap.getWidth();
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, screenHeight);
                        imageView.setLayoutParams(params);

                        try {
                            imageView.setImageBitmap(bitmap);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                });
                layout.addView(imageView);
            }
        }
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        // Closes the screen once the base class has handled the back view.
        finish();
    }

    @Override
    public void onSingleTouch(int position) {

    }


    @Override
    public View getView(Object url, int postion) {
        View view = getLayoutInflater().inflate(R.layout.ad_item, null);
        ImageView img = view.findViewById(R.id.image);
        UiUtils.loadingImage((String) url, img, 0);
        return view;
    }


    @OnClick({R.id.back, R.id.sure})
    public void onClick(View v) {
        // Drops a click that UiUtils counts as a fast repeat.
        if (UiUtils.isFastDoubleClick()) return;
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.sure:
                // Only exchange type 1 together with status 5 opens SureOrderActivity; any other
                // combination does nothing.
                if (mDetail.getExchangeType() == 1) {

                    if (mDetail.getStatus() == 5) {
                        Intent intent = new Intent(mContext, SureOrderActivity.class);
                        Bundle bundle = new Bundle();
                        // The whole detail object goes in as a Serializable under "data".
                        bundle.putSerializable("data", mDetail);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
                break;
        }
    }


}
