/*
 * A single-choice list dialog over area entries. onCreate binds the list, cancel and confirm views
 * and builds a CommonAdapter that highlights the row at index. Tapping a row stores its position
 * in index and redraws the list. Confirm passes index to onSelectListener only after a row is
 * chosen and otherwise shows a prompt toast, while cancel passes index to onSelectTowListener
 * whatever it holds. Each button dismisses only when its listener is set, and confirm also needs a
 * selection.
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
import com.bradedex.community.bean.JingDong.JDAreaBean;
import com.bradedex.community.ui.adapter.base.BaseViewHolder;
import com.bradedex.community.ui.adapter.base.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

import www.jinke.com.library.utils.commont.ToastUtils;

/**
 * 弹出框 自定义弹出框
 */
public class GlobalJDSelectDialog extends AlertDialog implements View.OnClickListener, AdapterView.OnItemClickListener {
    private ImageView cancel;
    private TextView sure;
    private Context mContext;
    private CommonAdapter adapter;
    /**
     * Position of the chosen row, or -1 while no row has been tapped. It is the value both buttons
     * report.
     */
    private int index = -1;
    private ListView listView;
    private List<JDAreaBean.AreasBean> mList = new ArrayList<>();
    onSelectListener listener;
    onSelectTowListener listenerTow;

    public GlobalJDSelectDialog(Context context, List<JDAreaBean.AreasBean> list, onSelectListener listener, onSelectTowListener listenerTow) {
        super(context, R.style.DialogTheme);
        this.mContext = context;
        this.listener = listener;
        this.listenerTow = listenerTow;
        // The passed list replaces the empty default, so the adapter and convert read the caller's
        // list.
        this.mList = list;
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

        this.adapter = new CommonAdapter(mContext, R.layout.item_select_house_dialog, mList) {
            @Override
            protected void convert(BaseViewHolder viewHolder, Object data, int position) {
                TextView name = viewHolder.getViewByViewId(R.id.item_name);


                // The selected row gets the highlight background and text color, and every other
                // row is reset to white with the normal text color. The reset is needed because
                // ListView reuses row views.
                if (position == index) {
                    name.setBackgroundResource(R.mipmap.item_select_house_dialog_bg);
                } else {
                    name.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                }

                name.setTextColor(position == index ? mContext.getResources().getColor(R.color.activity_broke_news_color2) : mContext.getResources().getColor(R.color.activity_broke_news_color1));


                name.setText(mList.get(position).getName());



            }
        };
        listView.setAdapter(adapter);
        adapter.setDataList(mList);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tx_dialog_cancel:
                if (listenerTow != null) {
                    // This may pass -1 when no row was chosen, and the dialog closes only when
                    // listenerTow is non-null.
                    listenerTow.select(index);
                    dismiss();
                }
                break;
            case R.id.tx_dialog_sure:

                if (listener != null) {
                    // With a listener set but no selection, the dialog stays open and shows a
                    // toast.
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
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // notifyDataSetChanged reruns convert for the visible rows, so the highlight follows
        // index.
        index = position;
        adapter.notifyDataSetChanged();
    }



    public interface onSelectListener {
        void select(int position);
    }

    public interface onSelectTowListener {
        void select(int position);
    }

}
