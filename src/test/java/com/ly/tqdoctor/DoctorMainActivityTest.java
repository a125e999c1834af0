package com.ly.tqdoctor;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ly.tqdoctor.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The doctor module's own main screen, on its own activity_main layout. */
@RunWith(RobolectricTestRunner.class)
public class DoctorMainActivityTest {

    @Test
    public void showsItsTitleAndTheSixMenuEntries() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("首页", ((TextView) main.findViewById(R.id.tv_base_mid_title)).getText().toString());
        RecyclerView menu = main.findViewById(R.id.recycler_view_menu);
        assertEquals(6, menu.getAdapter().getItemCount());
    }
}
