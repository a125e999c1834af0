/*
 * Screen that collects a phone number and a house and submits them through BuildCodePresent.
 * initView prefills the phone from the base user bean and the house from the application's default
 * house. selectHouse replaces the house when one is picked in SelectHouseDialog, and the submit
 * click builds a phone and houseNo map for presenter.getActivityEnd. The presenter answers through
 * onPostActivityPerson, which closes the screen, and through showLoading and hideLoading around
 * the request.
 */
package com.bradedex.community.ui.activity.advertising;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.acachebean.HouseListBean;
import com.bradedex.community.presenter.advertising.BuildCodePresent;
import com.bradedex.community.ui.activity.web.WebActivity;
import com.bradedex.community.ui.toast.SelectHouseDialog;
import com.bradedex.community.view.advertising.IBuildCodeView;

import java.util.HashMap;
import java.util.Map;

public class BuildCodeActivity extends BaseActivity<IBuildCodeView, BuildCodePresent> implements IBuildCodeView, SelectHouseDialog.onSelectHouseListener {


    @Bind(R.id.tx_build_code_submit)
    TextView tx_build_code_submit;
    @Bind(R.id.tx_build_code_phone)
    TextView tx_build_code_phone;
    @Bind(R.id.tx_build_code_advisory)
    TextView tx_build_code_advisory;
    @Bind(R.id.ed_build_code_phone)
    EditText ed_build_code_phone;
    @Bind(R.id.tx_build_code_house)
    TextView tx_build_code_house;
    /**
     * Current house selection: set in initView, replaced by selectHouse, and read on submit to
     * fill houseNo.
     */
    HouseListBean.ListBean bean;
    /**
     * Created on the first tap of the house field and reused afterwards, so later taps show the
     * same dialog object.
     */
    SelectHouseDialog houseDialog;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_build_code;
    }

    @Override
    public BuildCodePresent initPresenter() {
        return new BuildCodePresent(this);
    }

    @Override
    protected void initView() {
        setTitle("申请通道");
        bean = MyApplication.getInstance().getDefaultHouse();
        showBackwardViewIco(R.drawable.back_image);
        ed_build_code_phone.setText(MyApplication.getBaseUserBean().getPhone());
        tx_build_code_house.setText(bean.getHouse_name());
    }

    /**
     * Calls finish after the base handling, so the back icon closes this screen.
     */
    @Override
    protected void onBackward(View view) {
        super.onBackward(view);
        finish();
    }

    @OnClick({R.id.tx_build_code_house, R.id.tx_build_code_submit, R.id.tx_build_code_phone, R.id.tx_build_code_advisory})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tx_build_code_house:
                if (houseDialog == null)
                    houseDialog = new SelectHouseDialog(this, this);
                houseDialog.show();
                break;
            case R.id.tx_build_code_submit:
                // A phone made only of spaces trims to empty, so it shows the toast and returns
                // before any request is built.
                if (StringUtils.isEmpty(ed_build_code_phone.getText().toString().trim())) {
                    ToastUtils.showShort("请输入手机号!");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("phone", ed_build_code_phone.getText().toString());
                // houseNo is filled from the selected house's name.
                map.put("houseNo", bean.getHouse_name());
                presenter.getActivityEnd(map);
                break;
            case R.id.tx_build_code_phone:
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call itself.
                startActivity(new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + "400 000 0000")));
                break;
            case R.id.tx_build_code_advisory:
                // Opens WebActivity with the online service URL, the user's access token appended
                // as a query parameter, and a title extra; FLAG_ACTIVITY_NEW_TASK starts it as a
                // new task.
                startActivity(new Intent(this, WebActivity.class)
                        .putExtra("url", "https://www.tq-service.com/yunkefu/helper/visitor/join?accessToken=" + MyApplication.getBaseUserBean().getAccessToken())
                        .putExtra("title", "在线客服")
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
        }
    }

    /**
     * Shows a success toast, then finishes the activity so the user goes back to the previous
     * screen.
     */
    @Override
    public void onPostActivityPerson() {
        ToastUtils.showShort("申请成功");
        finish();
    }

    /**
     * Updates both the stored bean and the label, so the next submit sends the house just picked.
     */
    @Override
    public void selectHouse(HouseListBean.ListBean houseListBean) {
        bean = houseListBean;
        tx_build_code_house.setText(houseListBean.getHouse_name());
    }

    @Override
    public void showLoading() {
        showProgressDialog("正在加载...");
    }

    @Override
    public void hideLoading() {
        hideDialog();
    }
}
