/*
 * Shows a list of repair reports, each row with its content, keep id, creation time and a status
 * label. Tapping a row that has a keep id opens NewPropertyDetailsActivity for that report. Rows
 * come from a list the caller supplies through the constructor or setDataList, and setDataList
 * redraws every row. The class also registers as an expand-state listener with an empty callback.
 * It keeps a thumbnail-info list that computeBoundsBackward refills from the on-screen positions
 * of a grid's children.
 */
package com.bradedex.community.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.bean.PropertyBean;
import com.bradedex.community.ui.activity.broken.NewPropertyDetailsActivity;
import com.bradedex.community.ui.activity.preview.ThumbViewInfo;
import com.bradedex.community.ui.widget.ExpandableTextView;
import com.bradedex.community.ui.widget.FillGridView;
import com.bradedex.community.utils.TextUtils;

import java.util.ArrayList;
import java.util.List;

import www.jinke.com.library.utils.commont.StringUtils;

/**
 * 首页-首页-三个流程信息-报修
 */

public class PropertyBrokenRecycleNewAdapter extends RecyclerView.Adapter<PropertyBrokenRecycleNewAdapter.ViewHolder> implements ExpandableTextView.OnExpandStateChangeListener {
    /**
     * 上下文对象
     */
    private Context context;
    /**
     * Rebuilt from scratch by computeBoundsBackward, with one entry per photo in photo order.
     */
    private ArrayList<ThumbViewInfo> mThumbViewInfoList = new ArrayList<>();
    /**
     * Overwritten by the constructor and by setDataList, and read by getItemCount and
     * onBindViewHolder, so it must stay non-null.
     */
    private List<PropertyBean.ListBean> list = new ArrayList<>();

    public PropertyBrokenRecycleNewAdapter(Context context, List<PropertyBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setDataList(List<PropertyBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int parma) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_property_list, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final PropertyBean.ListBean bean = list.get(position);

        holder.tx_content.setText(bean.getContent());
        // When StringUtils.isEmpty reports the keep id as empty, the label gets empty text instead
        // of the raw value.
        holder.tx_post_id.setText(StringUtils.isEmpty(bean.getKeepId()) ? "":bean.getKeepId() );

        // createTime is turned into a string and formatted by the app's own TextUtils with a
        // year-to-minute pattern, not by the Android TextUtils class.
        holder.tx_time.setText(com.bradedex.community.utils.TextUtils.intToString(String.valueOf(bean.getCreateTime()),"yyyy/MM/dd HH:mm"));

        // Statuses 1 to 4 each pick their own progress string and all use the same color. Any
        // other status leaves the label's text and color as they were.
        switch (bean.getStatus()) {
            case 1:
                holder.state.setTextColor(context.getResources().getColor(R.color.activity_broken_dynamic_color5));
                holder.state.setText(R.string.activity_property_progress1);
                break;
            case 2:
                holder.state.setTextColor(context.getResources().getColor(R.color.activity_broken_dynamic_color5));
                holder.state.setText(R.string.activity_property_progress2);
                break;
            case 3:
                holder.state.setTextColor(context.getResources().getColor(R.color.activity_broken_dynamic_color5));
                holder.state.setText(R.string.activity_property_progress_finish);
                break;
            case 4:
                holder.state.setTextColor(context.getResources().getColor(R.color.activity_broken_dynamic_color5));
                holder.state.setText(R.string.activity_property_progress4);
                break;
        }

        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rows without a keep id ignore taps, because the details screen is opened by that
                // id.
                if(!StringUtils.isEmpty(bean.getKeepId())){
                    // The keep id is passed to the details screen as the keepId extra, and the
                    // adapter's context is used to start the activity.
                    context.startActivity(new Intent(context, NewPropertyDetailsActivity.class).putExtra("keepId", bean.getKeepId()));
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onExpandStateChanged(TextView textView, boolean isExpanded) {

    }

    /**
     * For each photo, builds a ThumbViewInfo and, when the grid has a child at the same index,
     * records that child's thumbnail bounds on screen. Photos past the grid's child count get no
     * bounds set, because getChildAt returns null for them, but they are still added to the list.
     */
    private void computeBoundsBackward(List<String> photoList, FillGridView mNoScrollGridView) {
        mThumbViewInfoList.clear();
        for (int i = 0; i < photoList.size(); i++) {
            View itemView = mNoScrollGridView.getChildAt(i);
            ThumbViewInfo info = new ThumbViewInfo(photoList.get(i));
            Rect bounds = new Rect();
            if (itemView != null) {
                ImageView thumbView = itemView.findViewById(R.id.simpleImage);
                // getGlobalVisibleRect fills bounds with the visible part of the thumbnail in
                // screen coordinates, which is what the preview uses to place each picture.
                thumbView.getGlobalVisibleRect(bounds);
                info.setBounds(bounds);
            }
            mThumbViewInfoList.add(info);
        }

    }

    /**
     * Holds the five views each row binds. The status label is looked up under the tx_sate id.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_item;
        TextView tx_post_id;
        TextView tx_time;
        TextView state;
        TextView tx_content;

        public ViewHolder(View view) {
            super(view);
            ll_item = view.findViewById(R.id.ll_item);
            tx_post_id = view.findViewById(R.id.tx_post_id);
            tx_time = view.findViewById(R.id.tx_time);
            tx_content = view.findViewById(R.id.tx_content);
            state = view.findViewById(R.id.tx_sate);
        }
    }
}
