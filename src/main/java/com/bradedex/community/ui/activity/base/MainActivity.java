/*
 * Hosts four tab fragments in main_content. Each is created by class name the first time its tab
 * is shown, and tabs are switched with show and hide so each keeps its state. Tabs change from
 * bottom-bar clicks and from HomeTabEvent posts; the EventBus registration is made in initView and
 * removed in onDestroy. MainPresenter is started in initView; of its callbacks, only the house
 * list is stored, in ACache, and messages appear as toasts. A static helper opens online service
 * for other screens.
 */
package com.bradedex.community.ui.activity.base;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;

import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.AdDialogBean;
import com.bradedex.community.bean.acachebean.HouseListBean;
import com.bradedex.community.bean.IsShowBean;
import com.bradedex.community.bean.RedCircleGroupBean;
import com.bradedex.community.event.HomeTabEvent;
import com.bradedex.community.presenter.MainPresenter;
import com.bradedex.community.utils.ACache;
import com.bradedex.community.utils.AppManager;
import com.bradedex.community.view.IMainView;
import com.bradedex.community.xundun.ui.OpenBluetoothActivity;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.jinke.com.library.utils.commont.ToastUtils;

/**
 * 主页：首页、服务、商城、个人中心四个标签和开门入口
 */
public class MainActivity extends BaseActivity<IMainView, MainPresenter> implements IMainView {

    /**
     * These are indexes into TAB_IDS, TAB_FRAGMENTS and fragments, and all three arrays keep this
     * order.
     */
    public static final int TAB_HOME = 0;
    public static final int TAB_SERVICE = 1;
    public static final int TAB_SHOPPING = 2;
    public static final int TAB_PERSONAL_CENTER = 3;

    /**
     * Bottom-bar views whose selected state marks the current tab.
     */
    private static final int[] TAB_IDS = {R.id.main_home, R.id.main_service, R.id.main_shopping, R.id.main_personalCenter};
    /**
     * 各标签的Fragment，按类名创建
     */
    private static final String[] TAB_FRAGMENTS = {
            "com.bradedex.community.ui.fragment.HomeFragment",
            "com.bradedex.community.ui.fragment.ServiceFragment",
            "com.bradedex.community.ui.fragment.ShoppingFragment",
            "com.bradedex.community.ui.fragment.MyCenterFragment"};

    /**
     * An entry is null until its tab is first shown; after that the fragment is kept and only
     * hidden.
     */
    private final Fragment[] fragments = new Fragment[TAB_IDS.length];
    /**
     * -1 means no tab yet, so the first setCurrentTab(TAB_HOME) is never skipped.
     */
    private int currentTab = -1;
    private long mExitTime;

    /**
     * 打开在线客服
     */
    public static void consultService(Context context, String uri, String title) {
        // uri and title describe where the consultation started, and title is also passed as the
        // service screen's title.
        ConsultSource source = new ConsultSource(uri, title, "");
        Unicorn.openServiceActivity(context, title, source);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_community_main;
    }

    @Override
    public MainPresenter initPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("", View.GONE);
        // Home is in place before event registration and before the presenter starts loading.
        setCurrentTab(TAB_HOME);
        EventBus.getDefault().register(this);
        presenter.start();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 网页"回首页"等发来的切换标签请求
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeTabEvent(HomeTabEvent event) {
        // The position is used as given, so it must be 0 to 3 for the array lookups in
        // setCurrentTab.
        setCurrentTab(event.getPosition());
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.main_home:
                setCurrentTab(TAB_HOME);
                break;
            case R.id.main_service:
                setCurrentTab(TAB_SERVICE);
                break;
            case R.id.main_shopping:
                setCurrentTab(TAB_SHOPPING);
                break;
            case R.id.main_personalCenter:
                setCurrentTab(TAB_PERSONAL_CENTER);
                break;
            case R.id.ll_openDoor:
                startActivity(new Intent(this, OpenBluetoothActivity.class));
                break;
            default:
                break;
        }
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /**
     * 切换标签：第一次显示时创建对应的Fragment，其余标签隐藏
     */
    public void setCurrentTab(int index) {
        // Choosing the tab already shown does nothing, so no empty transaction is committed.
        if (index == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (fragments[index] == null) {
            // The fragment is built by class name; its tag, for example "tab2", names it in the
            // FragmentManager.
            fragments[index] = Fragment.instantiate(this, TAB_FRAGMENTS[index]);
            transaction.add(R.id.main_content, fragments[index], "tab" + index);
        }
        // Only created fragments are shown or hidden; the one added just above is in this same
        // transaction, so it is shown as well.
        for (int i = 0; i < fragments.length; i++) {
            if (fragments[i] == null) {
                continue;
            }
            if (i == index) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
        }
        // Allowing state loss lets a switch after onSaveInstanceState, for example one started by
        // an event, go through instead of throwing.
        transaction.commitAllowingStateLoss();
        for (int i = 0; i < TAB_IDS.length; i++) {
            findViewById(TAB_IDS[i]).setSelected(i == index);
        }
        // Set last, so the early return compares against the tab actually shown.
        currentTab = index;
    }

    /**
     * The ACache lifetime is in seconds: 60 × 10080 = 604800 s, under the key "HouseListBean".
     */
    @Override
    public void getHouseListNext(HouseListBean houseListBean) {
        // the other screens read the houses from here (7 days)
        ACache.get(this).put("HouseListBean", houseListBean, 60 * 10080);
    }

    @Override
    public void isShowDialogNext(AdDialogBean adDialogBean) {
        // no view of the app shows the advert dialog
    }

    @Override
    public void showMsg(String msg) {
        ToastUtils.showShort(this, msg);
    }

    @Override
    public void getRedCircleNext(RedCircleGroupBean redCircleGroupBean) {
        // no view of the app shows the red circles
    }

    @Override
    public void isShowNdbgDialogNext(IsShowBean isShowBean) {
        // no view of the app shows the NDBG dialog
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Same double-press exit as the login screen: presses more than 2000 ms apart only
            // toast, closer ones exit.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                ToastUtils.showShort(this, getString(R.string.Press_again_to_exit_the_program));
                mExitTime = System.currentTimeMillis();
            } else {
                AppManager.AppExit(this);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
