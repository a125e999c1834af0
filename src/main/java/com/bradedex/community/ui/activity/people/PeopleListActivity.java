/*
 * Shows a paged list of cared-for people with pull-to-refresh and load-more, and links to adding,
 * editing, deleting and a message list. The refresh layout's listeners ask the presenter for the
 * first or next page. getListData and getListDataError take the outcome with an isRefresh flag
 * that decides whether items are replaced or appended and which spinner stops. Add and edit both
 * open the edit screen with request code 11. An OK result, like a successful delete, calls
 * autoRefresh so the list reloads from the first page. The toolbar icon follows the count passed
 * to getMsgCount.
 */
package com.bradedex.community.ui.activity.people;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.PeopleListEntity;
import com.bradedex.community.presenter.PeopleListPresenter;
import com.bradedex.community.ui.toast.CustomDialog;
import com.bradedex.community.utils.ToastUtils;
import com.bradedex.community.view.PeopleListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selsaza.core.adapter._BaseRecyclerAdapter;
import com.selsaza.core.adapter._ViewHolder;

public class PeopleListActivity extends BaseActivity<PeopleListView, PeopleListPresenter> implements PeopleListView {

    @Override
    public PeopleListPresenter initPresenter() {
        return new PeopleListPresenter(this);
    }

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Kept as a field so getListData can replace or append items after the adapter has been set on
     * the RecyclerView.
     */
    private _BaseRecyclerAdapter<PeopleListEntity.ListBean> adapter;

    @Override
    protected void initView() {
        setTitle("人员关怀");
        showBackwardView("", true);

        // 获取消息通知
        Drawable drawable = getResources().getDrawable(R.drawable.icon_message_read);
        // Starts with the read icon until getMsgCount supplies a count.
        showForwardViewRightDrawable("", null, drawable, 10);

        recyclerView.setAdapter(adapter = new _BaseRecyclerAdapter<PeopleListEntity.ListBean>(R.layout.item_people_list) {
            @Override
            protected void bindViewHolder(@NonNull _ViewHolder holder, int position, final PeopleListEntity.ListBean item) {
                ((TextView) holder.getView(R.id.tv_name)).setText(item.name);
                // sex arrives as a code. "1" and "2" become the male and female labels, and any
                // other code shows the unknown label.
                switch (String.valueOf(item.sex)) {
                    case "1":
                        ((TextView) holder.getView(R.id.tv_sex)).setText("男");
                        break;
                    case "2":
                        ((TextView) holder.getView(R.id.tv_sex)).setText("女");
                        break;
                    default:
                        ((TextView) holder.getView(R.id.tv_sex)).setText("未知");
                        break;
                }
                ((TextView) holder.getView(R.id.tv_phone)).setText(item.mob);
                ((TextView) holder.getView(R.id.tv_project)).setText(item.projectName);
                ((TextView) holder.getView(R.id.tv_house)).setText(item.roomNumber);
                ((TextView) holder.getView(R.id.tv_household)).setText(item.relation);
                Glide.with(PeopleListActivity.this).load(item.faceAddress).into((ImageView) holder.getView(R.id.iv_header));
                ((TextView) holder.getView(R.id.tv_edit)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The whole item goes to the edit screen as a Serializable extra under
                        // "serializable", the key PeopleEditActivity reads to enter edit mode.
                        startActivityForResult(new Intent(view.getContext(), PeopleEditActivity.class)
                                .putExtra("serializable", item), 11);
                    }
                });
                ((TextView) holder.getView(R.id.tv_delete)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Deletion happens only after the user confirms, and cancel does nothing.
                        // The final item captured at bind time supplies the id that is deleted.
                        final CustomDialog dialog = new CustomDialog(PeopleListActivity.this, new CustomDialog.onSureListener() {
                            @Override
                            public void onSure() {
                                presenter.delete(item.id);
                            }

                            @Override
                            public void onCancle() {

                            }
                        });

                        dialog.show();
                        dialog.setTitle("删除关怀人员");
                        dialog.setContent("确认删除该关怀人员吗?");
                    }
                });
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.refreshListData();
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                presenter.loadmoreListData();
            }
        });
        // autoRefresh shows the spinner and fires the refresh listener set above, so the first
        // page loads through the same path as a pull.
        smartRefreshLayout.autoRefresh();
        presenter.refreshMsgCountData();
    }

    @OnClick({R.id.iv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                // Uses the same request code as the edit link, so onActivityResult treats add and
                // edit results alike.
                startActivityForResult(new Intent(this, PeopleEditActivity.class), 11);
                break;
        }
    }

    @Override
    protected void onBackward(View view) {
        finish();
    }

    @Override
    protected void onForward(View view) {
        // 跳入消息界面
        startActivity(new Intent(this, PeopleMsgListActivity.class));
    }

    @Override
    public void getListData(boolean isRefresh, PeopleListEntity data) {
        if (isRefresh) {
            // data.list.list holds the page's items. A refresh replaces the adapter contents,
            // while a load-more appends to them.
            adapter._setItemToUpdate(data.list.list);
            smartRefreshLayout.finishRefresh();
        } else {
            adapter._addItemToUpdate(data.list.list);
            smartRefreshLayout.finishLoadmore();
        }
    }

    @Override
    public void getListDataError(boolean isRefresh, String msg) {
        // The spinner for the same direction is stopped on failure too, otherwise the layout would
        // stay in its loading state.
        ToastUtils.toast(msg);
        if (isRefresh) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadmore();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only an OK return with code 11 reloads the list, while the message count below is
        // re-requested after any result.
        if (resultCode == RESULT_OK && requestCode == 11) {
            smartRefreshLayout.autoRefresh();
        }

        // 获取消息通知
        presenter.refreshMsgCountData();
    }

    @Override
    public void deleteSuccess() {
        // Reloads from the first page instead of removing the row locally.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void getMsgCount(int count) {
        Drawable drawable;
        // Any count above zero shows the unread icon. Zero or a negative count shows the read
        // icon.
        if (count > 0) {
            drawable = getResources().getDrawable(R.drawable.icon_message_un_read);
            showForwardViewRightDrawable("", null, drawable, 10);
        } else {
            drawable = getResources().getDrawable(R.drawable.icon_message_read);
            showForwardViewRightDrawable("", null, drawable, 10);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_people_list;
    }
}
