/*
 * Shows a two-button confirmation dialog at 80% of the screen width, using either the layout's own
 * texts or texts passed to the constructor. Constructor texts are applied in onCreate only when
 * non-null. The later setters parse HTML and take effect only after onCreate has run. The left
 * button just closes the dialog, and the right one closes it and then calls onSure.
 */
package com.bradedex.community.ui.toast;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bradedex.community.R;

public class ModifyPasswordDialog extends AlertDialog implements View.OnClickListener {
    private Context context;                          //上下文*
    private onClickListener listener;                 //监听*
    private TextView title;                           //标题*
    private TextView content;                         //内容*
    String mContent;                                  //内容*
    private TextView cancel;                          //取消按钮*
    String mLeftText;                                 //取消按钮文本*
    private TextView Sure;                            //确定按钮*
    String mRightText;                                //右侧按钮文本*
    private TextView verticalLine;                    //按钮竖线*

    //构造函数使用默认文本
    public ModifyPasswordDialog(Context context, onClickListener listener) {
        super(context, R.style.DialogTheme);
        this.listener = listener;
        this.context = context;
    }

    //构造函数使用自定义内容与按钮文本
    public ModifyPasswordDialog(Context context, String content, String mLeftText, String mRightText, onClickListener listener) {
        super(context, R.style.DialogTheme);
        this.listener = listener;
        this.context = context;
        this.mContent = content;
        this.mLeftText = mLeftText;
        this.mRightText = mRightText;
    }

    //载入布局
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_modify_password);
        title = findViewById(R.id.tx_call_phone_title);
        //内容体
        content = findViewById(R.id.tx_call_phone_content);
        // Null keeps the layout's own text, but an empty string still replaces it.
        if (mContent != null) {
            content.setText(mContent);
        }
        //取消
        cancel = findViewById(R.id.tx_call_phone_cancel);
        if (mLeftText != null) {
            cancel.setText(mLeftText);
        }
        //确定
        Sure = findViewById(R.id.tx_call_phone_sure);
        if (mRightText != null) {
            Sure.setText(mRightText);
        }
        //按钮竖线
        verticalLine = findViewById(R.id.tx_vertical_line);
        //添加监听
        cancel.setOnClickListener(this);
        Sure.setOnClickListener(this);
        //弹窗大小控制
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        // Example: a 1080-pixel-wide screen gives 864 pixels.
        wl.width = (int) (width * 0.8);
        window.setAttributes(wl);
    }

    /**
     * Before onCreate the views are null and this does nothing, so text needed at first display
     * must go through the constructor.
     */
    public void setTitle(String tx) {
        if (title != null) {
            title.setText(tx);
        }
    }

    public void setContentText(String msg) {
        if (content != null) {
            // Unlike constructor text, which is set as given, this text is parsed as HTML, so
            // markup tags are rendered and not shown literally.
            content.setText(Html.fromHtml(msg));
        }
    }

    public void setLeftButtonText(String msg) {
        if (cancel != null) {
            cancel.setText(Html.fromHtml(msg));
        }
    }

    public void setRightButtonText(String msg) {
        if (Sure != null) {
            Sure.setText(Html.fromHtml(msg));
        }
    }

    /**
     * Hides or shows the divider together with the left button so a lone right button has no stray
     * line. It uses both views directly, so it must be called after onCreate.
     */
    public void setLeftButtonVisibility(int visibility) {
        cancel.setVisibility(visibility);
        verticalLine.setVisibility(visibility);
    }

    //按钮监听
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tx_call_phone_cancel:
                dismiss();
                break;
            case R.id.tx_call_phone_sure:
                // The dialog is dismissed first and the listener is called afterwards.
                dismiss();
                if (listener != null) {
                    listener.onSure();
                }
                break;
        }
    }

    /**
     * Only confirmation is reported; the left button closes the dialog without a callback.
     */
    public interface onClickListener {
        void onSure();
    }
}
