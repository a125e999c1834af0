/*
 * Shows the user's saved delivery addresses in a swipeable list, where one can be picked, edited,
 * deleted or added. initView sets up the title bar, the refresh layout, the swipe menu and the
 * adapter, then loads the list. onResume loads it again, so edits made in the add/edit screen show
 * on return. Loading, refresh and delete all lead into one request whose callback refills the
 * shared mUserAddress list behind the adapter. Picking a row, or getting an empty list, updates
 * the "app.address.user" cache entry and posts "app.recording.num" on EventBus.
 */
package com.bradedex.community.ui.activity.integralNew;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.JingDong.JDAddressBean;
import com.bradedex.community.http.main.GlobalCallBack;
import com.bradedex.community.ui.activity.integralNew.recyclerview.OnItemMenuClickListener;
import com.bradedex.community.ui.activity.integralNew.recyclerview.SwipeMenu;
import com.bradedex.community.ui.activity.integralNew.recyclerview.SwipeMenuBridge;
import com.bradedex.community.ui.activity.integralNew.recyclerview.SwipeMenuCreator;
import com.bradedex.community.ui.activity.integralNew.recyclerview.SwipeMenuItem;
import com.bradedex.community.ui.activity.integralNew.recyclerview.SwipeRecyclerView;
import com.bradedex.community.ui.activity.integralNew.utils.HttpJingDong;
import com.bradedex.community.ui.activity.integralNew.utils.MCache;
import com.bradedex.community.ui.toast.CallPhoneDialog;
import com.bradedex.community.utils.UiUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 我的收货地址
 */
