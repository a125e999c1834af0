/*
 * Order confirmation screen for the single item passed in the "data" intent extra. It shows the
 * item's prices, delivery type and first image. It then loads the user's first saved address, and
 * once an address is known it asks the server for freight and shows the item price plus freight as
 * the order total. Address changes arrive later as an EventBus string message: the address is then
 * read from MCache and the freight is fetched again. Submitting needs an address with a non-empty
 * id, then opens a password dialog whose onWordSure callback posts the order.
 */
package com.bradedex.community.ui.activity.integralNew;

import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.OnClick;

import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.JingDong.JDAddressBean;
import com.bradedex.community.bean.JingDong.JDDetail;
import com.bradedex.community.bean.JingDong.JDOrder;
import com.bradedex.community.bean.JingDong.JDPicNumber;
import com.bradedex.community.http.main.GlobalCallBack;
import com.bradedex.community.ui.activity.integralNew.utils.HttpJingDong;
import com.bradedex.community.ui.activity.integralNew.utils.MCache;
import com.bradedex.community.ui.activity.integralNew.utils.ToastUtils;
import com.bradedex.community.ui.toast.JDPassWordDialog;
import com.bradedex.community.utils.UiUtils;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 京东确认订单
 */
public class JDSureOrderActivity extends BaseActivity implements JDPassWordDialog.onJDPassWordListener {
    /**
     * Starts as an empty bean rather than null, so the submit null check alone does not stop an
     * order before any address loads; the id check after it does. It becomes null when the cached
     * address is gone.
     */
    private JDAddressBean.AddressesBean address = new JDAddressBean.AddressesBean();
    private JDDetail mDetail;//商品对象
    /**
     * Freight text from the latest freight response. It is blank when the server sends none, and
     * blank counts as 0 in the total.
     */
    private String mFreight;//商品邮费

