/*
 * Shows a two-column grid of products similar to the product_id passed in the launching intent,
 * with a submit button that leads back to an integral index screen. initView styles the title bar,
 * builds the adapter over the JDSearch list and then requests the similar list. The request
 * callback appends results to that shared list and refreshes the adapter, so the adapter has to
 * exist before the request is made. The submit button, the hardware back key and the title-bar
 * back arrow all go through InViewStartActivity, which picks one of two index screens from a
 * cached switch value.
 */
package com.bradedex.community.ui.activity.integralNew;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.JingDong.JDSearchList;
import com.bradedex.community.http.main.GlobalCallBack;
import com.bradedex.community.ui.activity.integral.IntegralIndexActivity;
import com.bradedex.community.ui.activity.integralNew.utils.HttpJingDong;
import com.bradedex.community.ui.activity.integralNew.utils.Json;
import com.bradedex.community.ui.activity.integralNew.utils.MCache;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.bradedex.community.utils.StatusBarUtils;
import com.bradedex.community.utils.UiUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JDOrderSuccessNewActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {


    @Bind(R.id.rv_list_view)
    RecyclerView recyclerView;
    @Bind(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @Bind(R.id.tv_like_name)
    TextView tv_like_name;
    private BaseQuickAdapter mAdapter;
    /**
     * Backing list handed to the adapter; the adapter only shows appended items after
     * notifyDataSetChanged is called.
     */
    private List<JDSearchList.ProductsBean> JDSearch= new ArrayList<>();
    /**
     * Read from the launching intent's "product_id" extra and sent as a request parameter; it is
     * null if the extra was not supplied.
     */
    private String product_id;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_jd_new_success;
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_integral_title;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.color_F35148;
    }

    @Override
    protected void initView() {
        setTitle("");
        setTitleBarBgColor(R.color.color_F35148);
        showBackwardView("", true);
        StatusBarUtils.setWindowStatusBarColor(this, getStatusBarColor(), 0);

        this.product_id = getIntent().getStringExtra( "product_id");

        // The adapter is built before the request because the success callback calls
        // mAdapter.notifyDataSetChanged.
        initAdapter();
        getSimilarList();
    }

    private void initAdapter() {
        recyclerView.setLayoutManager(new GridLayoutManager(this,2));
        mAdapter = new BaseQuickAdapter<JDSearchList.ProductsBean, BaseViewHolder>(R.layout.item_integral_jd_goods, JDSearch) {
            @Override
            protected void convert(BaseViewHolder helper, JDSearchList.ProductsBean item) {
                // Parity decides which of R.id.left and R.id.right is toggled: position 0 gives
                // mod 0, so R.id.left receives true and R.id.right false; position 3 gives mod 1
                // and the reverse.
                int mod = UiUtils.getRecycleAdapterPosition(helper, this) % 2;
                helper.setGone(R.id.left, mod == 0)
                        .setGone(R.id.right, mod == 1);
                helper.setText(R.id.name, item.getName())
                        .setText( R.id.money,String.valueOf(item.getDeal_price()));
                UiUtils.loadingImage(item.getImage_url(), (ImageView) helper.getView(R.id.image), 0);
            }
        };

        // Allows an empty view, if one is set, to be shown together with headers.
        mAdapter.setHeaderAndEmpty(true);
        recyclerView.setAdapter(mAdapter);
        // The list does not take part in a parent's nested scrolling.
        recyclerView.setNestedScrollingEnabled(false);
        mAdapter.setOnItemClickListener(this);

    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        // i indexes JDSearch directly, and the product's id goes to JDDetailActivity as the "id"
        // extra.
        startActivity(new Intent(this, JDDetailActivity.class).putExtra("id", JDSearch.get(i).getId()));
    }

    @OnClick({R.id.submit})
    public void onClick(View view) {
        // Second guard on top of the binder's debouncing: a click that UiUtils.isFastDoubleClick
        // judges too soon is ignored.
        if (UiUtils.isFastDoubleClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.submit:
                InViewStartActivity();
                break;

        }

    }

    private void InViewStartActivity() {
        // The cached "app.switch.user" value, defaulting to "0", picks the target: "0" opens
        // IntegralIndexActivity, and any other value opens IntegralIndexActivitys.
        String switchUser = MCache.get("app.switch.user", "0");
        if (switchUser.equals("0")) {
            Intent intent = new Intent(mContext, IntegralIndexActivity.class);
            // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target in the task and
            // finishes the activities above it, this screen included, instead of stacking a new
            // copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        } else {
            Intent intent = new Intent(mContext, IntegralIndexActivitys.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
    }

    private void getSimilarList() {
        Map<String, String> map = new HashMap<>();
        // The access token comes from the application's current user bean; the request carries
        // only this token and product_id.
        map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        map.put("product_id", product_id);

        HttpJingDong.getInstance().post(HttpJingDong.getSimilarList, map, new GlobalCallBack(this,JDSearchList.class,false) {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);

                // Status is set to Success before parsing, so it applies even when the result
                // converts to null.
                loadingLayout.setStatus(LoadingLayout.Success);
                // The result is serialized back to JSON and read again as JDSearchList rather than
                // cast.
                JDSearchList baseBean = Json.toObject(Json.toJson(result), JDSearchList.class);
                if (baseBean != null) {
                    // Appends to the existing items without clearing them first; afterwards an
                    // empty product list hides the tv_like_name heading, and a non-empty list
                    // shows it.
                    JDSearch.addAll(baseBean.getProducts());
                    mAdapter.notifyDataSetChanged();

                    if (baseBean.getProducts().isEmpty()){
                        tv_like_name.setVisibility(View.GONE);
                    }else {
                        tv_like_name.setVisibility(View.VISIBLE);
                    }
                }

            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                // On failure only the loading layout changes; the list and heading keep their
                // current state.
                loadingLayout.setStatus(LoadingLayout.Error);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so the default finish is skipped; leaving this screen depends on
        // the flags set in InViewStartActivity.
        InViewStartActivity();
    }

    @Override
    protected void onBackward(View backwardView) {
        // Runs the base back handling first, then navigates to the index screen in the same way as
        // the back key.
        super.onBackward(backwardView);
        InViewStartActivity();
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }


}
