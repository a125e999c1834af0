/*
 * Drives the visitor-pass, renovation, video, house and report screens under Robolectric. Each
 * test seeds StubServer records, starts a screen with the kind of intent the app would send, and
 * reads what it shows. setUp signs in before every test, and the pass helper writes that user's
 * uid into each stored pass as createId, so lists of the user's passes see them. Screens opened by
 * a tap are picked up with ScreenTestUtil.nextStarted and passed back into start, so a flow runs
 * one screen after another. await idles the main looper until a view shows the reply.
 */
package com.bradedex.community.ui.activity.release;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.ScreenTestUtil;
import com.bradedex.community.TestBackend;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.acachebean.HouseListBean;
import com.bradedex.community.ui.activity.broken.PropertyHistoryActivity;
import com.bradedex.community.ui.activity.house.AddHouseActivity;
import com.bradedex.community.ui.activity.house.AuthenticationTipsActivity;
import com.bradedex.community.ui.activity.house.MyInvaidHouseActivity;
import com.bradedex.community.ui.activity.newreport.NewReportActivity;
import com.bradedex.community.ui.activity.newreport.ReportHistoryActivity;
import com.bradedex.community.ui.activity.video.LearnVideoListActivity;
import com.bradedex.community.ui.activity.people.PeopleMsgListActivity;
import com.bradedex.community.ui.activity.serviceSupervise.FinishedTaskActivity;
import com.bradedex.community.ui.activity.serviceSupervise.TaskItemActivity;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.bradedex.community.xundun.ui.ShowHouseListActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * The services part's screens, each started with the intent the program gives it.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesScreensTest {

    /**
     * Id of the signed-in user, copied into every pass the helper stores.
     */
    private String uid;

    @Before
    public void setUp() {
        // Runs before every test so each screen finds a signed-in user; the uid is kept for the
        // pass helper.
        uid = ScreenTestUtil.signIn().getUid();
    }

    /**
     * Starts a screen with the given intent, or with a bare one when null is passed. It returns
     * the screen resumed and visible, with the main looper drained.
     */
    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        if (intent == null) {
            intent = new Intent(MyApplication.getInstance(), screen);
        }
        // Retargets the intent even when one is given. An intent captured from another screen's
        // start request, or an empty one carrying only extras, then always opens the requested
        // class.
        intent.setClass(MyApplication.getInstance(), screen);
        // setup takes the activity through create, start, resume and visible, so its first
        // requests have been sent when it returns.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Runs the tasks the screen posted while starting; replies that arrive later still need
        // await.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Idles the main looper until the condition holds (the stand-in server answers on a thread). */
    public static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        ScreenTestUtil.idleUntil(done::getAsBoolean);
    }

    /**
     * Stores a pass owned by the signed-in user and returns it, so a test can read its id or add
     * properties. The id is one more than the number of passCode records already stored, so a
     * test's first pass gets "1" and its second gets "2".
     */
    private JsonObject pass(String type, String visitor) {
        JsonObject pass = new JsonObject();
        pass.addProperty("id", String.valueOf(StubServer.records("passCode").size() + 1));
        pass.addProperty("createId", uid);
        pass.addProperty("type", type);
        pass.addProperty("visitorName", visitor);
        pass.addProperty("visitorPhone", "13900000000");
        pass.addProperty("cardNum", "440101199001011234");
        pass.addProperty("projectName", "一期");
        pass.addProperty("houseName", "1-101");
        pass.addProperty("authCode", "123456");
        // Status 0 is what the non-expired pass keeps; the expiry test sets 2 on its second pass
        // and the rejection test sets 5.
        pass.addProperty("status", 0);
        StubServer.put("passCode", pass);
        return pass;
    }

    /**
     * Runs the whole invitation: fill the form, pick a time and a purpose, and be refused until
     * the agreement box is checked. It then lands on the code screen and finds the pass in the
     * records list.
     */
    @Test
    public void visitorPassSubmittedShowsItsCodeAndInTheRecords() throws InterruptedException {
        // The house the invitation is for travels in the intent under "serializable", together
        // with state 0.
        HouseListBean.ListBean house = new HouseListBean.ListBean();
        house.setCommunity_id("p1");
        house.setCommunity_name("一期");
        house.setHouse_id("h1");
        house.setHouse_name("1-101");
        house.setIsgrant(1);
        // Seeds the one purpose the picker offers; its dicName is what the stored pass must carry
        // as visitObjective.
        ScreenTestUtil.record("dictionary", "condition", "2", "id", "87", "dicName", "探亲");
        VisitorsInvitedActivity invite = start(VisitorsInvitedActivity.class,
                new Intent().putExtra("state", 0).putExtra("serializable", house));
        ((EditText) invite.findViewById(R.id.id_et_name)).setText("张三");
        ((EditText) invite.findViewById(R.id.id_et_phone)).setText("13900000001");
        // Opens each picker in turn and accepts its preselected choice with "确定".
        for (int picker : new int[]{R.id.id_choose_time, R.id.id_choose_purpose}) {
            // the purposes come with the screen's first reply: until then a tap only toasts
            android.app.Dialog before = ShadowDialog.getLatestDialog();
            // Repeats the tap until a dialog newer than the one seen before appears. A tap that
            // only shows a toast leaves the latest dialog unchanged, so the loop keeps idling.
            ScreenTestUtil.idleUntil(() -> {
                TestBackend.enableClicks();
                invite.findViewById(picker).performClick();
                return ShadowDialog.getLatestDialog() != before;
            });
            ScreenTestUtil.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        }
        // With the agreement box unchecked, the submit is refused with a toast.
        invite.findViewById(R.id.id_commit_btn).performClick();
        assertEquals("请先阅读并同意相关协议", ShadowToast.getTextOfLatestToast());
        ((CheckBox) invite.findViewById(R.id.cb_protocol)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle(); // the click debouncer re-arms on the next frame
        invite.findViewById(R.id.id_commit_btn).performClick();
        // The pass code screen is built from the intent the invitation screen asked to start.
        PassCodeActivity code = start(PassCodeActivity.class, ScreenTestUtil.nextStarted(invite));
        // Exactly one pass was stored, carrying the typed name and the seeded purpose.
        assertEquals(1, StubServer.records("passCode").size());
        assertEquals("张三", StubServer.records("passCode").get(0).get("visitorName").getAsString());
        assertEquals("探亲", StubServer.records("passCode").get(0).get("visitObjective").getAsString());
        TextView codeText = code.findViewById(R.id.id_pass_code_values);
        await(() -> codeText.getText().length() > 0);
        // The code shown must equal the stored record's authCode.
        assertEquals(StubServer.records("passCode").get(0).get("authCode").getAsString(), codeText.getText().toString());
        TestBackend.enableClicks();
        code.findViewById(R.id.id_share).performClick(); // the share sheet sizes itself once, then shows
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.id_share_wx).getVisibility());

        // The same pass appears as the only row of the visitor-pass list, type "2".
        ReleaseRecordsListActivity list = start(ReleaseRecordsListActivity.class, new Intent().putExtra("type", "2"));
        ListView view = list.findViewById(R.id.id_list);
        await(() -> view.getAdapter() != null && view.getAdapter().getCount() > 0);
        assertEquals(1, view.getAdapter().getCount());
    }

    /**
     * Two passes of types "2" and "1" are stored, but the list started with type "2" shows one
     * row, so the list filters by type.
     */
    @Test
    public void releaseRecordsListShowsTheUsersPassesAndARowOpensItsDetails() throws InterruptedException {
        pass("2", "张三");
        pass("1", "李四");
        ReleaseRecordsListActivity list = start(ReleaseRecordsListActivity.class,
                new Intent().putExtra("type", "2"));
        ListView view = list.findViewById(R.id.id_list);
        await(() -> view.getAdapter() != null && view.getAdapter().getCount() > 0);
        assertEquals(1, view.getAdapter().getCount());

        // Tapping the row bearing the visitor's name starts that pass's details.
        ScreenTestUtil.tapText(list.getWindow().getDecorView(), "张三");
        AccessDetailsActivity details = start(AccessDetailsActivity.class, ScreenTestUtil.nextStarted(list));
        TextView name = details.findViewById(R.id.id_name_content);
        await(() -> name.getText().length() > 0);
        // Only checks that "张" appears, and puts the shown text in the failure message.
        assertTrue(name.getText().toString(), name.getText().toString().contains("张"));
    }

    @Test
    public void passCodeOpensFromItsDetailsAndShowsWhetherItHasExpired() throws InterruptedException {
        // The first pass keeps status 0; the second is given status 2 and is expected to show as
        // expired.
        JsonObject fresh = pass("2", "王五");
        JsonObject expired = pass("2", "赵六");
        expired.addProperty("status", 2);
        PassCodeActivity[] code = new PassCodeActivity[2];
        JsonObject[] passes = {fresh, expired};
        // Both passes go the same way: details with detailsType "2", the pass id and code, then
        // "查看通行码", then the code screen.
        for (int i = 0; i < 2; i++) {
            AccessDetailsActivity details = start(AccessDetailsActivity.class, new Intent()
                    .putExtra("detailsType", "2").putExtra("passCodeId", passes[i].get("id").getAsString()).putExtra("passCode", "123456"));
            ScreenTestUtil.tapText(details.getWindow().getDecorView(), "查看通行码");
            code[i] = start(PassCodeActivity.class, ScreenTestUtil.nextStarted(details));
            TextView community = code[i].findViewById(R.id.id_community);
            await(() -> community.getText().length() > 0);
            // The community line comes from the record's projectName, "一期" for every pass the
            // helper stores.
            assertEquals("一期", community.getText().toString());
        }
        // shownText returns null when no view shows that text, so the fresh pass shows no expiry
        // notice.
        assertEquals(null, ScreenTestUtil.shownText(code[0].getWindow().getDecorView(), "门岗系统二维码\n已失效"));
        // a visitor's code is saved from its share row; the lone save button is the renovation pass's
        assertEquals(View.GONE, code[0].findViewById(R.id.id_tv_save_phone).getVisibility());
        assertTrue(ScreenTestUtil.shownText(code[1].getWindow().getDecorView(), "门岗系统二维码\n已失效") != null);
    }

    @Test
    public void anIdNumberEndingInXIsMaskedOnTheDetailsAndThePassCode() throws InterruptedException {
        // The ID number is changed to end in "X" before either screen reads it.
        JsonObject pass = pass("2", "王五");
        pass.addProperty("cardNum", "44010119900101123X");
        AccessDetailsActivity details = start(AccessDetailsActivity.class, new Intent()
                .putExtra("detailsType", "2").putExtra("passCodeId", pass.get("id").getAsString()).putExtra("passCode", "123456"));
        TextView card = details.findViewById(R.id.id_card_number_content);
        await(() -> card.getText().length() > 0);
        // Both screens keep the first three and the last three of the 18 characters, with the 12
        // between replaced by "*". endsWith allows a label in front.
        assertTrue(card.getText().toString(), card.getText().toString().endsWith("440************23X"));
        ScreenTestUtil.tapText(details.getWindow().getDecorView(), "查看通行码");
        PassCodeActivity code = start(PassCodeActivity.class, ScreenTestUtil.nextStarted(details));
        TextView codeCard = code.findViewById(R.id.id_name);
        await(() -> codeCard.getText().length() > 0);
        assertTrue(codeCard.getText().toString(), codeCard.getText().toString().endsWith("440************23X"));
    }

    @Test
    public void aPassCodeThatFailedToLoadSavesNothing() throws InterruptedException {
        // No pass is stored in this test, so the id "404" matches nothing and loading ends with
        // the "通行证不存在" toast.
        PassCodeActivity code = start(PassCodeActivity.class, new Intent()
                .putExtra("type", 2).putExtra("passCodeId", "404").putExtra("passCode", "123456"));
        await(() -> "通行证不存在".equals(ShadowToast.getTextOfLatestToast()));
        TestBackend.enableClicks();
        code.findViewById(R.id.id_tv_save).performClick();
        // The latest toast is still the load error, so save showed nothing of its own.
        assertEquals("通行证不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void renovationApplicationChangesItsHouseFromTheHouseList() throws InterruptedException {
        // Started with no extras, the screen already shows a house: community and house names
        // joined by two spaces.
        DecorateToApplyActivity decorate = start(DecorateToApplyActivity.class, null);
        TextView house = decorate.findViewById(R.id.id_tv_community);
        assertEquals("西湖小区  4栋101", house.getText().toString());
        TestBackend.enableClicks();
        decorate.findViewById(R.id.id_rl_change_room).performClick();
        // The change-house row must start the house list for a result, with request code 9211.
        org.robolectric.shadows.ShadowActivity.IntentForResult open = shadowOf(decorate).getNextStartedActivityForResult();
        assertEquals(9211, open.requestCode);
        assertEquals(ShowHouseListActivity.class.getName(), open.intent.getComponent().getClassName());
        // Seeds the one house the list shows; its tqcommunityName and houseName make the
        // application's new house text.
        ScreenTestUtil.record("xundunHouse", "houseId", "xh2", "houseName", "2栋202", "tqcommunityName", "东湖小区",
                "buildingId", "b2", "projectId", "c42");
        ShowHouseListActivity houses = start(ShowHouseListActivity.class, open.intent);
        ListView rows = houses.findViewById(R.id.door_list);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
        // Clicking the only row picks that house and finishes the list with a result.
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        assertTrue(houses.isFinishing());
        // Hands the list's result code and intent back to the application screen, as the framework
        // would on return.
        shadowOf(decorate).receiveResult(open.intent, shadowOf(houses).getResultCode(), shadowOf(houses).getResultIntent());
        // "东湖小区", two spaces and "2栋202" give the expected text.
        assertEquals("东湖小区  2栋202", house.getText().toString());
    }

    @Test
    public void aRejectedTenantGoodsPassShowsItWasNotApproved() throws InterruptedException {
        // A type "1" pass for a tenant (ownerType 2) with status 5 and an audit time is opened
        // with detailsType "1" and no pass code.
        JsonObject rejected = pass("1", "李四");
        rejected.addProperty("ownerType", 2);
        rejected.addProperty("status", 5);
        rejected.addProperty("auditTime", "2026-12-01 10:00:00");
        AccessDetailsActivity details = start(AccessDetailsActivity.class, new Intent()
                .putExtra("detailsType", "1").putExtra("passCodeId", rejected.get("id").getAsString()));
        TextView result = details.findViewById(R.id.id_audit_result_content);
        await(() -> result.getText().length() > 0);
        // Status 5 shows the audit result "审核不通过".
        assertEquals("审核不通过", result.getText().toString());
    }

    @Test
    public void learnVideoListWithNoVideosShowsTheEmptyState() throws InterruptedException {
        // Rows are Fresco views, which cannot load natively on this host; so the empty answer.
        LearnVideoListActivity videos = start(LearnVideoListActivity.class, null);
        LoadingLayout loading = videos.findViewById(R.id.loadingLayout);
        // Waits for the list to settle on the empty state rather than on loading or error.
        await(() -> loading.getStatus() == LoadingLayout.Empty);
        assertEquals(LoadingLayout.Empty, loading.getStatus());
    }

    @Test
    public void addHouseRefusesAnEmptyForm() {
        AddHouseActivity add = start(AddHouseActivity.class, null);
        add.findViewById(R.id.tx_bind).performClick();
        assertEquals("请填写小区和房屋", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void visitDayBecomesTheRequestsDateWithOrWithoutItsLabel() {
        // changeTime drops a leading bracketed label and turns the year, month and day characters
        // into a dash-separated date followed by a space. Both forms must give the same date.
        assertTrue(VisitorsInvitedActivity.changeTime("(明天) 2026年12月18日").startsWith("2026-12-18 "));
        assertTrue(VisitorsInvitedActivity.changeTime("2026年12月18日").startsWith("2026-12-18 "));
    }

    @Test
    public void invitedPersonsAgreementOpensAndItsBackCloses() {
        PeopleMessageActivity form = start(PeopleMessageActivity.class, null);
        form.findViewById(R.id.id_tv_agreement_message).performClick();
        Intent open = ScreenTestUtil.nextStarted(form);
        assertEquals(PassAgreementActivity.class.getName(), open.getComponent().getClassName());
        // Built directly rather than through start, so the looper is not idled before the back
        // tap.
        PassAgreementActivity agreement = Robolectric.buildActivity(PassAgreementActivity.class, open).setup().get();
        agreement.findViewById(R.id.id_image_back).performClick();
        assertTrue(agreement.isFinishing());
    }

    @Test
    public void otherScreensOpen() {
        start(AuthenticationTipsActivity.class, new Intent().putExtra("houseId", "h1").putExtra("houseName", "1-101"));
        start(PropertyHistoryActivity.class, null);
        start(ReportHistoryActivity.class, null);
        start(NewReportActivity.class, null);
        start(MyInvaidHouseActivity.class, null);
        start(PeopleMsgListActivity.class, null);
        start(DecorateToApplyActivity.class, null);
        start(RenovateReleaseActivity.class, null);
        start(FinishedTaskActivity.class, null);
        Intent task = new Intent().putExtra("task", "T1");
        start(TaskItemActivity.class, task);
    }
}
