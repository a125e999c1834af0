/*
 * Shows a modal consent dialog with a notice text in which two titles are red, clickable links
 * that open pages in MyWebViewActivity. The OK and Cancel buttons do not close the dialog
 * themselves: they only forward the dialog to the OnViewClickListener, which must decide whether
 * to dismiss it. The key listener swallows Back, so those buttons are the only way out.
 */
package com.bradedex.community.ui.toast;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bradedex.base.library.config.UrlConfig;
import com.bradedex.community.R;
import com.bradedex.community.ui.activity.MyWebViewActivity;

public class AgreementDialog
        extends AlertDialog {

    /**
     * Optional; if it is never set, both buttons do nothing.
     */
    private OnViewClickListener onViewClickListener;
    private TextView tvOk;
    private TextView tvCancel;
    private Context context;

    public AgreementDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_agreement);
        tvOk = findViewById(R.id.tv_ok);
        tvCancel = findViewById(R.id.tv_cancel);

        // Calls setOnViewClickListener before show so the listener is present when these buttons
        // are tapped.
        tvCancel.setOnClickListener(view -> {
            if (onViewClickListener != null) {
                onViewClickListener.onCancelButtonClick(AgreementDialog.this);
            }
        });

        tvOk.setOnClickListener(view -> {
            if (onViewClickListener != null) {
                onViewClickListener.onOkButtonClick(AgreementDialog.this);
            }
        });

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("在使用我们产品前和服务前。请您阅读并了解《用户服务协议》和《隐私协议》。");

        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                MyWebViewActivity.go(context, UrlConfig.NOTICE +
                        "community_admin/statics/face/registered.html", 0, 0);
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                MyWebViewActivity.go(context, " https://community" +
                        ".example/community_admin/statics/h5/privacyPolicy.html", 0, 0);
            }
        };

        ForegroundColorSpan span1 = new ForegroundColorSpan(ContextCompat.getColor(getContext(),
                R.color.color_d03738));//需要设置的颜色
        ForegroundColorSpan span2 = new ForegroundColorSpan(ContextCompat.getColor(getContext(),
                R.color.color_d03738));//需要设置的颜色
        // The offsets are character indexes into the appended notice: 20–28 covers 《用户服务协议》 (chars
        // 20 to 27) and 29–35 covers 《隐私协议》 (chars 29 to 34), so any edit to the sentence must
        // move these numbers too.
        builder.setSpan(clickableSpan1, 20, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(clickableSpan2, 29, 35, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The colour spans use the same ranges as the click spans, so exactly the linked text is
        // red.
        builder.setSpan(span1, 20, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(span2, 29, 35, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView tvAgreement = findViewById(R.id.tv_agreement);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans, and
        // the links would not respond.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvAgreement.setText(builder);

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The width is 80% of the screen width in pixels; for example, 1080 px gives 864.
        layoutParams.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
        window.setAttributes(layoutParams);

        // Returning true for the first Back press (repeat count 0) consumes it, so Back does not
        // cancel the dialog.
        setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0);
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public AgreementDialog setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
        return this;
    }

    /**
     * 用户协议点击事件监听
     */
    public interface OnViewClickListener {

        /**
         * 取消使用
         *
         * @param ad Dialog
         */
        void onCancelButtonClick(AgreementDialog ad);

        /**
         * 同意并使用
         *
         * @param ad Dialog
         */
        void onOkButtonClick(AgreementDialog ad);
    }
}
