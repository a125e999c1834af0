/*
 * Shows a read-only list of vehicle pass codes carried in the launching intent. initView reads a
 * serialized AuthorizeonBean stored under LOAD_LIST_DATA and gives its items to the list adapter.
 * The screen has no presenter and makes no network call.
 */
package com.bradedex.community.ui.activity.vehicle;

import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.AuthorizeonBean;
import com.bradedex.community.ui.adapter.VehicleAuthorizedListAdapter;

public class VehicleAuthorizedListActivity extends BaseActivity {

    @Bind(R.id.listView)
    ListView listView;

    /**
     * Intent extra key under which callers put the serialized AuthorizeonBean.
     */
    public static final String LOAD_LIST_DATA = "VehicleAuthorizedListActivity";

    @Override
    protected void initView() {
        setTitle("车辆通行码");
        showBackwardView("", true);

        AuthorizeonBean bean = (AuthorizeonBean) getIntent().getSerializableExtra(LOAD_LIST_DATA);
        VehicleAuthorizedListAdapter listAdapter = new VehicleAuthorizedListAdapter(this);
        listView.setAdapter(listAdapter);
        // When the extra is missing, the adapter stays attached but has no data.
        if (bean != null) {
            listAdapter.setListData(bean.getDataItems());
        }
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_vehicle_authorized_list;
    }

    @Override
    public BasePresenter initPresenter() {
        // Returns null because this screen makes no requests of its own.
        return null;
    }
}
