/*
 * Exercises three widgets on their own inside bare activities: a tag layout whose taps report
 * position and text, a swipe list whose leftward swipe opens a right-hand menu in a popup, and the
 * image helper's Base64 decoding. The swipe test builds its own three-row list at fixed sizes so
 * touch coordinates land on a known row. It then reads the menu popup from a private field to tap
 * its first item.
 */
package com.bradedex.community.ui.activity.integralNew;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bradedex.community.ui.activity.fission.utils.ImgHelper;
import com.bradedex.community.ui.activity.integralNew.TagLayout.TagLayout;
import com.bradedex.community.ui.activity.integralNew.recyclerview.SwipeMenuBridge;
import com.bradedex.community.ui.activity.integralNew.recyclerview.SwipeMenuItem;
import com.bradedex.community.ui.activity.integralNew.recyclerview.SwipeMenuView;
import com.bradedex.community.ui.activity.integralNew.recyclerview.SwipeRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

/**
 * The points mall's own widgets: search-history tags, the swipe menu of the address list and
 * the Base64 image decoding of the share page.
 */
@RunWith(RobolectricTestRunner.class)
public class IntegralNewWidgetsTest {

    @Test
    public void aTappedTagReportsItsPositionAndText() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TagLayout tags = new TagLayout(activity);
        tags.addTag("电饭煲");
        tags.addTag("保温杯");
        // The lambda cannot assign locals, so it writes position and text into this array.
        final Object[] got = new Object[2];
        tags.setTagClickListener((position, text, flag) -> {
            got[0] = position;
            got[1] = text;
        });
        // Child 1 is the second tag added, so the listener must report 1 and 保温杯.
        tags.getChildAt(1).performClick();
        assertArrayEquals(new Object[]{1, "保温杯"}, got);
        // cleanTags must remove every tag view, leaving no children.
        tags.cleanTags();
        assertEquals(0, tags.getChildCount());
    }

    @Test
    public void swipingLeftOpensTheRightMenuAndATapReportsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        SwipeRecyclerView list = new SwipeRecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        final SwipeMenuBridge[] tapped = new SwipeMenuBridge[1];
        final int[] row = new int[1];
        // Each row gets one right-hand item, 100 px wide and as tall as the row; the left menu
        // stays empty.
        list.setSwipeMenuCreator((left, right, position) ->
                right.addMenuItem(new SwipeMenuItem(activity).setText("删除").setWidth(100).setHeight(ViewGroup.LayoutParams.MATCH_PARENT)));
        list.setOnItemMenuClickListener((bridge, position) -> {
            tapped[0] = bridge;
            row[0] = position;
            // Closing the menu from the listener is what the final isShowing check expects.
            bridge.closeMenu();
        });
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView text = new TextView(parent.getContext());
                text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                text.setOnClickListener(v -> { }); // rows take taps, as the address rows do
                return new RecyclerView.ViewHolder(text) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText("地址" + position);
            }

            @Override
            public int getItemCount() {
                // Three rows of 100 px fill y 0 to 300, so a touch at y 150 lands on row 1.
                return 3;
            }
        });
        root.addView(list, new FrameLayout.LayoutParams(800, 600));
        // Measuring and laying out by hand gives the list and its rows real bounds at once, so the
        // touch events below hit a laid-out row.
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(800, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(600, android.view.View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 800, 600);

        long t = SystemClock.uptimeMillis();
        // Down at (600, 150), then a move to (300, 152): 300 px leftward with 2 px of vertical
        // drift, a horizontal swipe on row 1.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 600, 150, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 300, 152, 0));
        PopupWindow menu = openMenu(list);
        SwipeMenuView view = (SwipeMenuView) menu.getContentView();
        view.getChildAt(0).performClick();
        // RIGHT_DIRECTION names the right-hand menu, position 0 its only item, and row 1 the
        // adapter row under y 150.
        assertEquals(SwipeRecyclerView.RIGHT_DIRECTION, tapped[0].getDirection());
        assertEquals(0, tapped[0].getPosition());
        assertEquals(1, row[0]);
        assertEquals(false, menu.isShowing());
    }

    /**
     * The popup is held in the private field mMenuWindow, so reflection reads it; a missing or
     * renamed field fails the test with an AssertionError.
     */
    private static PopupWindow openMenu(SwipeRecyclerView list) {
        try {
            java.lang.reflect.Field field = SwipeRecyclerView.class.getDeclaredField("mMenuWindow");
            field.setAccessible(true);
            return (PopupWindow) field.get(list);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void imagesDecodeFromDataUrlsAndBadTextIsRefused() throws IOException {
        assertArrayEquals(new byte[]{1, 2, 3}, ImgHelper.decode("data:image/png;base64,AQID"));
        // An empty byte array yields no bitmap, returned as null rather than thrown.
        assertNull(ImgHelper.bytes2Bimap(new byte[0]));
        try {
            // A single Base64 character cannot encode a whole byte, so decoding must throw
            // IOException; reaching the next line fails the test.
            ImgHelper.decode("A");
            throw new AssertionError("bad Base64 must be refused");
        } catch (IOException expected) {
            // CEFormatException
        }
    }
}
