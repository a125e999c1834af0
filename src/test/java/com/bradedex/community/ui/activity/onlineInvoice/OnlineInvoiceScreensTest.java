/*
 * Walks the online-invoice flow in Robolectric: choosing a house and its pay records, filling the
 * invoice form, and reading issued invoices back through the history, detail, payment-list and
 * picture screens. Tests seed houses, owners, pay records and history with record, build each
 * screen from the intent the previous one started (nextStarted), and wait for asynchronous loads
 * with idleUntil. The issue test chains the list, form and history screens and hands the form's
 * result back to the list by hand with receiveResult. Form checks and the picture screen are
 * tested in isolation.
 */
package com.bradedex.community.ui.activity.onlineInvoice;

import static com.bradedex.community.ScreenTestUtil.idleUntil;
import static com.bradedex.community.ScreenTestUtil.intent;
import static com.bradedex.community.ScreenTestUtil.nextStarted;
import static com.bradedex.community.ScreenTestUtil.record;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.ScreenTestUtil;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.acachebean.HouseListBean;
import com.bradedex.community.ui.toast.SelectHouseAndCarDialog;
import com.bradedex.community.utils.SharedPreferencesUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import stubserver.StubServer;

/**
 * Online invoice, opened from the home and service tabs. Issued invoices come from the tax
 * platform: "invoiceHistory" records, with the payments each covers in "invoiceHistoryPay".
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineInvoiceScreensTest {

    @Before
    public void setUp() {
        // Every screen here needs a signed-in user.
        ScreenTestUtil.signIn();
    }

    /**
     * Reads a TextView's text by id; the cast throws ClassCastException if the view is not a
     * TextView.
     */
    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void withNoDefaultHouseTheInvoiceListShowsTheFirstHouse() {
        // The only house has dft_house "0", so there is no default house, and the screen has to
        // fall back to the first house in the list.
        record("house", "house_id", "h1", "community_name", "阳光小区", "house_name", "1栋101", "dft_house", "0");
        record("invoicePay", "id", "ph1", "detailIds", "p1", "houseId", "h1", "totalAmount", "120.00", "enableAmount", "120.00");
        SharedPreferencesUtils.setInvoiceNotice(MyApplication.getInstance(), true);

        OnlineInvoiceActivity invoice = Robolectric.buildActivity(OnlineInvoiceActivity.class,
                intent(OnlineInvoiceActivity.class)).setup().get();
        // The pay records load only after tv_getOnlineInvoice is tapped; until then the list area
        // is hidden, as the next test asserts.
        invoice.findViewById(R.id.tv_getOnlineInvoice).performClick();
        ListView list = invoice.findViewById(R.id.lv_invoice);
        // The adapter is still null until the load finishes, so the wait checks it before counting
        // rows.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        assertEquals("阳光小区1栋101", text(invoice, R.id.tv_houseName));
    }

    @Test
    public void anInvoiceIsIssuedForAChosenPayRecordInTheOwnersName() {
        // h1 is the default house, and its owner record supplies the name used in the invoice
        // head: owner name followed by house name.
        record("house", "house_id", "h1", "community_name", "阳光小区", "house_name", "1栋101", "dft_house", "1");
        record("houseOwner", "houseId", "h1", "ownerName", "李雷");
        record("invoicePay", "id", "ph1", "detailIds", "p1", "houseId", "h1", "totalAmount", "120.00", "enableAmount", "120.00");
        SharedPreferencesUtils.setInvoiceNotice(MyApplication.getInstance(), true);

        OnlineInvoiceActivity invoice = Robolectric.buildActivity(OnlineInvoiceActivity.class,
                intent(OnlineInvoiceActivity.class)).setup().get();
        assertEquals(View.GONE, invoice.findViewById(R.id.ll_invoiceListArea).getVisibility());
        invoice.findViewById(R.id.tv_getOnlineInvoice).performClick();
        ListView list = invoice.findViewById(R.id.lv_invoice);
        idleUntil(() -> list.getAdapter().getCount() == 1);
        assertEquals("阳光小区1栋101", text(invoice, R.id.tv_houseName));
        // Robolectric does not lay views out on its own; measuring and laying out the list gives
        // it child views, so row 0 can be tapped as a user would and the adapter's choice logic
        // runs.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        list.getChildAt(0).performClick();
        // tv_next starts the form for the chosen record; that intent is kept both to build the
        // form and later to hand its result back.
        invoice.findViewById(R.id.tv_next).performClick();

        Intent toForm = nextStarted(invoice);
        InvoiceDetailActivity form = Robolectric.buildActivity(InvoiceDetailActivity.class, toForm).setup().get();
        assertEquals("李雷1栋101", text(form, R.id.tv_invoiceTitle));
        // For a personal owner the tax-number row is hidden.
        assertEquals(View.GONE, form.findViewById(R.id.ll_invoiceNumber).getVisibility());
        ((EditText) form.findViewById(R.id.et_email)).setText("lilei@example.com");
        // Submit opens a confirm dialog, and that dialog's own tv_submit sends the request.
        form.findViewById(R.id.tv_submit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        idleUntil(() -> "提交成功".equals(text(form, R.id.tv_invoiceSubmitStatus)));
        // The saved invoice has type 1, the full 120.00 of the pay record, its detailIds p1, and
        // the head built from owner and house.
        JsonObject issued = StubServer.records("invoice").get(0);
        assertEquals("1", issued.get("invoiceType").getAsString());
        assertEquals("120.00", issued.get("allAmount").getAsString());
        assertEquals("p1", issued.get("detailIds").getAsString());
        assertEquals("李雷1栋101", issued.get("invoiceHead").getAsString());

        // the invoice is in 开票历史, and the payment it covers is no longer offered
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.tv_invoiceHistory).performClick();
        InvoiceHistoryActivity history = Robolectric.buildActivity(InvoiceHistoryActivity.class, nextStarted(form)).setup().get();
        ListView issuedList = history.findViewById(R.id.listView);
        idleUntil(() -> issuedList.getAdapter().getCount() == 1);
        View row = issuedList.getAdapter().getView(0, null, issuedList);
        assertEquals("已开票", ((TextView) row.findViewById(R.id.tv_invoiceStatus)).getText().toString());
        assertEquals("¥120.00", ((TextView) row.findViewById(R.id.tv_invoiceMoney)).getText().toString());
        form.findViewById(R.id.tv_getMoreInvoice).performClick(); // 继续开发票
        // Robolectric does not carry results between activities built separately, so the form's
        // result code is passed to the list by hand, which makes the list reload.
        shadowOf(invoice).receiveResult(toForm, shadowOf(form).getResultCode(), null);
        // The only pay record is now invoiced, so the reload leaves the list empty and hides the
        // bottom area.
        idleUntil(() -> invoice.findViewById(R.id.rl_bottomArea).getVisibility() == View.GONE);
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void aPayRecordChosenThenScrolledAwayAndBackIsUnchosenByTheNextTap() {
        // Twenty records of 10.00 each: more than a 400-pixel list shows at once, so rows are
        // recycled while scrolling.
        record("house", "house_id", "h1", "community_name", "阳光小区", "house_name", "1栋101", "dft_house", "1");
        for (int i = 0; i < 20; i++) {
            record("invoicePay", "id", "ph" + i, "detailIds", "p" + i, "houseId", "h1", "totalAmount", "10.00", "enableAmount", "10.00");
        }
        SharedPreferencesUtils.setInvoiceNotice(MyApplication.getInstance(), true);
        OnlineInvoiceActivity invoice = Robolectric.buildActivity(OnlineInvoiceActivity.class,
                intent(OnlineInvoiceActivity.class)).setup().get();
        invoice.findViewById(R.id.tv_getOnlineInvoice).performClick();
        ListView list = invoice.findViewById(R.id.lv_invoice);
        idleUntil(() -> list.getAdapter().getCount() == 20);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 400);
        list.getChildAt(0).performClick();
        // Choosing row 0 makes the summary one payment totalling 10.00.
        assertEquals("1笔缴费 合计¥10.00", text(invoice, R.id.tv_payNumber));
        // Scrolls down until row 0 has left the screen, at most 20 steps, so its view is reused
        // for another position.
        for (int i = 0; i < 20 && list.getFirstVisiblePosition() == 0; i++) {
            list.scrollListBy(300);
        }
        // Scrolls back until row 0 is first again, bounded at 40 steps; the extra scroll after it
        // makes sure the list rests at its top.
        for (int i = 0; i < 40 && list.getFirstVisiblePosition() > 0; i++) {
            list.scrollListBy(-300);
        }
        list.scrollListBy(-300);
        // The chosen state has to survive the view being recycled: this tap sees row 0 as chosen
        // and clears it, giving 0 payments and 0.00.
        list.getChildAt(0).performClick();
        assertEquals("0笔缴费 合计¥0.00", text(invoice, R.id.tv_payNumber));
    }

    @Test
    public void switchingHouseInvoicesTheChosenOne() {
        // h1 is the default and shows first; h2 is the house picked in the dialog.
        record("house", "house_id", "h1", "community_name", "阳光小区", "house_name", "1栋101", "dft_house", "1");
        record("house", "house_id", "h2", "community_name", "阳光小区", "house_name", "2栋202", "dft_house", "0");
        SharedPreferencesUtils.setInvoiceNotice(MyApplication.getInstance(), true);
        OnlineInvoiceActivity invoice = Robolectric.buildActivity(OnlineInvoiceActivity.class,
                intent(OnlineInvoiceActivity.class)).setup().get();
        invoice.findViewById(R.id.tv_getOnlineInvoice).performClick();
        idleUntil(() -> "阳光小区1栋101".equals(text(invoice, R.id.tv_houseName)));

        // 切换房屋 lies in the row that takes the tap; the dialog offers houses and parking spaces
        assertEquals(R.id.rl_selectHouse, ((View) invoice.findViewById(R.id.tv_select).getParent()).getId());
        invoice.findViewById(R.id.rl_selectHouse).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof SelectHouseAndCarDialog);
        android.app.Dialog houses = ShadowDialog.getLatestDialog();
        // Switching to the other tab and back to tab0 brings the house list back before a row is
        // picked.
        houses.findViewById(R.id.tab1).performClick();
        houses.findViewById(R.id.tab0).performClick();
        ListView list = houses.findViewById(R.id.listView);
        // Position 1 is the second house, 2栋202.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        houses.findViewById(R.id.tx_dialog_sure).performClick();
        // Confirming the dialog updates the screen's house name to the chosen house.
        idleUntil(() -> "阳光小区2栋202".equals(text(invoice, R.id.tv_houseName)));
    }

    /** The form as OnlineInvoiceActivity opens it for the chosen pay records. */
    private static InvoiceDetailActivity invoiceForm(String ownerName) {
        // The house bean is built by hand with a single owner; the form takes both the invoice
        // head and whether a tax number is needed from that owner's name.
        HouseListBean.ListBean house = new HouseListBean.ListBean();
        house.setHouse_id("h1");
        house.setHouse_name("1栋101");
        house.setCommunity_id("c1");
        HouseListBean.ListBean.OwnersBean owner = new HouseListBean.ListBean.OwnersBean();
        owner.setOwnerName(ownerName);
        house.setOwners(Collections.singletonList(owner));
        // The extras give a 120.00 total for pay record p1 in history ph1, with empty email and
        // order number.
        Intent intent = intent(InvoiceDetailActivity.class).putExtra("invoiceMoneyTotal", "120.00")
                .putExtra("invoice_pay_id", "p1").putExtra("payHistoryId", "ph1").putExtra("house_bean", house)
                .putExtra("email", "").putExtra("orderNo", "");
        return Robolectric.buildActivity(InvoiceDetailActivity.class, intent).setup().get();
    }

    @Test
    public void invoiceFormRules() {
        // a company owner's invoice needs a valid tax number
        InvoiceDetailActivity company = invoiceForm("东湖物业有限公司");
        // A company name becomes the head on its own, without the house name, unlike the personal
        // head in the issue test.
        assertEquals("东湖物业有限公司", text(company, R.id.tv_invoiceTitle));
        ((EditText) company.findViewById(R.id.et_email)).setText("office@example.com");
        company.findViewById(R.id.tv_submit).performClick();
        // Submitting without a tax number stops at this toast.
        assertEquals("请填写公司税号", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) company.findViewById(R.id.et_invoiceNumber)).setText("91350100M000100Y4X");
        company.findViewById(R.id.tv_submit).performClick();
        assertEquals("税号错误,请重新填写", ShadowToast.getTextOfLatestToast());

        // an email must be well formed
        InvoiceDetailActivity personal = invoiceForm("李雷");
        ((EditText) personal.findViewById(R.id.et_email)).setText("lilei.example.com");
        // An email without an @ is refused before any request.
        personal.findViewById(R.id.tv_submit).performClick();
        assertEquals("邮箱格式错误,请修改", ShadowToast.getTextOfLatestToast());
        // Neither form reached the server, so no invoice record exists.
        assertEquals(0, StubServer.records("invoice").size());
    }

    /**
     * One issued invoice with id 7, status 1 and one payment, carrying both an image and a PDF
     * link; the history and detail tests read it.
     */
    private static void issuedInvoice() {
        record("invoiceHistory", "id", "7", "userId", "41", "total", "120.00", "createDate", "2026-12-01",
                "status", "1", "email", "lilei@example.com", "head", "李雷1栋101", "invoiceType", "1", "payCount", "1",
                "applyTime", "2026-11-30", "pngUrl", "http://127.0.0.1:1/invoice7.png", "pdfUrl", "http://127.0.0.1:1/invoice7.pdf");
    }

    @Test
    public void historyListsTheUsersInvoices() {
        issuedInvoice();
        InvoiceHistoryActivity history = Robolectric.buildActivity(InvoiceHistoryActivity.class,
                intent(InvoiceHistoryActivity.class)).setup().get();
        ListView list = history.findViewById(R.id.listView);
        idleUntil(() -> list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("已开票", ((TextView) row.findViewById(R.id.tv_invoiceStatus)).getText().toString());
        assertEquals("¥120.00", ((TextView) row.findViewById(R.id.tv_invoiceMoney)).getText().toString());

        // Tapping a row opens the detail with the invoice id as an int extra, 7 here.
        row.performClick();
        Intent next = nextStarted(history);
        assertEquals(InvoiceHistoryDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(7, next.getIntExtra(InvoiceHistoryDetailActivity.INVOICE_ID, 0));
    }

    @Test
    public void historyDetailShowsTheInvoiceAndOpensItsPictureAndPayments() {
        issuedInvoice();
        Intent intent = intent(InvoiceHistoryDetailActivity.class).putExtra(InvoiceHistoryDetailActivity.INVOICE_ID, 7);
        InvoiceHistoryDetailActivity detail = Robolectric.buildActivity(InvoiceHistoryDetailActivity.class, intent).setup().get();
        // The detail loads asynchronously; status 1 reads as issued, and with payCount 1 the
        // summary says one invoice holding one payment.
        idleUntil(() -> "电子发票已开具".equals(text(detail, R.id.tv_invoiceStatus)));
        assertEquals("1张发票，含1笔缴费", text(detail, R.id.tv_invoiceNumberInfo));
        assertEquals(View.GONE, detail.findViewById(R.id.ll_invoiceNumber).getVisibility());

        // The invoice area opens the big picture, passing the PNG link.
        detail.findViewById(R.id.rl_invoiceArea).performClick();
        Intent picture = nextStarted(detail);
        assertEquals(LookBigPictureActivity.class.getName(), picture.getComponent().getClassName());
        assertEquals("http://127.0.0.1:1/invoice7.png", picture.getStringExtra("pngUrl"));
        // Drains the looper between the two taps, so each nextStarted reads the intent of its own
        // tap.
        shadowOf(Looper.getMainLooper()).idle();
        // The payments row opens the payment list with the same invoice id.
        detail.findViewById(R.id.rl_invoiceNumberInfoArea).performClick();
        Intent payments = nextStarted(detail);
        assertEquals(InvoiceHistoryListActivity.class.getName(), payments.getComponent().getClassName());
        assertEquals(7, payments.getIntExtra(InvoiceHistoryDetailActivity.INVOICE_ID, 0));
    }

    @Test
    public void historyPaymentsListThePaymentsOfTheInvoice() {
        // Payments of invoices 7 and 8; only the invoice-7 row should appear for id 7.
        record("invoiceHistoryPay", "invoiceId", "7", "payDate", "2026-11", "total", "120.00", "enableAmount", "120.00");
        record("invoiceHistoryPay", "invoiceId", "8", "payDate", "2026-10", "total", "80.00", "enableAmount", "80.00");
        Intent intent = intent(InvoiceHistoryListActivity.class).putExtra(InvoiceHistoryDetailActivity.INVOICE_ID, 7);
        InvoiceHistoryListActivity payments = Robolectric.buildActivity(InvoiceHistoryListActivity.class, intent).setup().get();
        LinearLayout rows = payments.findViewById(R.id.ll_invoiceHistoryArea);
        // Rows are added as child views of a LinearLayout rather than through an adapter, so the
        // count is read from the layout.
        idleUntil(() -> rows.getChildCount() == 1);
        assertEquals("2026-11", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_itemTime)).getText().toString());
    }

    @Test
    public void bigPictureOffersToSaveTheInvoiceImageOnlyWhenThereIsOne() {
        Intent intent = intent(LookBigPictureActivity.class).putExtra("pdfUrl", "http://127.0.0.1:1/invoice7.pdf")
                .putExtra("pngUrl", "http://127.0.0.1:1/invoice7.png");
        LookBigPictureActivity picture = Robolectric.buildActivity(LookBigPictureActivity.class, intent).setup().get();
        // With a PNG link the save button shows.
        assertEquals(View.VISIBLE, picture.findViewById(R.id.tv_savePicture).getVisibility());

        // Built with no extras, the screen toasts that the link is empty and makes the save button
        // INVISIBLE, which keeps its space in the layout.
        LookBigPictureActivity none = Robolectric.buildActivity(LookBigPictureActivity.class,
                intent(LookBigPictureActivity.class)).setup().get();
        assertEquals("图片链接为空", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, none.findViewById(R.id.tv_savePicture).getVisibility());
    }
}
