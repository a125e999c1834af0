/*
 * Shows the logged-in user's phone and the result of an earlier query, chosen by the intent extra
 * "query_result". The value "0" shows only the no-data area and skips both the list setup and any
 * loading. Any other value builds the list, and each onResume asks the presenter for it with the
 * access token, the phone and type "1". The presenter answers through getTicketList or onError,
 * and both close the progress dialog. Tapping a row opens GoldClassifyListActivity with a title
 * chosen by the row's type.
 */
package com.bradedex.community.ui.activity.oldGetNew;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.GoldResultBean;
import com.bradedex.community.presenter.QueryResultNewPresenter;
import com.bradedex.community.view.QueryResultNewView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QueryResultNewActivity extends BaseActivity<QueryResultNewView, QueryResultNewPresenter> implements QueryResultNewView {
    /**
     * Intent extra key whose incoming value is copied unchanged into the intent for the next
     * screen.
     */
    public static final String WHICH_PAGE = "WHICHPAGE";

    @Override
    public QueryResultNewPresenter initPresenter() {
        return new QueryResultNewPresenter(this);
    }

    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.ll_queryNoDataArea)
    RelativeLayout ll_queryNoDataArea;
    /**
     * Created only in initRecyclerView, so it stays null when the result is "0"; onResume returns
     * early in that case, so no load ever reaches getTicketList.
     */
    private BaseQuickAdapter<GoldResultBean, BaseViewHolder> golAdapter;            //等待领取的金额列表

    @Override
    protected void initView() {
        setTitle("查询结果");
        showBackwardView("", true);
        tvPhone.setText(MyApplication.getBaseUserBean().getPhone());
        // onResume reads this value to decide whether to load, so it must be set before the first
        // onResume.
        queryResult=getIntent().getStringExtra("query_result");
        if ("0".equals(queryResult)) {
            ll_queryNoDataArea.setVisibility(View.VISIBLE);
        }else {
            ll_queryNoDataArea.setVisibility(View.GONE);
            initRecyclerView();
        }
    }
    private String queryResult = "";
    /**
     * One map is reused across resumes and cleared each time, so stale keys from an earlier
     * request are never sent.
     */
    Map<String, String> map = new HashMap<>();

    @Override
    protected void onResume() {
        super.onResume();
        // With no data there is no adapter to fill, so no request is made and no dialog is shown.
        if ("0".equals(queryResult))return;
        map.clear();
        map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        map.put("phone", MyApplication.getBaseUserBean().getPhone());
        map.put("type", "1");
        showProgressDialog("加载中...");
        // The reply comes back through getTicketList or onError, and each of them hides this
        // dialog.
        presenter.getGoldList(map);
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        golAdapter = new BaseQuickAdapter<GoldResultBean, BaseViewHolder>(R.layout.list_item_gold_result) {
            @Override
            protected void convert(BaseViewHolder helper, GoldResultBean item) {
                ImageView img = helper.itemView.findViewById(R.id.img);
                TextView tvUnGet = helper.itemView.findViewById(R.id.tvUnGet);
                TextView tvGetHint = helper.itemView.findViewById(R.id.tvGetHint);
                TextView tvHint = helper.itemView.findViewById(R.id.tvHint);
                TextView tvState = helper.itemView.findViewById(R.id.edit);
                // A getWlqDouble of 12.5 gives "去领取" (go claim); 0 or a negative value gives
                // "查看详情" (view details).
                tvState.setText(item.getWlqDouble() > 0 ? "去领取" : "查看详情");
                tvUnGet.setText(item.getWlq());
                // An empty type, or any type other than "0", "1" or "3", leaves the hint texts and
                // image unchanged.
                if (!TextUtils.isEmpty(item.getType()))
                    switch (item.getType()) {
                        // Types "0" and "1" share the same labels and differ only in their image.
                        case "0":
                            tvHint.setText("未领物业票 ");
                            tvGetHint.setText("已领物业票 " + item.getYlq());
                            img.setBackgroundResource(R.drawable.laodaixin);
                            break;
                        case "1":
                            tvHint.setText("未领物业票 ");
                            tvGetHint.setText("已领物业票 " + item.getYlq());
                            img.setBackgroundResource(R.drawable.goufangfan);
                            break;
                        case "3":
                            tvHint.setText("未领金币 ");
                            tvGetHint.setText("已领金币 " + item.getYlq());
                            img.setBackgroundResource(R.drawable.cheweifan);
                            break;
                    }
            }
        };

        //设置点击去领取的点击事件
        golAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoldResultBean item = (GoldResultBean) adapter.getItem(position);
                Intent intent = new Intent(mContext, GoldClassifyListActivity.class);
                // Always sends "1", so the next screen treats this entry as a result that has
                // data.
                intent.putExtra("query_result", "1");
                intent.putExtra(WHICH_PAGE,getIntent().getStringExtra(WHICH_PAGE));
                // Each known type gives its own title; any other type starts the screen with no
                // title extra.
                if (!TextUtils.isEmpty(item.getType())) {
                    switch (item.getType()) {
                        case "0":
                            intent.putExtra("title", "老带新");
                            break;
                        case "1":
                            intent.putExtra("title", "购房返");
                            break;
                        case "3":
                            intent.putExtra("title", "车位返");
                            break;
                    }
                }
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(golAdapter);
    }

    @Override
    protected void onBackward(View view) {
        super.onBackward(view);
        // Closes this screen after the base class has handled the back action.
        finish();
    }

    @Override
    public void getTicketList(List<GoldResultBean> list) {
        hideDialog();
        // Replaces the whole list with the new data rather than appending to it.
        golAdapter.setNewData(list);
    }

    @Override
    public void onError(String errorCode, String errorMessage) {
        hideDialog();
        // An empty message closes the dialog without showing a toast.
        if (!TextUtils.isEmpty(errorMessage)) {
            Toast.makeText(mContext, errorMessage, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_query_result_new;
    }
}
