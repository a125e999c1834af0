/*
 * Drives the "life" tab screen. initView sets up two grid lists and the points text, then asks the
 * presenter for navigation, points, the community service list and, 500 ms later, the optimal
 * list. The presenter answers through the ILifeView callbacks, which filter and hand the data to
 * the adapters or labels. The scan button launches a QR scanner, and onActivityResult opens
 * scanned http or https links in a browser. The credit row opens the wallet screen once a balance
 * has arrived.
 */
package com.bradedex.community.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.bradedex.base.library.toast.SpotsDialogs;
import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseFragment;
import com.bradedex.community.bean.BaseUserBean;
import com.bradedex.community.bean.JkCommunityBean;
import com.bradedex.community.bean.LifeRecommendBean;
import com.bradedex.community.bean.PrepaidExpensesBean;
import com.bradedex.community.bean.acachebean.HouseListBean;
import com.bradedex.community.bean.acachebean.LifeTopBannerBean;
import com.bradedex.community.bean.wallet.BalanceBean;
import com.bradedex.community.presenter.LifePresenter;
import com.bradedex.community.ui.activity.wallet.GoldActivity;
import com.bradedex.community.ui.adapter.LifeCommunityAdapter;
import com.bradedex.community.ui.adapter.LifeCommunityAdapter_New;
import com.bradedex.community.ui.adapter.LifeBradeDexAdapter;
import com.bradedex.community.ui.adapter.LifeJkAdapter_New;
import com.bradedex.community.ui.widget.FillRecyclerView;
import com.bradedex.community.utils.ACache;
import com.bradedex.community.utils.AnalyUtils;
import com.bradedex.community.utils.SharedPreferencesUtils;
import com.bradedex.community.view.ILifeView;

import java.util.ArrayList;
import java.util.List;

import www.bradedex.com.charmhome.ui.activity.ScannerCodeActivity;
import www.jinke.com.library.utils.commont.StringUtils;
import www.jinke.com.library.utils.commont.ToastUtils;

/**
 * @des 生活页面
 */
public class LifeFragment extends BaseFragment<ILifeView, LifePresenter> implements ILifeView {

    @Bind(R.id.recycler_community)
    FillRecyclerView recyclerCommunity;
    @Bind(R.id.recycler_bradedex)
    FillRecyclerView recyclerBradedex;
    @Bind(R.id.tx_integral_value)
    TextView txIntegralValue;
    @Bind(R.id.tx_card_value)
    TextView txCardValue;
    @Bind(R.id.tx_credit_value)
    TextView txCreditValue;
    /**
     * Local entries describing the community shortcuts are built into lifeCommList by
     * initListData; lifeJKList starts empty.
     */
    private List<LifeTopBannerBean.ListBean> lifeCommList, lifeJKList;
    private LifeCommunityAdapter lifeCommunityAdapter;
    private LifeBradeDexAdapter lifeBradeDexAdapter;

