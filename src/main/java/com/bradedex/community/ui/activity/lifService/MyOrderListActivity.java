/*
 * Paged list of the user's life-service orders, with pull-to-refresh, load-more, and a confirm
 * step that marks an order complete. orderList gathers every page fetched since the last reset,
 * and getOrderListNext rebuilds the adapter from that whole list each time the presenter returns a
 * page. onResume resets to page 1 whenever the screen is shown, so coming back to it reloads from
 * scratch. onCreate passes through ScreenAspect before the superclass onCreate and view binding
 * run.
 */
package com.bradedex.community.ui.activity.lifService;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.leo.magic.screen.ScreenAspect;

import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.life.LifeServiceOrderBean;
import com.bradedex.community.presenter.LifeServiceOrderPresenter;
import com.bradedex.community.ui.adapter.lifeService.LifeServiceOrderAdapter;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.bradedex.community.utils.DialogUtils;
import com.bradedex.community.utils.ListUtils;
import com.bradedex.community.view.LifeServiceOrderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MyOrderListActivity extends BaseActivity<LifeServiceOrderView, LifeServiceOrderPresenter> implements OnLoadmoreListener, OnRefreshListener, LifeServiceOrderView {

    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.scrollView)
    SmartRefreshLayout scrollView;
    @Bind(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    private LifeServiceOrderAdapter adapter;
    /**
     * The page last requested; starts at 1 and goes back to 1 on every refresh.
     */
    private int page = 1;
    /**
     * All orders received since the last reset; the adapter is refilled from this list.
     */
    private List<LifeServiceOrderBean.DataBean.ListBean> orderList = new ArrayList<>();

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MyOrderListActivity.java", MyOrderListActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.bradedex.community.ui.activity.lifService.MyOrderListActivity",
                        "android.os.Bundle", "savedInstanceState", "", "void"), 149);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_life_service_order;
    }

    @Override
    public LifeServiceOrderPresenter initPresenter() {
        return new LifeServiceOrderPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("我的订单");
        showBackwardViewIco(R.drawable.back_image);

        // This activity listens for both refresh and load-more.
        scrollView.setEnableRefresh(true);
        scrollView.setOnLoadmoreListener(this);
        scrollView.setOnRefreshListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        adapter = new LifeServiceOrderAdapter(this);
        recyclerView.setAdapter(adapter);

        adapter.setOnServiceClickInterFaceListener(new LifeServiceOrderAdapter.OnServiceClickInterFace() {
            @Override
            public void serviceClick(int position) {
                // Tapping an item's service action asks for confirmation, and only the positive
                // button sends the completion request.
                DialogUtils.getInstance().showConfirmDialogChoose(MyOrderListActivity.this, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        switch (which) {
                            case DialogInterface.BUTTON_NEGATIVE:
                                dialogInterface.dismiss();
                                break;
                            case DialogInterface.BUTTON_POSITIVE:
                                dialogInterface.dismiss();
                                // The item is looked up by position at confirm time, so the
                                // position must still match the adapter then.
                                LifeServiceOrderBean.DataBean.ListBean itemData = adapter.getItem(position);
                                Map<String, String> param = new HashMap<>();
                                param.put("userId", MyApplication.getBaseUserBean().getUid() + "");
                                param.put("id", itemData.id);
                                // position is passed through to serviceCompleteSuccess so that the
                                // same row can be updated.
                                presenter.serviceComplete(param, position);
                                break;
                        }
                    }
                });
            }
        });
    }


    /**
     * true goes back to page 1, empties the list and shows the loading state; false asks for the
     * next page, e.g. page 2 becomes 3, and keeps the orders already loaded.
     */
    public void getOrderList(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
            orderList.clear();
            // loading
            loadingLayout.setStatus(LoadingLayout.Loading);
        } else {
            page++;
        }
        presenter.getOrderList(page);
    }

    @Override
    public void showLoading() {
        showProgressDialog("false");
    }

    @Override
    public void hindLoading() {
        hideDialog();
    }

    @Override
    public void showMsg(String msg) {
        if (!TextUtils.isEmpty(msg))
            showToastMsg(msg);
    }

    @Override
    public void getOrderListNext(List<LifeServiceOrderBean.DataBean.ListBean> list) {
        // The new page is appended and the adapter refilled from the full list, so rows stay in
        // fetch order.
        orderList.addAll(list);
        adapter.clear();
        adapter.addAll(orderList);
        // 0: content shown, 1: empty
        if (!ListUtils.isEmpty(orderList))
            loadingLayout.setStatus(LoadingLayout.Success);
        else loadingLayout.setStatus(LoadingLayout.Empty);
    }

    @Override
    public void serviceCompleteSuccess(int position) {
        LifeServiceOrderBean.DataBean.ListBean itemData = adapter.getItem(position);
        // Sets orderStatus to 1 in place and redraws the list without fetching again.
        itemData.orderStatus = 1;
        adapter.notifyDataSetChanged();
    }

    /**
     * Runs super.onCreate before ButterKnife.bind, so the activity has its content before binding
     * looks up its views.
     */
    static final void onCreateAroundBody(MyOrderListActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        activity.super$onCreate(savedInstanceState);
        ButterKnife.bind(activity);
    }

    // onCreate runs through ScreenAspect's around advice; the closure calls onCreateAroundBody
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // Each call wraps this activity and the Bundle in a join point; any Throwable from the
            // advice is rethrown unchecked by rethrow$.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
            ScreenAspect aspect = ScreenAspect.aspectOf();
            Object[] state = {this, savedInstanceState, joinPoint};
            aspect.around(new MyOrderListActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The loader is finished before the request goes out, so the spinner stops without waiting
        // for the data.
        refreshLayout.finishLoadmore();
        getOrderList(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Clears the list and the page like getOrderList(true), but does not switch the loading
        // layout to its loading state.
        refreshlayout.finishRefresh();
        orderList.clear();
        page = 1;
        presenter.getOrderList(page);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first show and on every return, so the list always reloads from page 1.
        getOrderList(true);
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    /**
     * The unchecked cast lets a checked Throwable leave onCreate without being declared; the
     * return type only allows writing throw at the call.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Lets the static onCreateAroundBody call the superclass onCreate for this activity.
     */
    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
