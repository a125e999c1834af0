/*
 * Draws the header timeline of report processing steps from NodeLocationListBean items. setData
 * writes each node's name and time, then picks a step icon from the node name. It colors the icon
 * and connector line when the node is passed through or current, and grays them otherwise.
 * Finally, it sets the start and end spacers and the line by the row's position, so the timeline
 * begins at the first row and ends at the last.
 */
package com.bradedex.community.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bradedex.community.R;
import com.bradedex.community.bean.NodeLocationListBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * @Description:处理进度头部
 */
public class ReportProcessHeadAdapter extends RecyclerArrayAdapter<NodeLocationListBean> {
    private Context context;


    public ReportProcessHeadAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReportProcessHeadHolder(parent);
    }

    public class ReportProcessHeadHolder extends BaseViewHolder<NodeLocationListBean> {
        @Bind(R.id.view_start)
        View viewStart;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.view_circle)
        ImageView viewCircle;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.line)
        ImageView line;
        @Bind(R.id.view_end)
        View viewEnd;

        /**
         * Binding follows super, which inflates item_processing_head into itemView, so the six
         * lookups have views to find.
         */
        public ReportProcessHeadHolder(ViewGroup parent) {
            super(parent, R.layout.item_processing_head);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(NodeLocationListBean data) {
            super.setData(data);
            tvContent.setText(data.nodeName);
            tvTime.setText(data.nodeTime);
            // Switches on the node name read back from tvContent with surrounding whitespace
            // trimmed. A name outside the six cases leaves the icon and line as the holder last
            // set them.
            switch (tvContent.getText().toString().trim()) {
                case "发起报事":
                    // Either flag gives the colored pair; for example, through false with current
                    // true is still colored, and only both false gives the gray pair.
                    if (data.through || data.current) {
                        viewCircle.setImageResource(R.mipmap.ic_setup);
                        line.setImageResource(R.mipmap.icon_record_line);
                    } else {//灰色
                        viewCircle.setImageResource(R.mipmap.ic_setup_gary);
                        line.setImageResource(R.mipmap.icon_record_line_gray);
                    }
                    break;

                case "待处理":
                    if (data.through || data.current) {
                        viewCircle.setImageResource(R.mipmap.ic_order);
                        line.setImageResource(R.mipmap.icon_record_line);
                    } else {//灰色
                        viewCircle.setImageResource(R.mipmap.ic_order_gary);
                        line.setImageResource(R.mipmap.icon_record_line_gray);
                    }
                    break;

                case "处理中":
                    if (data.through || data.current) {
                        viewCircle.setImageResource(R.mipmap.ic_processing);
                        line.setImageResource(R.mipmap.icon_record_line);
                    } else {//灰色
                        viewCircle.setImageResource(R.mipmap.ic_processing_gray);
                        line.setImageResource(R.mipmap.icon_record_line_gray);
                    }
                    break;
                case "待评价":
                    if (data.through || data.current) {
                        viewCircle.setImageResource(R.mipmap.ic_return_visit);
                        line.setImageResource(R.mipmap.icon_record_line);
                    } else {//灰色
                        viewCircle.setImageResource(R.mipmap.ic_return_visit_gary);
                        line.setImageResource(R.mipmap.icon_record_line_gray);
                    }
                    break;
                case "已评价":
                    if (data.through || data.current) {
                        viewCircle.setImageResource(R.mipmap.ic_rchive);
                        line.setImageResource(R.mipmap.icon_record_line);
                    } else {//灰色
                        viewCircle.setImageResource(R.mipmap.ic_rchive_gary);
                        line.setImageResource(R.mipmap.icon_record_line_gray);
                    }
                    break;
                // The same rule applies to the final planned-end step, with its own icon pair.
                case "计划结束":
                    if (data.through || data.current) {
                        viewCircle.setImageResource(R.mipmap.ic_end);
                        line.setImageResource(R.mipmap.icon_record_line);
                    } else {//灰色
                        viewCircle.setImageResource(R.mipmap.ic_end_gary);
                        line.setImageResource(R.mipmap.icon_record_line_gray);
                    }
                    break;
            }
            //这是第一个或最后一个
            if (getDataPosition() == 0) {
                // INVISIBLE keeps viewStart's space in the layout, while GONE removes viewEnd
                // entirely.
                viewStart.setVisibility(View.INVISIBLE);
                viewEnd.setVisibility(View.GONE);
                line.setVisibility(View.VISIBLE);
            } else if (getDataPosition() == getAllData().size() - 1) {
                viewStart.setVisibility(View.GONE);
                viewEnd.setVisibility(View.INVISIBLE);
                line.setVisibility(View.GONE);
            } else {
                // Middle rows drop both spacers and keep the line joining them to the next node.
                viewStart.setVisibility(View.GONE);
                viewEnd.setVisibility(View.GONE);
                line.setVisibility(View.VISIBLE);
            }
        }
    }
}
