/*
 * Shows the fitment message home page: a pull-to-refresh list of houses above a banner for the
 * latest audit message. initView builds the adapter and its empty view, registers a response
 * listener on a LoadData for the getMainMessage API, then sends the first request. Later pulls
 * resend it unless a request is still running. Only refresh responses update the list and the
 * banner. Tapping a row opens that house's inspection notice, and tapping the banner opens the
 * full message list.
 */
package com.bradedex.community.ui.fitment.ui.fitment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseFragment;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.ui.activity.base.FitmentMessageListActivity;
import com.bradedex.community.ui.activity.base.InspectionNoticeActivity;
import com.bradedex.community.ui.adapter.FitmentMessageAdapter;
import com.bradedex.community.ui.fitment.entity.FitmentListEntity;
import com.bradedex.community.ui.fitment.network.LoadData;
import com.bradedex.community.ui.fitment.network.SimpleHttpLoadingListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selsaza.core.interfaces.IHttpResult;
import com.selsaza.core.network.HttpRequest;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 装修消息首页
 */
public class FitmentMessageFragment extends BaseFragment {

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @Bind(R.id.img_type)
    AppCompatImageView imgType;
    @Bind(R.id.tx_type)
    TextView txType;
    @Bind(R.id.tx_content)
    TextView txContent;
    @Bind(R.id.img_arrow)
    AppCompatImageView imgArrow;
    @Bind(R.id.rl_root)
    LinearLayout rlRoot;


    /**
     * Starts empty and is replaced wholesale by setNewData on each refresh response.
     */
    private FitmentMessageAdapter adapter;

    /**
     * Shared by the response listener and refreshData; its _isLoading flag lets the pull handler
     * avoid sending overlapping requests.
     */
    private LoadData<FitmentListEntity> loadData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fitment_message;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        adapter = new FitmentMessageAdapter(new ArrayList<>());
        // Inflated without a parent; the adapter shows it whenever its data list is empty.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.widget_empty_page, null);
        adapter.setEmptyView(emptyView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener((adapter, view1, position) -> {
            // Only clicks on the child view with id ll open the notice; clicks on other child
            // views are ignored.
            if (view1.getId() == R.id.ll) {
                Intent intent = new Intent(FitmentMessageFragment.this.getActivity(), InspectionNoticeActivity.class);
                // The lambda parameter named adapter shadows the field, so this.adapter is used to
                // read the row at position from the fragment's own adapter.
                intent.putExtra("houseId", this.adapter.getData().get(position).getEasyHouseNo());
                intent.putExtra("projectId", this.adapter.getData().get(position).getEasyProjectId());
                intent.putExtra("easyHouseNoName", this.adapter.getData().get(position).getEasyHouseNoName());
                intent.putExtra("projectName", this.adapter.getData().get(position).getProjectName());

                startActivity(intent);

            }
        });
        loadData = new LoadData<FitmentListEntity>(LoadData.Api.getMainMessage, this);

        loadData._setOnLoadingListener(new SimpleHttpLoadingListener<FitmentListEntity>() {
            @Override
            public void onLoadComplete(LoadData.Api api, @NonNull HttpRequest request, @NonNull IHttpResult<FitmentListEntity> response) {
                // A response without data leaves the list and banner as they were, and closes the
                // refresh indicator.
                if (response.getData() == null) {
                    if (smartRefreshLayout != null) {
                        smartRefreshLayout.finishRefresh();
                    }
                    return;
                }
                try {
                    // Responses that are not refreshes pass the null check but change nothing
                    // here.
                    if (request.isRefresh) {
                        if (smartRefreshLayout != null) {
                            smartRefreshLayout.finishRefresh();
                        }
                        // setNewData replaces the whole list rather than appending, so each
                        // refresh shows only the latest pojos.
                        adapter.setNewData(response.getData().getPojos());
                        // A null audit message hides the banner, so an earlier message does not
                        // stay on screen after a refresh.
                        if (response.getData().getAuditMessageInfo()==null){
                            rlRoot.setVisibility(View.GONE);
                        }else {
                            rlRoot.setVisibility(View.VISIBLE);
                            imgType.setImageResource(R.mipmap.fitment_message_icon);
                            // String.valueOf turns a null type into the text "null", which falls
                            // through to default instead of throwing.
                            switch (String.valueOf(response.getData().getAuditMessageInfo().getType())) {
                                case "cm_apply_unqualified":
                                    break;
                                case "cm_apply_approved":
                                    break;
                                case "cm_fa_unqualified":
                                    break;
                                case "cm_fa_approved":
                                    break;
                                case "cm_sa_unqualified":
                                    break;
                                case "cm_sa_approved":
                                    break;

                                default:
                                    break;
                            }
                            // every type shows the same content and time
                            txType.setText(response.getData().getAuditMessageInfo().getContent());
                            // txType holds the message content and txContent holds its date and
                            // time, the reverse of what the names suggest.
                            txContent.setText(response.getData().getAuditMessageInfo().getDateTime());
                        }
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        });

        // A pull during a running load only closes the indicator; the running request's response
        // still updates the list.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            if (loadData._isLoading()) {
                smartRefreshLayout.finishRefresh();
            } else {
                refreshData();
            }
        });
        // The first load starts as soon as the views are set up, without waiting for a pull.
        refreshData();
    }

    private void refreshData() {
        try {
            JSONObject jsonObject = new JSONObject();
            // The request body is a JSON object holding only ownerPhone, taken from the logged-in
            // user. JSONException can come only from put, and it skips the request entirely.
            jsonObject.put("ownerPhone", MyApplication.getBaseUserBean().getPhone());
            loadData._refreshData(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public BasePresenter initPresenter() {
        // Returns null, so this fragment has no presenter.
        return null;
    }


    /**
     * The ViewBinder also attaches this method to rl_root, through a debounced listener.
     */
    @OnClick(R.id.rl_root)
    public void onViewClicked() {
        startActivity(new Intent(getActivity(), FitmentMessageListActivity.class));
    }
}
