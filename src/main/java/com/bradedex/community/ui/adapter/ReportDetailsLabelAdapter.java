/*
 * Lists plain string labels for display only. Each holder inflates item_report_comment_label, the
 * same layout the comment label adapter uses. setData writes the string into tvLabel, with no
 * selection styling and no click handling.
 */
package com.bradedex.community.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bradedex.community.R;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * @Description:留言板标签
 */
public class ReportDetailsLabelAdapter extends RecyclerArrayAdapter<String> {
    private Context context;


    public ReportDetailsLabelAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CheckAttrituesHolder(parent);
    }

    public class CheckAttrituesHolder extends BaseViewHolder<String> {
        @Bind(R.id.tv_label)
        TextView tvLabel;

        /**
         * Binding comes after super, which inflates itemView, so the tv_label lookup has a view to
         * search.
         */
        public CheckAttrituesHolder(ViewGroup parent) {
            super(parent, R.layout.item_report_comment_label);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(String data) {
            super.setData(data);
            tvLabel.setText(data);
        }
    }

}
