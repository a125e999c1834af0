/*
 * Lets the user prestore electricity across several stores. The amount field holds a total, and
 * the adapter holds one typed amount per store. Editing any store amount rewrites the total. The
 * average button splits the total into two-decimal shares per store, and the recharge button
 * passes the total to a payment-method dialog. initView fills the list before building the adapter
 * on it and attaches listeners last.
 */
package com.bradedex.community.ui.activity.electric;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.ui.adapter.StorePrestoreAdapter;
import com.bradedex.community.ui.toast.ChoosePayWayDialog;
import com.bradedex.community.utils.CalcUtils;
import com.bradedex.community.utils.ToastUtils;
import com.tencent.mm.opensdk.utils.Log;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class ElectricPrestoreActivity extends BaseActivity {
    @Bind(R.id.et_money)
    EditText etMoney;
    @Bind(R.id.rv_store_money)
    RecyclerView rvStoreMoney;
    @Bind(R.id.tv_go_recharge)
    TextView tvGoRecharge;

    /**
     * Backing list shared with mStoreAdapter; TestData fills it before initAdapter hands it over.
     */
    private List<StoreListActivity.StoreBean> mStoreList = new ArrayList<>();
    private StorePrestoreAdapter mStoreAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_prestore_electric;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        setTitle("预存电费");
        showBackwardView("", true);
        TestData();
        initAdapter();
        initListener();
    }

    /**
     * Keeps the amount field a plain decimal: a lone dot becomes a zero and a dot, a leading zero
     * must be followed by a dot, and at most two digits may follow the dot.
     */
    private void initListener() {
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing only a dot turns the text into "0." with the cursor at the end. The
                // setText call runs this watcher again, and "0." passes the next check unchanged.
                if (s.toString().trim().equals(".")) {
                    s = "0" + s;
                    etMoney.setText(s);
                    etMoney.setSelection(s.length());
                }

                // A leading zero followed by anything but a dot is cut back to the zero alone,
                // e.g. "05" becomes "0", while "0.5" is kept.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        s = s.subSequence(0, 1);
                        etMoney.setText(s);
                        etMoney.setSelection(s.length());
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString();
                int posDot = temp.indexOf(".");
                if (posDot <= 0) return;
                // Removes the one character after the second decimal, e.g. "1.234" becomes "1.23".
                // The delete notifies this watcher again, so a longer tail is trimmed one
                // character per pass.
                if (temp.length() - posDot - 1 > 2) {
                    s.delete(posDot + 3, posDot + 4);
                }
            }
        });
    }

    private void initAdapter() {
        mStoreAdapter = new StorePrestoreAdapter(mContext, mStoreList);
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rvStoreMoney.setLayoutManager(manager);
        rvStoreMoney.setAdapter(mStoreAdapter);
        // Whenever any store amount changes, this sums every store's amount through CalcUtils.add,
        // treating empty as 0, and writes the sum into the amount field. For example, 10, empty
        // and 2.5 give 12.5. The written text passes through the amount watcher too.
        mStoreAdapter.setOnTextChangedListener(() -> {
            List<StoreListActivity.StoreBean> sourceStoreList = mStoreAdapter.getData();
            double firstNum = 0;
            for (StoreListActivity.StoreBean bean : sourceStoreList) {
                String value = bean.getInputNumber();
                if (TextUtils.isEmpty(value))
                    value = "0";
                double second = Double.parseDouble(value);
                Log.i("平均数", "每项返回值first" + second);
                firstNum = Double.parseDouble(CalcUtils.add(firstNum, second));
            }
            Log.i("平均数", "每项之和" + firstNum);
            etMoney.setText("" + firstNum);
            etMoney.setSelection(String.valueOf(firstNum).length());
        });
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    /**
     * Fills the shared list with six entries with ids 0 to 5 and balances 0, 50 up to 250. clear()
     * first keeps a repeat call from doubling them.
     */
    private void TestData() {
        mStoreList.clear();
        for (int i = 0; i < 6; i++) {
            StoreListActivity.StoreBean bean = new StoreListActivity.StoreBean();
            bean.setId("" + i);
            bean.setStoreName("八街区-A5-023");
            bean.setBalance("" + 50 * i);
            bean.setElectricCode("098349584");
            bean.setProjectName("金科10年城");
            mStoreList.add(bean);
        }
    }


    @OnClick({R.id.tv_avg, R.id.tv_go_recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_avg:
                //平均数
                String strAvgMount = etMoney.getText().toString();
                if (TextUtils.isEmpty(strAvgMount)) {
                    ToastUtils.toast("请输入要存入的金额");
                    return;
                }
                double avgMount = Double.parseDouble(strAvgMount);
                Log.i("输入平均数总数", avgMount + "");
                if (mStoreAdapter != null) {
                    int count = mStoreAdapter.getItemCount();
                    if (count == 0) break;
                    // Each share is the total divided by the store count, truncated down to two
                    // decimals, e.g. 100 over 3 stores gives 33.33.
                    double first = new BigDecimal(avgMount / count)
                            .setScale(2, RoundingMode.DOWN)
                            .doubleValue();//下限

                    Log.i("平均数first", first + "");
                    double tempTotal = 0;
                    for (int i = 0; i < count; i++) {
                        tempTotal += first;
                        // On the last store, if the running sum is still below the total, that
                        // store gets the remainder: the total minus the share times (count - 1).
                        // With 100 over 3 stores this is 100 - 66.66 = 33.34, so the shares add up
                        // to 100.
                        if (i == count - 1 && tempTotal < avgMount) {
                            String addValue = CalcUtils.multiply(Double.valueOf(first), Double.valueOf(i));
                            double addAfter = Double.parseDouble(addValue);
                            Log.i("少最后1个的平均数和", addValue + "--" + addAfter);
                            first = Double.parseDouble(CalcUtils.sub(avgMount, addAfter));
                            Log.i("最后平均数first", first + "");
                        }
                        // Writes the share as text into store i; the list is redrawn once after
                        // the loop.
                        mStoreAdapter.avgCountToStore(first + "", i);
                    }
                    mStoreAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_go_recharge:
                if (TextUtils.isEmpty(etMoney.getText().toString())) {
                    ToastUtils.toast("请输入要存入的金额");
                    return;
                }
                String money = etMoney.getText().toString();
                // Opens the payment-method dialog with the amount text as typed. The callback
                // shows a different toast for payType 1 and for 2 and ignores other values.
                ChoosePayWayDialog.showDialog(this, money, payType -> {
                    if (payType == 1) {
                        ToastUtils.toast("点击阿里支付");
                    } else if (payType == 2) {
                        ToastUtils.toast("点击微信支付");
                    }
                });
                break;
        }
    }
}
