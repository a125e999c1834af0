/*
 * Checks the share page as opened for ScreenTestUtil's signed-in user. The title must read 分享赚,
 * and the WebView must load the H5 base address with the user's phone, current access token and
 * userChannel=2 as query parameters. The query keys must match the expected URL exactly as
 * written.
 */
package com.bradedex.community.ui.activity.fission.ui;

import static com.bradedex.community.ScreenTestUtil.title;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.bradedex.base.library.config.UrlConfig;
import com.bradedex.community.R;
import com.bradedex.community.ScreenTestUtil;
import com.bradedex.community.application.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The "share and earn" (fission) H5 page, opened for the signed-in user.
 */
@RunWith(RobolectricTestRunner.class)
public class WebLieBianScreenTest {

    @Test
    public void sharePageLoadsForTheSignedInUser() {
        ScreenTestUtil.signIn();
        WebLieBianActivity share = Robolectric.buildActivity(WebLieBianActivity.class,
                ScreenTestUtil.intent(WebLieBianActivity.class)).setup().get();
        assertEquals("分享赚", title(share));
        assertEquals(UrlConfig.getLieBianH5() + "fissionh5/#/?userPhone=" + ScreenTestUtil.PHONE + "&accesssToken="
                        + MyApplication.getBaseUserBean().getAccessToken() + "&userChannel=2",
                shadowOf((WebView) share.findViewById(R.id.web_banner)).getLastLoadedUrl());
    }
}
