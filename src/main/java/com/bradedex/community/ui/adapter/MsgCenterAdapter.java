/*
 * Message list for a RecyclerView. Each row shows title, content and time, plus a marker that is
 * visible only when isRead equals "1". Tapping such a row passes its position to the listener's
 * upDateMsg. The adapter does not change the item itself; the new state shows only after setData
 * or another rebind.
 */
package com.bradedex.community.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.bean.MsgBean;

import java.util.ArrayList;
import java.util.List;

import www.jinke.com.library.utils.commont.StringUtils;

/**
 * 系统消息列表：isRead为"1"的是未读消息，点击未读消息标记为已读
 */
public class MsgCenterAdapter extends RecyclerView.Adapter<MsgCenterAdapter.ViewHolder> {

    /**
     * Receives the adapter position of an unread row that was tapped.
     */
    public interface MsgCenterAdapterListener {
        void upDateMsg(int position);
    }

    private final Context mContext;
    private final MsgCenterAdapterListener listener;
    /**
     * setData may replace this with null; getItemCount then reports 0.
     */
    private List<MsgBean.ListBean> data = new ArrayList<>();

    public MsgCenterAdapter(Context context, MsgCenterAdapterListener listener) {
        this.mContext = context;
        this.listener = listener;
    }

    public void setData(List<MsgBean.ListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_msg_center, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        MsgBean.ListBean item = data.get(position);
        // Only "1" counts as unread. The flag is captured for the click handler, so the row keeps
        // acting as unread until it is bound again.
        final boolean unread = StringUtils.equals("1", item.getIsRead());
        // INVISIBLE rather than GONE keeps the marker's space, so read and unread rows stay
        // aligned.
        holder.imgType.setVisibility(unread ? View.VISIBLE : View.INVISIBLE);
        holder.txType.setText(item.getTitle());
        holder.txContent.setText(item.getContent());
        holder.txTime.setText(item.getCreateTime());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on read rows are ignored, as are all taps when no listener was given.
                if (unread && listener != null) listener.upDateMsg(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final View imgType;
        final TextView txType, txContent, txTime;

        ViewHolder(View itemView) {
            super(itemView);
            imgType = itemView.findViewById(R.id.img_type);
            txType = itemView.findViewById(R.id.tx_type);
            txContent = itemView.findViewById(R.id.tx_content);
            txTime = itemView.findViewById(R.id.tx_time);
        }
    }
}
