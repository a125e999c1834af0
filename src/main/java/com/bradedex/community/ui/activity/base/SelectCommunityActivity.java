/*
 * Lists communities fetched through OtherCommunityImpl and stores the tapped one as "name,id"
 * before closing. initView asks the presenter for the list once. A successful response and an
 * error both end in showCommunityListData, which rebuilds the backing list, sets a plain adapter
 * of names and toggles the empty text. Of the other ISelectCommunityView callbacks, only
 * locationBackFailed does anything: it shows a message.
 */
package com.bradedex.community.ui.activity.base;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.CityBean;
import com.bradedex.community.bean.CommunityGPSBean;
import com.bradedex.community.bean.CommunityListBean;
import com.bradedex.community.bean.LocationBean;
import com.bradedex.community.service.impl.OtherCommunityImpl;
import com.bradedex.community.service.listener.IOtherCommunityListener;
import com.bradedex.community.utils.SharedPreferencesUtils;
import com.bradedex.community.view.ISelectCommunityView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import www.jinke.com.library.utils.commont.ToastUtils;

/**
 * 选择小区：选中的小区以"名称,id"保存，供公告等页面使用
 */
public class SelectCommunityActivity extends BaseActivity<ISelectCommunityView, SelectCommunityActivity.SelectCommunityPresenter>
        implements ISelectCommunityView, AdapterView.OnItemClickListener {

    private ListView listView;
    private TextView tvEmpty;
    /**
     * Kept in the same order as the adapter's names, so a click position indexes it directly.
     */
    private final List<CommunityListBean.ListBean> communities = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_select_community;
    }

    @Override
    public SelectCommunityPresenter initPresenter() {
        return new SelectCommunityPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.select_community_title));
        showBackwardView("", true);
        listView = findViewById(R.id.lv_community);
        tvEmpty = findViewById(R.id.tv_empty);
        listView.setOnItemClickListener(this);
        presenter.getCommunityList();
    }

    @Override
    protected void onBackward(View backwardView) {
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        CommunityListBean.ListBean bean = communities.get(position);
        // A community named "A" with id 12 is stored as "A,12".
        SharedPreferencesUtils.setCommunityId(this, bean.getName() + "," + bean.getCommunity_id());
        finish();
    }

    @Override
    public void showCommunityListData(CommunityListBean data) {
        // Clearing first makes a later response replace the list rather than append to it. Null
        // data or a null list leaves the list empty, which shows tvEmpty.
        communities.clear();
        if (data != null && data.getList() != null) {
            communities.addAll(data.getList());
        }
        List<String> names = new ArrayList<>();
        for (CommunityListBean.ListBean bean : communities) {
            names.add(bean.getName());
        }
        // A new adapter is built on each call instead of updating the old one.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        tvEmpty.setVisibility(names.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLoading() {
        showProgressDialog("false");
    }

    @Override
    public void hideLoading() {
        hideDialog();
    }

    @Override
    public void showMsg(String message) {
        ToastUtils.showShort(this, message);
    }

    @Override
    public void showCityData(CityBean data) {
    }

    @Override
    public void showCommunityGpsData(CommunityGPSBean data) {
    }

    @Override
    public void showLocationInfo(LocationBean data) {
    }

    @Override
    public void locationBackFailed(int errCode) {
        showMsg(getString(R.string.select_community_location_failed));
    }

    @Override
    public void showQueryCommunity(CommunityGPSBean data) {
    }

    /**
     * 小区列表请求，结果交给ISelectCommunityView
     */
    public static class SelectCommunityPresenter extends BasePresenter<ISelectCommunityView> implements IOtherCommunityListener {
        private final OtherCommunityImpl community;

        public SelectCommunityPresenter(Context context) {
            community = new OtherCommunityImpl(context);
        }

        public void getCommunityList() {
            // The list request is sent with an empty parameter map.
            community.getCommunityList(new HashMap<String, String>(), this);
        }

        @Override
        public void onCommunityListData(CommunityListBean communityListBean) {
            if (mView != null) {
                mView.showCommunityListData(communityListBean);
            }
        }

        /**
         * Forwarded, but showCityData is empty in this activity.
         */
        @Override
        public void onCityData(CityBean cityBean) {
            if (mView != null) {
                mView.showCityData(cityBean);
            }
        }

        /**
         * Besides the message, it passes null so the list clears and the empty text appears
         * instead of a stale list.
         */
        @Override
        public void onErrorMsg(String errorCode, String msg) {
            if (mView != null) {
                mView.showMsg(msg);
                mView.showCommunityListData(null);
            }
        }
    }
}
