/*
 * Runs the account-cancellation screen. The user picks a reason from a radio group, or types one
 * after choosing the fourth option, and confirms a warning dialog before the request goes to the
 * presenter. The radio listener records mReasonType and mReason. The commit button opens the
 * dialog, whose confirm action calls cancelAccount, which validates and then calls
 * presenter.cancelAccount. The presenter answers through cancelAccountSuccess, which broadcasts a
 * CancelAccountEvent and returns to LoginActivity, or through cancelAccountFailed, which only
 * reports the message.
 */
package com.bradedex.community.ui.activity.base.setting;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.event.CancelAccountEvent;
import com.bradedex.community.presenter.AccountCancelPresenter;
import com.bradedex.community.ui.activity.base.LoginActivity;
import com.bradedex.community.ui.toast.ModifyPasswordDialog;
import com.bradedex.community.utils.AppManager;
import com.bradedex.community.view.AccountCancelView;

import org.greenrobot.eventbus.EventBus;

import www.jinke.com.library.utils.commont.ToastUtils;

/**
 * 注销页面
 * */
public class AccountCancelActivity extends BaseActivity<AccountCancelView, AccountCancelPresenter>
        implements AccountCancelView {

    /**
     * These views are looked up in initView, so they are null before it runs.
     */
    RadioGroup mReasonRadioGroup;
    EditText mReasonFourEdit;
    TextView mCommitButton;

    /**
     * 用户申请注销的原因
     */
    String mReason;
    /**
     * 用户选中的原因类型
     */
    int mReasonType = 0;


    @Override
    public AccountCancelPresenter initPresenter() {
        return new AccountCancelPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_account_cancel;
    }

    @Override
    protected void initView() {
        setTitle("注销");
        showBackwardView("", true);
        mReasonFourEdit = findViewById(R.id.reason_four_edit);
        // The free-text box stays hidden until the fourth option is chosen, and it is hidden again
        // when any other option is picked.
        mReasonFourEdit.setVisibility(View.GONE);
        mCommitButton = findViewById(R.id.commit_button);
        mReasonRadioGroup = findViewById(R.id.reason_radio_group);

        // The listener maps the checked button to type 1 to 4. For options one to three the reason
        // is the button's own label; for example, picking reason_two sets type 2 and mReason to
        // that button's text.
        mReasonRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton radioButton = findViewById(group.getCheckedRadioButtonId());
            switch (group.getCheckedRadioButtonId()) {
                case R.id.reason_one:
                    mReasonFourEdit.setVisibility(View.GONE);
                    mReasonType = 1;
                    mReason = radioButton.getText().toString();
                    break;
                case R.id.reason_two:
                    mReasonFourEdit.setVisibility(View.GONE);
                    mReasonType = 2;
                    mReason = radioButton.getText().toString();
                    break;
                case R.id.reason_three:
                    mReasonFourEdit.setVisibility(View.GONE);
                    mReasonType = 3;
                    mReason = radioButton.getText().toString();
                    break;
                // mReason is not set here, so it may still hold an earlier option's label until
                // cancelAccount overwrites it with the typed text.
                case R.id.reason_four:
                    mReasonType = 4;
                    mReasonFourEdit.setVisibility(View.VISIBLE);
                    break;
                default:
            }
        });

        // Tapping commit only shows the confirmation; validation and the request run later, from
        // the dialog's confirm action.
        mCommitButton.setOnClickListener(v -> {
            showCommitDialog();
        });
    }

    /**
     * 请求接口开始注销
     * */
    private void cancelAccount(){
        // Type 0 is the initial value and means no option has been picked, so the request is
        // refused with a prompt.
        if (mReasonType == 0){
            ToastUtils.showLong(this, "请选择注销原因");
            return;
        }

        // Typed text is trimmed before the check, so input made only of spaces becomes "" and is
        // rejected.
        if (mReasonType == 4){
            mReason = mReasonFourEdit.getText().toString().trim();
            if (TextUtils.isEmpty(mReason)){
                ToastUtils.showLong(this, "请输入注销原因");
                return;
            }
        }

        showProgressDialog("false");
        // The progress dialog opened here is closed by whichever result callback the presenter
        // invokes.
        presenter.cancelAccount(mReasonType, mReason);
    }

    /**
     * 显示确认提示框
     */
    private void showCommitDialog() {
        // The dialog's confirm action calls cancelAccount, so a missing reason is reported only
        // after the user has already confirmed.
        new ModifyPasswordDialog(
                this,
                "14天后账户会被注销，期间有任何操作则取消本次注销请求!",
                "取消", "确认注销",
                () -> {
                    cancelAccount();
                }).show();
    }

    @Override
    protected void onBackward(View backwardView) {
        // The title-bar back arrow behaves exactly like the system back key.
        onBackPressed();
    }

    @Override
    public void cancelAccountSuccess(String msg) {
        //发送注销事件
        EventBus.getDefault().post(new CancelAccountEvent());
        // A CancelAccountEvent has already been posted to EventBus subscribers before the progress
        // dialog closes and the message is shown.
        hideDialog();
        ToastUtils.showLong(this, msg);
        //切换页面
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        // Once LoginActivity has been started, AppManager is asked to close the other activities
        // so the user lands on the login screen.
        AppManager.closeOtherActivity(LoginActivity.class);
    }

    @Override
    public void cancelAccountFailed(String msg) {
        hideDialog();
        ToastUtils.showLong(this, msg);
    }

    @Override
    public void onCancelNext() {

    }
}
