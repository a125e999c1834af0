package com.bradedex.community.ui.activity.newreport;

import static com.bradedex.community.ScreenTestUtil.idleUntil;
import static com.bradedex.community.ScreenTestUtil.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.ui.activity.electric.PayBTestUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The paid report's bill: it shows the fees and its pay stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class ReportPaidScreenTest {

    @Before
    public void setUp() {
        PayBTestUtil.signIn();
        record("reportPaidOrder", "matterId", "m7", "materialFee", "20", "laborCost", "30",
                "totalFee", "50", "isPay", "0", "issueNote", "更换 #水管# 一根", "signTime", "2026-12-17");
    }

    private static ReportPaidActivity start() {
        Intent intent = new Intent(MyApplication.getInstance(), ReportPaidActivity.class).putExtra("postId", "m7");
        ReportPaidActivity activity = Robolectric.buildActivity(ReportPaidActivity.class, intent).setup().get();
        idleUntil(() -> activity.loadingLayout.getStatus() == 0);
        return activity;
    }

    @Test
    public void showsTheBillAndItsPayStaysUnpaid() {
        record("reportPayMethod", "payWayName", "支付宝", "payWayCode", "alipay", "payModeName", "在线支付", "payModeCode", "online");
        ReportPaidActivity activity = start();
        assertTrue(((TextView) activity.findViewById(R.id.tv_total)).getText().toString().startsWith("50"));
        assertEquals("更换 #水管# 一根", ((TextView) activity.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(View.VISIBLE, activity.btnPay.getVisibility());

        activity.btnPay.performClick();
        // the pay-method chooser, not the loading dialog
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().getListView() != null);
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(chooser).clickOnItem(0);
        idleUntil(() -> "未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void withoutPayMethodsItSaysThereIsNoChannel() {
        ReportPaidActivity activity = start();
        activity.btnPay.performClick();
        idleUntil(() -> "支付中心暂无可匹配支付通道".equals(ShadowToast.getTextOfLatestToast()));
    }
}
