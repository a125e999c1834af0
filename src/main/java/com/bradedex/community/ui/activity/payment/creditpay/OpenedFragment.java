/*
 * Shows the houses linked to a signed user as a paged, pull-to-refresh list and lets the user sign
 * or unsign each one. getRecorder fetches one page of 20 using the page field. Pull-down, reload
 * and a successful switchSign all restart at page 1, while pull-up asks for lastPage + 1. Tapping
 * a signed house asks for confirmation in a CloseDialog and then calls switchSign. An unsigned
 * house first goes through checkHouseStateNext, whose CheckHouseCallBack may open an OpenDialog
 * that leads to switchSign. The host activity must be CreditPayManagerActivity, because the close
 * view reads its mBean.
 */
package com.bradedex.community.ui.activity.payment.creditpay;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bradedex.base.library.config.UrlConfig;
import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseFragment;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.CheckHouseBean;
import com.bradedex.community.bean.UserSignHouseBean;
import com.bradedex.community.http.main.GlobalCallBack;
import com.bradedex.community.http.main.HttpMethods;
import com.bradedex.community.ui.adapter.SignHouseAdapter;
import com.bradedex.community.ui.widget.FillListView;
import com.bradedex.community.ui.widget.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import www.jinke.com.library.pulltorefresh.PullToRefreshBase;
import www.jinke.com.library.pulltorefresh.PullToRefreshScrollView;

public class OpenedFragment extends BaseFragment {

    /**
     * page is the 1-based page to request. lastPage records the last page that loaded
     * successfully.
     */
    private int page = 1;

    /**
     * For example, once pages 1 and 2 have loaded, lastPage is 2 and a pull-up requests page 3. If
     * that request fails, lastPage stays 2 and the next pull-up asks for page 3 again.
     */
    private int lastPage = 1;

