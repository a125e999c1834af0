/*
 * Lets the user draw a signature and returns it to the caller as JPEG bytes. onCreate is routed
 * through ScreenAspect's around advice with a closure, and the wrapped body calls the superclass
 * onCreate before binding the views. initView sets the pad's stroke widths and an empty sign
 * listener. The single onClick handles all three buttons: cancel and clear need no signature,
 * while sure rejects an empty pad and otherwise finishes with RESULT_OK and the bytes under the
 * extra named data.
 */
package com.bradedex.community.ui.activity.newreport;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.leo.magic.screen.ScreenAspect;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.base.BasePresenter;

import java.io.ByteArrayOutputStream;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ReportSignatureActivity extends BaseActivity {
    /**
     * Filled once by ajc$preClinit in the static initializer, then used for every join point that
     * onCreate makes.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    @Bind(R.id.mSignaturePad)
    SignaturePad mSignaturePad;
    @Bind(R.id.cancel)
    TextView cancel;
    @Bind(R.id.sure)
    TextView sure;
    @Bind(R.id.tv_clear)
    TextView tvClear;

    static {
        ajc$preClinit();
    }

    // Join point describing onCreate, advised by ScreenAspect
    private static void ajc$preClinit() {
        Factory factory = new Factory("ReportSignatureActivity.java", ReportSignatureActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate",
                        "com.bradedex.community.ui.activity.newreport.ReportSignatureActivity", "android.os.Bundle",
                        "savedInstanceState", "", "void"), 95);
    }

    @Override
    public BasePresenter initPresenter() {
        // Returns null, so this screen has no presenter and does all its work locally.
        return null;
    }

    @Override
    protected void initView() {
        // Hides the status bar while the user signs.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        showBackwardView("",true);
        setTitle("签字确认");

        // The pad draws strokes no thinner than 4 and no thicker than 10.
        mSignaturePad.setMinWidth(4);
        mSignaturePad.setMaxWidth(10);
        // Every callback is empty; clearing and validation are handled in onClick instead.
        mSignaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {

            }

            @Override
            public void onSigned() {

            }

            @Override
            public void onClear() {

            }
        });

    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        // Finishing without setResult leaves the caller with the default RESULT_CANCELED.
        finish();
    }

    @OnClick({R.id.cancel, R.id.sure,R.id.tv_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                // No result is set, so the caller gets RESULT_CANCELED and no data.
                finish();
                break;
            case R.id.sure:
                // isEmpty is true until a stroke is drawn and again after clear, so sure never
                // returns a blank signature.
                if (mSignaturePad.isEmpty()) {
                    showToastMsg("请输入签名");
                } else {
                    Bitmap bitmap = mSignaturePad.getSignatureBitmap();
                    ByteArrayOutputStream bao = new ByteArrayOutputStream();
                    // Encodes as lossy JPEG at quality 70 out of 100; the caller reads the result
                    // as a byte array extra named data.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 70, bao);
                    setResult(RESULT_OK, new Intent().putExtra("data", bao.toByteArray()));
                    finish();
                }

                break;
            case R.id.tv_clear:
                mSignaturePad.clear();
                break;
        }
    }

    /**
     * Holds the real onCreate body so the aspect can wrap it. Binding runs after the superclass
     * onCreate returns, so views are looked up only once that call has finished.
     */
    static final void onCreate_aroundBody0(ReportSignatureActivity activity, Bundle savedInstanceState,
            JoinPoint joinPoint) {
        activity.super$onCreate(savedInstanceState);
        ButterKnife.bind(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // Records this call's target and its saved-state argument for the advice.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
            ScreenAspect aspect = ScreenAspect.aspectOf();
            Object[] closureState = {this, savedInstanceState, joinPoint};
            // The original body runs only when the aspect runs this closure. The order of the
            // state array must match the indexes read in ReportSignatureActivity$AjcClosure1.run.
            aspect.around(new ReportSignatureActivity$AjcClosure1(closureState).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // around declares Throwable. rethrow$ throws it on unchanged, so checked exceptions
            // leave onCreate without being wrapped.
            throw rethrow$(throwable);
        }
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_report_signature;
    }

    /**
     * The unchecked cast to T lets a checked Throwable be thrown from a method that declares none.
     * The RuntimeException return type exists only so callers can write throw rethrow$(...).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private void super$onCreate(Bundle savedInstanceState) {
        // Gives the static body a way to reach BaseActivity.onCreate, since super cannot be used
        // from a static method.
        super.onCreate(savedInstanceState);
    }
}
