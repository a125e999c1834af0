/*
 * Builds a confirm dialog with a title, scrollable content, cancel and confirm buttons, and an
 * optional close icon, set to 70% of the screen width. Its views exist only after onCreate, so
 * most setters check for null and silently do nothing if called before the dialog is shown.
 * showCloseButton instead stores its flag, and onCreate applies it later. Every button closes the
 * dialog before it notifies onSureListener.
 */
package com.bradedex.community.ui.toast;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradedex.community.R;

public class CustomDialog extends AlertDialog implements View.OnClickListener {
    private Context context;

    private TextView title;
    private TextView content;
    private TextView cancel;
    private TextView Sure;
    private TextView verticalline;
    private ImageView imvClose;
    /**
     * Read in onCreate, so a value set before show still takes effect.
     */
    private boolean showCloseButton = false;

    private onSureListener listener;
    public CustomDialog(Context context, onSureListener listener) {
        super(context, R.style.DialogTheme);
        this.listener = listener;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom);
        title = findViewById(R.id.tx_call_phone_title);
        content = findViewById(R.id.tx_call_phone_content);
        cancel = findViewById(R.id.tx_call_phone_cancel);
        Sure = findViewById(R.id.tx_call_phone_sure);
        verticalline = findViewById(R.id.tx_vertical_line);

        imvClose = findViewById(R.id.imv_close);
        imvClose.setOnClickListener(this);
        imvClose.setVisibility(showCloseButton ? View.VISIBLE : View.GONE);

        cancel.setOnClickListener(this);
        Sure.setOnClickListener(this);
        // ScrollingMovementMethod lets long content scroll inside the TextView instead of growing
        // the dialog.
        content.setMovementMethod(new ScrollingMovementMethod());
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // For example, a 1080 px wide screen gives a 756 px dialog.
        layoutParams.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.7);
        window.setAttributes(layoutParams);
    }

    /**
     * Changes the view directly once it exists. Before that, onCreate uses the stored flag.
     */
    public void showCloseButton(boolean showCloseButton) {
        this.showCloseButton = showCloseButton;
        if (imvClose != null) {
            imvClose.setVisibility(showCloseButton ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Calls made before the dialog is created are ignored, because the title view is still null.
     */
    public void setTitle(String title) {
        if (this.title != null)
            this.title.setText(title);
    }

    public void setContent(CharSequence content) {
        if (this.content != null)
            this.content.setText(content);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // The close icon and the cancel button both end in onCancle.
            case R.id.imv_close:
            case R.id.tx_call_phone_cancel:
                // dismiss runs before the callback, so the listener may show another dialog
                // without this one staying on top.
                dismiss();
                if (listener != null) {
                    listener.onCancle();
                }
                break;
            case R.id.tx_call_phone_sure:
                dismiss();
                if (listener != null) {
                    listener.onSure();
                }
                break;
        }
    }

    public void setCancleText(String text) {
        if (cancel != null)
            cancel.setText(text);
    }

    public void setSureText(String text) {
        if (Sure != null)
            Sure.setText(text);
    }

    /**
     * Unlike the other setters this one has no null check. It must be called after onCreate, and
     * it hides or shows the divider together with the cancel button.
     */
    public void setCancleVisibility(int visibility) {
        cancel.setVisibility(visibility);
        verticalline.setVisibility(visibility);
    }

    /**
     * The style is a Typeface style constant, such as Typeface.BOLD, and applies to the buttons
     * and the title but not the content.
     */
    public void setStyle(int style) {
        if (cancel != null)
            cancel.setTypeface(Typeface.defaultFromStyle(style));
        if (Sure != null)
            Sure.setTypeface(Typeface.defaultFromStyle(style));
        if (title != null)
            title.setTypeface(Typeface.defaultFromStyle(style));
    }

    public void setSureTextColor(int color) {
        if (Sure != null)
            Sure.setTextColor(color);
    }

    public void setTitleTextColor(int color) {
        if (title != null)
            title.setTextColor(color);
    }

    public void setCancelTextColor(int color) {
        if (cancel != null)
            cancel.setTextColor(color);
    }

    public void setContentTextColor(int color) {
        if (content != null)
            content.setTextColor(color);
    }

    /**
     * TextView.setTextSize(float) reads the value as scaled pixels (sp).
     */
    public void setContentTextSize(int px) {
        if (content != null)
            content.setTextSize(px);
    }

    public void setContentGravity(int gravity) {
        if (content != null) {
            content.setGravity(gravity);
        }
    }


    public interface onSureListener {
        void onSure();

        void onCancle();
    }
}
