/*
 * Robolectric tests that start MainActivity for a signed-in user with one default house, wait for
 * its start-up loading, and then run jobs on other screens that depend on what it loaded. Those
 * are the Bluetooth door list it saves through SharedPreferencesUtils, and the nickName on
 * MyApplication's base user bean that is sent with a report urge and a life-service order. Each
 * test puts its records into StubServer before any screen is built, because the screens read them
 * while starting. Screens are then built in the order a user reaches them, each from the intent
 * the previous one started.
 */
package com.bradedex.community.ui.activity.base;

import static com.bradedex.community.ScreenTestUtil.COMMUNITY_ID;
import static com.bradedex.community.ScreenTestUtil.HOUSE_ID;
import static com.bradedex.community.ScreenTestUtil.idleUntil;
import static com.bradedex.community.ScreenTestUtil.intent;
import static com.bradedex.community.ScreenTestUtil.nextStarted;
import static com.bradedex.community.ScreenTestUtil.record;
import static com.bradedex.community.ScreenTestUtil.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.ScreenTestUtil;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.ui.activity.lifService.ExchangeSuccessActivity;
import com.bradedex.community.ui.activity.lifService.LifeServiceDetailActivity;
import com.bradedex.community.ui.activity.lifService.ServiceDetailActivity;
import com.bradedex.community.ui.activity.newreport.NewReportDetailsActivity;
import com.bradedex.community.ui.activity.newreport.UrgeActivity;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.bradedex.community.utils.SharedPreferencesUtils;
import com.bradedex.community.xundun.ui.OpenBluetoothActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.StubServer;

