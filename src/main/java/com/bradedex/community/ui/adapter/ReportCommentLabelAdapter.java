/*
 * Shows selectable message-board labels from LabelBean items, each drawn as a pill whose
 * background and text color follow the bean's isChoose flag. Taps are forwarded as data positions
 * to the onSelectInterFace listener registered through setOnSeletInterfaceListener. The adapter
 * never changes isChoose itself, so a label's look changes only when setData runs again for that
 * row.
 */
package com.bradedex.community.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bradedex.community.R;
import com.bradedex.community.bean.LabelBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * @Description:留言板标签
 */
public class ReportCommentLabelAdapter extends RecyclerArrayAdapter<LabelBean> {
    private Context context;
    /**
     * Stays null until a listener is registered, and taps are ignored while it is null.
     */
    private onSelectInterFace selectInterFace;

    public void setOnSeletInterfaceListener(onSelectInterFace selectInterFace) {
        this.selectInterFace = selectInterFace;
    }

    public ReportCommentLabelAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CheckAttrituesHolder(parent);
    }

    public class CheckAttrituesHolder extends BaseViewHolder<LabelBean> {
        @Bind(R.id.tv_label)
        TextView tvLabel;

        public CheckAttrituesHolder(ViewGroup parent) {
            super(parent, R.layout.item_report_comment_label);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(LabelBean data) {
            super.setData(data);
            // A chosen label gets the red pill with white text, and any other label gets the gray
            // pill with dark text.
            if (data.isChoose()) {
                tvLabel.setBackgroundResource(R.drawable.circle20_red);
                tvLabel.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                tvLabel.setBackgroundResource(R.drawable.circle20_grayf9);
                tvLabel.setTextColor(context.getResources().getColor(R.color.color_black333));
            }
            tvLabel.setText(data.getLabelName());
            // Forwards a tap only when the adapter holds more than one label, so with a single
            // label, tapping it does nothing.
            tvLabel.setOnClickListener(v -> {
                if (ReportCommentLabelAdapter.this.getAllData() != null && ReportCommentLabelAdapter.this.getAllData().size() > 1) {
                    if (selectInterFace != null) {
                        selectInterFace.select(getDataPosition());
                    }
                }
            });

        }
    }

    /**
     * Receives the data position of the tapped label.
     */
    public interface onSelectInterFace {
        void select(int pos);
    }
}
