/*
 * A centered confirmation dialog for starting a signing. Its button roles are the reverse of
 * CloseDialog's: close and btn0 only dismiss it, while btn1 dismisses it and then passes the click
 * to the listener set with setListener. CheckHouseCallBack sets that listener to call switchSign.
 */
package com.bradedex.community.ui.activity.payment.creditpay;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import butterknife.OnClick;

import com.bradedex.community.R;
import com.bradedex.community.utils.AndroidUtils;
import com.bradedex.community.widget.MyDialogFragment;

public class OpenDialog extends MyDialogFragment {

    private View.OnClickListener listener;

    @Override
    public void initView() {

    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int getViewLayout() {
        return R.layout.open_notice_fragment;
    }

    @Override
    public void initParams(WindowManager.LayoutParams params) {
        super.initParams(params);
        // The dialog is as wide as the screen minus 96 dp, leaving 48 dp on each side. For
        // example, on a 1080 px screen where dip2px(96) returns 288, the width is 792 px.
        params.width = AndroidUtils.getScreenWidth(getActivity()) - AndroidUtils.dip2px(96);
    }


    @Override
    @OnClick({R.id.close, R.id.btn0, R.id.btn1})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
            case R.id.btn0:
                dismiss();
                break;
            case R.id.btn1:
                dismiss();
                // Dismissing first closes the dialog before the listener starts its request. A
                // null listener makes btn1 a plain dismiss.
                if (listener != null) listener.onClick(v);
                break;
            default:
                break;
        }
    }


    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }
}
