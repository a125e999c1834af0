/*
 * Shows the details of one storage service booking. The order id comes in through the Intent, and
 * the presenter fetches the detail on every resume. getDataNext then fills the rows and shows or
 * hides them according to the order status. Cancelling goes through a confirmation dialog to
 * presenter.cancle. A successful cancel (cancelNext) or a reload tap fetches the detail again. The
 * housekeeper row's right icon offers to phone the number from the last loaded detail, asking for
 * CALL_PHONE first, so orderDetailBean is the state that links fetched data to that call action.
 */
package com.bradedex.community.ui.activity.storage;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.ServiceDetailBean;
import com.bradedex.community.presenter.StorageOrderDetailPresenter;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.bradedex.community.utils.DialogUtils;
import com.bradedex.community.utils.MathUtil;
import com.bradedex.community.utils.StatusBarUtils;
import com.bradedex.community.view.StorageOrderDetailView;
import com.luck.picture.lib.tools.ScreenUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 *@包名 com.bradedex.community.ui.activity.storage
 *@描述  存吧服务预约详情
 */
public class StorageOrderDetailActivity extends BaseActivity<StorageOrderDetailView, StorageOrderDetailPresenter> implements StorageOrderDetailView, LoadingLayout.OnReloadListener {
    @BindView(R.id.tv_house)
    SuperTextView tvHouse;
 @BindView(R.id.tv_time)
    SuperTextView tvTime;
    @BindView(R.id.tv_tel)
    SuperTextView tvTel;
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;
    @BindView(R.id.tv_order_price)
    SuperTextView tvOrderPrice;
    @BindView(R.id.tv_pay_detail)
    SuperTextView tvPayDetail;
    @BindView(R.id.tv_order_code)
    SuperTextView tvOrderCode;
    @BindView(R.id.tv_submit_time)
    SuperTextView tvSubmitTime;
    @BindView(R.id.tv_pay_time)
    SuperTextView tvPayTime;
    @BindView(R.id.tv_finish_time)
    SuperTextView tvFinishTime;
    @BindView(R.id.tv_cancel_time)
    SuperTextView tvCancelTime;
    @BindView(R.id.data_layout)
    LinearLayout dataLayout;
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.status_bar_view1)
    View statusBarView1;
    @BindView(R.id.error_layout)
    LinearLayout errorLayout;
    @BindView(R.id.status_bar_view)
    View statusBarView;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.tv_name)
    SuperTextView tvName;
    @BindView(R.id.tv_houseKeeper)
    SuperTextView tvHouseKeeper;
    @BindView(R.id.img_back1)
    ImageView imgBack1;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.img_status)
    ImageView imgStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    /**
     * Read from the Intent extra in initView and passed to every fetch and to the cancel call; it
     * is null if the activity was started without the extra.
     */
    private String serviceOrderId;
    /**
     * Last detail delivered to getDataNext. The phone dialog reads the housekeeper number from it,
     * so it is null until the first successful load.
     */
    private ServiceDetailBean.ResultDataBean orderDetailBean;
    /**
     * Created in initView and used only to request CALL_PHONE before dialing the housekeeper.
     */
    private RxPermissions rxPermissions;

    /**
     * The extra key "serviceOrderId" must match the key read in initView, or the fetches run with
     * a null id.
     */
    public static void startActivity(Activity activity, String serviceOrderId) {
        Intent intent = new Intent(activity, StorageOrderDetailActivity.class);
        intent.putExtra("serviceOrderId", serviceOrderId);
        activity.startActivity(intent);
    }

    @Override
    public StorageOrderDetailPresenter initPresenter() {
        return new StorageOrderDetailPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.storage_order_detail;
    }

    /**
     * Fetches again on every resume with false as the first argument. Reload and cancelNext pass
     * true instead. This means the screen reflects the current status whenever it comes back to
     * the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.getData(false,serviceOrderId);
    }

    @Override
    protected void initView() {
        initStatusBar();
        rxPermissions=new RxPermissions(this);
        serviceOrderId=getIntent().getStringExtra("serviceOrderId");
        // Loading status 4 stays until getDataNext sets it to 0 or onErrorListener sets it to 2.
        loadingLayout.setStatus(4);
        loadingLayout.setOnReloadListener(this);
        tvHouseKeeper.setRightImageViewClickListener(new SuperTextView.OnRightImageViewClickListener() {
            @Override
            public void onClickListener(ImageView imageView) {
                // The dialog shows the housekeeper phone as its message, with a call button and a
                // close button. Because it reads orderDetailBean at tap time, the detail must
                // already have been loaded.
                DialogUtils.getInstance().showTwoAlertDialog(StorageOrderDetailActivity.this, orderDetailBean.getServiceMajorPhone(), "拨打", "关闭", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, int which) {
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE:
                                // The permission request is asynchronous; the grant result arrives
                                // later in accept, while the dialog is still showing.
                                rxPermissions.request(Manifest.permission.CALL_PHONE).subscribe(new io.reactivex.functions.Consumer<Boolean>() {
                                    @Override
                                    public void accept(Boolean aBoolean) throws Exception {
                                        if (aBoolean) {
                                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + orderDetailBean.getServiceMajorPhone()));
                                            // Rechecks the grant before firing ACTION_CALL. If it
                                            // is not granted, or the request was denied, the
                                            // method returns and the dialog stays open.
                                            if (ActivityCompat.checkSelfPermission(StorageOrderDetailActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                                return;
                                            }
                                            startActivity(intent);
                                            dialog.dismiss();
                                        }
                                    }

                                });
                                break;
                            case DialogInterface.BUTTON_NEGATIVE:
                                dialog.dismiss();
                                break;
                        }

                    }
                });
            }
        });

    }

    /**
     * Sizes both placeholder views to the status bar height and makes the status bar transparent.
     * It then turns off fitsSystemWindows on the parent of layout_content, so the content draws
     * under the status bar while the placeholders take up that strip.
     */
    private void initStatusBar() {
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusBarHeight(getApplicationContext()));
        statusBarView.setLayoutParams(layoutParams);
        LinearLayout.LayoutParams layoutParams1=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusBarHeight(getApplicationContext()));
        statusBarView1.setLayoutParams(layoutParams1);

        StatusBarUtils.setWindowStatusBarColor(this, android.R.color.transparent, 1);
        View viewById = findViewById(R.id.layout_content);
        ViewGroup contentFrameLayout = (ViewGroup) viewById.getParent();
        contentFrameLayout.setFitsSystemWindows(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }



    /**
     * Both back images simply finish the activity. Only the cancel button asks for confirmation
     * first.
     */
    @OnClick({R.id.btn_cancel,R.id.img_back, R.id.img_back1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                // Only the positive button calls presenter.cancle; the negative button just closes
                // the dialog. A successful cancel comes back through cancelNext.
                DialogUtils.getInstance().showTwoAlertDialog(this, "确定取消此预约", "确认   ", "返回", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE:
                                dialog.dismiss();
                                presenter.cancle(serviceOrderId);
                                break;
                            case DialogInterface.BUTTON_NEGATIVE:
                                dialog.dismiss();
                                break;
                        }
                    }
                });

                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.img_back1:
                finish();
                break;
        }
    }

    @Override
    public void showLoading() {
        showProgressDialog("false");
    }

    @Override
    public void hindLoading() {
        hideDialog();
    }

    /**
     * Keeps the bean for the phone dialog and fills every row; an empty remark is shown as "-".
     * Before the status switch, it makes all optional rows visible and hides the cancel button.
     * This reset matters because the method runs again after each resume and each cancel on the
     * same views. For example, a status 0 booking hides the cancel-time row. After cancelling, the
     * refetch returns status 2, and that row only reappears because of the reset.
     */
    @Override
    public void getDataNext(ServiceDetailBean.ResultDataBean bean) {
        orderDetailBean=bean;
        tvHouse.setRightString(bean.getServiceProjectHouseName());
        tvName.setRightString(bean.getServiceOwnerName());
        tvTime.setRightString(bean.getServiceOrderTime());
        tvTel.setRightString(bean.getServiceOwnerPhone());
        if (!TextUtils.isEmpty(bean.getServiceOwnerRemark())){
            tvRemarks.setText(bean.getServiceOwnerRemark());
        }else {
            tvRemarks.setText("-");
        }

        setTextViewGravity(tvRemarks);

        tvHouseKeeper.setRightString(bean.getServiceMajorName());
        // Prefixes the yuan sign to the amount as formatted by MathUtil.formatNumber.
        tvOrderPrice.setRightString("￥"+MathUtil.formatNumber(bean.getOrderAmount()));
        tvPayDetail.setRightString(bean.getPayDetail());
        tvOrderCode.setRightString(bean.getServiceComboOrderNo());
        tvSubmitTime.setRightString(bean.getCommitTime());
        tvPayTime.setRightString(bean.getPayTime());
        tvFinishTime.setRightString(bean.getCompleteTime());
        tvCancelTime.setRightString(bean.getCloseTime());
        tvOrderPrice.setVisibility(View.VISIBLE);
        tvPayDetail.setVisibility(View.VISIBLE);
        tvPayTime.setVisibility(View.VISIBLE);
        tvFinishTime.setVisibility(View.VISIBLE);
        tvCancelTime.setVisibility(View.VISIBLE);
        btnCancel.setVisibility(View.GONE);
        // Status 0 (booking in progress) is the only case that shows the cancel button and hides
        // price, payment detail, pay, finish and cancel times. Status 1 (in progress) hides finish
        // and cancel times. Status 2 (cancelled) keeps only the cancel time among those rows.
        // Status 3 (completed) hides the cancel time. Any other value leaves the label and icon as
        // they were and all optional rows visible.
        switch (bean.getServiceOrderStatus()){
            case 0:
                tvStatus.setText("预约中");
                imgStatus.setImageResource(R.mipmap.ic_reservion);
                btnCancel.setVisibility(View.VISIBLE);
                tvOrderPrice.setVisibility(View.GONE);
                tvPayDetail.setVisibility(View.GONE);
                tvPayTime.setVisibility(View.GONE);
                tvFinishTime.setVisibility(View.GONE);
                tvCancelTime.setVisibility(View.GONE);
                break;
            case 1:
                tvStatus.setText("进行中");
                imgStatus.setImageResource(R.mipmap.ic_processing_ic);
                tvFinishTime.setVisibility(View.GONE);
                tvCancelTime.setVisibility(View.GONE);
                break;
            case 2:
                tvStatus.setText("已取消");
                tvOrderPrice.setVisibility(View.GONE);
                tvPayDetail.setVisibility(View.GONE);
                tvPayTime.setVisibility(View.GONE);
                tvFinishTime.setVisibility(View.GONE);
                imgStatus.setImageResource(R.mipmap.ic_cancel_ic);
                break;
            case 3:
                tvStatus.setText("已完成");
                imgStatus.setImageResource(R.mipmap.ic_finish);
                tvCancelTime.setVisibility(View.GONE);
                break;
        }
        // Hides the error layout, sets loading status 0 and reveals the data, undoing an earlier
        // error state after a successful reload.
        errorLayout.setVisibility(View.GONE);
        loadingLayout.setStatus(0);
        dataLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The line-count check is posted so it runs later on the UI thread, after the new text has
     * been processed, rather than immediately. Multi-line text is aligned to the start and
     * single-line text to the end, so a short remark sits at the right edge.
     */
    public void setTextViewGravity( TextView tv) {

        tv.post(new Runnable() {
            @Override
            public void run() {

                if (tv.getLineCount() > 1) {// 获取当前TextView行数

                    tv.setGravity(Gravity.START);

                } else {
                    tv.setGravity(Gravity.END);

                }

            }
        });
    }

    /**
     * Shows the error layout and sets loading status 2; getDataNext reverses both after a later
     * success.
     */
    @Override
    public void onErrorListener(String code, String msg) {
        errorLayout.setVisibility(View.VISIBLE);
        loadingLayout.setStatus(2);
    }

    /**
     * After a cancel succeeds, the detail is fetched again with true, so the status and visible
     * rows change to the cancelled layout.
     */
    @Override
    public void cancelNext() {
        presenter.getData(true,serviceOrderId);
    }

    @Override
    public void onReload(View v) {
        presenter.getData(true,serviceOrderId);
    }
}
