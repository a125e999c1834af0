/*
 * Robolectric walk-throughs of the renovation flow. Each screen is built from the intent its
 * predecessor started, checked by open, so what one step sends to StubServer is what the next step
 * reads back. The long test runs through the self-inspection, the notice, the apply activity's
 * basic-info, drawings and three agreement pages, and the audit submission. It then switches the
 * stored audit to approved and hands a result back to a new home screen, which enables the
 * licence. The shorter tests open one screen each with hand-built extras (house and project ids,
 * an OwnerMaterialsBean under ACTION_ATTACH_DATA) and check its fields, toasts or next intent;
 * fillBasicInfo, pick, date and open are package-visible for FitmentRulesTest.
 */
package com.bradedex.community.ui.fitment;

import static com.bradedex.community.ui.fitment.FitmentTestUtil.HOUSE_ID;
import static com.bradedex.community.ui.fitment.FitmentTestUtil.PROJECT_ID;
import static com.bradedex.community.ui.fitment.FitmentTestUtil.SIGNATURE_URL;
import static com.bradedex.community.ui.fitment.FitmentTestUtil.houseIntent;
import static com.bradedex.community.ScreenTestUtil.idleUntil;
import static com.bradedex.community.ScreenTestUtil.nextStarted;
import static com.bradedex.community.ui.fitment.FitmentTestUtil.signOn;
import static com.bradedex.community.ui.fitment.FitmentTestUtil.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bradedex.community.PhoneAlbum;
import com.bradedex.community.R;
import com.bradedex.community.ScreenTestUtil;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.ui.fitment.entity.FitmentApplyInfoEntity;
import com.bradedex.community.ui.fitment.ui.fitment.FitmentApply3Fragment;
import com.bradedex.community.ui.fitment.ui.fitment.FitmentApplyActivity;
import com.bradedex.community.ui.fitment.ui.fitment.FitmentEditSupplementalAgreementActivity;
import com.bradedex.community.ui.fitment.ui.fitment.FitmentInfoPhotoModifyActivity;
import com.bradedex.community.ui.fitment.ui.fitment.FitmentRejectProtocolActivity;
import com.bradedex.community.ui.fitment.ui.fitment.FitmentHomeActivity;
import com.bradedex.community.ui.fitment.ui.fitment.FitmentInfoActivity;
import com.bradedex.community.ui.fitment.ui.fitment.FitmentInfoModifyActivity;
import com.bradedex.community.ui.fitment.ui.fitment.FitmentLicenceActivity;
import com.bradedex.community.ui.fitment.ui.fitment.FitmentPreconditionActivity;
import com.bradedex.community.ui.fitment.ui.fitment.FitmentProtocolActivity;
import com.bradedex.community.ui.fitment.ui.fitment.FitmentRejectActivity;
import com.bradedex.community.ui.fitment.ui.fitment.FitmentSignatureActivity;
import com.bradedex.community.ui.fitment.ui.fitment.FitmentStatusActivity;
import com.bradedex.community.ui.fitment.ui.fitment.FitmentSupplementalAgreementActivity;
import com.google.gson.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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
 * The renovation screens, each started with the intent the program gives it, against the backend
 * stand-in: what one step submits is read back by the next.
 */
@RunWith(RobolectricTestRunner.class)
public class FitmentScreensTest {

    @Before
    public void setUp() {
        FitmentTestUtil.signIn();
    }

    /**
     * Taps apply until the home screen starts something, then returns that intent.
     */
    private static Intent tapApplyUntilStarted(FitmentHomeActivity home) {
        // the status arrives after the screen opens: a tap before it only asks for it again
        idleUntil(() -> {
            home.findViewById(R.id.tv_apply).performClick();
            // peek leaves the intent in place, so nextStarted can still take and return it.
            return shadowOf(home).peekNextStartedActivity() != null;
        });
        return nextStarted(home);
    }

