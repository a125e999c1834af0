/*
 * Shows a confirm-style dialog whose title, message and button texts are set through chained
 * setters. Each setter stores its value and, once onCreate has looked up the views, also writes it
 * to the screen, so calls made before or after showing both take effect. Button taps go only to
 * the listener, which receives the dialog and decides whether to dismiss it. The window is sized
 * to 70% of the screen width.
 */
package com.bradedex.community.ui.toast;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bradedex.community.R;

public class MessageDialog extends AlertDialog {
    private Context context;                             //上下文*
    private String title;                                //消息标题*
    private TextView tvTitle;                            //消息标题*
    private String message;                              //消息内容*
    private TextView tvMessage;                          //消息内容*
    private String okText = "确定";                       //确定按钮*
    private TextView tvOk;                               //确定按钮*
    private String cancelText = "取消";                   //取消按钮*
    private TextView tvCancel;                           //取消按钮*
    private OnViewClickListener onViewClickListener;     //监听接口*

    public MessageDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
    }

    /**
     * @param savedInstanceState 缓存
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_message);
        tvTitle = findViewById(R.id.tv_title);
        tvMessage = findViewById(R.id.tv_message);
        tvOk = findViewById(R.id.tv_ok);
        tvCancel = findViewById(R.id.tv_cancel);
        // Values given before showing were only stored, so they are applied here; a null message
        // leaves the view empty.
        tvMessage.setText(message);
        tvTitle.setText(title);
        // A null or empty title hides the title row instead of leaving a blank gap.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tvOk.setText(okText);
        tvCancel.setText(cancelText);
        // Nothing is dismissed here; without a listener the buttons do nothing.
        tvCancel.setOnClickListener(v -> {
            if (onViewClickListener != null) {
                onViewClickListener.onCancelButtonClick(this);
            }
        });
        tvOk.setOnClickListener(v -> {
            if (onViewClickListener != null) {
                onViewClickListener.onOkButtonClick(this);
            }
        });
        //控制内容滚动
        tvMessage.setMovementMethod(new ScrollingMovementMethod());
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        // Example: a 1080-pixel-wide screen gives 756 pixels, and the cast drops any fraction.
        wl.width = (int) (width * 0.7);
        window.setAttributes(wl);
    }

    /**
     * 消息标题标记
     *
     * @param title
     * @return
     */
    public MessageDialog setTitle(String title) {
        this.title = title;
        // The view exists only after onCreate; until then the value waits in the field for
        // onCreate to apply it.
        if (tvTitle != null) {
            tvTitle.setText(title);
            tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        }
        return this;
    }

    /**
     * 消息内容标记
     *
     * @param message
     * @return
     */
    public MessageDialog setMessage(String message) {
        this.message = message;
        if (tvMessage != null) {
            tvMessage.setText(message);
        }
        return this;
    }

    /**
     * 设置确定按钮文本
     *
     * @param okText
     * @return
     */
    public MessageDialog setOkText(String okText) {
        this.okText = okText;
        if (tvOk != null) {
            tvOk.setText(okText);
        }
        return this;
    }

    /**
     * 设置取消按钮文本
     *
     * @param cancelText
     * @return
     */
    public MessageDialog setCancelText(String cancelText) {
        this.cancelText = cancelText;
        if (tvCancel != null) {
            tvCancel.setText(cancelText);
        }
        return this;
    }

    /**
     * 设置监听
     *
     * @param onViewClickListener
     * @return
     */
    public MessageDialog setOnViewClickListener(OnViewClickListener onViewClickListener) {
        // The listener can be replaced at any time, because the click lambdas read the field at
        // tap time.
        this.onViewClickListener = onViewClickListener;
        return this;
    }

    /**
     * 对话框点击事件的监听
     */
    public interface OnViewClickListener {
        /**
         * 确认按钮
         *
         * @param view 对话框
         */
        void onOkButtonClick(MessageDialog view);

        /**
         * 取消按钮
         *
         * @param view 对话框
         */
        void onCancelButtonClick(MessageDialog view);
    }
}
