/*
 * Two-pane category browser. The left list holds top-level categories, fetched with an empty
 * parent_id. The right list holds the children of the selected left entry, each drawn as a heading
 * over a three-column grid of its own subcategories. Loading the left list fetches the children of
 * entry 0, and tapping a left entry moves the highlight and fetches again. rightId and checked are
 * the state shared between selection, pull-to-refresh and the fetches.
 */
package com.bradedex.community.ui.activity.integralNew;

import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.JingDong.JDClassOne;
import com.bradedex.community.bean.JingDong.JDClassRight;
import com.bradedex.community.http.main.GlobalCallBack;
import com.bradedex.community.ui.activity.integralNew.utils.HttpJingDong;
import com.bradedex.community.ui.activity.integralNew.utils.Json;
import com.bradedex.community.utils.StatusBarUtils;
import com.bradedex.community.utils.UiUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品分类
 */
public class MallClassActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, OnRefreshLoadmoreListener {

    @Bind(R.id.rcy_left_class)
    RecyclerView rcy_left_class;
    @Bind(R.id.rcy_right_class)
    RecyclerView rcy_right_class;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    BaseQuickAdapter mAdapter, mAdapterRight;
    private List<JDClassOne.CategoriesBean> mList = new ArrayList<>();
    private List<JDClassRight.CategoriesBean> mListRight = new ArrayList<>();

    /**
     * Parent id behind the current right list. It stays null until the left list loads or an entry
     * is tapped.
     */
    private String rightId;  //右侧用
    /**
     * Adapter position of the highlighted left row. It starts at 0 to match the automatic fetch of
     * the first category's children.
     */
    private int checked = 0;   //选择哪一个

