/*
 * Dialog anchored to the bottom where the user picks one of four radio options. On submit it
 * passes the option's position 0 to 3 and its label text to the base class callback, if one is
 * set. Both the cancel and submit buttons close the dialog.
 */
package com.bradedex.community.ui.toast;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradedex.community.R;
import com.selsaza.core.app._BaseDialog;

/**
 * 功能描述：取消资格
 */
public class TappingCancelDialog extends _BaseDialog{
    @Bind(R.id.radio)
    RadioGroup radioGroup;
    @Bind(R.id.radio_1)
    RadioButton radio1;
    @Bind(R.id.radio_2)
    RadioButton radio2;
    @Bind(R.id.radio_3)
    RadioButton radio3;
    @Bind(R.id.radio_4)
    RadioButton radio4;



    public TappingCancelDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.dialog_tapping_cancel);
        // Must come after setContentView, because the bound views are looked up in the content
        // that was just set.
        ButterKnife.bind(this);
        _setGravity(Gravity.BOTTOM);
        _setBackgroundColor(Color.WHITE);
    }


    @OnClick({R.id.tv_cancel, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_submit:
                if(_callBackListener != null){
                    // If no option is checked, the id is -1 and no case matches, so no callback
                    // fires, but the dialog is still dismissed. For example, with radio_3 checked,
                    // callBack receives 2 and radio3's label.
                    switch (radioGroup.getCheckedRadioButtonId()){
                        case R.id.radio_1:
                            _callBackListener.callBack(0,radio1.getText().toString());
                            break;
                        case R.id.radio_2:
                            _callBackListener.callBack(1,radio2.getText().toString());
                            break;
                        case R.id.radio_3:
                            _callBackListener.callBack(2,radio3.getText().toString());
                            break;
                        case R.id.radio_4:
                            _callBackListener.callBack(3,radio4.getText().toString());
                            break;
                    }
                }
                dismiss();
                break;
        }
    }
}
