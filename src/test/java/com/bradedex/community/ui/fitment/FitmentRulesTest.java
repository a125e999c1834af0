/*
 * Robolectric tests of the rules that guard the renovation screens. They cover the required-field
 * toasts on the apply fragments, the self-inspection screen and the agreement screen, which home
 * entries the server's phase enables, when a refused application may be sent again, and how a
 * violation result changes the acceptance screen. Server state is prepared through FitmentTestUtil
 * and StubServer.put before a screen is built. What a screen sends is read back with
 * StubServer.records, where an empty table shows that a blocked submit sent nothing. Loads that
 * finish later are waited out with idleUntil, and FitmentScreensTest's form helpers
 * (fillBasicInfo, pick, open) are reused on the same views.
 */
package com.bradedex.community.ui.fitment;

import static com.bradedex.community.ui.fitment.FitmentTestUtil.HOUSE_ID;
import static com.bradedex.community.ui.fitment.FitmentTestUtil.PROJECT_ID;
import static com.bradedex.community.ui.fitment.FitmentTestUtil.houseIntent;
import static com.bradedex.community.ScreenTestUtil.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bradedex.community.PhoneAlbum;
import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.DefaultHouseBean;
import com.bradedex.community.ScreenTestUtil;
import com.bradedex.community.ui.fitment.ui.fitment.FitmentApplyActivity;
import com.bradedex.community.ui.fitment.ui.fitment.FitmentHomeActivity;
import com.bradedex.community.ui.fitment.ui.fitment.FitmentInfoActivity;
import com.bradedex.community.ui.fitment.ui.fitment.FitmentInfoPhotoModifyActivity;
import com.bradedex.community.ui.fitment.ui.fitment.FitmentPreconditionActivity;
import com.bradedex.community.ui.fitment.ui.fitment.FitmentProtocolActivity;
import com.bradedex.community.ui.fitment.ui.fitment.FitmentRejectActivity;
import com.bradedex.community.ui.fitment.ui.fitment.FitmentStatusActivity;
import com.bradedex.community.utils.SharedPreferencesUtils;

import com.bradedex.community.ui.fitment.utils.Utils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The rules the renovation screens rest on: form checks, phase gates and audit states. */
@RunWith(RobolectricTestRunner.class)
public class FitmentRulesTest {

    @Before
    public void setUp() {
        FitmentTestUtil.signIn();
    }

    @Test
    public void homeFetchesTheDefaultHouseWhenNoneIsSaved() {
        // An empty DefaultHouseBean is saved so that no default house is known, which makes the
        // home screen fetch one.
        SharedPreferencesUtils.saveDefaultHouse(MyApplication.getInstance(), new DefaultHouseBean());
        FitmentHomeActivity home = Robolectric.buildActivity(FitmentHomeActivity.class).setup().get();
        TextView name = home.findViewById(R.id.tv_name);
        // The name is filled only after the fetch returns.
        idleUntil(() -> name.getText().length() > 0);
        assertEquals("幸福里 1栋101", name.getText().toString());
        // The fetched house is also saved as the default, with the HOUSE_ID the tests use.
        assertEquals(HOUSE_ID, SharedPreferencesUtils.getDefaultHouseInfo(home).getHouse_id());
    }

    /** The property office moves the renovation on to a phase (with its status). */
    private static void phase(String phase, String status) {
        // Starts from the test house's fields and adds phase and status, which the home screen's
        // phase request then returns.
        JsonObject o = FitmentTestUtil.house();
        o.addProperty("phase", phase);
        o.addProperty("status", status);
        StubServer.put("fitmentPhase", o);
    }

