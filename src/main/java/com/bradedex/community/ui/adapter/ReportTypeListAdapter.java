/*
 * Shows each ReportTypeBean as a report_item_type row with its label name and the next_iv view
 * always hidden, while BaseQuickAdapter handles the list and calls convert once per row.
 */
package com.bradedex.community.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.community.R;
import com.bradedex.community.bean.ReportTypeBean;

public class ReportTypeListAdapter extends BaseQuickAdapter<ReportTypeBean, BaseViewHolder> {

    public ReportTypeListAdapter() {
        super(R.layout.report_item_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportTypeBean item) {
        ((TextView)helper.itemView.findViewById(R.id.room_list_name)).setText(item.getLabelName());
        helper.getView(R.id.next_iv).setVisibility(View.GONE);
    }
}
