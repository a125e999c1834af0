/*
 * Shows the paged list of property notices for one community and lets the user switch communities.
 * initView reads a cached HouseListBean. When houses are present, it asks the presenter for the
 * user's communities, and getCommunityNext picks the default house's community or the first one
 * before loading page 1. Without houses, it takes a "name,id" string from SharedPreferences
 * instead. list, page and communityId are the shared state: refresh, community changes and
 * onResume clear the list and restart at page 1, load-more increments page, and
 * getPostItNoticeListNext appends each page to the adapter.
 */
package com.bradedex.community.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseFragment;
import com.bradedex.community.bean.BrokeNoticeListBean;
import com.bradedex.community.bean.UserCommunityBean;
import com.bradedex.community.bean.acachebean.HouseListBean;
import com.bradedex.community.presenter.AnnouncementPresenter;
import com.bradedex.community.ui.activity.base.SelectCommunityActivity;
import com.bradedex.community.ui.activity.broken.PropertyWebActivity;
import com.bradedex.community.ui.adapter.AnnouncementNewAdapter;
import com.bradedex.community.ui.toast.SelectCommunityDialog;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.bradedex.community.utils.ACache;
import com.bradedex.community.utils.AnalyUtils;
import com.bradedex.community.utils.SharedPreferencesUtils;
import com.bradedex.community.view.AnnouncementView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.jinke.com.library.utils.commont.StringUtils;
import www.jinke.com.library.utils.commont.ToastUtils;

/**
 * 物业动态Fragment
 */
