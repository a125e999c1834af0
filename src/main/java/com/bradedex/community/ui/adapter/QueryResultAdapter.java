/*
 * Lists ticket or coin rewards in a ListView, reusing row views through a holder stored in each
 * view's tag. The title given at construction picks the unit label. Each entry's receive status
 * picks the button text, colors, backgrounds, enabled state and which time field is shown. Taps on
 * the button report the status and row position to IItemClickListener, and taps on the notice view
 * call its notice method.
 */
package com.bradedex.community.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.bean.OldGetNewTicketBean;

import java.util.ArrayList;
import java.util.List;

public class QueryResultAdapter extends BaseAdapter {

    private List<OldGetNewTicketBean> listData;
    private Context context;
    private IItemClickListener itemClickLLstener;
    private String title;

    public interface IItemClickListener {
        void itemClick(String statusType, int position);
        void notice();
    }

    public QueryResultAdapter(Context context, IItemClickListener itemClickLLstener, String title) {
        // Starts with an empty list so getCount works before any data arrives.
        listData = new ArrayList<>();
        this.context = context;
        this.itemClickLLstener = itemClickLLstener;
        this.title = title;
    }

    /**
     * A null list is ignored and the previous data stays; otherwise the caller's list is held by
     * reference, so the adapter sees that same list object.
     */
    public void setListData(List<OldGetNewTicketBean> listData) {
        if (listData != null) {
            this.listData = listData;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public Object getItem(int i) {
        return listData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row view and holder are made only when no view is recycled; otherwise the holder
        // saved in the tag is reused.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_query_old_new_result, parent, false);
            holder.rl_tootView = convertView.findViewById(R.id.rl_tootView);
            holder.tv_coinNum = convertView.findViewById(R.id.tv_coinNum);
            holder.tv_ticketNum = convertView.findViewById(R.id.tv_ticketNum);
            holder.tv_useTime = convertView.findViewById(R.id.tv_useTime);
            holder.tv_click = convertView.findViewById(R.id.tv_click);
            holder.tv_notice = convertView.findViewById(R.id.tv_notice);
            holder.type=convertView.findViewById(R.id.type);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The title must not be null, because a string switch on null throws. A title outside the
        // three cases leaves the label as the layout or a reused row set it.
        switch (title){
            case "老带新":
            case "购房返":
                holder.type.setText("物业票");
               break;
            case "车位返":
                holder.type.setText("金币");
                break;
        }
        OldGetNewTicketBean bean = listData.get(position);
        final String   statusType = bean.getReceiveStatus();
        // Status "2" shows the receive time, while "1" and "-1" show the time slot. Any other
        // status leaves the reused row's previous button state and time unchanged.
        if ("2".equals(statusType)) {
            holder.tv_click.setText("去使用");
            holder.tv_click.setBackgroundResource(R.mipmap.get_button_bg);
            holder.rl_tootView.setBackgroundResource(R.mipmap.wait_get_bg);
            // Re-enabling matters because a reused view may still be disabled from a "-1" row.
            holder.tv_click.setEnabled(true);
            holder.tv_click.setTextColor(context.getResources().getColor(R.color.color_FF344D));
             holder.tv_useTime.setText(bean.getReceiveTime());
        } else if ("1".equals(statusType)) {
            holder.tv_click.setText("立即领取");
            holder.tv_click.setBackgroundResource(R.mipmap.get_button_bg);
            holder.rl_tootView.setBackgroundResource(R.mipmap.wait_get_bg);
            holder.tv_click.setEnabled(true);
            holder.tv_click.setTextColor(context.getResources().getColor(R.color.color_FF344D));
            holder.tv_useTime.setText(bean.getTimeSlot());
        } else if ("-1".equals(statusType)) {
            holder.tv_click.setText("未生效");
            // A disabled view does not fire the click listener attached below, so "-1" rows never
            // report a tap.
            holder.tv_click.setEnabled(false);
            holder.tv_click.setBackgroundResource(R.mipmap.not_get_click_bg);
            holder.rl_tootView.setBackgroundResource(R.mipmap.not_get_bg);
            holder.tv_click.setTextColor(context.getResources().getColor(R.color.color_B2B3C0));
            holder.tv_useTime.setText(bean.getTimeSlot());
        }
        holder.tv_coinNum.setText(bean.getAmount());
        holder.tv_ticketNum.setText( "券号：" + bean.getOrderNumSub());
        holder.tv_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickLLstener != null) {
                    itemClickLLstener.notice();
                }
            }
        });
        // Listeners are reset on every bind and capture this bind's status and position, so a
        // reused view never reports an earlier row.
        holder.tv_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickLLstener != null) {
                    itemClickLLstener.itemClick(statusType, position);
                }
            }
        });
        return convertView;
    }

    class ViewHolder {

        private RelativeLayout rl_tootView;
        private TextView tv_coinNum;
        private TextView tv_ticketNum;
        private TextView tv_useTime;
        private TextView tv_click;
        private TextView tv_notice;
        private TextView type;
    }
}
