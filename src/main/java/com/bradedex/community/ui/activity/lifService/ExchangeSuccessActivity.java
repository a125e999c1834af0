/*
 * Shows the exchange-success screen with two actions: view the order list or return to the main
 * screen. onCreate does not call the superclass directly. It builds an AspectJ join point and
 * hands a closure to ScreenAspect's around advice, which calls onCreateBody to run the superclass
 * onCreate and bind the views with ButterKnife. The layout id, title and back icon come from the
 * BaseActivity hooks getContentViewId and initView.
 */
package com.bradedex.community.ui.activity.lifService;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.leo.magic.screen.ScreenAspect;

import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.ui.activity.base.MainActivity;
import com.bradedex.community.utils.AppManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 兑换成功
 */

public class ExchangeSuccessActivity extends BaseActivity {

    /**
     * Static descriptor of the onCreate join point, set once by preClinit when the class loads,
     * before any onCreate can use it.
     */
    private static JoinPoint.StaticPart onCreateStaticPart = null;

    @Bind(R.id.tv_look_order)
    TextView tvLookOrder;
    @Bind(R.id.tv_back_index)
    TextView tvBackIndex;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("ExchangeSuccessActivity.java", ExchangeSuccessActivity.class);
        onCreateStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate",
                        "com.bradedex.community.ui.activity.lifService.ExchangeSuccessActivity", "android.os.Bundle",
                        "savedInstanceState", "", "void"), 48);
    }

    @Override
    public BasePresenter initPresenter() {
        // Returns null because this screen has no presenter; nothing in this class uses one.
        return null;
    }

    @Override
    protected void initView() {
        setTitle("兑换成功");
        showBackwardViewIco(R.drawable.back_image);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_exchange_success;
    }

    static final void onCreateBody(ExchangeSuccessActivity activity, Bundle savedInstanceState, JoinPoint joinPoint) {
        // Runs the superclass onCreate before binding, since bind needs both views to be present
        // in the activity.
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
            aspect.around(new ExchangeSuccessActivity$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // rethrow passes any Throwable, checked or not, out of onCreate unchanged, using an
            // unchecked generic cast instead of wrapping it.
            throw rethrow(thrown);
        }
    }

    @OnClick({R.id.tv_look_order, R.id.tv_back_index})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // To view orders, this screen finishes first and then MyOrderListActivity starts.
            case R.id.tv_look_order:
                finish();
                startActivity(new Intent(ExchangeSuccessActivity.this, MyOrderListActivity.class));
                break;
            // To go home, AppManager.finishPending runs before MainActivity starts, and this
            // screen finishes last.
            case R.id.tv_back_index:
                AppManager.finishPending();
                startActivity(new Intent(ExchangeSuccessActivity.this, MainActivity.class));
                finish();
                break;
        }
    }


    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * This is the only place that reaches Activity.onCreate through super, because the static
     * onCreateBody cannot call super itself.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
