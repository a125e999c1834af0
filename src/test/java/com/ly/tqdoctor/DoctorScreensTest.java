/*
 * Drives each doctor-service screen with Robolectric against StubServer, which TestBackend.start
 * resets before every test. Screens are started through start with the intent the module builds.
 * Taps, popups, dialogs and results are driven through shadows. What each screen sent is then read
 * back from StubServer.records, or what it started from its next started activity. Shared state
 * such as TqDoctorParams is set by the tests that need a signed-in user. Asynchronous loads are
 * waited for with idleUntil and settle rather than a fixed number of looper runs.
 */
package com.ly.tqdoctor;

import static com.bradedex.community.ScreenTestUtil.idleUntil;
import static com.bradedex.community.ScreenTestUtil.intent;
import static com.bradedex.community.ScreenTestUtil.nextStarted;
import static com.bradedex.community.ScreenTestUtil.record;
import static com.bradedex.community.ScreenTestUtil.row;
import static com.bradedex.community.ScreenTestUtil.settle;
import static com.bradedex.community.ScreenTestUtil.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.VideoView;

import com.bradedex.community.PhoneAlbum;
import com.bradedex.community.TestBackend;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ly.tqdoctor.activity.CallSelectorAct;
import com.ly.tqdoctor.activity.CheckPhoneAct;
import com.ly.tqdoctor.activity.MainAct;
import com.ly.tqdoctor.activity.PackagedActivity;
import com.ly.tqdoctor.activity.PersonRegisterAct;
import com.ly.tqdoctor.activity.PlayVideoAct;
import com.ly.tqdoctor.activity.file.PersionFileDetailAct;
import com.ly.tqdoctor.activity.file.PersonAddAct;
import com.ly.tqdoctor.activity.file.PersonsAct;
import com.ly.tqdoctor.activity.file.PersonsFileAct;
import com.ly.tqdoctor.constant.TqDoctorParams;
import com.ly.tqdoctor.entity.FilePersonEntity;
import com.ly.tqdoctor.entity.UserEntity;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import stubserver.StubServer;

