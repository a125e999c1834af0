package com.bradedex.community.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.bean.InvoiceHistoryBean;
import com.bradedex.community.ui.activity.onlineInvoice.InvoiceHistoryDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists past invoice requests, showing the amount, creation date and status of each. Tapping a row
 * opens the detail screen for that invoice's id. The list starts empty, so nothing shows until
 * setListData supplies records and triggers a redraw.
 */
public class InvoiceHistoryAdapter extends BaseAdapter {
    private List<InvoiceHistoryBean> listData = new ArrayList<>();
    Context context;
    public InvoiceHistoryAdapter(Context context) {
        this.context = context;
    }
    /**
     * Keeps the given list and redraws. The list must not be null, because getCount reads its
     * size.
     */
    public void setListData(List<InvoiceHistoryBean> listData){
        this.listData = listData;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Passing the parent with false applies its layout parameters without attaching the
            // view; the list view attaches it itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_invoice_history, parent, false);
            viewHolder.tv_invoiceMoney = convertView.findViewById(R.id.tv_invoiceMoney);
            viewHolder.tv_invoiceTime = convertView.findViewById(R.id.tv_invoiceTime);
            viewHolder.tv_invoiceStatus = convertView.findViewById(R.id.tv_invoiceStatus);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        InvoiceHistoryBean invoiceHistoryBean = listData.get(position);
        // The amount is shown with a yuan sign in front, so a total of 25 reads "¥25".
        viewHolder.tv_invoiceMoney.setText("¥"+invoiceHistoryBean.getTotal());
        viewHolder.tv_invoiceTime.setText(invoiceHistoryBean.getCreateDate());
        // Status 1 means the invoice was issued; any other value shows the failure text.
        viewHolder.tv_invoiceStatus.setText(invoiceHistoryBean.getStatus()==1?"已开票":"开票失败");
        int invoiceId = invoiceHistoryBean.getId();
        // The listener is set again on every bind, so a reused row opens the invoice it now shows
        // and not an earlier one.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,InvoiceHistoryDetailActivity.class);
                // The detail screen receives the id under the key "invoiceId".
                intent.putExtra("invoiceId", invoiceId);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    class ViewHolder {
        private TextView tv_invoiceMoney,tv_invoiceTime,tv_invoiceStatus;
    }
}
