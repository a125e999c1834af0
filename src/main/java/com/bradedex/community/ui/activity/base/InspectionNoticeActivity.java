/*
 * Shows a house's patrol messages in a refreshable list, fetched in pages of 15 and filterable by
 * a state picked from a dropdown popup. initView reads the house and project from the intent and
 * sets up the adapter, popup, swipe listeners and loader, then requests page 1. Every request goes
 * through refreshData, which builds the JSON body: page 1 replaces the list and later pages are
 * appended. The state and page fields are shared between the popup, the swipe listeners and the
 * load callback, and the callback advances page from each response.
 */
package com.bradedex.community.ui.activity.base;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.ui.adapter.FitmentMessageListAdapter;
import com.bradedex.community.ui.fitment.entity.FitmentPatrolMessageEntity;
import com.bradedex.community.ui.fitment.network.LoadData;
import com.bradedex.community.ui.fitment.network.SimpleHttpLoadingListener;
import com.bradedex.community.ui.widget.InspectionNoticePopupWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selsaza.core.interfaces.IHttpResult;
import com.selsaza.core.network.HttpRequest;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class InspectionNoticeActivity extends BaseActivity {
    private FitmentMessageListAdapter adapter;
    /**
     * state is the filter sent to the server: "" or null means no filter, and "Y" and "N" are sent
     * as given. It starts as null, which refreshData treats like "".
     */
    private String houseId,state;
    private String projectId;
    private String easyHouseNoName;
    private String projectName;
    private InspectionNoticePopupWindow noticePopupWindow;
    private LoadData<FitmentPatrolMessageEntity> loadData;
    /**
     * Holds the page number the server last reported, and load-more asks for page + 1. For
     * example, after a response with pageNo 2, the next swipe up requests page 3.
     */
    private int page = 1;

    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.img_triangle)
    AppCompatImageView imgTriangle;
    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @Bind(R.id.ll_triangle)
    LinearLayout llTriangle;
    @Bind(R.id.layout_title_bar_line)
    TextView layoutTitleBarLine;
    @Bind(R.id.layout_titlebar)
    RelativeLayout layoutTitlebar;
    @Bind(R.id.rv)
    RecyclerView rv;
    @Bind(R.id.base_title_root_view)
    LinearLayout baseTitleRootView;
    @Bind(R.id.tv_title)
    AppCompatTextView tvTitle;
    @Bind(R.id.button)
    TextView button;

    @Override
    public BasePresenter initPresenter() {
        // This screen uses no presenter, and its network work goes through loadData instead.
        return null;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_inspection_notice_list;
    }

    @Override
    protected void initView() {
        // houseId and projectId are sent with every request, and the two names are only used for
        // the header text.
        houseId = getIntent().getStringExtra("houseId");
        projectId = getIntent().getStringExtra("projectId");
        easyHouseNoName = getIntent().getStringExtra("easyHouseNoName");
        projectName = getIntent().getStringExtra("projectName");
        tvTitle.setText(projectName + "   " + easyHouseNoName);

        adapter = new FitmentMessageListAdapter(new ArrayList<>());
        View view = LayoutInflater.from(this).inflate(R.layout.widget_empty_page, null);
        adapter.setEmptyView(view);
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(adapter);

        // The activity is captured once so the anonymous listeners below can reach its adapter,
        // refresh layout and loader.
        final InspectionNoticeActivity activity = this;
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter1, View view1, int position) {
                switch (view1.getId()) {
                    case R.id.ll:
                        Intent intent = new Intent(activity, InspectionNoticeDetailActivity.class);
                        // position indexes the adapter's current data, and the entity must be
                        // Serializable at runtime or this cast throws.
                        intent.putExtra("model", (Serializable) activity.adapter.getData().get(position));
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });

        noticePopupWindow = new InspectionNoticePopupWindow(this, new InspectionNoticePopupWindow.OnItemSelectedListener() {
            @Override
            public void onItemSelected(String st) {
                // An empty selection is ignored: the button text, the filter and the list all stay
                // as they are.
                if (!TextUtils.isEmpty(st)) {
                    // The three popup labels map to "", "Y" and "N". A label matching none of them
                    // leaves state unchanged, but it still updates the button and reloads.
                    switch (st) {
                        case "\u5168\u90e8":
                            state = "";
                            break;
                        case "\u6b63\u5e38":
                            state = "Y";
                            break;
                        case "\u8fdd\u89c4":
                            state = "N";
                            break;
                    }
                    button.setText(st);
                    // Changing the filter always restarts from page 1, so the list is replaced
                    // rather than appended.
                    refreshData(1,state);
                }
            }

            @Override
            public void onDismiss() {
                // Restores the arrow that showPopupMenu swapped to triangle2 when the popup
                // opened.
                imgTriangle.setImageDrawable(ContextCompat.getDrawable(InspectionNoticeActivity.this, R.drawable.triangle));
            }
        });

        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // While a request is in flight, the pull is ended at once instead of starting a second
            // request.
            if (activity.loadData._isLoading()) {
                activity.smartRefreshLayout.finishRefresh();
            } else {
                refreshData(1,state);
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(refreshLayout -> {
            if (activity.loadData._isLoading()) {
                activity.smartRefreshLayout.finishLoadmore();
            } else {
                refreshData(page + 1,state);
            }
        });

        // The loader must exist before refreshData runs below; the swipe listeners also read it,
        // but only on a user gesture after this assignment.
        loadData = new LoadData<>(LoadData.Api.getPatrolMessage, this);
        loadData._setOnLoadingListener(new SimpleHttpLoadingListener<FitmentPatrolMessageEntity>() {
            @Override
            public void onLoadComplete(LoadData.Api api, @NonNull HttpRequest request, @NonNull IHttpResult<FitmentPatrolMessageEntity> result) {
                // With no payload, this finishes the spinner and returns before page changes.
                if (result.getData() == null) {
                    if (request.isRefresh) smartRefreshLayout.finishRefresh(); else smartRefreshLayout.finishLoadmore();
                    return;
                }
                // page is taken from the response before branching, so an empty load-more page
                // still advances it.
                page = result.getData().getPageNo();
                if (request.isRefresh) {
                    smartRefreshLayout.finishRefresh();
                    adapter.setNewData(result.getData().getResult());
                } else {
                    smartRefreshLayout.finishLoadmore();
                    // An empty or null result on load-more stops the spinner and leaves the list
                    // unchanged.
                    if (result.getData().getResult() == null || result.getData().getResult().size() == 0)
                        return;
                    adapter.addData(result.getData().getResult());
                }
            }
        });

        refreshData(1,state);
    }


    /**
     * Shared by the back arrow, which closes the screen, and the filter row, which opens the
     * popup.
     */
    @OnClick({R.id.img_back, R.id.ll_triangle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_triangle:
                showPopupMenu(view);
                break;
            default:
                break;
        }
    }

    private void showPopupMenu(View view) {
        imgTriangle.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.triangle2));
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        LinearLayout viewGroup = new LinearLayout(this);
        // The content is inflated afresh into a new LinearLayout parent each time the popup is
        // shown.
        noticePopupWindow.setContentView(inflater.inflate(R.layout.pop_layout_inspection_notice, viewGroup));
        noticePopupWindow.showAsDropDown(view, -50, 10, Gravity.BOTTOM);
    }

    private void refreshData(int pageNo,String st) {
        try {
            JSONObject jsonObject = new JSONObject();
            JSONObject pageRequest = new JSONObject();
            pageRequest.put("pageNo", pageNo);
            // The page size is fixed at 15 here, and nothing else in this class refers to it.
            pageRequest.put("pageSize", 15);
            // The state key is omitted for "" or null, so the server receives no filter in the
            // "all" case.
            if (!TextUtils.isEmpty(st))
                jsonObject.put("state",st);
            jsonObject.put("pageRequest", pageRequest);
            jsonObject.put("houseId", houseId);
            jsonObject.put("projectId", projectId);
            jsonObject.put("ownerPhone", MyApplication.getBaseUserBean().getPhone());
            // Page 1 goes through _refreshData and any other page through _loadData.
            if (pageNo == 1)
                loadData._refreshData(jsonObject.toString());
            else
                loadData._loadData(jsonObject.toString());
        } catch (JSONException e) {
            // If building the JSON fails, the error is printed and no request is sent.
            e.printStackTrace();
        }
    }

}
