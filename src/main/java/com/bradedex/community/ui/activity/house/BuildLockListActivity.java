/*
 * Shows the door-access devices of the user's default house in a three-column grid and opens one
 * when the user picks it. initView sets the loading state and asks the presenter for the list, and
 * the presenter answers through getDoorList or getDoorListError, which switch the loading layout.
 * Tapping an item reaches result, which shows a progress dialog and asks the presenter to open
 * that device. openDoor or openDoorError then hides the dialog and shows a toast.
 */
package com.bradedex.community.ui.activity.house;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.Bind;

import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.OpenDoorBean;
import com.bradedex.community.presenter.BuildLockPresenter;
import com.bradedex.community.ui.adapter.BuildLockAdapter;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.bradedex.community.utils.ToastUtils;
import com.bradedex.community.view.IBuildLockView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuildLockListActivity extends BaseActivity<IBuildLockView, BuildLockPresenter> implements IBuildLockView, BuildLockAdapter.IItemListener {

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.loading)
    LoadingLayout loading;

    private BuildLockAdapter adapter;

    @Override
    public BuildLockPresenter initPresenter() {
        return new BuildLockPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("开门");
        showBackwardView("", true);
        loading.setStatus(LoadingLayout.Loading);

        adapter = new BuildLockAdapter(this, this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);

        // Runs only after the adapter is created and attached, because the list callback writes
        // into the adapter.
        getListData();
    }

    private void getListData() {
        // Both request maps carry the current user's access token; the list request also sends the
        // default house's id.
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        map.put("houseId", MyApplication.getInstance().getDefaultHouse().getHouse_id());
        presenter.getDoorList(map, this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_build_lock_list;
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    public void getDoorList(List<OpenDoorBean> bean) {
        // On a null or empty list the layout switches to the empty state with a tip, and the
        // adapter is left unchanged.
        if (bean != null && bean.size() > 0) {
            loading.setStatus(LoadingLayout.Success);
            adapter.setListData(bean);
        } else {
            loading.setStatus(LoadingLayout.Empty);
            loading.setUniversalTips("当前房屋暂无门禁设备!");
        }
    }

    @Override
    public void getDoorListError(String code, String msg) {
        loading.setStatus(LoadingLayout.Error);
    }

    @Override
    public void openDoor() {
        // Both open-result callbacks hide the progress dialog that openDoor(String, String) shows.
        hideDialog();
        ToastUtils.toast("开门成功");
    }

    @Override
    public void openDoorError(String code, String msg) {
        hideDialog();
        ToastUtils.toast("开门失败");
        Log.d("asdgsegsrgwr", "openDoorError: " + msg);
    }

    public void openDoor(String deviceId, String deviceType) {
        showProgressDialog("正在开门");
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        map.put("deviceId", deviceId);
        map.put("deviceType", deviceType);
        presenter.openDoor(map, this);
    }

    @Override
    public void result(String deviceId, String deviceType) {
        openDoor(deviceId, deviceType);
    }
}
