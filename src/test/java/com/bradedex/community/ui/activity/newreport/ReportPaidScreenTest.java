/*
 * Opens ReportPaidActivity for matter m7 against the bill seeded in setUp and checks its fees, its
 * pay button and how paying ends. start builds the screen from a postId intent and waits for
 * loadingLayout status 0, so every test begins on a loaded bill. Paying reads pay methods from
 * StubServer: with one method a chooser dialog appears and the attempt ends unpaid, with none a
 * no-channel toast appears. The stored bill can be changed before start to add files for the
 * screen to load.
 */
package com.bradedex.community.ui.activity.newreport;

import static com.bradedex.community.ScreenTestUtil.idleUntil;
import static com.bradedex.community.ScreenTestUtil.record;
import static com.bradedex.community.ScreenTestUtil.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.ui.activity.electric.PayBTestUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import stubserver.StubServer;

/** The paid report's bill: it shows the fees and its pay stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class ReportPaidScreenTest {

    @Before
    public void setUp() {
        PayBTestUtil.signIn();
        // isPay 0 keeps the bill unpaid so the pay button shows, and totalFee 50 equals material
        // 20 plus labor 30.
        record("reportPaidOrder", "matterId", "m7", "materialFee", "20", "laborCost", "30",
                "totalFee", "50", "isPay", "0", "issueNote", "更换 #水管# 一根", "signTime", "2026-12-17");
    }

    private static ReportPaidActivity start() {
        // postId names the seeded bill by its matterId m7.
        Intent intent = new Intent(MyApplication.getInstance(), ReportPaidActivity.class).putExtra("postId", "m7");
        ReportPaidActivity activity = Robolectric.buildActivity(ReportPaidActivity.class, intent).setup().get();
        idleUntil(() -> activity.loadingLayout.getStatus() == 0);
        return activity;
    }

    @Test
    public void showsTheBillAndItsPayStaysUnpaid() {
        record("reportPayMethod", "payWayName", "支付宝", "payWayCode", "alipay", "payModeName", "在线支付", "payModeCode", "online");
        ReportPaidActivity activity = start();
        // Only the start of the total is checked, since the view may add text after the amount.
        assertTrue(((TextView) activity.findViewById(R.id.tv_total)).getText().toString().startsWith("50"));
        assertEquals("更换 #水管# 一根", ((TextView) activity.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(View.VISIBLE, activity.btnPay.getVisibility());

        activity.btnPay.performClick();
        // the pay-method chooser, not the loading dialog
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().getListView() != null);
        // clickOnItem(0) picks the single seeded method.
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(chooser).clickOnItem(0);
        // The pay attempt ends with an unpaid toast and the screen stays open.
        idleUntil(() -> "未支付".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void withoutPayMethodsItSaysThereIsNoChannel() {
        ReportPaidActivity activity = start();
        activity.btnPay.performClick();
        // With no reportPayMethod records, the screen reports that no pay channel matches.
        idleUntil(() -> "支付中心暂无可匹配支付通道".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theBillShowsWhileItsVoiceClipIsStillBuffering() {
        // a 2.5 s voice clip on the server that takes 5 s to buffer
        String clip = "http://127.0.0.1:8089/files/m7.mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip), new ShadowMediaPlayer.MediaInfo(2500, 5000));
        // The file list is added to the stored bill before start, so the screen loads it with the
        // bill.
        JsonObject bill = StubServer.records("reportPaidOrder").get(0);
        JsonArray files = new JsonArray();
        files.add(record(null, "fileType", "2", "fileAddress", clip));
        bill.add("fileList", files);

        long opened = SystemClock.uptimeMillis();
        ReportPaidActivity activity = start();
        // the screen did not stand still while the clip buffered
        assertTrue(SystemClock.uptimeMillis() - opened < 5000);
        // Six seconds of looper time pass the five-second buffering.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // 2500 ms is shown as 2S, so seconds are cut off rather than rounded.
        assertEquals("2S", ((TextView) row(activity.audioRecyclerView, 0).findViewById(R.id.tv_time)).getText().toString());
    }
}
