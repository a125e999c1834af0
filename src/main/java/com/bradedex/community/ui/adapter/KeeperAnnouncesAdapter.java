/*
 * Binds notice records into RecyclerView rows, each with a type icon and a title. Content and time
 * text appear only on the first row. Tapping a row opens PropertyWebActivity. getItemCount and
 * onBindViewHolder both read the list reference passed to the constructor or to setDataList, so
 * that list must not be null. Rows of notice type "10" open the web screen with a fixed resource
 * string and title instead of a notice id.
 */
package com.bradedex.community.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bradedex.community.R;
import com.bradedex.community.bean.acachebean.NoticeListBean;
import com.bradedex.community.ui.activity.broken.PropertyWebActivity;
import com.bradedex.community.utils.AnalyUtils;
import com.bradedex.community.utils.TextUtils;
import com.bradedex.community.utils.ThemeUtils;

import java.util.List;

import www.jinke.com.library.utils.commont.StringUtils;

public class KeeperAnnouncesAdapter extends RecyclerView.Adapter<KeeperAnnouncesAdapter.ViewHolder> {
    private Context context;
    /**
     * Held by reference, not copied, so changes to the caller's list appear only after a notify
     * call such as the one in setDataList.
     */
    private List<NoticeListBean.ListBean> list;

    public KeeperAnnouncesAdapter(Context context, List<NoticeListBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public KeeperAnnouncesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_keeper_announce, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final NoticeListBean.ListBean bean = list.get(position);
        int icon;
        // Notice type is compared as a string. "1", "2" and "3" each map to their own mipmap icon,
        // and any other value, including "10", gets the shared "other" icon.
        switch (bean.getNoticeType()) {
            case "1":
                icon = R.mipmap.icon_activity_property_dynamic_electricity;
                break;
            case "2":
                icon = R.mipmap.icon_activity_property_dynamic_gas;
                break;
            case "3":
                icon = R.mipmap.icon_activity_property_dynamic_water;
                break;
            default:
                icon = R.mipmap.icon_activity_property_dynamic_other;
                break;
        }
        // The icon is a local resource id, but it still loads through Glide so the shared
        // ThemeUtils options apply; both option arguments are the same fallback drawable.
        Glide.with(context).load(icon).apply(ThemeUtils.options(R.drawable.icon_life_fail_type, R.drawable.icon_life_fail_type)).into(holder.imgType);
        holder.txTime.setText(TextUtils.timeChangeBreakStage(bean.getCreateTime()));
        holder.txTitle.setText(bean.getTitle());
        holder.txContent.setText(bean.getContent());
        // Only the row at position 0 shows content and time; every other row sets both to GONE.
        // Visibility is set both ways on every bind because holders are recycled, so a holder
        // first bound at position 0 would otherwise keep showing them at other positions.
        holder.txContent.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        holder.txTime.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        // Each bind replaces the row's click listener, so a recycled holder never acts on a
        // previous bean. Both branches log analytics code 10063 before starting
        // PropertyWebActivity.
        if (!StringUtils.equals("10", bean.getNoticeType())) {
            holder.rlLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyUtils.addAnaly(10063);
                    // The notice id is passed as a string extra under "noticeId"; for example, id
                    // 57 becomes "57".
                    context.startActivity(new Intent(context, PropertyWebActivity.class).putExtra("noticeId", String.valueOf(bean.getNoticeId())));
                }
            });
        } else if (StringUtils.equals("10", bean.getNoticeType())) {
            holder.rlLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyUtils.addAnaly(10063);
                    // Type "10" sends no notice id; the screen gets the home_housekeeper_msg_toast
                    // string as "content" and a fixed "title" instead.
                    context.startActivity(new Intent(context, PropertyWebActivity.class).putExtra("content", context.getResources().getString(R.string.home_housekeeper_msg_toast)).putExtra("title", "通知公告"));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Replaces the list reference and redraws every row, with no per-item diffing.
     */
    public void setDataList(List<NoticeListBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Looks up the row views once, when the holder is created, so binding never searches the
     * layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgType;
        TextView txTitle, txTime, txContent;
        RelativeLayout rlLayout;

        public ViewHolder(View view) {
            super(view);
            imgType = view.findViewById(R.id.img_type);
            txTitle = view.findViewById(R.id.tx_title);
            txContent = view.findViewById(R.id.tx_content);
            txTime = view.findViewById(R.id.tx_time);
            rlLayout = view.findViewById(R.id.rl_layout);
        }
    }
}
