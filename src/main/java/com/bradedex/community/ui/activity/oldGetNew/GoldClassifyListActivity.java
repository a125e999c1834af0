/*
 * Lists a user's reward tickets for one of three programs, chosen by the TITLE extra, under three
 * tabs coded 1 (pending), -1 (ineligible) and 2 (received). initView reads the extras. A
 * QUERY_RESULT of "0" hides the list area, and "1" shows it and loads tab 1. Each tab change
 * restyles the tabs and sends presenter.getTicketList a token, phone, tab code and a channelFrom
 * code taken from the title. Results return through the QueryResultView callbacks. A claim runs
 * through itemClick, which stores the row position and shows a protocol dialog, then
 * agreeProtocol, which sends receive with that position, and receiveGold, which removes the row.
 */
package com.bradedex.community.ui.activity.oldGetNew;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.OldGetNewTicketBean;
import com.bradedex.community.presenter.QueryResultPresenter;
import com.bradedex.community.ui.activity.wallet.GoldActivity;
import com.bradedex.community.ui.activity.wallet.TicketActivity;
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

public class GoldClassifyListActivity extends BaseActivity<QueryResultView, QueryResultPresenter> implements QueryResultView, QueryResultAdapter.IItemClickListener, UserProtocolDialog.IAgreeProtocolListener {
    @Bind(R.id.tv_waitGet)
    TextView mTvWaitGet;//待领取
    @Bind(R.id.iv_waitGet)
    ImageView mIvWaitGet;//待领取下划线
    @Bind(R.id.tv_canNotGet)
    TextView mTvCanNotGet;//不符合
    @Bind(R.id.iv_canNotGet)
    ImageView mIvCanNotGet;//不符合领取下划线
    @Bind(R.id.tv_alreadyGet)
    TextView mTvAlreadyGet;//已领取
    @Bind(R.id.hint)
    TextView hint;//提示
    @Bind(R.id.iv_alreadyGet)
    ImageView mIvAlreadyGet;//已领取下划线
    @Bind(R.id.listView)
    ListView mListView;
    @Bind(R.id.loadingLayout)
    LoadingLayout mLoadingLayout;
    @Bind(R.id.ll_selectTopArea)
    LinearLayout ll_selectTopArea;

    /**
     * Intent extra keys that the launching screen must supply.
     */
    public static final String QUERY_RESULT = "query_result";//该用户的查询结果
    public static final String WHICH_PAGE = "WHICHPAGE";
    public static final String TITLE = "title";//页面标题
    /**
     * 1-待领取，-1-不符合，2-已领取
     */
    private int whichPage;

    private QueryResultAdapter adapter;
    private UserProtocolDialog dialog;
    /**
     * Row index stored by itemClick and read later by receive and receiveGold. It indexes
     * listData, so the list must not change between the click and the success callback.
     */
    private int position;
    /**
     * Request map shared by every tab load; getTicketList clears and refills it each time.
     */
    Map<String, String> map = new HashMap<>();

    private List<OldGetNewTicketBean> listData = new ArrayList<>();


    @Override
    public QueryResultPresenter initPresenter() {
        return new QueryResultPresenter(this);
    }

