/*
 * Lists prepaid expense items, each showing its name and a discount label derived from its rate.
 * Row taps are forwarded to a listener as the adapter position. The list starts empty and is
 * replaced as a whole through setList, which redraws every row.
 */
package com.bradedex.community.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.bean.PrepaidExpensesBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PrepaidRecAdapterNew extends RecyclerView.Adapter<PrepaidRecAdapterNew.ViewHolder> {


    private Context context;
    private List<PrepaidExpensesBean.ListBean> list = new ArrayList<>();
    /**
     * May be null, in which case row taps do nothing.
     */
    private OnItemClickListener itemClickListener;

    public PrepaidRecAdapterNew(Context context, OnItemClickListener itemClickListener) {
        this.context = context;
        this.itemClickListener = itemClickListener;
    }

    public void setList(List<PrepaidExpensesBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_prepaid_expenses, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PrepaidExpensesBean.ListBean bean = list.get(position);
        holder.tv_itemName.setText(bean.getPrepayName());

        String rate = bean.getRate();
        // The check compares text, so only the exact string "1" counts as no discount and hides
        // the label. A value such as "1.0" takes the other branch.
        if (TextUtils.equals("1", rate)) {
            holder.tv_disCount.setVisibility(View.GONE);
        } else {
            holder.tv_disCount.setVisibility(View.VISIBLE);
            if (!android.text.TextUtils.isEmpty(rate)) {
                // The rate is multiplied by 100 and truncated to an int, so "0.85" gives 85 and
                // shows 85折, and "0.855" also gives 85. A non-numeric rate makes Double.valueOf
                // throw.
                int value = BigDecimal.valueOf(Double.valueOf(rate)).multiply(BigDecimal.valueOf(100)).intValue();
                holder.tv_disCount.setText(value + "折");
            } else {
                // A visible label with an empty or null rate shows "--" instead of a number.
                holder.tv_disCount.setText("--");
            }
        }

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // Passes the position captured at bind time, which indexes the list that
                    // setList last supplied.
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private View rootView;
        private TextView tv_itemName;
        private TextView tv_disCount;

        public ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            tv_itemName = rootView.findViewById(R.id.tv_itemName);
            tv_disCount = rootView.findViewById(R.id.tv_disCount);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }
}
