/*
 * Checks the doctor module's MainActivity: its title, its six-entry menu, and that a member whose
 * phone is already on record as a health user is sent to PackagedActivity after tapping the first
 * menu entry. The second test starts the backend itself and seeds the healthUser record before the
 * screen is built.
 */
package com.ly.tqdoctor;

import static com.bradedex.community.ScreenTestUtil.nextStarted;
import static com.bradedex.community.ScreenTestUtil.record;
import static com.bradedex.community.ScreenTestUtil.row;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.bradedex.community.TestBackend;

import com.ly.tqdoctor.activity.MainActivity;
import com.ly.tqdoctor.activity.PackagedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The doctor module's own main screen, on its own activity_main layout; the doctor login it rests on. */
@RunWith(RobolectricTestRunner.class)
public class DoctorMainActivityTest {

    @Test
    public void showsItsTitleAndTheSixMenuEntries() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The title view comes from the shared base layout, so its id is tv_base_mid_title.
        assertEquals("首页", ((TextView) main.findViewById(R.id.tv_base_mid_title)).getText().toString());
        RecyclerView menu = main.findViewById(R.id.recycler_view_menu);
        // The menu count is fixed at six; adding or removing an entry breaks this.
        assertEquals(6, menu.getAdapter().getItemCount());
    }

    @Test
    public void aMemberWhoseDoctorLoginFailsIsOfferedTheCards() {
        TestBackend.start();
        // Seeds a user with status "1" for the phone that is typed below, so the lookup finds the
        // member.
        record("healthUser", "phone", "13800000072", "uuid", "u73", "userToken", "t73", "status", "1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) main.findViewById(R.id.et_phone)).setText("13800000072");
        // Tapping the first menu row starts the doctor login for the typed phone.
        row((RecyclerView) main.findViewById(R.id.recycler_view_menu), 0).performClick();
        assertEquals(PackagedActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }
}
