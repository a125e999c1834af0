/*
 * Checks that PullToRefreshScrollView places added children inside its inner ScrollView, and that
 * setRefreshing in PULL_FROM_START mode calls only onPullDownToRefresh, once. It also checks that
 * onRefreshComplete clears the refreshing state.
 */
package www.jinke.com.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import www.jinke.com.library.pulltorefresh.PullToRefreshBase;
import www.jinke.com.library.pulltorefresh.PullToRefreshScrollView;

/** The pull-to-refresh list screens put their content in and refresh through. */
@RunWith(RobolectricTestRunner.class)
public class PullToRefreshRulesTest {

    @Test
    public void childrenGoIntoTheScrollViewAndRefreshReachesTheListener() {
        PullToRefreshScrollView view = new PullToRefreshScrollView(RuntimeEnvironment.getApplication());
        TextView content = new TextView(view.getContext());
        view.addView(content);
        // addView is routed into the refreshable ScrollView, not the outer container.
        assertSame(view.getRefreshableView(), content.getParent());

        final List<String> calls = new ArrayList<>();
        view.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                calls.add("down");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                calls.add("up");
            }
        });
        // With pull-from-start only, setRefreshing reaches the pull-down callback and never the
        // pull-up one.
        view.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        view.setRefreshing();
        assertTrue(view.isRefreshing());
        view.onRefreshComplete();
        assertFalse(view.isRefreshing());
        assertEquals(1, calls.size());
        assertEquals("down", calls.get(0));
    }
}
