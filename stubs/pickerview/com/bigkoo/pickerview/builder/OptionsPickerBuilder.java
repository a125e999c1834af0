/* Stand-in for Android-PickerView (not served): collects the options the app sets; looks are ignored. */
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private String title;
    private String cancel;
    private String submit;
    private final int[] select = new int[3];
    private boolean outSideCancelable = true;
    private int layoutRes;
    private CustomListener customListener;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setTitleText(String text) { title = text; return this; }
    public OptionsPickerBuilder setCancelText(String text) { cancel = text; return this; }
    public OptionsPickerBuilder setSubmitText(String text) { submit = text; return this; }
    public OptionsPickerBuilder setTitleSize(int size) { return this; }
    public OptionsPickerBuilder setContentTextSize(int size) { return this; }
    public OptionsPickerBuilder setSubCalSize(int size) { return this; }
    public OptionsPickerBuilder setTitleColor(int color) { return this; }
    public OptionsPickerBuilder setTitleBgColor(int color) { return this; }
    public OptionsPickerBuilder setCancelColor(int color) { return this; }
    public OptionsPickerBuilder setSubmitColor(int color) { return this; }
    public OptionsPickerBuilder setDividerColor(int color) { return this; }
    public OptionsPickerBuilder setTextColorCenter(int color) { return this; }
    public OptionsPickerBuilder setTextColorOut(int color) { return this; }
    public OptionsPickerBuilder setLineSpacingMultiplier(float m) { return this; }
    /**
     * The flags are ignored here, while the library makes the chosen wheels wrap around.
     */
    public OptionsPickerBuilder setCyclic(boolean c1, boolean c2, boolean c3) { return this; }
    /** The stand-in picker is always a dialog. */
    public OptionsPickerBuilder isDialog(boolean b) { return this; }
    public OptionsPickerBuilder setOutSideCancelable(boolean b) { outSideCancelable = b; return this; }

    public OptionsPickerBuilder setSelectOptions(int option1) { select[0] = option1; return this; }

    public OptionsPickerBuilder setSelectOptions(int option1, int option2) {
        select[0] = option1;
        select[1] = option2;
        return this;
    }

    public OptionsPickerBuilder setSelectOptions(int option1, int option2, int option3) {
        select[0] = option1;
        select[1] = option2;
        select[2] = option3;
        return this;
    }

    public OptionsPickerBuilder setLayoutRes(int res, CustomListener listener) {
        layoutRes = res;
        customListener = listener;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<T>(context, listener, title, cancel, submit, select, outSideCancelable, layoutRes, customListener);
    }
}
