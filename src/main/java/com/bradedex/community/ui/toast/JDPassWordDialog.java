/*
 * Asks the user to type a password and hands the trimmed text to the listener on confirm. onCreate
 * wires the confirm and close buttons, widens the window to 80% of the screen and asks for the
 * soft keyboard to be shown. setContent can then fill the input field with HTML-formatted text.
 * When confirm is pressed, the typed text overwrites the password given to the constructor.
 */
package com.bradedex.community.ui.toast;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.ui.activity.integralNew.utils.ToastUtils;

public class JDPassWordDialog extends AlertDialog implements View.OnClickListener {

    private ImageView cancel;
    private TextView content;
    private TextView Sure;
    private onJDPassWordListener listener;
    private String password;
    private Context context;


    public JDPassWordDialog(Context context, onJDPassWordListener onJDPassWordListener, String password) {
        super(context, R.style.DialogTheme);
        this.listener = onJDPassWordListener;
        this.password = password;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_jd_password);
        content = findViewById(R.id.edit_password);
        cancel = findViewById(R.id.iv_cancel);
        Sure = findViewById(R.id.sure);
        cancel.setOnClickListener(this);
        Sure.setOnClickListener(this);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // Example: on a screen 1080 pixels wide, the dialog becomes (int)(0.8 * 1080) = 864 pixels
        // wide.
        params.width = (int) (0.8 * context.getResources().getDisplayMetrics().widthPixels);
        dialogWindow.setAttributes(params);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the input field use the soft keyboard, which the
        // next line asks to keep visible.
        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * Has an effect only after onCreate has looked up the field; before that, the text is dropped.
     * The string is parsed as HTML, so markup is rendered rather than shown literally.
     */
    public void setContent(String html) {
        if (content != null) {
            content.setText(Html.fromHtml(html));
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sure:
                // After trimming, input made only of spaces counts as empty and gets the prompt
                // toast instead of reaching the listener.
                password = content.getText().toString().trim();
                if (!TextUtils.isEmpty(password)) {
                    // The dialog is dismissed before the listener is called. With no listener, the
                    // typed text is only kept in the password field.
                    dismiss();
                    if (listener != null)
                        listener.onWordSure(password);
                } else {
                    ToastUtils.showToast(context, "请输入密码");
                }
                break;
            case R.id.iv_cancel:
                dismiss();
                break;
        }
    }

    public interface onJDPassWordListener {
        void onWordSure(String password);

    }
}
