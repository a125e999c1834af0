/*
 * Shows the doors of the user's default house in a three-column grid and opens one when it is
 * tapped. initView sets the loading state, installs a Handler and calls getListData, whose
 * signed-request callback stores the list or an error text and posts a message code; the handler
 * then fills the grid or shows the error. A tap builds a parameter map from the door's deviceType
 * and passes it to openDoor, which shows a progress dialog and, on either outcome, posts MSG_101
 * to hide it and toast the result text carried in the shared error field.
 */
package com.bradedex.community.xundun.ui;

import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.presenter.BuildLockPresenter;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.bradedex.community.utils.AnalyUtils;
import com.bradedex.community.xundun.adapter.NetWorkDoorListAdapter;
import com.bradedex.community.xundun.bean.CommonBean;
import com.bradedex.community.xundun.bean.NetWorkDoorBean;
import com.bradedex.community.xundun.http.HttpXundun;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NetWorkDoorListActivity extends BaseActivity {


    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.loading)
    LoadingLayout loading;
    /**
     * Set only by getListData's callback before MSG_100 is posted; the click listener indexes it
     * by adapter position, so it must stay the list the adapter was built from.
     */
    List<NetWorkDoorBean> doorBeanList;

    /**
     * Message codes: 100 shows the list, 101 ends an open-door attempt, 500 shows the loading
     * error state.
     */
    private final int MSG_100 = 100;
    private final int MSG_101 = 101;
    private final int MSG_500 = 500;
    /**
     * Written by a callback just before a message is posted and read by the handler, which toasts
     * it.
     */
    private String error;
    private Handler handler;



    @Override
    protected int getContentViewId() {
        return R.layout.activity_build_lock_list;
    }

    @Override
    public BuildLockPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setTitle("开门");
        showBackwardView("", true);
        loading.setStatus(4);

        // 每行3个
        recyclerView.setLayoutManager(new GridLayoutManager(this,3));

        // A no-argument Handler runs handleMessage on the looper of the thread that creates it, so
        // the network callbacks reach the views only through sendEmptyMessage.
        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_100:
                        loading.setStatus(0);
                        setRecyclerView();
                        break;
                    // Reached after both success and failure of openDoor; hideDialog closes the
                    // dialog shown there.
                    case MSG_101:
                        hideDialog();
                        showToastMsg(error);
                        break;
                    case MSG_500:
                        loading.setStatus(2);
                        showToastMsg(error);
                        break;
                }
            }
        };

        getListData();
    }

    private void setRecyclerView() {
        // A new adapter is created on each MSG_100, over the same list the click listener reads.
        NetWorkDoorListAdapter adapter=new NetWorkDoorListAdapter(R.layout.item_build_door, doorBeanList);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                NetWorkDoorBean doorBean=doorBeanList.get(position);
                String deviceType=doorBean.getDeviceType();
                Map<String,String> map=new HashMap<>();
                // Each vendor type needs its own keys; an unrecognised type leaves the map empty,
                // and openDoor is still called with it.
                if(deviceType.equals("zzw")){
                    map.put("doorId",doorBean.getDoorId());
                    map.put("deviceType",deviceType);
                }else if(deviceType.equals("bsh")){
                    // String concatenation turns a null code into the text null here, while the
                    // ajb branch stores the value as returned.
                    map.put("deviceCode", ""+doorBean.getDeviceCode());
                    map.put("deviceType",deviceType);
                    map.put("deviceGuid",doorBean.getDeviceGuid());
                    map.put("communityCode",doorBean.getCommunityCode());
                }else if(deviceType.equals("ajb")){
                    map.put("deviceCode", doorBean.getDeviceCode());
                    map.put("deviceType",deviceType);
                    map.put("communityCode",doorBean.getCommunityCode());
                }
                openDoor(map);
            }
        });

    }

    private void getListData() {
        Map<String,String> map=new HashMap<>();
        // The door list is requested for the default house only; its id is the single signed
        // parameter.
        map.put("houseId", MyApplication.getInstance().getDefaultHouse().getHouse_id());


        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<List<NetWorkDoorBean>>() {

            @Override
            public void onNext(List<NetWorkDoorBean> doorBeanList) {
                // A null or empty list is treated as an error with a fixed message, so the grid is
                // never built empty.
                if(doorBeanList!=null&&doorBeanList.size()>0){
                    NetWorkDoorListActivity.this.doorBeanList=doorBeanList;
                    handler.sendEmptyMessage(MSG_100);
                }else{
                    error="没有门禁数据";
                    handler.sendEmptyMessage(MSG_500);
                }
            }

            @Override
            public void onError(String code, String msg) {
                LogUtils.e("Code:" + code + ",Msg:" + msg);
                error = "Code:" + code + ",Msg:" + msg;
                handler.sendEmptyMessage(MSG_500);
            }
        };
        HttpXundun.getInstance().doorList(new ProgressSubscriber(subscriberOnNextListener, getApplication()),map, MyApplication.creatSign(map));
    }




    /**
     * Both callbacks also record the result text through AnalyUtils.saveAppLog with type 1.
     */
    private void openDoor(Map<String, String> map) {
        showProgressDialog("正在开门");
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<List<CommonBean>>() {

            @Override
            public void onNext(List<CommonBean> listBeans) {
                error = "开门成功";
                handler.sendEmptyMessage(MSG_101);
                AnalyUtils.saveAppLog(1, error);
            }

            @Override
            public void onError(String code, String msg) {
                error = "开门失败，Code:" + code + ",Msg:" + msg;
                handler.sendEmptyMessage(MSG_101);
                AnalyUtils.saveAppLog(1, error);
            }
        };
        HttpXundun.getInstance().openNetworkDoor(new ProgressSubscriber(subscriberOnNextListener, getApplication()), map, MyApplication.creatSign(map));
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }





}
