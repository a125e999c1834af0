/*
 * Lists life-service menu groups and opens a service's detail screen when one is tapped. onCreate
 * goes through ScreenAspect's around advice, whose closure calls onCreateBody to run the
 * superclass onCreate and bind the views. initView builds a vertical list backed by
 * LifeServiceAdapter, shows the loading state and asks LifeServicePresenter for the menu. The
 * presenter answers through the LifeServiceView callbacks: onMenuListNext replaces the adapter
 * data and marks success, while onMenuListError shows the message and the no-network state.
 */
package com.bradedex.community.ui.activity.lifService;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.leo.magic.screen.ScreenAspect;

import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.life.LifeServiceMenuBean;
import com.bradedex.community.presenter.LifeServicePresenter;
import com.bradedex.community.ui.adapter.lifeService.LifeServiceAdapter;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.bradedex.community.view.LifeServiceView;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class LifeServiceActivity extends BaseActivity<LifeServiceView, LifeServicePresenter> implements LifeServiceView {

    /**
     * Join point descriptor for onCreate, set once in the static initializer through preClinit.
     */
    private static JoinPoint.StaticPart onCreateStaticPart = null;

    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.loading_layout)
    LoadingLayout loadingLayout;

    /**
     * Created in initView; the click listener and onMenuListNext both use it, so they depend on
     * initView having run.
     */
    private LifeServiceAdapter adapter;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("LifeServiceActivity.java", LifeServiceActivity.class);
        onCreateStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.bradedex.community.ui.activity.lifService.LifeServiceActivity",
                        "android.os.Bundle", "savedInstanceState", "", "void"), 99);
    }

    @Override
    public LifeServicePresenter initPresenter() {
        // The presenter receives this activity as the LifeServiceView it reports back to.
        return new LifeServicePresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("生活服务");
        showBackwardViewIco(R.drawable.back_image);
        // The list starts in the loading state, and only onMenuListNext or onMenuListError move it
        // on.
        loadingLayout.setStatus(LoadingLayout.Loading);
        //初始化
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        // Nested scrolling is turned off, so the list does not take part in a parent's nested
        // scrolling.
        mRecyclerView.setNestedScrollingEnabled(false);
        adapter = new LifeServiceAdapter(this);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnServiceClickInterFaceListener(new LifeServiceAdapter.OnServiceClickInterFace() {
            @Override
            public void serviceClick(int position, int groupPosition) {
                //查看详情
                Intent intent = new Intent(LifeServiceActivity.this, ServiceDetailActivity.class);
                // groupPosition picks the menu group and position picks the child within it. For
                // example, groupPosition 1 and position 0 send the name and id of the second
                // group's first service. Both values are read from the adapter's current data.
                intent.putExtra("serviceName", adapter.getAllData().get(groupPosition).child.get(position).name);
                intent.putExtra("serviceId", adapter.getAllData().get(groupPosition).child.get(position).id);
                startActivity(intent);
            }
        });
        //菜单
        presenter.getMenu();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_life_service;
    }

    static final void onCreateBody(LifeServiceActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        activity.superOnCreate(savedInstanceState);
        ButterKnife.bind(activity);
    }

    // onCreate runs through ScreenAspect's around advice
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onCreateStaticPart, this, this, savedInstanceState);
            ScreenAspect aspect = ScreenAspect.aspectOf();
            Object[] args = {this, savedInstanceState, joinPoint};
            aspect.around(new LifeServiceActivity$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    public void showLoading() {
        showProgressDialog("false");
    }

    @Override
    public void hindLoading() {
        hideDialog();
    }


    @Override
    public void onMenuListNext(List<LifeServiceMenuBean.DataBean> datas) {
        // Clearing before adding makes each result replace the list instead of appending to it.
        adapter.clear();
        adapter.addAll(datas);
        loadingLayout.setStatus(LoadingLayout.Success);
    }

    @Override
    public void onMenuListError(String code, String msg) {
        showToastMsg(msg);
        // Every error, whatever its code, shows the No_Network state.
        loadingLayout.setStatus(LoadingLayout.No_Network);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Reaches Activity.onCreate through super for onCreateBody, which is static and cannot call
     * super itself.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
