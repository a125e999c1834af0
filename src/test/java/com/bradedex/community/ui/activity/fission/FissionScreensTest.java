/*
 * Robolectric tests of the sideline income screens, all run by the user that PayBTestUtil signs
 * in. They check the today/month tab colours, the screens' titles, and how the withdraw bar sets
 * the amount field.
 */
package com.bradedex.community.ui.activity.fission;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertFalse;

import android.os.Looper;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.ui.activity.electric.PayBTestUtil;
import com.bradedex.community.ui.activity.fission.ui.BusinessSidelineActivity;
import com.bradedex.community.ui.activity.fission.ui.IncomeMonthActivity;
import com.bradedex.community.ui.activity.fission.ui.IncomeStatementActivity;
import com.bradedex.community.ui.activity.fission.ui.WithDrawActivity;
import com.bradedex.community.ui.activity.fission.ui.WithDrawDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The fission (sideline income) screens. Nothing in the program opens them; each is started
 * with a plain intent.
 */
@RunWith(RobolectricTestRunner.class)
public class FissionScreensTest {

    /**
     * Each test starts with PayBTestUtil's signed-in user and its default house.
     */
    @Before
    public void setUp() {
        PayBTestUtil.signIn();
    }

    @Test
    public void sidelineTogglesBetweenTodayAndMonth() {
        BusinessSidelineActivity screen = Robolectric.buildActivity(BusinessSidelineActivity.class).setup().get();
        TextView today = screen.findViewById(R.id.tv_today);
        TextView month = screen.findViewById(R.id.tv_month);
        // The tapped tab gets the text colour 0xFF333333 and the other tab 0xFF999999.
        month.performClick();
        assertEquals(0xFF333333, month.getCurrentTextColor());
        assertEquals(0xFF999999, today.getCurrentTextColor());
        // Lets any work the first tap posted run before the tabs are switched back.
        shadowOf(Looper.getMainLooper()).idle();
        today.performClick();
        assertEquals(0xFF333333, today.getCurrentTextColor());
        assertEquals(0xFF999999, month.getCurrentTextColor());
    }

    @Test
    public void incomeScreensShowTheirTitles() {
        assertEquals("12月收入", Robolectric.buildActivity(IncomeMonthActivity.class).setup().get().getPageTitle());
        assertEquals("收益表", Robolectric.buildActivity(IncomeStatementActivity.class).setup().get().getPageTitle());
        // The withdraw detail screen is only checked to stay open after setup.
        assertFalse(Robolectric.buildActivity(WithDrawDetailActivity.class).setup().get().isFinishing());
    }

    @Test
    public void withdrawTurnsTheBarIntoWholeHundredsUpToTheMaximum() {
        WithDrawActivity screen = Robolectric.buildActivity(WithDrawActivity.class).setup().get();
        SeekBar bar = screen.findViewById(R.id.seekbar);
        EditText price = screen.findViewById(R.id.et_price);
        // The bar has 21 steps. Below the top, each step is worth 100, so progress 3 fills in
        // "300".
        assertEquals(21, bar.getMax());
        bar.setProgress(3);
        assertEquals("300", price.getText().toString());
        bar.setProgress(21);
        // At the top step the field holds the maximum amount, 2032.0 as written by a double, not
        // 2100.
        assertEquals("2032.0", price.getText().toString());
    }
}
