/*
 * Shows paid items that can be invoiced online in a ListView and lets the user toggle each row's
 * selection. Selected rows are held as positions in selectedPositions, which is cleared whenever
 * setListData supplies a new list. Each toggle reports the row's new state together with its
 * enableAmount, detailIds and id to IInvoiceItemListener. The adapter keeps no amounts or totals
 * of its own.
 */
package com.bradedex.community.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.bean.OnlineInvoiceBean;
import com.bradedex.community.utils.AndroidUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 功能描述：在线开票列表数据adapter
 */

public class OnlineInvoiceAdapter extends BaseAdapter {
    /**
     * Starts empty so that getCount works before setListData is called; later lists replace it by
     * reference.
     */
    private List<OnlineInvoiceBean.listItem> listData = new ArrayList<>();
    /**
     * Holds list positions, not ids, so its entries only mean something for the list that was
     * current when they were added.
     */
    private final Set<Integer> selectedPositions = new HashSet<>();
    private Context context;
    private IInvoiceItemListener invoiceItemListener;

    public OnlineInvoiceAdapter(Context context, IInvoiceItemListener invoiceItemListener) {
        this.context = context;
        this.invoiceItemListener = invoiceItemListener;
    }

    public void setListData(List<OnlineInvoiceBean.listItem> listData) {
        this.listData = listData;
        // Without this clear, positions selected in the old list would mark unrelated rows of the
        // new list as selected.
        selectedPositions.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public Object getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay stable when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Inflates the row and caches its view lookups in a tagged ViewHolder only when the
        // ListView has no recycled row to reuse.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_online_invoice, parent, false);
            holder.tv_itemTime = convertView.findViewById(R.id.tv_itemTime);
            holder.tv_itemRealMoney = convertView.findViewById(R.id.tv_itemRealMoney);
            holder.tv_itemTotalMoney = convertView.findViewById(R.id.tv_itemTotalMoney);
            holder.iv_selectIcon = convertView.findViewById(R.id.iv_selectIcon);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OnlineInvoiceBean.listItem item = listData.get(position);
        final String detailId = item.getDetailIds();
        final String payHistoryId = String.valueOf(item.getId());
        holder.tv_itemTime.setText(item.getPayDate());
        String totalAmount = item.getTotalAmount();
        // The total amount goes through AndroidUtils.fromHtml inside a big tag, with the yen sign
        // outside it, while the enable amount below is plain text.
        holder.tv_itemTotalMoney.setText(AndroidUtils.fromHtml("¥ <big>" + totalAmount + "</big>"));
        final String enableAmount = String.valueOf(item.getEnableAmount());
        holder.tv_itemRealMoney.setText("¥ " + enableAmount);
        // Selection is kept per position in selectedPositions and mirrored in the icon tag ("0"/"1"),
        // so a recycled or rebound row shows its current state.
        boolean selected = selectedPositions.contains(position);
        holder.iv_selectIcon.setTag(selected ? "1" : "0");//默认未选中状态
        holder.iv_selectIcon.setImageResource(selected ? R.mipmap.list_selected : R.mipmap.list_unselect);//默认未选中状态
        final ViewHolder finalHolder = holder;
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //0：未选择；1：已选择
                boolean isSelect = "1".equals(finalHolder.iv_selectIcon.getTag().toString());
                finalHolder.iv_selectIcon.setTag(isSelect ? "0" : "1");
                if (isSelect) {
                    selectedPositions.remove(position);
                } else {
                    selectedPositions.add(position);
                }
                finalHolder.iv_selectIcon.setImageResource(isSelect ? R.mipmap.list_unselect : R.mipmap.list_selected);
                if (invoiceItemListener != null) {
                    // The reported state is the new one: tapping an unselected row sends 1 with
                    // its amount, and tapping a selected row sends 0.
                    invoiceItemListener.itemClickBack(finalHolder.iv_selectIcon.getTag().toString(), enableAmount, detailId, payHistoryId);
                }
            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView tv_itemTime;
        TextView tv_itemRealMoney;
        TextView tv_itemTotalMoney;
        ImageView iv_selectIcon;
    }


    public interface IInvoiceItemListener {
        /**
         * isSelect is 1 or 0 as a string, enableAmount is String.valueOf of the item's value, and
         * payHistoryId is String.valueOf of the item's id.
         */
        void itemClickBack(String isSelect, String enableAmount, String detailId, String payHistoryId);
    }


}
