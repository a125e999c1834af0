package com.bradedex.community.presenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.BaseUserBean;
import com.bradedex.community.ui.activity.base.GuidePageActivity;
import com.bradedex.community.ui.activity.base.LoginActivity;
import com.bradedex.community.ui.activity.base.MainActivity;
import com.bradedex.community.view.StartupPageView;

/**
 * 启动页：淡入动画结束后，按保存的用户打开引导页、登录页或主页
 */
public class StartupPagePresenter extends BasePresenter<StartupPageView> {

    /** Length of the fade-in, in milliseconds. */
    public static final long DURATION = 2000;

    public StartupPagePresenter(StartupPageView view) {
        this.mView = view;
    }

    /**
     * StartupPageBiz has no theme request, so the theme stays the one DrawableUtils applies.
     */
    public void getTheme() {
    }

    public void stratAnminatoin(RelativeLayout startup) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(startup, "alpha", 0.3f, 1.0f);
        animator.setDuration(DURATION);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mView != null) {
                    mView.startActivity(nextPage(MyApplication.getBaseUserBean()));
                }
            }
        });
        animator.start();
    }

    /**
     * The guide while the stored user still asks for it (a first start), the main screen for a
     * signed-in user, else the login screen.
     */
    public static Class nextPage(BaseUserBean user) {
        if (user.getShow()) {
            return GuidePageActivity.class;
        }
        if (!TextUtils.isEmpty(user.getAccessToken())) {
            return MainActivity.class;
        }
        return LoginActivity.class;
    }
}
