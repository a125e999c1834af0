/*
 * Shows a paged list of coin transactions with pull-to-refresh and load-more, plus the balance
 * passed in by the caller. initView reads the BalanceBean extra, registers the refresh listeners,
 * schedules an automatic refresh and builds the adapter. Each refresh or load-more builds a
 * request through initData, and onGoldLog appends the returned page to the list the adapter
 * renders. The list field and the page counter are the shared state: refresh resets both, and
 * load-more advances the page.
 */
package com.bradedex.community.ui.activity.wallet;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Point;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.base.library.config.UrlConfig;
import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.wallet.BalanceBean;
import com.bradedex.community.bean.wallet.GoldLogBean;
import com.bradedex.community.presenter.wallet.CoinDetailPresent;
import com.bradedex.community.ui.activity.web.WebActivity;
import com.bradedex.community.view.wallet.ICoinDetailView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 金币明细界面
 */
public class CoinDetailActivity extends BaseActivity<ICoinDetailView, CoinDetailPresent> implements  ICoinDetailView, OnLoadmoreListener, OnRefreshListener {
    @Bind(R.id.rc_coin_details_list)
    RecyclerView rc_coin_details_list;
    @Bind(R.id.smart_view)
    SmartRefreshLayout smart_view;
    @Bind(R.id.tx_my_gold_number)
    TextView tx_my_gold_number;
    @Bind(R.id.hint)
    TextView hint;
    @Bind(R.id.llReason)
    LinearLayout llReason;

