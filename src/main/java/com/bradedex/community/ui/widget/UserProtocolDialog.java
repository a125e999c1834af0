/*
 * Shows a full-screen-width dialog with a dimmed background, title and body text, and a confirm
 * button. In agree mode, a toggleable agreement text must be selected before confirm calls
 * IAgreeProtocolListener.agreeProtocol and dismisses. Otherwise confirm shows a toast and leaves
 * the dialog open. With agree mode off, the agreement row is hidden and confirm only dismisses.
 * onCreate reads the mode once, so setListener must come before the first show.
 */
package com.bradedex.community.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.utils.ToastUtils;

public class UserProtocolDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private IAgreeProtocolListener listener;
    private TextView tv_agreeProtocol;
    /**
     * Starts unchecked for each dialog and flips on every tap of the agreement text.
     */
    private boolean isAgree = false;
    /**
     * Defaults to agree mode, so a dialog shown without setListener requires agreement but has no
     * listener to notify.
     */
    private boolean isShowAgree = true;
    private String contents;
    private String title;

    public UserProtocolDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
    }

    public UserProtocolDialog(Context context, String content, String titles) {
        super(context, R.style.DialogTheme);
        this.context = context;
        contents = content;
        title = titles;
    }

    /**
     * A null listener is allowed; in agree mode, confirming after agreeing then just dismisses.
     */
    public void setListener(boolean showAgree, IAgreeProtocolListener listener) {
        this.isShowAgree = showAgree;
        this.listener = listener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_user_protocol);
        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width is the full display width in pixels, and 0.7 dims what lies behind, which takes
        // effect with FLAG_DIM_BEHIND below.
        lp.width = dm.widthPixels;
        lp.dimAmount = 0.7f;
        dialogWindow.setAttributes(lp);
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        tv_agreeProtocol = findViewById(R.id.tv_agreeProtocol);
        TextView tv_sure = findViewById(R.id.tv_sure);
        tv_sure.setText(isShowAgree ? "确定领取" : "我知道了");
        tv_sure.setOnClickListener(this);
        tv_agreeProtocol.setOnClickListener(this);
        tv_agreeProtocol.setVisibility(isShowAgree ? View.VISIBLE : View.GONE);
        // Both strings must be non-empty; if either is missing, both views keep the layout's own
        // text.
        if (!TextUtils.isEmpty(contents) && !TextUtils.isEmpty(title)) {
            TextView content = findViewById(R.id.content);
            content.setText(contents);
            TextView titleView = findViewById(R.id.title);
            titleView.setText(title);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_agreeProtocol:
                isAgree = !isAgree;
                // The left drawable shows the new state: selected icon when agreed, the other icon
                // when not.
                tv_agreeProtocol.setCompoundDrawablesWithIntrinsicBounds(isAgree ? R.mipmap.gold_protocol_selected : R.mipmap.protocol_nomall, 0, 0, 0);
                break;

            case R.id.tv_sure:
                // In info-only mode the agreement state is ignored and the listener never fires.
                if (!isShowAgree) {
                    dismiss();
                    return;
                }
                if (isAgree) {
                    if (listener != null) {
                        listener.agreeProtocol();
                    }
                    dismiss();
                } else {
                    // Not yet agreed: the dialog stays open and a toast asks for agreement.
                    ToastUtils.toast(context.getResources().getString(R.string.gold_agree_protocol));
                }
                break;
        }
    }

    /**
     * 同意协议回调
     */
    public interface IAgreeProtocolListener {
        void agreeProtocol();
    }
}
