package com.pririren.component.main.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

/** A dialog with one text field; the confirm button hands the text to the callback. */
public class InputDialog {
    /** The confirmed text; the screens override one of the four names, and the dialog calls each. */
    public interface InputCallback {
        default void onInput(String value) {
        }

        default void onConfirm(String value) {
        }

        default void onInputConfirmed(String value) {
        }

        default void onNameConfirmed(String value) {
        }
    }

    /** The same as InputCallback, for a lambda. */
    public interface OnInputListener {
        void onInput(String value);
    }

    public static AlertDialog show(Context context, String title, String text, String confirm, final InputCallback callback) {
        return show(context, title, text, confirm, new OnInputListener() {
            @Override
            public void onInput(String value) {
                callback.onInput(value);
                callback.onConfirm(value);
                callback.onInputConfirmed(value);
                callback.onNameConfirmed(value);
            }
        });
    }

    /** text is put in the field, selected, so typing replaces it. */
    public static AlertDialog show(Context context, String title, String text, String confirm, final OnInputListener callback) {
        final EditText edit = new EditText(context);
        edit.setSingleLine(true);
        edit.setText(text);
        edit.setHint(text);
        edit.selectAll();
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(edit)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        callback.onInput(edit.getText().toString());
                    }
                })
                .create();
        dialog.show();
        return dialog;
    }
}
