/*
 * Starts screens through Robolectric with intents built the way the app builds them, then drives
 * them with clicks and checks the views, result intents, shown dialogs and started intents. The
 * tests cover the image preview pager with delete, sign-in from the setting-url screen, the
 * permission gate on report pictures, the select dialog of the people edit screen, and the photo
 * pager opened from a report. Tests share no fields. Where a test needs the backend or a signed-in
 * user, it calls TestBackend.start or ScreenTestUtil.signIn itself.
 */
package com.bradedex.community.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.ui.image.bean.ImageItem;
import com.bradedex.community.ui.image.ui.ImagePreviewDelActivity;

import com.bradedex.community.ScreenTestUtil;
import com.bradedex.community.TestBackend;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.ui.activity.base.MainActivity;
import com.bradedex.community.ui.test.SettingUrlActivity;
import com.bradedex.community.ui.activity.people.PeopleEditActivity;
import com.bradedex.community.widget.ReportChoseGetFileWayDialog;
import com.bradedex.community.widget.ReportFileView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;

import stubserver.StubServer;

/** The screens of the mvp part, started the way the app starts them. */
@RunWith(RobolectricTestRunner.class)
public class MvpScreensTest {

    /**
     * Builds ImageItems with only path set. The delete test compares such a list with the
     * activity's result through assertEquals, so that check depends on how ImageItem defines
     * equality.
     */
    private static ArrayList<ImageItem> images(String... paths) {
        ArrayList<ImageItem> list = new ArrayList<>();
        for (String p : paths) {
            ImageItem item = new ImageItem();
            item.path = p;
            list.add(item);
        }
        return list;
    }

    @Test
    public void imagePreviewOpensAtTheTappedPictureAndDeletesIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePreviewDelActivity.class);
        // Opening at position 1 of three pictures shows pager index 1, and the counter reads "2/3"
        // (position + 1 over size).
        intent.putExtra("selected_image_position", 1);
        intent.putExtra("extra_from_items", true);
        intent.putExtra("extra_image_items", images("a.jpg", "b.jpg", "c.jpg"));
        Activity activity = Robolectric.buildActivity(ImagePreviewDelActivity.class, intent).setup().get();

        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals("2/3", ((TextView) activity.findViewById(R.id.tv_des)).getText().toString());

        // Deleting the middle picture leaves two. The counter then reads "2/2", so the pager stays
        // at index 1, which now holds c.jpg.
        activity.findViewById(R.id.btn_del).performClick();
        assertEquals("2/2", ((TextView) activity.findViewById(R.id.tv_des)).getText().toString());
        // Back puts the remaining list into the result intent under extra_image_items and finishes
        // the screen.
        activity.findViewById(R.id.btn_back).performClick();
        @SuppressWarnings("unchecked")
        ArrayList<ImageItem> left = (ArrayList<ImageItem>) Shadows.shadowOf(activity).getResultIntent()
                .getSerializableExtra("extra_image_items");
        assertEquals(images("a.jpg", "c.jpg"), left);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void imagePreviewFromAReportHidesDelete() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePreviewDelActivity.class);
        // A hiden_del extra of 1 hides the delete button. With no selected_image_position extra,
        // the counter reads "1/1", the first picture.
        intent.putExtra("hiden_del", 1);
        intent.putExtra("extra_image_items", images("a.jpg"));
        Activity activity = Robolectric.buildActivity(ImagePreviewDelActivity.class, intent).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.btn_del).getVisibility());
        assertEquals("1/1", ((TextView) activity.findViewById(R.id.tv_des)).getText().toString());
    }

    @Test
    public void settingUrlSignsInARegisteredPhoneAndOpensTheMainScreen() {
        TestBackend.start();
        String token = StubServer.registerAccount("13900000000", "pw");
        Activity activity = Robolectric.buildActivity(SettingUrlActivity.class,
                ScreenTestUtil.intent(SettingUrlActivity.class)).setup().get();
        TextView phone = activity.findViewById(R.id.ed_url_token);

        // A phone field holding only a space: after the main looper is drained, no activity has
        // been started.
        phone.setText(" ");
        activity.findViewById(R.id.tx_url_ensure).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());

        // With the registered phone, the click starts MainActivity, and the stored user gets the
        // token that registerAccount returned.
        phone.setText("13900000000");
        activity.findViewById(R.id.tx_url_ensure).performClick();
        assertEquals(MainActivity.class.getName(), ScreenTestUtil.nextStarted(activity).getComponent().getClassName());
        assertEquals(token, MyApplication.getBaseUserBean().getAccessToken());
    }

    @Test
    public void reportPicturesOpenTheCameraOrAlbumChoiceOnlyWithThePermissions() {
        android.support.v4.app.FragmentActivity activity =
                Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup().get();
        ReportFileView files = new ReportFileView(activity);
        activity.setContentView(files);
        files.setActivity(activity);
        // Measuring and laying out at 1000 by 1000 makes the grid create its first child, the add
        // cell whose image is clicked below.
        files.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        files.layout(0, 0, 1000, 1000);
        View add = ((android.view.ViewGroup) files.findViewById(R.id.customGridView)).getChildAt(0).findViewById(R.id.iv);

        // Without camera and storage permissions the click opens no dialog.
        add.performClick();
        assertNull(org.robolectric.shadows.ShadowDialog.getLatestDialog());

        // Once both permissions are granted, the same click shows ReportChoseGetFileWayDialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        add.performClick();
        android.app.Dialog shown = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(shown instanceof ReportChoseGetFileWayDialog);
        assertTrue(shown.isShowing());
    }

    @Test
    public void selectDialogHandsTheTappedOptionBackAndCloses() {
        ScreenTestUtil.signIn();
        Activity activity = Robolectric.buildActivity(PeopleEditActivity.class, ScreenTestUtil.intent(PeopleEditActivity.class)).setup().get();
        TextView relation = activity.findViewById(R.id.tv_household);
        // The click opens the dialog. Idling the main looper then lets the dialog's list pick up
        // its items before the list is measured.
        relation.performClick();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        android.support.v7.widget.RecyclerView list = dialog.findViewById(R.id.recyclerView);
        // measure(0, 0) passes UNSPECIFIED specs of size 0. The layout at 1000 by 1000 then
        // creates the rows, so getChildAt(1) exists.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("与户主关系", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        // Tapping the second row copies its text into the relation field and dismisses the dialog.
        list.getChildAt(1).performClick();
        assertEquals("家人", relation.getText().toString());
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void aTappedReportPictureOpensThePagerAtThatPicture() {
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        java.util.List<com.bradedex.community.ui.activity.preview.ThumbViewInfo> pictures = new ArrayList<>();
        pictures.add(new com.bradedex.community.ui.activity.preview.ThumbViewInfo("http://pics/a.jpg"));
        pictures.add(new com.bradedex.community.ui.activity.preview.ThumbViewInfo("http://pics/b.jpg"));
        // The preview package's PhotoActivity.startActivity starts the fitment PhotoActivity with
        // both pictures and index 1. That started intent is replayed to build the pager screen.
        com.bradedex.community.ui.activity.preview.PhotoActivity.startActivity(list, pictures, 1);

        Intent started = shadowOf(list).getNextStartedActivity();
        Activity pager = Robolectric.buildActivity(com.bradedex.community.ui.fitment.ui.fitment.PhotoActivity.class, started).setup().get();
        ViewPager viewPager = pager.findViewById(R.id.viewPager);
        assertEquals(2, viewPager.getAdapter().getCount());
        assertEquals(1, viewPager.getCurrentItem());
    }
}