    @Test
    public void laterPhasesEnableTheEarlierEntriesAndOnlyAPassedAcceptanceMayStartAgain() {
        // An application already submitted, now at a passed first acceptance.
        FitmentTestUtil.submittedApplication();
        phase("first_accept", "fa_passed");
        FitmentHomeActivity home = Robolectric.buildActivity(FitmentHomeActivity.class).setup().get();
        // The test waits on the first-acceptance entry; once that is enabled, the earlier licence
        // entry is enabled too.
        idleUntil(() -> home.findViewById(R.id.tv_first).isEnabled());
        assertTrue(home.findViewById(R.id.tv_licence).isEnabled());
        // In this phase the retry entry stays disabled and the restart action is hidden.
        assertFalse(home.findViewById(R.id.tv_retry).isEnabled());
        assertEquals(View.GONE, home.findViewById(R.id.tv_reset).getVisibility());

        phase("second_accept", "sa_passed");
        // A new home screen is built so that it reads the new phase.
        FitmentHomeActivity again = Robolectric.buildActivity(FitmentHomeActivity.class).setup().get();
        // After a passed second acceptance the restart action appears and retry is enabled.
        idleUntil(() -> again.findViewById(R.id.tv_reset).getVisibility() == View.VISIBLE);
        assertTrue(again.findViewById(R.id.tv_retry).isEnabled());
        again.findViewById(R.id.tv_reset).performClick();
        // Restarting asks for confirmation, and the positive button confirms it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // a new application starts: the old one's records are gone
        idleUntil(() -> again.findViewById(R.id.tv_reset).getVisibility() == View.GONE);
        // The new application has no licence yet.
        assertFalse(again.findViewById(R.id.tv_licence).isEnabled());
        // The audit table is empty after the restart, so the old application's records are gone.
        assertTrue(StubServer.records("fitmentAudit").isEmpty());
    }

