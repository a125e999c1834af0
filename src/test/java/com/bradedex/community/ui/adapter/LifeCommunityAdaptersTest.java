package com.bradedex.community.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;

import com.bradedex.community.R;
import com.bradedex.community.bean.JkCommunityBean;
import com.bradedex.community.bean.acachebean.LifeTopBannerBean;
import com.bradedex.community.ui.activity.base.PosterActivity;
import com.bradedex.community.ui.activity.electric.PayBTestUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * The life tab's entry grids (LifeFragment, not yet in the build, holds them): a tap opens the
 * entry's screen or partner app.
 */
@RunWith(RobolectricTestRunner.class)
public class LifeCommunityAdaptersTest {

    private Activity activity;
    private FrameLayout parent;

    @Before
    public void setUp() {
        PayBTestUtil.signIn();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        parent = new FrameLayout(activity);
    }

    private void tapEntry(LifeTopBannerBean.ListBean entry) {
        LifeCommunityAdapter adapter = new LifeCommunityAdapter(activity, Arrays.asList(entry));
        LifeCommunityAdapter.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, 0);
        holder.itemView.findViewById(R.id.tx_name).performClick();
    }

    private void tapModule(String code) {
        JkCommunityBean.ListBean module = new JkCommunityBean.ListBean();
        module.setModelName("模块");
        module.setModelCode(code);
        LifeCommunityAdapter_New adapter = new LifeCommunityAdapter_New(activity, Arrays.asList(module));
        LifeCommunityAdapter_New.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, 0);
        holder.itemView.findViewById(R.id.llRoot).performClick();
    }

    @Test
    public void entriesOpenTheirScreenOrPartnerApp() {
        tapEntry(new LifeTopBannerBean.ListBean("快递", R.drawable.icon_old_protocol_btn, 1));
        Intent poster = shadowOf(activity).getNextStartedActivity();
        assertEquals(PosterActivity.class.getName(), poster.getComponent().getClassName());
        assertEquals("海报——快递", poster.getStringExtra("title"));
        tapEntry(new LifeTopBannerBean.ListBean("支付宝", R.drawable.icon_old_protocol_btn, 3));
        assertEquals("请先安装支付宝客户端!", ShadowToast.getTextOfLatestToast());

        tapModule("baoguo");
        assertEquals(PosterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        tapModule("market");
        assertEquals("请先安装微信客户端!", ShadowToast.getTextOfLatestToast());
    }
}