/** The doctor service's screens, each started as the module starts it, on the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DoctorScreensTest {

    /**
     * A phone with no healthUser record at the start of each test, so that the check screen treats
     * it as unknown.
     */
    private static final String PHONE = "13800000071";

    @Before
    public void setUp() {
        TestBackend.start();
    }

    /**
     * Runs create, start, resume and visible, so the screen has laid out its views before the test
     * touches them.
     */
    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void anUnknownPhoneRegistersAndIsThenOfferedTheCards() {
        // The check screen gets the phone and, since no user matches it, starts PersonRegisterAct.
        CheckPhoneAct check = start(CheckPhoneAct.class, intent(CheckPhoneAct.class));
        ((EditText) check.findViewById(R.id.et_phone)).setText(PHONE);
        check.findViewById(R.id.button).performClick();
        Intent toRegister = nextStarted(check);
        assertEquals(PersonRegisterAct.class.getName(), toRegister.getComponent().getClassName());

        PersonRegisterAct register = start(PersonRegisterAct.class, toRegister);
        ((EditText) register.findViewById(R.id.et_name)).setText("钱病人");
        register.findViewById(R.id.txt_add).performClick();
        // Registration finishes the screen once the server has answered, so the test waits for
        // that rather than reading the records at once.
        idleUntil(register::isFinishing);
        JsonObject user = StubServer.records("healthUser").get(0);
        assertEquals(PHONE, user.get("phone").getAsString());
        // A newly registered user is stored with status 0.
        assertEquals(0, user.get("status").getAsInt());

        // Hands the register screen's result back to the check screen under request code 100,
        // which then moves on to the cards page.
        shadowOf(check).receiveResult(toRegister, 100, shadowOf(register).getResultIntent());
        assertEquals(PackagedActivity.class.getName(), nextStarted(check).getComponent().getClassName());
    }

    @Test
    public void aCallTheDoctorServiceCannotTakeIsReported() {
        CallSelectorAct calls = start(CallSelectorAct.class, intent(CallSelectorAct.class));
        // The child call button shows the "呼叫失败" toast when the call cannot be placed.
        calls.findViewById(R.id.child_btn).performClick();
        assertEquals("呼叫失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theDoctorHomeOffersBothCallsAndOpensTheArchive() {
        MainAct home = start(MainAct.class, intent(MainAct.class));
        // The call button opens a popup that holds both call buttons, all_btn and child_btn.
        home.findViewById(R.id.txt_call).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        assertNotNull(pop.getContentView().findViewById(R.id.all_btn));
        assertNotNull(pop.getContentView().findViewById(R.id.child_btn));
        // The archive icon starts PersonsAct.
        home.findViewById(R.id.iv_act_main_lib).performClick();
        assertEquals(PersonsAct.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theCardsPageFollowsThePaySwitchAndPlaysItsIntroVideo() {
        String url = "http://127.0.0.1/health/intro.mp4";
        // A showOrHIde value of "0" hides the cards list, so the page waits until recyclerView is
        // GONE.
        record("healthPayControl", "showOrHIde", "0");
        record("healthVideo", "url", url);
        PackagedActivity page = start(PackagedActivity.class, intent(PackagedActivity.class));
        idleUntil(() -> page.findViewById(R.id.recyclerView).getVisibility() == View.GONE);
        // Lets the video record load before the play button is tapped; otherwise the started
        // intent might have no path.
        settle();
        page.findViewById(R.id.img_video_play).performClick();
        // The play button passes the server's URL to PlayVideoAct under "videoPath".
        Intent play = shadowOf(page).getNextStartedActivity();
        assertEquals(url, play.getStringExtra("videoPath"));

        // PlayVideoAct sets that URL on its VideoView and starts it without any further tap.
        VideoView video = start(PlayVideoAct.class, play).findViewById(R.id.video_view);
        assertEquals(url, shadowOf(video).getVideoURIString());
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
    }

    @Test
    public void theArchiveListsTheUserAndTheFamilyAndOpensAMembersFiles() {
        // Signs in a user whose phone matches the family record, because the archive lists the
        // family members for that phone.
        TqDoctorParams.init(PHONE, new Gson().fromJson(
                "{\"uuid\":\"u71\",\"name\":\"钱病人\",\"phone\":\"" + PHONE + "\",\"status\":1}", UserEntity.DataBean.class));
        record("healthFamily", "phone", PHONE, "name", "钱小宝", "relation", "儿子", "uuid", "u72");
        PersonsAct archive = start(PersonsAct.class, intent(PersonsAct.class));
        RecyclerView list = archive.findViewById(R.id.recyclerView);
        // Two rows: the user first, and the family member after.
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("钱病人", ((TextView) row(list, 0).findViewById(R.id.txt_name)).getText().toString());
        // A family member's row shows the name followed by the relation in parentheses.
        assertEquals("钱小宝(儿子)", ((TextView) row(list, 1).findViewById(R.id.txt_name)).getText().toString());
        row(list, 1).performClick();
        Intent files = shadowOf(archive).getNextStartedActivity();
        // Tapping a member passes its DataBean under "bean", and the uuid is what the files screen
        // queries by.
        assertEquals("u72", ((FilePersonEntity.DataBean) files.getSerializableExtra("bean")).getUuid());
    }

    @Test
    public void aMembersFilesAreListedAndOneIsShown() {
        // A record whose first medicrecords entry carries the department, the doctor and the
        // description the screens show.
        StubServer.put("healthDisease", JsonParser.parseString("{\"uuid\":\"u72\",\"id\":5,\"msgTimestamp\":\"2026-12-01 10:00\","
                + "\"body\":{\"medicrecords\":[{\"medicRecordSummaryData\":{\"diseaseDescn\":\"咳嗽三天\","
                + "\"medicRecordDoctorData\":{\"dept\":\"儿科\",\"name\":\"孙医生\"}}}]}}").getAsJsonObject());
        FilePersonEntity.DataBean member = new FilePersonEntity.DataBean();
        member.setUuid("u72");
        member.setName("钱小宝");
        PersonsFileAct files = start(PersonsFileAct.class, intent(PersonsFileAct.class).putExtra("bean", member));
        RecyclerView list = files.findViewById(R.id.recyclerView);
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        // The row title joins department and doctor name as "dept | name".
        assertEquals("儿科 | 孙医生", ((TextView) row(list, 0).findViewById(R.id.txt_name)).getText().toString());
        row(list, 0).performClick();

        PersionFileDetailAct detail = start(PersionFileDetailAct.class, shadowOf(files).getNextStartedActivity());
        // The detail screen takes its title from the member's name and the rest from the selected
        // record.
        assertEquals("钱小宝", ((TextView) detail.findViewById(R.id.tv_base_mid_title)).getText().toString());
        assertEquals("儿科 | 孙医生", ((TextView) detail.findViewById(R.id.txt_name)).getText().toString());
        assertEquals("咳嗽三天", ((TextView) detail.findViewById(R.id.txt_content)).getText().toString());
    }

    @Test
    public void aFileWithoutARecordShowsNoOtherFilesDoctorWhenScrolledTo() {
        // Eight full records fill more than a screen, so the ninth row is reached only by
        // scrolling and is bound in a recycled view.
        for (int i = 1; i <= 8; i++) {
            StubServer.put("healthDisease", JsonParser.parseString("{\"uuid\":\"u72\",\"id\":" + i + ",\"msgTimestamp\":\"2026-12-0" + i + " 10:00\","
                    + "\"body\":{\"medicrecords\":[{\"medicRecordSummaryData\":{\"diseaseDescn\":\"咳嗽三天\","
                    + "\"medicRecordDoctorData\":{\"dept\":\"儿科\",\"name\":\"孙医生\"}}}]}}").getAsJsonObject());
        }
        // The ninth record has a timestamp but no body, so there is no doctor or description to
        // show.
        record("healthDisease", "uuid", "u72", "id", "9", "msgTimestamp", "2026-12-09 10:00");
        FilePersonEntity.DataBean member = new FilePersonEntity.DataBean();
        member.setUuid("u72");
        member.setName("钱小宝");
        PersonsFileAct files = start(PersonsFileAct.class, intent(PersonsFileAct.class).putExtra("bean", member));
        RecyclerView list = files.findViewById(R.id.recyclerView);
        idleUntil(() -> list.getAdapter().getItemCount() == 9);
        settle();
        // the user scrolls down to the last file, a row at a time
        while (list.canScrollVertically(1)) {
            // Scrolls one row height at a time, as a user would, so that views are recycled along
            // the way instead of jumping straight to the end.
            list.scrollBy(0, list.getChildAt(0).getHeight());
            settle();
        }
        // Index 8 is the ninth row; it is laid out only because the loop scrolled to the bottom.
        View last = list.findViewHolderForAdapterPosition(8).itemView;
        assertEquals("2026-12-09 10:00", ((TextView) last.findViewById(R.id.txt_time)).getText().toString());
        // Name and content must be empty rather than keep the text a recycled view showed for an
        // earlier file.
        assertEquals("", ((TextView) last.findViewById(R.id.txt_name)).getText().toString());
        assertEquals("", ((TextView) last.findViewById(R.id.txt_content)).getText().toString());
    }

    @Test
    public void aFamilyMemberIsAddedWithAPictureAndStored() throws Exception {
        // Granted ahead of time so the picture flow starts without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Signs in with the phone the new member is stored under.
        TqDoctorParams.init(PHONE, "");
        PersonAddAct add = start(PersonAddAct.class, intent(PersonAddAct.class));
        add.findViewById(R.id.img_head).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((android.view.ViewGroup) menu.getContentView().findViewById(R.id.line_menu)).getChildAt(1).performClick();
        // the phone's album app hands back a picture it holds; its crop app writes the picture where asked
        Uri picture = PhoneAlbum.holdsAPicture();
        // The first request for a result is the album pick; answering it with the picture's Uri
        // leads to a crop request.
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        Intent crop = shadowOf(add).getNextStartedActivityForResult().intent;
        // The crop request works on the picked picture and names its output file in the "output"
        // extra.
        assertEquals(picture, crop.getData());
        File cropped = new File(((Uri) crop.getParcelableExtra("output")).getPath());
        // Resolves the picture's file through the _data column and copies it to the crop output,
        // doing what a crop app would.
        try (Cursor held = add.getContentResolver().query(picture, new String[]{"_data"}, null, null, null)) {
            held.moveToFirst();
            Files.copy(new File(held.getString(0)).toPath(), cropped.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // The crop result carries no data; the screen reads the file it named as output.
        shadowOf(add).receiveResult(crop, Activity.RESULT_OK, null);
        ((EditText) add.findViewById(R.id.et_name)).setText("钱小宝");
        Thread.sleep(800); // the screens ignore taps within 0.7 s of the last
        add.findViewById(R.id.txt_nickname).performClick();
        tapText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "儿子");
        Thread.sleep(800);
        add.findViewById(R.id.txt_sex).performClick();
        tapText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "男");
        Thread.sleep(800);
        add.findViewById(R.id.txt_birthday).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month argument is zero-based, so 0 is the first month.
        date.updateDate(2020, 0, 2);
        date.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        // Lets the picked date reach txt_birthday before the next tap.
        settle();
        Thread.sleep(800);
        add.findViewById(R.id.txt_add).performClick();

        // Saving is asynchronous; the toast "添加成功" marks that the upload and the member record are
        // both done.
        idleUntil(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        // The screen sets result code 100 on success, which is what the archive screen checks for.
        assertEquals(100, shadowOf(add).getResultCode());
        JsonObject member = StubServer.records("healthFamily").get(0);
        assertEquals(PHONE, member.get("phone").getAsString());
        assertEquals("儿子", member.get("relation").getAsString());
        // The member's photoUrl is the path under which the uploaded picture was stored.
        assertEquals(StubServer.records("healthFile").get(0).get("path").getAsString(), member.get("photoUrl").getAsString());
        // The recorded upload size is compared with the cropped file on disk, which ties the
        // stored file to the picture the crop step wrote.
        assertTrue(StubServer.records("healthFile").get(0).get("size").getAsLong() > cropped.length());
    }
}
