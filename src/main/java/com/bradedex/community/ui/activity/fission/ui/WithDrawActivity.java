/*
 * Lets the user choose a withdrawal amount with a SeekBar that moves in steps of default_unit up
 * to maxAmount, and shows the chosen amount in etPrice. initView sizes the bar from these two
 * fields, and its listener turns each position into an amount. refreshView holds a rule that snaps
 * a progress value to the nearest whole unit.
 */
package com.bradedex.community.ui.activity.fission.ui;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.ui.activity.fission.persenter.WithDrawPresenter;
import com.bradedex.community.ui.activity.fission.view.WithDrawView;

public class WithDrawActivity extends BaseActivity<WithDrawView, WithDrawPresenter> implements WithDrawView {

    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.tv_bank_card)
    TextView tvBankCard;
    private double maxAmount = 2032;//可提现的最大金额
    private int default_unit = 100;//默认提现单位金额，100
    @BindView(R.id.tv_min)
    TextView tvMin;
    @BindView(R.id.seekbar)
    SeekBar seekbar;
    @BindView(R.id.tv_max)
    TextView tvMax;
    @BindView(R.id.ll_have_bank_card)
    LinearLayout llHaveBankCard;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_bank_info)
    TextView tvBankInfo;//银行卡信息

    private int quota;//输入金额

    @Override
    public WithDrawPresenter initPresenter() {
        return new WithDrawPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    protected void initView() {
        setTitle("提现");
        showBackwardView("", true);

        // With the defaults, 2032 % 100 = 32, so b = (2032 - 32) / 100 = 20 whole steps. The bar's
        // maximum becomes 21, and the extra position stands for the remainder.
        double a = maxAmount % default_unit;//整除以后的余数

        Log.e("zq", "---------a-->" + a);

        double b = (maxAmount - a) / default_unit;

        seekbar.setMax((int) (b + 1));

        Log.e("zq", "---------b-->" + b);

        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Positions 0 to 20 show multiples of 100, such as 1500 at position 15. Position
                // 21 shows maxAmount; since it is a double, it prints as "2032.0".
                if (progress <= b) {
                    etPrice.setText("" + progress * default_unit);
                } else {
                    etPrice.setText("" + maxAmount);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }


    /**
     * 根据seekBar的停留位置来确定是否需要纠正进度条的位置
     */
    private void refreshView() {
        int progress = seekbar.getProgress();
        quota = progress;

        int defaultQuota = default_unit;
        // Values that are already a multiple of the unit, and the exact values maxAmount and 100,
        // are left as they are. Otherwise a remainder above half rounds up when the result stays
        // within maxAmount, and rounds down in every other case. For example, 160 becomes 200 and
        // 140 becomes 100.
        if (progress % defaultQuota > 0) {
            if (progress != maxAmount && progress != 100) {

                if (progress % defaultQuota > defaultQuota / 2) { // 超出最低额度的一半,向后扩充
                    if ((progress / defaultQuota + 1) * defaultQuota <= maxAmount) { // 在最大范围额度内，向后扩充
                        quota = (progress / defaultQuota + 1) * defaultQuota;
                    } else { // 超出最大额度,向前扩充
                        quota = (progress / defaultQuota) * defaultQuota;
                    }
                } else { // 不足最低额度的一半，向前缩小
                    quota = (progress / defaultQuota) * defaultQuota;
                }
                Log.e("zq", "" + quota);
                seekbar.setProgress(quota);
                return;
            }
        }
    }


    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

}
