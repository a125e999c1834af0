/*
 * Shows the shipping tracks of one exchanged order whose number arrives as the intent extra
 * "number". initView builds the RecyclerView adapter first and then calls getOrderTrack, which
 * posts the access token and the order number. On success it fills the header fields from the
 * response and appends its tracks to the list the adapter was given. Each row is styled by its
 * place in that list: the first is highlighted and the last hides its connecting line.
 */
package com.bradedex.community.ui.activity.integralNew;

import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.JingDong.JDLogistic;
import com.bradedex.community.http.main.GlobalCallBack;
import com.bradedex.community.ui.activity.integralNew.utils.HttpJingDong;
import com.bradedex.community.ui.activity.integralNew.utils.SpannableStringUtil;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.bradedex.community.utils.UiUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JDLogisticActivity extends BaseActivity {


    @Bind(R.id.rv_Logistics)
    RecyclerView rv_Logistics;
    @Bind(R.id.ll_number)
    LinearLayout ll_number;
    @Bind(R.id.ll_number_name)
    LinearLayout ll_number_name;

    /**
     * Order number, read once in initView and sent with the track request.
     */
    private String number;

    /**
     * Track list handed to the adapter; it starts empty, so nothing is listed until getOrderTrack
     * appends. Its name matches the bean class, so inside the callback it has to be reached as
     * JDLogisticActivity.this.JDLogistic.
     */
    private List<JDLogistic.ExpressTracksBean> JDLogistic = new ArrayList<>();
    /**
     * Set in initAdapter; the request callback depends on it already being set.
     */
    private BaseQuickAdapter mAdapter;
    @Bind(R.id.loading_layout)
    LoadingLayout loadingLayout;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_jd_order_loginstic;
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_integral_title;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        setTitle("物流详情");
        showBackwardView("", true);
        setTitleBarBgColor(R.color.white);
        setTitleColor(getResources().getColor(R.color.color_text_first_title));
        showBackwardViewIco(R.drawable.kkf_detail_back);
        number = getIntent().getStringExtra("number");
        // The adapter must exist before the request starts, because onSuccess calls
        // notifyDataSetChanged on it.
        initAdapter();
        getOrderTrack();
    }


    /**
     * Posts the access token and order number to the track endpoint, with JDLogistic.class given
     * to GlobalCallBack as the reply type.
     */
    private void getOrderTrack() {
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        map.put("number", number);
        HttpJingDong.getInstance().post(HttpJingDong.getOrderTrack, map, new GlobalCallBack(JDLogisticActivity.this, JDLogistic.class,false) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                // The loading layout leaves its loading state even when the parsed bean turns out
                // to be null.
                loadingLayout.setStatus(LoadingLayout.Success);
                JDLogistic JDLogistic = (JDLogistic) o;
                if (JDLogistic != null) {
                    rv_Logistics.setVisibility(View.VISIBLE);
                    // An empty express number hides the whole number row instead of showing a
                    // blank value; the express type row below follows the same rule.
                    if (JDLogistic.getExpress_number().equals("")) {
                        ll_number.setVisibility(View.GONE);
                    } else {
                        ll_number.setVisibility(View.VISIBLE);
                        ((TextView) (findViewById(R.id.tv_number))).setText(JDLogistic.getExpress_number());
                    }
                    if (JDLogistic.getExpress_type().equals("")) {
                        ll_number_name.setVisibility(View.GONE);
                    } else {
                        ll_number_name.setVisibility(View.VISIBLE);
                        ((TextView) (findViewById(R.id.tv_number_name))).setText(JDLogistic.getExpress_type());
                    }
                    ((TextView) findViewById(R.id.title)).setText(JDLogistic.getName());
                    ((TextView) findViewById(R.id.point)).setText(JDLogistic.getDeal_price());
                    ((TextView) findViewById(R.id.price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    ((TextView) findViewById(R.id.price)).setText(String.format("￥%s", JDLogistic.getMarket_price()));
                    ((TextView) findViewById(R.id.tv_order)).setText(JDLogistic.getNumber());
                    UiUtils.loadingImage(JDLogistic.getImage_url(), (ImageView) findViewById(R.id.image), 0);
                    // The local bean shadows the field of the same name, so the qualified form is
                    // needed to reach the adapter's list. Tracks are appended, not replaced.
                    JDLogisticActivity.this.JDLogistic.addAll(JDLogistic.getExpress_tracks());
                    // Redraws every row, so each convert call sees the final list size when it
                    // decides which row is last.
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String code, String msg) {
                super.onError(null, msg);
                loadingLayout.setStatus(LoadingLayout.Error);
            }
        });
    }


    /**
     * Uses a vertical list; convert styles one track row from that track's position in the track
     * list.
     */
    private void initAdapter() {
        rv_Logistics.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseQuickAdapter<JDLogistic.ExpressTracksBean, BaseViewHolder>(R.layout.item_jd_logistics, JDLogistic) {
            @Override
            protected void convert(BaseViewHolder helper, JDLogistic.ExpressTracksBean item) {
                TextView tv_address = helper.getView(R.id.tv_address);
                TextView tv_time = helper.getView(R.id.tv_time);
                View view_line_end = helper.getView(R.id.view_line_end);
                ImageView iv_state = helper.getView(R.id.iv_state);
                ImageView iv_state_Choose = helper.getView(R.id.iv_state_choose);
                // The track content is turned into spanned text by SpannableStringUtil. The link
                // movement method lets those spans react to taps, and the transparent highlight
                // colour keeps a tinted block from showing on tap.
                tv_address.setText(SpannableStringUtil.zhuanHuanTelUrl(mContext,item.getContent()));
                tv_address.setHighlightColor(Color.TRANSPARENT);
                tv_address.setMovementMethod(LinkMovementMethod.getInstance());//设置可点击
                tv_time.setText(item.getMsg_time());
                // Position is found by looking the item up in the track list.
                int position = JDLogistic.indexOf(item);
                // The first track is the highlighted one. With three tracks, index 0 gets the
                // chosen icon, dark text and a red line; indexes 1 and 2 get the plain icon,
                // lighter text and a grey line.
                if (position == 0) {
                    iv_state_Choose.setVisibility(View.VISIBLE);
                    iv_state.setVisibility(View.GONE);
                    tv_address.setTextColor(getResources().getColor(R.color.color_text_first_title));
                    tv_time.setTextColor(getResources().getColor(R.color.color_text_first_title));
                    view_line_end.setBackgroundColor(getResources().getColor(R.color.color_F35148));
                } else {
                    iv_state_Choose.setVisibility(View.GONE);
                    iv_state.setVisibility(View.VISIBLE);
                    tv_address.setTextColor(getResources().getColor(R.color.color_text));
                    tv_time.setTextColor(getResources().getColor(R.color.color_text));
                    view_line_end.setBackgroundColor(getResources().getColor(R.color.color_C0C4CC));
                }
                // The last row hides its line so the timeline ends at the final track. With three
                // tracks only index 2 hides it, and a single track is both highlighted and
                // lineless.
                if (position == JDLogistic.size() - 1) {
                    view_line_end.setVisibility(View.GONE);
                } else {
                    // Shows the line again for recycled holders that last displayed the final row.
                    view_line_end.setVisibility(View.VISIBLE);
                }
            }
        };
        rv_Logistics.setNestedScrollingEnabled(false);
        rv_Logistics.setAdapter(mAdapter);
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }
}
