/*
 * Shows a list of items in a dialog and reports which one the user picked once they confirm.
 * Tapping a row only records its position in index and redraws the list, so the adapter's convert
 * highlights that row. The confirm button then passes index to the onSelectListener and closes the
 * dialog, or shows a prompt toast if nothing has been picked yet. Each row shows its item's
 * toString().
 */
package com.bradedex.community.ui.toast;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.ui.adapter.base.BaseViewHolder;
import com.bradedex.community.ui.adapter.base.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

import www.jinke.com.library.utils.commont.ToastUtils;

public class GlobalSelectDialog extends AlertDialog implements View.OnClickListener, AdapterView.OnItemClickListener {
    private CommonAdapter adapter;
    private List mList = new ArrayList();

    private Context mContext;


    /**
     * Position of the highlighted row. -1 means nothing is picked yet, which the confirm handler
     * checks before calling the listener.
     */
    private int index = -1;
    private ListView listView;
    private ImageView cancel;
    private TextView sure;


    onSelectListener listener;

    public GlobalSelectDialog(Context context, List list, onSelectListener listener) {
        super(context, R.style.DialogTheme);
        this.mContext = context;
        this.listener = listener;
        this.mList = list;
    }

    public interface onSelectListener {
        void select(int position);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.global_select);
        listView = findViewById(R.id.listView);
        cancel = findViewById(R.id.tx_dialog_cancel);
        sure = findViewById(R.id.tx_dialog_sure);

        cancel.setOnClickListener(this);
        sure.setOnClickListener(this);
        listView.setOnItemClickListener(this);
        // convert runs for every visible row on each redraw, so both branches must set the
        // background and the text colour; otherwise a reused row view would keep the highlight of
        // an earlier row.
        adapter = new CommonAdapter(mContext, R.layout.item_select_house_dialog, mList) {
            @Override
            protected void convert(BaseViewHolder holder, Object o, int position) {
                TextView item_name = holder.getViewByViewId(R.id.item_name);
                if (position == index) {
                    item_name.setBackgroundResource(R.mipmap.item_select_house_dialog_bg);
                } else {
                    item_name.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                }
                item_name.setTextColor((position == index) ? mContext.getResources().getColor(R.color.activity_broke_news_color2) : mContext.getResources().getColor(R.color.activity_broke_news_color1));
                item_name.setText(o.toString());

            }
        };
        listView.setAdapter(adapter);
        adapter.setDataList(mList);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tx_dialog_cancel:
                dismiss();
                break;
            case R.id.tx_dialog_sure:
                // With no listener set, the confirm button does nothing at all: no prompt and no
                // dismiss.
                if (listener != null) {
                    if (index != -1) {
                        listener.select(index);
                        dismiss();
                    } else {
                        ToastUtils.showShort(mContext, "请选择");
                    }
                }
                break;
        }
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Picking another row overwrites the previous choice. notifyDataSetChanged makes convert
        // run again, so the old row loses its highlight and the new one gains it.
        this.index = position;
        adapter.notifyDataSetChanged();
    }


}
