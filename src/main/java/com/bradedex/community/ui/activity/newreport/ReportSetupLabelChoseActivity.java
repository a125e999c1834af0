/*
 * Lets the user check report labels for one type and location, then returns the checked labels
 * through the activity result. startActivity packs the extras, and initView reads them, wires the
 * list and search field, and asks the presenter for labels. onLabelListNext stores the full list
 * in listBeans, pre-checks the earlier ids and shows it. A search shows a filtered copy but never
 * replaces listBeans. The isChecked flags live on row objects shared by both lists, so counting
 * and the result both read the full list. onCreate runs through ScreenAspect around advice, which
 * reaches super.onCreate and ButterKnife.bind through a closure.
 */
package com.bradedex.community.ui.activity.newreport;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.leo.magic.screen.ScreenAspect;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.TypeListBean;
import com.bradedex.community.presenter.ReportLabelContract;
import com.bradedex.community.presenter.ReportLabelPresenter;
import com.bradedex.community.ui.adapter.ReportLabelAdapter;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.bradedex.community.utils.EmptyUtil;
import com.bradedex.community.utils.ListUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 新增报事标签的搜索页面
 */

public class ReportSetupLabelChoseActivity extends BaseActivity<ReportLabelContract.DataView, ReportLabelPresenter> implements ReportLabelContract.DataView, BaseQuickAdapter.OnItemClickListener {

    @Bind(R.id.ed_search_input)
    EditText edSearchInput;
    @Bind(R.id.tx_search_btn)
    TextView txSearchBtn;
    @Bind(R.id.line)
    View line;
    @Bind(R.id.searchLayout)
    RelativeLayout searchLayout;
    @Bind(R.id.rv_list)
    RecyclerView rvList;
    @Bind(R.id.loadLayout)
    LoadingLayout loadLayout;
    @Bind(R.id.sure_update)
    TextView sureUpdate;
    private ReportLabelAdapter adapter;
    /**
     * Set only by onLabelListNext. Search results are separate lists of the same row objects, so
     * toggling a row in a filtered view also marks it here.
     */
    public List<TypeListBean.RowsBean> listBeans = new ArrayList<>();
    public static final String REPORT_LABEL_RESULT_DATA = "REPORT_LABEL_RESULT_DATA";
    /**
     * Built once in the static initializer and used by every onCreate to make its join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private String location;
    private String typeId;
    private String labelIds;//之前选择的labelIds

    static {
        ajc$preClinit();
    }

    // 为 onCreate 建立切面所用的静态连接点
    private static void ajc$preClinit() {
        Factory factory = new Factory("ReportSetupLabelChoseActivity.java", ReportSetupLabelChoseActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate",
                        "com.bradedex.community.ui.activity.newreport.ReportSetupLabelChoseActivity", "android.os.Bundle",
                        "savedInstanceState", "", "void"), 182);
    }

    /**
     * The caller receives the checked labels in onActivityResult with requestCode. labelIds is a
     * comma-separated list of ids matched against valueId, for example "3,7".
     */
    public static void startActivity(Activity activity, String typeId, String location, String labelIds, int requestCode, String title) {
        Intent i = new Intent(activity, ReportSetupLabelChoseActivity.class);
        i.putExtra("typeId", typeId);
        i.putExtra("location", location);
        i.putExtra("labelIds", labelIds);
        i.putExtra("title", title);
        activity.startActivityForResult(i, requestCode);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_report_label;
    }

