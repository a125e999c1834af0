/*
 * Runs a lottery screen with eight prize cells. The cells are filled from a config request, a tap
 * on the layout_5 cell sends a draw request, and the returned box id drives a highlight that steps
 * around the cells before stopping on the winning one and opening a result dialog. initView
 * creates both loaders and sends the config request at once. The config callback stores list,
 * which start later searches to find the winning box's index and prize. List index k maps to cells
 * 1,2,3,6,9,8,7,4 in that order, both when filling the cells and when animating, so each highlight
 * position equals a list index.
 */
package com.bradedex.community.ui.activity.tapping;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.tapping.LotteryConfigEntity;
import com.bradedex.community.http.network.LoadData;
import com.bradedex.community.http.network.SimpleHttpLoadingListener;
import com.selsaza.core.interfaces.IHttpResult;
import com.selsaza.core.network.HttpRequest;
import com.selsaza.core.network.SimpleLoadingHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 抽奖
 */

public class TappingLotteryActivity extends BaseActivity {

    /**
     * Filled by the generated ViewBinder. Each of the cells 1–4 and 6–9 has a layout that shows
     * the prize count, an ivTks view shown instead when the prize is 0, a text for the count, and
     * an ivSelectBg highlight that the animation toggles.
     */
    @Bind(R.id.layout_1)
    ViewGroup layout1;
    @Bind(R.id.iv_1_tks)
    View ivTks1;
    @Bind(R.id.tv_value_1)
    TextView tvValue1;
    @Bind(R.id.iv_1_select)
    View ivSelectBg1;
    @Bind(R.id.layout_2)
    ViewGroup layout2;
    @Bind(R.id.iv_2_tks)
    View ivTks2;
    @Bind(R.id.tv_value_2)
    TextView tvValue2;
    @Bind(R.id.iv_2_select)
    View ivSelectBg2;
    @Bind(R.id.layout_3)
    ViewGroup layout3;
    @Bind(R.id.iv_3_tks)
    View ivTks3;
    @Bind(R.id.tv_value_3)
    TextView tvValue3;
    @Bind(R.id.iv_3_select)
    View ivSelectBg3;
    @Bind(R.id.layout_4)
    ViewGroup layout4;
    @Bind(R.id.iv_4_tks)
    View ivTks4;
    @Bind(R.id.tv_value_4)
    TextView tvValue4;
    @Bind(R.id.iv_4_select)
    View ivSelectBg4;
    @Bind(R.id.layout_6)
    ViewGroup layout6;
    @Bind(R.id.iv_6_tks)
    View ivTks6;
    @Bind(R.id.tv_value_6)
    TextView tvValue6;
    @Bind(R.id.iv_6_select)
    View ivSelectBg6;
    @Bind(R.id.layout_7)
    ViewGroup layout7;
    @Bind(R.id.iv_7_tks)
    View ivTks7;
    @Bind(R.id.tv_value_7)
    TextView tvValue7;
    @Bind(R.id.iv_7_select)
    View ivSelectBg7;
    @Bind(R.id.layout_8)
    ViewGroup layout8;
    @Bind(R.id.iv_8_tks)
    View ivTks8;
    @Bind(R.id.tv_value_8)
    TextView tvValue8;
    @Bind(R.id.iv_8_select)
    View ivSelectBg8;
    @Bind(R.id.layout_9)
    ViewGroup layout9;
    @Bind(R.id.iv_9_tks)
    View ivTks9;
    @Bind(R.id.tv_value_9)
    TextView tvValue9;
    @Bind(R.id.iv_9_select)
    View ivSelectBg9;
    @Bind(R.id.layout_data)
    ViewGroup layoutData;

    /**
     * Loader for the prize table; its result becomes list.
     */
    private LoadData<List<LotteryConfigEntity>> configData;
    /**
     * Loader for the draw; its Integer result is the winning boxId passed to start.
     */
    private LoadData<Integer> submitData;
    /**
     * The "id" intent extra, sent unchanged with each draw request.
     */
    private String id;