    @Test
    public void basicInfoIsCheckedFieldByFieldBeforeItIsSent() {
        FitmentApplyActivity apply = Robolectric.buildActivity(FitmentApplyActivity.class,
                houseIntent(FitmentApplyActivity.class)).setup().get();
        // fragment1 is the basic-info page, and its view is the root for the lookups.
        View page = apply.fragment1.getView();
        // With every field empty, the first check that fails is the owner name.
        page.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入业主姓名", ShadowToast.getTextOfLatestToast());

        FitmentScreensTest.fillBasicInfo(page);
        ((EditText) page.findViewById(R.id.edit_id)).setText("1101051949");
        // The form is valid except the owner id, overwritten with ten digits; the check wants 18
        // characters.
        page.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入正确的18位业主身份证号码", ShadowToast.getTextOfLatestToast());

        // Refilling resets the id to a valid 18-character one before the next case.
        FitmentScreensTest.fillBasicInfo(page);
        // Item 1 of the builder list is the company choice, and picking it shows the company
        // section.
        FitmentScreensTest.pick(page, R.id.tv_unit, 1);
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_company).getVisibility());
        // Once a company is chosen, its name becomes required.
        page.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入装修公司名称", ShadowToast.getTextOfLatestToast());
        // None of the three submits reached the server.
        assertTrue(StubServer.records("fitmentBaseInfo").isEmpty());
    }

    @Test
    public void drawingsNeedTheRequiredGroupsAndTheCompanyOnesOnlyForACompany() {
        FitmentApplyActivity apply = Robolectric.buildActivity(FitmentApplyActivity.class,
                houseIntent(FitmentApplyActivity.class)).setup().get();
        // fragment2 is the drawings page.
        View page = apply.fragment2.getView();
        // With nothing uploaded, the first missing required group is the demolition drawing.
        page.findViewById(R.id.tv_submit).performClick();
        assertEquals("请上传拆改图", ShadowToast.getTextOfLatestToast());

        // Choosing a company on the basic-info page also changes the drawings page: its company
        // group and that group's required marker become visible.
        FitmentScreensTest.pick(apply.fragment1.getView(), R.id.tv_unit, 1);
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_company).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_must_2).getVisibility());
    }

    @Test
    public void selfInspectionNeedsASignatureAndADescriptionOfAnyFault() {
        FitmentPreconditionActivity screen = Robolectric.buildActivity(FitmentPreconditionActivity.class,
                houseIntent(FitmentPreconditionActivity.class)).setup().get();
        // Nothing is signed yet, so the signature check comes first.
        screen.findViewById(R.id.tv_submit).performClick();
        assertEquals("请签字确认", ShadowToast.getTextOfLatestToast());

        // Picking rb_3_2 opens the field for describing the fault.
        screen.findViewById(R.id.rb_3_2).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_message).getVisibility());
        // signOn signs inside the given layout of the screen.
        FitmentTestUtil.signOn(screen, screen.getWindow().getDecorView(), R.id.layout_sign);
        screen.findViewById(R.id.tv_submit).performClick();
        assertEquals("请描述出现的问题", ShadowToast.getTextOfLatestToast());
        // Neither attempt sent a self-test record.
        assertTrue(StubServer.records("fitmentSelfTest").isEmpty());
    }

    /** A picked drawing is uploaded as it is, whatever its bytes: the request signing reads only forms. */
    @Test
    public void aDrawingUploadIsSentWhateverItsBytes() throws Exception {
        // A drawing file is written into the app cache.
        File drawing = new File(MyApplication.getInstance().getCacheDir(), "drawing.jpg");
        // Its bytes read like a url-encoded form with broken percent escapes, so anything that
        // decoded the upload body as a form would fail on them.
        Files.write(drawing.toPath(), "a=%zz&b=%".getBytes(StandardCharsets.ISO_8859_1));
        FitmentApplyActivity apply = Robolectric.buildActivity(FitmentApplyActivity.class,
                houseIntent(FitmentApplyActivity.class)).setup().get();
        List<List<String>> urls = new ArrayList<>();
        // upload calls back with the list of urls for the files it was given; the callback only
        // collects that list.
        Utils.upload(Collections.singletonList(drawing), apply, urls::add);
        idleUntil(() -> !urls.isEmpty());
        // The one url returned is the url StubServer recorded for the upload.
        assertEquals(Collections.singletonList(StubServer.records("fitmentFile").get(0).get("url").getAsString()), urls.get(0));
    }

    @Test
    public void anAgreementIsSubmittedOnlyWhenSigned() {
        // TYPS fps gives the screen the agreement whose title is asserted below, and ASFASFDA is
        // set to true.
        Intent intent = houseIntent(FitmentProtocolActivity.class).putExtra("TYPS", "fps").putExtra("ASFASFDA", true);
        FitmentProtocolActivity screen = Robolectric.buildActivity(FitmentProtocolActivity.class, intent).setup().get();
        assertEquals("消防安全责任书", ((TextView) screen.findViewById(R.id.text_title)).getText().toString());
        screen.findViewById(R.id.tv_submit).performClick();
        // Submitting without a signature stops at the sign-first toast.
        assertEquals("请先签名", ShadowToast.getTextOfLatestToast());
    }

    @Test
    // the picker's crop screen needs real graphics: the legacy Matrix gets its crop rectangle wrong
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aFailedApplicationMayBeResubmittedOnlyOnceNoItemIsUnqualified() throws Exception {
        FitmentTestUtil.submittedApplication();
        // The audit answer marks the whole application unqualified, with one unqualified
        // demolition drawing.
        JsonObject refused = FitmentTestUtil.house();
        refused.addProperty("auditStatus", "unqualified");
        JsonObject drawing = new JsonObject();
        drawing.addProperty("type", "demolition");
        drawing.addProperty("auditStatus", "unqualified");
        JsonArray materials = new JsonArray();
        materials.add(drawing);
        refused.add("materials", materials);
        StubServer.put("fitmentAudit", refused);
        Intent intent = new Intent(MyApplication.getInstance(), FitmentInfoActivity.class)
                .putExtra("EXTRA_HOURSE_ID", HOUSE_ID).putExtra("EXTRA_PROJECT_ID", PROJECT_ID);
        // The info screen lists the materials from this audit answer.
        FitmentInfoActivity info = Robolectric.buildActivity(FitmentInfoActivity.class, intent).setup().get();
        TextView opinion = info.findViewById(R.id.tv_serviceTitle);
        idleUntil(() -> opinion.getText().length() > 0);
        assertEquals("客服意见  (不通过)", opinion.getText().toString());
        assertEquals(View.VISIBLE, info.findViewById(R.id.tv_submit).getVisibility());
        // Row 0 is the refused drawing, shown as failed with a change action.
        View row = ScreenTestUtil.row(info.findViewById(R.id.recyclerView), 0);
        assertEquals("审核不通过", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("修改", ((TextView) row.findViewById(R.id.tv_look)).getText().toString());

        // Resubmitting is refused while any item is still unqualified.
        info.findViewById(R.id.tv_submit).performClick();
        assertEquals("请修改审核不通过项", ShadowToast.getTextOfLatestToast());
        // The count is still two here and grows to three only after the final resubmit, so the
        // refused tap sent nothing.
        assertEquals(2, StubServer.records("fitmentAudit").size());

        // the refused drawing is changed for a picture from the album, so it awaits the office
        // again and the application goes again
        PhoneAlbum.holdsAPicture();
        shadowOf(MyApplication.getInstance()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The change action opens the reject screen, and its submit opens the photo change screen.
        row.findViewById(R.id.tv_look).performClick();
        Intent toReject = ScreenTestUtil.nextStarted(info);
        FitmentRejectActivity reject = FitmentScreensTest.open(toReject, FitmentRejectActivity.class);
        reject.findViewById(R.id.tv_submit).performClick();
        Intent toChange = ScreenTestUtil.nextStarted(reject);
        FitmentInfoPhotoModifyActivity change = FitmentScreensTest.open(toChange, FitmentInfoPhotoModifyActivity.class);
        android.support.v7.widget.RecyclerView pictures = change.findViewById(R.id.recyclerView);
        // Tapping the first picture slot opens the picker; pickFirst picks the album's picture and
        // cropAsShown accepts the crop.
        ScreenTestUtil.row(pictures, 0).performClick();
        PhoneAlbum.cropAsShown(PhoneAlbum.pickFirst(change));
        // The list grows to two items once the cropped picture is in.
        idleUntil(() -> pictures.getAdapter().getItemCount() == 2);
        change.findViewById(R.id.tv_submit).performClick();
        idleUntil(change::isFinishing);
        // The last drawing record is the changed demolition drawing, holding the url of the first
        // uploaded file.
        JsonObject changed = StubServer.records("fitmentDrawing").get(StubServer.records("fitmentDrawing").size() - 1);
        assertEquals("demolition", changed.get("type").getAsString());
        assertEquals(StubServer.records("fitmentFile").get(0).get("url"), changed.getAsJsonArray("urls").get(0));
        // The screens were built separately, so each result is passed back by hand, innermost
        // first: the change screen's result goes to the reject screen, then the reject screen's
        // result goes to the info screen.
        shadowOf(reject).receiveResult(toChange, shadowOf(change).getResultCode(), null);
        shadowOf(info).receiveResult(toReject, shadowOf(reject).getResultCode(), null);
        // After the results, the drawing row reads 未审核 again.
        idleUntil(() -> "未审核".equals(((TextView) ScreenTestUtil.row(info.findViewById(R.id.recyclerView), 0)
                .findViewById(R.id.tv_status)).getText().toString()));
        // Resubmitting now shows a confirmation, and confirming it sends the third audit record.
        info.findViewById(R.id.tv_submit).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> StubServer.records("fitmentAudit").size() == 3);
    }

    @Test
    public void violationsReplaceTheAcceptanceStatus() {
        // The screen reads the round from EXTRA_DOCK_STATE: 1 here, answered as round2 below,
        // while 0 later posts round1.
        Intent intent = new Intent(MyApplication.getInstance(), FitmentStatusActivity.class)
                .putExtra(Intent.EXTRA_DOCK_STATE, 1).putExtra("EXTRA_HOURSE_ID", HOUSE_ID)
                .putExtra("EXTRA_PROJECT_ID", PROJECT_ID).putExtra(Intent.EXTRA_TITLE, "二次验收");
        FitmentTestUtil.submittedApplication();
        // The phase answer for this case is second_accept with the status fa_passed.
        phase("second_accept", "fa_passed");
        JsonObject result = FitmentTestUtil.house();
        result.addProperty("round", "round2");
        // judgeCode has_illegal, with one violation and its photo.
        result.addProperty("judgeCode", "has_illegal");
        JsonObject illegal = new JsonObject();
        illegal.addProperty("type", "私拆承重墙");
        JsonArray photos = new JsonArray();
        photos.add(FitmentTestUtil.SIGNATURE_URL);
        illegal.add("scenePhotoUrls", photos);
        JsonArray illegals = new JsonArray();
        illegals.add(illegal);
        result.add("illegalInfos", illegals);
        StubServer.put("fitmentAcceptance", result);
        FitmentStatusActivity status = Robolectric.buildActivity(FitmentStatusActivity.class, intent).setup().get();
        // The violation list takes the place of the status layout.
        idleUntil(() -> status.findViewById(R.id.layout_list).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, status.findViewById(R.id.layout_status).getVisibility());
        // Asking for this round's acceptance is refused with the toast that the renovation must be
        // finished first.
        status.findViewById(R.id.tv_submit).performClick();
        assertEquals("装改完成才能申请验收", ShadowToast.getTextOfLatestToast());

        // the first round, not asked for yet, may be asked for
        intent.putExtra(Intent.EXTRA_DOCK_STATE, 0);
        // The same intent with round 0 opens the first round, which may still be asked for.
        FitmentStatusActivity first = Robolectric.buildActivity(FitmentStatusActivity.class, intent).setup().get();
        idleUntil(() -> first.findViewById(R.id.tv_apply).getVisibility() == View.VISIBLE);
        first.findViewById(R.id.tv_apply).performClick();
        // On this dialog the negative button is the one that goes ahead: the screen finishes and a
        // round1 request is recorded.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idleUntil(first::isFinishing);
        // Index 1, since index 0 holds the round2 answer put above.
        assertEquals("round1", StubServer.records("fitmentAcceptance").get(1).get("round").getAsString());
    }
}