    @Override
    protected void initView() {
        typeId = getIntent().getStringExtra("typeId");
        location = getIntent().getStringExtra("location");
        labelIds = getIntent().getStringExtra("labelIds");
        showBackwardView("", true);
        setTitle(getIntent().getStringExtra("title"));
        loadLayout.setStatus(LoadingLayout.Loading);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ReportLabelAdapter();
        adapter.bindToRecyclerView(rvList);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // listBeans is still empty at this point, so the button shows a count of 0 until the
        // labels arrive.
        refreshBtn();
        loadLayout.setStatus(LoadingLayout.Loading);
        edSearchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search action runs a search with or without a key event; a plain enter
                // action runs it only when a key event comes with it. Returning false leaves the
                // default handling in place.
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (event != null || actionId == EditorInfo.IME_ACTION_SEARCH) {
                        Search();
                    }
                }
                return false;
            }
        });
        edSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field restores the full list at once. Typing non-empty text does
                // not filter anything until a search runs.
                if (TextUtils.isEmpty(s.toString()))
                    setData(listBeans);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The result arrives later through onLabelListNext or onLabelListError.
        getData();

    }

    @Override
    public ReportLabelPresenter initPresenter() {
        return new ReportLabelPresenter(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // adapter.getData() is the list currently shown, which may be a filtered one, so position
        // indexes that list and not listBeans.
        TypeListBean.RowsBean bean = (TypeListBean.RowsBean) adapter.getData().get(position);
        bean.isChecked = !bean.isChecked;
        adapter.notifyItemChanged(position);
        refreshBtn();
    }

    //刷新按钮
    private void refreshBtn() {
        int size = 0;
        // Counts checked rows in the full list, so a search does not change the count.
        for (TypeListBean.RowsBean bean : allBeans()) {
            if (bean != null && bean.isChecked) {
                size++;
            }
        }
        // The count goes straight into the button text; for example, two checked rows give "已选2人".
        sureUpdate.setText("确定（已选" + size + "人）");
    }

    public void getData() {
        presenter.getLabelList(typeId, location);
    }

    // 返回完整列表，为空时返回空列表
    private List<TypeListBean.RowsBean> allBeans() {
        // Guards the loops against onLabelListNext having delivered null.
        return listBeans != null ? listBeans : new ArrayList<TypeListBean.RowsBean>();
    }

    /**
     * Returns the checked rows of the full list. If none are checked, the screen stays open
     * and a toast asks for a choice.
     */
    public void back() {
        Intent intent = new Intent();
        List<TypeListBean.RowsBean> selectedBeans = new ArrayList<>();
        for (TypeListBean.RowsBean bean : allBeans()) {
            if (bean != null && bean.isChecked) {
                selectedBeans.add(bean);
            }
        }
        if(selectedBeans.size()>0){
            // Stored under REPORT_LABEL_RESULT_DATA, the key callers use to read the list back.
            intent.putExtra(REPORT_LABEL_RESULT_DATA, (Serializable) selectedBeans);
            setResult(RESULT_OK, intent);
            finish();
        }else{
            showToastMsg("请选择报事标签");
        }
    }

    /**
     * Static, so the closure can call it with the activity passed in explicitly. Binding runs
     * after super.onCreate.
     */
    static final void onCreate_aroundBody0(ReportSetupLabelChoseActivity activity, Bundle bundle, JoinPoint point) {
        activity.super$onCreate(bundle);
        ButterKnife.bind(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // The activity serves as both this and target, and the Bundle is the single argument.
            // The array below follows the order that the closure's run method unpacks.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
            ScreenAspect aspect = ScreenAspect.aspectOf();
            Object[] args = {this, savedInstanceState, point};
            // The onCreate body runs only if the aspect proceeds with this closure.
            aspect.around(new ReportSetupLabelChoseActivity$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // rethrow always throws, so the original Throwable passes through unwrapped. The throw
            // statement only tells the compiler that the method ends here.
            throw rethrow(thrown);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @OnClick({R.id.tx_search_btn, R.id.sure_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tx_search_btn:
                Search();
                break;
            case R.id.sure_update:
                back();
                break;
        }
    }

    /**
     * Filters listBeans, so each search covers the full list. A blank query restores the full list.
     */
    public void Search() {
        hideKeyBoard();
        // The text is trimmed, so a query of only spaces counts as blank.
        String text = edSearchInput.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            setData(listBeans);
        } else {
            List<TypeListBean.RowsBean> data = new ArrayList<>();
            for (TypeListBean.RowsBean bean : allBeans()) {
                // The match is a case-sensitive substring test on name, and rows with an empty
                // name never match. For example, "ab" matches "cab" but not "AB".
                if (bean != null && !TextUtils.isEmpty(bean.name) && bean.name.contains(text)) {
                    data.add(bean);
                }
            }
            // When no row matches, setData receives an empty list and shows the Error state.
            setData(data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLabelListNext(List<TypeListBean.RowsBean> listBeans) {
        loadLayout.setStatus(LoadingLayout.Success);
        this.listBeans = listBeans;
        // Each id from the earlier selection checks every row with an equal valueId. Ids with no
        // matching row are ignored; for example, "3,7" against rows 3 and 5 checks only row 3.
        if(!EmptyUtil.isEmpty(labelIds)){//如果之前选择过标签
            for (String s : labelIds.split(",")) {
                for (TypeListBean.RowsBean bean : this.listBeans) {
                    if(s.equals(bean.valueId)){
                        bean.isChecked = true;
                    }
                }
            }
        }
        setData(this.listBeans);
        refreshBtn();
    }

    public void setData(List<TypeListBean.RowsBean> listBeans) {
        // Success is set first and then overridden for a null or empty list. In that case the
        // adapter keeps its earlier rows and only the status changes.
        loadLayout.setStatus(LoadingLayout.Success);
        if (ListUtils.isEmpty(listBeans)) {
            loadLayout.setStatus(LoadingLayout.Error);
            return;
        }
        adapter.setNewData(listBeans);
    }

    @Override
    public void onLabelListError(String code, String desc) {
        // Every failure shows the no-network status; code and desc are not used.
        loadLayout.setStatus(LoadingLayout.No_Network);
    }

    // 以非受检方式抛出任意异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Gives the static onCreate body a way to reach the superclass onCreate, which static code
     * cannot call directly.
     */
    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
