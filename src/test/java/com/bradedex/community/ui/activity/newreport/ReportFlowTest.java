/*
 * Covers the report flow screens against StubServer under Robolectric. setUp signs in, gives the
 * user a nickname, saves the bean and seeds one house; each test then seeds report, label or type
 * records and opens a screen with open. Screens hand off through intents, so tests take the
 * started or result intent and either open the next screen with it or feed it back with
 * receiveResult, as the framework would. Outcomes are read from views, toasts, dialogs and the
 * records the screens wrote. report and details share the number R1, which later screens carry as
 * keepId, postId or matterId.
 */
package com.bradedex.community.ui.activity.newreport;

import static com.bradedex.community.ScreenTestUtil.idleUntil;
import static com.bradedex.community.ScreenTestUtil.intent;
import static com.bradedex.community.ScreenTestUtil.nextStarted;
import static com.bradedex.community.ScreenTestUtil.record;
import static com.bradedex.community.ScreenTestUtil.row;
import static com.bradedex.community.ScreenTestUtil.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.bradedex.community.PhoneAlbum;
import com.bradedex.community.R;
import com.bradedex.community.ScreenTestUtil;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.BaseUserBean;
import com.bradedex.community.bean.ReportTypeBean;
import com.bradedex.community.bean.TypeListBean;
import com.bradedex.community.utils.SharedPreferencesUtils;
import com.bradedex.community.widget.ReportUpResultDailog;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.List;

import stubserver.StubServer;

