/*
 * Builds and shows a simple alert dialog from an inflated layout, configured through a chained
 * Builder. The Builder's setters only record values in a private params holder; no view is touched
 * until show() calls create(). create() inflates the layout, fills or hides the title, message,
 * cancel and ok views, wires their clicks, then applies cancelability and the cancel and dismiss
 * listeners. A color of zero is treated as unset, so the layout's own color stays.
 */
package com.selsaza.core.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.CheckResult;
import android.support.annotation.ColorInt;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.selsaza.core.R;

/********************
 * AlertDialog
 *
 *******************/
public class _AlertDialog extends Dialog  {

    /**
     * Uses the library's no-title dialog style; being protected, the dialog is made within this
     * package or by subclasses, as the Builder does.
     */
    protected _AlertDialog(Context context) {
        super(context, R.style.lib_dialog_NoTitle);
    }

    protected _AlertDialog(Context context, int themeResId ) {
        super(context , themeResId);
    }

    /**
     * Holds the settings until create() reads them: a null text hides its view, a zero color
     * leaves the layout color, cancelable starts true and message gravity starts at LEFT.
     */
    private static class AlertParams{
        Context mContext;
        CharSequence mTitle;
        CharSequence mMessage;
        boolean mCancelable = true;
        DialogInterface.OnCancelListener mOnCancelListener;
        DialogInterface.OnDismissListener mOnDismissListener;

        CharSequence okButton;
        DialogInterface.OnClickListener okListener;
        CharSequence cancelButton;
        DialogInterface.OnClickListener cancelListener;

        @ColorInt int titleTextColor;
        @ColorInt int messageTextColor;
        @ColorInt int okTextColor;
        @ColorInt int cancelTextColor;

        int gravity = Gravity.LEFT;


    }

    public static class Builder{
        /**
         * Each Builder owns one params instance, so calling show() twice builds two dialogs from
         * the same settings.
         */
        private AlertParams params = new AlertParams();
        public Builder(Context context){
            params.mContext = context;
        }

        /**
         * Every setter here just stores its value and returns this builder for chaining; nothing
         * takes effect before show().
         */
        @CheckResult
        public Builder setCancelable(boolean cancelable){
            this.params.mCancelable = cancelable;
            return this;
        }

        @CheckResult
        public Builder setMessage(CharSequence message){
            params.mMessage = message;
            return this;
        }
        @CheckResult
        public Builder setTitle(CharSequence title){
            params.mTitle = title;
            return this;
        }

        @CheckResult
        public Builder setOkButton(CharSequence msg, DialogInterface.OnClickListener listener){
            params.okButton = msg;
            params.okListener = listener;
            return this;
        }

        @CheckResult
        public Builder setOkButton(CharSequence msg){
            params.okButton = msg;
            return this;
        }


        @CheckResult
        public Builder setCancelButton(CharSequence msg , DialogInterface.OnClickListener listener){
            params.cancelButton = msg;
            params.cancelListener = listener;
            return this;
        }

        @CheckResult
        public Builder setCancelButton(CharSequence msg ){
            params.cancelButton = msg;
            return this;
        }

        @CheckResult
        public Builder setOnCancelListener(DialogInterface.OnCancelListener listener){
            params.mOnCancelListener = listener;
            return this;
        }


        @CheckResult
        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener){
            params.mOnDismissListener = listener;
            return this;
        }

        @CheckResult
        public Builder setTitleTextColor(@ColorInt int color){
            params.titleTextColor = color;
            return this;
        }
        @CheckResult
        public Builder setMessageTextColor(@ColorInt int color){
            params.messageTextColor = color;
            return this;
        }


        /**
         * The value goes straight to setGravity on the message view, so Gravity constants such as
         * CENTER are expected.
         */
        @CheckResult
        public Builder setMessageTextGravy(int gravity){
            params.gravity = gravity;
            return this;
        }

