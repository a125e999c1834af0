/*
 * Shows a product search screen: a two-column grid of results fetched page by page, plus a row of
 * up to ten recent search terms kept in MCache under "app.search.user". initView reads the intent
 * extras. inViewSearch then rebuilds the tags from the cache, and inViewCont requests the first
 * page and installs the input listeners, adapter and click handlers. The enter key, the search
 * button and tag taps all go through inSearchInquire, which records the term, resets mPage to 1
 * and calls getSearch. The shared JDSearch list backs the adapter, and refresh, load-more and
 * error handling move mPage so getSearch asks for the intended page.
 */
package com.bradedex.community.ui.activity.integralNew;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.JingDong.JDSearch;
import com.bradedex.community.bean.JingDong.JDSearchList;
import com.bradedex.community.http.main.GlobalCallBack;
import com.bradedex.community.ui.activity.integralNew.TagLayout.TagLayout;
import com.bradedex.community.ui.activity.integralNew.TagLayout.TagView;
import com.bradedex.community.ui.activity.integralNew.utils.HttpJingDong;
import com.bradedex.community.ui.activity.integralNew.utils.Json;
import com.bradedex.community.ui.activity.integralNew.utils.MCache;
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
 * 说明：搜索
 */
public class SearchForActivity extends BaseActivity implements OnRefreshLoadmoreListener{
    @Bind(R.id.tl_tag)
    TagLayout tl_tag;                      //标签

    @Bind(R.id.edit_search_for)
    EditText edit_search_for;                   //输入框

    @Bind(R.id.iv_clear)
    ImageView iv_clear;                     //清除

    @Bind(R.id.iv_delete)
    ImageView iv_delete;                    //清除

    @Bind(R.id.ll_search)
    LinearLayout ll_search;                  //检索栏

    @Bind(R.id.rcy_recommend_cont)
    RecyclerView rcy_recommend_cont;            //刷新列表

    @Bind(R.id.tv_tj_title)
    TextView tv_tj_title;                   //推荐

    @Bind(R.id.tv_delete)
    TextView tv_delete;                     //删除

    @Bind(R.id.tv_complete)
    TextView tv_complete;                   //完成

    @Bind(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;                //刷新控件

    //缓存用户搜索
    private JDSearch bean;
    /**
     * Recent terms, newest first; whenever bean is non-null, this is replaced by the cached list
     * before it is edited.
     */
    private List<String> oldList = new ArrayList<>();


    private String classId;                 //分类id
    private String className;               //分类名字
    /**
     * Defaults to 1 when the extra is missing. A value of 0 hides the history bar and the
     * recommendation title and loads by classId.
     */
    private int GoInType;                       //页面进入类型  0：按分类进入  1：单独进入搜索页面


    private BaseQuickAdapter<JDSearchList.ProductsBean, BaseViewHolder> mAdapter;
    /**
     * Backing list handed to mAdapter; it is changed in place and followed by
     * notifyDataSetChanged, so reassigning it would leave the adapter showing the old list.
     */
    private List<JDSearchList.ProductsBean>JDSearch = new ArrayList<>();
    /**
     * 1-based page number sent by getSearch, which fixes the page size at 10.
     */
    private int mPage = 1;

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_jingdong_search;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setWindowStatusBarColor(this, getStatusBarColor(), 0);
        // Missing extras become empty strings, so later isEmpty checks and request parameters
        // never see null.
        classId = null == getIntent().getStringExtra("classId") ? "" : getIntent().getStringExtra("classId");
        className = null == getIntent().getStringExtra("className") ? "" : getIntent().getStringExtra("className");
        GoInType = getIntent().getIntExtra("GoInType", 1);
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
        // History is loaded before content, so the ll_search visibility set from the cache is then
        // overridden to GONE when GoInType is 0.
        inViewSearch();
        inViewCont();
    }

