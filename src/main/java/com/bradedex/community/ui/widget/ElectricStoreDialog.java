/*
 * Builds its whole view in code, a centred title over a ListView, and then sets a white background
 * and bottom gravity through the _BaseDialog helpers. mData is the only source both for
 * MeterAdapter rows and for the item passed back on a tap, so a list position always matches an
 * entry. setData replaces the rows and setNeedBalance switches the balance suffix; each calls
 * notifyDataSetChanged so the list is drawn again.
 */
package com.bradedex.community.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bradedex.community.bean.electric.ElectricMeterEntity;
import com.selsaza.core.app._BaseDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet listing the user's electricity meters (shop). Tapping one reports its index and
 * the ElectricMeterEntity to _callBackListener and closes the sheet. The balance is shown on each
 * row unless setNeedBalance(false).
 */
public class ElectricStoreDialog extends _BaseDialog {

    /**
     * Owned by the dialog: setData copies entries into it instead of keeping the caller's list.
     */
    private final List<ElectricMeterEntity> mData = new ArrayList<>();
    private final MeterAdapter mAdapter = new MeterAdapter();
    private boolean mNeedBalance = true;

    public ElectricStoreDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        title.setText("选择商铺");
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.parseColor("#333333"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int pad = dp(context, 14);
        title.setPadding(pad, pad, pad, pad);
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ListView list = new ListView(context);
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The ListView has no headers, so position indexes mData directly. The listener
                // gets both the index and the meter.
                if (_callBackListener != null) {
                    _callBackListener.callBack(position, mData.get(position));
                }
                // Closes after any row tap, whether or not a listener is set.
                dismiss();
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        _setBackgroundColor(Color.WHITE);
        _setGravity(Gravity.BOTTOM);
    }

    /**
     * Clears before copying, so each call replaces the rows. Null leaves the list empty, and later
     * changes to the caller's list are not seen until the next call.
     */
    public void setData(List<ElectricMeterEntity> data) {
        mData.clear();
        if (data != null) mData.addAll(data);
        mAdapter.notifyDataSetChanged();
    }

    public void setNeedBalance(boolean needBalance) {
        mNeedBalance = needBalance;
        mAdapter.notifyDataSetChanged();
    }

    private static int dp(Context context, int dp) {
        // Multiplies by screen density and truncates. For example, 14 dp is 42 px at density 3.0
        // and 21 px at 1.5.
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    private class MeterAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled row when it is a TextView and restyles it fully below, so no
            // earlier row's text or padding remains.
            TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            int pad = dp(parent.getContext(), 14);
            row.setPadding(pad, pad, pad, pad);
            row.setTextColor(Color.parseColor("#333333"));
            ElectricMeterEntity meter = mData.get(position);
            // Organization, house name and meter code are joined with single spaces; if a getter
            // returns null, string concatenation prints it as "null".
            String text = meter.getProjectOrganizationName() + " " + meter.getHousesName() + " " + meter.getMeterCode();
            // Read on each getView call, so a change through setNeedBalance shows once the adapter
            // redraws.
            if (mNeedBalance) {
                text += "  余额：" + meter.getBalance();
            }
            row.setText(text);
            return row;
        }
    }
}
