/*
 * Details screen for one ward. It reads the ward's phone from the starting intent, requests that
 * ward's bracelet readings and fills the text views when onParkInfo arrives. Heart rate, breathing
 * and pulse ranges are shown low to high, and sleep minutes are split into hours and minutes. The
 * call button opens a confirm dialog that leads to the phone dialer.
 */
package com.bradedex.smart.community.ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.bradedex.base.library.toast.PhoneBackDialog;
import com.bradedex.smart.community.R;
import com.bradedex.smart.community.base.BaseActivity;
import com.bradedex.smart.community.bean.ParkInfoBean;
import com.bradedex.smart.community.present.ParkDetailsPresent;
import com.bradedex.smart.community.utils.SmartParkSign;
import com.bradedex.smart.community.view.IParkDetailsView;

import java.util.HashMap;
import java.util.Map;

public class ParkDetailsActivity extends BaseActivity<IParkDetailsView, ParkDetailsPresent>
        implements PhoneBackDialog.onCallPhoneListener, View.OnClickListener, IParkDetailsView {


    /**
     * Set from the "phone" extra, which SmartParkActivity fills from the tapped list item. It is
     * used both for the request and for dialing.
     */
    String phoneNumber;

    TextView tx_park_step, tx_park_sleep, tx_park_temper, tx_park_avg_bpm, tx_park_mmhg, tx_call_phone, tx_park_oxygen, tx_park_breathe, tx_park_pulse, tx_park_mui;

    @Override
    public ParkDetailsPresent initPresenter() {
        return new ParkDetailsPresent();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_park_details;
    }

    @Override
    protected void initView() {
        //设置标题
        setTitle(R.string.park_guardianship_details_title);
        showBackwardViewIco(R.drawable.back_image);

        phoneNumber = getIntent().getStringExtra("phone");

        tx_park_step = findViewById(R.id.tx_park_step);
        tx_park_sleep = findViewById(R.id.tx_park_sleep);
        tx_park_temper = findViewById(R.id.tx_park_temper);
        tx_park_avg_bpm = findViewById(R.id.tx_park_avg_bpm);
        tx_park_mmhg = findViewById(R.id.tx_park_mmhg);
        tx_call_phone = findViewById(R.id.tx_call_phone);
        tx_park_oxygen = findViewById(R.id.tx_park_oxygen);
        tx_park_breathe = findViewById(R.id.tx_park_breathe);
        tx_park_pulse = findViewById(R.id.tx_park_pulse);
        tx_park_mui = findViewById(R.id.tx_park_mui);

        tx_call_phone.setOnClickListener(this);

        // Only these five views get the custom font at start. tx_park_mui gets it only once data
        // arrives.
        setTypeFace(tx_park_step);
        setTypeFace(tx_park_sleep);
        setTypeFace(tx_park_temper);
        setTypeFace(tx_park_avg_bpm);
        setTypeFace(tx_park_mmhg);

        markMap();
    }


    /**
     * Signs a map holding only the ward's phone and sends the map that createSign returns. A
     * missing extra puts a null phone into the map.
     */
    public void markMap() {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phoneNumber);
        map = SmartParkSign.createSign(map);
        presenter.getParkInfo(map);
    }


    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    public void setTypeFace(TextView view) {
        // Loads the font from assets on every call, so each call creates a new Typeface.
        Typeface font =
                Typeface.createFromAsset(getAssets(), "fonts/Abadi_MT_Condensed_Extra_Bold.ttf");
        view.setTypeface(font);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tx_call_phone) {
            PhoneBackDialog phoneBackDialog = new PhoneBackDialog(this, this, phoneNumber);
            phoneBackDialog.show();
            // The prompt text is set after show() and ends with "+" followed by the number.
            phoneBackDialog.setContent("是否要拨打+" + phoneNumber);//设置提示内容
        }
    }

    @Override
    public void showLoading() {
        showProgressDialog("加载中");
    }

    @Override
    public void hideLoading() {
        hideDialog();
    }


    @Override
    public void onParkInfo(ParkInfoBean bean) {

        String bpm, breathe, pulse;
        // Start and end may arrive in either order, and the smaller is printed first. For example,
        // start 90 and end 70 give "70~90".
        if (bean.getHrStart() > bean.getHrEnd()) {
            bpm = bean.getHrEnd() + "~" + bean.getHrStart();
        } else {
            bpm = bean.getHrStart() + "~" + bean.getHrEnd();
        }
        tx_park_avg_bpm.setText(bpm);

        tx_park_oxygen.setText("血氧 " + bean.getOxygen() + " %");

        // Blood pressure is printed diastolic first, without the reordering used for the other
        // ranges.
        tx_park_mmhg.setText(bean.getDiastolic() + "~" + bean.getSystolic());


        //呼吸次数
        if (bean.getBreathStart() > bean.getBreathEnd()) {
            breathe = bean.getBreathEnd() + "~" + bean.getBreathStart();
        } else {
            breathe = bean.getBreathStart() + "~" + bean.getBreathEnd();
        }
        tx_park_breathe.setText("呼吸 " + breathe + " 次/分");

        //脉搏次数
        if (bean.getPulseStart() > bean.getPulseEnd()) {
            pulse = bean.getPulseEnd() + "~" + bean.getPulseStart();
        } else {
            pulse = bean.getPulseStart() + "~" + bean.getPulseEnd();
        }
        tx_park_pulse.setText("脉搏 " + pulse + " 次/分");

        //今日计步
        tx_park_step.setText(bean.getStep() + "");

        //昨日睡眠
        int hous = bean.getSleep() / 60;
        int fenzhong = bean.getSleep() % 60;

        tx_park_mui.setText(fenzhong + "");
        tx_park_sleep.setText(hous + "");

        //今日体温
        tx_park_temper.setText(bean.getBt() + " ℃");
        // tx_park_temper already got the font in initView, while tx_park_mui receives it here for
        // the first time.
        setTypeFace(tx_park_temper);
        setTypeFace(tx_park_mui);

    }


    @Override
    public void onSure(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // Uses the field rather than the dialog's phone argument. ACTION_DIAL only opens the
        // dialer with the number filled in and does not place the call.
        Uri data = Uri.parse("tel:" + phoneNumber);
        intent.setData(data);
        startActivity(intent);

    }
}