/**
 * Jobs that rest on what the main screen loads when it starts: the door's Bluetooth data, and the
 * account's user info (a new account's nickName) that urging a report and exchanging a
 * life-service code send.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobsTest {

    @Before
    public void setUp() {
        ScreenTestUtil.signIn();
        // The house carries HOUSE_ID and COMMUNITY_ID and is marked dft_house "1"; the door test
        // keys its matching Bluetooth record by the same COMMUNITY_ID.
        record("house", "house_id", HOUSE_ID, "house_name", "4栋101", "community_id", COMMUNITY_ID,
                "community_name", "西湖小区", "dft_house", "1");
    }

    /**
     * Builds MainActivity through setup, then idles until the base user bean has a nickName. Later
     * screens read that nickName, so returning earlier would let them race the main screen's
     * user-info load.
     */
    private static MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent(MainActivity.class)).setup().get();
        idleUntil(() -> MyApplication.getBaseUserBean().getNickName() != null);
        return main;
    }

    /**
     * Runs the given screen through create, start and resume with the intent, which is usually one
     * taken from the previous screen's started-activity queue.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Drains the main looper after the click so work the click handler posts has run before the
     * test's next step.
     */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void openDoorUsesTheCommunitysBluetoothDoorsTheMainScreenStored() {
        // Two door records, one for this community and one for another community id, so the
        // assertions below show that only this community's door was stored.
        record("xundunBluetooth", "communityId", COMMUNITY_ID, "buildNum", "4", "vendor", "ajb", "bluetoothCode", "AJB-4-1");
        record("xundunBluetooth", "communityId", "c99", "buildNum", "1", "vendor", "ajb", "bluetoothCode", "AJB-OTHER");
        MainActivity main = main();
        // The Bluetooth data is written some time after start-up, so the test idles until the
        // stored string is non-empty before reading it.
        idleUntil(() -> !SharedPreferencesUtils.getBluetoothData(main).isEmpty());
        String stored = SharedPreferencesUtils.getBluetoothData(main);
        assertTrue(stored, stored.contains("AJB-4-1"));
        assertFalse(stored, stored.contains("AJB-OTHER"));

        tap(main.findViewById(R.id.ll_openDoor));
        Intent toDoor = nextStarted(main);
        assertEquals(OpenBluetoothActivity.class.getName(), toDoor.getComponent().getClassName());
        // the door screen opens as it starts; the AJB door's scan finds no door here
        OpenBluetoothActivity door = open(OpenBluetoothActivity.class, toDoor);
        // Advances the main looper's clock by five seconds so the scan's timed work finishes and
        // the failure view is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.VISIBLE, door.findViewById(R.id.apk_page_body_defeated).getVisibility());
        assertEquals("未扫描到门禁蓝牙", ((TextView) door.findViewById(R.id.open_fail_hint)).getText().toString());
    }

    @Test
    public void anUrgeSendsTheNickNameTheMainScreenLoaded() {
        record("report", "reportNo", "R1", "reportPersonId", "41", "reportContent", "#漏水# 厨房水管漏水",
                "reportRoom", "4栋101", "projectName", "西湖小区", "reportTime", "2026-12-17 09:00:00",
                "handProgress", "0", "versionNum", "1");
        // The returned activity is unused; main() is called only so the nickName is loaded before
        // the urge is sent.
        main();
        NewReportDetailsActivity details = open(NewReportDetailsActivity.class,
                intent(NewReportDetailsActivity.class).putExtra("keepId", "R1"));
        // The test waits until the LoadingLayout status is 0 before tapping, so that the urge
        // button acts on a loaded report.
        idleUntil(() -> ((LoadingLayout) details.findViewById(R.id.loadingLayout)).getStatus() == 0);
        tap(details.findViewById(R.id.tx_to_urge));
        // The urge screen is started for a result, so its intent comes from
        // getNextStartedActivityForResult rather than from nextStarted.
        Activity urge = open(UrgeActivity.class, shadowOf(details).getNextStartedActivityForResult().intent);
        ((EditText) urge.findViewById(R.id.et_content)).setText("三天了还没人来");
        tap(urge.findViewById(R.id.save));
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The first reportUrge record must carry as userName the nickName that the main screen
        // loaded for this account.
        assertEquals("用户0041", StubServer.records("reportUrge").get(0).get("userName").getAsString());
    }

    @Test
    public void aLifeServiceCodeIsExchangedInTheNickNameTheMainScreenLoaded() {
        record("lifeService", "id", "s1", "description", "上门保洁两小时");
        // The code belongs to userId 41, and the exchange screen is expected to list it as its
        // single row.
        record("lifeServiceCode", "userId", "41", "code", "C100");
        main();
        ServiceDetailActivity service = open(ServiceDetailActivity.class,
                intent(ServiceDetailActivity.class).putExtra("serviceName", "保洁").putExtra("serviceId", "s1"));
        tap(service.findViewById(R.id.btn_submit));
        Activity exchange = open(LifeServiceDetailActivity.class, nextStarted(service));
        TextView name = exchange.findViewById(R.id.tv_userName);
        // Idles until the name field shows the loaded nickName, which shows the exchange screen
        // has its user info before the codes are checked.
        idleUntil(() -> "用户0041".equals(name.getText().toString()));
        RecyclerView codes = exchange.findViewById(R.id.recyclerView);
        idleUntil(() -> codes.getAdapter().getItemCount() == 1);
        // Picks the first code row and then verifies. Submit starts disabled and is enabled only
        // after verification, so the test idles on isEnabled before pressing it.
        tap(row(codes, 0).findViewById(R.id.tv_use));
        tap(exchange.findViewById(R.id.tv_verify));
        idleUntil(() -> exchange.findViewById(R.id.btn_submit).isEnabled());
        tap(exchange.findViewById(R.id.btn_submit));
        assertEquals(ExchangeSuccessActivity.class.getName(), nextStarted(exchange).getComponent().getClassName());
        // The order that StubServer stores for the exchange must carry the same nickName as
        // userName.
        assertEquals("用户0041", StubServer.records("lifeServiceOrder").get(0).get("userName").getAsString());
    }
}