/**
 * The report (报事) flow: fill and submit, the history list, the details, urging, signing, rating,
 * and the type and label choosers; then the rules it rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportFlowTest {

    @Before
    public void setUp() {
        BaseUserBean user = ScreenTestUtil.signIn();
        user.setNickName("老赵");
        // The edited user is written back through SharedPreferencesUtils so that the stored bean
        // carries the nickname too.
        SharedPreferencesUtils.saveBaseUserBean(MyApplication.getInstance(), user);
        // The setup screen shows this house's name and submits its house id, both checked in the
        // first test.
        record("house", "house_id", ScreenTestUtil.HOUSE_ID, "house_name", "4栋101", "community_id",
                ScreenTestUtil.COMMUNITY_ID, "community_name", "西湖小区", "dft_house", "1");
    }

    /**
     * setClass points any intent, including one a screen started, at the screen being built, so a
     * captured intent can be reopened directly.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        intent.setClass(MyApplication.getInstance(), screen);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** A tap, then the main looper runs what it posted (ButterKnife re-enables clicks that way). */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A report as the stand-in keeps a submitted one, in the given progress. */
    private static JsonObject report(String progress) {
        // The label sits between # marks ahead of the text. progress picks what the details
        // render; the tests here use 0 (open, urging shown), 5 (waiting for a signature) and 2
        // (waiting for a rating).
        return record("report", "reportNo", "R1", "reportPersonId", "41", "reportContent", "#漏水# 厨房水管漏水",
                "reportRoom", "4栋101", "reportUserInfo", "赵业主 13800000041", "projectName", "西湖小区",
                "reportTime", "2026-12-17 09:00:00", "handProgress", progress, "versionNum", "1");
    }

    private static NewReportDetailsActivity details() {
        // The tests treat loadingLayout status 0 as loaded; waiting on it keeps assertions off an
        // empty layout.
        NewReportDetailsActivity details = open(NewReportDetailsActivity.class, intent(NewReportDetailsActivity.class).putExtra("keepId", "R1"));
        idleUntil(() -> details.loadingLayout.getStatus() == 0);
        return details;
    }

    private static ReportSetupActivity setupScreen() {
        ReportSetupActivity setup = open(ReportSetupActivity.class, intent(ReportSetupActivity.class));
        idleUntil(() -> setup.loadingLayout.getStatus() == 0);
        return setup;
    }

    @Test
    public void aSubmittedReportShowsUpInTheHistoryList() throws Exception {
        record("reportLabel", "valueId", "7", "name", "漏水", "types", "0");
        // An album picture plus camera and storage permissions let the picker open with something
        // to pick.
        PhoneAlbum.holdsAPicture();
        shadowOf(MyApplication.getInstance()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ReportSetupActivity setup = setupScreen();
        assertEquals("4栋101", setup.tvHouseCode.getText().toString());
        // the picture cell's add tile opens the photo picker; the picture picked in its grid comes back
        setup.fillGridView.performItemClick(setup.fillGridView.getChildAt(0), 0, 0);
        Activity picker = PhoneAlbum.pickFirst(setup);
        // The picker finishes with a result, and receiveResult hands that result to the setup
        // screen.
        idleUntil(picker::isFinishing);
        shadowOf(setup).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Two grid cells: the picked picture and the add tile.
        assertEquals(2, setup.fillGridView.getAdapter().getCount());
        // Checks label 7, which is sent as communityLabelId.
        tap(row(setup.tagRecyclerView, 0).findViewById(R.id.tv_label));
        setup.etContent.setText("厨房水管");
        // The indoor choice is expected to go out as fitRange "2".
        setup.rbIndoor.setChecked(true);
        setup.etName.setText("赵业主");
        tap(setup.tvSubmit);
        // Submitting is asynchronous; the result dialog marks the end.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ReportUpResultDailog);

        JsonObject sent = StubServer.records("report").get(0);
        assertEquals("2", sent.get("fitRange").getAsString());
        // The picture is uploaded as one reportFile record, and the report's url begins with that
        // file's address.
        assertEquals(1, StubServer.records("reportFile").size());
        assertTrue(sent.get("url").getAsString().startsWith(StubServer.records("reportFile").get(0).get("address").getAsString()));
        assertEquals("7", sent.get("communityLabelId").getAsString());
        assertEquals(ScreenTestUtil.HOUSE_ID, sent.get("houseId").getAsString());
        Dialog done = ShadowDialog.getLatestDialog();
        // Closing the result dialog opens the history screen.
        tap(done.findViewById(R.id.tv_close));
        Intent next = nextStarted(setup);
        assertEquals(ReportHistoryActivity.class.getName(), next.getComponent().getClassName());

        ReportHistoryActivity history = open(ReportHistoryActivity.class, next);
        ReportListStateFragment all = null;
        // History holds one list fragment per state; the one whose state argument is 0 is kept.
        for (Fragment f : history.getSupportFragmentManager().getFragments()) {
            if (f instanceof ReportListStateFragment && f.getArguments().getInt("state") == 0) {
                all = (ReportListStateFragment) f;
            }
        }
        // The loop reassigns all, so it is not effectively final; this copy lets the lambda use
        // it.
        final ReportListStateFragment list = all;
        idleUntil(() -> list.propertyHistoryAdapter.getItemCount() == 1);
        View item = row(list.recyclerView, 0);
        // A row shows the label and content joined, without the room given at submit.
        assertEquals("#漏水# 厨房水管", ((TextView) item.findViewById(R.id.tx_content)).getText().toString());
        assertEquals("待处理，点击查看处理详情", ((TextView) item.findViewById(R.id.tx_sate)).getText().toString());
        tap(item.findViewById(R.id.ll_item));
        Intent detail = nextStarted(history);
        assertEquals(NewReportDetailsActivity.class.getName(), detail.getComponent().getClassName());
        // keepId carries the report number to the details screen.
        assertEquals("R1", detail.getStringExtra("keepId"));
    }

    @Test
    public void detailsShowTheReportAndAnUrgeReachesTheStandIn() {
        report("0");
        NewReportDetailsActivity details = details();
        assertEquals("#漏水# 厨房水管漏水", details.txContent.getText().toString());
        assertEquals("4栋101", details.txPostHouse.getText().toString());
        assertEquals("西湖小区", details.tvProjectName.getText().toString());
        // Progress 0 shows the progress1 text and keeps the urge area visible.
        assertEquals(details.getString(R.string.activity_property_progress1), details.tvText.getText().toString());
        assertEquals(View.VISIBLE, details.urgeLayout.getVisibility());

        tap(details.txToUrge);
        // Urging is started for a result, so its intent comes off the for-result queue.
        Intent toUrge = shadowOf(details).getNextStartedActivityForResult().intent;
        UrgeActivity urge = open(UrgeActivity.class, toUrge);
        urge.etContent.setText("三天了还没人来");
        tap(urge.save);
        // The wait ends on either finishing or a toast, so a failure shows up as a wrong toast
        // rather than a timeout.
        idleUntil(() -> urge.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(urge).getResultCode());
        JsonObject sent = StubServer.records("reportUrge").get(0);
        // The urge is stored against R1 as matterId, with the typed text as urgeContent.
        assertEquals("R1", sent.get("matterId").getAsString());
        assertEquals("三天了还没人来", sent.get("urgeContent").getAsString());

        // back on the details, the urge is a step of the report
        shadowOf(details).receiveResult(toUrge, Activity.RESULT_OK, new Intent());
        // The reloaded progress list grows to two entries once the urge is included.
        idleUntil(() -> details.recycleProgress.getAdapter().getItemCount() == 2);
    }

    @Test
    public void detailsShowWhileTheReportsVoiceClipIsStillBuffering() {
        // a 2.5 s voice clip on the server that takes 5 s to buffer
        String clip = "http://127.0.0.1:8089/files/R1.mp3";
        // Registering media info lets ShadowMediaPlayer prepare this URL rather than fail on an
        // unknown source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip), new ShadowMediaPlayer.MediaInfo(2500, 5000));
        // url holds the clip address, then a semicolon and the file name.
        report("0").addProperty("url", clip + ";R1.mp3");

        long opened = SystemClock.uptimeMillis();
        NewReportDetailsActivity details = details();
        // the screen did not stand still while the clip buffered
        assertTrue(SystemClock.uptimeMillis() - opened < 5000);
        // Six seconds of looper time pass the five-second buffering, so the clip length can be
        // shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // 2500 ms is shown as 2S, so seconds are cut off rather than rounded up to 3.
        assertEquals("2S", ((TextView) row(details.audioRecyclerView, 0).findViewById(R.id.tv_time)).getText().toString());
    }

    @Test
    public void aSignatureIsSavedAndLeadsToRating() {
        report("5");
        NewReportDetailsActivity details = details();
        // Progress 5 asks for a signature before rating.
        assertEquals("请您签字确认", details.tvDesc.getText().toString());
        tap(details.txToScore);
        // The signature screen is started for a result. The same start also sits on the plain
        // queue, and the next line drains it so that nextStarted after the result reads the rating
        // screen.
        Intent toSign = shadowOf(details).getNextStartedActivityForResult().intent;
        assertEquals(ReportSignatureActivity.class.getName(), toSign.getComponent().getClassName());
        shadowOf(details).getNextStartedActivity(); // the same start, off the plain queue too

        ReportSignatureActivity sign = open(ReportSignatureActivity.class, toSign);
        SignaturePad pad = sign.mSignaturePad;
        // A down, two moves and an up, 30 ms apart, draw one stroke so the pad is not empty when
        // confirmed.
        long t = 0;
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_MOVE, 60, 50, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_MOVE, 120, 90, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 90, MotionEvent.ACTION_UP, 120, 90, 0));
        tap(sign.sure);
        assertTrue(sign.isFinishing());
        Intent signed = shadowOf(sign).getResultIntent();
        // The signature comes back as image bytes under the data extra.
        assertTrue(signed.getByteArrayExtra("data").length > 0);

        // Handing back the signature starts rating for R1, moves handProgress to 2 and stores a
        // signature address on the report step.
        shadowOf(details).receiveResult(toSign, Activity.RESULT_OK, signed);
        Intent next = nextStarted(details);
        assertEquals(ReportCommentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("R1", next.getStringExtra("postId"));
        assertEquals("2", StubServer.records("report").get(0).get("handProgress").getAsString());
        assertNotNull(StubServer.records("reportStep").get(0).get("ownerSignAddress"));
    }

    @Test
    public void aRatingReachesTheStandInAndTheDetailsShowItRated() {
        report("2");
        record("commentLabel", "labelId", "1", "labelName", "响应慢");
        record("commentLabel", "labelId", "2", "labelName", "态度差");
        NewReportDetailsActivity details = details();
        tap(details.txToScore);
        // From progress 2 the score button opens rating directly, not for a result.
        Intent toRate = nextStarted(details);
        ReportCommentActivity rate = open(ReportCommentActivity.class, toRate);
        idleUntil(() -> rate.tagRecyclerView.getAdapter().getItemCount() == 2);
        // Position 2 is the third star, stored as commentStar 3.
        rate.fillGridView.performItemClick(null, 2, 2);
        // The second row is 态度差, which becomes commentTag.
        tap(row(rate.tagRecyclerView, 1).findViewById(R.id.tv_label));
        rate.edPropertyContent.setText("修好了但太慢");
        tap(rate.findViewById(R.id.button_forward));
        // Submitting the rating starts the details again with keepId R1.
        Intent back = nextStarted(rate);

        JsonObject comment = StubServer.records("report").get(0).getAsJsonObject("matterCommentResponse");
        assertEquals("3", comment.get("commentStar").getAsString());
        assertEquals("态度差", comment.get("commentTag").getAsString());
        assertEquals("修好了但太慢", comment.get("commentContent").getAsString());
        assertEquals("R1", back.getStringExtra("keepId"));
        NewReportDetailsActivity rated = open(NewReportDetailsActivity.class, back);
        idleUntil(() -> rated.loadingLayout.getStatus() == 0);
        // A rated report shows the progress4 text and hides urging.
        assertEquals(rated.getString(R.string.activity_property_progress4), rated.tvText.getText().toString());
        assertEquals(View.GONE, rated.urgeLayout.getVisibility());
    }

    @Test
    public void theTypeAndLabelChoosersReturnTheChoice() {
        record("reportType", "typeId", "11", "labelName", "水电维修", "typeName", "维修");
        // The requestcode extra is NewReportActivity.TYPE_CODE; tapping a type row sets the result
        // intent with the chosen ReportTypeBean.
        TypeChooseActivity types = open(TypeChooseActivity.class, intent(TypeChooseActivity.class)
                .putExtra("TYPE", 1).putExtra(TypeChooseActivity.REQUESTCODE, NewReportActivity.TYPE_CODE));
        idleUntil(() -> types.loadingLayout.getStatus() == 0);
        tap(row(types.rv_reportType, 0));
        ReportTypeBean type = (ReportTypeBean) shadowOf(types).getResultIntent()
                .getSerializableExtra(TypeChooseActivity.REPORT_TYPE_RESULT_DATA);
        assertEquals("11", type.getTypeId());

        record("reportLabel", "valueId", "7", "name", "漏水");
        record("reportLabel", "valueId", "8", "name", "停电");
        ReportSetupLabelChoseActivity labels = open(ReportSetupLabelChoseActivity.class, intent(ReportSetupLabelChoseActivity.class)
                .putExtra("typeId", "11").putExtra("location", "2").putExtra("labelIds", "7").putExtra("title", "报事标签"));
        idleUntil(() -> labels.loadLayout.getStatus() == 0);
        assertEquals("确定（已选1人）", labels.sureUpdate.getText().toString());
        // Tapping the second row checks label 8 alongside 7.
        tap(row(labels.rvList, 1));
        List<TypeListBean.RowsBean> chosen = confirm(labels);
        assertEquals(2, chosen.size());
        // The second entry returned is the newly checked label 8.
        assertEquals("8", chosen.get(1).valueId);
    }

    /** Taps 确定 on the label screen and answers the labels it hands back. */
    @SuppressWarnings("unchecked")
    private static List<TypeListBean.RowsBean> confirm(ReportSetupLabelChoseActivity labels) {
        tap(labels.sureUpdate);
        // The labels come back as one Serializable extra, hence the unchecked cast.
        return (List<TypeListBean.RowsBean>) shadowOf(labels).getResultIntent()
                .getSerializableExtra(ReportSetupLabelChoseActivity.REPORT_LABEL_RESULT_DATA);
    }

    @Test
    public void labelSearchesCoverTheWholeListAndKeepTheLabelsCheckedOutOfSight() {
        record("reportLabel", "valueId", "7", "name", "漏水");
        record("reportLabel", "valueId", "8", "name", "停电");
        record("reportLabel", "valueId", "9", "name", "漏电");
        ReportSetupLabelChoseActivity labels = open(ReportSetupLabelChoseActivity.class, intent(ReportSetupLabelChoseActivity.class)
                .putExtra("typeId", "11").putExtra("location", "2").putExtra("labelIds", "7").putExtra("title", "报事标签"));
        idleUntil(() -> labels.loadLayout.getStatus() == 0);
        labels.edSearchInput.setText("停电");
        // Searching 停电 narrows the list to its single row.
        labels.edSearchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(1, labels.rvList.getAdapter().getItemCount());
        tap(row(labels.rvList, 0));
        // Label 7 stays checked while out of sight, so checking 8 raises the count to 2.
        assertEquals("确定（已选2人）", labels.sureUpdate.getText().toString());

        // 漏 matches 漏水 and 漏电 from the full list, not from the previous one-row result.
        labels.edSearchInput.setText("漏");
        tap(labels.txSearchBtn);
        assertEquals(2, labels.rvList.getAdapter().getItemCount());
        // Both checked labels come back even though 8 is not among the filtered rows.
        List<TypeListBean.RowsBean> chosen = confirm(labels);
        assertEquals(2, chosen.size());
        assertEquals("8", chosen.get(1).valueId);
    }

    @Test
    public void formsLeftEmptyAreRefused() {
        ReportSetupActivity setup = setupScreen();
        tap(setup.tvSubmit);
        // Empty content is refused first; once content is typed, a missing location is refused
        // next.
        assertEquals("请输入报事内容或录入语音", ShadowToast.getTextOfLatestToast());
        setup.etContent.setText("厨房水管");
        tap(setup.tvSubmit);
        assertEquals("请选择报事位置", ShadowToast.getTextOfLatestToast());
        // Settling lets any pending request finish, so the empty report table shows nothing was
        // submitted.
        settle();
        assertTrue(StubServer.records("report").isEmpty());

        report("0");
        UrgeActivity urge = open(UrgeActivity.class, intent(UrgeActivity.class).putExtra("matterId", "R1"));
        tap(urge.save);
        // An empty urge description is refused.
        assertEquals("请输入催办描述", ShadowToast.getTextOfLatestToast());

        ReportSignatureActivity sign = open(ReportSignatureActivity.class, intent(ReportSignatureActivity.class));
        tap(sign.sure);
        // An empty pad is refused and the signature screen stays open.
        assertEquals("请输入签名", ShadowToast.getTextOfLatestToast());
        assertFalse(sign.isFinishing());

        record("commentLabel", "labelId", "1", "labelName", "响应慢");
        record("commentLabel", "labelId", "2", "labelName", "态度差");
        ReportCommentActivity rate = open(ReportCommentActivity.class, intent(ReportCommentActivity.class).putExtra("postId", "R1"));
        idleUntil(() -> rate.tagRecyclerView.getAdapter().getItemCount() == 2);
        // Position 0 gives a star but no label, so the label check refuses.
        rate.fillGridView.performItemClick(null, 0, 0);
        tap(rate.findViewById(R.id.button_forward));
        assertEquals("请选择评价标签", ShadowToast.getTextOfLatestToast());
        assertTrue(StubServer.records("reportUrge").isEmpty());
    }

    @Test
    public void aReportIsRatedOnlyWhenItWaitsForARating() {
        report("0");
        // Progress 0 is not waiting for a rating.
        ReportCommentActivity rate = open(ReportCommentActivity.class, intent(ReportCommentActivity.class).putExtra("postId", "R1"));
        rate.fillGridView.performItemClick(null, 4, 4);
        tap(rate.findViewById(R.id.button_forward));
        // The server refuses the rating, the screen stays open and the report gets no comment.
        idleUntil(() -> "该工单暂不能评价".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(rate.isFinishing());
        assertFalse(StubServer.records("report").get(0).has("matterCommentResponse"));
    }
}
