/*
 * Keeps the on-screen house list in step with the server. onResume asks the presenter for the list
 * each time, and each successful default or delete asks again. Row actions come from
 * MyHouseAdapter through OnDefaultHouseListener. Each request starts from tokenMap with the
 * current user's access token. Coming back from AddHouseActivity runs onResume, which is how a
 * newly added house shows up.
 */
package com.bradedex.community.ui.activity.house;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.SetDefaultHouseBean;
import com.bradedex.community.bean.acachebean.HouseListBean;
import com.bradedex.community.presenter.MyHousePresenter;
import com.bradedex.community.ui.adapter.MyHouseAdapter;
import com.bradedex.community.view.IMyHouseView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的房屋: lists the user's houses; one can be made the current house, others deleted, and a
 * new one added. RESULT_OK tells the caller the current house may have changed.
 */
public class MyHouseActivity extends BaseActivity<IMyHouseView, MyHousePresenter>
        implements IMyHouseView, MyHouseAdapter.OnDefaultHouseListener {

    /**
     * Set in initView and cleared in onDestroy only while it still points at this instance.
     */
    public static MyHouseActivity instance;

    ListView listView;
    TextView tvEmpty;

    MyHouseAdapter adapter;
    /**
     * This one list object is shared with the adapter. Refreshes change it in place rather than
     * replacing it.
     */
    List<HouseListBean.ListBean> list = new ArrayList<>();

    @Override
    public MyHousePresenter initPresenter() {
        return new MyHousePresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_house;
    }

    @Override
    protected void initView() {
        instance = this;
        setTitle(R.string.house_my_title);
        showBackwardView("", true);
        listView = findViewById(R.id.listView);
        tvEmpty = findViewById(R.id.tv_empty);
        adapter = new MyHouseAdapter(this, R.layout.item_my_house, list);
        adapter.setOnDefaultHouseListener(this);
        listView.setAdapter(adapter);
        findViewById(R.id.tv_add_house).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started without a result request. The list refresh relies on onResume running
                // when this screen comes back.
                startActivity(new Intent(MyHouseActivity.this, AddHouseActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading in onResume covers the first display and every return to this screen.
        presenter.getHouseList(tokenMap());
    }

    private Map<String, String> tokenMap() {
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        return map;
    }

    @Override
    public void onSuccessBack(HouseListBean houseListBean) {
        // Cleared first, so a null response or null list shows an empty list rather than stale
        // rows.
        list.clear();
        if (houseListBean != null && houseListBean.getList() != null) {
            list.addAll(houseListBean.getList());
        }
        adapter.setDataList(list);
        tvEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void stateDefault(HouseListBean.ListBean bean) {
        Map<String, String> map = tokenMap();
        map.put("house_id", bean.getHouse_id());
        map.put("community_id", bean.getCommunity_id());
        presenter.setDefaultHouse(map);
    }

    @Override
    public void delete(HouseListBean.ListBean bean) {
        Map<String, String> map = tokenMap();
        map.put("house_id", bean.getHouse_id());
        presenter.deleteHouse(map);
    }

    @Override
    public void onHouseHouseData(SetDefaultHouseBean data) {
        // RESULT_OK is set on every successful default change but finish is not called. The caller
        // sees it when the user leaves, even after several changes.
        setResult(RESULT_OK);
        presenter.getHouseList(tokenMap());
    }

    @Override
    public void onDeleteHouse(Object data) {
        // The delete response body is not used. Reloading the list is what shows the row gone.
        presenter.getHouseList(tokenMap());
    }

    @Override
    public void getHouseListError() {
        // On error the list keeps its previous rows, and the empty label follows whatever is still
        // shown.
        tvEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showMsg(String message) {
        showToastMsg(message);
    }

    /**
     * No loading indicator is drawn for these requests.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    protected void onBackward(View backwardView) {
        // Goes through onBackPressed, so any result already set is delivered.
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }
}
