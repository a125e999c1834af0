/*
 * A bottom dialog that lists meter entries and lets the user pick one. setData stores the list and
 * resets the selection to the first entry. initView builds a quick adapter over that same list and
 * checks each row whose meter id matches the entry at mLastIndex. Tapping a row moves mLastIndex
 * and redraws the list, and the recharge button passes the selected entry to OnSureListener and
 * closes the dialog.
 */
package com.bradedex.community.ui.toast;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.community.R;
import com.bradedex.community.bean.electric.ElectricMeterEntity;
import com.bradedex.community.widget.BaseDialog;

import java.util.List;

/**
 * 选择表计设备的弹窗
 */

public class ChooseStoreDialog extends BaseDialog {

    private Context mContext;
    @Bind(R.id.rv_store)
    RecyclerView rvStore;

    private BaseQuickAdapter<ElectricMeterEntity, BaseViewHolder> mAdapter;
    /**
     * Index into mData of the checked entry. It starts at 0 and is reset to 0 by setData, so the
     * first entry is checked until a row is tapped.
     */
    private int mLastIndex = 0;
    private List<ElectricMeterEntity> mData;
    private OnSureListener mListener;

    public void setData(List<ElectricMeterEntity> data) {
        mData = data;
        mLastIndex = 0;
        // Before initView the adapter does not exist yet. In that case the list is picked up
        // later, when the adapter is built from mData.
        if (mAdapter != null)
            mAdapter.setNewData(data);
    }

    public void setListener(OnSureListener listener) {
        mListener = listener;
    }

    @Override
    public int Gravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public double proportion() {
        return 0;
    }


    public ChooseStoreDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int LayoutRes() {
        return R.layout.dialog_choose_store;
    }

    @Override
    public void initView() {
        mAdapter = new BaseQuickAdapter<ElectricMeterEntity, BaseViewHolder>(R.layout.item_choose_store, mData) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, ElectricMeterEntity electricMeterEntity) {
                TextView tvStoreName = baseViewHolder.itemView.findViewById(R.id.tv_store_name);
                ImageView ivCheck = baseViewHolder.itemView.findViewById(R.id.iv_check);

                tvStoreName.setText(electricMeterEntity.getProjectOrganizationName() + " " + electricMeterEntity.getHousesName() + " " + electricMeterEntity.getMeterCode());
                // The check mark comes from comparing meter ids with the entry at mLastIndex, so
                // every row that shares that meter id shows as checked.
                if (mData.get(mLastIndex).getMeterId().equals(electricMeterEntity.getMeterId())) {
                    ivCheck.setImageResource(R.drawable.icon_store_checked);
                } else {
                    ivCheck.setImageResource(R.drawable.icon_fitment_check);
                }
            }
        };

        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rvStore.setLayoutManager(manager);
        rvStore.setAdapter(mAdapter);

        // Redraws every row so the old check mark clears and the new one appears.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            mLastIndex = position;
            adapter.notifyDataSetChanged();
        });

    }

    @OnClick(R.id.tv_go_recharge)
    public void onViewClicked() {
        // When no listener or no data has been set, nothing happens and the dialog stays open.
        if (mListener != null && mData != null) {
            mListener.sureListener(mData.get(mLastIndex));
            dismiss();
        }
    }

    public interface OnSureListener {
        void sureListener(ElectricMeterEntity entity);
    }
}