public class AnnouncementFragment extends BaseFragment<AnnouncementView, AnnouncementPresenter>
        implements AnnouncementView, AdapterView.OnItemClickListener, SelectCommunityDialog.SelectCommunityListener,
        OnLoadmoreListener, OnRefreshListener {
    @Bind(R.id.rl_address)
    RelativeLayout rlAddress;
    @Bind(R.id.tx_address)
    TextView txAddress;
    @Bind(R.id.tx_select)
    TextView txSelect;
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.smart_view)
    SmartRefreshLayout scrollView;
    @Bind(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    private ACache aCache;
    private HouseListBean houseListBean;
    private AnnouncementNewAdapter adapter;
    /**
     * Backing list handed to the adapter; pages are appended here, and it is cleared whenever page
     * is reset to 1.
     */
    private List<BrokeNoticeListBean.ListBean> list= new ArrayList<>();
    int page = 1;//初始页
    private List<UserCommunityBean.ListBean> communityList = new ArrayList<>();
    private SelectCommunityDialog selectCommunityDialog;
    /**
     * Both start empty and are set from the chosen community; getMap sends communityId as
     * projectId.
     */
    private String communityId = "";
    private String communityName = "";

    @Override
    public AnnouncementPresenter initPresenter() {
        return new AnnouncementPresenter(getActivity());
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        aCache = ACache.get(getActivity());
        houseListBean = (HouseListBean) aCache.getAsObject("HouseListBean");
        adapter = new AnnouncementNewAdapter(getActivity(), R.layout.item_dynamic_broken_list_new, list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        scrollView.setOnRefreshListener(this);
        scrollView.setOnLoadmoreListener(this);
        initData();
    }

    private void initData() {
        // With no cached houses, the stored community string is used. It is split at the first
        // comma, so "Park,12" gives name "Park" and id "12"; a string without a comma throws in
        // the name substring.
        if (houseListBean == null || houseListBean.getList() == null || houseListBean.getList().size() <= 0) {
            if (!StringUtils.isEmpty(SharedPreferencesUtils.getCommunityId(getActivity()))) {
                String communityString = SharedPreferencesUtils.getCommunityId(getActivity());
                communityId = communityString.substring(communityString.indexOf(",") + 1);
                communityName = communityString.substring(0, communityString.indexOf(","));
                txAddress.setText(communityName);
                presenter.addPostItNoticeList();
            } else {
                txAddress.setText("");
                loadingLayout.setStatus(1);
            }
        } else {
            loadingLayout.setStatus(4);
            presenter.getCommunity();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_announce;
    }

    @OnClick({R.id.rl_address})
    public void onClick(View v) {
        if (v.getId() == R.id.rl_address) {
            // Users without cached houses go to a separate selection screen. Users with houses
            // pick from communityList in a dialog that is built once and refilled on each tap.
            if (houseListBean == null || houseListBean.getList() == null || houseListBean.getList().size() <= 0) {
                // 选择新的社区
                Intent communityIntent = new Intent(getActivity(), SelectCommunityActivity.class);
                communityIntent.putExtra("last_activity", "announcement");
                startActivity(communityIntent);
            } else {
                if (selectCommunityDialog == null)
                    selectCommunityDialog = new SelectCommunityDialog(getActivity(), this, "选择小区");
                selectCommunityDialog.setCommunityList(communityList);
                selectCommunityDialog.show();
            }
        }
    }

    @Override
    public void showMsg(String msg) {
        // Ends both indicators, since this method cannot tell which request produced the message.
        scrollView.finishLoadmore();
        scrollView.finishRefresh();
        if(!StringUtils.isEmpty(msg)){
            ToastUtils.showShort(getActivity(),msg);
        }
        loadingLayout.setStatus(list.size() > 0 ? 0 : 1);
    }

    @Override
    public void getCommunityNext(UserCommunityBean bean) {
        if (bean == null || bean.getList() == null) {
            loadingLayout.setStatus(1);
            return;
        }
        communityList = bean.getList();  // 得到所有的社区
        loadingLayout.setStatus(0);
        // When a default house exists, the last community whose project id matches its
        // community_id wins; if none matches, communityId and communityName keep their earlier
        // values.
        if (MyApplication.getInstance().getDefaultHouse() != null) {
            for (UserCommunityBean.ListBean listBean : bean.getList()) {
                if (StringUtils.equals(listBean.getEsProjectId(), MyApplication.getInstance().getDefaultHouse().getCommunity_id())) {
                    communityId = listBean.getEsProjectId();
                    communityName = listBean.getEsProjectName();
                }
            }
        } else if (!communityList.isEmpty()) {
            // Takes the first community when there is no default house and the list is not empty.
            communityId = communityList.get(0).getEsProjectId();
            communityName = communityList.get(0).getEsProjectName();
        }
        txAddress.setText(communityName);
        // The selector is active and marked only when there is more than one community to choose
        // from.
        rlAddress.setClickable(communityList.size() > 1);
        txSelect.setVisibility(communityList.size() > 1 ? View.VISIBLE : View.GONE);
        list.clear();
        page = 1;
        presenter.getPostItNoticeList(getMap(page));
    }

    @Override
    public void getPostItNoticeListNext(BrokeNoticeListBean bean) {
        // A null bean or null list leaves the list and loading status unchanged, but the
        // indicators below are still ended.
        if (bean != null && bean.getList() != null) {
            list.addAll(bean.getList());
            adapter.setDataList(list);
            loadingLayout.setStatus(list.size() > 0 ? 0 : 1);
        }
        //隐藏下拉刷新的对话框
        scrollView.finishLoadmore();
        scrollView.finishRefresh();
    }

    /**
     * Builds the query for one page of ten notices; page is sent as text, so page 3 becomes "3".
     */
    public Map<String, String> getMap(int page) {
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        map.put("projectId", communityId);
        map.put("page", page + "");
        map.put("rows", "10");
        return map;
    }

    /**
     * 物业动态列表Item点击监听
     */
    @Override
    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
        BrokeNoticeListBean.ListBean bean = adapter.getItem(position);
        Intent intent = new Intent(getActivity(), PropertyWebActivity.class);
        // PropertyWebActivity receives the notice id as a String extra.
        intent.putExtra("noticeId", "" + bean.getNoticeId());
        startActivity(intent);
    }

    @Override
    public void selectCommunity(UserCommunityBean.ListBean listBean) {
        // A community chosen in the dialog replaces the current one, and after the list is cleared
        // the notices reload from page 1.
        list.clear();
        page = 1;
        communityId = listBean.getEsProjectId();
        communityName = listBean.getEsProjectName();
        txAddress.setText(communityName);
        presenter.getPostItNoticeList(getMap(page));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on every resume while there is no default house and a stored community
        // exists, using the same name,id parsing as initData.
        if (MyApplication.getInstance().getDefaultHouse() == null && !StringUtils.isEmpty(SharedPreferencesUtils.getCommunityId(getActivity()))) {
            String communityString = SharedPreferencesUtils.getCommunityId(getActivity());
            communityId = communityString.substring(communityString.indexOf(",") + 1);
            communityName = communityString.substring(0, communityString.indexOf(","));
            txAddress.setText(communityName);
            list.clear();
            page = 1;
            loadingLayout.setStatus(4);
            presenter.getPostItNoticeList(getMap(page));
        }
        AnalyUtils.addAnaly(10024);
        AnalyUtils.setBAnalyResume(getActivity(), "通知公告");
    }

    @Override
    public void onPause() {
        super.onPause();
        AnalyUtils.setBAnalyPause(getActivity(), "通知公告");
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The list is cleared before the request, so the new first page replaces the old items
        // instead of being added to them.
        list.clear();
        page = 1;
        presenter.getPostItNoticeList(getMap(page));
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // page is advanced before the request, so after page 1 the first load-more asks for page
        // 2.
        page++;
        presenter.getPostItNoticeList(getMap(page));
    }
}
