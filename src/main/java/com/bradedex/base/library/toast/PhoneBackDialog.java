package com.bradedex.base.library.toast;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 拨打电话确认框：确定后把号码交给 onCallPhoneListener。
 */
public class PhoneBackDialog extends AlertDialog {

    public interface onCallPhoneListener {
        void onSure(String phone);
    }

    private final String phone;

    public PhoneBackDialog(Context context, final onCallPhoneListener listener, final String phone) {
        super(context);
        this.phone = phone;
        setMessage(phone);
        setButton(BUTTON_NEGATIVE, "取消", (DialogInterface.OnClickListener) null);
        setButton(BUTTON_POSITIVE, "呼叫", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onSure(PhoneBackDialog.this.phone);
                }
            }
        });
    }

    //设置提示内容
    public void setContent(String content) {
        setMessage(content);
    }
}
