/*
 * Pages through renovation notification messages for the current user's phone and shows them in a
 * list with pull-to-refresh and load-more. refreshData builds the JSON request and LoadData sends
 * it. The listener then either replaces the adapter's items (on refresh) or appends them (on
 * load-more), and stores the page number returned by the server. Tapping a row opens one of three
 * fitment screens, chosen by the message's type string.
 */
package com.bradedex.community.ui.activity.base;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.ui.fitment.entity.MessageEntity;
import com.bradedex.community.ui.fitment.network.LoadData;
import com.bradedex.community.ui.fitment.network.SimpleHttpLoadingListener;
import com.bradedex.community.ui.fitment.ui.fitment.FitmentInfoActivity;
import com.bradedex.community.ui.fitment.ui.fitment.FitmentLicenceActivity;
import com.bradedex.community.ui.fitment.ui.fitment.FitmentStatusActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selsaza.core.adapter._BaseRecyclerAdapter;
import com.selsaza.core.adapter._ViewHolder;
import com.selsaza.core.interfaces.IHttpResult;
import com.selsaza.core.network.HttpRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class FitmentMessageListActivity extends BaseActivity {

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @Bind(R.id.rl_root)
    LinearLayout rlRoot;

    /**
     * Holds the page number reported by the last successful response, not the one requested.
     * Load-more asks for page + 1.
     */
    private int page = 1;
    private _BaseRecyclerAdapter<MessageEntity.ResultBean> adapter;
    private LoadData<MessageEntity> loadData;

    @Override
    protected void initView() {
        setTitle("装修消息通知");
        showBackwardView("", true);

        // Hidden at start. Nothing in this class makes it visible again.
        rlRoot.setVisibility(View.GONE);
        recyclerView.setAdapter(adapter = new _BaseRecyclerAdapter<MessageEntity.ResultBean>(R.layout.item_msg_center) {
            @Override
            protected void bindViewHolder(@NonNull _ViewHolder holder, int position, MessageEntity.ResultBean bean) {

                // Every listed case falls through into default, so every message gets the same row
                // contents. The content goes in tx_type and dateTime in tx_content, with a fixed
                // icon. tx_time is INVISIBLE, so it stays hidden but still takes up space.
                // bean.type must be non-null, because a switch on a null String throws
                // NullPointerException.
                switch (bean.type) {
                    case "cm_apply_unqualified":
                    case "cm_apply_approved":
                    case "cm_fa_unqualified":
                    case "cm_fa_approved":
                    case "cm_sa_unqualified":
                    case "cm_sa_approved":
                    default: {
                        ((TextView) holder.getView(R.id.tx_type)).setText(bean.content);
                        ((TextView) holder.getView(R.id.tx_content)).setText(bean.dateTime);
                        ((ImageView) holder.getView(R.id.img_type)).setImageResource(R.mipmap.fitment_message_icon);
                        ((TextView) holder.getView(R.id.tx_time)).setVisibility(View.INVISIBLE);

                        // Maps the type string to a code from 0 to 5, and unknown types keep -1.
                        // For example, "cm_fa_approved" becomes 3, which opens
                        // FitmentStatusActivity with dock state 0 and the first of the two titles.
                        int type = -1;
                        switch (bean.type) {
                            case "cm_apply_unqualified":
                                type = 0;
                                break;
                            case "cm_apply_approved":
                                type = 1;
                                break;
                            case "cm_fa_unqualified":
                                type = 2;
                                break;
                            case "cm_fa_approved":
                                type = 3;
                                break;
                            case "cm_sa_unqualified":
                                type = 4;
                                break;
                            case "cm_sa_approved":
                                type = 5;
                                break;

                        }

                        // Codes 0 and 1 open the info and licence screens. Codes 2/3 and 4/5 both
                        // open the status screen and differ only in the EXTRA_DOCK_STATE value (0
                        // or 1) and the title. The platform keys Intent.EXTRA_DOCK_STATE and
                        // EXTRA_TITLE are used here as plain carriers for these values.
                        switch (type) {
                            case 0:
                                // The lambda captures bean, so houseId and projectId are read when
                                // the row is tapped, and bean.uniqueInfo must be non-null at that
                                // moment.
                                holder.rootView.setOnClickListener(view -> FitmentMessageListActivity.this.startActivity(new Intent(view.getContext(), FitmentInfoActivity.class)
                                        .putExtra("EXTRA_HOURSE_ID", bean.uniqueInfo.houseId)
                                        .putExtra("EXTRA_PROJECT_ID", bean.uniqueInfo.projectId)));

                                break;
                            case 1:
                                holder.rootView.setOnClickListener(view -> FitmentMessageListActivity.this.startActivity(new Intent(view.getContext(), FitmentLicenceActivity.class)
                                        .putExtra("EXTRA_HOURSE_ID", bean.uniqueInfo.houseId)
                                        .putExtra("EXTRA_PROJECT_ID", bean.uniqueInfo.projectId)));
                                break;
                            case 2:
                            case 3:
                                holder.rootView.setOnClickListener(view -> FitmentMessageListActivity.this.startActivity(new Intent(view.getContext(), FitmentStatusActivity.class)
                                        .putExtra(Intent.EXTRA_DOCK_STATE, 0)
                                        .putExtra("EXTRA_HOURSE_ID", bean.uniqueInfo.houseId)
                                        .putExtra("EXTRA_PROJECT_ID", bean.uniqueInfo.projectId).putExtra(Intent.EXTRA_TITLE, "首次验收")));

                                break;
                            case 4:
                            case 5:
                                holder.rootView.setOnClickListener(view -> FitmentMessageListActivity.this.startActivity(new Intent(view.getContext(), FitmentStatusActivity.class)
                                        .putExtra(Intent.EXTRA_DOCK_STATE, 1)
                                        .putExtra("EXTRA_HOURSE_ID", bean.uniqueInfo.houseId)
                                        .putExtra("EXTRA_PROJECT_ID", bean.uniqueInfo.projectId).putExtra(Intent.EXTRA_TITLE, "二次验收")));

                                break;
                            default:
                                // ViewHolders are recycled, so clearing the listener stops a row
                                // with an unknown type from keeping the click target of the
                                // message bound to that holder before.
                                holder.rootView.setOnClickListener(null);
                                break;
                        }
                        break;
                    }
                }
            }

            @Override
            protected int getEmptyLayoutResource() {
                return R.layout.widget_empty_page;
            }

            @Override
            protected void onBindEmptyViewHolder(_ViewHolder _ViewHolder) {

            }


        });


        // A pull while a request is in flight closes the refresh indicator at once instead of
        // starting a second request.
        smartRefreshLayout.setOnRefreshListener(refreshlayout -> {
            if (loadData._isLoading()) {
                smartRefreshLayout.finishRefresh();
                return;
            }
            refreshData(1);

        });
        // Same guard for load-more. While loading, the gesture is ended without asking for page +
        // 1.
        smartRefreshLayout.setOnLoadmoreListener(refreshlayout -> {
            if (loadData._isLoading())
                smartRefreshLayout.finishLoadmore();
            else
                refreshData(page + 1);
        });
        // The listeners above read loadData only when they fire, so creating it here, before
        // refreshData(1) at the end, is enough.
        loadData = new LoadData<>(LoadData.Api.getNotifyMessage, this);
        loadData._setOnLoadingListener(new SimpleHttpLoadingListener<MessageEntity>() {
            @Override
            public void onLoadComplete(LoadData.Api api, @NonNull HttpRequest request, @NonNull IHttpResult<MessageEntity> result) {
                // A null payload only ends whichever indicator is running. page and the list stay
                // as they were, so the next load-more asks for the same page again.
                if (result.getData() == null) {
                    if (request.isRefresh) smartRefreshLayout.finishRefresh();
                    else smartRefreshLayout.finishLoadmore();
                    return;
                }
                // For example, after a load-more request for page 3, the server's pageNo becomes
                // page and the next load-more asks for page 4.
                page = result.getData().pageNo;
                // isRefresh decides whether the results replace the whole list or are appended to
                // it.
                if (request.isRefresh) {
                    smartRefreshLayout.finishRefresh();
                    adapter._setItemToUpdate(result.getData().result);
                } else {
                    smartRefreshLayout.finishLoadmore();
                    adapter._addItemToUpdate(result.getData().result);
                }
            }
        });
        refreshData(1);
    }

    /**
     * Builds {"pageRequest":{"pageNo":page,"pageSize":15},"ownerPhone":phone}. Page 1 goes through
     * _refreshData and any other page through _loadData. The parameter shadows the field, so
     * calling this never changes page; only a response does. A JSONException is printed and no
     * request is sent.
     */
    private void refreshData(int page) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject pageRequest = new JSONObject();
            pageRequest.put("pageNo", page);
            pageRequest.put("pageSize", 15);
            jsonObject.put("pageRequest", pageRequest);
            jsonObject.put("ownerPhone", MyApplication.getBaseUserBean().getPhone());
            if (page == 1) loadData._refreshData(jsonObject.toString());
            else loadData._loadData(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onBackward(View view) {
        super.onBackward(view);
        finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_fitment_message;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

}
