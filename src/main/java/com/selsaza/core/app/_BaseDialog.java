/*
 * Dialog base class whose window has no title bar. Subclasses report a choice through the
 * ICallBack stored by _setOnCallBackListener, and callers can pin the window to an edge or replace
 * its background colour.
 */
package com.selsaza.core.app;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.selsaza.core.interfaces.ICallBack;

/**
 * 对话框基类：无标题，可设位置、背景色，选择结果经 _callBackListener 回调
 */
public class _BaseDialog extends Dialog {

    protected ICallBack _callBackListener;

    public _BaseDialog(Context context) {
        super(context);
        // requestWindowFeature has to run before any content is set, which is why it is called in
        // the constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void _setOnCallBackListener(ICallBack listener) {
        this._callBackListener = listener;
    }

    //位置：底部 / 顶部时宽度铺满
    public void _setGravity(int gravity) {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setGravity(gravity);
        WindowManager.LayoutParams params = window.getAttributes();
        // Pinned to the top or bottom, the dialog is stretched to full width. Other gravities keep
        // the width the window already has.
        if (gravity == Gravity.BOTTOM || gravity == Gravity.TOP) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        window.setAttributes(params);
    }

    public void _setBackgroundColor(int color) {
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(color));
        }
    }
}
