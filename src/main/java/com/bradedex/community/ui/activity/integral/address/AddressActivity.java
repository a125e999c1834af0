/*
 * Shows the signed-in user's shipping addresses in a pull-to-refresh list and lets the user add,
 * edit, delete or set a default, or, when started with the isSelect extra, pick one address to
 * return to the caller. Each list fetch posts the access token and page number and either replaces
 * (page 1) or extends the shared mList, which the adapter renders directly. Row buttons and row
 * taps route to setDefault, doDelete or goDetail, each a server call that patches mList on
 * success. Results from the add screen (request code 50) and the edit screen (request code 35)
 * come back through onActivityResult, which patches the list and then triggers a refresh.
 */
package com.bradedex.community.ui.activity.integral.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.base.library.config.UrlConfig;
import com.bradedex.base.library.utils.GsonUtils;
import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.AddressBean;
import com.bradedex.community.http.main.GlobalCallBack;
import com.bradedex.community.http.main.HttpMethods;
import com.bradedex.community.ui.toast.CallPhoneDialog;
import com.bradedex.community.utils.UiUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AddressActivity extends BaseActivity implements OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemClickListener {

    @Bind(R.id.rv_list_view)
    RecyclerView recyclerView;
    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    private int mPage = 1; //页码
    /**
     * Holds the page in effect before the last refresh or load-more, so a failed request can roll
     * mPage back to it.
     */
    private int lastPage = 1;  //上次的页码

    /**
     * Backing list shared with the adapter; every change to it must be followed by a notify call
     * for the rows to update.
     */
    private ArrayList mList = new ArrayList();

    private BaseQuickAdapter mAdapter;
    /**
     * The row last opened for editing; onActivityResult looks it up with indexOf to find which row
     * to replace.
     */
    private AddressBean mUserAddress;

    @Override
    protected int getContentViewId() {
        return R.layout.global_recycler_layout;
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_integral_title;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.blue_ff537bf2;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        setTitle("收货地址");
        showBackwardView("", true);
        showForwardView("新增", true);

        // Load-more is switched off, so in practice only page 1 is fetched through the pull-down
        // refresh.
        smartRefreshLayout.setEnableLoadmore(false);
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);

        initAdapter();

        // Starts from page 1 with an empty list, shows the refresh indicator and requests the
        // first page.
        mPage = 1;
        mList.clear();
        smartRefreshLayout.autoRefresh();
        getMessageList();
    }

    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseQuickAdapter<AddressBean, BaseViewHolder>(R.layout.address_list_item, mList) {
            @Override
            protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
                BaseViewHolder holder = super.onCreateDefViewHolder(parent, viewType);
                holder.addOnClickListener(R.id.setDefault)
                        .addOnClickListener(R.id.editAddress)
                        .addOnClickListener(R.id.deleteAddress);
                return holder;
            }

            @Override
            protected void convert(BaseViewHolder holder, AddressBean bean) {
                // The top spacer's visibility depends on whether UiUtils.getRecycleAdapterPosition
                // reports position 0; the address line joins province, city, district and detail
                // with no separators.
                holder.setGone(R.id.firstLineSpace, UiUtils.getRecycleAdapterPosition(holder, this) == 0)
                        .setText(R.id.name, bean.getConsigneeName())
                        .setText(R.id.phone, bean.getConsigneePhone())
                        .setText(R.id.address, String.format("收货地址：%s%s%s%s", bean.getProvinceName(), bean.getCityName(), bean.getDistrictName(), bean.getDetailAddress()));

                ((TextView) holder.getView(R.id.setDefault)).setCompoundDrawablesWithIntrinsicBounds(bean.getIsDefault() == 1 ? R.drawable.buy_radio_ : R.drawable.buy_radio, 0, 0, 0);
            }
        };
        mAdapter.setHeaderAndEmpty(true);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.setDefault: //设为默认地址
                        setDefault(position);
                        break;
                    case R.id.editAddress: //编辑地址
                        goDetail(position);
                        break;
                    case R.id.deleteAddress: //删除地址
                        // Deletion waits for confirmation in the dialog; onSure uses the captured
                        // position to pick the row.
                        CallPhoneDialog dialog = new CallPhoneDialog(mContext, new CallPhoneDialog.onCallPhoneListener() {
                            @Override
                            public void onSure(String content) {
                                doDelete(position);
                            }
                        }, "");
                        dialog.show();
                        // The prompt text is set after show().
                        dialog.setContent("确定删除？");
                        break;
                }
            }
        });
    }

    /**
     * Requests page mPage with 20 addresses per page; the callback turns the response into a list
     * of AddressBean.
     */
    public void getMessageList() {
        Map map = new HashMap();
        map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        map.put("pageNo", String.valueOf(mPage));
        map.put("pageSize", String.valueOf(20));
        HttpMethods.getInstance().post(UrlConfig.COMMUNITY_BASE_URL_V6 + "community_api/ijourney/address/getAddressList", map,
                new GlobalCallBack(this, AddressBean.class, true) {

                    @Override
                    public void onSuccess(Object data) {
                        super.onSuccess(data);
                        ArrayList list = (ArrayList) data;
                        // On page 1 the old rows are dropped before adding, so a refresh replaces
                        // the list, while later pages append to it.
                        if (mPage == 1) {
                            mList.clear();
                        }
                        mList.addAll(list);
                        // The empty view is attached only when no address came back at all.
                        if (mList.isEmpty()) {
                            mAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.integral_record_empty, null));
                        }
                        mAdapter.notifyDataSetChanged();
                        // Both indicators are finished, because the same request serves a refresh
                        // and a load-more.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadmore();
                    }

                    @Override
                    public void onError(String code, String message) {
                        super.onError(code, message);
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadmore();
                        // Rolls the page back, e.g. a load-more from 1 to 2 that fails resets
                        // mPage to 1, so the next attempt asks for page 2 again.
                        mPage = lastPage;
                    }
                });
    }

    private void goDetail(int position) {
        // Remembers the tapped row so the edit result can replace it in place.
        mUserAddress = (AddressBean) mList.get(position);
        HashMap map = new HashMap();
        map.put("id", mUserAddress.getId());
        map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        showProgressDialog("加载中...");
        HttpMethods.getInstance().post(UrlConfig.COMMUNITY_BASE_URL_V6 +"community_api/ijourney/address/getAddressDetail", map, new GlobalCallBack(this, new GlobalCallBack.Paser() {
            @Override
            public Object onPaser(JSONObject object) throws Exception {
                // The detail response nests the address under data.vo, which is parsed into an
                // AddressBean.
                return GsonUtils.parseFromJson(object.getJSONObject("data").optString("vo"), AddressBean.class);
            }
        }) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", (Serializable) data);
                Intent intent = new Intent(mContext, AddAddressActivity.class);
                intent.putExtras(bundle);
                // Opens the edit screen with the fetched address under the "data" key; request
                // code 35 is matched in onActivityResult.
                startActivityForResult(intent, 35);
            }
        });
    }

    private void setDefault(int position) { //设为默认地址
        AddressBean address = (AddressBean) mList.get(position);
        // An address that is already the default needs no request.
        if (address.getIsDefault() == 1) {
            return;
        }
        HashMap map = new HashMap();
        map.put("id", address.getId());
        map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        showProgressDialog("加载中...");
        HttpMethods.getInstance().post(UrlConfig.COMMUNITY_BASE_URL_V6 +"community_api/ijourney/address/setAddressDefault", map, new GlobalCallBack(this, null, false) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                showToastMsg("设置成功");
                // Clears every row's default flag and then marks only the chosen one, so at most
                // one row shows as default locally.
                for (int i = 0; i < mList.size(); i++) {
                    ((AddressBean) mList.get(i)).setIsDefault(0);
                }
                address.setIsDefault(1);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void doDelete(int position) { //删除地址
        AddressBean address = (AddressBean) mList.get(position);
        HashMap map = new HashMap();
        map.put("id", address.getId());
        map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        showProgressDialog("加载中...");
        HttpMethods.getInstance().post(UrlConfig.COMMUNITY_BASE_URL_V6 +"community_api/ijourney/address/deleteAddress", map, new GlobalCallBack(this, null, false) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                showToastMsg("删除成功");
                // Removes the bean captured when the request started, not the position, so the
                // position is not read again after the server call returns.
                mList.remove(address);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Keeps the current page so an error can restore it, then empties the list and the view
        // before fetching page 1.
        lastPage = mPage;
        mPage = 1;
        mList.clear();
        mAdapter.notifyDataSetChanged();
        getMessageList();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Advances to the next page; getMessageList's error path restores lastPage if this fetch
        // fails.
        lastPage = mPage;
        mPage++;
        getMessageList();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        AddressBean bean = (AddressBean) mList.get(position);
        // In selection mode the tapped address goes back to the caller with RESULT_OK and this
        // screen closes; otherwise the tap opens the address for editing.
        if (getIntent().getBooleanExtra("isSelect", false)) { //选择收获地址
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", bean);
            Intent intent = new Intent();
            intent.putExtras(bundle);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            goDetail(position);
        }
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    @Override
    protected void onForward(View v) {
        super.onForward(v);
        // Request code 50 marks a new-address result in onActivityResult.
        startActivityForResult(new Intent(this, AddAddressActivity.class), 50);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results act; cancelled add or edit screens leave the list untouched.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 50) {    //新增地址
                // A new address is not inserted locally; the list is simply reloaded.
                smartRefreshLayout.autoRefresh();
            }
            if (requestCode == 35) {    //编辑地址
                AddressBean address = (AddressBean) data.getSerializableExtra("data");
                // If the edited row is no longer found (index -1), the local patch is skipped and
                // only the refresh below updates the list.
                int index = mList.indexOf(mUserAddress);
                if (index != -1) {
                    mList.remove(index);
                    mList.add(index, address);
                    // When the edited address became the default, every other row is cleared, e.g.
                    // editing row 2 to default clears rows 0, 1 and 3.
                    if (address.getIsDefault() == 1) {
                        for (int i = 0; i < mList.size(); i++) {
                            AddressBean bean = (AddressBean) mList.get(i);
                            if (i != index) {
                                bean.setIsDefault(0);
                            }
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }
                // Reloads from the server after the local patch, so the list ends up matching the
                // server either way.
                smartRefreshLayout.autoRefresh();
            }
        }
    }
}
