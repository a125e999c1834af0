/*
 * Dialog for entering a nickname, shown at full screen width over a 70% dim. Cancel notifies the
 * optional listener and closes. Confirm trims the input and, if it is empty or not 2 to 10
 * characters long, shows a toast and leaves the dialog open. Otherwise it passes the trimmed text
 * to the listener and closes.
 */
package com.bradedex.community.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.base.util.ToastUtil;
import com.bradedex.community.R;

/**
 * 设置用户昵称的dialog
 */
public class EditNickNameDialog extends Dialog implements View.OnClickListener{

    private EditText et_nickName;
    private Context context;
    private String name;
    private ISetNickNameListener listener;
    /**
     * Both callbacks are optional: onClick checks for a null listener before calling either.
     */
    public interface ISetNickNameListener{//定义接口

        public void setNickName(String nickName);
        void cancel();
    }


    public void setListener(ISetNickNameListener listener){
        this.listener = listener;
    }


    public EditNickNameDialog(@NonNull Context context, String name) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.name = name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_set_nick_name);


        // The window attributes are changed in onCreate after setContentView, when the window
        // exists. The width becomes the display's full pixel width.
        DisplayMetrics d = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(d); // 获取屏幕宽、高用
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = d.widthPixels; // 宽度设置为屏幕宽度
        lp.dimAmount = 0.7f;
        dialogWindow.setAttributes(lp);
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // Touching outside does not close the dialog, so cancel and a valid confirm are the button
        // paths that close it.
        setCanceledOnTouchOutside(false);


        et_nickName = findViewById(R.id.et_nickName);



        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_cancel://取消按钮
                if(listener!=null){
                    listener.cancel();
                }
                dismiss();
                break;
            case R.id.tv_sure://确定按钮
                String nickName = et_nickName.getText().toString().trim();
                if(TextUtils.isEmpty(nickName)){
                    ToastUtil.showToast("昵称不能为空");
                    return;
                }

                // The length counts chars of the trimmed text. "  a " becomes "a", length 1, and
                // is rejected; a ten-character name passes.
                if(nickName.length()<2||nickName.length()>10){
                    ToastUtil.showToast("昵称长度为"+"2-10"+"位");
                    return;
                }
                if(listener!=null){
                    listener.setNickName(nickName);
                }
                dismiss();
                break;
        }
    }

}
