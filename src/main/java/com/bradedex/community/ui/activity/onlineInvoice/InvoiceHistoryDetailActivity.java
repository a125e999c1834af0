/*
 * Shows one electronic invoice, looked up by the id passed in the INVOICE_ID extra. From this
 * screen the user can open the invoice image, open the list of payments it covers, or call a
 * service line. initView reads the id and calls loadData, which sets the loading layout to Loading
 * and asks the presenter for the detail using the access token and the id. The presenter answers
 * through getInvoiceDetail or onFailed, which switch the layout to Success or Error. showData
 * fills the views and keeps pdfUrl and pngUrl, which onViewClicked later hands to
 * LookBigPictureActivity.
 */
package com.bradedex.community.ui.activity.onlineInvoice;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.InvoiceHistoryDetailBean;
import com.bradedex.community.presenter.InvoiceHistoryDetailPresenter;
import com.bradedex.community.ui.toast.CallPhoneDialog;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.bradedex.community.utils.AndroidUtils;
import com.bradedex.community.view.IInvoiceHistoryDetailView;

import java.util.HashMap;
import java.util.Map;

import www.jinke.com.library.utils.commont.StringUtils;

/**
 * 电子发票历史页面
 */
public class InvoiceHistoryDetailActivity extends BaseActivity<IInvoiceHistoryDetailView, InvoiceHistoryDetailPresenter>
        implements IInvoiceHistoryDetailView {

    /**
     * Intent extra key for the invoice id; InvoiceHistoryListActivity reads the same key, and this
     * screen passes the id on under it.
     */
    public static final String INVOICE_ID = "invoiceId";
    @Bind(R.id.tv_invoiceStatus)
    TextView tvInvoiceStatus;
    @Bind(R.id.tv_invoiceTime)
    TextView tvInvoiceTime;
    @Bind(R.id.tv_toLookInvoice)
    TextView tvToLookInvoice;
    @Bind(R.id.tv_email)
    TextView tvEmail;
    @Bind(R.id.tv_invoiceTitle)
    TextView tvInvoiceTitle;
    @Bind(R.id.tv_invoiceNumber)
    TextView tvInvoiceNumber;
    @Bind(R.id.ll_invoiceNumber)
    LinearLayout llInvoiceNumber;
    @Bind(R.id.tv_invoiceMoneyTotal)
    TextView tvInvoiceMoneyTotal;
    @Bind(R.id.tv_invoiceApplyTime)
    TextView tv_invoiceApplyTime;
    @Bind(R.id.tv_invoiceNumberInfo)
    TextView tvInvoiceNumberInfo;
    @Bind(R.id.tv_invoiceTimeTwo)
    TextView tvInvoiceTimeTwo;
    @Bind(R.id.rl_invoiceArea)
    RelativeLayout rl_invoiceArea;
    @Bind(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    @Bind(R.id.view_line)
    View view_line;
    /**
     * Both URLs stay empty until showData runs, so a preview click before the data arrives does
     * nothing.
     */
    private String pdfUrl = "";
    private String pngUrl = "";
    /**
     * Stays 0 when the extra is missing, and is then sent to the server as "0".
     */
    private int invoiceId = 0;
    /**
     * Built on the first call-service click and reused after that; onBackPressed dismisses it if
     * it is showing.
     */
    private CallPhoneDialog callDialog;

    @Override
    public InvoiceHistoryDetailPresenter initPresenter() {
        return new InvoiceHistoryDetailPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("电子开票详情");
        showBackwardView(R.string.empty, true);
        invoiceId = getIntent().getIntExtra(INVOICE_ID, 0);
        loadData();
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData();
            }
        });
    }

    private void loadData() {
        // Set on every call, so a reload from the error view shows the spinner again.
        loadingLayout.setStatus(LoadingLayout.Loading);
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        map.put("invoiceId", String.valueOf(invoiceId));
        presenter.getInvoiceDetail(map);
    }

    @Override
    public void getInvoiceDetail(InvoiceHistoryDetailBean historyBean) {
        // A null bean is handled like a failed request, leaving the error view with its reload
        // action.
        if (historyBean != null) {
            showData(historyBean);
            loadingLayout.setStatus(LoadingLayout.Success);
        } else {
            loadingLayout.setStatus(LoadingLayout.Error);
        }
    }

    private void showData(InvoiceHistoryDetailBean historyBean) {
        int invoiceStatus = historyBean.getStatus(); //1：开具成功，其余为开具失败
        tvInvoiceStatus.setText(invoiceStatus == 1 ? "电子发票已开具" : "电子发票开具失败");
        // While disabled, the preview row gets no clicks, so onViewClicked is only reached when
        // a png URL exists.
        rl_invoiceArea.setEnabled(!TextUtils.isEmpty(historyBean.getPngUrl()));
        tvInvoiceTime.setText(historyBean.getCreateDate());
        tvEmail.setText(historyBean.getEmail());
        tvInvoiceTitle.setText(historyBean.getHead());
        tvInvoiceNumber.setText(historyBean.getHeadTax());
        // The font tag colours only the number, e.g. a total of 12.5 shows as a red 12.5 followed
        // by an uncoloured 元.
        tvInvoiceMoneyTotal.setText(AndroidUtils.fromHtml("<font color=#FF364F>" + historyBean.getTotal() + "</font>元"));
        tv_invoiceApplyTime.setText(historyBean.getApplyTime());
        // For example, a payCount of 3 gives "1张发票，含3笔缴费".
        tvInvoiceNumberInfo.setText("1张发票，含" + historyBean.getPayCount() + "笔缴费");
        tvInvoiceTimeTwo.setText(historyBean.getApplyTime());
        //invoiceType 为 2 时显示税号这一条
        llInvoiceNumber.setVisibility(historyBean.getInvoiceType() == 2 ? View.VISIBLE : View.GONE);
        // The divider always has the same visibility as the tax-number row.
        view_line.setVisibility(historyBean.getInvoiceType() == 2 ? View.VISIBLE : View.GONE);
        pdfUrl = historyBean.getPdfUrl();
        pngUrl = historyBean.getPngUrl();
        // The label shows when a png exists. INVISIBLE keeps its space in
        // the layout.
        tvToLookInvoice.setVisibility(!TextUtils.isEmpty(pngUrl) ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onFailed(String code, String message) {
        loadingLayout.setStatus(LoadingLayout.Error);
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        // The base back handling runs first; onBackPressed then dismisses an open call dialog
        // before the activity closes.
        onBackPressed();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_invoice_history_detail;
    }

    @Override
    public void onBackPressed() {
        if (callDialog != null && callDialog.isShowing()) {
            callDialog.dismiss();
        }
        super.onBackPressed();
    }

    /**
     * Every click path in the view binder ends here, and the case is chosen by view id.
     */
    @OnClick({R.id.rl_invoiceNumberInfoArea, R.id.ll_callService, R.id.rl_invoiceArea})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_invoiceArea:
                // Checked again here because pngUrl stays empty until showData has run.
                if (!TextUtils.isEmpty(pngUrl)) {
                    Intent intent = new Intent(this, LookBigPictureActivity.class);
                    intent.putExtra("pdfUrl", pdfUrl);
                    intent.putExtra("pngUrl", pngUrl);
                    startActivity(intent);
                }
                break;
            case R.id.rl_invoiceNumberInfoArea:
                // Passes the same invoice id on, so the list screen loads the payments of this
                // invoice.
                Intent intent = new Intent(this, InvoiceHistoryListActivity.class);
                intent.putExtra(InvoiceHistoryDetailActivity.INVOICE_ID, invoiceId);
                startActivity(intent);
                break;
            case R.id.ll_callService:
                String hotMobile = "400 000 0000";
                if (StringUtils.isEmpty(hotMobile)) {
                    return;
                }
                // The dialog is built only once. Its listener ignores calledNumber and dials
                // hotMobile, which the anonymous class captures.
                if (callDialog == null) {
                    callDialog = new CallPhoneDialog(this, new CallPhoneDialog.onCallPhoneListener() {
                        @Override
                        public void onSure(String calledNumber) {
                            AndroidUtils.callPhone(InvoiceHistoryDetailActivity.this, hotMobile);
                        }
                    }, hotMobile);
                }
                // Title and content are set again after show on each click.
                callDialog.show();
                callDialog.setTitle("是否拨打");
                callDialog.setContent(hotMobile);
                break;
        }
    }
}
