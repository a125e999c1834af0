/*
 * Dialog with a house tab and a parking tab over one ListView, fed from the HouseAndCarBean passed
 * in. selectTab refills the shared list mList from one of the bean's two arrays, and the adapter
 * draws each row according to whether it is a house or a parking item. A choice is kept as the
 * isSelect flag on the bean objects themselves, set by onItemClick. Confirm hands the first
 * flagged item of the active tab to the listener as an Object. Because the flags live on the
 * caller's beans, a choice survives switching tabs, and a later dialog given the same bean also
 * sees it.
 */
package com.bradedex.community.ui.toast;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.bean.ParkingBean;
import com.bradedex.community.bean.acachebean.HouseAndCarBean;
import com.bradedex.community.bean.acachebean.HouseListBean;
import com.bradedex.community.ui.adapter.base.BaseViewHolder;
import com.bradedex.community.ui.adapter.base.CommonAdapter;

import java.util.ArrayList;

import www.jinke.com.library.utils.commont.ToastUtils;

/**
 * 房屋和车位选择
 */

public class SelectHouseAndCarDialog extends AlertDialog implements View.OnClickListener, AdapterView.OnItemClickListener {
    private Context mContext;
    private ListView listView;
    private ImageView cancel;
    private TextView sure;
    private ViewGroup tab0;
    private ViewGroup tab1;
    private CommonAdapter adapter;
    /**
     * Holds the same objects as the active array, added in order, so a ListView position equals
     * the index into getHouseArr or getCarArr.
     */
    private ArrayList mList = new ArrayList();
    onSelectHouseListener listener;
    /**
     * Must be non-null, because selectTab and the confirm and item handlers all read it directly.
     */
    private HouseAndCarBean houseListBean;
    /**
     * Records which array the list is showing; onClick and onItemClick use it to pick the house or
     * the parking array.
     */
    private boolean isHouse = true;

    public SelectHouseAndCarDialog(Context context, HouseAndCarBean houseListBean, onSelectHouseListener onSelectHouseListener) {
        super(context, R.style.DialogTheme);
        this.mContext = context;
        this.listener = onSelectHouseListener;
        this.houseListBean = houseListBean;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.window_select_house_and_car);
        listView = findViewById(R.id.listView);
        tab0 = findViewById(R.id.tab0);
        tab1 = findViewById(R.id.tab1);
        cancel = findViewById(R.id.tx_dialog_cancel);
        sure = findViewById(R.id.tx_dialog_sure);
        tab0.setOnClickListener(this);
        tab1.setOnClickListener(this);
        cancel.setOnClickListener(this);
        sure.setOnClickListener(this);
        listView.setOnItemClickListener(this);
        adapter = new CommonAdapter(mContext, R.layout.item_select_house_dialog, mList) {
            @Override
            protected void convert(BaseViewHolder holder, Object item, int position) {
                TextView textView = holder.getViewByViewId(R.id.item_name);
                // Anything that is not a house item is cast to the parking item type, so mList
                // must only ever hold these two types.
                if (item instanceof HouseListBean.ListBean) {
                    HouseListBean.ListBean myItem = (HouseListBean.ListBean) item;
                    if (myItem.isSelect()) {
                        textView.setBackgroundResource(R.mipmap.item_select_house_dialog_bg);
                    } else {
                        textView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                    }
                    textView.setTextColor(myItem.isSelect() ? mContext.getResources().getColor(R.color.activity_broke_news_color2) : mContext.getResources().getColor(R.color.activity_broke_news_color1));
                    textView.setText(myItem.getCommunity_name() + myItem.getHouse_name());
                } else {
                    ParkingBean.ListBean myItem = (ParkingBean.ListBean) item;
                    if (myItem.isSelect()) {
                        textView.setBackgroundResource(R.mipmap.item_select_house_dialog_bg);
                    } else {
                        textView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                    }
                    textView.setTextColor(myItem.isSelect() ? mContext.getResources().getColor(R.color.activity_broke_news_color2) : mContext.getResources().getColor(R.color.activity_broke_news_color1));
                    textView.setText(myItem.getProjectName() + myItem.getHouseName());

                }

            }
        };
        listView.setAdapter(adapter);
        // The dialog opens on the house tab.
        selectTab(0);
    }

    private void selectTab(int position) {
        // Cleared first so the two arrays are never mixed; a null array leaves the tab with no
        // rows.
        mList.clear();
        if (position == 0) {
            isHouse = true;
            // Child index 1 of each tab view is shown for the active tab and made invisible,
            // keeping its space, for the other.
            tab0.getChildAt(1).setVisibility(View.VISIBLE);
            tab1.getChildAt(1).setVisibility(View.INVISIBLE);
            if (houseListBean.getHouseArr() != null) {
                mList.addAll(houseListBean.getHouseArr());
            }
        } else {
            isHouse = false;
            tab0.getChildAt(1).setVisibility(View.INVISIBLE);
            tab1.getChildAt(1).setVisibility(View.VISIBLE);
            if (houseListBean.getCarArr() != null) {
                mList.addAll(houseListBean.getCarArr());
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab0:
                selectTab(0);
                break;
            case R.id.tab1:
                selectTab(1);
                break;
            case R.id.tx_dialog_cancel:
                dismiss();
                break;
            case R.id.tx_dialog_sure:
                if (null != listener) {
                    if (isHouse) {
                        if (houseListBean.getHouseArr() != null) {
                            // Example: houses A, B and C with B flagged; the loop reaches B,
                            // passes it on, closes the dialog and returns before the toast below.
                            for (HouseListBean.ListBean bean : houseListBean.getHouseArr()) {
                                if (bean.isSelect()) {
                                    listener.selectHouse(bean);
                                    dismiss();
                                    return;
                                }
                            }
                        }
                        // Reached only when the loop found no flagged house or the array was null.
                        ToastUtils.showShort(mContext, "请选择房屋");

                    } else {
                        if (houseListBean.getCarArr() != null) {
                            for (ParkingBean.ListBean bean : houseListBean.getCarArr()) {
                                if (bean.isSelect()) {
                                    // The listener takes Object, so it receives either a house
                                    // bean or a parking bean and must tell them apart itself.
                                    listener.selectHouse(bean);
                                    dismiss();
                                    return;
                                }
                            }
                        }
                        ToastUtils.showShort(mContext, "请选择车位");
                    }

                }
                break;
        }
    }


    public interface onSelectHouseListener {
        void selectHouse(Object bean);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A click can only come from a row, and rows exist only when the active array was
        // non-null, so that array is present whenever this runs.
        if (isHouse) {
            for (HouseListBean.ListBean bean : houseListBean.getHouseArr()) {
                bean.setSelect(false);
            }
            // All flags are cleared before the tapped one is set, so after a tap exactly one item
            // in that array is flagged.
            houseListBean.getHouseArr().get(position).setSelect(true);
            adapter.notifyDataSetChanged();
        } else {
            for (ParkingBean.ListBean bean : houseListBean.getCarArr()) {
                bean.setSelect(false);
            }
            houseListBean.getCarArr().get(position).setSelect(true);
            adapter.notifyDataSetChanged();
        }


    }

}
