/*
 * Runs the eligibility check form. The phone field is filled from the logged-in user and locked;
 * the user requests a verification code, then enters an 18-character ID number and the code for
 * the presenter to check. Both requests go through OldGetNewQueryPresenter, which answers through
 * the OldGetNewQueryView callbacks below. A successful check opens QueryResultNewActivity with the
 * result and this class's simple name as extras, then closes this screen. A failed check hides the
 * progress dialog and shows the server's message.
 */
package com.bradedex.community.ui.activity.oldGetNew;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.OldGetNewQueryBean;
import com.bradedex.community.presenter.OldGetNewQueryPresenter;
import com.bradedex.community.utils.CountDownTimerUtils;
import com.bradedex.community.utils.ToastUtils;
import com.bradedex.community.view.OldGetNewQueryView;

import java.util.HashMap;
import java.util.Map;

import www.jinke.com.library.utils.commont.StringUtils;

public class OldGetNewQueryActivity extends BaseActivity<OldGetNewQueryView, OldGetNewQueryPresenter> implements OldGetNewQueryView {
    @Bind(R.id.et_idNumber)
    EditText mEtIdNumber;
    @Bind(R.id.et_mobilePhone)
    EditText mEtMobilePhone;
    @Bind(R.id.et_inputVerification)
    EditText mEtInputVerification;
    @Bind(R.id.tv_getVerification)
    TextView mTvGetVerification;

    @Override
    public OldGetNewQueryPresenter initPresenter() {
        return new OldGetNewQueryPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_old_get_new_query;
    }

    @Override
    protected void initView() {
        setTitle("资格查询");
        showBackwardView("", true);
        // The phone comes from the stored user and the field is disabled, so the number sent with
        // both requests is the account's own rather than typed.
        mEtMobilePhone.setText(MyApplication.getBaseUserBean().getPhone());
        mEtMobilePhone.setEnabled(false);
        mTvGetVerification.setEnabled(true);
        mTvGetVerification.setTextColor(getResources().getColor(R.color.color_473D2E));
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    @OnClick({R.id.tv_getVerification, R.id.tv_query})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_getVerification:

                // On a non-empty phone, a 60000 ms countdown with 100 ms ticks starts on
                // mTvGetVerification before the request is sent, independent of the reply.
                if (TextUtils.isEmpty(mEtMobilePhone.getText().toString().trim())) {
                    ToastUtils.toast("请输入手机号码");
                } else {
                    //倒计时
                    new CountDownTimerUtils(this, mTvGetVerification, 60000, 100, R.color.color_999999, R.color.main_color, false).start();//button倒计时
                    //发送验证码
                    Map<String, String> map = new HashMap<>();
                    // The code request sends the user's openid under the key token, while the
                    // check in checkBaseInput sends the accessToken; the two presenter calls take
                    // different credentials.
                    map.put("token", MyApplication.getBaseUserBean().getOpenid());
                    map.put("phone", mEtMobilePhone.getText().toString().trim());
                    presenter.getVerificationPhone(map);
                }
                break;
            case R.id.tv_query:
                checkBaseInput();
                break;
        }
    }

    /**
     * 点击查询前先校验输入的身份证号码、手机号码和验证码
     */
    private void checkBaseInput() {
        String idNumber = mEtIdNumber.getText().toString().trim();
        if (StringUtils.isEmpty(idNumber)) {
            ToastUtils.toast("请输入身份证号码");
        } else if (idNumber.length() != 18) {
            ToastUtils.toast("请输入正确的身份证号码");
        } else if (StringUtils.isEmpty(mEtMobilePhone.getText().toString().trim())) {
            ToastUtils.toast("请输入手机号码");
        } else if (StringUtils.isEmpty(mEtInputVerification.getText().toString().trim())) {
            ToastUtils.toast("请输入验证码");
        }else{
            // The progress dialog opened here is closed by hideDialog in checkSuccess or onError,
            // whichever the presenter calls.
            showProgressDialog("");
            Map<String, String> map = new HashMap<>();
            map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
            map.put("idCard", idNumber);
            map.put("phone", mEtMobilePhone.getText().toString().trim());
            map.put("code", mEtInputVerification.getText().toString().trim());
            presenter.check(map);
        }
    }

    @Override
    public void sendVerificationSuccess() {
        ToastUtils.toast("验证码发送成功");
    }

    @Override
    public void sendVerificationError(String code, String message) {
        ToastUtils.toast(message);
    }

    @Override
    public void checkSuccess(OldGetNewQueryBean bean) {
        hideDialog();
        Intent intent = new Intent(this, QueryResultNewActivity.class);
        // getEnable() is turned into a string with String.valueOf; the keys query_result and
        // WHICHPAGE match the constants QueryResultActivity reads.
        intent.putExtra("query_result",String.valueOf(bean.getEnable()));
        intent.putExtra("WHICHPAGE",OldGetNewQueryActivity.class.getSimpleName());
        //跳转到查询结果界面
        startActivity(intent);
        // Calling finish takes the form off the back stack, so going back from the result screen
        // does not return here.
        finish();
    }

    @Override
    public void onError(String code, String message) {
        hideDialog();
        ToastUtils.toast(message);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen pauses, including when the result screen
        // opens.
        hideKeyBoard();
    }
}
