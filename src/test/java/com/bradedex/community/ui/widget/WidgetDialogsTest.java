/*
 * Drives the app's dialogs and pop-up windows under Robolectric by building the screens that open
 * them, clicking their controls and reading the latest dialog, popup window or toast from
 * Robolectric's shadows. Several tests first seed stub-server answers with record(...) before the
 * screen is built. idleUntil then runs the main looper until the loaded value shows. Dialog texts
 * are read by view id through text(). The prepay screen shared by two tests comes from prepay(),
 * which passes a fixed two-item discount bean.
 */
package com.bradedex.community.ui.widget;

import static com.bradedex.community.ScreenTestUtil.idleUntil;
import static com.bradedex.community.ScreenTestUtil.intent;
import static com.bradedex.community.ScreenTestUtil.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.ScreenTestUtil;
import com.bradedex.community.bean.ComputDiscountNewBean;
import com.bradedex.community.ui.activity.base.InspectionNoticeActivity;
import com.bradedex.community.ui.activity.base.MoreActivity;
import com.bradedex.community.ui.activity.electric.ElectricHomeActivity;
import com.bradedex.community.ui.activity.newreport.ReportSetupActivity;
import com.bradedex.community.ui.activity.oldGetNew.GoldClassifyListActivity;
import com.bradedex.community.ui.activity.oldGetNew.OldGetNewQueryActivity;
import com.bradedex.community.ui.activity.oldGetNew.QueryResultActivity;
import com.bradedex.community.ui.activity.payment.ExpensesPayNewActivity;
import com.bradedex.community.ui.toast.PayDialog;
import com.bradedex.community.ui.toast.PrepaidExpensesDiacountNewDialog;
import com.bradedex.community.view.AudioRecorderDialog;
import com.bradedex.community.widget.OldGetNewSuccessDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import stubserver.StubServer;

/** The dialogs and pop-ups of ui/widget, widget and view, opened the way their screens open them. */
@RunWith(RobolectricTestRunner.class)
public class WidgetDialogsTest {

    @Before
    public void setUp() {
        // Runs before every test, ahead of any record() seeding and screen building.
        ScreenTestUtil.signIn();
    }

    /**
     * Casts the view with that id to TextView and returns its text as a String. A view of another
     * type throws ClassCastException, and a missing id gives a NullPointerException.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Builds one discount line whose name doubles as its prepay id and whose amount is fixed at
     * "125". Two such lines add up to the 250 total set in prepay().
     */
    private static ComputDiscountNewBean.SubinfoListBean item(String name, String rate) {
        ComputDiscountNewBean.SubinfoListBean item = new ComputDiscountNewBean.SubinfoListBean();
        item.setPrepayName(name);
        item.setPrepayId(name);
        item.setAmount("125");
        item.setRate(rate);
        return item;
    }

    /** The prepay screen as PrepaidExpensesActivity opens it: a house fee with a 0.95 rate and a parking fee. */
    private static ExpensesPayNewActivity prepay() {
        // The bean's totals are 250 before discount, 0 discount and 250 after. The screen gets the
        // bean from the "bean" extra, together with houseId h41 and month "2".
        ComputDiscountNewBean bean = new ComputDiscountNewBean();
        bean.setAmount("250");
        bean.setAmountOfDiscount("0");
        bean.setAmountAfterDiscount("250");
        // Only the first item carries a rate, and the discount-notice test expects a formula line
        // for that item alone.
        bean.setSubinfoList(Arrays.asList(item("物业费", "0.95"), item("车位费", "")));
        // setup() runs create, start and resume, so views are laid out and clickable when it
        // returns.
        return Robolectric.buildActivity(ExpensesPayNewActivity.class, intent(ExpensesPayNewActivity.class)
                .putExtra("bean", bean).putExtra("houseId", "h41").putExtra("month", "2")).setup().get();
    }

