/*
 * Shows report-setting option labels from ValueListBean items, each styled by the bean's isChoose
 * flag. Chosen labels get a pink background with red text; the others get a white background with
 * dark text. Taps go to the onSelectInterFace listener set through setOnSeletInterfaceListener as
 * data positions. The adapter never changes isChoose, so a label's look updates only when setData
 * runs again.
 */
package com.bradedex.community.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bradedex.community.R;
import com.bradedex.community.bean.ValueListBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * @Description:报事设置标签
 */
public class ReportSetupLabelAdapter extends RecyclerArrayAdapter<ValueListBean> {
    private Context context;
    /**
     * Stays null until a listener is set, and taps are ignored until then.
     */
    private onSelectInterFace selectInterFace;

    public void setOnSeletInterfaceListener(onSelectInterFace selectInterFace) {
        this.selectInterFace = selectInterFace;
    }

    public ReportSetupLabelAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CheckAttrituesHolder(parent);
    }

    public class CheckAttrituesHolder extends BaseViewHolder<ValueListBean> {
        @Bind(R.id.tv_label)
        TextView tvLabel;

        public CheckAttrituesHolder(ViewGroup parent) {
            // Uses item_report_setup_label, unlike the comment and details label adapters, which
            // share item_report_comment_label.
            super(parent, R.layout.item_report_setup_label);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(ValueListBean data) {
            super.setData(data);
            if (data.isChoose()) {
                tvLabel.setBackgroundResource(R.drawable.circle20_ffd7dd);
                tvLabel.setTextColor(context.getResources().getColor(R.color.color_D71438));
            } else {
                tvLabel.setBackgroundResource(R.drawable.circle20_ffffff);
                tvLabel.setTextColor(context.getResources().getColor(R.color.color_black333));
            }
            tvLabel.setText(data.getName());

            tvLabel.setOnClickListener(v -> {
                // Requires at least one item, which holds for any row that can be tapped, so even
                // a lone option forwards its tap; the comment label adapter requires two or more.
                if (ReportSetupLabelAdapter.this.getAllData() != null && ReportSetupLabelAdapter.this.getAllData().size() >= 1) {
                    if (selectInterFace != null) {
                        selectInterFace.select(getDataPosition());
                    }
                }
            });
        }
    }

    /**
     * Receives the data position of the tapped option.
     */
    public interface onSelectInterFace {
        void select(int pos);
    }
}