    /**
     * These two lists are passed by reference to the adapters in initData, and the callbacks
     * refill them in place before calling setDataList.
     */
    private List<JkCommunityBean.ListBean> jkCommunityBeanList = new ArrayList<>();
    private LifeCommunityAdapter_New lifeCommunityAdapter_new;
    private LifeJkAdapter_New lifeJkAdapter_new;
    private List<JkCommunityBean.ListBean> jkOptBeanList = new ArrayList<>();
    /**
     * Filled from MyApplication in initData; getIntegralNext writes the new point count into it
     * and persists it.
     */
    private BaseUserBean userBean = null;
    private SpotsDialogs dialog;
    private ACache aCache;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_life;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setTitle(getResources().getString(R.string.life_title));
        setTitleBarBgColor(getActivity().getResources().getColor(R.color.color_main));
        // Must run before the presenter calls below, because their callbacks use the adapters,
        // userBean and aCache that initData creates.
        initData();
        presenter.getTopNavigationOne();
        presenter.getIntegral();
        // The community id of the default house saved in shared preferences is used for both the
        // community and the optimal requests.
        final String projectId = SharedPreferencesUtils.getDefaultHouseInfo(getActivity()).getCommunity_id();
        presenter.getWiseCominity(projectId);
        // The Handler is bound to the thread running initView, so getOptimal runs there 500 ms
        // after getWiseCominity was issued.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.getOptimal(projectId);
            }
        }, 500);
    }

    @Override
    public void getIntegralNext(PrepaidExpensesBean bean) {
        userBean.setPoint_num(bean.getPoint_num() + "");
        SharedPreferencesUtils.saveBaseUserBean(getActivity(), userBean);
        // A point count of "0" shows as "--", the same rule initACache applies on startup.
        txIntegralValue.setText(StringUtils.equals(userBean.getPoint_num(), "0") ? "--" : userBean.getPoint_num() + "");
    }

    @Override
    public void getWiseCominityNext(JkCommunityBean bean) {
        jkCommunityBeanList.clear();
        if (bean != null && bean.getList().size() > 0) {
            jkCommunityBeanList.addAll(bean.getList());
            // Entries whose status is "0" are dropped in place, and index-- compensates for the
            // shift. For example, with [A(status "0"), B(status "1")], A is removed at index 0,
            // index goes to -1 and then back to 0, so B is still checked.
            for (int index = 0; index < jkCommunityBeanList.size(); index++) {
                if (TextUtils.equals(jkCommunityBeanList.get(index).getStatus(), "0"))
                    jkCommunityBeanList.remove(index--);
            }
            // Skipped when the response is null or empty, so the adapter keeps its list object,
            // which clear() has already emptied.
            lifeCommunityAdapter_new.setDataList(jkCommunityBeanList);
        }
    }

    @Override
    public void getOptimalNext(JkCommunityBean bean) {
        jkOptBeanList.clear();
        if (bean != null && bean.getList().size() > 0) {
            jkOptBeanList.addAll(bean.getList());
            for (int index = 0; index < jkOptBeanList.size(); index++) {
                if (TextUtils.equals(jkOptBeanList.get(index).getStatus(), "0"))
                    jkOptBeanList.remove(index--);
            }
            lifeJkAdapter_new.setDataList(jkOptBeanList);
        }
    }

    /**
     * Set only by onNextUserGold; while it is null, tapping the credit row does nothing.
     */
    BalanceBean balanceBean;

    @Override
    public void onNextUserGold(BalanceBean data) {
        balanceBean = data;
        txCreditValue.setText(data.getAmount());
    }

    private void initData() {
        userBean = MyApplication.getBaseUserBean();

        lifeJKList = new ArrayList<>();
        lifeCommList = new ArrayList<>();
        initListData();

        lifeCommunityAdapter_new = new LifeCommunityAdapter_New(getActivity(), jkCommunityBeanList);
        // Community services are laid out three per row; the optimal list below uses four per row.
        recyclerCommunity.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerCommunity.setAdapter(lifeCommunityAdapter_new);

        lifeJkAdapter_new = new LifeJkAdapter_New(getActivity(), jkOptBeanList);
        recyclerBradedex.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        recyclerBradedex.setAdapter(lifeJkAdapter_new);
        initACache();
    }

    private void initListData() {
        // The third argument numbers each entry, and the four fixed entries take 0 to 3.
        lifeCommList.add(new LifeTopBannerBean.ListBean("无人超市", R.mipmap.icon_life_community_market, 2));
        lifeCommList.add(new LifeTopBannerBean.ListBean("包裹取寄", R.mipmap.icon_life_community_package, 1));
        lifeCommList.add(new LifeTopBannerBean.ListBean("健康管理", R.mipmap.icon_life_community_health, 0));
        lifeCommList.add(new LifeTopBannerBean.ListBean("充电桩", R.mipmap.icon_life_community_charge, 3));
        // The extra monitoring entry (number 4) appears only for the one community whose id
        // matches this literal.
        if (MyApplication.getInstance().getDefaultHouse() != null
                && TextUtils.equals(MyApplication.getInstance().getDefaultHouse().getCommunity_id() + "", "e327aa7f-f323-443c-b37e-22d2f0921f41")) {
            lifeCommList.add(new LifeTopBannerBean.ListBean("公区监控", R.mipmap.icon_camera, 4));
        }
        HouseListBean.ListBean homeInfo = MyApplication.getInstance().getDefaultHouse();
        // For a house marked sold, the handover entry takes the next number: 5 if the monitoring
        // entry was added (size 5), otherwise 4.
        if (homeInfo != null && homeInfo.getHouseStatus().equals("已售")) {
            lifeCommList.add(new LifeTopBannerBean.ListBean("智慧接房", R.drawable.icon_smart_life_house, lifeCommList.size() == 5 ? 5 : 4));
        }
        // The decoration entry takes the number equal to the current size. With neither extra it
        // is 4; with one extra it is 5; with both extras (camera 4, handover 5) it is 6.
        if (lifeCommList.size() == 4) {
            lifeCommList.add(new LifeTopBannerBean.ListBean("装修申请", R.mipmap.decoration, 4));
        } else if (lifeCommList.size() == 5) {
            lifeCommList.add(new LifeTopBannerBean.ListBean("装修申请", R.mipmap.decoration, 5));
        } else if (lifeCommList.size() == 6) {
            lifeCommList.add(new LifeTopBannerBean.ListBean("装修申请", R.mipmap.decoration, 6));
        }
    }

    private void initACache() {
        aCache = ACache.get(getActivity());
        // A navigation bean stored by onTopNavigationOne under this key, if still within its cache
        // lifetime, is read back here.
        LifeTopBannerBean topNavigationOne = (LifeTopBannerBean) aCache.getAsObject("TopNavigationOne");
        if (topNavigationOne != null) {
            topNavigationOne.getList();
        }
        // An empty or "0" point count from the saved user shows as "--" until getIntegralNext
        // brings a fresh value.
        if (StringUtils.isEmpty(userBean.getPoint_num())) {
            txIntegralValue.setText("--");
        } else {
            txIntegralValue.setText(StringUtils.equals(userBean.getPoint_num(), "0") ? "--" : userBean.getPoint_num() + "");
        }

    }

    @Override
    public LifePresenter initPresenter() {
        return new LifePresenter(getActivity());
    }

    @Override
    public void showMsg(String msg) {
        // Empty or null messages are ignored, so the presenter can pass them without producing a
        // blank toast.
        if (!StringUtils.isEmpty(msg)) ToastUtils.showShort(getActivity(), msg);
    }

    @Override
    public void onTopAdvertising(LifeTopBannerBean bean) {
    }

    @Override
    public void onTopNavigationOne(LifeTopBannerBean bean) {
        // Only a non-empty list is cached, so an empty response never overwrites an earlier cached
        // value.
        if (bean.getList() != null && bean.getList().size() > 0) {
            // cached for seven days
            aCache.put("TopNavigationOne", bean, 7 * 24 * 60 * 60);
            if (lifeBradeDexAdapter != null) lifeBradeDexAdapter.setDataList(bean.getList());
        }
    }

    @Override
    public void onNavigationTwo(LifeTopBannerBean bean) {
    }

    @Override
    public void onBottomActivity(LifeTopBannerBean bean) {
    }

    public void getNavigationTwo(LifeTopBannerBean bean) {
    }

    @Override
    public void onRanking(LifeRecommendBean bean) {

    }

    public void getRanking(LifeRecommendBean bean) {
    }

    @OnClick({R.id.tx_scan, R.id.rl_credit})
    public void onClick(View view) {
        // Both ids are wired to this method through the view binder.
        switch (view.getId()) {
            case R.id.tx_scan:
                // The scan result comes back through onActivityResult below.
                IntentIntegrator.forSupportFragment(this)
                        .setCaptureActivity(ScannerCodeActivity.class)
                        .initiateScan();
                break;
            case R.id.rl_credit:
                // The balance is passed to GoldActivity as the "bean" extra.
                if (balanceBean!=null){
                    Intent intent = new Intent(getActivity(), GoldActivity.class);
                    intent.putExtra("bean",balanceBean);
                    startActivity(intent);
                }

                 break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                    Intent intent) {
        // IntentIntegrator.parseActivityResult returns null for request codes other than the
        // scanner's, so other results pass through without effect.
        super.onActivityResult(requestCode, resultCode, intent);
        try {
            IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode,
                    resultCode, intent);
            // A cancelled scan gives null contents and is ignored silently.
            if (scanResult != null && scanResult.getContents() != null) {
                String url = scanResult.getContents();
                Intent intent2 = new Intent();
                intent2.setAction("android.intent.action.VIEW");
                Uri weburi = Uri.parse(url);
                // Only http and https links are opened; any other scheme, or no scheme, shows the
                // error toast and stops.
                if (!isWebUri(weburi)) {
                    ToastUtils.showShort(getActivity(), "启用浏览器错误！");
                    return;
                }
                intent2.setData(weburi);
                // When no default handler exists, the intent is pinned to the stock browser
                // activity.
                if (!hasPreferredApplication(getActivity(), intent2))
                    intent2.setClassName("com.android.browser",
                            "com.android.browser.BrowserActivity");
                startActivity(intent2);
            }
        } catch (Exception e) {
            ToastUtils.showShort(getActivity(), "启用浏览器错误！");
            e.printStackTrace();
        }
    }

    private static boolean isWebUri(Uri uri) {
        String scheme = uri.getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    /**
     * With MATCH_DEFAULT_ONLY and several matching apps but no default, resolveActivity returns
     * the system chooser, whose package is "android". That case counts as having no preferred
     * application.
     */
    public boolean hasPreferredApplication(Context context, Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        ResolveInfo resolveInfo = packageManager.resolveActivity(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        return !"android".equals(resolveInfo.activityInfo.packageName);
    }

    @Override
    public void showDialog() {
        // The dialog is created once and reused, and a tap outside dismisses it.
        if (dialog == null) {
            dialog = new SpotsDialogs(getActivity());
            dialog.setCanceledOnTouchOutside(true);
        }
        dialog.show();
    }

    @Override
    public void hideDialog() {
        // The dialog is dismissed only if it exists and is showing, so hideDialog is harmless
        // before showDialog or when called twice.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same page label is used in onPause, so each resume is paired with its pause in the
        // analytics calls.
        AnalyUtils.setBAnalyResume(getActivity(), "好生活");
    }

    @Override
    public void onPause() {
        super.onPause();
        AnalyUtils.setBAnalyPause(getActivity(), "好生活");
    }

}
