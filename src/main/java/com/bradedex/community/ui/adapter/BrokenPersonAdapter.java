/*
 * Renders one repair-request row: its text, a status icon and colored label, a formatted creation
 * time and a grid of photos. Each bind creates a new BrokenDetailsAdapter for the row's picture
 * list and sets it on the row's grid. Tapping a photo records the screen bounds of that grid's
 * visible thumbnails into a list shared by the whole adapter. That list and the tapped position
 * are then passed to PhotoActivity.
 */
package com.bradedex.community.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.bean.BrokenPersonBean;
import com.bradedex.community.ui.activity.preview.PhotoActivity;
import com.bradedex.community.ui.activity.preview.ThumbViewInfo;
import com.bradedex.community.ui.adapter.base.BaseViewHolder;
import com.bradedex.community.ui.adapter.base.CommonAdapter;
import com.bradedex.community.ui.widget.ExpandableTextView;
import com.bradedex.community.ui.widget.FillGridView;
import com.bradedex.community.utils.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 报修Item适配器
 */

public class BrokenPersonAdapter extends CommonAdapter<BrokenPersonBean.ListBean> {

    private Context context;
    /**
     * Shared by all rows and rebuilt on every photo tap, so it only ever holds the thumbnails of
     * the most recently tapped row.
     */
    private ArrayList<ThumbViewInfo> mThumbViewInfoList = new ArrayList<>();

    public BrokenPersonAdapter(@NonNull Context context, int layoutId, @NonNull List<BrokenPersonBean.ListBean> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, BrokenPersonBean.ListBean listBean, int position) {
        TextView tx_date = holder.getViewByViewId(R.id.tx_date);
        TextView tx_time = holder.getViewByViewId(R.id.tx_time);
        TextView tx_year = holder.getViewByViewId(R.id.tx_year);
        TextView tx_year_time = holder.getViewByViewId(R.id.tx_year_time);
        ExpandableTextView txt_content = holder.getViewByViewId(R.id.tx_home_content);
        TextView img_state_bg = holder.getViewByViewId(R.id.tx_state);
        ImageView image_state = holder.getViewByViewId(R.id.image_state);
        // The grid is cast to FillGridView in the click handler, so the layout must use that class
        // for this id.
        GridView item_gridView = holder.getViewByViewId(R.id.item_gridView);
        //图片适配器
        BrokenDetailsAdapter adapter = new BrokenDetailsAdapter(context, R.layout.item_broken_details, listBean.getPicUrl());
        //有图片时显示网格
        if (listBean.getPicUrl() != null && listBean.getPicUrl().size() > 0) {
            // The picture list is still handed to the grid adapter below even when it is null or
            // empty; the check only controls visibility.
            item_gridView.setVisibility(View.VISIBLE);
        } else {
            item_gridView.setVisibility(View.GONE);
        }
        item_gridView.setAdapter(adapter);

        txt_content.setText(listBean.getContent());

        // Status codes 0, 1, 2 and 99 each pick an icon, a text color and a label; any other value
        // leaves whatever the reused views last showed.
        switch (listBean.getStatus()) {
            case 0:
                image_state.setImageResource(R.mipmap.icon_activity_break_history2);
                img_state_bg.setTextColor(context.getResources().getColor(R.color.activity_broken_dynamic_color5));
                img_state_bg.setText("待处理");
                break;
            case 1:
                image_state.setImageResource(R.mipmap.icon_activity_break_history1);
                img_state_bg.setTextColor(context.getResources().getColor(R.color.activity_broken_dynamic_color6));
                img_state_bg.setText("处理中");
                break;
            case 2:
                image_state.setImageResource(R.mipmap.icon_activity_break_history4);
                img_state_bg.setTextColor(context.getResources().getColor(R.color.activity_broken_dynamic_color7));
                img_state_bg.setText("已完成");
                break;
            case 99:
                image_state.setImageResource(R.mipmap.icon_activity_break_history3);
                img_state_bg.setTextColor(context.getResources().getColor(R.color.activity_broken_dynamic_color8));
                img_state_bg.setText("已关闭");
                break;
        }

        //格式化创建时间
        String timeString = listBean.getCreateTime();
        // Starts as null so that a parse failure, or a null result from the formatter, both end up
        // as an empty string.
        String strTime = null;
        try {
            strTime = TextUtils.timeChangeBreakPerson(timeString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (strTime == null) {
            strTime = "";
        }
        // The three branches choose which time views show, based on the formatter's output: text
        // with a space, text containing 天, or anything else.
        if (strTime.contains(" ")) {
            tx_date.setVisibility(View.GONE);
            tx_time.setVisibility(View.INVISIBLE);
            // The cut point assumes two digits follow the last slash, so for text shaped like
            // yyyy/MM/dd HH:mm this keeps yyyy/MM/dd. The next cut starts one character later,
            // past the space, and keeps HH:mm.
            String year = strTime.substring(0, strTime.lastIndexOf("/") + 3);
            tx_year.setText(year);
            tx_year.setVisibility(View.VISIBLE);
            String yearTime = strTime.substring(strTime.lastIndexOf("/") + 4, strTime.length());
            tx_year_time.setText(yearTime);
            tx_year_time.setVisibility(View.VISIBLE);
        } else if (strTime.contains("天")) {
            // The first two characters go to the date view and the rest to the time view, so the
            // output must be at least two characters long.
            tx_date.setText(strTime.substring(0, 2));
            tx_time.setText(strTime.substring(2));
            tx_date.setVisibility(View.VISIBLE);
            tx_time.setVisibility(View.VISIBLE);
            tx_year.setVisibility(View.INVISIBLE);
            tx_year_time.setVisibility(View.INVISIBLE);
        } else {
            // Keeps the time views in the layout as INVISIBLE and puts the whole string in the
            // year view.
            tx_date.setVisibility(View.GONE);
            tx_time.setVisibility(View.INVISIBLE);
            tx_year.setText(strTime);
            tx_year.setVisibility(View.VISIBLE);
            tx_year_time.setVisibility(View.INVISIBLE);
        }

        item_gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Bounds are computed only at tap time, so they match the grid's current on-screen
                // layout.
                computeBoundsBackward(listBean.getPicUrl(), (FillGridView) item_gridView);
                // Assumes the context is an Activity; position is the tapped cell's index in the
                // picture list.
                PhotoActivity.startActivity((Activity) context, mThumbViewInfoList, position);
            }
        });
    }

    /**
     * 计算各缩略图在屏幕上的位置，供图片预览使用
     */
    private void computeBoundsBackward(List<String> mThumbViewInfoList, FillGridView rv_list) {
        // The parameter shadows the field, so "this." selects the shared list being rebuilt, while
        // the unqualified name is the URL list.
        this.mThumbViewInfoList.clear();
        for (int i = 0; i < mThumbViewInfoList.size(); i++) {
            // getChildAt indexes only attached children, so cells that are not laid out return
            // null and keep an empty Rect.
            View itemView = rv_list.getChildAt(i);
            ThumbViewInfo mThumbViewInfo = new ThumbViewInfo(mThumbViewInfoList.get(i));
            Rect bounds = new Rect();
            if (itemView != null) {
                ImageView thumbView = itemView.findViewById(R.id.simpleImage);
                thumbView.getGlobalVisibleRect(bounds);
                mThumbViewInfo.setBounds(bounds);
            }
            this.mThumbViewInfoList.add(mThumbViewInfo);
        }
    }
}
