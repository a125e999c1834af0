/*
 * A test screen for choosing a server configuration and trying the token, house-binding and
 * connection calls. Picking a spinner item switches UrlConfig to one of three configurations and
 * toasts the resulting base URL. Both token buttons send the trimmed token text to the presenter's
 * getAccessToken and record which button was used in ACCESS_TOKEN_STATUS. When the presenter calls
 * OnTokenSuccess, that value decides between saving the token and opening the main screen, or
 * sending an auto house-binding request whose result arrives in autoBindHouseNext.
 */
package com.bradedex.community.ui.test;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.welbefen.call.service.KeepAliveService;
import com.welbefen.call.utlis.CommonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bradedex.base.library.config.UrlConfig;
import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.AutoBindBean;
import com.bradedex.community.bean.BaseUserBean;
import com.bradedex.community.bean.UserAccessTokenBean;
import com.bradedex.community.presenter.home.SettingUrlPresent;
import com.bradedex.community.ui.activity.base.LoginActivity;
import com.bradedex.community.ui.activity.base.MainActivity;
import com.bradedex.community.utils.SharedPreferencesUtils;
import com.bradedex.community.view.home.ISettingUrlView;

import java.util.HashMap;
import java.util.Map;

import www.jinke.com.library.utils.commont.StringUtils;

public class SettingUrlActivity extends BaseActivity<ISettingUrlView,SettingUrlPresent> implements AdapterView.OnItemSelectedListener,ISettingUrlView {
    @Bind(R.id.spinner_url)
    Spinner spinner_url;
    @Bind(R.id.ed_url_token)
    EditText ed_url_token;
    @Bind(R.id.tx_url_ensure)
    TextView tx_url_ensure;
    @Override
    public SettingUrlPresent initPresenter() {
        return new SettingUrlPresent(this,this);
    }

    @Override
    protected void initView() {
        setTitle("房屋绑定");
        showBackwardViewIco(R.drawable.back_image);
        // Registers this activity so spinner selections reach onItemSelected.
        spinner_url.setOnItemSelectedListener(this);



        // Puts the call library's CommonUtils into debug mode with a fixed server for the
        // application context.
        CommonUtils.setDebugMode(getApplicationContext(),true,"http://203.0.113.10:6080");
    }
    /**
     * Set by the two token buttons before getAccessToken is called and read in OnTokenSuccess. 1
     * means save the token and open the main screen, and 2 means request auto house binding. It
     * stays 0 until a token button is pressed, and 0 matches no case there.
     */
    private int ACCESS_TOKEN_STATUS;
    @OnClick({R.id.tx_url_ensure,R.id.tx_url_first,R.id.tx_url_connect,R.id.tx_login})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tx_url_ensure:
                // A blank or whitespace-only token stops here with a toast, and no request is
                // sent.
                if(StringUtils.isEmpty(ed_url_token.getText().toString().trim())){
                    ToastUtils.showShort("请确认有没有问题");
                    return;
                }
                ACCESS_TOKEN_STATUS=1;
                String accessToken = ed_url_token.getText().toString().trim();
                presenter.getAccessToken(accessToken);

                break;
            case R.id.tx_url_first:
                if(StringUtils.isEmpty(ed_url_token.getText().toString().trim())){
                    ToastUtils.showShort("请确认有没有问题");
                    return;
                }
                // Runs the same check and request as the confirm button, but status 2 makes
                // OnTokenSuccess start auto house binding instead.
                ACCESS_TOKEN_STATUS =2;
                String token = ed_url_token.getText().toString().trim();
                presenter.getAccessToken(token);

                break;
            case R.id.tx_url_connect:

                // A fixed 14-character serial is passed to KeepAliveService.connectServer. The
                // length check below rejects only serials shorter than 8 characters.
                String serial="10001701010101";
                if(serial.length()<8){
                    Toast.makeText(SettingUrlActivity.this,"房号14位，6位小区号，4位楼栋号，4为房号",Toast.LENGTH_LONG).show();
                    return;
                }

                KeepAliveService.connectServer(SettingUrlActivity.this, serial);
                break;

            case R.id.tx_login:
                startActivity(new Intent(SettingUrlActivity.this, LoginActivity.class));
                break;

        }
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_setting_url;
    }




    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // Spinner positions 0, 1 and 2 map to configurations 1, 2 and 3. Any other position leaves
        // the configuration unchanged, but the toast still shows the current base URL.
        switch (position){
            case 0:
                UrlConfig.getUrlConfig(1);
                break;
            case 1:
                UrlConfig.getUrlConfig(2);
                break;
            case 2:
                UrlConfig.getUrlConfig(3);
                break;

        }
        ToastUtils.showShort(UrlConfig.getCommunityBaseUrlV5());

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void showLoading() {
        showProgressDialog("正在加载！");
    }

    @Override
    public void hideLoading() {
        hideDialog();
    }

    @Override
    public void autoBindHouseNext(AutoBindBean bean) {
        // The toast appends the size of the returned list, so two bound houses show the message
        // followed by 2.
        ToastUtils.showShort("房屋绑定成功"+bean.getList().size());
    }

    @Override
    public void OnTokenSuccess(UserAccessTokenBean bean) {
        switch (ACCESS_TOKEN_STATUS){
            case 1:
                BaseUserBean baseUserBean = MyApplication.getBaseUserBean();
                // Writes the new token into the shared user bean from MyApplication and persists
                // it with SharedPreferencesUtils before MainActivity is opened.
                baseUserBean.setAccessToken(bean.getAccessToken());
                SharedPreferencesUtils.saveBaseUserBean(this,baseUserBean);
                startActivity(new Intent(SettingUrlActivity.this,MainActivity.class));
                break;
            case 2:
                // Status 2 sends the token returned by the server, not the typed one, as the
                // accessToken parameter of the binding request.
                Map<String, String> params = new HashMap<>();
                params.put("accessToken", bean.getAccessToken());
                presenter.getAutoBindHouse(params);
                break;
        }
    }
}
