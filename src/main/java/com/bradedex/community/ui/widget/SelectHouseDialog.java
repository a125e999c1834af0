/*
 * Shows a white, bottom-aligned dialog that lists the houses of one project and reports the picked
 * house to the caller. The constructor builds the view, a list adapter and a non-cancelable
 * progress spinner. The first time show() runs while the adapter is empty, it fetches the list
 * from the server. A tapped row hands its position and entry to _callBackListener before the
 * dialog closes. Request results fill the adapter, and both the success path and the error path
 * hide the spinner.
 */
package com.bradedex.community.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradedex.base.library.config.UrlConfig;
import com.bradedex.base.library.toast.SpotsDialogs;
import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.http.people.ApiManager;
import com.bradedex.community.http.people.ApiService;
import com.bradedex.community.ui.fitment.entity.HouseEntity;
import com.bradedex.community.http.people.Retrofits;
import com.bradedex.community.utils.ToastUtils;
import com.selsaza.core.adapter._BaseRecyclerAdapter;
import com.selsaza.core.adapter._ViewHolder;
import com.selsaza.core.app._BaseDialog;

import java.util.HashMap;
import java.util.Map;

public class SelectHouseDialog extends _BaseDialog {

    private _BaseRecyclerAdapter<HouseEntity.ListBean> adapter;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    private String projectId;
    private SpotsDialogs progressDialog;

    public SelectHouseDialog(Context context, String projectId) {
        super(context);
        this.projectId = projectId;
        setContentView(R.layout.dialog_people_house_select);
        // Must follow setContentView, because the bound views are looked up in that layout and
        // recyclerView is used just below.
        ButterKnife.bind(this);
        _setBackgroundColor(Color.WHITE);
        _setGravity(Gravity.BOTTOM);

        adapter = new _BaseRecyclerAdapter<HouseEntity.ListBean>(R.layout.item_people_select_item) {
            @Override
            protected void bindViewHolder(@NonNull final _ViewHolder holder, final int position, final HouseEntity.ListBean bean) {
                ((TextView) holder.getView(R.id.tv_name)).setText(bean.community_name + " " + bean.house_name);
                holder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (_callBackListener != null) {
                            // Position and entry are the values captured when this row was last
                            // bound.
                            _callBackListener.callBack(position, bean);
                        }
                        // Closes the dialog even when no listener is set.
                        dismiss();
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);

        progressDialog = new SpotsDialogs(context);
        // Keeps the user from dismissing the spinner while a request is still running.
        progressDialog.setCancelable(false);
    }

    @OnClick(R.id.tv_cancel)
    public void onClick(View view) {
        if (view.getId() == R.id.tv_cancel) {
            dismiss();
        }
    }

    private void request(int page) {
        progressDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("projectId", projectId);
        // Sends the current user's access token along with the project id.
        map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        SubscriberOnNextListener<HouseEntity> listener = new SubscriberOnNextListener<HouseEntity>() {
            @Override
            public void onNext(HouseEntity entity) {
                adapter._setItemToUpdate(entity.list);
                progressDialog.dismiss();
            }

            @Override
            public void onError(String code, String message) {
                ToastUtils.toast(message);
                progressDialog.dismiss();
            }
        };
        ApiManager.getInstance().request(Retrofits.createApi(ApiService.class).getHouseList(UrlConfig.getCommunityBaseUrlV5() + "api/house/getHouseList", map), listener);
    }

    @Override
    public void show() {
        super.show();
        // Reopening a dialog that already has rows reuses them instead of fetching again. Only an
        // empty adapter triggers a request, such as on the first show or after an empty result.
        if (adapter._isEmpty()) {
            request(1);
        }
    }
}
