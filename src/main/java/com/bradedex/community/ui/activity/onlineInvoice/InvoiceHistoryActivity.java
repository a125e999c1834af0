/*
 * Shows the current user's invoice history. It requests the list through the presenter when the
 * screen starts and again on each reload from the loading layout. The result switches the loading
 * layout to its success, empty or error state and hands a non-empty list to the adapter. The
 * loading layout is registered both as the reload source and as a back listener whose onBack
 * closes the screen.
 */
package com.bradedex.community.ui.activity.onlineInvoice;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.InvoiceHistoryBean;
import com.bradedex.community.presenter.InvoiceHistoryPresenter;
import com.bradedex.community.ui.adapter.InvoiceHistoryAdapter;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.bradedex.community.view.IInvoiceHistoryView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 开票历史
 */

public class InvoiceHistoryActivity extends BaseActivity<IInvoiceHistoryView, InvoiceHistoryPresenter> implements LoadingLayout.OnReloadListener, IInvoiceHistoryView, LoadingLayout.IInvoiceHistoryListener {
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    private InvoiceHistoryAdapter adapter;
    @Override
    public InvoiceHistoryPresenter initPresenter() {
        return new InvoiceHistoryPresenter(this);
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_invoice_history;
    }

    @Override
    protected void initView() {
        setTitle("开票历史");
        showBackwardView(R.string.empty, true);
        // Both listeners must be registered before loadData, because a failed first load shows the
        // error state, and its reload action relies on this listener.
        loadingLayout.setOnReloadListener(this);
        loadingLayout.setInvoiceHistoryListener(this);
        adapter = new InvoiceHistoryAdapter(this);
        listView.setAdapter(adapter);
        loadData();
    }

    public void loadData() {
        // The loading state is set before the request, so a later callback always replaces it with
        // success, empty or error.
        loadingLayout.setStatus(LoadingLayout.Loading);
        Map<String, String> param = new HashMap<>();
        param.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        // The user id and token come from the cached user on each call, so a reload uses whatever
        // user is cached at that moment.
        param.put("userId", String.valueOf(MyApplication.getBaseUserBean().getUid()));
        presenter.getInvoiceHistoryList(param);
    }

    @Override
    public void onReload(View v) {
        loadData();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @SuppressLint ("WrongConstant")
    @Override
    public void getInvoiceHistoryList(List<InvoiceHistoryBean> datas) {
        // A null list leaves the status untouched. An empty list selects the layout's Invoice
        // state, and only a non-empty list reaches the adapter.
        if (datas != null) {
            if (datas.size() > 0) {
                loadingLayout.setStatus(LoadingLayout.Success);
                adapter.setListData(datas);
            } else {
                loadingLayout.setStatus(LoadingLayout.Invoice);
            }
        }
    }

    @Override
    public void hideLoading() {
        hideDialog();
    }

    @Override
    protected void onBackward(View v) {
        // The base back handling runs first and the screen is then closed explicitly.
        super.onBackward(v);
        finish();
    }

    @Override
    public void onFailed(String code, String msg) {
        // Any failure code shows the same generic error text, and from there the user can reload.
        loadingLayout.setStatus(LoadingLayout.Error);
        loadingLayout.setErrorText(getResources().getString(R.string.page_load_error));

    }

    @Override
    public void showLoading() {
    }

    @Override
    public void onBack() {
        finish();
    }
}