    @Override
    protected void initView() {
        // The same TITLE extra also selects the channelFrom code, the protocol dialog and the
        // wallet screen. A title outside the three cases leaves the hint text as in the layout.
        setTitle(getIntent().getStringExtra(TITLE));
        showBackwardView("", true);
        String queryResult = getIntent().getStringExtra(QUERY_RESULT);
        String fromPager = getIntent().getStringExtra(WHICH_PAGE);
        showQueryResult(queryResult, fromPager);

        switch (getIntent().getStringExtra(TITLE)) {
            case "老带新":
                hint.setText("温馨提示：如有疑问请拨打客服电话 400 000 0000（1物业票=1元）");
                break;
            case "购房返":
                hint.setText("温馨提示：如有疑问请拨打客服电话 400 000 0000（1物业票=1元）");
                break;
            case "车位返":
                hint.setText("温馨提示：如有疑问请拨打客服电话 400 000 0000（1金币=1元）");
                break;
        }

        // Any value other than "0", including null, builds the adapter and the reload hook, but
        // only "1" has already started a load in showQueryResult.
        if ("0".equals(queryResult)) {//不是新老带新用户，直接进行展示
            mLoadingLayout.setStatus(LoadingLayout.Success);
        } else {
            adapter = new QueryResultAdapter(this, this, getIntent().getStringExtra(TITLE));
            mListView.setAdapter(adapter);
            // Reload repeats the request for the tab recorded in whichPage.
            mLoadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
                @Override
                public void onReload(View v) {
                    mLoadingLayout.setStatus(LoadingLayout.Loading);
                    changeLayout(whichPage);
                }
            });
        }
    }


    /**
     * Maps the three tab rows to codes 1, -1 and 2, which are also sent as the request's type.
     */
    @OnClick({R.id.rl_waitGet, R.id.rl_canNotGet, R.id.rl_alreadyGet})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_waitGet:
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

    /**
     * 切换布局
     *
     * @param page 页面
     */
    private void changeLayout(int page) {
        // Recorded before the request so that the reload hook can repeat it after an error.
        whichPage = page;
        // The selected tab gets color_473D2E and the others color_555555, and only the selected
        // tab's underline is visible.
        mTvWaitGet.setTextColor(getResources().getColor(page == 1 ? R.color.color_473D2E : R.color.color_555555));
        mTvCanNotGet.setTextColor(getResources().getColor(page == -1 ? R.color.color_473D2E : R.color.color_555555));
        mTvAlreadyGet.setTextColor(getResources().getColor(page == 2 ? R.color.color_473D2E : R.color.color_555555));

        mIvWaitGet.setVisibility(page == 1 ? View.VISIBLE : View.GONE);
        mIvCanNotGet.setVisibility(page == -1 ? View.VISIBLE : View.GONE);
        mIvAlreadyGet.setVisibility(page == 2 ? View.VISIBLE : View.GONE);

        // For example, the ineligible tab's -1 goes out as the type string "-1".
        getTicketList(String.valueOf(page));
    }

    private void getTicketList(String type) {
        // Stays in Loading until the presenter calls getTicketList or onError.
        mLoadingLayout.setStatus(LoadingLayout.Loading);
        map.clear();
        map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        map.put("phone", MyApplication.getBaseUserBean().getPhone());
        map.put("type", type);
        // The title picks channelFrom "0", "1" or "3"; any other title sends no channelFrom key.
        switch (getIntent().getStringExtra(TITLE)) {
            case "老带新":
                map.put("channelFrom", "0");
                break;
            case "购房返":
                map.put("channelFrom", "1");
                break;
            case "车位返":
                map.put("channelFrom", "3");
                break;
        }
        presenter.getTicketList(map);
    }

    /**
     * Only "0" and "1" are handled; any other value leaves both areas as the layout defines them.
     */
    private void showQueryResult(String queryResult, String fromPager) {
        if ("0".equals(queryResult)) {
            mLoadingLayout.setVisibility(View.GONE);
            ll_selectTopArea.setVisibility(View.GONE);

        } else if ("1".equals(queryResult)) {
            mLoadingLayout.setVisibility(View.VISIBLE);
            ll_selectTopArea.setVisibility(View.VISIBLE);
            changeLayout(1);//默认待领取
            // The success dialog appears only when WHICH_PAGE equals OldGetNewQueryActivity's
            // simple class name.
            if (OldGetNewQueryActivity.class.getSimpleName().equals(fromPager)) {
                new OldGetNewSuccessDialog(this).show();
            }
        }
    }

    /**
     * The claim uses a new local map, so it does not disturb the shared map used for list loads.
     */
    private void receive() {
        OldGetNewTicketBean bean = listData.get(position);
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        map.put("detailId", bean.getDetailId());
        map.put("uid", bean.getUid());
        map.put("channelFrom", bean.getChannelFrom());
        map.put("userId", String.valueOf(MyApplication.getBaseUserBean().getUid()));
        presenter.receive(map);
    }

    @Override
    public void getTicketList(List<OldGetNewTicketBean> listData) {
        if (listData.size() > 0) {
            this.listData.clear();
            // Keeps the presenter's list itself, so the adapter and this activity share one list.
            this.listData = listData;
            mLoadingLayout.setStatus(LoadingLayout.Success);
            adapter.setListData(listData);
        } else {
            mLoadingLayout.setStatus(LoadingLayout.Empty);
        }
    }

    @Override
    public void receiveGold() {
        hideDialog();
        ToastUtils.toast("领取成功");
        listData.remove(position);
        adapter.setListData(listData);
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    @Override
    public void receiveGoldError(String msg) {
        hideDialog();
        ToastUtils.toast(msg);
    }

    @Override
    public void onError(String userId, String msg) {
        ToastUtils.toast(msg);
        mLoadingLayout.setStatus(LoadingLayout.Error);
    }

    @Override
    public void notice() {
        switch (getIntent().getStringExtra(TITLE)) {
            case "老带新":
                dialog = new UserProtocolDialog(this, getResources().getString(R.string.ticket_use_protocol), "物业票使用协议(暂行)");
                break;
            case "购房返":
                dialog = new UserProtocolDialog(this, getResources().getString(R.string.ticket_use_protocol), "物业票使用协议(暂行)");
                break;
            case "车位返":
                dialog = new UserProtocolDialog(this);
                break;
        }
        dialog.setListener(false, this);
        dialog.show();
    }

    @Override
    public void itemClick(String type, int position) {
        if ("1".equals(type)) {
            this.position = position;

            switch (getIntent().getStringExtra(TITLE)) {
                case "老带新":
                    dialog = new UserProtocolDialog(this, getResources().getString(R.string.ticket_use_protocol), "物业票使用协议(暂行)");
                    break;
                case "购房返":
                    dialog = new UserProtocolDialog(this, getResources().getString(R.string.ticket_use_protocol), "物业票使用协议(暂行)");
                    break;
                case "车位返":
                    dialog = new UserProtocolDialog(this);
                    break;
            }
            // Agreeing in this dialog calls agreeProtocol, which sends the claim for the stored
            // position.
            dialog.setListener(true, this);
            dialog.show();
        } else if ("2".equals(type)) {
            switch (getIntent().getStringExtra(TITLE)) {
                case "老带新":
                    startActivity(new Intent(this, TicketActivity.class));
                    break;
                case "购房返":
                    startActivity(new Intent(this, TicketActivity.class));
                    break;
                case "车位返":
                    startActivity(new Intent(this, GoldActivity.class));
                    break;
            }
        }
    }

    @Override
    public void agreeProtocol() {
        // The progress dialog stays up until receiveGold or receiveGoldError calls hideDialog.
        showProgressDialog("");
        receive();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_gold_classify_list;
    }
}