    @Bind(R.id.notice)
    TextView mNoticeView;
    @Bind(R.id.record_fillListView)
    FillListView recordFillListView;
    /**
     * This raw list is shared with the adapter. getRecorder clears it for page 1, appends later
     * pages, and then notifies the adapter.
     */
    private ArrayList mList = new ArrayList<>();
    private SignHouseAdapter mAdapter;
    @Bind(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    @Bind(R.id.scrollView)
    PullToRefreshScrollView scrollView;


    @Override
    protected int getLayoutId() {
        return R.layout.credit_pay_open_fragment;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView(View view, Bundle bundle) {
        // Wraps the notice's layout text in a <u> tag so that it is shown underlined.
        mNoticeView.setText(Html.fromHtml(String.format("<u>%s</u>", mNoticeView.getText().toString())));
        initData();
    }


    private void initData() {
        scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-down starts again from page 1. The old rows are cleared only when the reply
                // arrives.
                page = 1;
                lastPage = 1;
                getRecorder();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The next page is counted from lastPage rather than page, so a failed page is
                // asked for again instead of being skipped.
                page = lastPage + 1;
                getRecorder();
            }


        });
        // (true, false) selects the pull-down header and (false, true) the pull-up footer, so both
        // show the same loading drawable.
        scrollView.getLoadingLayoutProxy(true, false).setLoadingDrawable(getResources().getDrawable(R.drawable.icon_loading));
        scrollView.getLoadingLayoutProxy(false, true).setLoadingDrawable(getResources().getDrawable(R.drawable.icon_loading));
        // A reload from the loading layout also restarts at page 1.
        loadingLayout.setOnReloadListener(v -> {
            page = 1;
            lastPage = 1;
            getRecorder();
        });
        mAdapter = new SignHouseAdapter(getContext(), mList, v -> {
            // The clicked view must carry its row's UserSignHouseBean as its tag. An isSign of 1
            // sends the tap to the unsign confirmation, and any other value sends it to the house
            // check.
            UserSignHouseBean bean = (UserSignHouseBean) v.getTag();
            if (bean.getIsSign() == 1) {
                CloseDialog dialog = new CloseDialog();
                dialog.setListener(v1 -> switchSign(bean));
                dialog.show(getFragmentManager(), "CloseDialog");
            } else {
                checkHouseStateNext(bean);
            }
        });
        recordFillListView.setAdapter(mAdapter);
        // The first page is requested as soon as the views and adapter are ready.
        getRecorder();
    }


    @OnClick({R.id.close})
    public void onClick(View v) {
        if (v.getId() == R.id.close) {
            Intent intent = new Intent(getActivity(), CloseActivity.class);
            // The cast requires the host to be CreditPayManagerActivity, whose mBean holds the
            // last sign status it fetched.
            intent.putExtra("data", ((CreditPayManagerActivity) getActivity()).mBean);
            // The activity starts CloseActivity, not the fragment, so the request 33 result
            // arrives in CreditPayManagerActivity.onActivityResult.
            getActivity().startActivityForResult(intent, 33);
        }
    }


    public void checkHouseStateNext(UserSignHouseBean bean) {
        Map<String, String> param = new HashMap<>();
        param.put("houseId", bean.getHouseId());
        // CheckHouseCallBack.onSuccess hides this dialog through owner.hideDialog.
        showProgressDialog("false");
        HttpMethods.getInstance().post(UrlConfig.COMMUNITY_BASE_URL_V6 + "community_admin/api/hzsign/checkHouseAuth"
                , param, new CheckHouseCallBack(this, this, CheckHouseBean.class, false, bean));
    }

    final void switchSign(UserSignHouseBean bean) {
        String url;
        Map<String, String> params = new HashMap<>();
        params.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        params.put("phone", MyApplication.getBaseUserBean().getPhone());
        params.put("houseId", bean.getHouseId());
        showProgressDialog("21");
        // An isSign of 1 picks the unsign endpoint and any other value picks the sign endpoint, so
        // the same method switches the house in either direction.
        if (bean.getIsSign() == 1) {
            url = UrlConfig.getCommunityBaseUrlV5() + "api/hzsign/unSignHouse";
        } else {
            url = UrlConfig.getCommunityBaseUrlV5() + "api/hzsign/signHouse";
        }
        // A null class is passed because the reply content is not read here; only success matters.
        HttpMethods.getInstance().post(url, params, new GlobalCallBack(this, null, false) {

            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                // Shows the refresh indicator and reloads from page 1 so that the list shows the
                // house's new sign state.
                scrollView.setRefreshing();
                page = 1;
                lastPage = 1;
                getRecorder();
            }


        });
    }

    public void getRecorder() {
        String url = UrlConfig.getCommunityBaseUrlV5() + "api/hzsign/userSignHouseList";
        Map<String, String> params = new HashMap<>();
        params.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        params.put("phone", MyApplication.getBaseUserBean().getPhone());
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(20));
        // The full loading state appears only while the list is empty. Otherwise the pull
        // indicator is the only sign that a load is running.
        if (mList.isEmpty()) loadingLayout.setStatus(LoadingLayout.Loading);

        HttpMethods.getInstance().post(url, params, new GlobalCallBack(this, UserSignHouseBean.class, true) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                // For example, page 3 with an empty reply adds nothing but still sets lastPage to
                // 3, so the next pull-up asks for page 4.
                ArrayList list = (ArrayList) o;
                // Clearing only for page 1, and only after the reply, keeps the old rows visible
                // until the new first page has arrived.
                if (page == 1) {
                    mList.clear();
                }
                mList.addAll(list);
                // lastPage moves forward only here, after a page has loaded successfully.
                lastPage = page;
                mAdapter.notifyDataSetChanged();
                loadingLayout.setStatus(LoadingLayout.Success);
                // Ends whichever pull indicator, header or footer, started this load.
                scrollView.onRefreshComplete();
            }


        });
    }
}
