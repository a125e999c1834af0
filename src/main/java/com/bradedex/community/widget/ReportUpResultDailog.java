/*
 * Centered result dialog with a title, a message and a close button; closing dismisses it and then
 * notifies an optional continue listener. Touches outside the dialog do not close it, and setText
 * works before or after show because the views are found in the constructor.
 */
package com.bradedex.community.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bradedex.community.R;

/**
 * 上报成功后弹出的dailog
 */

public class ReportUpResultDailog extends Dialog implements View.OnClickListener {

    private Context context;
    private TextView title;
    private TextView content;

    public ReportUpResultDailog(Context context) {
        super(context, R.style.dialog_report_custom);
        this.context = context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Only outside touches are blocked; the back key can still cancel the dialog as Dialog
        // allows by default, and that path does not call onContinue.
        this.setCanceledOnTouchOutside(false);
        View contentView = inflater.inflate(R.layout.report_dailog_up_result, null);
        setContentView(contentView);
        Window dialogWindow = getWindow();
        // The window is sized to wrap its content and placed at the screen center.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        contentView.findViewById(R.id.tv_close).setOnClickListener(this);

        title = contentView.findViewById(R.id.title);
        content = contentView.findViewById(R.id.content);
    }

    /**
     * The first argument fills the title view and the second the content view; the null checks
     * skip a view the layout lacks.
     */
    public void setText(String position, String message) {
        if (title != null) {
            title.setText(position);
        }
        if (content != null) {
            content.setText(message);

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // dismiss runs first, so the listener is called with the dialog already closed.
            case R.id.tv_close:
                dismiss();
                if (onClickContinueListener != null) {
                    onClickContinueListener.onContinue();
                }
                break;
        }
    }

    OnClickContinueListener onClickContinueListener;

    public void setOnClickContinueListener(OnClickContinueListener onClickContinueListener) {
        this.onClickContinueListener = onClickContinueListener;
    }

    public interface OnClickContinueListener {
        void onContinue();
    }
}
