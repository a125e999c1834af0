/*
 * Shows the user's report list in a RecyclerView, one item_property_list row per ReportBean, with
 * the report content, an order number, the report time and a progress label. Tapping a row opens
 * NewReportDetailsActivity. onBindViewHolder reads one bean per position from the list that the
 * constructor or setDataList supplies. Non-empty content first passes through setTextView, which
 * colors every #topic# run in the text with a ClickableSpan.
 */
package com.bradedex.community.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.bean.ReportBean;
import com.bradedex.community.ui.activity.newreport.NewReportDetailsActivity;
import com.bradedex.community.ui.activity.preview.ThumbViewInfo;
import com.bradedex.community.ui.widget.ExpandableTextView;
import com.bradedex.community.ui.widget.FillGridView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import www.jinke.com.library.utils.commont.StringUtils;

/**
 * @Description:我的报事
 */
public class ReportBrokenRecycleNewAdapter extends RecyclerView.Adapter<ReportBrokenRecycleNewAdapter.ViewHolder> implements ExpandableTextView.OnExpandStateChangeListener {
    /**
     * Used to inflate rows, to read resource colors and to start the details activity from a row
     * click.
     */
    private Context context;
    private List<ReportBean> list = new ArrayList<>();
    private ArrayList<ThumbViewInfo> mThumbViewInfoList = new ArrayList<>();

    /**
     * Keeps the caller's list reference rather than a copy, so the caller's later changes to that
     * list appear after a notify call.
     */
    public ReportBrokenRecycleNewAdapter(Context context, List<ReportBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Swaps the whole backing list and redraws every row, since no item-level change notices are
     * sent.
     */
    public void setDataList(List<ReportBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ReportBrokenRecycleNewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReportBrokenRecycleNewAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_property_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ReportBrokenRecycleNewAdapter.ViewHolder holder, int position) {
//        获取bean
        ReportBean bean = list.get(position);
        //内容
        if (!TextUtils.isEmpty(bean.getReportContent())) {
            // Empty or null content clears the text, so a reused row never keeps the previous
            // item's content.
            holder.tx_content.setText(setTextView(bean.getReportContent(), holder.tx_content));
        } else {
            holder.tx_content.setText("");
        }
        //工单号
        if (!TextUtils.isEmpty(bean.getParentId())) {
            holder.tx_post_id.setText(bean.getParentId());
        } else {
            holder.tx_post_id.setText(StringUtils.isEmpty(bean.getReportNo()) ? "" : bean.getReportNo());
        }
        //时间
        holder.tx_time.setText(bean.getReportTime());

        // Set before the switch so every status label shares the same color.
        holder.state.setTextColor(context.getResources().getColor(R.color.activity_broken_dynamic_color5));
        //工单状态
        switch (bean.getHandProgress()) {
            case "0":
                holder.state.setText("待处理，点击查看处理详情");
                break;
            case "1":
                holder.state.setText("处理中，点击查看处理详情");
                break;
            case "2":
                holder.state.setText("待评价，点击查看处理详情");
                break;
            case "3":
                holder.state.setText("已评价，点击查看处理详情");
                break;
            case "4":
                holder.state.setText("已完成，点击查看处理详情");
                break;
            case "5":
                holder.state.setText("待签字，点击查看处理详情");
                break;
        }
        // The click always passes reportNo as "keepId", even when the row displays parentId as its
        // number.
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, NewReportDetailsActivity.class);
                intent.putExtra("keepId", bean.getReportNo());
                context.startActivity(intent);
            }
        });

    }

    /**
     * 解析文本内容
     */
    private CharSequence setTextView(String content, TextView tx_content) {
        // Matches '#', then one or more characters other than '#', '|' or '.', then '#'; so "修
        // #水管# 漏" matches "#水管#", but "#a.b#" does not match.
        Pattern p = Pattern.compile("#([^\\#|.]+)#");
        SpannableString spannableString = new SpannableString(content);
        Matcher m = p.matcher(content);
        // After a successful probe, the matcher is reset so the while loop starts from the
        // beginning; without the reset, the first match would be skipped.
        if (m.find()) {
            m.reset(); //重置指针
        }
        while (m.find()) {
            String str = "#" + m.group(1) + "#";
            // start steps back one from the group to include the opening '#', and end adds the
            // group length plus two. For "ab#xy#c", group 1 starts at 3, so start is 2, str is
            // "#xy#" (length 4) and end is 6, covering indices 2 through 5.
            int start = m.start(1) - 1;
            int end = start + str.length();

            ClickableSpan clickableSpan = new ClickableSpan() {

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Draws each matched topic in a fixed link color with the usual link underline
                    // turned off.
                    ds.setColor(Color.parseColor("#507daf"));
                    ds.setUnderlineText(false); // 去除下划线
                }

                @Override
                public void onClick(View widget) {

                }
            };

            // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted right at either edge of a topic does
            // not join the span.
            spannableString.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    @Override
    public int getItemCount() {
        // The row count always equals the current backing list's size.
        return list.size();
    }

    /**
     * Looks up the row's views once per inflated row; the status label is bound to R.id.tx_sate.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tx_post_id;
        TextView tx_time;
        TextView tx_content;
        TextView state;
        LinearLayout ll_item;

        public ViewHolder(View itemView) {
            super(itemView);
            ll_item = itemView.findViewById(R.id.ll_item);
            tx_post_id = itemView.findViewById(R.id.tx_post_id);
            tx_time = itemView.findViewById(R.id.tx_time);
            tx_content = itemView.findViewById(R.id.tx_content);
            state = itemView.findViewById(R.id.tx_sate);
        }
    }

    @Override
    public void onExpandStateChanged(TextView textView, boolean isExpanded) {

    }

    private void computeBoundsBackward(List<String> list, FillGridView fillGridView) {
        mThumbViewInfoList.clear();
        for (int i = 0; i < list.size(); i++) {
            View itemView = fillGridView.getChildAt(i);
            ThumbViewInfo info = new ThumbViewInfo(list.get(i));
            Rect bounds = new Rect();
            if (itemView != null) {
                ImageView tv = itemView.findViewById(R.id.simpleImage);
                tv.getGlobalVisibleRect(bounds);
                info.setBounds(bounds);
            }
            mThumbViewInfoList.add(info);
        }
    }
}
