/*
 * Shows a contact screen with a list of staff names and numbers loaded through the presenter, plus
 * a fixed number behind a call icon. initView asks the presenter for data and installs the
 * adapter. The presenter answers through onNextCall, which filters the items and hands them to the
 * adapter. Every call icon goes through call, which opens a full-screen dialog that dials only
 * when its call area is pressed.
 */
package com.bradedex.community.ui.activity.base;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.CallDataBean;
import com.bradedex.community.presenter.CallServicePresenter;
import com.bradedex.community.view.ICallServiceView;
import com.selsaza.core.adapter._BaseRecyclerAdapter;
import com.selsaza.core.adapter._ViewHolder;
import com.selsaza.core.utils._Intents;

import java.util.ArrayList;
import java.util.List;

public class CallServiceActivity extends BaseActivity<ICallServiceView, CallServicePresenter> implements ICallServiceView {

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    @Bind(R.id.tv_phone)
    TextView tv_phone;

    /**
     * Created in initView and filled by onNextCall; each row is inflated from
     * item_list_call_service.
     */
    _BaseRecyclerAdapter<CallDataBean.Item> adapter;

    @Override
    public CallServicePresenter initPresenter() {
        return new CallServicePresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("呼叫客服");
        showBackwardView("", true);
        showBackwardViewIco(R.drawable.ic_home_back);

        presenter.getPhoneData();
        recyclerView.setAdapter(adapter = new _BaseRecyclerAdapter<CallDataBean.Item>(R.layout.item_list_call_service) {
            @Override
            protected void bindViewHolder(@NonNull _ViewHolder holder, int position, final CallDataBean.Item item) {

                ((TextView) holder.getView(R.id.tv_name)).setText(item.housekeeperUserName);
                ((TextView) holder.getView(R.id.tv_phone)).setText(item.housekeeperContactNumber);
                holder.getView(R.id.iv_call).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each row's listener captures that row's item, so the dialog shows that
                        // row's number and not the fixed one used by the header icon.
                        call(item.housekeeperContactNumber);
                    }
                });
            }
        });
    }

    @OnClick({R.id.iv_call})
    public void onClick(View view) {
        switch (view.getId()) {
            // The view binder routes only the icon in the activity layout here; row icons use the
            // listener set in bindViewHolder.
            case R.id.iv_call:
                //phone拨号
                call("400 000 0000");
                break;
        }
    }

    @Override
    protected void onBackward(View backwardView) {
        finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_call_service;
    }

    @Override
    public void onNextCall(CallDataBean bean) {

        List<CallDataBean.Item> list = new ArrayList<>();

        // An item is kept when it has a name or a number, and only rows with both empty are
        // dropped. For example, three items (name and number, number only, both empty) give a list
        // of two, which is passed to the adapter in one call.
        for (int i = 0; i < bean.pageBean.list.size(); i++) {
            CallDataBean.Item item = bean.pageBean.list.get(i);
            if (TextUtils.isEmpty(item.housekeeperUserName) && TextUtils.isEmpty(item.housekeeperContactNumber)) {
                continue;
            }
            list.add(item);
        }
        adapter._setItemToUpdate(list);
    }

    /**
     * Builds a new dialog on every call and shows phone in its tv_phone. Pressing layout_call
     * passes the number to the dialer helper and leaves the dialog open; tv_cancel only dismisses
     * it.
     */
    private void call(final String phone) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_home_call_phone);
        Window win = dialog.getWindow();
        // MATCH_PARENT in both directions, so the dialog fills the screen.
        win.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        ((TextView)dialog.findViewById(R.id.tv_phone)).setText(phone);
        dialog.findViewById(R.id.layout_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _Intents.dialPhone(v.getContext(), phone);
            }
        });
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // A fully transparent colour, so only the dialog layout's own background shows.
        win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }
}
