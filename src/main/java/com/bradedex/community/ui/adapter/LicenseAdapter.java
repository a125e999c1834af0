/*
 * Binds license options into a CommonAdapter list with one text label per row. A tap passes the
 * bean and its position to a LicenseClickListener, which is supplied through the constructor or
 * setListener. The first row is drawn with the selected background.
 */
package com.bradedex.community.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.bean.LicenseBean;
import com.bradedex.community.ui.adapter.base.BaseViewHolder;
import com.bradedex.community.ui.adapter.base.CommonAdapter;

import java.util.List;

public class LicenseAdapter extends CommonAdapter<LicenseBean> {
    private LicenseClickListener listener;

    public void setListener(LicenseClickListener listener) {
        this.listener = listener;
    }

    public LicenseAdapter(@NonNull Context context, @LayoutRes int itemLayoutId, @NonNull List<LicenseBean> dataList, LicenseClickListener listener) {
        super(context, itemLayoutId, dataList);
        this.listener = listener;
    }

    public LicenseAdapter(@NonNull Context context, @LayoutRes int itemLayoutId, @NonNull List<LicenseBean> dataList) {
        super(context, itemLayoutId, dataList);
    }

    @Override
    protected void convert(BaseViewHolder holder, final LicenseBean bean, final int position) {
        TextView txSelected = holder.getViewByViewId(R.id.tx_selected);
        txSelected.setText(bean.getText());
        // Only position 0 gets the selected background here; this method sets no background for
        // any other position.
        if (position == 0) {
            txSelected.setBackgroundResource(R.drawable.icon_authorized_pop_selected);
        }
        txSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read when the click happens, so a listener set through
                // setListener after binding still receives the tap.
                listener.onLicenseClick(bean, position);
            }
        });
    }


    public interface LicenseClickListener {
        void onLicenseClick(LicenseBean bean, int position);
    }

    public void clearDataList() {
        // Empties the inherited dataList in place without a notify call, so the list on screen
        // changes only after a later refresh.
        dataList.clear();
    }
}