    @Test
    public void aCoinPaymentIsConfirmedThenWaitsAndStaysUnpaid() {
        // Seeds the "gold" answer with otherAmount 300. That is the number the test waits for in
        // tx_gold_yu before it chooses coin payment.
        record("gold", "amount", "0", "otherAmount", "300");
        ExpensesPayNewActivity pay = prepay();
        TextView gold = pay.findViewById(R.id.tx_gold_yu);
        // The balance loads after setup, so the looper runs until "300" appears before any click.
        idleUntil(() -> gold.getText().toString().contains("300"));
        pay.findViewById(R.id.gold_layout).performClick();
        // Lets any work posted by the gold_layout click finish before forward_text is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        pay.findViewById(R.id.forward_text).performClick();

        // getLatestDialog returns the most recently created dialog, so each step reads it right
        // after the click that opens it.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof GoldPayDialog);
        assertEquals("250", text(confirm, R.id.tx_title));
        assertEquals("本次支付将扣除金币", text(confirm, R.id.tx_content));
        // Confirming hides this dialog and opens a PayDialog, which the next getLatestDialog picks
        // up.
        confirm.findViewById(R.id.tx_sure).performClick();
        assertFalse(confirm.isShowing());

        Dialog waiting = ShadowDialog.getLatestDialog();
        assertTrue(waiting instanceof PayDialog && waiting.isShowing());
        // Runs the looper until the PayDialog hides itself, then reads the last toast, which
        // reports the payment as unpaid.
        idleUntil(() -> !waiting.isShowing());
        assertEquals("未支付", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theDiscountNoticeShowsHowTheHousesDiscountIsWorkedOut() {
        ExpensesPayNewActivity pay = prepay();
        // Uses the bean from prepay() with no stub record seeded.
        pay.findViewById(R.id.discountNotice).performClick();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice instanceof PrepaidExpensesDiacountNewDialog);
        // The expected line is built from the first item's 0.95 rate and ends in a newline. The
        // item with an empty rate adds no line.
        assertEquals("物业费优惠金额=充值金额*(1-0.95)\n", text(notice, R.id.tv_discountCalculate));
        notice.findViewById(R.id.iv_close).performClick();
        assertFalse(notice.isShowing());
    }

    @Test
    public void theProtocolMustBeAgreedBeforeAClaimAndANoticeOnlyInforms() {
        // Seeds one ticket with receiveStatus "1" and channelFrom "0". The last assertion reads
        // that status back unchanged after both dialogs have been used.
        record("oldGetNewTicket", "detailId", "d1", "uid", "u1", "amount", "17.47", "receiveStatus", "1",
                "orderNumSub", "T1", "timeSlot", "2026/07-2026/08", "channelFrom", "0");
        android.content.Intent intent = intent(GoldClassifyListActivity.class).putExtra("query_result", "1")
                .putExtra("WHICHPAGE", "HouseKeeperFragment").putExtra("title", "老带新");
        GoldClassifyListActivity screen = Robolectric.buildActivity(GoldClassifyListActivity.class, intent).setup().get();
        android.widget.ListView list = screen.findViewById(R.id.listView);
        // Waits until the ticket request has filled the adapter with exactly the one seeded row.
        idleUntil(() -> list.getAdapter().getCount() == 1);
        // Row 0 is taken straight from the adapter, and its buttons are clicked on that view.
        View row = list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.tv_click).performClick();
        Dialog claim = ShadowDialog.getLatestDialog();
        assertEquals("确定领取", text(claim, R.id.tv_sure));
        // Pressing the sure button without agreeing only shows a toast and leaves the claim dialog
        // open.
        claim.findViewById(R.id.tv_sure).performClick();
        assertEquals("请先阅读并同意协议", ShadowToast.getTextOfLatestToast());
        assertTrue(claim.isShowing());

        // The notice has the same tv_agreeProtocol and tv_sure ids as the claim dialog. Here the
        // agree control is GONE and the single button just closes the dialog.
        row.findViewById(R.id.tv_notice).performClick();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("物业票使用协议(暂行)", text(notice, R.id.title));
        assertEquals(View.GONE, notice.findViewById(R.id.tv_agreeProtocol).getVisibility());
        assertEquals("我知道了", text(notice, R.id.tv_sure));
        notice.findViewById(R.id.tv_sure).performClick();
        assertFalse(notice.isShowing());
        assertEquals("1", StubServer.records("oldGetNewTicket").get(0).get("receiveStatus").getAsString());
    }

    @Test
    public void theFilterMenuOfThePatrolNoticesRelabelsTheButton() {
        // The extras give the house and project ids and their display names.
        InspectionNoticeActivity screen = Robolectric.buildActivity(InspectionNoticeActivity.class,
                intent(InspectionNoticeActivity.class).putExtra("houseId", "h41").putExtra("projectId", "c41")
                        .putExtra("easyHouseNoName", "4栋101").putExtra("projectName", "西湖小区")).setup().get();
        // ll_triangle opens the filter menu, which Robolectric records as the application's latest
        // popup window.
        screen.findViewById(R.id.ll_triangle).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu instanceof InspectionNoticePopupWindow && menu.isShowing());

