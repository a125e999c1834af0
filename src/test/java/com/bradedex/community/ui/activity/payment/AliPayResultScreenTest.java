/*
 * Checks both exits of AliPayResultActivity: goSetting starts CreditPayManagerActivity and
 * finishes the screen, while the back button only finishes it. A second instance is built for the
 * back case, so the intent started by the first tap cannot be taken for one started by the back
 * button.
 */
package com.bradedex.community.ui.activity.payment;

import static com.bradedex.community.ScreenTestUtil.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.bradedex.community.R;
import com.bradedex.community.ui.activity.electric.PayBTestUtil;
import com.bradedex.community.ui.activity.payment.creditpay.CreditPayManagerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The result screen after Alipay: on to the auto-pay settings, or back; each closes it. */
@RunWith(RobolectricTestRunner.class)
public class AliPayResultScreenTest {

    @Before
    public void setUp() {
        // Runs before every test, so the screen is built with a signed-in user.
        PayBTestUtil.signIn();
    }

    @Test
    public void leadsToTheAutoPaySettingsOrBack() {
        AliPayResultActivity result = Robolectric.buildActivity(AliPayResultActivity.class).setup().get();
        assertEquals("支付结果", result.getPageTitle());
        result.findViewById(R.id.goSetting).performClick();
        assertEquals(CreditPayManagerActivity.class.getName(), nextStarted(result).getComponent().getClassName());
        assertTrue(result.isFinishing());

        AliPayResultActivity again = Robolectric.buildActivity(AliPayResultActivity.class).setup().get();
        again.findViewById(R.id.button_backward).performClick();
        assertTrue(again.isFinishing());
        // The back button finishes the screen without starting anything.
        assertNull(shadowOf(again).getNextStartedActivity());
    }
}
