/*
 * Builds a BannerListBean.ListDataBean from JSON, the form the home screen passes, and opens
 * WebBannerActivity with it as the bean extra. It then checks the title and the URL the WebView
 * loaded. The URL is activityh5 followed by actionId (taken from id), phone, accesssToken and
 * houseId of the signed-in user.
 */
package com.bradedex.community.ui.activity.advertising;

import static com.bradedex.community.ScreenTestUtil.intent;
import static com.bradedex.community.ScreenTestUtil.title;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.bradedex.community.R;
import com.bradedex.community.ScreenTestUtil;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.home.BannerListBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A home banner's activity page: opened with the banner as the home screen passes it, it loads the
 * banner's H5 page for the signed-in user and house.
 */
@RunWith(RobolectricTestRunner.class)
public class WebBannerScreenTest {

    @Test
    public void bannerPageLoadsTheActivityForTheUsersHouse() {
        ScreenTestUtil.signIn();
        BannerListBean.ListDataBean bean = new Gson().fromJson(
                "{\"id\":\"9\",\"type\":\"1\",\"activityName\":\"端午活动\",\"activityh5\":\"https://example.com/act\"}",
                BannerListBean.ListDataBean.class);
        WebBannerActivity banner = Robolectric.buildActivity(WebBannerActivity.class,
                intent(WebBannerActivity.class).putExtra("bean", bean)).setup().get();
        // The screen title comes from activityName.
        assertEquals("端午活动", title(banner));
        WebView web = banner.findViewById(R.id.web_banner);
        // The query order is fixed: actionId, phone, accesssToken, houseId. ScreenTestUtil.PHONE
        // and HOUSE_ID must match what ScreenTestUtil.signIn saves.
        assertEquals("https://example.com/act?actionId=9&phone=" + ScreenTestUtil.PHONE + "&accesssToken="
                        + MyApplication.getBaseUserBean().getAccessToken() + "&houseId=" + ScreenTestUtil.HOUSE_ID,
                shadowOf(web).getLastLoadedUrl());
    }
}
