/*
 * Shows banner entries as rows with an image and a title, and routes a tap on a row. The image is
 * the entry's network URL, or a local drawable id when that URL is empty. A tap on an entry whose
 * point is "1" and that has an image URL stores the bean in tempBean and shows a shared
 * confirmation dialog; on confirmation, onCall opens LifeDetailsActivity for that bean. Any other
 * tap records an analytics event and opens the entry's link through WebStartUtil.
 */
package com.bradedex.community.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bradedex.community.R;
import com.bradedex.community.bean.acachebean.LifeTopBannerBean;
import com.bradedex.community.ui.activity.web.LifeDetailsActivity;
import com.bradedex.community.ui.activity.web.WebStartUtil;
import com.bradedex.community.ui.toast.UniversalDialog;
import com.bradedex.community.utils.AnalyUtils;
import com.bradedex.community.utils.ThemeUtils;

import java.util.List;

import www.jinke.com.library.utils.commont.StringUtils;

/**
 * Implements the dialog listener so UniversalDialog can report confirmation back to onCall.
 */
public class LifeBradeDexAdapter extends RecyclerView.Adapter<LifeBradeDexAdapter.ViewHolder> implements UniversalDialog.onUniversalDialogListener{

    private List<LifeTopBannerBean.ListBean> list = null;
    private Activity context;
    private UniversalDialog dialog;
    /**
     * Bean of the last tap that opened the dialog. onCall reads it, so it is set before the dialog
     * is shown.
     */
    private LifeTopBannerBean.ListBean tempBean = null;
    public LifeBradeDexAdapter(Activity c, List<LifeTopBannerBean.ListBean> list) {
        this.context = c;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_life_bradedex, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if(holder == null){
            return;
        }
        final LifeTopBannerBean.ListBean bean = list.get(position);
        // 没有网络图片时加载本地资源图片
        Object circleImageUrl;
        // Glide accepts a resource id (Integer) or a URL (String), so the Object holds whichever
        // applies. The placeholder and the error image are both icon_life_fail_type.
        if(StringUtils.isEmpty(bean.getCircleImageUrl())){
            circleImageUrl = Integer.valueOf(bean.getImgId());
        } else {
            circleImageUrl = bean.getCircleImageUrl();
        }
        Glide.with(context).load(circleImageUrl).apply(ThemeUtils.options(R.drawable.icon_life_fail_type, R.drawable.icon_life_fail_type)).into(holder.img);
        holder.txName.setText(bean.getTitle());
        holder.llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Point is compared as a string and must not be null here. An entry with point "1"
                // but no image URL takes the direct path.
                if(bean.getPoint().equals("1") && !StringUtils.isEmpty(bean.getCircleImageUrl())){
                    tempBean = bean;
                    // One dialog is created on first need and reused for all rows; its text is set
                    // again before every show.
                    if(dialog == null){
                        dialog = new UniversalDialog(context,LifeBradeDexAdapter.this );
                    }
                    dialog.setContent(context.getString(R.string.universal_tips));
                    dialog.show();
                } else {
                    AnalyUtils.addLifeAnaly(10026,bean.getId());
                    // Only an exact title match uses getAuthorMoney; every other title goes
                    // through getThirdSelling.
                    if(bean.getTitle().equals("钱生钱")){
                        WebStartUtil.getAuthorMoney(context,bean.getCircleLinkUrl(),bean.getTitle());
                    } else {
                        WebStartUtil.getThirdSelling(context,bean.getCircleLinkUrl(),bean.getTitle());
                    }
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Replaces the list reference and redraws every row.
     */
    public void setDataList(List<LifeTopBannerBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Runs on confirmation: dismisses the dialog, then starts LifeDetailsActivity with the stored
     * bean's link and title.
     */
    @Override
    public void onCall(String msg) {
        Intent intent = new Intent(context, LifeDetailsActivity.class);

        intent.putExtra("url", tempBean.getCircleLinkUrl());
        intent.putExtra("title", tempBean.getTitle());
        dialog.dismiss();
        context.startActivity(intent);
    }

    /**
     * Holds the three views of item_life_bradedex so binding does not look them up again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView txName;
        ImageView img;
        LinearLayout llRoot;

        public ViewHolder(View view) {
            super(view);
            txName = view.findViewById(R.id.tx_name);
            img = view.findViewById(R.id.image);
            llRoot = view.findViewById(R.id.ll_root);
        }

    }

}
