/*
 * Shows a themed dialog with a single text, taken once from the constructor argument. It has no
 * buttons, callbacks or setter to change the text later.
 */
package com.bradedex.community.ui.toast;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.bradedex.community.R;

public class HouseSuccessDialog extends Dialog {
    private TextView tx_hintContent;             //内容*
    private String content = "";                 //内容*
    private Context context;                     //上下文

    public HouseSuccessDialog(Context context, String content) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.content = content;
    }

    /**
     * success dialog 初始化
     *
     * @param savedInstanceState 缓存
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_house_success);
        //初始化视图所有View
        initView();
        //初始化视图所有数据
        initData();
    }

    /**
     * The text goes into the view with id count in the dialog_house_success layout.
     */
    private void initView() {
        tx_hintContent = findViewById(R.id.count);
    }

    private void initData() {
        // A null or empty content is shown as an empty string.
        tx_hintContent.setText(TextUtils.isEmpty(content) ? "" : content);
    }
}
