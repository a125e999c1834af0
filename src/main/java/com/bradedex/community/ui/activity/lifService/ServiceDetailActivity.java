/*
 * Shows the details of one life service, identified by the "serviceId" and "serviceName" extras.
 * onCreate passes through ScreenAspect's around advice, whose closure runs onCreate_aroundBody0 to
 * call the base onCreate and then bind views with ButterKnife. initView dereferences those bound
 * fields, so it depends on binding having happened first. initView puts the layout into a loading
 * state and requests the service; the listener fills the images and text on success or shows the
 * error. The submit button opens LifeServiceDetailActivity with the same two extras, and the
 * forward button opens MyOrderListActivity.
 */
package com.bradedex.community.ui.activity.lifService;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.leo.magic.screen.ScreenAspect;

import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.life.ServiceBean;
import com.bradedex.community.http.main.HttpMethodLife;
import com.bradedex.community.http.main.LifeServiceProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.bradedex.community.utils.ImageLoadUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ServiceDetailActivity extends BaseActivity {

    /**
     * Describes the execution join point of onCreate; it is filled once by the static initializer,
     * before any instance can call onCreate.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    @Bind(R.id.img_main)
    ImageView imgMain;
    @Bind(R.id.tv_desc)
    TextView tvDesc;
    @Bind(R.id.img_desc)
    ImageView imgDesc;
    @Bind(R.id.btn_submit)
    Button btnSubmit;
    @Bind(R.id.loadLayout)
    LoadingLayout loadLayout;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("ServiceDetailActivity.java", ServiceDetailActivity.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate",
                "com.bradedex.community.ui.activity.lifService.ServiceDetailActivity", "android.os.Bundle",
                "savedInstanceState", "", "void"), 84);
    }

    @Override
    protected void initView() {

        setTitle(getIntent().getStringExtra("serviceName"));

        showBackwardViewIco(R.drawable.back_image);
        showForwardView("我的订单", true);
        // The loading status stays in place until the listener switches it to Success or Error, so
        // the screen shows progress for the whole request.
        loadLayout.setStatus(LoadingLayout.Loading);
        // The parameter named mainImg is the whole DataBean; all three views are filled from it.
        SubscriberOnNextListener getTopMovieOnNext = new SubscriberOnNextListener<ServiceBean.DataBean>() {
            @Override
            public void onNext(ServiceBean.DataBean mainImg) {
                ImageLoadUtils.loadImg(imgMain, mainImg.mainImg);
                ImageLoadUtils.loadImg(imgDesc, mainImg.descriptionImg);
                tvDesc.setText(mainImg.description);
                loadLayout.setStatus(LoadingLayout.Success);
            }

            @Override
            public void onError(String errorCode, String errorinfo) {
                showToastMsg(errorinfo);
                // The error state is set after the toast so the layout does not stay on Loading
                // when the request fails.
                loadLayout.setStatus(LoadingLayout.Error);
            }
        };
        // The service id comes straight from the launching intent; the subscriber wraps the
        // listener together with this activity, and the result arrives through onNext or onError.
        HttpMethodLife.getInstance().getServiceById(new LifeServiceProgressSubscriber<>(getTopMovieOnNext, this), getIntent().getStringExtra("serviceId"));
    }

    /**
     * ButterKnife.bind looks views up in the activity's content, so it must run after
     * super$onCreate; a required view that cannot be found makes bind fail.
     */
    static final void onCreate_aroundBody0(ServiceDetailActivity activity, Bundle savedInstanceState, JoinPoint point) {
        activity.super$onCreate(savedInstanceState);
        ButterKnife.bind(activity);
    }

    // onCreate is routed through ScreenAspect's around advice
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // The argument array's order must match the indices the closure reads: 0 is the
            // activity, 1 the bundle, 2 the join point. Whether and when the body runs is up to
            // ScreenAspect.around.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
            ScreenAspect aspect = ScreenAspect.aspectOf();
            Object[] args = {this, savedInstanceState, point};
            aspect.around(new ServiceDetailActivity$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // Any Throwable from the advice, checked or not, is rethrown unchanged rather than
            // wrapped.
            throw rethrow$(undeclared$);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_service_detail;
    }


    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // Both extras are forwarded as received, including null when the launching intent lacked
        // one.
        Intent intent = new Intent(this, LifeServiceDetailActivity.class);
        intent.putExtra("serviceName", getIntent().getStringExtra("serviceName"));
        intent.putExtra("serviceId", getIntent().getStringExtra("serviceId"));
        startActivity(intent);
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        // The base handler runs first, then the screen closes.
        finish();
    }

    @Override
    protected void onForward(View v) {
        super.onForward(v);
        startActivity(new Intent(ServiceDetailActivity.this, MyOrderListActivity.class));
    }

    /**
     * The unchecked cast to T lets a checked exception leave a method that does not declare it;
     * the RuntimeException return type exists only so callers can write "throw rethrow$(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Gives the static onCreate_aroundBody0 a way to reach the superclass onCreate, which a static
     * method cannot call through super.
     */
    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
