/*
 * Entry for a six-character code, built from six SmsEditText boxes that each have an underline
 * view, kept in two lists aligned by index. Focus moves forward when a box gets text. It moves
 * back when a box empties, or when delete is pressed in an empty box. The focused box has its
 * underline marked selected. getSmsCode joins the boxes in order to give the entered code.
 */
package com.bradedex.community.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bradedex.community.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 验证码输入
 */

public class SmsCodeInputView  extends LinearLayout {

    /**
     * Boxes in order from 1 to 6. Index i here matches index i in mCodeLineViews, and
     * setLineSelected relies on that.
     */
    List<SmsEditText> mCodeEditText=new ArrayList<>();
    List<View> mCodeLineViews=new ArrayList<>();

    public SmsCodeInputView(Context context) {
        super(context);
        init(context);
    }

    public SmsCodeInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SmsCodeInputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * The layout is inflated without a parent and then added, so its root becomes the only child
     * of this LinearLayout.
     */
    private void init(Context context){
        View rootView= View.inflate(context, R.layout.sms_code_layout,null);
        addView(rootView);
        SmsEditText codeEditText1=rootView.findViewById(R.id.tx_sms_code_1);
        mCodeEditText.add(codeEditText1);
        SmsEditText codeEditText2=rootView.findViewById(R.id.tx_sms_code_2);
        mCodeEditText.add(codeEditText2);
        SmsEditText codeEditText3=rootView.findViewById(R.id.tx_sms_code_3);
        mCodeEditText.add(codeEditText3);
        SmsEditText codeEditText4=rootView.findViewById(R.id.tx_sms_code_4);
        mCodeEditText.add(codeEditText4);
        SmsEditText codeEditText5=rootView.findViewById(R.id.tx_sms_code_5);
        mCodeEditText.add(codeEditText5);
        SmsEditText codeEditText6=rootView.findViewById(R.id.tx_sms_code_6);
        mCodeEditText.add(codeEditText6);

        View lineSmsCode1=rootView.findViewById(R.id.line_sms_code_1);
        mCodeLineViews.add(lineSmsCode1);
        View lineSmsCode2=rootView.findViewById(R.id.line_sms_code_2);
        mCodeLineViews.add(lineSmsCode2);
        View lineSmsCode3=rootView.findViewById(R.id.line_sms_code_3);
        mCodeLineViews.add(lineSmsCode3);
        View lineSmsCode4=rootView.findViewById(R.id.line_sms_code_4);
        mCodeLineViews.add(lineSmsCode4);
        View lineSmsCode5=rootView.findViewById(R.id.line_sms_code_5);
        mCodeLineViews.add(lineSmsCode5);
        View lineSmsCode6=rootView.findViewById(R.id.line_sms_code_6);
        mCodeLineViews.add(lineSmsCode6);


        for (int i = 0; i < mCodeEditText.size(); i++) {
            SmsEditText editText= mCodeEditText.get(i);
            final int finalI=i;
            // SmsEditText sends a delete key-down here and consumes it, so this lambda must remove
            // text itself.
            editText.setDelKeyEventListener(editable -> {
                // An empty box deletes nothing and only jumps back to the previous box. Box index
                // 0 stays put.
                if (TextUtils.isEmpty(editable)){
                    // the first box has no previous box to move back to
                    if (finalI > 0){
                        setFocusEditText(finalI-1);
                    }
                }else{
                    // A non-empty box loses its last character, for example "7" becomes "". That
                    // change also fires afterTextChanged, which then moves focus back.
                    int length = editText.getEditableText().length();
                    editText.getEditableText().delete(length-1, editText.getEditableText().length());
                }
            });

            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    // finalI < 5 keeps the last box (index 5) from moving past the end. Typing in
                    // index 2 moves focus to index 3.
                    if(s.length()>0 && finalI <5){
                        setFocusEditText(finalI+1);
                    }else if(s.length()==0 && finalI >0){
                        setFocusEditText(finalI-1);
                    }

                }
            });

            // Keeps the underline in step when the user taps a box directly, not only when focus
            // is moved in code.
            editText.setOnFocusChangeListener((v, hasFocus) -> {
                if(hasFocus){
                    setLineSelected(finalI);
                }
            });
        }
    }


    /**
     * position must be 0 to 5. The underline is set here too, because requestFocus on a box that
     * already has focus fires no focus-change callback.
     */
    private void setFocusEditText(int position){
        mCodeEditText.get(position).requestFocus();
        setLineSelected(position);
    }

    /**
     * Only the underline at position is selected. An index outside 0 to 5 clears them all.
     */
    private void setLineSelected(int position){
        for (int i = 0; i < mCodeLineViews.size(); i++) {
                mCodeLineViews.get(i).setSelected(i==position);
        }
    }

    /**
     * Empty boxes add nothing, so the result can be shorter than six characters and shows no gaps.
     */
    public String getSmsCode(){
        StringBuilder smsCode=new StringBuilder();
        for (int i = 0; i < mCodeEditText.size(); i++) {
            smsCode.append(mCodeEditText.get(i).getText());
        }
        return smsCode.toString();
    }
}
