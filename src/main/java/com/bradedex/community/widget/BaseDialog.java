/*
 * Base for dialogs whose subclasses supply a layout, a width fraction, a gravity and view setup.
 * onCreate inflates the layout, sizes and positions the window, binds ButterKnife fields and then
 * calls initView. Because the dialog registers itself as its own show listener, every show slides
 * and fades the content in.
 */
package com.bradedex.community.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.bradedex.community.utils.DensityUtils;

public abstract class BaseDialog extends Dialog implements DialogInterface.OnShowListener {
    public Context context;
    public View view;
    private AnimatorSet animatorSet;

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public BaseDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public BaseDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = LayoutInflater.from(getContext()).inflate(LayoutRes(), null);
        // The padding is in raw pixels, 15 on the left and 15 on the right.
        getWindow().getDecorView().setPadding(15, 0, 15, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        double proportion = proportion();
        // Example: a 1080 px display and proportion 0.8 give a width of 864; 0 means full width.
        if (proportion != 0) {
            lp.width = (int) ((DensityUtils.getDisplayWidth(context)) * proportion);
        } else {
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        getWindow().setAttributes(lp);
        getWindow().setBackgroundDrawableResource((android.R.color.transparent));
        getWindow().setGravity(Gravity());
        // Binding comes before initView so that subclass fields annotated for ButterKnife are
        // filled by the time initView uses them.
        ButterKnife.bind(this, view);
        setContentView(view);
        initView();
        setOnShowListener(this);
    }

    public abstract void initView();

    /**
     * 窗口占屏幕宽度的比例，为0时铺满屏幕宽度
     */
    public abstract double proportion();

    /**
     * 窗口显示位置
     */
    public abstract int Gravity();

    /**
     * 窗口根布局
     */
    @LayoutRes
    public abstract int LayoutRes();

    @Override
    public void onShow(DialogInterface dialog) {
        // Guards against a view that onCreate has not inflated yet.
        if (view == null) {
            return;
        }
        // One AnimatorSet is kept and restarted on each show.
        if (animatorSet == null) {
            animatorSet = new AnimatorSet();
        }
        // The content rises 300 px to its place over 300 ms while fading from transparent to
        // opaque over 450 ms.
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "translationY", new float[]{300f, 0f}).setDuration(300),
                ObjectAnimator.ofFloat(view, "alpha", new float[]{0f, 1f}).setDuration(450)
        );
        animatorSet.start();
    }
}
