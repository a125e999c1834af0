/*
 * Robolectric tests that tap entries of the life tab grids and check where each tap leads.
 * LifeCommunityAdapter is driven by hand inside a bare Activity: a one-entry adapter is made, a
 * holder is created and bound, and its name view is clicked. The module grid is reached by saving
 * module records and a default house, hosting LifeFragment in a FragmentActivity, and waiting
 * until its RecyclerView holds one row per module code. Each outcome is read from the started
 * intent or from the latest toast.
 */
package com.bradedex.community.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import com.bradedex.community.R;
import com.bradedex.community.ScreenTestUtil;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.DefaultHouseBean;
import com.bradedex.community.bean.acachebean.LifeTopBannerBean;
import com.bradedex.community.ui.activity.base.PosterActivity;
import com.bradedex.community.ui.activity.electric.PayBTestUtil;
import com.bradedex.community.ui.fragment.LifeFragment;
import com.bradedex.community.utils.SharedPreferencesUtils;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * The life tab's entry grids: a tap opens the entry's screen or partner app. LifeFragment, which
 * no screen hosts, shows the module grid; the older entry grid is created by nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class LifeCommunityAdaptersTest {

    /**
     * Plain Activity used as the adapter's context, so started intents are read from its shadow.
     */
    private Activity activity;
    private FrameLayout parent;

    @Before
    public void setUp() {
        PayBTestUtil.signIn();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Parent passed to onCreateViewHolder; it is never added to the activity.
        parent = new FrameLayout(activity);
    }

    /**
     * Takes one entry through the adapter's create and bind steps at position 0, then clicks its
     * name view, which is where the tap is handled.
     */
    private void tapEntry(LifeTopBannerBean.ListBean entry) {
        LifeCommunityAdapter adapter = new LifeCommunityAdapter(activity, Arrays.asList(entry));
        LifeCommunityAdapter.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, 0);
        holder.itemView.findViewById(R.id.tx_name).performClick();
    }

    /** The community's module grid of the life tab, as LifeFragment loads it. */
    private static FragmentActivity lifeTab(String... codes) {
        for (String code : codes) {
            // Each code becomes one module record with status 1 under wiseCommunity, the table the
            // module grid is filled from.
            ScreenTestUtil.record("wiseCommunity", "modelName", "模块", "modelCode", code, "status", "1");
        }
        // A default house of community c1, marked 已售, is saved for the fragment to use.
        SharedPreferencesUtils.saveDefaultHouse(MyApplication.getInstance(), new Gson().fromJson(ScreenTestUtil.record(null,
                "house_id", "h1", "community_id", "c1", "houseStatus", "已售", "dft_house", "1"), DefaultHouseBean.class));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow creates the fragment's view at once, so the grid can be looked up on the next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new LifeFragment()).commitNow();
        RecyclerView grid = host.findViewById(R.id.recycler_community);
        // The modules arrive after the view exists; idleUntil runs the looper until the adapter
        // holds one item per code, e.g. two for baoguo and market.
        ScreenTestUtil.idleUntil(() -> grid.getAdapter().getItemCount() == codes.length);
        return host;
    }

    private static void tapModule(FragmentActivity lifeTab, int i) {
        // row gives the child view at position i, and the click goes to its llRoot view.
        ScreenTestUtil.row((RecyclerView) lifeTab.findViewById(R.id.recycler_community), i).findViewById(R.id.llRoot).performClick();
    }

    @Test
    public void entriesOpenTheirScreenOrPartnerApp() {
        // A kind 1 entry opens PosterActivity; its title extra is a fixed prefix followed by the
        // entry's name.
        tapEntry(new LifeTopBannerBean.ListBean("快递", R.drawable.icon_old_protocol_btn, 1));
        Intent poster = shadowOf(activity).getNextStartedActivity();
        assertEquals(PosterActivity.class.getName(), poster.getComponent().getClassName());
        assertEquals("海报——快递", poster.getStringExtra("title"));
        // The kind 3 entry needs a partner app; none is installed in the test, so the tap ends at
        // the install prompt toast.
        tapEntry(new LifeTopBannerBean.ListBean("支付宝", R.drawable.icon_old_protocol_btn, 3));
        assertEquals("请先安装支付宝客户端!", ShadowToast.getTextOfLatestToast());

        FragmentActivity life = lifeTab("baoguo", "market");
        // The baoguo module in the first row opens PosterActivity, like the adapter's kind 1
        // entry.
        tapModule(life, 0);
        assertEquals(PosterActivity.class.getName(), shadowOf(life).getNextStartedActivity().getComponent().getClassName());
        // The market module in the second row also needs a partner app and ends at its install
        // prompt.
        tapModule(life, 1);
        assertEquals("请先安装微信客户端!", ShadowToast.getTextOfLatestToast());
    }
}
