/*
 * Adapter for storage service orders, built on EasyRecyclerView's RecyclerArrayAdapter, which
 * holds the list. Each row is a StorageOrderHolder that inflates item_storage_order and shows only
 * the service order id.
 */
package com.bradedex.community.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.bean.StorageOrderListBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * Storage service orders; a tap opens the order (see StorageOrderFragment).
 */
public class StorageOrderAdapter extends RecyclerArrayAdapter<StorageOrderListBean.PageBeanBean.ListBean> {

    public StorageOrderAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same holder.
        return new StorageOrderHolder(parent);
    }

    public class StorageOrderHolder extends BaseViewHolder<StorageOrderListBean.PageBeanBean.ListBean> {
        private final TextView tvOrderId;

        public StorageOrderHolder(ViewGroup parent) {
            super(parent, R.layout.item_storage_order);
            tvOrderId = $(R.id.tv_order_id);
        }

        @Override
        public void setData(StorageOrderListBean.PageBeanBean.ListBean data) {
            // The base adapter calls this for each bound row; the id is shown exactly as received.
            tvOrderId.setText(data.getServiceOrderId());
        }
    }
}