        @CheckResult
        public Builder setOkTextColor(@ColorInt int color){
            params.okTextColor = color;
            return this;
        }

        @CheckResult
        public Builder setCancelTextColor(@ColorInt int color){
            params.cancelTextColor = color;
            return this;
        }

        /**
         * Creates the dialog, shows it and hands it back so the caller can dismiss it later.
         */
        public _AlertDialog show(){
            _AlertDialog dialog = create();
            dialog.show();
            return dialog;
        }

        private _AlertDialog create(){
            final _AlertDialog dialog = new _AlertDialog(this.params.mContext);
            // Inflated with no parent; the dialog becomes its parent through setContentView below.
            View contentView = LayoutInflater.from(this.params.mContext).inflate( R.layout.lib_dialog_alert  , null , false );

            // A null title sets the title view to GONE so it takes no space above the message.
            if(this.params.mTitle != null){
                ((TextView)contentView.findViewById(android.R.id.title)).setText( this.params.mTitle );
                if(params.titleTextColor != 0)
                    ((TextView)contentView.findViewById(android.R.id.title)).setTextColor( params.titleTextColor );
            } else {
                ((TextView)contentView.findViewById(android.R.id.title)).setVisibility(View.GONE);
            }
            ((TextView)contentView.findViewById(android.R.id.message)).setText( params.mMessage );
            // Zero means no color was set, so the layout's message color is kept.
            if(params.messageTextColor != 0)
                ((TextView)contentView.findViewById(android.R.id.message)).setTextColor( params.messageTextColor );
            ((TextView)contentView.findViewById(android.R.id.message)).setGravity(params.gravity);

            // Without cancel text the view is hidden; with text, a given listener replaces the
            // default dismiss.
            if(params.cancelButton != null){
                ((TextView)contentView.findViewById(android.R.id.closeButton)).setText(params.cancelButton);
                if(params.cancelListener != null)
                    ((TextView)contentView.findViewById(android.R.id.closeButton)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The caller's listener gets this dialog and 0 as the button value;
                            // the dialog does not dismiss itself here, so the listener must call
                            // dismiss if it should close.
                            params.cancelListener.onClick(dialog, 0);
                        }
                    });
                else
                    ((TextView)contentView.findViewById(android.R.id.closeButton)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
            } else {
                ((TextView)contentView.findViewById(android.R.id.closeButton)).setVisibility(View.GONE);
            }

            // Runs whether or not the cancel view is shown; on a hidden view the color has no
            // visible effect.
            if(params.cancelTextColor != 0)
                ((TextView)contentView.findViewById(android.R.id.closeButton)).setTextColor( params.cancelTextColor );

            if(params.okButton != null){
                ((TextView)contentView.findViewById(android.R.id.button1)).setText(params.okButton);
                if(params.okListener != null)
                    ((TextView)contentView.findViewById(android.R.id.button1)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The ok listener gets 1 as the button value and, as with cancel,
                            // closing is left to the listener.
                            params.okListener.onClick(dialog, 1);
                        }
                    });
                else
                    ((TextView)contentView.findViewById(android.R.id.button1)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
            } else {
                ((TextView)contentView.findViewById(android.R.id.button1)).setVisibility(View.GONE);
            }

            if(params.okTextColor != 0)
                ((TextView)contentView.findViewById(android.R.id.button1)).setTextColor( params.okTextColor );

            dialog.setContentView( contentView );
            dialog.setCancelable(this.params.mCancelable);
            // Touching outside cancels only when the dialog is cancelable; setCancelable(false)
            // also blocks the back key.
            if(this.params.mCancelable)
                dialog.setCanceledOnTouchOutside( true );
            // Set even when null, so a builder without listeners leaves the dialog with none.
            dialog.setOnCancelListener(this.params.mOnCancelListener);
            dialog.setOnDismissListener( this.params.mOnDismissListener );
            return dialog;
        }
    }
}
