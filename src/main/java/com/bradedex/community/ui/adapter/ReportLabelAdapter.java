/*
 * Renders TypeListBean.RowsBean options in item_report_person_chose rows. convert writes each
 * row's name and sets check_status to a red marker when isChecked is true, or to a transparent
 * drawable otherwise.
 */
package com.bradedex.community.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.community.R;
import com.bradedex.community.bean.TypeListBean;

public class ReportLabelAdapter extends BaseQuickAdapter<TypeListBean.RowsBean, BaseViewHolder> {

    public ReportLabelAdapter() {
        super(R.layout.item_report_person_chose);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, TypeListBean.RowsBean item) {
        TextView content = baseViewHolder.itemView.findViewById(R.id.content);
        content.setText(item.name);
        ImageView check_status = baseViewHolder.getView(R.id.check_status);
        // Both branches set an image so that a reused row never keeps the previous item's marker.
        if (item.isChecked) {
            check_status.setImageResource(R.drawable.bg_red_d7_coner30);
        } else {
            check_status.setImageResource(R.drawable.bg_transparent);
        }

    }
}
