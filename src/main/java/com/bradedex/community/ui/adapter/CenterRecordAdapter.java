/*
 * Shows a list of payment records, one row per entry, with the paid time, the amount prefixed by
 * "¥", the pay source in 【】 brackets and an optional pay type line. The list passed to the
 * constructor or to setData is held by reference and read directly by getCount, getItem and
 * getView. Tapping a row's layout hands that row's bean to the CenterRecorderListener given in the
 * constructor.
 */
package com.bradedex.community.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.bean.FeeListBean;

import java.util.ArrayList;
import java.util.List;

import www.jinke.com.library.utils.commont.StringUtils;

/**
 * 缴费详情列表
 */

public class CenterRecordAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Replaced by whatever list the constructor or setData receives, so the initial empty list
     * only lasts until construction finishes.
     */
    private List<FeeListBean.ListBean> list = new ArrayList<>();
    /**
     * Shared by every getView call and reassigned on each one; it only points at the current row's
     * holder while that call runs.
     */
    ViewHolder holder;


    public CenterRecordAdapter(Context context, List<FeeListBean.ListBean> list, CenterRecorderListener centerListener) {
        this.mContext = context;
        this.list = list;
        this.listener = centerListener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }



    /**
     * Swaps in the new list by reference and asks the attached list view to redraw every row from
     * it.
     */
    public void setData(List<FeeListBean.ListBean> mList) {
        this.list = mList;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Rows are inflated only when there is no recycled view; a recycled view reuses the holder
        // stored in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_payment_recorder, parent, false);
            holder = new ViewHolder();
            holder.date = convertView.findViewById(R.id.date_text);
            holder.money = convertView.findViewById(R.id.money_text);
            holder.method = convertView.findViewById(R.id.pay_method_text);
            holder.layout = convertView.findViewById(R.id.layout);
            holder.content = convertView.findViewById(R.id.tx_content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final FeeListBean.ListBean listBean = list.get(position);


        // A null entry skips all binding, so the row keeps whatever text and click handler its
        // recycled view already had.
        if (listBean != null) {
            String paySource = listBean.getPaySource();
            // An empty or null source clears the text, so a recycled row never shows a previous
            // record's source.
            if (TextUtils.isEmpty(paySource)) {
                holder.method.setText("");
            } else {
                // Brackets are added only when missing: "支付宝" becomes "【支付宝】", while "【现金】" is
                // shown unchanged.
                if (paySource.startsWith("【")) {
                    holder.method.setText(paySource);
                } else {
                    holder.method.setText("【" + paySource + "】");
                }
            }
            // The pay type line is cleared and hidden when the type is empty, and shown with its
            // text otherwise.
            holder.content.setText(StringUtils.isEmpty(listBean.getPayType()) ? "" : listBean.getPayType());
            holder.content.setVisibility(StringUtils.isEmpty(listBean.getPayType()) ? View.GONE : View.VISIBLE);
            holder.date.setText(listBean.getPayTime());
            // The yen sign is prepended to the raw value, so a money value of "100.00" shows as
            // "¥100.00".
            holder.money.setText("¥" + listBean.getPayMoney());
            // A new click handler is set on each bind so the handler always refers to this
            // position's bean and not a recycled row's.
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCenterClick(listBean);
                }
            });
        }

        return convertView;
    }

    private class ViewHolder {
        private TextView date;
        private TextView money;
        private TextView method;
        private RelativeLayout layout;
        private TextView content;
    }

    /**
     * Receives the bean of the row whose layout was tapped.
     */
    public interface CenterRecorderListener {
        void onCenterClick(FeeListBean.ListBean listBean);
    }

    /**
     * Set once in the constructor; a row tap calls it without a null check.
     */
    CenterRecorderListener listener;

}
