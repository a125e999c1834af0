/*
 * Shows a list of report types for the caller to pick from and returns the chosen ReportTypeBean.
 * The type extra decides which of two lists is shown. startActivity packs the type and request
 * code; initView sets the title, shows the loading state and asks the presenter for data, which
 * comes back through getReportListNext or showMsg. Tapping an item finishes with RESULT_OK and
 * that bean under REPORT_TYPE_RESULT_DATA. A matching successful result from a further activity is
 * passed straight through to the caller.
 */
package com.bradedex.community.ui.activity.newreport;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.ReportTypeBean;
import com.bradedex.community.presenter.ReportTypePresenter;
import com.bradedex.community.ui.adapter.ReportTypeListAdapter;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.bradedex.community.view.IReportTypeView;

import java.util.ArrayList;
import java.util.List;

import www.jinke.com.library.utils.commont.StringUtils;
import www.jinke.com.library.utils.commont.ToastUtils;

public class TypeChooseActivity extends BaseActivity<IReportTypeView, ReportTypePresenter> implements
        IReportTypeView, BaseQuickAdapter.OnItemClickListener {
    private static final String TYPE_CHOOSE = "TYPE_CHOOSE";
    @Bind(R.id.rv_reportType)
    RecyclerView rv_reportType;
    private List<ReportTypeBean> allList = new ArrayList<>();
    private ReportTypeListAdapter reportTypeSearchAdapter;
    @Bind(R.id.loadingLayout)
    LoadingLayout loadingLayout;

    private static final String TYPE = "TYPE";
    /**
     * Read once in initView. The value 0 selects the first title and any other value the second,
     * and the same value is passed to the presenter.
     */
    private int type;

    public static final String REQUESTCODE = "REQUESTCODE";
    public static final String REPORT_TYPE_RESULT_DATA = "REPORT_TYPE_RESULT_DATA";//返回分类数据

    /**
     * @param type     0 位置 1分类
     */
    public static void startActivity(Activity activity, int type, int requestCode) {
        Intent intent = new Intent(activity, TypeChooseActivity.class);
        intent.putExtra(TYPE, type);
        // The request code is also stored in the Intent so onActivityResult can compare returned
        // results against it.
        intent.putExtra(REQUESTCODE, requestCode);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public ReportTypePresenter initPresenter() {
        return new ReportTypePresenter(this);
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_report_type_list;
    }

    @Override
    protected void initView() {
        // If the extra is missing, the type defaults to 0.
        type = getIntent().getIntExtra(TYPE, 0);
        if (type == 0) {
            setTitle("报事位置");
        } else {
            setTitle("报事分类");
        }
        // The loading state stays until getReportListNext or showMsg replaces it.
        loadingLayout.setStatus(LoadingLayout.Loading);
        rv_reportType.setLayoutManager(new LinearLayoutManager(this));
        reportTypeSearchAdapter = new ReportTypeListAdapter();
        reportTypeSearchAdapter.bindToRecyclerView(rv_reportType);
        rv_reportType.setAdapter(reportTypeSearchAdapter);
        reportTypeSearchAdapter.setOnItemClickListener(this);
        // Called last, so the adapter and loading layout already exist if the presenter answers at
        // once.
        presenter.initData(type);
    }

    @Override
    public void showMsg(String msg) {
        // An empty message shows no toast, but the overlay still switches to Success even when no
        // list has arrived.
        if (!StringUtils.isEmpty(msg)) {
            ToastUtils.showShort(this, msg);
        }
        loadingLayout.setStatus(LoadingLayout.Success);
    }

    @Override
    public void getReportListNext(List<ReportTypeBean> list) {
        // Each delivery replaces the list instead of appending to it. A null list is treated as
        // empty and shows the Error status.
        allList.clear();
        if (list != null) {
            allList.addAll(list);
        }
        reportTypeSearchAdapter.setNewData(allList);
        // For example, three items give Success, while zero items or a null list give Error.
        loadingLayout.setStatus(allList.size() > 0 ? LoadingLayout.Success : LoadingLayout.Error);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ReportTypeBean item = (ReportTypeBean) adapter.getItem(position);
        Intent intent = new Intent();
        intent.putExtra(REPORT_TYPE_RESULT_DATA, item);
        // The caller receives the picked bean under REPORT_TYPE_RESULT_DATA in its own
        // onActivityResult.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result is forwarded only when its request code matches the one this screen was started
        // with, it is RESULT_OK and it carries data. Any other result leaves this screen open.
        int requestCodeIn = getIntent().getIntExtra(REQUESTCODE, 0);
        if (requestCodeIn == requestCode && resultCode == RESULT_OK && data != null) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    /**
     * Loading is shown through loadingLayout instead, so these callbacks do nothing.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hindLoading() {

    }
}