    /**
     * 说明:加载页面内容
     */
    private void inViewCont() {
        if (0 == GoInType) {
            getSearch("", classId);                             //获取推荐
            ll_search.setVisibility(View.GONE);
            tv_tj_title.setVisibility(View.GONE);
        } else {
            tv_tj_title.setVisibility(View.VISIBLE);
            getSearch("", "");                             //获取推荐
        }
        // The category name is put in the box, so in category mode a later refresh or load-more
        // sees non-empty text and queries by keyword with an empty category instead of by classId.
        edit_search_for.setText(className);
        if (className.isEmpty()) {
            iv_clear.setVisibility(View.GONE);
        } else {
            iv_clear.setVisibility(View.VISIBLE);
            // Moves the cursor to the end of the prefilled text.
            Selection.setSelection(edit_search_for.getText(), edit_search_for.length());
        }



        /**
         * 说明：键盘监听
         */
        edit_search_for.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {      //键盘监听
                if (keyCode == KeyEvent.KEYCODE_ENTER                     // 修改回车键功能
                        && keyEvent.getAction() == KeyEvent.ACTION_DOWN) { // 只监听按下事件，防止回车键执行两次
                    // Blank or whitespace-only input is ignored; returning false lets the key
                    // event continue to default handling either way.
                    if (!edit_search_for.getText().toString().trim().isEmpty()) {
                        hideKeyBoard();                         //隐藏键盘
                        inSearchInquire();                       //搜索查询
                    }
                }
                return false;
            }
        });

        /**
         * 说明：只能输入字母、数字、_ 和 -
         */
        edit_search_for.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Example: inserting "ab c" rejects the whole insertion because the space fails
                // the check, while "a_b-1" is kept; returning null accepts source unchanged.
                // isLetterOrDigit accepts letters of any script, not only ASCII.
                for (int i = start; i < end; i++) {
                    if (!Character.isLetterOrDigit(source.charAt(i)) && !Character.toString(source.charAt(i)).equals("_") && !Character.toString(source.charAt(i)).equals("-")) {
                        return "";
                    }
                }
                return null;
            }
        }});

        SearchAdapter();
        InViewOnClick();
    }

    private void SearchAdapter() {
        rcy_recommend_cont.setLayoutManager(new GridLayoutManager(this, 2));
        mAdapter = new BaseQuickAdapter<JDSearchList.ProductsBean, BaseViewHolder>(R.layout.item_integral_jd_goods, JDSearch) {
            @Override
            protected void convert(BaseViewHolder helper, JDSearchList.ProductsBean item) {
                // Column parity of the adapter position decides how the left and right views are
                // toggled; e.g. position 3 gives 1, so right is passed true and left false.
                int position = UiUtils.getRecycleAdapterPosition(helper, this) % 2;
                helper.setGone(R.id.left, position == 0);
                helper.setGone(R.id.right, position == 1);
                helper.setText(R.id.name,item.getName())
                        .setText(R.id.money,String.valueOf(item.getDeal_price())) ;

                UiUtils.loadingImage(item.getImage_url(), (ImageView) helper.getView(R.id.image), 0);

            }
        };
        rcy_recommend_cont.setNestedScrollingEnabled(false);
        rcy_recommend_cont.setAdapter(mAdapter);

        // position indexes JDSearch directly, which lines up because the adapter was built on that
        // same list.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            startActivity(new Intent(SearchForActivity.this, JDDetailActivity.class)
                    .putExtra("id", JDSearch.get(position).getId()));
        });
    }




    private void InViewOnClick() {
        /**
         * 说明：输入框监听
         */
        edit_search_for.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon tracks whether the box holds any text, including text set from
                // code such as setText(className) or a tag tap.
                if (editable.toString().isEmpty()) {
                    iv_clear.setVisibility(View.GONE);
                } else {
                    iv_clear.setVisibility(View.VISIBLE);
                }
            }
        });


        /**
         * 清除搜索内容
         */
        iv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Emptying the text also fires afterTextChanged, which hides iv_clear. The list is
                // then reset and page 1 is requested by classId, so in search-page mode (empty
                // classId) this fetches general recommendations.
                edit_search_for.setText("");
                JDSearch.clear();
                mAdapter.notifyDataSetChanged();
                mPage = 1;
                getSearch("", classId);                             //获取推荐
            }
        });
    }


    /**
     * 说明：取消
     */
    @OnClick(R.id.iv_finish)
    public void iv_finish() {
        finish();
    }

    /**
     * 说明：查询
     */
    @OnClick(R.id.tv_search)
    public void tv_search() {
        if (!edit_search_for.getText().toString().trim().isEmpty()) {    //搜索
            inSearchInquire();
        }
    }

    /**
     * 说明：清除搜索记录
     */
    @OnClick(R.id.iv_delete)
    public void iv_delete() {
        edit_search_for.setText("");
        // When bean is non-null, its list is the one cleared, otherwise the in-memory oldList is.
        // Either way an empty history is written back, so inViewSearch finds no terms.
        if (bean != null) {
            oldList = bean.getOldList();
        }
        oldList.clear();
        JDSearch indareSearch = new JDSearch();
        indareSearch.setOldList(oldList);
        MCache.put("app.search.user", indareSearch);
        inViewSearch();
    }

    /**
     * 说明：完成
     */
    @OnClick(R.id.tv_complete)
    public void tv_complete() {
        iv_delete.setVisibility(View.VISIBLE);
        tv_delete.setVisibility(View.GONE);
        tv_complete.setVisibility(View.GONE);
    }

    /**
     * 说明：删除
     */
    @OnClick(R.id.tv_delete)
    public void tv_delete() {
        // Same steps as iv_delete: the text is emptied, the history is cleared and saved, and the
        // tags are rebuilt.
        edit_search_for.setText("");
        if (bean != null) {
            oldList = bean.getOldList();
        }
        oldList.clear();
        JDSearch indareSearch = new JDSearch();
        indareSearch.setOldList(oldList);
        MCache.put("app.search.user", indareSearch);
        inViewSearch();
    }


    /**
     * 说明：搜索查询
     */
    private void inSearchInquire() {
        if (bean != null) {
            oldList = bean.getOldList();
        }

        // Example: with history [b, a] and input a, the list becomes [a, b, a] before getSingle;
        // the list it returns is what gets cached and shown.
        oldList.add(0, edit_search_for.getText().toString());                   //添加一条搜索内容 并把重复的过虑掉
        oldList = HttpJingDong.getSingle(oldList);
        JDSearch indareSearch = new JDSearch();
        indareSearch.setOldList(oldList);
        MCache.put("app.search.user", indareSearch);
        inViewSearch();

        // Results are dropped and mPage is reset before the request, so onSuccess takes its page-1
        // branch and replaces the list instead of appending.
        tv_tj_title.setVisibility(View.GONE);
        JDSearch.clear();
        mAdapter.notifyDataSetChanged();
        mPage = 1;
        getSearch(edit_search_for.getText().toString(),"");           //根据搜索内容查询
        edit_search_for.clearFocus();                              //搜索完之后清除焦点
    }

    /**
     * 说明：缓存加载
     */
    private void inViewSearch() {
        // Reloads bean from the cache on each call, so later edits start from the latest saved
        // history.
        bean = MCache.object("app.search.user", JDSearch.class);
        tl_tag.cleanTags();
        if (bean != null) {
            if (bean.getOldList().size() > 0) {
                ll_search.setVisibility(View.VISIBLE);
            } else {
                ll_search.setVisibility(View.GONE);
            }
            for (int i = 0; i < bean.getOldList().size(); i++) {
                // Only the first ten terms become tags; longer histories stay cached but are not
                // shown.
                if (i < 10) {
                    tl_tag.addTag(bean.getOldList().get(i));
                }
            }
        } else {
            ll_search.setVisibility(View.GONE);
        }

        tl_tag.setTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text, int flag) {     //按住标签跳到搜索框中
                edit_search_for.setText(text);
                Selection.setSelection(edit_search_for.getText(), edit_search_for.length());        //设置光标位置
                // Tapping a tag reruns the search, which also puts that term at the front of the
                // history.
                inSearchInquire();
            }
        });
    }

    /**
     * 说明：获取周边推荐
     * categoryId  分类id    keyword 查询
     */
    private void getSearch(String keyword, String categoryId) {
        // The last cached location supplies the address parameter; it is an empty string when no
        // location is cached.
        AMapLocation aMapLocation = MCache.object("app.location.user", AMapLocation.class);
        String address = "";
        if (aMapLocation != null) {
            address = aMapLocation.getAddress();
        }
        Map<String, String> map = new HashMap<>();
        // The token is read straight from getBaseUserBean(), so a logged-in user bean must exist
        // before any search runs.
        map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());      //token
        map.put("keyword", keyword);                                                      //关键字
        map.put("category_id", categoryId);                                                      //分类id
        map.put("address", address);
        map.put("page", String.valueOf(mPage));
        map.put("size", String.valueOf(10));

        HttpJingDong.getInstance().post(HttpJingDong.getSearch, map, new GlobalCallBack(this, JDSearchList.class, false) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                // The response is converted into JDSearchList through a JSON round trip; page 1
                // replaces the list, and later pages append.
                JDSearchList bean = Json.toObject(Json.toJson(data), JDSearchList.class);
                if (bean != null) {
                    if (mPage == 1) {
                        JDSearch.clear();
                    }
                    JDSearch.addAll(bean.getProducts());
                    mAdapter.notifyDataSetChanged();
                    // The refresh and load-more spinners are stopped only when the parsed bean is
                    // non-null.
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadmore();
                }
            }

            @Override
            public void onError(String type, String msg) {
                super.onError(null, msg);
                // Rolls back the increment from onLoadmore, so the next load-more asks for the
                // same page again; e.g. a failed page 3 leaves mPage at 2.
                if (mPage > 1) {
                    mPage--;
                }
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // An empty box means recommendations by classId; any text means a keyword search with an
        // empty category.
        mPage = 1;
        JDSearch.clear();
        mAdapter.notifyDataSetChanged();
        if (edit_search_for.getText().toString().isEmpty()) {
            getSearch(edit_search_for.getText().toString(), classId);                             //获取推荐
        }else {
            getSearch(edit_search_for.getText().toString(), "");                             //获取推荐
        }

    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Incremented before the request; onError undoes the increment if the request fails.
        mPage ++;
        if (edit_search_for.getText().toString().isEmpty()) {
            getSearch(edit_search_for.getText().toString(), classId);                             //获取推荐
        }else {
            getSearch(edit_search_for.getText().toString(), "");                             //获取推荐
        }
    }

    @Override
    protected int getStatusBarColor() {
        // Used by initView when it colours the status bar.
        return R.color.color_D71438;
    }
}
