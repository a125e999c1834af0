/*
 * Runs the launch screen, handing theme setup and the startup animation to StartupPagePresenter
 * and then switching to whichever activity the presenter passes back through startActivity(Class).
 * When the launch intent only brings an existing task to the front, the screen closes itself at
 * once. OpenInstall wake-up data is read from the launch intent and from any later intent, and it
 * is only logged.
 */
package com.bradedex.community.ui.activity.base;

import android.content.Intent;
import android.util.Log;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;
import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.BaseUserBean;
import com.bradedex.community.presenter.StartupPagePresenter;
import com.bradedex.community.utils.AnalyUtils;
import com.bradedex.community.utils.DrawableUtils;
import com.bradedex.community.utils.SharedPreferencesUtils;
import com.bradedex.community.view.StartupPageView;

public class StartupPageActivity extends BaseActivity<StartupPageView, StartupPagePresenter> implements StartupPageView {
    @Bind(R.id.startup)
    RelativeLayout startup;
    /**
     * The channel and bind data are read out, but only the full AppData string reaches the log.
     */
    AppWakeUpAdapter wakeUpAdapter = new AppWakeUpAdapter() {
        @Override
        public void onWakeUp(AppData appData) {
            String channelCode = appData.getChannel();
            String bindData = appData.getData();
            Log.d("OpenInstall", "getWakeUp : wakeupData = " + appData.toString());
        }
    };
    @Override
    public StartupPagePresenter initPresenter() {
        // A launch that merely brings an existing task forward finishes this screen, so the user
        // returns to the running task instead of seeing the splash again; a presenter is still
        // returned after finish().
        if((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0){//判断是不是从后台出来
            // This compares the whole flag word, not a single bit, so any extra flag set alongside
            // CLEAR_TOP still counts as unequal and leads to finish().
            if (getIntent().getFlags() != Intent.FLAG_ACTIVITY_CLEAR_TOP) {
                finish();
            }
        }
        return new StartupPagePresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("启动页",8);
        // The theme is applied first, then the main drawable is set and the animation starts on
        // the bound root view, so startup must already be bound here.
        presenter.getTheme();
        DrawableUtils.setMainDrawable(this);
        presenter.stratAnminatoin(startup);
        getWakeUp();
    }
    @Override
    public void startActivity(Class clazz){
        // Only the MainActivity path clears the show flag on the shared user bean and persists it
        // before navigating; every other target is simply started. Both paths finish this screen.
        if (clazz.equals(MainActivity.class)){
            BaseUserBean baseUserBean= MyApplication.getBaseUserBean();
            baseUserBean.setShow(false);
            SharedPreferencesUtils.saveBaseUserBean(this, baseUserBean);
            startActivity(new Intent(this,clazz));
            finish();
        }else {
            startActivity(new Intent(this,clazz));
            finish();
        }
    }
    @Override
    protected int getContentViewId() {
        return R.layout.activity_startuppage;
    }
    @Override
    protected void onResume() {
        super.onResume();
        AnalyUtils.setBAnalyResume(this, getPageTitle());
    }
    @Override
    protected void onPause() {
        super.onPause();
        AnalyUtils.setBAnalyPause(this, getPageTitle());

    }

    public void getWakeUp() {
        OpenInstall.getWakeUp(getIntent(), wakeUpAdapter);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // getIntent() still returns the original launch intent at this point, so the new intent is
        // passed to OpenInstall directly.
        OpenInstall.getWakeUp(intent, wakeUpAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter is dropped so any later wake-up call from this activity would pass null.
        wakeUpAdapter = null;
    }

}
