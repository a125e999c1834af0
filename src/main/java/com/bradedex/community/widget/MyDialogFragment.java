/*
 * Base dialog fragment that builds a full-width, content-height window with no decor padding and
 * the My_Dialog_Theme style. It then inflates the subclass's layout, binds ButterKnife fields and
 * calls initView. Subclasses supply getViewLayout and initView, and can override getGravity and
 * initParams to change placement and window attributes. The dialog cannot be cancelled with back
 * or an outside touch, so code must dismiss it.
 */
package com.bradedex.community.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.bradedex.community.R;

public abstract class MyDialogFragment extends DialogFragment implements View.OnClickListener {
    public Activity mContext;
    public View mRootView;
    private LayoutInflater mLayoutInflater;


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();

        // Clearing the decor padding lets the content fill the full window width set below.
        window.getDecorView().setPadding(0, 0, 0, 0);
        if (getGravity() != -1) {
            window.setGravity(getGravity());
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The subclass hook runs after the defaults, so anything it sets in lp overrides the width
        // and height above.
        initParams(lp);
        window.setAttributes(lp);
        return dialog;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
        // Stored so subclasses can inflate extra views through getmLayoutInflater; it stays null
        // until the fragment is attached.
        mLayoutInflater = mContext.getLayoutInflater();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching because the dialog adds the returned view itself.
        mRootView = inflater.inflate(getViewLayout(), container, false);
        setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // ButterKnife.bind runs before initView, so @Bind fields are set inside initView.
        ButterKnife.bind(this, mRootView);
        initView();
    }

    public abstract int getViewLayout();

    public abstract void initView();

    public void initParams(WindowManager.LayoutParams params) {
    }

    public boolean isActive() {
        return isAdded();
    }

    public boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

    public LayoutInflater getmLayoutInflater() {
        return mLayoutInflater;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // If the FragmentManager throws IllegalStateException, for example after its state has
        // been saved, the dialog is not shown and no error reaches the caller.
        try {
            super.show(manager, tag);
        } catch (IllegalStateException ignored) {
        }

    }

    /**
     * -1 keeps the window's default gravity.
     */
    public int getGravity() {
        return -1;
    }

    @Override
    public int getTheme() {
        return R.style.My_Dialog_Theme;
    }

    @Override
    public void onClick(View v) {

    }
}