    @Override
    protected void initView() {
        setTitle("评价");
        showBackwardView("", true);
        id = getIntent().getStringExtra("id");
        // The config request is created and sent right here in initView, so the cells are filled
        // as soon as its response is handled.
        configData = new LoadData<>(LoadData.Api.tappingConfig, this);
        configData._setOnLoadingListener(new SimpleLoadingHelper<LoadData.Api, List<LotteryConfigEntity>>(layoutData, configData) {
            @Override
            public void __onComplete(HttpRequest request, IHttpResult<List<LotteryConfigEntity>> result) {
                // Saved for start, which searches for the winning box in this same order. Entries
                // past index 7 get no cell, and if there are fewer than eight entries, the
                // remaining cells keep the visibility they were inflated with.
                list = result.getData();
                for (int i = 0; i < result.getData().size(); i++) {
                    LotteryConfigEntity entity = result.getData().get(i);
                    switch (i) {
                        case 0:
                            // A prize of 0 shows the ivTks view and leaves layout1 as inflated.
                            // Any other prize shows layout1 with the count plus the unit suffix,
                            // so boxPrize 5 gives "5个".
                            if (entity.boxPrize == 0) {
                                ivTks1.setVisibility(View.VISIBLE);
                            } else {
                                layout1.setVisibility(View.VISIBLE);
                                tvValue1.setText(entity.boxPrize + "个");
                            }
                            break;
                        case 1:
                            if (entity.boxPrize == 0) {
                                ivTks2.setVisibility(View.VISIBLE);
                            } else {
                                layout2.setVisibility(View.VISIBLE);
                                tvValue2.setText(entity.boxPrize + "个");
                            }
                            break;
                        case 2:
                            if (entity.boxPrize == 0) {
                                ivTks3.setVisibility(View.VISIBLE);
                            } else {
                                layout3.setVisibility(View.VISIBLE);
                                tvValue3.setText(entity.boxPrize + "个");
                            }
                            break;
                        // Index 3 fills cell 6, not cell 4. The cases follow the order
                        // 1,2,3,6,9,8,7,4, the same order onTick steps through, so highlight step
                        // k lands on the cell filled from list index k.
                        case 3:
                            if (entity.boxPrize == 0) {
                                ivTks6.setVisibility(View.VISIBLE);
                            } else {
                                layout6.setVisibility(View.VISIBLE);
                                tvValue6.setText(entity.boxPrize + "个");
                            }
                            break;
                        case 4:
                            if (entity.boxPrize == 0) {
                                ivTks9.setVisibility(View.VISIBLE);
                            } else {
                                layout9.setVisibility(View.VISIBLE);
                                tvValue9.setText(entity.boxPrize + "个");
                            }
                            break;
                        case 5:
                            if (entity.boxPrize == 0) {
                                ivTks8.setVisibility(View.VISIBLE);
                            } else {
                                layout8.setVisibility(View.VISIBLE);
                                tvValue8.setText(entity.boxPrize + "个");
                            }
                            break;
                        case 6:
                            if (entity.boxPrize == 0) {
                                ivTks7.setVisibility(View.VISIBLE);
                            } else {
                                layout7.setVisibility(View.VISIBLE);
                                tvValue7.setText(entity.boxPrize + "个");
                            }
                            break;
                        case 7:
                            if (entity.boxPrize == 0) {
                                ivTks4.setVisibility(View.VISIBLE);
                            } else {
                                layout4.setVisibility(View.VISIBLE);
                                tvValue4.setText(entity.boxPrize + "个");
                            }
                            break;
                    }
                }
            }
        });
        configData._refreshData();
        // The draw loader is only created and given its listener here; onClick is what sends it.
        submitData = new LoadData<>(LoadData.Api.tappingDo, this);
        submitData._setOnLoadingListener(new SimpleHttpLoadingListener<Integer>() {
            @Override
            public void onLoadComplete(LoadData.Api api, @NonNull HttpRequest request, @NonNull IHttpResult<Integer> result) {
                // The Integer box id is unboxed into start's int parameter.
                start(result.getData());
            }
        });
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    /**
     * Builds the draw request from the logged-in user's uid, the id from the intent and a fixed
     * lotteryWay, then sends it through submitData. Nothing is sent when submitData._hasCache() is
     * true.
     */
    @OnClick({R.id.layout_5})
    public void onClick(View view) {
        if (view.getId() == R.id.layout_5) {
            if (submitData._hasCache()) {
                return;
            }
            Map<String, String> map = new HashMap<>();
            map.put("userId", String.valueOf(MyApplication.getBaseUserBean().getUid()));
            map.put("id", id);
            map.put("lotteryWay", "1");
            submitData._refreshData(map);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_tapping_lottery;
    }

    /**
     * Finishing without calling setResult leaves the caller with the default RESULT_CANCELED;
     * RESULT_OK is set only from the result dialog.
     */
    @Override
    protected void onBackward(View view) {
        finish();
    }

    /**
     * Set by the config callback and read by start. The config response must therefore be handled
     * before the draw response, or start has no list to search.
     */
    List<LotteryConfigEntity> list;
    /**
     * The running highlight animation, kept so that onDestroy can cancel it. It stays null until
     * the first draw result arrives.
     */
    CountDownTimer timer;

    /**
     * Turns the winning boxId into an animation length: two full rounds of eight 400 ms steps
     * (6400 ms) plus 400 ms for each list index up to the match. For example, a match at index 3
     * gives t = 6400 + 1200 = 7600, so the count ends at step 19, and 19 % 8 = 3 selects
     * ivSelectBg6, the cell filled from index 3. If no boxId matches, t stays 6400 and v stays 0,
     * so the highlight stops on cell 1 and the no-prize dialog opens.
     */
    private void start(final int boxId) {
        int v = 0;
        long t = 400 * 8 * 2;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).boxId == boxId) {
                v = list.get(i).boxPrize;
                t = 400 * i + t;
                break;
            }
        }
        final long totalT = t;
        final int valueT = v;
        // Ticks every 400 ms for t ms in total. totalT and valueT are final copies because the
        // anonymous timer class captures them.
        timer = new CountDownTimer(t, 400) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Elapsed time in whole 400 ms steps, plus one. The first tick comes right after
                // start(), with elapsed time near 0, which gives l = 1 and moves the highlight
                // from cell 1 to cell 2. At 400 ms l = 2, and so on, and m = l % 8 is the list
                // index whose cell is shown.
                long l = (totalT - millisUntilFinished + 400) / 400;
                int m = (int) (l % 8);
                // Each case hides the previous cell in the cycle and shows the next one. Case 0
                // closes the loop by moving from cell 4 back to cell 1.
                switch (m) {
                    case 1:
                        ivSelectBg1.setVisibility(View.GONE);
                        ivSelectBg2.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        ivSelectBg2.setVisibility(View.GONE);
                        ivSelectBg3.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        ivSelectBg3.setVisibility(View.GONE);
                        ivSelectBg6.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        ivSelectBg6.setVisibility(View.GONE);
                        ivSelectBg9.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        ivSelectBg9.setVisibility(View.GONE);
                        ivSelectBg8.setVisibility(View.VISIBLE);
                        break;
                    case 6:
                        ivSelectBg8.setVisibility(View.GONE);
                        ivSelectBg7.setVisibility(View.VISIBLE);
                        break;
                    case 7:
                        ivSelectBg7.setVisibility(View.GONE);
                        ivSelectBg4.setVisibility(View.VISIBLE);
                        break;
                    case 0:
                        ivSelectBg4.setVisibility(View.GONE);
                        ivSelectBg1.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onFinish() {
                // All eight highlights are hidden before the final one is shown, so exactly one
                // stays visible whichever ticks actually ran.
                ivSelectBg1.setVisibility(View.GONE);
                ivSelectBg2.setVisibility(View.GONE);
                ivSelectBg3.setVisibility(View.GONE);
                ivSelectBg4.setVisibility(View.GONE);
                ivSelectBg6.setVisibility(View.GONE);
                ivSelectBg7.setVisibility(View.GONE);
                ivSelectBg8.setVisibility(View.GONE);
                ivSelectBg9.setVisibility(View.GONE);
                // totalT is 6400 + 400·i, so l = 16 + i, and l % 8 = i for any index below 8. The
                // highlight therefore lands on the cell filled from the winning list index.
                long l = totalT / 400;
                switch ((int) (l % 8)) {
                    case 0:
                        ivSelectBg1.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        ivSelectBg2.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        ivSelectBg3.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        ivSelectBg6.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        ivSelectBg9.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        ivSelectBg8.setVisibility(View.VISIBLE);
                        break;
                    case 6:
                        ivSelectBg7.setVisibility(View.VISIBLE);
                        break;
                    case 7:
                        ivSelectBg4.setVisibility(View.VISIBLE);
                        break;
                }
                // The dialog can't be closed with back or an outside touch, so tv_confirm is the
                // only way out of it.
                final Dialog dialog = new Dialog(TappingLotteryActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                // A prize of 0, whether it came from the config or from an unmatched boxId,
                // selects the no-prize layout.
                if (valueT != 0) {
                    dialog.setContentView(R.layout.dialog_tapping_lottery_success);
                    TextView tvValue = dialog.findViewById(R.id.tv_count);
                    tvValue.setText("" + valueT);
                } else {
                    dialog.setContentView(R.layout.dialog_tapping_lottery_error);
                }
                // Both dialog layouts must contain tv_confirm, because it is looked up after
                // either one has been set.
                View tvConfirm = dialog.findViewById(R.id.tv_confirm);
                tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // RESULT_OK is reported only here, after the user confirms the outcome.
                        setResult(RESULT_OK);
                        finish();
                    }
                });
                // The dialog opens 500 ms after the highlight settles, so the final cell is seen
                // first. The isFinishing check skips show() if the activity is closing by then, so
                // the dialog is not attached to an activity that is going away.
                ivSelectBg1.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinishing()) {
                            return;
                        }
                        dialog.show();
                    }
                }, 500);
            }
        };
        timer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops any further onTick and onFinish calls, so no highlight change or dialog
        // follows destruction. timer is still null if no draw result ever arrived.
        if (null != timer) {
            timer.cancel();
        }
    }
}
