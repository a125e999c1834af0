/*
 * Shows the outcome of the eligibility check and, for a positive result, a three-tab list of items
 * the user can claim. initView reads query_result and WHICHPAGE: 0 shows only the no-data area,
 * while 1 shows the tab bar and selects tab 1. When the caller passed OldGetNewQueryActivity's
 * simple name, a 1 also shows a success dialog. Each tab change recolours the labels, shows one
 * indicator and asks QueryResultPresenter for that tab's list, whose reply drives the
 * LoadingLayout state. A claim goes through a protocol dialog, then receive(), and a successful
 * reply removes the item.
 */
package com.bradedex.community.ui.activity.oldGetNew;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.OldGetNewTicketBean;
import com.bradedex.community.presenter.QueryResultPresenter;
import com.bradedex.community.ui.activity.wallet.GoldActivity;
import com.bradedex.community.ui.adapter.QueryResultAdapter;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.bradedex.community.ui.widget.UserProtocolDialog;
import com.bradedex.community.utils.ToastUtils;
import com.bradedex.community.view.QueryResultView;
import com.bradedex.community.widget.OldGetNewSuccessDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QueryResultActivity extends BaseActivity<QueryResultView, QueryResultPresenter> implements QueryResultView, QueryResultAdapter.IItemClickListener, UserProtocolDialog.IAgreeProtocolListener {

    public static final String QUERY_RESULT = "query_result";
    public static final String WHICH_PAGE = "WHICHPAGE";
    @Bind(R.id.tv_waitGet)
    TextView mTvWaitGet;
    @Bind(R.id.iv_waitGet)
    ImageView mIvWaitGet;
    @Bind(R.id.rl_waitGet)
    RelativeLayout mRlWaitGet;
    @Bind(R.id.tv_canNotGet)
    TextView mTvCanNotGet;
    @Bind(R.id.iv_canNotGet)
    ImageView mIvCanNotGet;
    @Bind(R.id.rl_canNotGet)
    RelativeLayout mRlCanNotGet;
    @Bind(R.id.tv_alreadyGet)
    TextView mTvAlreadyGet;
    @Bind(R.id.iv_alreadyGet)
    ImageView mIvAlreadyGet;
    @Bind(R.id.rl_alreadyGet)
    RelativeLayout mRlAlreadyGet;
    @Bind(R.id.tv_phone)
    TextView mTvPhone;
    @Bind(R.id.listView)
    ListView mListView;
    @Bind(R.id.loadingLayout)
    LoadingLayout mLoadingLayout;
    @Bind(R.id.ll_queryNoDataArea)
    LinearLayout ll_queryNoDataArea;
    @Bind(R.id.ll_selectTopArea)
    LinearLayout ll_selectTopArea;
    private QueryResultAdapter adapter;

    /**
     * whichPage holds the tab code last passed to changeLayout (1, -1 or 2), so a reload
     * re-requests the same tab.
     */
    private int whichPage;
    /**
     * Shared request map for the list request, cleared before each use; receive builds its own
     * local map instead.
     */
    Map<String, String> map = new HashMap<>();
    private List<OldGetNewTicketBean> listData = new ArrayList<>();
    /**
     * Index into listData of the item whose claim is pending; itemClick sets it, and receive and
     * receiveGold read it.
     */
    private int position;
    private UserProtocolDialog dialog;

    @Override
    public QueryResultPresenter initPresenter() {
        return new QueryResultPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_quert_result;
    }

    @Override
    protected void initView() {
        setTitle("查询结果");
        showBackwardView("", true);
        //提券的数据显示：0是没有数据，1是已经有数据
        String queryResult = getIntent().getStringExtra(QUERY_RESULT);
        String fromWhere = getIntent().getStringExtra(WHICH_PAGE);
        showQueryResult(queryResult,fromWhere);

        mTvPhone.setText(MyApplication.getBaseUserBean().getPhone());

        // A result of 0 has no list to load, so the layout is simply marked Success and no adapter
        // or reload listener is created; any other value gets both.
        if ("0".equals(queryResult)){
            mLoadingLayout.setStatus(LoadingLayout.Success);
        }else{
            adapter = new QueryResultAdapter(this, this, "");
            mListView.setAdapter(adapter);
            mLoadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
                @Override
                public void onReload(View v) {//获取网络数据失败后重新加载
                    mLoadingLayout.setStatus(LoadingLayout.Loading);
                    changeLayout(whichPage);
                }
            });
        }

    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    @OnClick({R.id.rl_waitGet, R.id.rl_canNotGet, R.id.rl_alreadyGet})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_waitGet:
                // Tab codes are 1 for rl_waitGet, -1 for rl_canNotGet and 2 for rl_alreadyGet, and
                // the same number is sent as the request type: tapping rl_canNotGet requests type
                // "-1".
                changeLayout(1);
                break;
            case R.id.rl_canNotGet:
                changeLayout(-1);
                break;
            case R.id.rl_alreadyGet:
                changeLayout(2);
                break;
        }
    }

    private void changeLayout(int whichPage) {
        this.whichPage = whichPage;
        // The label and indicator matching whichPage get color_473D2E and become visible; the
        // others get color_555555 and are hidden.
        mTvWaitGet.setTextColor(getResources().getColor(whichPage == 1 ? R.color.color_473D2E : R.color.color_555555));
        mTvCanNotGet.setTextColor(getResources().getColor(whichPage == -1 ? R.color.color_473D2E : R.color.color_555555));
        mTvAlreadyGet.setTextColor(getResources().getColor(whichPage == 2 ? R.color.color_473D2E : R.color.color_555555));
        mIvWaitGet.setVisibility(whichPage == 1 ? View.VISIBLE : View.GONE);
        mIvCanNotGet.setVisibility(whichPage == -1 ? View.VISIBLE : View.GONE);
        mIvAlreadyGet.setVisibility(whichPage == 2 ? View.VISIBLE : View.GONE);
        // A new request is made every time, so tapping the tab already shown reloads it.
        getTicketList(String.valueOf(whichPage));
    }

    /**
     * 展示查询的结果，是有资格，还是没有资格
     * @param queryResult
     * @param fromPage
     */
    private void showQueryResult(String queryResult,String fromPage) {
        //0 :没有数据，1：有数据
        if ("0".equals(queryResult)){
            //没有资格界面显示（0条数据）
            ll_queryNoDataArea.setVisibility(View.VISIBLE);
            //中奖界面隐藏
            mLoadingLayout.setVisibility(View.GONE);
            ll_selectTopArea.setVisibility(View.GONE);
        }else if("1".equals(queryResult)){
            //有资格界面显示
            ll_queryNoDataArea.setVisibility(View.GONE);
            //中奖界面显示
            mLoadingLayout.setVisibility(View.VISIBLE);
            ll_selectTopArea.setVisibility(View.VISIBLE);
            changeLayout(1);
            //如果是从资格查询界面过来的，弹出成功弹窗
            if (OldGetNewQueryActivity.class.getSimpleName().equals(fromPage)){
                new OldGetNewSuccessDialog(this).show();
            }
        }
    }


    private void receive() {
        // Relies on position from itemClick still indexing the chosen item. The request takes
        // detailId, uid and channelFrom from the item, plus the user's token and numeric uid as a
        // string.
        OldGetNewTicketBean bean = listData.get(position);
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        map.put("detailId", bean.getDetailId());
        map.put("uid", bean.getUid());
        map.put("channelFrom", bean.getChannelFrom());
        map.put("userId", String.valueOf(MyApplication.getBaseUserBean().getUid()));
        presenter.receive(map);
    }

    private void getTicketList(String type) {
        //每次要重新拉取接口数据的时候，页面先进入加载状态
        mLoadingLayout.setStatus(LoadingLayout.Loading);
        // Clearing first drops keys left from the previous call, since this map is reused for
        // every tab.
        map.clear();
        map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        map.put("phone", MyApplication.getBaseUserBean().getPhone());
        map.put("type", type);
        presenter.getTicketList(map);
    }

    @Override
    public void getTicketList(List<OldGetNewTicketBean> listData) {
        //获取资格列表
        if (listData.size() > 0) {
            this.listData.clear();
            // listData now refers to the list the presenter delivered; receiveGold removes from
            // this list and passes it to the adapter again.
            this.listData = listData;
            mLoadingLayout.setStatus(LoadingLayout.Success);//成功页面
            adapter.setListData(listData);
        } else {
            // An empty list switches to Empty without touching the adapter or listData, so they
            // still hold the previous tab's items.
            mLoadingLayout.setStatus(LoadingLayout.Empty);//空数据页面
        }
    }

    @Override
    public void receiveGold() {
        hideDialog();
        ToastUtils.toast("领取成功");
        // Uses the index saved in itemClick: claiming the third row removes index 2, and the list
        // is then set on the adapter again.
        listData.remove(position);
        adapter.setListData(listData);
    }

    @Override
    public void receiveGoldError(String message) {
        hideDialog();
        ToastUtils.toast(message);
    }

    @Override
    public void onError(String code, String message) {
        ToastUtils.toast(message);
        // The OnReloadListener set in initView re-requests the tab stored in whichPage.
        mLoadingLayout.setStatus(LoadingLayout.Error);
    }

    @Override
    public void notice() {
        dialog = new UserProtocolDialog(this);
        // Opened with false here, unlike the true passed from itemClick when a claim is pending.
        dialog.setListener(false, this);
        dialog.show();
    }

    @Override
    public void itemClick(String type, int position) {
        // Type 1 stores the row index and asks for protocol agreement before claiming; type 2
        // opens GoldActivity; other types do nothing.
        if ("1".equals(type)) {//领取
            this.position = position;
            dialog = new UserProtocolDialog(this);
            dialog.setListener(true, this);
            dialog.show();
        } else if ("2".equals(type)) {//跳转转换
            startActivity(new Intent(this, GoldActivity.class));
        }
    }

    @Override
    public void agreeProtocol() {
        // The progress dialog shown here is closed by receiveGold or receiveGoldError.
        showProgressDialog("");
        receive();
    }
}
