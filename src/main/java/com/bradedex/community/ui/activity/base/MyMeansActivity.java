/*
 * Shows the signed-in user's profile, read from the app-wide BaseUserBean, and lets the user
 * change sex, nickname, skill and interest through dialogs that write straight into the on-screen
 * TextViews. Those TextViews are the only place edits are kept. The save button reads them back
 * into a map for MyMeansPresenter.alterMeans. When the presenter reports success,
 * getAlterMeansNext copies the nickname into the shared user bean and persists it. Phone changes
 * are handed to ModifyPhoneActivity.
 */
package com.bradedex.community.ui.activity.base;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.BaseUserBean;
import com.bradedex.community.presenter.MyMeansPresenter;
import com.bradedex.community.ui.activity.modifyPhone.ModifyPhoneActivity;
import com.bradedex.community.utils.SharedPreferencesUtils;
import com.bradedex.community.view.IMyMeansView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.HashMap;
import java.util.Map;

import www.jinke.com.library.utils.commont.ToastUtils;

/**
 * 我的资料
 */
public class MyMeansActivity extends BaseActivity<IMyMeansView, MyMeansPresenter> implements IMyMeansView {

    /**
     * Butter Knife binds each field to its layout id; the text these views hold is what gets sent
     * on save.
     */
    @BindView(R.id.present_head_image)
    SimpleDraweeView presentHeadImage;
    @BindView(R.id.tx_userName)
    TextView txUserName;
    @BindView(R.id.tx_phone)
    TextView txPhone;
    @BindView(R.id.tx_sex)
    TextView txSex;
    @BindView(R.id.tv_nickName)
    TextView tv_nickName;
    @BindView(R.id.tx_skill)
    TextView txSkill;
    @BindView(R.id.tx_interest)
    TextView txInterest;
    @BindView(R.id.tx_idcard)
    TextView txIdcard;

    /**
     * Items of the sex dialog, in order: the index the dialog returns selects the entry whose text
     * goes into txSex.
     */
    private static final String[] SEX = {"男", "女"};

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_means;
    }

    @Override
    public MyMeansPresenter initPresenter() {
        return new MyMeansPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.my_means_title));
        showBackwardView("", true);
        // Only name, nickname, phone, ID card and avatar are filled from the stored user; sex,
        // skill and interest are not set here.
        BaseUserBean userBean = MyApplication.getBaseUserBean();
        txUserName.setText(userBean.getTruename());
        tv_nickName.setText(userBean.getNickName());
        txPhone.setText(userBean.getPhone());
        txIdcard.setText(userBean.getIdCard());
        // A null or empty avatar skips loading, so the view keeps whatever image it already has.
        if (!TextUtils.isEmpty(userBean.getAvatar())) {
            presentHeadImage.setImageURI(Uri.parse(userBean.getAvatar()));
        }
    }

    @Override
    protected void onBackward(View backwardView) {
        finish();
    }

    /**
     * Dispatches taps by view id. The edit cases only change the TextViews; nothing reaches the
     * server until tv_saveData.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_sex:
                new AlertDialog.Builder(this).setItems(SEX, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        txSex.setText(SEX[i]);
                    }
                }).show();
                break;
            case R.id.rl_phone:
                startActivity(new Intent(this, ModifyPhoneActivity.class));
                break;
            case R.id.rl_nick_name:
                edit(tv_nickName, R.string.my_means_nick_name);
                break;
            case R.id.rl_skill:
                edit(txSkill, R.string.my_means_skill);
                break;
            case R.id.rl_interest:
                edit(txInterest, R.string.my_means_interest);
                break;
            case R.id.tv_saveData:
                // Sends the current label texts as they are, so sex goes as the displayed label;
                // real name, phone and ID card are not part of the update.
                Map<String, String> map = new HashMap<>();
                map.put("nickName", tv_nickName.getText().toString());
                map.put("sex", txSex.getText().toString());
                map.put("skill", txSkill.getText().toString());
                map.put("interest", txInterest.getText().toString());
                presenter.alterMeans(map);
                break;
            // The head-edit id falls through to default and does nothing.
            case R.id.iv_editHead:
            default:
                break;
        }
    }

    /**
     * Opens a dialog prefilled with the target's current text. OK writes the trimmed input back to
     * the target, so "  abc " becomes "abc"; Cancel leaves the target unchanged.
     */
    private void edit(final TextView target, int titleId) {
        final EditText editText = new EditText(this);
        editText.setText(target.getText());
        new AlertDialog.Builder(this).setTitle(titleId).setView(editText)
                .setNegativeButton(R.string.my_means_cancel, null)
                .setPositiveButton(R.string.my_means_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        target.setText(editText.getText().toString().trim());
                    }
                }).show();
    }

    @Override
    public void getAlterMeansNext(String s) {
        // Only the nickname is copied into the stored user, read from the view at response time;
        // sex, skill and interest are not saved locally.
        BaseUserBean userBean = MyApplication.getBaseUserBean();
        userBean.setNickName(tv_nickName.getText().toString());
        SharedPreferencesUtils.saveBaseUserBean(this, userBean);
        ToastUtils.showShort(this, getString(R.string.my_means_saved));
    }

    @Override
    public void showMsg(String msg) {
        ToastUtils.showShort(this, msg);
    }

    @Override
    public void showLoading() {
        // Passes the string "false" to showProgressDialog.
        showProgressDialog("false");
    }

    @Override
    public void hindLoading() {
        hideDialog();
    }
}
