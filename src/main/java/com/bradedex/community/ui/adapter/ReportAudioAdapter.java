/*
 * Shows audio entries in item_audio rows. The play and delete icons are registered as child-click
 * targets, so taps reach the adapter's child-click listener. Each row hides the delete icon per
 * entry and prints the duration with an S suffix.
 */
package com.bradedex.community.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.community.R;
import com.bradedex.community.bean.ReportAudioBean;

public class ReportAudioAdapter extends BaseQuickAdapter<ReportAudioBean, BaseViewHolder>{

    public ReportAudioAdapter() {
        super(R.layout.item_audio);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportAudioBean item) {
        helper.addOnClickListener(R.id.img_play);
        helper.addOnClickListener(R.id.img_delete);
        // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift.
        helper.getView(R.id.img_delete).setVisibility(item.isHideDelete() ? View.INVISIBLE : View.VISIBLE);
        helper.setText(R.id.tv_time,(int)item.getTime() + "S");
    }
}