    /**
     * Balance from the launching intent; when it is null, the header keeps the 0.00 placeholder.
     */
    BalanceBean balanceBean;
    BaseQuickAdapter<GoldLogBean.ListBean, BaseViewHolder> adapter;
    /**
     * Backing list handed to the adapter; it is changed in place with clear and addAll, each time
     * followed by notifyDataSetChanged, and never replaced.
     */
    List<GoldLogBean.ListBean> list = new ArrayList<>();
    /**
     * One-based page index sent with each request; 1 is the first page.
     */
    int page = 1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_coin_detail;
    }

    @Override
    public CoinDetailPresent initPresenter() {
        return new CoinDetailPresent(this);
    }

    @Override
    protected void initView() {
        setTitle(R.string.gold_title);
        showBackwardView("", true);
        hint.setText(Html.fromHtml("您有<font color=\"#F76C6A\">0.00</font> 个金币只限缴纳物业费"));
        balanceBean = (BalanceBean) getIntent().getSerializableExtra("bean");
        smart_view.setOnLoadmoreListener(this);
        smart_view.setOnRefreshListener(this);
        // The refresh fires after a 1000 ms delay, by which time initAdapter below has set the
        // adapter that onRefresh notifies.
        smart_view.autoRefresh(1000);
        initAdapter();
    }

    private void initAdapter() {
        rc_coin_details_list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<GoldLogBean.ListBean, BaseViewHolder>(R.layout.item_gold_log, list) {
            @Override
            protected void convert(BaseViewHolder helper, GoldLogBean.ListBean item) {
                TextView consumeNameView = helper.itemView.findViewById(R.id.tx_consume_name);
                TextView consumeTimeView = helper.itemView.findViewById(R.id.tx_consume_time);
                TextView consumeAmountView = helper.itemView.findViewById(R.id.tx_consume_Amount);

                TextView typeView = helper.itemView.findViewById(R.id.tx_type);
                consumeNameView.setText(item.getSourceName());
                consumeTimeView.setText(item.getCreateTime());

                // Sources add, buy, sup, ppr and rcg count as income and get a plus sign; every
                // other source gets a minus. For example, source buy with amount 5 shows as "+ 5"
                // in the add color.
                String s = "-";
                if (item.getSource().equals("add") || item.getSource().equals("buy")
                        || item.getSource().equals("sup")|| item.getSource().equals("ppr")
                        || item.getSource().equals("rcg")) {
                    s = "+";
                }
                // An rcg entry whose amount already starts with a minus is shown as given, in the
                // subtraction color, instead of being prefixed with a plus.
                if (item.getSource().equals("rcg")&&item.getConsumeAmount().startsWith("-")) {
                    consumeAmountView.setText(item.getConsumeAmount());
                    consumeAmountView.setTextColor(getResources().getColor(R.color.gold_add_subtraction));

                    // The tx_type label shows only when the amount parses to zero or less, such as
                    // -10; if parsing throws, its visibility is left as it was.
                    try {
                        double d = Double.valueOf(item.getConsumeAmount());
                        if (d<=0){
                            typeView.setVisibility(View.VISIBLE);
                        }else{
                            typeView.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                    }

                } else {
                    // Hides the type label that a recycled row may still show from an earlier rcg
                    // entry.
                    typeView.setVisibility(View.GONE);
                    consumeAmountView.setTextColor(getResources().getColor(item.getSource().equals("add") || item.getSource().equals("buy")
                            || item.getSource().equals("sup") || item.getSource().equals("ppr")
                            || item.getSource().equals("rcg") ? R.color.gold_add_red : R.color.gold_add_subtraction));
                    consumeAmountView.setText(s + " " + item.getConsumeAmount());
                }


            }

        };
        rc_coin_details_list.setAdapter(adapter);
        // Runs after the adapter exists and replaces the placeholder hint with the amount reserved
        // for property fees.
        if (balanceBean != null) {
            tx_my_gold_number.setText("" + balanceBean.getOtherAmount());
            hint.setText(Html.fromHtml("您有<font color=\"#F76C6A\">" + balanceBean.getOnlyForWyAmount() + "</font> 个金币只限缴纳物业费"));
        }

    }

    /**
     * Requests one page of 20 entries of coin type 1 for the current user; the rows come back
     * through onGoldLog.
     */
    public void initData(int page) {
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        map.put("page", page + "");
        map.put("size", "20");
        map.put("goldCoinType", "1");
        presenter.getGoldLog(map);
    }

    @Override
    protected void onBackward(View view) {
        super.onBackward(view);
        finish();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Ends the loading spinner after one second, regardless of when the response comes.
        refreshlayout.finishLoadmore(1000);
        // The counter advances before the request, so the first load-more after a refresh asks for
        // page 2.
        page++;
        initData(page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        refreshlayout.finishRefresh(1000);
        page = 1;
        // Clears and redraws before requesting, so the first page is not appended after stale
        // rows.
        list.clear();
        adapter.notifyDataSetChanged();
        initData(page);
    }

    @Override
    public void onGoldLog(GoldLogBean goldLogBean) {
        // A null response or a null list adds nothing but still redraws.
        if (goldLogBean != null && goldLogBean.getList() != null){
            if (goldLogBean.getList().size() > 0){
                for (GoldLogBean.ListBean vlistBean: goldLogBean.getList() ){
                    // A sup entry with an empty name gets a fixed label before it is stored, so
                    // convert shows that label instead of a blank name.
                    if (TextUtils.isEmpty(vlistBean.getSourceName())&&vlistBean.getSource().equals("sup")){
                        vlistBean.setSourceName("三方监督");
                    }
                }
                list.addAll(goldLogBean.getList());
            }

        }
        adapter.notifyDataSetChanged();
    }

    /**
     * The balance on this screen comes from the intent extra, so this view callback does nothing.
     */
    @Override
    public void onNextUserGold(BalanceBean balanceBean) {

    }

    /**
     * Opens the coin agreement page in WebActivity; the URL is the V5 community base URL plus a
     * fixed static path.
     */
    @OnClick(R.id.tx_my_gold)
    public void onViewClicked() {
        startActivity(new Intent(this,WebActivity.class)
                .putExtra("url", UrlConfig.getCommunityBaseUrlV5()+"static/coin-agreement_ios.html")
                .putExtra("title","金币协议"));
    }

    private void showDialog() {

        // Builds a dialog from dialog_reson sized to 80% of the real screen width, so a screen
        // 1080 px wide gives 864 px. The size is set through the window attributes after show(),
        // and tapping tv_reason dismisses it.
        View view1 = LayoutInflater.from(this).inflate(R.layout.dialog_reson, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view1);
        final AlertDialog dialog = builder.create();
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        Point outSize = new Point();
        // 通过Display 对象获取屏幕宽高等参数Point
        dialogWindow.getWindowManager().getDefaultDisplay().getRealSize(outSize);
        // 设置对话框的宽度为屏幕宽度的80%
        p.width = (int) (outSize.x * 0.8);
        //设置高度
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(p);
        TextView tv_reason = view1.findViewById(R.id.tv_reason);
        tv_reason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


}
