/*
 * Dialog that lists the user's houses, lets the user pick one and hands the pick to a
 * SelectHouseDialog.onSelectHouseListener on confirm. The list comes from the ACache entry
 * "HouseListBean". getHouseList fetches it and writes it back to the cache only when that entry is
 * absent and the network is connected. show reloads the cached list each time the dialog appears,
 * and the add button opens AddHouseActivity and closes the dialog.
 */
package com.bradedex.community.ui.toast;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.acachebean.HouseListBean;
import com.bradedex.community.http.main.HttpMethodsV5;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.ui.activity.house.AddHouseActivity;
import com.bradedex.community.utils.ACache;
import com.selsaza.core.adapter._BaseRecyclerAdapter;
import com.selsaza.core.adapter._ViewHolder;

import java.util.HashMap;
import java.util.Map;

import www.jinke.com.library.utils.commont.NetWorksUtils;
import www.jinke.com.library.utils.commont.StringUtils;
import www.jinke.com.library.utils.commont.ToastUtils;

public class SelectHouseAndBindDialog extends AlertDialog {
    private Context mContext;
    private SelectHouseDialog.onSelectHouseListener listener;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    //adapter
    private _BaseRecyclerAdapter<HouseListBean.ListBean> adapter;
    /**
     * The picked row, compared by reference in bindViewHolder; it stays null until a row is
     * tapped, which makes confirm show a toast instead of calling the listener.
     */
    private HouseListBean.ListBean bean;
    /**
     * Set when the add button opens AddHouseActivity and cleared at the next show.
     */
    private boolean isGoAdd = false;

    public SelectHouseAndBindDialog(Context context, SelectHouseDialog.onSelectHouseListener onSelectHouseListener) {
        super(context, R.style.DialogTheme);
        this.mContext = context;
        listener = onSelectHouseListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.window_select_house_and_bind);
        ButterKnife.bind(this);
        ACache aCache = ACache.get(mContext);
        HouseListBean houseList = (HouseListBean) aCache.getAsObject("HouseListBean");
        //适配器
        adapter = new _BaseRecyclerAdapter<HouseListBean.ListBean>(R.layout.item_select_house_dialog) {
            @Override
            protected void bindViewHolder(@NonNull _ViewHolder helper, final int position, final HouseListBean.ListBean item) {
                ((TextView) helper.getView(R.id.item_name)).setText(item.getCommunity_name() + item.getHouse_name());
                // Because this compares references, after the list is reloaded with new objects
                // from the cache or the network no row matches bean and none is highlighted,
                // though bean still holds the old object.
                if (item == bean) {
                    ((TextView) helper.getView(R.id.item_name)).setBackgroundResource(R.mipmap.item_select_house_dialog_bg);
                    ((TextView) helper.getView(R.id.item_name)).setTextColor(mContext.getResources().getColor(R.color.activity_broke_news_color2));
                } else {
                    ((TextView) helper.getView(R.id.item_name)).setBackgroundColor(mContext.getResources().getColor(R.color.white));
                    ((TextView) helper.getView(R.id.item_name)).setTextColor(mContext.getResources().getColor(R.color.activity_broke_news_color1));
                }
                ((TextView) helper.getView(R.id.item_name)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bean = item;
                        // Redraws every row so the old choice loses its highlight and the new one
                        // gains it.
                        notifyDataSetChanged();
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        // A cached list takes priority over the network; with no cache and no connection the list
        // stays empty.
        if (houseList != null) {//有数据 则填充数据
            adapter._setItemToUpdate(houseList.getList());
        } else if (NetWorksUtils.isConnected(mContext)) {//获取数据
            getHouseList();
        }

    }

    public void getHouseList() {
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<HouseListBean>() {
            @Override
            public void onNext(HouseListBean response) {
                adapter._setItemToUpdate(response.getList());
                ACache aCache = ACache.get(mContext);
                // Stored under the key read in onCreate and show, with 7 * ACache.TIME_DAY passed
                // as the lifetime argument.
                aCache.put("HouseListBean", response, 7 * ACache.TIME_DAY);
            }

            @Override
            public void onError(String code, String msg) {
                if (!StringUtils.isEmpty(msg))
                    ToastUtils.showLong(mContext, msg);
            }
        };
        Map<String, String> params = new HashMap<>();
        // The token is added before the map is passed to creatSign, so the map creatSign receives
        // already holds it.
        params.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());

        HttpMethodsV5.getInstance().getHouseListData(new ProgressSubscriber<HouseListBean>(subscriberOnNextListener, mContext), params, MyApplication.creatSign(params));
    }


    @Override
    public void show() {
        if (isGoAdd) {
            isGoAdd = false;
        }
        // super.show runs onCreate on the first call, and onCreate builds the adapter, so the
        // cache reload below must come after it.
        super.show();
        ACache aCache = ACache.get(mContext);
        HouseListBean houseList = (HouseListBean) aCache.getAsObject("HouseListBean");
        if (houseList != null) {
            adapter._setItemToUpdate(houseList.getList());
        }
    }

    @OnClick({R.id.tv_confirm, R.id.iv_close, R.id.tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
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
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_add://添加房屋

                isGoAdd = true;
                // The dialog is closed right after the activity starts; when it is shown again,
                // show reloads the list from the cache.
                mContext.startActivity(new Intent(mContext, AddHouseActivity.class));
                dismiss();
                break;
        }
    }

}
