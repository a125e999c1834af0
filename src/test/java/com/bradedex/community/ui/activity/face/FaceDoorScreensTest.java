/*
 * Robolectric tests that drive the face door screens against records kept by StubServer, then read
 * those records back to check what was saved or deleted. setUp signs in a user whose account is
 * registered, and marks house h1 as the default. owner() adds a person to h1, and rows() waits for
 * the list screen to load those people and lays it out. shootMyFace signs in ScreenTestUtil's user
 * instead and reaches the face screen from the service tab. It answers for the camera screen by
 * writing a JPEG to the path that screen was given, and it fills me and shot for the two tests
 * that use them.
 */
package com.bradedex.community.ui.activity.face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.ScreenTestUtil;
import com.bradedex.community.TestBackend;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.BaseUserBean;
import com.bradedex.community.ui.activity.base.MainActivity;
import com.bradedex.community.ui.activity.release.ServicesScreensTest;
import com.bradedex.community.ui.fragment.HomeFragment;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.bradedex.community.utils.SharedPreferencesUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.StubServer;

/**
 * Face door access (人脸门禁): the member list (opened from the service menu with no extras), the
 * add/edit form it opens, recording one's own face, and the operating guide.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceDoorScreensTest {

    /**
     * Runs before every test, so each test starts with this user signed in and with h1 as its only
     * house. A test that needs someone else signs in again.
     */
    @Before
    public void setUp() {
        TestBackend.start();
        BaseUserBean user = MyApplication.getBaseUserBean();
        user.setShow(false);
        user.setPhone("13800000081");
        user.setTruename("张三");
        // The token that registerAccount returns is stored on the user, so the screens' requests
        // carry a token the server knows.
        user.setAccessToken(StubServer.registerAccount("13800000081", "secret1"));
        SharedPreferencesUtils.saveBaseUserBean(MyApplication.getInstance(), user);
        JsonObject house = new JsonObject();
        house.addProperty("house_id", "h1");
        house.addProperty("house_name", "1-101");
        // dft_house 1 makes h1 the default house, which the member list shows when it is opened
        // without extras.
        house.addProperty("dft_house", 1);
        StubServer.put("house", house);
    }

    /**
     * Adds a person to h1 with the given userType. ownerId is the current record count plus one,
     * so owners get ids 1, 2, 3 in the order they are added. faceImgUrl is empty, so the list
     * shows the person as having no recorded face.
     */
    private static void owner(String name, int userType) {
        JsonObject o = new JsonObject();
        o.addProperty("ownerId", String.valueOf(StubServer.records("faceOwner").size() + 1));
        o.addProperty("ownerName", name);
        o.addProperty("phone", "13900000000");
        o.addProperty("userType", userType);
        o.addProperty("houseId", "h1");
        o.addProperty("channel", "2");
        o.addProperty("faceImgUrl", "");
        StubServer.put("faceOwner", o);
    }

    /**
     * Waits until the adapter has at least one item. It then measures and lays out the list at
     * 1080×1920, because without a layout pass the RecyclerView has no child views and getChildAt
     * returns null.
     */
    private static RecyclerView rows(FaceDoorOwnerListActivity list) throws InterruptedException {
        RecyclerView rv = list.findViewById(R.id.rv_list);
        ServicesScreensTest.await(() -> rv.getAdapter().getItemCount() > 0);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Two people are added. Row 1 is the second one added, and userType 3 is shown as （朋友）.
     */
    @Test
    public void listShowsTheDefaultHousesPeopleAndDeletesOne() throws InterruptedException {
        owner("张三", 1);
        owner("李四", 3);
        FaceDoorOwnerListActivity list = ServicesScreensTest.start(FaceDoorOwnerListActivity.class, null);
        RecyclerView rv = rows(list);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("李四", text(rv.getChildAt(1), R.id.tv_name));
        assertEquals("（朋友）", text(rv.getChildAt(1), R.id.tv_state));
        assertEquals("暂未录入，去录入人脸", text(rv.getChildAt(1), R.id.tv_status));

        // Edit mode binds the rows again. The looper is idled and the list laid out a second time
        // so the rows on screen show the delete icons.
        list.findViewById(R.id.button_forward).performClick(); // 编辑
        shadowOf(Looper.getMainLooper()).idle();
        rv.layout(0, 0, 1080, 1920);
        assertEquals(View.VISIBLE, rv.getChildAt(0).findViewById(R.id.ic_delete_gray).getVisibility());
        rv.getChildAt(1).findViewById(R.id.img_delete).performClick();
        // The negative button of the confirm dialog is the one that goes ahead with the delete.
        // After the 删除成功 toast, only the first person is left.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ServicesScreensTest.await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, StubServer.records("faceOwner").size());
        assertEquals("张三", StubServer.records("faceOwner").get(0).get("ownerName").getAsString());
    }

    @Test
    public void addOpensTheFormForTheHouseUntilFivePeopleAreThere() throws InterruptedException {
        owner("张三", 1);
        FaceDoorOwnerListActivity list = ServicesScreensTest.start(FaceDoorOwnerListActivity.class, null);
        rows(list);
        list.findViewById(R.id.tv_add).performClick();
        // The add button starts AddFaceActivity and passes along the default house's id.
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(AddFaceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("h1", next.getStringExtra("houseId"));

        // One more plus four makes five people in h1.
        for (int i = 0; i < 4; i++) {
            owner("家属" + i, 2);
        }
        // A new list screen is started, because the first one loaded its rows while h1 still had
        // only one person.
        FaceDoorOwnerListActivity full = ServicesScreensTest.start(FaceDoorOwnerListActivity.class, null);
        ServicesScreensTest.await(() -> ((RecyclerView) full.findViewById(R.id.rv_list)).getAdapter().getItemCount() == 5);
        full.findViewById(R.id.tv_add).performClick();
        // With five people the add button starts nothing and shows a dialog instead.
        assertEquals(null, shadowOf(full).getNextStartedActivity());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void addFaceSavesTheTenantAndOpensTheFaceScreen() throws InterruptedException {
        AddFaceActivity add = ServicesScreensTest.start(AddFaceActivity.class, new Intent().putExtra("houseId", "h1"));
        ((EditText) add.findViewById(R.id.et_name)).setText("王五");
        ((EditText) add.findViewById(R.id.et_tel)).setText("13900000002");
        add.findViewById(R.id.tv_choose_relation).performClick();
        AlertDialog relation = ShadowAlertDialog.getLatestAlertDialog();
        // Relation item 2 shows the tenancy dates. Saving with it stores userType 4, as the
        // assertion below checks.
        shadowOf(relation).clickOnItem(2);
        assertEquals(View.VISIBLE, add.findViewById(R.id.ll_time).getVisibility());
        ((TextView) add.findViewById(R.id.tv_start_time)).setText("2026-12-18");
        ((TextView) add.findViewById(R.id.tv_end_time)).setText("2027-12-18");
        ((CheckBox) add.findViewById(R.id.cb_protocol)).setChecked(true);
        // Lets the changes to the dates and the checkbox settle before the form is submitted.
        shadowOf(Looper.getMainLooper()).idle();
        add.findViewById(R.id.tv_add).performClick();
        // After a save the form closes. It then starts ShowFaceImageActivity with the phone number
        // just entered, so that person's face can be taken next.
        ServicesScreensTest.await(add::isFinishing);
        JsonObject saved = StubServer.records("faceOwner").get(0);
        assertEquals("王五", saved.get("ownerName").getAsString());
        assertEquals(4, saved.get("userType").getAsInt());
        assertEquals("h1", saved.get("houseId").getAsString());
        Intent next = shadowOf(add).getNextStartedActivity();
        assertEquals(ShowFaceImageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13900000002", next.getStringExtra("phone"));
    }

    @Test
    public void editingAFriendKeepsThemAFriend() throws InterruptedException {
        owner("李四", 3);
        FaceDoorOwnerListActivity list = ServicesScreensTest.start(FaceDoorOwnerListActivity.class, null);
        RecyclerView rv = rows(list);
        list.findViewById(R.id.button_forward).performClick(); // 编辑
        shadowOf(Looper.getMainLooper()).idle();
        rv.layout(0, 0, 1080, 1920);
        rv.getChildAt(0).findViewById(R.id.img_edit).performClick();
        // The intent the list started from the edit button is the one that starts the form, so the
        // form opens already filled with this person's data.
        AddFaceActivity edit = ServicesScreensTest.start(AddFaceActivity.class, shadowOf(list).getNextStartedActivity());
        assertEquals("朋友", ((TextView) edit.findViewById(R.id.tv_choose_relation)).getText().toString());
        ((CheckBox) edit.findViewById(R.id.cb_protocol)).setChecked(true);
        edit.findViewById(R.id.tv_add).performClick();
        ServicesScreensTest.await(edit::isFinishing);
        // Saving without touching the relation keeps userType 3.
        assertEquals(3, StubServer.records("faceOwner").get(0).get("userType").getAsInt());
    }

    @Test
    public void addFaceChecksNameContactIdCardAndTenancyInTurn() {
        AddFaceActivity add = ServicesScreensTest.start(AddFaceActivity.class, new Intent().putExtra("houseId", "h1"));
        // Each press of the add button shows the next message in order. The matching fix is then
        // applied before the next press. An empty name comes first, then a missing phone and ID
        // card, then the short ID "1234", then a missing relation, and last a missing start time.
        String[] expected = {"请输入姓名", "请输入手机号码或者身份证号", "请输入正确的身份证号码", "请选择关系", "请选择开始时间"};
        Runnable[] fill = {
                () -> ((EditText) add.findViewById(R.id.et_name)).setText("王五"),
                () -> ((EditText) add.findViewById(R.id.et_id_card)).setText("1234"),
                () -> ((EditText) add.findViewById(R.id.et_id_card)).setText("110105194912310021"),
                () -> ((TextView) add.findViewById(R.id.tv_choose_relation)).setText("租客"),
                () -> { },
        };
        for (int i = 0; i < expected.length; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            add.findViewById(R.id.tv_add).performClick();
            assertEquals(expected[i], ShadowToast.getTextOfLatestToast());
            fill[i].run();
        }
        // No press in the loop gets as far as saving a person.
        assertEquals(0, StubServer.records("faceOwner").size());
    }

    /**
     * Set by shootMyFace. These are the owner's record and the path of the first shot, and the two
     * face tests check the saved faceImgUrl against them.
     */
    private JsonObject me;
    private String shot;

    /** Opens 人脸门禁 from the Service tab as the owner without a face and takes a shot; the shot's file is {@link #shot}. */
    private ShowFaceImageActivity shootMyFace() throws Exception {
        ScreenTestUtil.signIn(); // the owner of h41 in c41, in place of this class's user
        // Cleared so that the wait below ends only once the main screen has loaded h41.
        HomeFragment.currentHouse = null;
        ScreenTestUtil.record("house", "house_id", "h41", "house_name", "4栋101", "community_id", "c41", "community_name", "西湖小区", "dft_house", "1");
        // Gives the service tab a 人脸门禁 tile for community c41.
        ScreenTestUtil.record("menuService", "projectId", "c41", "menuModelId", "28", "menuModelName", "人脸门禁");
        me = ScreenTestUtil.record("faceOwner", "ownerId", "1", "ownerName", "赵业主", "phone", ScreenTestUtil.PHONE,
                "houseId", "h41", "userType", "1", "faceImgUrl", "");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, ScreenTestUtil.intent(MainActivity.class)).setup().get();
        ScreenTestUtil.idleUntil(() -> HomeFragment.currentHouse != null);
        main.findViewById(R.id.main_service).performClick();
        View screen = main.getWindow().getDecorView();
        ScreenTestUtil.idleUntil(() -> ScreenTestUtil.shownText(screen, "人脸门禁") != null);
        ScreenTestUtil.tapText(screen, "人脸门禁");
        ShowFaceImageActivity face = ServicesScreensTest.start(ShowFaceImageActivity.class, ScreenTestUtil.nextStarted(main));
        // The owner's faceImgUrl is empty, so the face screen shows its no-face layout with the
        // button that starts taking a picture.
        ServicesScreensTest.await(() -> face.findViewById(R.id.ll_noFaceImage).getVisibility() == View.VISIBLE);
        // The permissions are granted before the tap, so the tap goes straight to the camera
        // screen.
        shadowOf(MyApplication.getInstance()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        face.findViewById(R.id.tv_beginTakePicture).performClick();
        Intent take = ScreenTestUtil.nextStarted(face);
        shot = take.getStringExtra("path"); // the camera screen saves its shot there and hands the path back
        // Makes the folder the path points into, so the file can be written.
        new File(shot).getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(shot)) {
            // Writes a real 48×64 JPEG at quality 90, so that image is what the screen reads back.
            Bitmap.createBitmap(48, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Hands back RESULT_OK with the file's Uri, just as the camera screen does after a shot.
        shadowOf(face).receiveResult(take, Activity.RESULT_OK, new Intent().setData(Uri.parse(shot)));
        return face;
    }

    @Test
    public void myFaceIsTakenFromTheServiceTileAndStored() throws Exception {
        ShowFaceImageActivity face = shootMyFace();
        face.findViewById(R.id.tv_sure).performClick();
        ServicesScreensTest.await(face::isFinishing);
        assertEquals("人脸录入成功", ShadowToast.getTextOfLatestToast());
        // The stored face is the shot, encoded as a JPEG data URL.
        assertTrue(me.get("faceImgUrl").getAsString().startsWith("data:image/jpeg;base64,"));
    }

    @Test
    public void aRetakeCancelledOnTheCameraScreenKeepsTheShownFace() throws Exception {
        ShowFaceImageActivity face = shootMyFace();
        Thread.sleep(5); // the retake's file is named by the clock
        face.findViewById(R.id.tv_getFaceRetry).performClick(); // 重新拍摄, then leave the camera screen without a picture
        // Hands back RESULT_CANCELED with no data for the retake that was started.
        shadowOf(face).receiveResult(ScreenTestUtil.nextStarted(face), Activity.RESULT_CANCELED, null);
        face.findViewById(R.id.tv_sure).performClick();
        ServicesScreensTest.await(face::isFinishing);
        assertEquals("人脸录入成功", ShadowToast.getTextOfLatestToast());
        // The stored face is exactly the first shot's bytes, so the cancelled retake left the
        // earlier picture in place.
        assertEquals("data:image/jpeg;base64," + java.util.Base64.getEncoder().encodeToString(java.nio.file.Files.readAllBytes(new File(shot).toPath())),
                me.get("faceImgUrl").getAsString());
    }

    @Test
    public void takeFaceHidesItsNoticeAndBackLeavesWithoutAPicture() {
        String path = MyApplication.getInstance().getCacheDir() + "/face.jpg";
        // Started directly with a cache-dir path, without the face screen in front of it.
        TakeFaceActivity take = ServicesScreensTest.start(TakeFaceActivity.class, new Intent().putExtra("path", path));
        View notice = take.findViewById(R.id.ll_notice);
        assertEquals(View.VISIBLE, notice.getVisibility());
        take.findViewById(R.id.iv_closeNotice).performClick();
        assertEquals(View.GONE, notice.getVisibility());
        // A full back press, down and then up. It closes the camera screen with RESULT_CANCELED
        // and no picture.
        take.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        take.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(take.isFinishing());
        assertEquals(android.app.Activity.RESULT_CANCELED, shadowOf(take).getResultCode());
    }

    @Test
    public void operatingGuideShowsThePublishedImageOrAnError() throws InterruptedException {
        // With no faceGuide record, the guide screen shows its error state and the 暂无操作指引 toast.
        FaceDoorOperatingActivity none = ServicesScreensTest.start(FaceDoorOperatingActivity.class, null);
        LoadingLayout noneLoading = none.findViewById(R.id.loading_layout);
        ServicesScreensTest.await(() -> noneLoading.getStatus() == LoadingLayout.No_Network);
        assertEquals("暂无操作指引", ShadowToast.getTextOfLatestToast());

        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        JsonObject guide = new JsonObject();
        // An 8×8 PNG given as a data URL, so the guide image loads without the network.
        guide.addProperty("url", "data:image/png;base64," + java.util.Base64.getEncoder().encodeToString(png.toByteArray()));
        StubServer.put("faceGuide", guide);
        FaceDoorOperatingActivity shown = ServicesScreensTest.start(FaceDoorOperatingActivity.class, null);
        LoadingLayout loading = shown.findViewById(R.id.loading_layout);
        ServicesScreensTest.await(() -> loading.getStatus() == LoadingLayout.Success);
        assertEquals(LoadingLayout.Success, loading.getStatus());
        assertNotNull(shown.findViewById(R.id.img));

        // an image that can't be downloaded leaves the error page, whose retry asks again
        JsonObject gone = new JsonObject();
        // Nothing listens on port 1 of the loopback address, so the download fails and the screen
        // shows No_Network.
        gone.addProperty("url", "http://127.0.0.1:1/guide.png");
        StubServer.put("faceGuide", gone);
        FaceDoorOperatingActivity unreachable = ServicesScreensTest.start(FaceDoorOperatingActivity.class, null);
        LoadingLayout failed = unreachable.findViewById(R.id.loading_layout);
        ServicesScreensTest.await(() -> failed.getStatus() == LoadingLayout.No_Network);
        assertEquals(LoadingLayout.No_Network, failed.getStatus());
    }
}
