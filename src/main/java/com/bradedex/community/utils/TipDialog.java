/*
 * Builds AlertDialogs in the constructor's context and shows them at once. One is a one-button
 * notice with the caller's message. The other is a fixed cancel-confirmation prompt whose two
 * buttons report the choice through OnCommitListener. Each method returns the dialog it has
 * already shown, so the caller can dismiss it.
 */
package com.bradedex.community.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 提示框：单按钮提示、确认/取消二选一
 */
public class TipDialog {

    /**
     * Receives true when the confirm button is pressed and false for the cancel button.
     */
    public interface OnCommitListener {
        void onCommit(boolean isCommit);
    }

    private final Context context;

    public TipDialog(Context context) {
        this.context = context;
    }

    public AlertDialog createDialog(String message) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton("知道了", null)
                .create();
        // The null button listener means the button only closes the dialog.
        dialog.show();
        return dialog;
    }

    /**
     * The listener must not be null, since both button handlers call it; closing the dialog with
     * the back key calls neither.
     */
    public AlertDialog createDialogTwo(final OnCommitListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("确定要取消吗？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onCommit(false);
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onCommit(true);
                    }
                })
                .create();
        dialog.show();
        return dialog;
    }
}
