/*
 * Robolectric tests of the auto-pay management screens, where the stub server's records decide the
 * agreement state. agreement() seeds a "creditSign" record for the test user, which makes
 * CreditPayManagerActivity show OpenedFragment instead of UnopenFragment. Without that record, the
 * open action ends in a toast saying signing is unavailable. Each house row is toggled through its
 * tv_give_permission label, and a "creditPayHouse" record decides whether the house's community
 * accepts deduction. Confirmation dialogs are MyDialogFragment instances found by tag, and
 * TestBackend.enableClicks is called before clicks that come close after earlier ones.
 */
package com.bradedex.community.ui.activity.payment.creditpay;

import static com.bradedex.community.ScreenTestUtil.idleUntil;
import static com.bradedex.community.ScreenTestUtil.nextStarted;
import static com.bradedex.community.ScreenTestUtil.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.TestBackend;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.UserSignBean;
import com.bradedex.community.ui.activity.electric.PayBTestUtil;
import com.bradedex.community.widget.MyDialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Alipay auto-pay management. The agreement itself is made at Alipay, which can't be had: a
 * "creditSign" record stands for one made; signing a new one fails.
 */
@RunWith(RobolectricTestRunner.class)
public class CreditPayScreensTest {

    @Before
    public void setUp() {
        PayBTestUtil.signIn(); // house h1 "1栋101" of 东湖小区
    }

    /**
     * Seeds a signed agreement for the test user, with check "1". The BindNo and BindTime values
     * are the ones CloseActivity later shows in info0 and info1.
     */
    private static void agreement() {
        record("creditSign", "phone", PayBTestUtil.PHONE, "check", "1", "BindNo", "2088001", "BindTime", "2026-12-01 10:00:00");
    }

    private static CreditPayManagerActivity manager() {
        CreditPayManagerActivity manager = Robolectric.buildActivity(CreditPayManagerActivity.class).setup().get();
        // The manager puts its fragment into R.id.root only after a request, so the helper waits
        // until a fragment is there before returning.
        idleUntil(() -> manager.getSupportFragmentManager().findFragmentById(R.id.root) != null);
        return manager;
    }

    /** The row of the first house, as the list shows it. */
    private static View firstRow(CreditPayManagerActivity manager, String label) {
        ListView list = manager.findViewById(R.id.record_fillListView);
        // Waits until the list has exactly one row whose button label matches. The label changes
        // only after the toggle request returns and the adapter refreshes, so the same wait serves
        // both the open and the closed state.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1
                && label.equals(((TextView) row(list.getAdapter()).findViewById(R.id.tv_give_permission)).getText().toString()));
        return row(list.getAdapter());
    }

    /**
     * Asks the adapter for row 0 with no convertView and no parent, so each call builds the view
     * from the adapter's current data.
     */
    private static View row(ListAdapter adapter) {
        return adapter.getView(0, null, null);
    }

    private static MyDialogFragment dialog(CreditPayManagerActivity manager, String tag) {
        // Dialogs are shown asynchronously, so the lookup by tag is repeated until the fragment
        // exists; its mRootView then gives access to the buttons.
        idleUntil(() -> manager.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return (MyDialogFragment) manager.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void withoutAnAgreementOpeningIsOfferedAndFailsAtAlipay() {
        CreditPayManagerActivity manager = manager();
        Fragment shown = manager.getSupportFragmentManager().findFragmentById(R.id.root);
        assertTrue(shown instanceof UnopenFragment);
        assertEquals("自动缴费管理", manager.getPageTitle());

        manager.findViewById(R.id.notice).performClick();
        // The notice link opens AgreementActivity.
        assertEquals(AgreementActivity.class.getName(), nextStarted(manager).getComponent().getClassName());

        TestBackend.enableClicks();
        manager.findViewById(R.id.open).performClick();
        // No agreement can be made at Alipay in tests, so the open action always ends in this
        // toast.
        idleUntil(() -> "支付宝签约服务不可用".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void withAnAgreementTheHousesAreSignedUpOnlyWhereAlipayDeducts() {
        agreement();
        CreditPayManagerActivity manager = manager();
        assertTrue(manager.getSupportFragmentManager().findFragmentById(R.id.root) instanceof OpenedFragment);
        View row = firstRow(manager, "开启自动缴费");
        assertEquals("东湖小区", ((TextView) row.findViewById(R.id.tv_position)).getText().toString());

        // the community does not take Alipay deduction
        row.findViewById(R.id.tv_give_permission).performClick();
        // No creditPayHouse record exists for h1 yet, so the click is refused with the
        // not-available toast.
        idleUntil(() -> "该小区暂未开通支付宝代扣服务".equals(ShadowToast.getTextOfLatestToast()));

        // Once h1 is marked as a deduction house, the same click opens OpenDialog, and btn1
        // confirms it. The row's label then turns to the close text.
        record("creditPayHouse", "houseId", "h1");
        row.findViewById(R.id.tv_give_permission).performClick();
        dialog(manager, "OpenDialog").mRootView.findViewById(R.id.btn1).performClick();
        row = firstRow(manager, "关闭自动缴费");

        // closing asks first; confirming (btn0 in this dialog) signs the house off again
        row.findViewById(R.id.tv_give_permission).performClick();
        TestBackend.enableClicks();
        dialog(manager, "CloseDialog").mRootView.findViewById(R.id.btn0).performClick();
        // After the house is signed off, the label returns to the open text.
        firstRow(manager, "开启自动缴费");
    }

    @Test
    public void closeShowsTheAgreementAndEndsItAfterConfirming() {
        agreement();
        UserSignBean bean = new UserSignBean();
        bean.setBindNo("2088001");
        bean.setBindTime("2026-12-01 10:00:00");
        // The "data" extra carries the agreement that info0 and info1 show.
        Intent intent = new Intent(MyApplication.getInstance(), CloseActivity.class).putExtra("data", bean);
        CloseActivity close = Robolectric.buildActivity(CloseActivity.class, intent).setup().get();
        assertEquals("2088001", ((TextView) close.findViewById(R.id.info0)).getText().toString());
        assertEquals("2026-12-01 10:00:00", ((TextView) close.findViewById(R.id.info1)).getText().toString());

        close.findViewById(R.id.close).performClick();
        idleUntil(() -> close.getSupportFragmentManager().findFragmentByTag("CloseDialog") != null);
        TestBackend.enableClicks();
        ((MyDialogFragment) close.getSupportFragmentManager().findFragmentByTag("CloseDialog"))
                .mRootView.findViewById(R.id.btn0).performClick();
        // Confirming in CloseDialog finishes the screen with RESULT_OK and removes the creditSign
        // record from the stub server.
        idleUntil(close::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(close).getResultCode());
        assertTrue(StubServer.records("creditSign").isEmpty());
    }

    @Test
    public void agreementShowsTheBundledPage() {
        AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class).setup().get();
        // The agreement is a page bundled under the app's assets, and opening it starts no other
        // screen.
        assertEquals("file:///android_asset/agreement.html", shadowOf(agreement.webView).getLastLoadedUrl());
        assertNull(shadowOf(agreement).getNextStartedActivity());
    }
}
