/*
 * Renders a vertical timeline of progress entries taken from a PropertyProgressBean, one row per
 * entry. Each bind splits the entry's createTime into a date and a time, picks the tip text by
 * node name, and for entries with images builds a nested three-column grid whose taps open
 * PhotoActivity at the tapped image. setUI decides which optional views are visible before the
 * texts are filled in. setDataList swaps the bean and its entry list together before redrawing.
 */
package com.bradedex.community.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.community.R;
import com.bradedex.community.bean.PropertyProgressBean;
import com.bradedex.community.ui.activity.preview.PhotoActivity;
import com.bradedex.community.ui.activity.preview.ThumbViewInfo;
import com.bradedex.community.ui.toast.UniversalDialog;

import java.util.ArrayList;
import java.util.List;

import www.jinke.com.library.utils.commont.StringUtils;

public class PropertyProgressAdapter1 extends RecyclerView.Adapter<PropertyProgressAdapter1.ViewHolder> implements UniversalDialog.onUniversalDialogListener {

    private List<PropertyProgressBean.ListObjBean> list = new ArrayList<>();
    private Activity context;
    private ProgressAdapterListener listener;
    private PropertyProgressBean progressBean;
    private SatisfactionAdapter satisfactionAdapter;
    private List<String> satisfactionList = new ArrayList<>();
    private UniversalDialog dialog = null;

    private String date = "";


    public PropertyProgressAdapter1(Activity context, PropertyProgressBean pb) {
        this.context = context;
        progressBean = pb;
        // The entry list comes from the bean and replaces the empty initial list, so getListObj
        // must not return null or getItemCount will throw.
        list = pb.getListObj();
    }

    public void setListener(ProgressAdapterListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the entry list and the bean together, then redraws every row; getListObj must again
     * be non-null.
     */
    public void setDataList(PropertyProgressBean pb) {
        list = pb.getListObj();
        progressBean = pb;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_progress1, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final PropertyProgressBean.ListObjBean bean = list.get(position);
        // Visibility is set first so that a reused holder loses any views it showed for its
        // previous entry.
        setUI(bean, holder);
        // createTime must contain a space between date and time; the date part "YYYY-MM-DD"
        // becomes "YYYY/MM/DD". With no space, indexOf returns -1 and substring throws.
        holder.txDate.setText(bean.getCreateTime().substring(0, bean.getCreateTime().indexOf(" ")).replace("-", "/"));
        // Keeps the text between the first space and the last colon, so "hh:mm:ss" shows as
        // "hh:mm" with the seconds dropped.
        holder.txTime.setText(bean.getCreateTime().substring(bean.getCreateTime().indexOf(" ") + 1, bean.getCreateTime().lastIndexOf(":")).replace("-", "/"));
        holder.tx_dealing_remark.setText(bean.getRemark());
        // Hidden by default because holders are reused; only the order-taking and assignment
        // branch shows it again, with the handler's user name.
        holder.tx_name.setVisibility(View.GONE);
        if ("问题发起".equals(bean.getNodeName())) {
            holder.tx_tips.setText(context.getResources().getString(R.string.activity_property_wait_deal));
        } else if ("评价".equals(bean.getNodeName())) {
            holder.tx_tips.setText("评价");
        } else if ("抢接工单".equals(bean.getNodeName())|| "分派工单".equals(bean.getNodeName())) {
            holder.tx_name.setVisibility(View.VISIBLE);
            holder.tx_name.setText(bean.getUserName());
            // An empty standard response falls back to a fixed message, so the tip is never blank
            // for these nodes.
            holder.tx_tips.setText(TextUtils.isEmpty(bean.getStandardResponse()) ? "正在为您处理" : bean.getStandardResponse());
        } else {
            holder.tx_tips.setText(TextUtils.isEmpty(bean.getStandardResponse()) ? "正在为您处理" : bean.getStandardResponse());
        }

        // Shadows the field; this image list is also the one handed to PhotoActivity, so grid
        // positions and preview indexes match.
        final ArrayList list = bean.getImg();

        // With no images no grid adapter is set. setUI has already hidden the grid, so an adapter
        // left over from a reused row stays out of sight.
        if (list.size() > 0) {
            // A new layout manager and adapter are built on every bind, so each row's grid
            // reflects its current entry.
            holder.img_fee.setLayoutManager(new GridLayoutManager(context, 3));
            final BaseQuickAdapter<ThumbViewInfo, BaseViewHolder> adapter = new BaseQuickAdapter<ThumbViewInfo, BaseViewHolder>(R.layout.item_progress_img, bean.getImg()) {
                @Override
                protected void convert(BaseViewHolder helper, ThumbViewInfo item) {
                    ImageView imageView = helper.itemView.findViewById(R.id.item_image);
                    Glide.with(context).load(item.getUrl()).apply(RequestOptions.errorOf(R.drawable.ic_tq_doctor_person_def)).into(imageView);
                }
            };
            holder.img_fee.setAdapter(adapter);

            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Here position is the tapped image's index within the grid, not the row
                    // position in the outer adapter.
                    PhotoActivity.startActivity(context, list, position);
                }
            });
        }
    }

    public void setUI(PropertyProgressBean.ListObjBean bean, ViewHolder holder) {
        // The grid shows only when there is at least one image and the node is not the first
        // node-name literal; for that node both the images and the remark stay hidden.
        holder.img_fee.setVisibility(bean.getImg().size() > 0 && !"问题发起".equals(bean.getNodeName()) ? View.VISIBLE : View.GONE);
        holder.tx_dealing_remark.setVisibility(StringUtils.isEmpty(bean.getRemark()) || "问题发起".equals(bean.getNodeName()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onCall(String msg) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public interface ProgressAdapterListener {
        void toScore();
    }

    /**
     * Looks up each row's views once, so binds do not repeat findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView txDate, txTime, tx_name, tx_tips;
        RecyclerView img_fee;
        ImageView imgState;
        LinearLayout rlProgressContent;
        TextView tx_dealing_remark;

        ViewHolder(View view) {
            super(view);
            rlProgressContent = view.findViewById(R.id.rl_progress_content);
            txDate = view.findViewById(R.id.tx_date);
            txTime = view.findViewById(R.id.tx_time);
            tx_name = view.findViewById(R.id.tx_name);
            tx_tips = view.findViewById(R.id.tx_tips);
            img_fee = view.findViewById(R.id.img_fee);
            tx_dealing_remark = view.findViewById(R.id.tx_dealing_remark);
            imgState = view.findViewById(R.id.img_state);

        }
    }

}
