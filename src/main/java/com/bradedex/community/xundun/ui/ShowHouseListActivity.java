/*
 * Lists the user's houses, fetched by user id, and returns the picked house to the caller as an
 * activity result. initView installs a Handler, wires the row-click and reload listeners and calls
 * getHouseList, whose callbacks store the list or error text and post a message code; the handler
 * then builds the adapter or shows the error. Picking a row puts the house id, names, building id
 * and community id into a Bundle under DOOR_LIST_BUNDLE, while leaving by back or the back view
 * returns the same Bundle with "success" in place of the id. The reload buttons repeat the fetch.
 */
package com.bradedex.community.xundun.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.config.AppConfig;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.bradedex.community.utils.AnalyUtils;
import com.bradedex.community.xundun.adapter.ShowHouseListAdapter;
import com.bradedex.community.xundun.bean.HouseListBean;
import com.bradedex.community.xundun.http.HttpXundun;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.jinke.com.library.utils.commont.ToastUtils;

/**
 * 门禁门锁
 */
public class ShowHouseListActivity extends BaseActivity implements AdapterView.OnItemClickListener, LoadingLayout.OnReloadListener {
    @Bind(R.id.door_list)
    ListView doorList;
    @Bind(R.id.loading)
    LoadingLayout loading;


    private final int MSG_100 = 100;
    private final int MSG_500 = 500;
    private String error;
    private Handler handler;

    /**
     * Holds the last fetched list, possibly null; setAdapter checks it and onItemClick indexes it
     * by row position.
     */
    List<HouseListBean> listBeans;

    /**
     * Passed to setResult as the result code, not a request code, on every way this activity
     * finishes.
     */
    public static final int REQUEST_CODE = 9211;

    /**
     * Extra key under which the result Bundle is placed; the other DOOR_ constants are keys inside
     * that Bundle.
     */
    public static final String DOOR_LIST_BUNDLE = "door_list_bundle";

    //返回字段
    public static final String DOOR_LIST_BUNDLE_DATE = "door_list_bundle_date";
    //住址
    public static final String DOOR_LIST_BUNDLE_DATE_NAME = "door_list_bundle_date_name";
    //小区名
    public static final String DOOR_LIST_BUNDLE_DATE_COMMUNITY_NAME = "door_list_bundle_date_community_name";
    //房屋名
    public static final String DOOR_LIST_BUNDLE_DATE_HOUSE_NAME = "door_list_bundle_date_house_name";

    //楼栋id
    public static final String DOOR_BUILDING_ID = "door_building_id";

    //小区id
    public static final String DOOR_COMMUNITY_ID = "door_community_id";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_door_list;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setTitle("房屋列表");
        showBackwardView("", true);
        // The Handler runs on the looper of the thread creating it, so network callbacks only
        // store data and post a code.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_100:
                        setAdapter();
                        break;
                    case MSG_500:
                        showMsg(error);
                        break;
                }
            }
        };
        doorList.setOnItemClickListener(this);
        loading.setOnReloadListener(this);
        getHouseList();
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        onBackBtn();
    }

    /**
     * Back finishes through onBackBtn with the success result, and super.onKeyDown still runs
     * afterwards.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackBtn();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The launching Intent is reused as the result, so its original extras travel back too;
     * DOOR_LIST_BUNDLE_DATE holds "success" here instead of a house id.
     */
    public void onBackBtn() {
        Intent intent = getIntent();
        Bundle bundle = new Bundle();
        bundle.putString(DOOR_LIST_BUNDLE_DATE, "success");
        intent.putExtra(DOOR_LIST_BUNDLE, bundle);
        setResult(REQUEST_CODE, intent);
        finish();
    }


    /**
     * A null or empty list shows loading status 5 rather than an adapter.
     */
    private void setAdapter() {
        if (listBeans != null && listBeans.size() > 0) {
            loading.setStatus(0);
            ShowHouseListAdapter adapter = new ShowHouseListAdapter(this, listBeans);
            doorList.setAdapter(adapter);
        } else {
            loading.setStatus(5);
        }
    }


    /**
     * 获取房屋列表
     */
    private void getHouseList() {
        Map<String, String> map = new HashMap<>();
        // The user's uid is sent as text under unionId.
        map.put("unionId",String.valueOf(MyApplication.getBaseUserBean().getUid()));
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<List<HouseListBean>>() {
            @Override
            public void onNext(List<HouseListBean> beans ) {
                // Stored unchecked; setAdapter decides between the list and the empty state.
                listBeans = beans;
                handler.sendEmptyMessage(MSG_100);
            }

            @Override
            public void onError(String code, String msg) {
                error = msg;
                handler.sendEmptyMessage(MSG_500);
            }
        };
        HttpXundun.getInstance().getHouseList(new ProgressSubscriber(subscriberOnNextListener, getApplication()), map);
    }

    /**
     * Toasts the message and sets loading status 3.
     */
    public void showMsg(String msg) {
        ToastUtils.showShort(this,msg);
        loading.setStatus(3);
    }

    /**
     * Page analytics are tagged with the page title on each resume and pause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        AnalyUtils.setBAnalyResume(this, getPageTitle());
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyUtils.setBAnalyPause(this, getPageTitle());
    }

    /**
     * The bundle mirrors onBackBtn's, but with the chosen house's ids and names.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AppConfig.trackCustomEvent(this, "door_house_click", "门禁－选择房屋列表");
        Intent intent = getIntent();
        Bundle bundle = new Bundle();
        HouseListBean bean = listBeans.get(position);
        bundle.putString(DOOR_LIST_BUNDLE_DATE, bean.getHouseId());
        // The names are joined without a separator, so "Garden" and "3-101" give "Garden3-101".
        bundle.putString(DOOR_LIST_BUNDLE_DATE_NAME, bean.getTqcommunityName() + bean.getHouseName());
        // The two names apart too, for callers that show them separately.
        bundle.putString(DOOR_LIST_BUNDLE_DATE_COMMUNITY_NAME, bean.getTqcommunityName());
        bundle.putString(DOOR_LIST_BUNDLE_DATE_HOUSE_NAME, bean.getHouseName());
        bundle.putString(DOOR_BUILDING_ID, bean.getBuildingId());
        // The community id comes from the bean's project id.
        bundle.putString(DOOR_COMMUNITY_ID, bean.getProjectId());
        intent.putExtra(DOOR_LIST_BUNDLE, bundle);
        setResult(REQUEST_CODE, intent);
        finish();
    }

    /**
     * Either reload button sets status 4, as on first load, and repeats the request; other view
     * ids do nothing.
     */
    @Override
    public void onReload(View v) {
        switch (v.getId()) {
            case R.id.error_reload_btn_aa:
            case R.id.empty_reload:
                loading.setStatus(4);
                getHouseList();
                break;
        }
    }
}
