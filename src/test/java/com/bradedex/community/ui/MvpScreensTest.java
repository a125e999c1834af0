package com.bradedex.community.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.ui.image.bean.ImageItem;
import com.bradedex.community.ui.image.ui.ImagePreviewDelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;

/** The screens of the mvp part, started the way the app starts them. */
@RunWith(RobolectricTestRunner.class)
public class MvpScreensTest {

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
        intent.putExtra("selected_image_position", 1);
        intent.putExtra("extra_from_items", true);
        intent.putExtra("extra_image_items", images("a.jpg", "b.jpg", "c.jpg"));
        Activity activity = Robolectric.buildActivity(ImagePreviewDelActivity.class, intent).setup().get();

        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals("2/3", ((TextView) activity.findViewById(R.id.tv_des)).getText().toString());

        activity.findViewById(R.id.btn_del).performClick();
        assertEquals("2/2", ((TextView) activity.findViewById(R.id.tv_des)).getText().toString());
        activity.onBackPressed();
        @SuppressWarnings("unchecked")
        ArrayList<ImageItem> left = (ArrayList<ImageItem>) Shadows.shadowOf(activity).getResultIntent()
                .getSerializableExtra("extra_image_items");
        assertEquals(images("a.jpg", "c.jpg"), left);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void imagePreviewFromAReportHidesDelete() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePreviewDelActivity.class);
        intent.putExtra("hiden_del", 1);
        intent.putExtra("extra_image_items", images("a.jpg"));
        Activity activity = Robolectric.buildActivity(ImagePreviewDelActivity.class, intent).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.btn_del).getVisibility());
        assertEquals("1/1", ((TextView) activity.findViewById(R.id.tv_des)).getText().toString());
    }
}
