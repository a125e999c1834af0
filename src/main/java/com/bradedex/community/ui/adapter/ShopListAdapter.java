/*
 * Shows shop items as cards with an image, title, struck-through reference price, final price,
 * monthly sales and coupon amount. Every position reports view type 0, so each row is an
 * ItemHolder inflated from item_shop_new_list. The image transformation is built once in the
 * constructor and reused for every row. Taps on the share icon and on the card layout go with the
 * row position to an optional ShareListener, which may be set at any time because it is read at
 * click time.
 */
package com.bradedex.community.ui.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bradedex.community.R;
import com.bradedex.community.bean.shop.FavoritesItemBean;
import com.bradedex.community.utils.GlideCustomCornerTransform;

import java.util.List;

import www.jinke.com.library.utils.commont.StringUtils;

public class ShopListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May stay null, in which case both kinds of tap are ignored.
     */
    private ShareListener shareListener;
    private GlideCustomCornerTransform transformation, transformation1;
    private MultiTransformation<Bitmap> multiTransformation;
    private List<FavoritesItemBean> beans;
    private Activity context;

    public ShopListAdapter(Activity context, List<FavoritesItemBean> list) {
        this.context = context;
        this.beans = list;
        transformation = new GlideCustomCornerTransform(20, 0, GlideCustomCornerTransform.CornerType.TOP_LEFT);
        transformation1 = new GlideCustomCornerTransform(20, 0, GlideCustomCornerTransform.CornerType.TOP_RIGHT);
        // Center crop runs first, then the TOP_LEFT and TOP_RIGHT corner transforms, in that
        // order; the result is built once and shared by every image load.
        multiTransformation = new MultiTransformation<>(new CenterCrop(), transformation, transformation1);
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return beans == null ? 0 : beans.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Only type 0 creates a holder; getItemViewType returns 0 for every position, so the null
        // result is not reached.
        switch (viewType) {
            case 0:
                View view = LayoutInflater.from(context).inflate(R.layout.item_shop_new_list, parent, false);
                viewHolder = new ItemHolder(view);
                break;
            default:
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Guards the cast; every holder this adapter creates is an ItemHolder.
        if (holder instanceof ItemHolder) {
            ItemHolder itemHolder = (ItemHolder) holder;
            // setFlags replaces the paint's flags with strike-through plus anti-aliasing,
            // reapplied on every bind.
            itemHolder.orign_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            FavoritesItemBean bean = beans.get(position);
            // A null item leaves the recycled row's old texts and image in place, while the click
            // listeners below are still reattached.
            if (bean != null) {
                Glide.with(context).load(bean.getPictUrl()).apply(RequestOptions.bitmapTransform(multiTransformation)).into(itemHolder.iv_img);
                itemHolder.tv_title.setText(bean.getTitle());
                // The struck-through field shows getReservePrice, and the main price shows
                // getZkFinalPrice with a "¥" prefix.
                itemHolder.orign_price.setText(bean.getReservePrice());
                itemHolder.tv_price.setText("¥" + bean.getZkFinalPrice());
                itemHolder.tv_num.setText("月销" + bean.getVolume());
                // A null or empty coupon amount shows "￥0", so the coupon label is never blank.
                if (bean.getCouponAmount() != null && !StringUtils.isEmpty(bean.getCouponAmount())) {
                    itemHolder.card_price.setText("￥" + bean.getCouponAmount());
                } else {
                    itemHolder.card_price.setText("￥0");
                }
            }
            itemHolder.share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (shareListener != null) {
                        // position is the value captured when this row was bound.
                        shareListener.onShare(position);
                    }
                }
            });
            itemHolder.ll_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (shareListener != null) {
                        shareListener.onGetCard(position);
                    }
                }
            });
        }
    }

    public void setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }

    @Override
    public int getItemViewType(int position) {

        return 0;
    }

    /**
     * Holds the card's views, looked up once when the row is inflated.
     */
    class ItemHolder extends RecyclerView.ViewHolder {
        public ItemHolder(View view) {
            super(view);
            iv_img = view.findViewById(R.id.iv);
            share = view.findViewById(R.id.share);
            tv_title = view.findViewById(R.id.tv_title);
            tv_price = view.findViewById(R.id.price);
            card_price = view.findViewById(R.id.card_price);
            orign_price = view.findViewById(R.id.orign_price);
            tv_num = view.findViewById(R.id.tv_num);
            tv_get_card = view.findViewById(R.id.tv_get_card);
            rl_card = view.findViewById(R.id.rl_card);
            ll_layout = view.findViewById(R.id.ll_layout);
        }

        ImageView iv_img, share;
        TextView tv_title, tv_price, card_price, orign_price, tv_num, tv_get_card;
        RelativeLayout rl_card;
        LinearLayout ll_layout;
    }

    /**
     * Callbacks for the share icon (onShare) and the card layout (onGetCard), each given the bound
     * position of the tapped row.
     */
    public interface ShareListener {
        void onShare(int position);

        void onGetCard(int position);
    }
}
