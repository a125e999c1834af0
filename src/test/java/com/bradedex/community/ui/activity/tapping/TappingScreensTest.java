/*
 * Drives the slag-clearing booking, history, detail and lottery screens under Robolectric against
 * StubServer, and checks both what they show and which records they leave on StubServer. setUp
 * signs in, records house h7 and publishes one date with a morning slot of 2 places and an
 * afternoon slot of 0. book() opens the request screen with that house through homeIntent(), picks
 * a slot and submits, so a test that needs a saved booking calls it first. request() puts a
 * booking straight on StubServer with any status, so the detail and lottery tests can start
 * without the request screen.
 */
package com.bradedex.community.ui.activity.tapping;

import static com.bradedex.community.ScreenTestUtil.idleUntil;
import static com.bradedex.community.ScreenTestUtil.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.ScreenTestUtil;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.DefaultHouseBean;
import com.bradedex.community.ui.activity.evaluation.WebEvaluationActivity;
import com.bradedex.community.ui.toast.TappingCancelDialog;
import com.bradedex.community.utils.SharedPreferencesUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * The slag-clearing booking screens: request (opened from the home page with the default house),
 * its history and a request's details, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class TappingScreensTest {

    @Before
    public void setUp() {
        ScreenTestUtil.signIn();
        // homeIntent reads records("house").get(0), so this must be the first house stored; its id
        // h7 and names are what the booking, history and detail assertions compare against.
        record("house", "house_id", "h7", "house_name", "3栋201", "community_id", "c7", "community_name", "阳光小区");
        // The property office publishes one day with a morning and an afternoon slot.
        StubServer.put("deslaggingConfig", JsonParser.parseString("{\"dateStr\":\"2026-12-18\","
                + "\"dateInfo\":\"12月18日\",\"configDetailVos\":["
                + "{\"amPm\":\"am\",\"start\":\"09:00\",\"end\":\"12:00\",\"num\":\"2\"},"
                + "{\"amPm\":\"pm\",\"start\":\"14:00\",\"end\":\"17:00\",\"num\":\"0\"}]}").getAsJsonObject());
    }

    /**
     * Sets the component so that a bare Intent, such as the ones from homeIntent or new
     * Intent().putExtra, resolves to the screen. Runs the full setup lifecycle, then drains the
     * main looper once so work posted during creation has run before the caller reads views.
     */
    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        intent.setClass(MyApplication.getInstance(), screen);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The Intent HomeFragment gives: the default house as "serializable". */
    private static Intent homeIntent() {
        // The house is saved as the default before being read back, so the extra is whatever
        // MyApplication.getDefaultHouse() yields after the save, as on the home page, rather than
        // the raw JSON record.
        SharedPreferencesUtils.saveDefaultHouse(MyApplication.getInstance(),
                new Gson().fromJson(StubServer.records("house").get(0), DefaultHouseBean.class));
        return new Intent().putExtra("serializable", MyApplication.getInstance().getDefaultHouse());
    }

    /**
     * Slot 0 is the morning slot with 2 places, and slot 1 the afternoon slot with 0. It returns
     * right after pressing submit without waiting, so callers wait for finishing or for a toast
     * themselves.
     */
    private static TappingRequestActivity book(int slot) {
        TappingRequestActivity request = start(TappingRequestActivity.class, homeIntent());
        // the dates come from the stand-in; until then a tap only says there are none
        idleUntil(() -> {
            request.findViewById(R.id.tv_date).performClick();
            // Both the dialog and its list view must exist before clickOnItem below can pick a
            // slot.
            return ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().getListView() != null;
        });
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(slot);
        ((TextView) request.findViewById(R.id.ed_note)).setText("装修垃圾");
        request.findViewById(R.id.tv_submit).performClick();
        return request;
    }

    /** A stored request as the save path leaves it, with another status. */
    private static JsonObject request(String id, String status) {
        // The JSON is built by concatenation, so id and status must not contain quotes. The object
        // is returned so a caller can add fields to it, as detailPanelsFollowTheStatus does for
        // 已完结.
        JsonObject o = JsonParser.parseString("{\"id\":\"" + id + "\",\"houseId\":\"h7\",\"requisitionNumber\":\"QZ000005\","
                + "\"statusInfo\":\"" + status + "\",\"houseInfo\":\"阳光小区 3栋201\",\"roomNumber\":\"3栋201\","
                + "\"processList\":[{\"processInfo\":\"提交申请\",\"processDate\":\"2026-12-17 09:00\"}]}").getAsJsonObject();
        StubServer.put("deslagging", o);
        return o;
    }

    @Test
    public void requestBooksTheChosenSlotForTheHouse() {
        TappingRequestActivity request = book(0);
        idleUntil(request::isFinishing);
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
        // Only one booking was made, so the first deslagging record is the one from this screen.
        JsonObject saved = StubServer.records("deslagging").get(0);
        assertEquals("阳光小区 3栋201", saved.get("houseInfo").getAsString());
        // visitDate joins the date's dateInfo 12月18日 with the morning slot's start and end: 12月18日
        // 09:00～12:00.
        assertEquals("12月18日 09:00～12:00", saved.get("visitDate").getAsString());
        assertEquals("装修垃圾", saved.get("remark").getAsString());
        JsonArray slots = StubServer.records("deslaggingConfig").get(0).getAsJsonArray("configDetailVos");
        // Slot 0 began with num 2; after one booking the stored configuration shows 1, so a
        // successful booking also takes one place from the slot.
        assertEquals("1", slots.get(0).getAsJsonObject().get("num").getAsString());
    }

    @Test
    public void requestRefusesNoDateAndAFullSlot() {
        TappingRequestActivity request = start(TappingRequestActivity.class, homeIntent());
        // Submitting before any date is picked must be refused on the screen, with a toast.
        request.findViewById(R.id.tv_submit).performClick();
        assertEquals("请选择预约时间", ShadowToast.getTextOfLatestToast());

        // Slot 1 has num 0, so the booking is refused: the screen stays open and no deslagging
        // record is made.
        TappingRequestActivity full = book(1);
        idleUntil(() -> "该时段已约满".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(full.isFinishing());
        assertTrue(StubServer.records("deslagging").isEmpty());
    }

    @Test
    public void historyListsTheHousesRequestsAndOpensOne() {
        // The assertions below expect this first stored booking to carry id 1 and number QZ000001.
        idleUntil(book(0)::isFinishing);
        Intent opened = new Intent(MyApplication.getInstance(), TappingHistoryActivity.class).putExtra("id", "h7");
        TappingHistoryActivity history = start(TappingHistoryActivity.class, opened);
        RecyclerView list = history.findViewById(R.id.recyclerView);
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        // The list is measured and laid out by hand at 1080x1920 so that getChildAt(0) has a bound
        // row to read.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View row = list.getChildAt(0);
        assertEquals("QZ000001", ((TextView) row.findViewById(R.id.tv_no)).getText().toString());
        assertEquals("待处理", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
        row.performClick();
        Intent detail = shadowOf(history).getNextStartedActivity();
        assertEquals(TappingDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen is given the request's id 1, not the house id h7 that the history
        // screen was opened with.
        assertEquals("1", detail.getStringExtra("id"));
    }

    @Test
    public void detailCancelsAPendingRequestWithTheChosenReason() {
        request("5", "待处理");
        TappingDetailActivity detail = start(TappingDetailActivity.class, new Intent().putExtra("id", "5"));
        TextView status = detail.findViewById(R.id.tv_status);
        idleUntil(() -> status.getText().length() > 0);
        assertEquals("待处理", status.getText().toString());
        assertEquals("阳光小区 3栋201", ((TextView) detail.findViewById(R.id.tv_houseName)).getText().toString());
        // Status 待处理 shows the cancel panel and hides the comment panel.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_cancel).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_comment).getVisibility());

        detail.findViewById(R.id.tv_cancel).performClick();
        TappingCancelDialog dialog = null;
        // The cancel dialog is found by type among all shown dialogs; if several match, the last
        // one wins.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof TappingCancelDialog) {
                dialog = (TappingCancelDialog) d;
            }
        }
        assertNotNull(dialog);
        ((RadioButton) dialog.findViewById(R.id.radio_2)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle(); // the click debouncer re-arms on the next frame
        dialog.findViewById(R.id.tv_submit).performClick();
        idleUntil(detail::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        JsonObject stored = StubServer.records("deslagging").get(0);
        // Cancelling sets statusInfo to 已取消 and appends a second process entry whose text ends
        // with radio_2's reason, 已自行清理.
        assertEquals("已取消", stored.get("statusInfo").getAsString());
        assertTrue(stored.getAsJsonArray("processList").get(1).getAsJsonObject()
                .get("processInfo").getAsString().endsWith("已自行清理"));
    }

    @Test
    public void detailPanelsFollowTheStatus() {
        // 待评价: the comment panel; 评价 opens the evaluation page the evaluation system answers.
        request("5", "待评价");
        TappingDetailActivity toRate = start(TappingDetailActivity.class, new Intent().putExtra("id", "5"));
        idleUntil(() -> toRate.findViewById(R.id.ll_comment).getVisibility() == View.VISIBLE);
        // For 待评价 the cancel panel is hidden.
        assertEquals(View.GONE, toRate.findViewById(R.id.ll_cancel).getVisibility());
        toRate.findViewById(R.id.tv_comment).performClick();
        // Tapping 评价 stores an evaluation record, opens WebEvaluationActivity and finishes the
        // detail screen.
        idleUntil(toRate::isFinishing);
        Intent page = shadowOf(toRate).getNextStartedActivity();
        assertEquals(WebEvaluationActivity.class.getName(), page.getComponent().getClassName());
        // The page URL ends in the evaluation's id 1, while the record's serviceCode carries the
        // booking id 5.
        assertTrue(page.getStringExtra("url").endsWith("/evaluate-app/evaluation/1"));
        assertEquals("5", StubServer.records("evaluation").get(0).get("serviceCode").getAsString());

        // 已完结: the ratings given; code 4 is 满意 with four stars.
        JsonObject done = request("6", "已完结");
        done.add("evaluationInfoList", JsonParser.parseString("[{\"info\":\"服务态度\",\"code\":\"4\"}]"));
        done.addProperty("evaluateScopeInfo", "很及时");
        TappingDetailActivity rated = start(TappingDetailActivity.class, new Intent().putExtra("id", "6"));
        idleUntil(() -> rated.findViewById(R.id.ll_complete).getVisibility() == View.VISIBLE);
        // The rating title is the info text with a colon appended.
        assertEquals("服务态度:", ((TextView) rated.findViewById(R.id.tv_title1)).getText().toString());
        assertEquals("满意", ((TextView) rated.findViewById(R.id.tv_message1)).getText().toString());
        // The star count equals the numeric code: code 4 gives 4 stars.
        assertEquals(4f, ((RatingBar) rated.findViewById(R.id.ratingBar1)).getRating(), 0f);
        assertEquals("很及时", ((TextView) rated.findViewById(R.id.tv_commentContent)).getText().toString());
    }

    @Test
    public void lotteryOfABookingDrawsABoxAndShowsItsPrize() {
        // Three boxes are configured; the test expects the draw to land on box 13, the only one
        // with a nonzero boxRate.
        request("5", "已完成");
        record("lotteryConfig", "boxId", "11", "boxPrize", "50", "boxRate", "0");
        record("lotteryConfig", "boxId", "12", "boxPrize", "0", "boxRate", "0");
        record("lotteryConfig", "boxId", "13", "boxPrize", "5", "boxRate", "1");
        TappingLotteryActivity lottery = start(TappingLotteryActivity.class, new Intent().putExtra("id", "5"));
        TextView third = lottery.findViewById(R.id.tv_value_3);
        // Prizes fill tv_value_1 to tv_value_3 in record order with 个 appended; waiting on the
        // third value tells the test the configuration has loaded.
        idleUntil(() -> "5个".contentEquals(third.getText()));
        assertEquals("50个", ((TextView) lottery.findViewById(R.id.tv_value_1)).getText().toString());
        // The second box, whose prize is 0, shows iv_2_tks.
        assertEquals(View.VISIBLE, lottery.findViewById(R.id.iv_2_tks).getVisibility());

        lottery.findViewById(R.id.layout_5).performClick();
        idleUntil(() -> { // the highlight runs its laps, then the prize shows
            // Each pass advances the clock one second so the highlight's delayed steps run; the
            // prize dialog is recognised by having a tv_count view.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            return ShadowDialog.getLatestDialog().findViewById(R.id.tv_count) != null;
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("5", ((TextView) dialog.findViewById(R.id.tv_count)).getText().toString());
        assertEquals("13", StubServer.records("lottery").get(0).get("boxId").getAsString());
        // The lottery record ties the drawn box 13 to booking id 5.
        assertEquals("5", StubServer.records("lottery").get(0).get("id").getAsString());
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertTrue(lottery.isFinishing());
    }
}
