/*
 * Checks under Robolectric that a signed-in user opening the authorisation template screen sees
 * its title and gets the page bundled in the app's assets loaded into the screen's WebView.
 */
package com.bradedex.community.ui.fitment;

import static com.bradedex.community.ScreenTestUtil.title;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.bradedex.community.R;
import com.bradedex.community.ScreenTestUtil;
import com.bradedex.community.ui.fitment.ui.fitment.FitmentTemplateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The authorisation template that the renovation licence screen opens.
 */
@RunWith(RobolectricTestRunner.class)
public class FitmentTemplateScreenTest {

    @Test
    public void templateShowsTheBundledPage() {
        ScreenTestUtil.signIn();
        // setup() runs the activity through create, start and resume, so the WebView has already
        // been given its URL when the assertions run.
        FitmentTemplateActivity template = Robolectric.buildActivity(FitmentTemplateActivity.class,
                ScreenTestUtil.intent(FitmentTemplateActivity.class)).setup().get();
        assertEquals("授权书模版", title(template));
        // The shadow records the last URL handed to the WebView instead of rendering it, so this
        // checks what was asked for, a file under android_asset.
        assertEquals("file:///android_asset/auth.html", shadowOf((WebView) template.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
