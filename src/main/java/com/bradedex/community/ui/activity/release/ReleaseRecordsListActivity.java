/*
 * Lists release records for the current user, either for one record type shown alone or for three
 * types switched by tabs. The "type" extra picks the starting view: "3" hides the tabs and shows
 * renovation records, while "2", "1" and "4" select the visitor, goods and car tabs. getDataByType
 * attaches a fresh adapter for the current type and asks the presenter for data. Car records are
 * requested through pagePassList and the rest through codePass, and the answers come back through
 * setCarListData or setListData.
 */
package com.bradedex.community.ui.activity.release;

import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.ReleaseRecordsCarData;
import com.bradedex.community.bean.ReleaseRecordsData;
import com.bradedex.community.presenter.ReleaseRecordsListPresenter;
import com.bradedex.community.ui.adapter.ReleaseRecordsCarListAdapter;
import com.bradedex.community.ui.adapter.ReleaseRecordsListAdapter;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.bradedex.community.view.ReleaseRecordsListView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ReleaseRecordsListActivity extends BaseActivity<ReleaseRecordsListView, ReleaseRecordsListPresenter> implements ReleaseRecordsListView, TabLayout.OnTabSelectedListener {

    @BindView(R.id.id_list)
    ListView listView;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    private ReleaseRecordsListAdapter adapter;
    private ReleaseRecordsCarListAdapter carAdapter;
    /**
     * Record type sent to the server and used to choose the adapter; an empty or missing extra
     * becomes "2".
     */
    private String type;

    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;

    @Override
    public ReleaseRecordsListPresenter initPresenter() {
        return new ReleaseRecordsListPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_release_records_list;
    }


    @Override
    protected void initView() {

        tvTitle.setText("放行记录");
        findViewById(R.id.id_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        type = getIntent().getStringExtra("type");

        // A missing or empty extra, as when ReleaseActivity opens this screen, means visitor
        // records.
        if (TextUtils.isEmpty(type)) {
            type = "2";
        }
        if (TextUtils.equals(type, "3")) {
            tvTitle.setText("装修放行记录");
            tabLayout.setVisibility(View.GONE);
            getDataByType();
        } else {
            tabLayout.setVisibility(View.VISIBLE);
            tabLayout.addTab(tabLayout.newTab().setText("访客放行"));
            tabLayout.addTab(tabLayout.newTab().setText("物品放行"));
            tabLayout.addTab(tabLayout.newTab().setText("车辆放行"));
            switch (type) {
                case "1":
                    tabLayout.getTabAt(1).select();
                    break;
                case "2":
                    tabLayout.getTabAt(0).select();
                    break;
                case "4":
                    tabLayout.getTabAt(2).select();
                    break;
            }
        }

        getDataByType();

        // Added after the tab selection above, so that selection does not reach onTabSelected and
        // trigger another load.
        tabLayout.addOnTabSelectedListener(this);
    }


    @Override
    public void setListData(ReleaseRecordsData data) {
        // A null payload, a null result list and an empty one are handled alike: the tip is set,
        // the page button is hidden and status 1 is set. Otherwise status 0 is set and the adapter
        // takes the data.
        if (data == null || data.getResult() == null || data.getResult().size() == 0) {
            loadingLayout.setBreakPageTips("暂无记录");
            loadingLayout.setBreakPageButtonVisibility(View.GONE);
            loadingLayout.setStatus(1);
        } else {
            loadingLayout.setStatus(0);
            adapter.setData(data);
        }
    }

    @Override
    public void setCarListData(ReleaseRecordsCarData.DataBeanX data) {
        // Same empty-page handling as setListData, but checked on the car payload's data list and
        // fed to carAdapter.
        if (data == null || data.getData() == null || data.getData().size() == 0) {
            loadingLayout.setBreakPageTips("暂无记录");
            loadingLayout.setBreakPageButtonVisibility(View.GONE);
            loadingLayout.setStatus(1);
        } else {
            loadingLayout.setStatus(0);
            carAdapter.setData(data);
        }
    }

    private void getDataByType() {
        if ("4".equals(type)) {
            // A new adapter is built and attached on every call, so the list is always driven by
            // an adapter for the current type.
            carAdapter = new ReleaseRecordsCarListAdapter(this, type);
            listView.setAdapter(carAdapter);
            JSONObject jo = new JSONObject();
            try {
                jo.put("pageNum", "1");
                // Requests page 1 with a page size of 1000 in one call; no further pages are
                // fetched here.
                jo.put("pageSize", "1000");
                jo.put("ztUserId", MyApplication.getBaseUserBean().getUid());
                jo.put("outerSource","1");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            presenter.pagePassList(jo);
        } else {
            adapter = new ReleaseRecordsListAdapter(this, type);
            listView.setAdapter(adapter);
            String ownerType;
            // Users whose identity equals the owner label are sent as ownerType "1"; all others
            // are sent as "2".
            if ("业主".equals(String.valueOf(MyApplication.getBaseUserBean().getIdentity()))) {
                ownerType = "1";
            } else {
                ownerType = "2";
            }
            Map<String, String> map = new HashMap<>();
            map.put("createId", String.valueOf(MyApplication.getBaseUserBean().getUid()));
            map.put("type", type);
            map.put("ownerType", ownerType);
            presenter.codePass(map);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        // Tab positions map back to the codes initView used to select them: 0 to visitor "2", 1 to
        // goods "1", 2 to car "4".
        switch (position) {
            case 0:
                type = "2";
                break;
            case 1:
                type = "1";
                break;
            case 2:
                type = "4";
                break;
        }
        getDataByType();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