    @Override
    protected void initView() {
        setTitle("确认订单");
        showBackwardView("", true);
        setTitleBarBgColor(R.color.white);

        setTitleColor(getResources().getColor(R.color.color_text_first_title));
        showBackwardViewIco(R.drawable.kkf_detail_back);
        // Registering happens before the missing-item finish below, so the unregister in onDestroy
        // always has a matching registration.
        EventBus.getDefault().register(this);
        mDetail = (JDDetail) getIntent().getSerializableExtra("data");
        // With no item there is nothing to price or order, so the screen closes before any view is
        // filled or any request is sent.
        if (mDetail == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.price)).setText(mDetail.getDeal_price()); //兑换积分
        ((TextView) findViewById(R.id.tv_price)).setText(mDetail.getDeal_price()); //商品积分
        ((TextView) findViewById(R.id.price1)).setText(mDetail.getDeal_price()); //实际下单积分
        ((TextView) findViewById(R.id.tv_delivery)).setText(mDetail.getExpress_type());
        ((TextView) findViewById(R.id.last)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        ((TextView) findViewById(R.id.last)).setText(String.format("￥%s", mDetail.getMarket_price()));
        ((TextView) findViewById(R.id.title)).setText(mDetail.getName());
        // Items without images leave the image view untouched; otherwise only the first image is
        // shown.
        if (mDetail.getImages() != null && !mDetail.getImages().isEmpty()) {
            UiUtils.loadingImage(mDetail.getImages().get(0), (ImageView) findViewById(R.id.image), 0);
        }
        // Only the address load starts here; the freight request follows from its success
        // callback.
        getReceiptAddress();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onDataSynEvent(String message) {
        // Other String events posted on the bus are ignored. Because the subscriber runs on the
        // main thread, it may update views directly.
        if (message.equals("app.recording.num")) {
            JDAddressBean.AddressesBean addressListBean = MCache.object("app.address.user", JDAddressBean.AddressesBean.class);
            if (addressListBean != null) {
                address = addressListBean;
                // Freight is requested again for the cached address, so the total follows the new
                // choice.
                getFreight(address);
                initAddress(addressListBean);
                ((TextView) findViewById(R.id.tv_setting)).setText("修改");
            } else {
                // A null address makes submit show the set-address toast. initAddress(null) also
                // resets the freight label and puts the total back to the bare deal price.
                address = null;
                initAddress(null);
                ((TextView) findViewById(R.id.tv_setting)).setText("立即添加");
            }
        }
    }

    /**
     * 获取地址
     */
    private void getReceiptAddress() {
        Map<String, String> params = new HashMap<>();
        params.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        HttpJingDong.getInstance().post(HttpJingDong.getAddressList, params,
                new GlobalCallBack(this, JDAddressBean.class,false) {

                    @Override
                    public void onSuccess(Object object) {
                        super.onSuccess(object);
                        JDAddressBean resultList = (JDAddressBean) object;
                        // Only the first address in the list is used. An empty list leaves the
                        // current address in place and sends no freight request.
                        if (resultList != null && resultList.getAddresses().size() > 0) {
                            address = resultList.getAddresses().get(0);
                            initAddress(address);
                            getFreight(address);
                        }
                    }

                    @Override
                    public void onError(String code, String message) {
                        super.onError(null, message);
                    }
                });
    }

    /**
     * 获取运费
     */
    private void getFreight(JDAddressBean.AddressesBean address) {
        Map<String, String> params = new HashMap<>();
        params.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        params.put("product_id", mDetail.getId());
        // The address must be non-null here; both callers pass one they have just checked or
        // loaded.
        params.put("address_id", address.getId());
        HttpJingDong.getInstance().post(HttpJingDong.getFreight, params,
                new GlobalCallBack(this, JDPicNumber.class,false) {

                    @Override
                    public void onSuccess(Object object) {
                        super.onSuccess(object);
                        JDPicNumber resultList = (JDPicNumber) object;
                        if (resultList != null) {
                            // A null freight becomes an empty string, which the next lines treat
                            // as 0.
                            mFreight = resultList.getFreight() == null ? "" : resultList.getFreight();
                            // Deal price must be numeric text, because it is parsed as a double
                            // for the total.
                            double price = Double.parseDouble(mDetail.getDeal_price());
                            double freight = TextUtils.isEmpty(mFreight) ? 0 : Double.parseDouble(mFreight);
                            // Example: a price of 100 and freight of 8.5 show as "108.50". A total
                            // of 0.5 shows as ".50", because "#" drops the leading zero.
                            DecimalFormat df = new DecimalFormat("#.00");
                            ((TextView) findViewById(R.id.tv_pic_number)).setText(String.format("%s", mFreight));
                            ((TextView) findViewById(R.id.price1)).setText(String.valueOf(df.format(price + freight))); //实际下单积分
                        }
                    }

                    @Override
                    public void onError(String code, String message) {
                        super.onError(null, message);
                    }
                });
    }

    /**
     * Switches between the filled address block and the empty placeholder. The null branch also
     * undoes any earlier freight display.
     */
    private void initAddress(JDAddressBean.AddressesBean address) {
        if (address != null) {
            findViewById(R.id.empty).setVisibility(View.GONE);
            findViewById(R.id.addressWrap).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_setting)).setText("修改");
            ((TextView) findViewById(R.id.name)).setText(address.getName());
            ((TextView) findViewById(R.id.phone1)).setText(address.getPhone());
            ((TextView) findViewById(R.id.address)).setText(String.format("%s%s%s%s %s", address.getProvince_text(),
                    address.getCity_text(), address.getCounty_text(), address.getTown_text(), address.getParticular()));
        } else {
            findViewById(R.id.empty).setVisibility(View.VISIBLE);
            findViewById(R.id.addressWrap).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.tv_pic_number)).setText("0.0");
            ((TextView) findViewById(R.id.price1)).setText(mDetail.getDeal_price()); //实际下单积分
        }
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_jd_sure_order;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.white;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    /**
     * These ids match the listeners that the ViewBinder attaches, and both route here.
     */
    @OnClick({R.id.addressItem, R.id.submit})
    public void onClick(View view) {
        // This is a second guard on top of the binder's debouncing listener; a tap judged too fast
        // by UiUtils is dropped.
        if (UiUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.addressItem:
                // No result is awaited from the address screen. A new choice reaches this screen
                // only through onDataSynEvent.
                startActivity(new Intent(mContext, JDAddressActivity.class));
                break;
            case R.id.submit:
                // A null address and an empty id give the same toast: null comes from a cleared
                // cache, and an empty id from the initial empty bean.
                if (address == null) {
                    ToastUtils.showToast(this, "请设置收货地址");
                    return;
                }
                if (TextUtils.isEmpty(address.getId())) {
                    ToastUtils.showToast(this, "请设置收货地址");
                    return;
                }
                // This activity is the dialog's listener, so the entered password comes back
                // through onWordSure.
                JDPassWordDialog passWordDialog = new JDPassWordDialog(mContext, this, "");
                passWordDialog.show();//显示确认对话框
                passWordDialog.setContent("");
                break;
        }
    }

    @Override
    public void onWordSure(String pwd) {
        getOrderSubmit(pwd);
    }

    private void getOrderSubmit(String pwd) {
        showProgressDialog("加载中...");
        Map<String, String> params = new HashMap<>();
        params.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        // The entered password is sent as login_password, together with the product and address
        // ids.
        params.put("login_password", pwd);
        params.put("product_id", mDetail.getId());
        params.put("address_id", address.getId());
        HttpJingDong.getInstance().post(HttpJingDong.getOrderSubmit, params,
                new GlobalCallBack(this, JDOrder.class,false) {

                    @Override
                    public void onSuccess(Object object) {
                        super.onSuccess(object);
                        JDOrder resultList = (JDOrder) object;
                        // On success the order success screen opens with the product id. This
                        // screen itself is not finished here.
                        if (resultList != null) {
                            Intent intent = new Intent(mContext, JDOrderSuccessNewActivity.class);
                            intent.putExtra("product_id", mDetail.getId());
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onError(String code, String message) {
                        super.onError(null, message);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so no further events reach a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        // Closes the screen once the base class has handled the back tap.
        finish();
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_integral_title;
    }
}
