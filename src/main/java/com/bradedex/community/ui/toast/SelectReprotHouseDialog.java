/*
 * Dialog that lists the houses from a HouseListBean handed in by the caller and passes the tapped
 * one to its own onSelectHouseListener on confirm. onCreate builds a SelectHouseAdapter and gives
 * it the bean's list. onItemClick flags the tapped item, pushes the list to the adapter again and
 * keeps the item in bean. getHouseList can replace the list from the network and cache the
 * response. It relies on fields set in onCreate, so it may only be called after the dialog has
 * been created.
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
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.acachebean.HouseListBean;
import com.bradedex.community.http.main.HttpMethodsV5;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.ui.adapter.SelectHouseAdapter;
import com.bradedex.community.utils.ACache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.jinke.com.library.utils.commont.StringUtils;
import www.jinke.com.library.utils.commont.ToastUtils;

/**
 * 房屋选择
 */

public class SelectReprotHouseDialog extends AlertDialog implements View.OnClickListener, AdapterView.OnItemClickListener {
    private Context mContext;
    private ListView listView;
    private ImageView cancel;
    private TextView sure;
    private SelectHouseAdapter adapter;
    onSelectHouseListener listener;
    private HouseListBean.ListBean bean;
    private ACache aCache;
    /**
     * Starts empty for the adapter's constructor and is then replaced by the caller's list in
     * onCreate or the fetched list in getHouseList; onItemClick indexes into whichever list was
     * assigned last.
     */
    private List<HouseListBean.ListBean> list = new ArrayList<>();
    private HouseListBean houseListBean;

    public SelectReprotHouseDialog(Context context, onSelectHouseListener onSelectHouseListener, HouseListBean houseListBean) {
        super(context, R.style.DialogTheme);
        this.houseListBean = houseListBean;
        this.mContext = context;
        this.listener = onSelectHouseListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.window_select_house);
        aCache = ACache.get(mContext);
        listView = findViewById(R.id.listView);
        cancel = findViewById(R.id.tx_dialog_cancel);
        sure = findViewById(R.id.tx_dialog_sure);
        cancel.setOnClickListener(this);
        sure.setOnClickListener(this);
        listView.setOnItemClickListener(this);
        adapter = new SelectHouseAdapter(mContext, R.layout.item_select_house_dialog, list);
        listView.setAdapter(adapter);
        // list now refers to the caller's objects, so the isSelect flags set by onItemClick are
        // written onto the caller's beans.
        list = houseListBean.getList();
        adapter.setDataList(list);
    }

    public void getHouseList() {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<HouseListBean>() {
            @Override
            public void onNext(HouseListBean response) {
                // Replacing list here means later taps index into the fetched objects, while bean
                // keeps the earlier pick if one was made.
                list = response.getList();
                adapter.setDataList(list);
                // Uses the same cache key as the other house dialogs, with 7 * ACache.TIME_DAY
                // passed as the lifetime argument.
                aCache.put("HouseListBean", response, 7 * ACache.TIME_DAY);
            }

            @Override
            public void onError(String code, String msg) {
                if (!StringUtils.isEmpty(msg))
                    ToastUtils.showLong(mContext, msg);
            }
        };
        Map<String, String> params = new HashMap<>();
        params.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());

        HttpMethodsV5.getInstance().getHouseListData(new ProgressSubscriber<HouseListBean>(subscriberOnNextListener, mContext), params, MyApplication.creatSign(params));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tx_dialog_cancel:
                dismiss();
                break;
            case R.id.tx_dialog_sure:
                // With no listener set, confirm does nothing, and the dialog stays open.
                if (null != listener) {
                    if (null != bean) {
                        listener.selectHouse(bean);
                        dismiss();
                    } else {
                        ToastUtils.showShort(mContext, "请选择房屋");
                    }

                }

                break;
        }
    }


    public interface onSelectHouseListener {
        void selectHouse(HouseListBean.ListBean bean);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Every flag is cleared before the tapped one is set, leaving exactly one flagged item;
        // tapping position 2 of four clears all four, flags the third and stores it in bean.
        for (HouseListBean.ListBean bean : list) {
            bean.setSelect(false);
        }
        list.get(position).setSelect(true);
        adapter.setDataList(list);
        // bean is taken by the same position from list. Until a row is tapped, bean stays
        // null and confirm shows a toast instead.
        if (list != null && list.get(position) != null)
            bean = list.get(position);
        
    }

}
