/*
 * Lists plain code strings, one row each with the code text and a use button. A tap on that button
 * is reported to the registered listener with the row's data position.
 */
package com.bradedex.community.ui.adapter.lifeService;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bradedex.community.R;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class LifeServiceCodeListAdapter extends RecyclerArrayAdapter<String> {
    private OnUseClickInterFace useClickInterFace;

    public interface OnUseClickInterFace {
        /**
         * position is the index of the code in this adapter's data.
         */
        void userClick(int position);
    }

    /**
     * If this is never called or is given null, the use button does nothing.
     */
    public void onSetUseClickInterfaceListener(OnUseClickInterFace useClickInterFace) {
        this.useClickInterFace = useClickInterFace;
    }

    public LifeServiceCodeListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    Context context;

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new LifeServiceCodeListHolder(parent);
    }

    public class LifeServiceCodeListHolder extends BaseViewHolder<String> {
        @Bind(R.id.tv_code)
        TextView tvCode;
        @Bind(R.id.tv_use)
        TextView tvUse;

        public LifeServiceCodeListHolder(ViewGroup parent) {
            super(parent, R.layout.item_code_list);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(String code) {
            super.setData(code);
            tvCode.setText(code);
            // Each bind replaces the previous listener. The position is read only when tapped, so
            // it matches the code currently shown.
            tvUse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (useClickInterFace != null) {
                        useClickInterFace.userClick(getDataPosition());
                    }
                }
            });

        }
    }

}