        // Finds the menu entry by its visible text with a depth-first search of the popup's
        // content view.
        View violations = findText(menu.getContentView(), "违规");
        violations.performClick();
        // Choosing an entry dismisses the menu and puts that entry's text on the screen's button.
        assertFalse(menu.isShowing());
        assertEquals("违规", ((TextView) screen.findViewById(R.id.button)).getText().toString());
    }

    /**
     * Depth-first search that checks a view before its children, in child order, and returns the
     * first TextView whose text equals text exactly. It returns null if nothing matches.
     * contentEquals compares CharSequence content, so styled text still matches.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aShopWithLittlePrepaidPowerIsAskedToRecharge() {
        // Seeds two records: the shop, and a recharge check with isrecharge true and limitDays 3.
        // The expected hint text contains that 3.
        record("electricStore", "shopName", "西湖小卖部", "shopId", "s1");
        record("electricIsRecharge", "isrecharge", "true", "limitDays", "3");
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class, intent(MoreActivity.class)).setup().get();
        // The hint appears only after the seeded answers arrive, so the looper runs until an
        // ElectricHintDialog is the latest dialog.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ElectricHintDialog);
        Dialog hint = ShadowDialog.getLatestDialog();
        assertEquals("您好！您的商铺预存电量不足以用3天,建议您尽快充值!", text(hint, R.id.tv_message));

        // Confirming closes the hint and starts ElectricHomeActivity, which Robolectric keeps as
        // the next started activity.
        hint.findViewById(R.id.tv_confirm).performClick();
        assertFalse(hint.isShowing());
        assertEquals(ElectricHomeActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTradeInQueryThatFoundTicketsTellsTheRequestWasSent() {
        // QUERY_RESULT "1" plus WHICH_PAGE set to the query screen's simple name gives a success
        // dialog right after setup. No stub record is seeded.
        QueryResultActivity result = Robolectric.buildActivity(QueryResultActivity.class, intent(QueryResultActivity.class)
                .putExtra(QueryResultActivity.QUERY_RESULT, "1")
                .putExtra(QueryResultActivity.WHICH_PAGE, OldGetNewQueryActivity.class.getSimpleName())).setup().get();
        Dialog sent = ShadowDialog.getLatestDialog();
        assertTrue(sent instanceof OldGetNewSuccessDialog);
        assertEquals("提交成功，请等待工作人员联系", text(sent, R.id.tx_content));
        sent.findViewById(R.id.tx_sure).performClick();
        assertFalse(sent.isShowing());
        // The dialog's button closes only the dialog; the result screen stays open.
        assertFalse(result.isFinishing());
    }

    @Test
    public void aTooShortVoiceNoteIsDroppedAndTheRecorderCloses() {
        // img_audio opens an AudioRecorderDialog whose state hint starts hidden.
        ReportSetupActivity setup = Robolectric.buildActivity(ReportSetupActivity.class, intent(ReportSetupActivity.class)).setup().get();
        setup.findViewById(R.id.img_audio).performClick();
        Dialog recorder = ShadowDialog.getLatestDialog();
        assertTrue(recorder instanceof AudioRecorderDialog && recorder.isShowing());
        TextView press = recorder.findViewById(R.id.tv_press);
        assertEquals("按住说话", press.getText().toString());
        assertEquals(View.GONE, recorder.findViewById(R.id.tv_state).getVisibility());

        // The long click is followed at once by an ACTION_UP with equal down and event times, so
        // the press lasts zero milliseconds.
        press.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the stand-in recorder cannot start, so the recording hint is not shown
        assertEquals(View.GONE, recorder.findViewById(R.id.tv_state).getVisibility());
        long now = SystemClock.uptimeMillis();
        press.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals("录制时间太短", ShadowToast.getTextOfLatestToast());
        // Advances the looper clock by one second, after which the recorder dialog has closed
        // itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(recorder.isShowing());
    }

    @Test
    public void aVoiceNoteWhoseRecorderCannotStartIsNotAddedToTheReport() throws Exception {
        // the stand-in recorder cannot start (no MP3 encoder), as when the microphone is refused
        ReportSetupActivity setup = Robolectric.buildActivity(ReportSetupActivity.class, intent(ReportSetupActivity.class)).setup().get();
        setup.findViewById(R.id.img_audio).performClick();
        TextView press = ShadowDialog.getLatestDialog().findViewById(R.id.tv_press);
        long down = SystemClock.uptimeMillis();
        // This test sends an ACTION_DOWN before the long click, unlike the short-note test. The
        // later ACTION_UP reuses the down time as its start, so the events form one gesture at
        // point 1,1 on the button.
        press.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        press.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        // held for a second and a half, then let go on the button
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        press.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // The report's audio list stays empty after the whole press.
        assertEquals(0, ((RecyclerView) setup.findViewById(R.id.audio_recyclerView)).getAdapter().getItemCount());
    }
}