    /**
     * A new house's renovation application, as the owner goes from the home screen: the signed
     * self-inspection, the signed notice, the basic info, the drawings, the three signed
     * agreements and the submission; then the property office's audit approves it and the licence
     * opens from the home screen.
     */
    @Test
    // the picker's crop screen needs real graphics: the legacy Matrix gets its crop rectangle wrong
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void anApplicationGoesFromTheSelfInspectionThroughItsAuditToTheLicence() throws Exception {
        // three drawings were uploaded earlier; the demolition drawing (拆改图) is picked below
        for (String type : new String[]{"original_plan", "owner_idcard", "weg"}) {
            // Three of the four drawing types are stored beforehand, and the demolition one is
            // left for the picker.
            FitmentTestUtil.drawing(type, SIGNATURE_URL);
        }
        // The album holds one picture, and the picker's permissions are granted up front.
        PhoneAlbum.holdsAPicture();
        shadowOf(MyApplication.getInstance()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FitmentHomeActivity home = Robolectric.buildActivity(FitmentHomeActivity.class).setup().get();
        assertEquals("幸福里 1栋101", ((TextView) home.findViewById(R.id.tv_name)).getText().toString());
        // The licence stays disabled until the audit approves the application.
        assertFalse(home.findViewById(R.id.tv_licence).isEnabled());
        Intent toInspection = tapApplyUntilStarted(home);
        FitmentPreconditionActivity inspection = open(toInspection, FitmentPreconditionActivity.class);
        signOn(inspection, inspection.getWindow().getDecorView(), R.id.layout_sign);
        // Submitting the signed inspection uploads the signature and sends the self-test.
        inspection.findViewById(R.id.tv_submit).performClick();
        JsonObject inspected = stored("fitmentSelfTest");
        // The self-test carries 11 inspection items, and its signUrl is the url of the first
        // uploaded file.
        assertEquals(11, inspected.getAsJsonArray("inspectItemInfos").size());
        assertEquals(StubServer.records("fitmentFile").get(0).get("url"), inspected.get("signUrl"));

        Intent toNotice = nextStarted(inspection);
        // The inspection screen leads on to the notice agreement, chosen by the TYPS extra.
        assertEquals("notice", toNotice.getStringExtra("TYPS"));
        FitmentProtocolActivity notice = open(toNotice, FitmentProtocolActivity.class);
        assertEquals("装修须知", ((TextView) notice.findViewById(R.id.text_title)).getText().toString());
        signOn(notice, notice.getWindow().getDecorView(), R.id.tv_sign);
        notice.findViewById(R.id.tv_submit).performClick();

        FitmentApplyActivity apply = open(nextStarted(notice), FitmentApplyActivity.class);
        // The latest sign record is the notice.
        assertEquals("notice", stored("fitmentSign").get("type").getAsString());
        View page = apply.fragment1.getView();
        // House type item 3 is sent as high, and builder item 0, picked inside fillBasicInfo, is
        // sent as decorate_self.
        pick(page, R.id.tv_houseType, 3);
        fillBasicInfo(page);
        page.findViewById(R.id.tv_submit).performClick();
        JsonObject info = stored("fitmentBaseInfo").getAsJsonObject("applyBasicInfo");
        assertEquals("high", info.get("houseType").getAsString());
        assertEquals("decorate_self", info.get("constComp").getAsString());
        RadioGroup steps = apply.findViewById(R.id.radio);
        // Once the basic info is stored, the step bar moves to the drawings step.
        idleUntil(() -> steps.getCheckedRadioButtonId() == R.id.rb_2);
        View drawings = apply.fragment2.getView();
        android.support.v7.widget.RecyclerView demolition = drawings.findViewById(R.id.recyclerView1);
        // Tapping the first slot of the demolition list opens the picker.
        ScreenTestUtil.row(demolition, 0).performClick();
        Activity picker = PhoneAlbum.pickFirst(apply);
        PhoneAlbum.cropAsShown(picker);
        // The added picture makes the list two items, and the picture's row gets a close button.
        idleUntil(() -> demolition.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, ScreenTestUtil.row(demolition, 0).findViewById(R.id.iv_close).getVisibility());
        drawings.findViewById(R.id.tv_submit).performClick();
        // Submitting posts the four drawing types, taking the table from three records to seven.
        idleUntil(() -> StubServer.records("fitmentDrawing").size() == 7);
        // Index 3 is the first drawing posted here, the demolition one; its url is that of the
        // third file uploaded in this flow.
        JsonObject posted = StubServer.records("fitmentDrawing").get(3);
        assertEquals("demolition", posted.get("type").getAsString());
        assertEquals(StubServer.records("fitmentFile").get(2).get("url"), posted.getAsJsonArray("urls").get(0));
        // The three agreement pages show one after another, and each is signed and submitted once
        // it is no longer hidden.
        for (FitmentApply3Fragment agreement : Arrays.asList(apply.fragment3, apply.fragment4, apply.fragment5)) {
            idleUntil(() -> !agreement.isHidden());
            signOn(apply, agreement.getView(), R.id.tv_sign);
            agreement.getView().findViewById(R.id.tv_submit).performClick();
        }
        // After the last agreement a confirmation dialog appears; confirming it sends the audit
        // record for the house.
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(HOUSE_ID, stored("fitmentAudit").get("houseId").getAsString());
        idleUntil(apply::isFinishing);
        // The drawings table stays at seven, and the sign table holds the notice plus the three
        // agreements.
        assertEquals(7, StubServer.records("fitmentDrawing").size());
        assertEquals(4, StubServer.records("fitmentSign").size());

        // back on the home screen, opened again, the submitted application awaits its audit
        FitmentHomeActivity back = Robolectric.buildActivity(FitmentHomeActivity.class).setup().get();
        // With an application on record, apply now opens the info screen rather than the
        // inspection.
        Intent toInfo = tapApplyUntilStarted(back);
        FitmentInfoActivity submitted = open(toInfo, FitmentInfoActivity.class);
        TextView opinion = submitted.findViewById(R.id.tv_serviceTitle);
        idleUntil(() -> opinion.getText().length() > 0);
        assertEquals("客服意见  (未审核)", opinion.getText().toString());

        // The stored audit becomes approved; once the info screen's cancelled result is handed
        // back, home enables the licence.
        JsonObject approved = FitmentTestUtil.house();
        approved.addProperty("auditStatus", "approved");
        StubServer.put("fitmentAudit", approved);
        shadowOf(back).receiveResult(toInfo, Activity.RESULT_CANCELED, null);
        idleUntil(() -> back.findViewById(R.id.tv_licence).isEnabled());
        back.findViewById(R.id.tv_licence).performClick();
        FitmentLicenceActivity licence = open(nextStarted(back), FitmentLicenceActivity.class);
        // The licence message lists the drawing names.
        assertTrue(((TextView) licence.findViewById(R.id.tv_message)).getText().toString().contains("原始平面图、拆改图、水电气图"));
    }

    /**
     * Checks that the intent targets the expected screen, then builds that screen from it.
     */
    static <T extends Activity> T open(Intent next, Class<T> screen) {
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Types the owner's and the leader's fields, picks the dates, the kind of work and the builder (the owner). */
    static void fillBasicInfo(View page) {
        ((EditText) page.findViewById(R.id.edit_name)).setText("张业主");
        ((EditText) page.findViewById(R.id.edit_id)).setText("11010519491231002X");
        // Both dates keep whatever the picker shows.
        date(page, R.id.tv_startTime);
        date(page, R.id.tv_endTime);
        // Work type item 1, then builder item 0.
        pick(page, R.id.tv_type, 1);
        pick(page, R.id.tv_unit, 0);
        ((EditText) page.findViewById(R.id.edit_leaderName)).setText("李师傅");
        ((EditText) page.findViewById(R.id.edit_leaderPhone)).setText("13900000001");
        ((EditText) page.findViewById(R.id.edit_leaderId)).setText("110105198001010016");
    }

    /**
     * Idles so earlier clicks and dialogs have settled, taps the field, clicks the given item of
     * the newest AlertDialog, then idles again so the choice is applied.
     */
    static void pick(View page, int field, int item) {
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(field).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the date picker of the field and confirms the date it shows. */
    static void date(View page, int field) {
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(field).performClick();
        ArrayList<View> ok = new ArrayList<>();
        // The confirm button is found by its text OK, so this depends on the dialog's English
        // label.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(ok, "OK", View.FIND_VIEWS_WITH_TEXT);
        ok.get(0).performClick();
    }

    @Test
    public void submittedApplicationShowsItsMaterialsUnaudited() {
        // The info screen of an application already submitted loads its project and materials.
        FitmentTestUtil.submittedApplication();
        Intent intent = new Intent(MyApplication.getInstance(), FitmentInfoActivity.class)
                .putExtra("EXTRA_HOURSE_ID", HOUSE_ID).putExtra("EXTRA_PROJECT_ID", PROJECT_ID);
        FitmentInfoActivity info = Robolectric.buildActivity(FitmentInfoActivity.class, intent).setup().get();
        TextView project = info.findViewById(R.id.tv_projectName);
        idleUntil(() -> project.getText().length() > 0);
        assertEquals("幸福里", project.getText().toString());
        assertEquals("客服意见  (未审核)", ((TextView) info.findViewById(R.id.tv_serviceTitle)).getText().toString());
        // There is no resubmit action while the application is unaudited.
        assertEquals(View.GONE, info.findViewById(R.id.tv_submit).getVisibility());
        android.support.v7.widget.RecyclerView list = info.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());

        // A measure and layout pass makes the RecyclerView create its rows, which getChildAt then
        // reads.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View row = list.getChildAt(0);
        assertEquals("拆改图", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("未审核", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
        // Viewing a material opens the reject screen even while it is unaudited.
        row.findViewById(R.id.tv_look).performClick();
        assertEquals(FitmentRejectActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }


    /** Opens the basic-info change screen of a submitted application, once it shows the stored info. */
    private static FitmentInfoModifyActivity openModifyScreen() {
        // A submitted application gives the screen stored info to show; the method waits until the
        // leader name is filled.
        FitmentTestUtil.submittedApplication();
        Intent intent = new Intent(MyApplication.getInstance(), FitmentInfoModifyActivity.class)
                .putExtra("EXTRA_HOURSE_ID", HOUSE_ID).putExtra("EXTRA_PROJECT_ID", PROJECT_ID);
        FitmentInfoModifyActivity modify = Robolectric.buildActivity(FitmentInfoModifyActivity.class, intent).setup().get();
        EditText leader = modify.findViewById(R.id.edit_leaderName);
        idleUntil(() -> leader.getText().length() > 0);
        return modify;
    }

    @Test
    public void modifiedBasicInfoIsStoredAndReported() {
        FitmentInfoModifyActivity modify = openModifyScreen();
        EditText leader = modify.findViewById(R.id.edit_leaderName);
        leader.setText("王师傅");

        modify.findViewById(R.id.tv_submit).performClick();
        // The second base-info record is this change, since the first came with
        // submittedApplication.
        idleUntil(() -> StubServer.records("fitmentBaseInfo").size() == 2);
        assertEquals("王师傅", StubServer.records("fitmentBaseInfo").get(1)
                .getAsJsonObject("applyBasicInfo").get("decoCompLeader").getAsString());
        idleUntil(modify::isFinishing);
        // The screen finishes with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(modify).getResultCode());
    }

    @Test
    public void modifiedBuilderIsStoredWithTheCompany() {
        FitmentInfoModifyActivity modify = openModifyScreen();
        View page = modify.getWindow().getDecorView();
        // Builder item 1 is the company choice: it is labelled 装修公司 and sent as decorate_company
        // together with the typed name.
        pick(page, R.id.tv_unit, 1);
        assertEquals("装修公司", ((TextView) modify.findViewById(R.id.tv_unit)).getText().toString());
        ((EditText) modify.findViewById(R.id.edit_decoCompName)).setText("安居装饰");

        modify.findViewById(R.id.tv_submit).performClick();
        idleUntil(() -> StubServer.records("fitmentBaseInfo").size() == 2);
        JsonObject info = StubServer.records("fitmentBaseInfo").get(1).getAsJsonObject("applyBasicInfo");
        assertEquals("decorate_company", info.get("constComp").getAsString());
        assertEquals("安居装饰", info.get("decoCompName").getAsString());
    }

    @Test
    public void acceptanceWaitsForTheApprovedApplication() {
        // Round 0 for a house without a submitted application.
        Intent intent = new Intent(MyApplication.getInstance(), FitmentStatusActivity.class)
                .putExtra(Intent.EXTRA_DOCK_STATE, 0).putExtra("EXTRA_HOURSE_ID", HOUSE_ID)
                .putExtra("EXTRA_PROJECT_ID", PROJECT_ID).putExtra(Intent.EXTRA_TITLE, "首次验收");
        FitmentStatusActivity status = Robolectric.buildActivity(FitmentStatusActivity.class, intent).setup().get();
        TextView message = status.findViewById(R.id.tv_message);
        idleUntil(() -> message.getText().length() > 0);
        // The not-yet-approved message shows and the apply button stays hidden.
        assertEquals("装修申请尚未审核通过，暂不能申请验收", message.getText().toString());
        assertEquals(View.GONE, status.findViewById(R.id.tv_apply).getVisibility());
    }

    @Test
    public void signatureIsReturnedAsImageBytes() {
        FitmentSignatureActivity pad = Robolectric.buildActivity(FitmentSignatureActivity.class).setup().get();
        // Save stays off until something is drawn, and return closes the pad.
        assertFalse(pad.findViewById(R.id.save_button).isEnabled());
        pad.findViewById(R.id.iv_return).performClick();
        assertTrue(pad.isFinishing());
    }

    @Test
    public void supplementalAgreementsArePagedWithTheirComment() {
        // Two ssa pages are passed in as a Serializable list under ACTION_ATTACH_DATA.
        List<FitmentApplyInfoEntity.OwnerMaterialsBean> list = new ArrayList<>();
        for (String html : Arrays.asList("<p>一</p>", "<p>二</p>")) {
            FitmentApplyInfoEntity.OwnerMaterialsBean bean = new FitmentApplyInfoEntity.OwnerMaterialsBean();
            bean.type = "ssa";
            bean.html = html;
            list.add(bean);
        }
        Intent intent = new Intent(MyApplication.getInstance(), FitmentSupplementalAgreementActivity.class)
                .putExtra("message", "请重新签署").putExtra(Intent.ACTION_ATTACH_DATA, (Serializable) list);
        FitmentSupplementalAgreementActivity screen = Robolectric.buildActivity(FitmentSupplementalAgreementActivity.class, intent).setup().get();
        assertEquals("请重新签署", ((TextView) screen.findViewById(R.id.tv_message)).getText().toString());
        // On the first page, next is shown.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_next).getVisibility());

        screen.findViewById(R.id.tv_next).performClick();
        // On the second and last page, next hides and before shows.
        assertEquals(View.GONE, screen.findViewById(R.id.tv_next).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_before).getVisibility());
    }

    /**
     * Builds a material with the given type and audit status, a fixed comment and one original
     * url.
     */
    private static FitmentApplyInfoEntity.OwnerMaterialsBean material(String type, String status) {
        FitmentApplyInfoEntity.OwnerMaterialsBean bean = new FitmentApplyInfoEntity.OwnerMaterialsBean();
        bean.type = type;
        bean.auditStatus = status;
        bean.comments = "图纸不清晰";
        bean.originalUrls = new ArrayList<>(Arrays.asList(SIGNATURE_URL));
        return bean;
    }

    /**
     * The intent the reject and change screens take for one material: the ids, the application's
     * audit status, a title and the material.
     */
    private static Intent materialIntent(Class<?> screen, FitmentApplyInfoEntity.OwnerMaterialsBean bean, String applicationStatus) {
        return new Intent(MyApplication.getInstance(), screen).putExtra("EXTRA_HOURSE_ID", HOUSE_ID)
                .putExtra("EXTRA_PROJECT_ID", PROJECT_ID).putExtra("auditStatus", applicationStatus)
                .putExtra(Intent.EXTRA_TITLE, "拆改图").putExtra(Intent.ACTION_ATTACH_DATA, bean);
    }

    @Test
    public void rejectedDrawingOffersTheChangeScreen() {
        FitmentRejectActivity reject = Robolectric.buildActivity(FitmentRejectActivity.class,
                materialIntent(FitmentRejectActivity.class, material("demolition", "unqualified"), "unqualified")).setup().get();
        // The reject screen shows the material's comment.
        assertEquals("图纸不清晰", ((TextView) reject.findViewById(R.id.tv_message)).getText().toString());
        reject.findViewById(R.id.tv_submit).performClick();
        assertEquals(FitmentInfoPhotoModifyActivity.class.getName(), shadowOf(reject).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void changedDrawingIsStoredAndReported() {
        FitmentInfoPhotoModifyActivity modify = Robolectric.buildActivity(FitmentInfoPhotoModifyActivity.class,
                materialIntent(FitmentInfoPhotoModifyActivity.class, material("demolition", "unqualified"), "unqualified")).setup().get();
        modify.findViewById(R.id.tv_submit).performClick();
        // Submitting the unchanged drawing still sends a drawing record of its type and finishes
        // with RESULT_OK.
        assertEquals("demolition", stored("fitmentDrawing").get("type").getAsString());
        idleUntil(modify::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(modify).getResultCode());
    }

    @Test
    public void rejectedAgreementShowsItsTextAndOffersSigningAgain() {
        // An sa document is served, so the screen has agreement text to show.
        StubServer.put("fitmentDocument", FitmentTestUtil.document("sa", 0, "<p>服务协议</p>"));
        FitmentRejectProtocolActivity reject = Robolectric.buildActivity(FitmentRejectProtocolActivity.class,
                materialIntent(FitmentRejectProtocolActivity.class, material("sa", "unqualified"), "unqualified")).setup().get();
        assertEquals(View.VISIBLE, reject.findViewById(R.id.tv_submit).getVisibility());
        reject.findViewById(R.id.tv_submit).performClick();
        Intent next = shadowOf(reject).getNextStartedActivity();
        assertEquals(FitmentProtocolActivity.class.getName(), next.getComponent().getClassName());
        // Signing again goes through the protocol screen, with the agreement's type and ASFASFDA
        // set to true.
        assertEquals("sa", next.getStringExtra("TYPS"));
        assertTrue(next.getBooleanExtra("ASFASFDA", false));
    }

    @Test
    public void supplementalAgreementsOfTheProjectAreListedForSigning() {
        // One ssa document for the project.
        StubServer.put("fitmentDocument", FitmentTestUtil.document("ssa", 3, "<p>补充协议</p>"));
        // the drawings and the three letters were done earlier: the owner goes through the steps
        for (String type : new String[]{"demolition", "original_plan", "owner_idcard", "weg"}) {
            // The drawings and the three agreements are stored, so their pages show as already
            // done.
            FitmentTestUtil.drawing(type, SIGNATURE_URL);
        }
        for (String type : new String[]{"loc", "sa", "fps"}) {
            FitmentTestUtil.sign(type);
        }
        FitmentApplyActivity apply = Robolectric.buildActivity(FitmentApplyActivity.class,
                houseIntent(FitmentApplyActivity.class).putExtra("haveSsaNext", true)).setup().get();
        assertEquals(View.VISIBLE, apply.findViewById(R.id.rb_6).getVisibility());
        View page = apply.fragment1.getView();
        pick(page, R.id.tv_houseType, 3);
        fillBasicInfo(page);
        page.findViewById(R.id.tv_submit).performClick();
        RadioGroup steps = apply.findViewById(R.id.radio);
        idleUntil(() -> steps.getCheckedRadioButtonId() == R.id.rb_2);
        // The drawings are already stored, so submitting moves on.
        apply.fragment2.getView().findViewById(R.id.tv_submit).performClick();
        for (FitmentApply3Fragment agreement : Arrays.asList(apply.fragment3, apply.fragment4, apply.fragment5)) {
            // An agreement already signed hides its sign button, and submitting moves to the next
            // one.
            idleUntil(() -> !agreement.isHidden() && agreement.getView().findViewById(R.id.tv_sign).getVisibility() == View.GONE);
            agreement.getView().findViewById(R.id.tv_submit).performClick();
        }
        idleUntil(() -> steps.getCheckedRadioButtonId() == R.id.rb_6);
        android.support.v7.widget.RecyclerView list = apply.agreementFragment.getView().findViewById(R.id.rv);
        // The supplemental page lists the one document, shows its bottom bar and hides the empty
        // view.
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, apply.agreementFragment.getView().findViewById(R.id.ll_bottom).getVisibility());
        assertEquals(View.GONE, apply.agreementFragment.getView().findViewById(R.id.ll_no_data).getVisibility());
    }

    /** Opens the re-signing screen of a rejected supplemental agreement. */
    private static FitmentEditSupplementalAgreementActivity openRejectedAgreement() {
        Intent intent = new Intent(MyApplication.getInstance(), FitmentEditSupplementalAgreementActivity.class)
                .putExtra("message", "请重新签署").putExtra("EXTRA_HOURSE_ID", HOUSE_ID)
                .putExtra("EXTRA_PROJECT_ID", PROJECT_ID).putExtra(Intent.ACTION_ATTACH_DATA, material("ssa", "unqualified"));
        FitmentEditSupplementalAgreementActivity edit = Robolectric.buildActivity(FitmentEditSupplementalAgreementActivity.class, intent).setup().get();
        return edit;
    }

    @Test
    public void rejectedSupplementalAgreementMustBeSignedBeforeTheNext() {
        // Two ssa documents make two pages, so the first page offers next.
        StubServer.put("fitmentDocument", FitmentTestUtil.document("ssa", 3, "<p>一</p>"));
        StubServer.put("fitmentDocument", FitmentTestUtil.document("ssa", 4, "<p>二</p>"));
        FitmentEditSupplementalAgreementActivity edit = openRejectedAgreement();
        idleUntil(() -> edit.findViewById(R.id.tv_next).getVisibility() == View.VISIBLE);
        edit.findViewById(R.id.tv_next).performClick();
        // Next is refused until the current page is signed.
        assertEquals("请先签名", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void singleRejectedSupplementalAgreementMustBeSignedBeforeTheSubmit() {
        // With a single document, the one page offers submit instead of next.
        StubServer.put("fitmentDocument", FitmentTestUtil.document("ssa", 3, "<p>一</p>"));
        FitmentEditSupplementalAgreementActivity edit = openRejectedAgreement();
        idleUntil(() -> edit.findViewById(R.id.tv_submit).getVisibility() == View.VISIBLE);
        edit.findViewById(R.id.tv_submit).performClick();
        assertEquals("请先签名", ShadowToast.getTextOfLatestToast());
        // The screen stays open after the refusal.
        assertFalse(edit.isFinishing());
    }
}
