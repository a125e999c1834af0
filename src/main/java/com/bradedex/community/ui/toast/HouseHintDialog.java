/*
 * Shows a themed hint dialog with an optional title, a message and up to two buttons, all texts
 * fixed at construction. onCreate sets the layout, looks up the views and only then fills them, so
 * initData depends on initView having run. Either button notifies the optional listener and then
 * closes the dialog.
 */
package com.bradedex.community.ui.toast;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bradedex.community.R;

public class HouseHintDialog extends Dialog implements View.OnClickListener {
    private TextView tx_hintContent;             //内容*
    private TextView tx_cancel;                  //取消按钮*

    private TextView tx_sure;                    //确定按钮*

    private TextView tx_title;                   //标题*
    private String title = "";                   //标题*

    private String content = "";                 //内容*
    private String cancelText = "";              //取消*
    private String sureText = "";                //确定*
    private Context context;                     //上下文
    private IHintDialogListener listener;

    /**
     * The listener can be set before or after the dialog is shown, because the click handler reads
     * the field at tap time.
     */
    public void setListener(IHintDialogListener listener) {
        this.listener = listener;
    }

    public HouseHintDialog(Context context, String title, String content, String cancelText, String sureText) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.content = content;
        this.cancelText = cancelText;
        this.sureText = sureText;
        this.title = title;
    }

    /**
     * hint dialog 初始化
     *
     * @param savedInstanceState 缓存
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_house_hint);
        //初始化视图所有View
        initView();
        //初始化视图所有数据
        initData();
    }

    private void initView() {
        tx_hintContent = findViewById(R.id.tx_hintContent);
        tx_cancel = findViewById(R.id.tx_cancel);
        tx_sure = findViewById(R.id.tx_sure);
        tx_title = findViewById(R.id.tx_call_phone_title);
        //监听
        tx_cancel.setOnClickListener(this);
        tx_sure.setOnClickListener(this);
    }

    /**
     * Null or empty texts hide their view instead of showing a blank one, so passing "" as
     * cancelText leaves only the confirm button. The content view is never hidden, only blanked.
     */
    private void initData() {
        tx_hintContent.setText(TextUtils.isEmpty(content) ? "" : content);
        tx_cancel.setText(TextUtils.isEmpty(cancelText) ? "" : cancelText);
        tx_cancel.setVisibility(TextUtils.isEmpty(cancelText) ? View.GONE : View.VISIBLE);
        tx_sure.setText(TextUtils.isEmpty(sureText) ? "" : sureText);
        tx_sure.setVisibility(TextUtils.isEmpty(sureText) ? View.GONE : View.VISIBLE);
        tx_title.setText(!TextUtils.isEmpty(title) ? title : "");
        tx_title.setVisibility(!TextUtils.isEmpty(title) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // The callback runs before dismissal, and both branches dismiss even when no listener is
        // set.
        switch (v.getId()) {
            case R.id.tx_cancel:
                //取消
                if (listener != null) {
                    listener.cancel();
                }
                dismiss();
                break;
            case R.id.tx_sure:
                //确定
                if (listener != null) {
                    listener.sure();
                }
                dismiss();
                break;
        }
    }

    /**
     * Reports which button closed the dialog; no value is passed because this dialog holds no
     * selection.
     */
    public interface IHintDialogListener {
        //取消按钮
        void cancel();

        //确定按钮
        void sure();
    }
}