    @Override
    protected void initView() {
        StatusBarUtils.setWindowStatusBarColor(this, getStatusBarColor(), 0);
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
        //获取一级分类
        getClassLeft();
        rcy_left_class.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseQuickAdapter<JDClassOne.CategoriesBean, BaseViewHolder>(R.layout.item_jingdong_class_left, mList) {
            @Override
            protected void convert(BaseViewHolder helper, JDClassOne.CategoriesBean item) {
                RelativeLayout rrItem = helper.getView(R.id.rr_item);
                TextView item_name = helper.getView(R.id.item_name);
                View view_bool = helper.getView(R.id.view_bool);
                item_name.setText(item.getName());
                // Every row is rebound on notifyDataSetChanged, so only the row at checked gets
                // the indicator, bold 14sp text and white background; all others revert to 12sp
                // normal text.
                if (checked == helper.getAdapterPosition()) {
                    view_bool.setVisibility(View.VISIBLE);
                    item_name.setTextSize(14);
                    item_name.setTextColor(getResources().getColor(R.color.color_text_first_title));
                    item_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    rrItem.setBackgroundResource(R.color.white);
                } else {
                    view_bool.setVisibility(View.GONE);
                    item_name.setTextSize(12);
                    item_name.setTextColor(getResources().getColor(R.color.color_text_second_title));
                    item_name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    rrItem.setBackgroundResource(R.color.toolbar_color);
                }

            }
        };

        rcy_left_class.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

        rcy_right_class.setLayoutManager(new LinearLayoutManager(this));
        mAdapterRight = new BaseQuickAdapter<JDClassRight.CategoriesBean, BaseViewHolder>(R.layout.item_jingdong_class_right, mListRight) {
            @Override
            protected void convert(BaseViewHolder helper, JDClassRight.CategoriesBean item) {
                TextView item_name = helper.getView(R.id.item_name);
                RecyclerView rcy_right_cont = helper.getView(R.id.rcy_right_cont);
                item_name.setText(item.getName());

                // A category with no children hides its heading, leaving only an empty grid.
                if (item.getChildren().size() > 0) {
                    item_name.setVisibility(View.VISIBLE);
                } else {
                    item_name.setVisibility(View.GONE);
                }

                //二级分类
                rcy_right_cont.setLayoutManager(new GridLayoutManager(MallClassActivity.this, 3));

                // The inner adapter uses the category's own children list as its data.
                BaseQuickAdapter adapter = new BaseQuickAdapter<JDClassRight.CategoriesBean.ChildrenBean, BaseViewHolder>(R.layout.item_jingdong_class_cont, item.getChildren()) {
                    @Override
                    protected void convert(BaseViewHolder helper, JDClassRight.CategoriesBean.ChildrenBean item1) {
                        TextView item_name = helper.getView(R.id.item_name);
                        item_name.setText(item1.getName());
                        UiUtils.loadingImage(item1.getImage_url(),  (ImageView) helper.getView(R.id.image),0);
                        // The listener is set again on every bind, replacing the one from the
                        // row's previous item. GoInType 0 here versus 1 from the search button
                        // lets SearchForActivity tell a category entry from a search entry.
                        helper.getView(R.id.ll_Click).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //跳转商品列表
                                startActivity(new Intent(MallClassActivity.this, SearchForActivity.class)
                                        .putExtra("classId", item1.getId())
                                        .putExtra("className", item1.getName())
                                        .putExtra("GoInType", 0));
                            }
                        });
                    }
                };
                rcy_right_cont.setAdapter(adapter);
            }
        };
        rcy_right_class.setAdapter(mAdapterRight);

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // checked is updated before notifying so that convert sees the new selection.
        checked = position;
        mAdapter.notifyDataSetChanged();
        // The position indexes mList directly, since this adapter has no header rows added.
        rightId = mList.get(position).getId();
        getClassRight(rightId);
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_jingdong_class;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.color_D71438;
    }


    @OnClick({R.id.iv_finish})
    public void iv_finish() {
        finish();
    }

    @OnClick({R.id.tv_search})
    public void tv_search() {
        //跳转商品搜索
        Intent intent = new Intent(this, SearchForActivity.class);
        intent.putExtra("GoInType", 1);
        startActivity(intent);
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Nothing is paged here, so load-more only ends the footer animation.
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The right pane empties first, then reloads the children of the current rightId.
        mListRight.clear();
        mAdapterRight.notifyDataSetChanged();
        getClassRight(rightId);
    }

    /**
     * 获取左侧分类
     */
    private void getClassLeft() {
        Map<String, String> params = new HashMap<>();
        params.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        // An empty parent_id asks for top-level categories, parsed as JDClassOne.
        params.put("parent_id", "");
        HttpJingDong.getInstance().post(HttpJingDong.getCategory, params,
                new GlobalCallBack(this, JDClassOne.class, false) {
                    @Override
                    public void onSuccess(Object object) {
                        super.onSuccess(object);
                        // The callback object is serialised back to JSON and parsed again as
                        // JDClassOne.
                        String content = Json.toJson(object);
                        JDClassOne classLeft = Json.toObject(content, JDClassOne.class);
                        if (classLeft.getCategories() != null) {
                            mList.clear();
                            mList.addAll(classLeft.getCategories());
                            mAdapter.notifyDataSetChanged();
                            //获取右侧分类
                            if (!classLeft.getCategories().isEmpty()) {
                                rightId = classLeft.getCategories().get(0).getId();
                                getClassRight(rightId);
                            }
                        }
                    }

                });
    }

    /**
     * 获取右侧分类
     */
    private void getClassRight(String id) {
        // A progress dialog is shown for every right-side fetch, whether it comes from a tap, a
        // refresh or the initial load.
        showProgressDialog("加载中...");
        Map<String, String> params = new HashMap<>();
        params.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        params.put("parent_id", id);
        HttpJingDong.getInstance().post(HttpJingDong.getCategory, params,
                new GlobalCallBack(this, JDClassRight.class, false) {
                    @Override
                    public void onSuccess(Object object) {
                        super.onSuccess(object);
                        String content = Json.toJson(object);
                        // The refresh and load-more indicators stop before parsing, so they end
                        // even when the response has no categories.
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadmore();
                        JDClassRight classRight = Json.toObject(content, JDClassRight.class);
                        // Null categories keep the old right list, unless onRefresh has already
                        // cleared it.
                        if (classRight.getCategories() != null) {
                            mListRight.clear();
                            mListRight.addAll(classRight.getCategories());
                            mAdapterRight.notifyDataSetChanged();
                        }
                    }

                });
    }
}