public class JDAddressActivity extends BaseActivity implements OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.rv_list_view)
    SwipeRecyclerView recyclerView;
    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    private BaseQuickAdapter mAdapter;
    /**
     * Page the next load is for; getAddressList only replaces the list when this is 1.
     */
    private int mPage = 1;
    /**
     * Page to restore when a request fails: refresh and load-more save mPage here before changing
     * it, and onError copies it back. Example: on page 1, load-more sets lastPage to 1 and mPage
     * to 2, and an error sets mPage back to 1.
     */
    private int lastPage = 1;
    /**
     * Backing list shared by the adapter, the edit button, row selection and the delete menu. It
     * is cleared and refilled in place, so the adapter keeps pointing at the same list.
     */
    private List<JDAddressBean.AddressesBean> mUserAddress = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.global_jd_address_recycler;
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_integral_title;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        setTitle("我的收货地址");
        showBackwardView("", true);
        setTitleBarBgColor(R.color.white);
        setTitleColor(getResources().getColor(R.color.color_text_first_title));
        showBackwardViewIco(R.drawable.kkf_detail_back);

        // Only pull-to-refresh is enabled; the activity still takes both callbacks because the
        // listener interface combines them.
        smartRefreshLayout.setEnableLoadmore(false);
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);


        // 4. 菜单创建器，在Item要创建菜单的时候调用。
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        // 5. Item的Menu点击。
        recyclerView.setOnItemMenuClickListener(mMenuItemClickListener);

        // The adapter must exist before getAddressList runs, since the response callback calls
        // notifyDataSetChanged and setEmptyView on it.
        initAdapter();
        mPage = 1;
        getAddressList();
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.white;
    }

    /**
     * Opens the add screen with type 0; editing a row uses type 1 and passes the address in the
     * "data" extra.
     */
    @OnClick(R.id.submit)
    public void onClick(View view) {
        if (UiUtils.isFastDoubleClick()) return;
        if (view.getId() == R.id.submit) {
            Intent intent = new Intent(mContext, JDAddAddressActivity.class);
            intent.putExtra("type", 0);
            startActivity(intent);
        }
    }

    /**
     * Reloads on every return to the screen so addresses created or changed elsewhere appear.
     * mPage is not reset here, so the list is only replaced while it is still 1.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getAddressList();
    }

    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The adapter reads mUserAddress directly, so changes to that list show after
        // notifyDataSetChanged.
        mAdapter = new BaseQuickAdapter<JDAddressBean.AddressesBean,BaseViewHolder>(R.layout.address_jd_list_item, mUserAddress) {
            @Override
            protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
                return super.onCreateDefViewHolder(parent, viewType);
            }

            @Override
            protected void convert(BaseViewHolder helper, JDAddressBean.AddressesBean item) {
                // The address line joins province, city, county and town with no separator, then a
                // space and the street detail. For example, parts A, B, C and D with detail "No.
                // 5" give "ABCD No. 5".
                helper
                        .setText(R.id.name, item.getName())
                        .setText(R.id.phone, item.getPhone())
                        .setText(R.id.address, String.format("%s%s%s%s %s", item.getProvince_text(),
                                item.getCity_text(), item.getCounty_text(), item.getTown_text(),
                                item.getParticular()));

                // The default badge shows only for the address flagged as default. Both branches
                // set visibility because row views are reused.
                if(item.isIs_default()){
                    ((CardView) helper.getView(R.id.cardDefault)).setVisibility(View.VISIBLE);
                }else {
                    ((CardView) helper.getView(R.id.cardDefault)).setVisibility(View.GONE);
                }

                ((ImageView) helper.getView(R.id.iv_edit)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, JDAddAddressActivity.class);
                        intent.putExtra("type", 1);
                        Bundle bundle = new Bundle();
                        // The position is read from the holder at click time, not captured at
                        // bind, so it follows the row's current place in the list.
                        bundle.putSerializable("data", (Serializable) mUserAddress.get(helper.getAdapterPosition()));
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
            }

        };
        // Keeps the empty view shown together with any header when the list has no items.
        mAdapter.setHeaderAndEmpty(true);
        recyclerView.setAdapter(mAdapter);

        // Row taps go to onItemClick below, which selects the address.
        mAdapter.setOnItemClickListener(this);
    }

    /**
     * Sends only the access token and no page number, so mPage only decides how the response is
     * applied.
     */
    public void getAddressList() {
        final Map<String, String> params = new HashMap<>();
        params.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        HttpJingDong.getInstance().post(HttpJingDong.getAddressList, params, new GlobalCallBack(this, JDAddressBean.class, false) {
            @Override
            public void onSuccess(Object bean) {
                super.onSuccess(bean);
                JDAddressBean mList = (JDAddressBean) bean;
                if (mList != null) {
                    // Only a page-1 response replaces the list; at any other page the response
                    // changes nothing but the empty check below.
                    if (mPage == 1) {
                        mUserAddress.clear();
                        mUserAddress.addAll(mList.getAddresses());
                        mAdapter.notifyDataSetChanged();
                    }
                }
                // With no addresses left, the cached selection is set to null and the same event
                // as a selection is posted, so the cache no longer holds an address.
                if (mUserAddress.isEmpty()) {
                    MCache.put("app.address.user", null);
                    EventBus.getDefault().post("app.recording.num");
                    mAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.integral_record_empty_red, null));
                }
                mAdapter.notifyDataSetChanged();
                // Both finish calls run after success and after error, so the indicator stops for
                // whichever gesture started the load.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
            }

            @Override
            public void onError(String code, String error) {
                super.onError(code, error);
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
                // Undoes the page change made by onRefresh or onLoadmore, because the request did
                // not succeed.
                mPage = lastPage;
            }
        });
    }

    /**
     * Deletes by id; on success it resets to page 1 and reloads, so the list matches the server.
     */
    public void getAddressDelete(String id) {
        final Map<String, String> params = new HashMap<>();
        params.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        params.put("id", id);

        HttpJingDong.getInstance().post(HttpJingDong.getDeleteAddress, params, new GlobalCallBack(this, JDAddressBean.class, false) {
            @Override
            public void onSuccess(Object bean) {
                super.onSuccess(bean);
                mPage = 1;
                getAddressList();
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Saves the current page before resetting it, so a failed refresh can restore it.
        lastPage = mPage;
        mPage = 1;
        getAddressList();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Saves the page before advancing it; onError restores it if the request fails.
        lastPage = mPage;
        mPage++;

        getAddressList();
    }

    /**
     * Selecting an address stores it in the cache, posts the event and closes the screen, handing
     * the choice back through the cache.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MCache.put("app.address.user", mUserAddress.get(position));
        EventBus.getDefault().post("app.recording.num");
        finish();
    }

    // 3. Item的Menu创建器。
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        // Each row gets one right-side delete item, 72dp wide and as tall as the row; no left menu
        // item is added.
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            int width = getResources().getDimensionPixelSize(R.dimen.dp_72);
            SwipeMenuItem deleteItem = new SwipeMenuItem(JDAddressActivity.this)
                    .setBackground(R.drawable.selector_red)
                    .setText("删除")
                    .setTextSize(20)
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(deleteItem); // 在Item右侧添加一个菜单。
        }
    };

    /**
     * Handles taps on swipe-menu items. Only the first item of the right menu (direction -1) opens
     * a confirmation dialog before the delete.
     */
    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, final int position) {
            // The menu is closed first, so the row slides back whatever the user chooses in the
            // dialog.
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection(); //左侧还是右侧
            int menuPosition = menuBridge.getPosition(); //菜单项的位置
            // -1 为右侧菜单
            if (direction == -1 && menuPosition == 0) {
                CallPhoneDialog callPhoneDialog = new CallPhoneDialog(mContext, new CallPhoneDialog.onCallPhoneListener() {
                    @Override
                    public void onSure(String msg) {
                        // Uses the row position captured when the menu was tapped and looks up the
                        // address only once the user confirms.
                        getAddressDelete(mUserAddress.get(position).getId());
                    }
                }, "");
                callPhoneDialog.show();
                callPhoneDialog.setContent("确定删除？");
            }
        }
    };

    /**
     * The title-bar back arrow runs the base handling and then closes the screen.
     */
    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    /**
     * Opens the add screen with request code 50 and no "type" extra, unlike the submit button; the
     * list reloads through onResume when the user returns.
     */
    @Override
    protected void onForward(View v) {
        super.onForward(v);
        startActivityForResult(new Intent(this, JDAddAddressActivity.class),50);
    }

}
