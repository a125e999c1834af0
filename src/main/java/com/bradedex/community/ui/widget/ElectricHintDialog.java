/*
 * Title-less dialog warning that a shop's prepaid electricity will not last the given number of
 * days, with that number shown in red. Close only dismisses; confirm opens ElectricHomeActivity
 * and then dismisses.
 */
package com.bradedex.community.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradedex.community.R;
import com.bradedex.community.ui.activity.electric.ElectricHomeActivity;

public class ElectricHintDialog extends Dialog{

    @Bind(R.id.tv_message)
    TextView tvMessage;

    public ElectricHintDialog(Context context,String days){
        super(context);

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.dialog_electric_hint);
        // Must follow setContentView, because binding looks up tv_message and the click views in
        // the content just set.
        ButterKnife.bind(this);

        // days goes into the HTML string as given, inside the red font tag.
        tvMessage.setText(Html.fromHtml("您好！您的商铺预存电量不足以用<font color='red'>"+days+"</font>天,建议您尽快充值!"));
    }

    @OnClick({R.id.iv_close,R.id.tv_confirm})
    public void onClick(View v){

        switch(v.getId()){

            case R.id.iv_close:
                this.dismiss();
                break;
            case R.id.tv_confirm:
                v.getContext().startActivity(new Intent(v.getContext(),ElectricHomeActivity.class));
                this.dismiss();
                break;
        }
    }
}
