/*
 * Builds a white dialog anchored to the bottom from dialog_people_select and fills its
 * RecyclerView with the strings given to setData through a _BaseRecyclerAdapter. The listener is
 * read when a row is tapped, not when the dialog is built, so _callBackListener may be set before
 * or after setData. The cancel button closes the dialog without calling the listener.
 */
package com.bradedex.community.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bradedex.community.R;
import com.selsaza.core.adapter._BaseRecyclerAdapter;
import com.selsaza.core.adapter._ViewHolder;
import com.selsaza.core.app._BaseDialog;

import java.util.List;

/**
 * Bottom sheet of text options under an optional title. Tapping a row hands its position and text
 * to _callBackListener and closes the sheet.
 */
public class SelectDialog extends _BaseDialog {

    private final TextView tvTitle;
    private final _BaseRecyclerAdapter<String> adapter;

    public SelectDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_people_select);
        _setBackgroundColor(Color.WHITE);
        _setGravity(Gravity.BOTTOM);
        tvTitle = findViewById(R.id.tv_title);
        // Each row shows its string in tv_name. Its position and item are captured when the row is
        // bound.
        adapter = new _BaseRecyclerAdapter<String>(R.layout.item_people_select_item) {
            @Override
            protected void bindViewHolder(@NonNull _ViewHolder holder, final int position, final String item) {
                ((TextView) holder.getView(R.id.tv_name)).setText(item);
                holder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (_callBackListener != null) {
                            _callBackListener.callBack(position, item);
                        }
                        // The dialog closes after a tap even when no listener is set.
                        dismiss();
                    }
                });
            }
        };
        ((RecyclerView) findViewById(R.id.recyclerView)).setAdapter(adapter);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /** A null or empty title hides the title row. */
    public void setTitle(String title) {
        tvTitle.setText(title);
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    /**
     * Rows come from this list through the adapter's _setItemToUpdate.
     */
    public void setData(List<String> data) {
        adapter._setItemToUpdate(data);
    }
}
