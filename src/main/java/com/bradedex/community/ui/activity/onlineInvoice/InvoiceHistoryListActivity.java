/*
 * Lists the payments covered by one invoice, using the id from the INVOICE_ID extra of
 * InvoiceHistoryDetailActivity. initView sets Loading and calls loadData, which refills a reused
 * map with the access token and id and sends it to the presenter. getInvoiceHistory builds one row
 * per entry and shows Success for a non-empty list, or Empty for a null or empty one. onFailed
 * shows Error with the server's message. Each reload first sets Loading and then repeats loadData.
 */
package com.bradedex.community.ui.activity.onlineInvoice;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.InvoiceHistoryListBean;
import com.bradedex.community.presenter.InvoiceHistoryListPresenter;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.bradedex.community.utils.AndroidUtils;
import com.bradedex.community.view.InvoiceHistoryListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 电子开票-->电子发票详情
 */
public class InvoiceHistoryListActivity extends BaseActivity<InvoiceHistoryListView, InvoiceHistoryListPresenter>
        implements InvoiceHistoryListView {
    @Bind(R.id.ll_invoiceHistoryArea)
    LinearLayout llInvoiceHistoryArea;
    @Bind(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    /**
     * Reused for every request; loadData clears it first so only the two current entries are sent.
     */
    private Map<String, String> map = new HashMap<>();
    private int invoiceId = 0;

    @Override
    public InvoiceHistoryListPresenter initPresenter() {
        return new InvoiceHistoryListPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("电子开票详情");
        showBackwardView(R.string.empty, true);
        // Loading is set by the callers, here and in onReload, because loadData does not set it.
        loadingLayout.setStatus(LoadingLayout.Loading);
        invoiceId = getIntent().getIntExtra(InvoiceHistoryDetailActivity.INVOICE_ID, 0);
        loadData();
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadingLayout.setStatus(LoadingLayout.Loading);
                loadData();
            }
        });
    }

    private void loadData() {
        map.clear();
        map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        map.put("invoiceId", invoiceId + "");
        presenter.getInvoiceHistory(map);
    }

    private void showData(List<InvoiceHistoryListBean> historyBean) {
        if (historyBean != null && historyBean.size() > 0) {
            // Old rows are removed so a reload does not add duplicates; for an empty list this is
            // skipped, but the caller then shows Empty.
            llInvoiceHistoryArea.removeAllViews();
            for (int i = 0; i < historyBean.size(); i++) {
                InvoiceHistoryListBean listBean = historyBean.get(i);
                // Passing false for attachToRoot lets the row take layout params from the
                // container; it is added explicitly at the end of the loop.
                View view = LayoutInflater.from(this).inflate(R.layout.item_online_invoice, llInvoiceHistoryArea, false);
                ImageView iv_selectIcon = ButterKnife.findById(view, R.id.iv_selectIcon);
                TextView tvItemTime = ButterKnife.findById(view, R.id.tv_itemTime);
                TextView tvItemRealMoney = ButterKnife.findById(view, R.id.tv_itemRealMoney);
                TextView tvItemTotalMoney = ButterKnife.findById(view, R.id.tv_itemTotalMoney);
                View viewLine = ButterKnife.findById(view, R.id.view_line);
                // The item layout's selection icon is hidden, since these rows cannot be selected.
                iv_selectIcon.setVisibility(View.GONE);
                // The divider is hidden only under the last row, e.g. with 3 rows, rows 0 and 1
                // show a line and row 2 does not.
                viewLine.setVisibility(i == historyBean.size() - 1 ? View.GONE : View.VISIBLE);
                tvItemTime.setText(listBean.getPayDate());
                // The big tag enlarges only the amount, e.g. a total of 50 shows as "¥ " followed
                // by a larger 50.
                String totalMoney = "¥ <big>" + listBean.getTotal() + "</big>";
                tvItemTotalMoney.setText(AndroidUtils.fromHtml(totalMoney));
                tvItemRealMoney.setText(String.valueOf("¥" + listBean.getEnableAmount()));
                llInvoiceHistoryArea.addView(view);
            }
        }
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    public void getInvoiceHistory(List<InvoiceHistoryListBean> histories) {
        if (histories != null && histories.size() > 0) {
            showData(histories);
            loadingLayout.setStatus(LoadingLayout.Success);
        } else {
            loadingLayout.setStatus(LoadingLayout.Empty);
        }
    }

    @Override
    public void onFailed(String code, String message) {
        loadingLayout.setStatus(LoadingLayout.Error);
        loadingLayout.setErrorText(message);
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_invoice_history_list;
    }
}
