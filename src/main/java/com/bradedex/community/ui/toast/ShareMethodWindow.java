/*
 * Extends PopupWindow directly, fills the screen with window_share_method and sends its five texts
 * to one onClick. Cancel calls the listener's cancel and then dismisses. Every other tap becomes a
 * code for method and then dismisses, so the window closes after any wired tap. showPopWindow
 * places it at the bottom of the anchor's window.
 */
package com.bradedex.community.ui.toast;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.bradedex.community.R;

/**
 * Share pop-up: WeChat "1", WeChat moments "2", QQ "3", Qzone "4" go to the listener's method;
 * cancel closes it.
 */
public class ShareMethodWindow extends PopupWindow implements View.OnClickListener {

    public interface OnMethodSelectedListener {
        void method(String method);

        void cancel();
    }

    /**
     * May stay null; both callbacks are skipped then, but the window still closes.
     */
    private OnMethodSelectedListener listener;

    public ShareMethodWindow(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.window_share_method, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(0x7f000000));
        view.findViewById(R.id.tv_weChat).setOnClickListener(this);
        view.findViewById(R.id.tv_weChatMoments).setOnClickListener(this);
        view.findViewById(R.id.tv_qq).setOnClickListener(this);
        view.findViewById(R.id.tv_qqZone).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    public void setListener(OnMethodSelectedListener listener) {
        this.listener = listener;
    }

    public void showPopWindow(View anchor) {
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Cancel is handled first and returns, so it never reaches the code mapping below.
        if (id == R.id.tv_cancel) {
            if (listener != null) listener.cancel();
            dismiss();
            return;
        }
        // Any id not matched by the first three becomes "4"; among the wired views only the Qzone
        // text is left, so that is its code.
        String method = id == R.id.tv_weChat ? "1" : id == R.id.tv_weChatMoments ? "2" : id == R.id.tv_qq ? "3" : "4";
        if (listener != null) listener.method(method);
        dismiss();
    }
}
