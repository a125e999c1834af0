/*
 * Opens each dialog and pop-up window of the toast package from the screen that uses it, with a
 * signed-in user, and checks its texts, what its buttons do and whether it closes. Helpers find
 * the latest dialog through ShadowDialog and the latest popup through the application's shadow.
 * tap idles the main looper after each click, so work a button posts has run before the next
 * assertion. Web-page tests reach the share sheets and the hint dialog by calling the screen's
 * registered "android" JavaScript interface through reflection, as the page's script would.
 */
package com.bradedex.community.ui.toast;

import static com.bradedex.community.ScreenTestUtil.idleUntil;
import static com.bradedex.community.ScreenTestUtil.intent;
import static com.bradedex.community.ScreenTestUtil.record;
import static com.bradedex.community.ScreenTestUtil.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.ScreenTestUtil;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.acachebean.HouseListBean;
import com.bradedex.community.ui.activity.MyWebViewActivity;
import com.bradedex.community.ui.activity.base.MessageActivity;
import com.bradedex.community.ui.activity.house.MyHouseActivity;
import com.bradedex.community.ui.activity.modifyPhone.ModifyPhoneActivity;
import com.bradedex.community.ui.activity.newreport.ReportCommentActivity;
import com.bradedex.community.ui.activity.onlineInvoice.InvoiceDetailActivity;
import com.bradedex.community.ui.activity.onlineInvoice.InvoiceHistoryDetailActivity;
import com.bradedex.community.ui.activity.onlineInvoice.OnlineInvoiceActivity;
import com.bradedex.community.ui.activity.shop.ShopSearchActivity;
import com.bradedex.community.ui.activity.vehicle.AddParkingActivity;
import com.bradedex.community.ui.activity.web.ActivitsWebActivity;
import com.bradedex.community.utils.ACache;
import com.bradedex.community.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import stubserver.StubServer;

/** The dialogs and pop-up windows of ui/toast, opened the way their screens open them. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    @Before
    public void setUp() {
        ScreenTestUtil.signIn();
    }

    /**
     * Reads a TextView's text from the dialog; a missing view or one that is not a TextView throws
     * instead of returning null.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Only the popup shown most recently in the application is returned, so each test reads it
     * right after the tap that opens it.
     */
    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * Idling after the click lets work that the click handler posts to the main looper, such as
     * dismissals and toasts, run before the next assertion.
     */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the page's script does: calls the "android" bridge the screen gave its web view. */
    private static void pageCalls(Activity page, int webView, String method, String... args) throws Exception {
        // The bridge method is found by name and by its number of parameters, all of type String.
        // Calling Share with no strings, one string or four strings therefore picks a different
        // overload, and a name with no matching public method throws NoSuchMethodException.
        Object bridge = shadowOf((android.webkit.WebView) page.findViewById(webView)).getJavascriptInterface("android");
        Class<?>[] types = new Class<?>[args.length];
        java.util.Arrays.fill(types, String.class);
        java.lang.reflect.Method call = bridge.getClass().getMethod(method, types);
        call.setAccessible(true);
        // The array is cast to Object[] so that each string becomes its own argument, instead of
        // the whole array being passed as one.
        call.invoke(bridge, (Object[]) args);
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---- the app's H5 page: its share sheets (the page asks for them through the JS bridge) ----

    private static MyWebViewActivity webPage() {
        Intent intent = intent(MyWebViewActivity.class).putExtra("baseUrl", "http://127.0.0.1:1/h5/report.html")
                .putExtra("activity_type", 0).putExtra("target", 0);
        return Robolectric.buildActivity(MyWebViewActivity.class, intent).setup().get();
    }

    @Test
    public void theReportSharedToWeChatFailsPlainlyWithoutTheClient() throws Exception {
        MyWebViewActivity page = webPage();
        // Share with no arguments opens ShareMethodWindow. With no client to share to, the tap
        // closes the sheet and the failure toast is expected.
        pageCalls(page, R.id.web_view, "Share");
        PopupWindow sheet = latestPopup();
        assertTrue(sheet instanceof ShareMethodWindow && sheet.isShowing());
        tap(sheet.getContentView().findViewById(R.id.tv_weChat));
        assertFalse(sheet.isShowing());
        assertEquals("分享失败！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLinkShareSheetSharesThePagesLinkAndCancelHidesThePagesMask() throws Exception {
        MyWebViewActivity page = webPage();
        // Four strings open ShareMethodWindow1 instead of the sheet that no arguments open.
        pageCalls(page, R.id.web_view, "Share", "http://127.0.0.1:1/a.png", "邻里节", "快来参加", "http://127.0.0.1:1/h5/act.html");
        PopupWindow sheet = latestPopup();
        assertTrue(sheet instanceof ShareMethodWindow1 && sheet.isShowing());
        tap(sheet.getContentView().findViewById(R.id.tv_qq));
        assertEquals("分享失败！", ShadowToast.getTextOfLatestToast());

        // Cancel closes the sheet, and the web view's last loaded URL becomes the
        // javascript:hideMask() call, so the page's mask is removed through the web view.
        tap(sheet.getContentView().findViewById(R.id.tv_cancel));
        assertFalse(sheet.isShowing());
        assertEquals("javascript:hideMask()", shadowOf((android.webkit.WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void theAnnualReportPictureIsSharedAsAnImage() throws Exception {
        MyWebViewActivity page = webPage();
        // A single picture URL opens NDBGShareMethodWindow, whose moments button is labelled 朋友圈.
        pageCalls(page, R.id.web_view, "Share", "http://127.0.0.1:1/report.png");
        PopupWindow sheet = latestPopup();
        assertTrue(sheet instanceof NDBGShareMethodWindow && sheet.isShowing());
        assertEquals("朋友圈", ((TextView) sheet.getContentView().findViewById(R.id.tv_weChatMoments)).getText().toString());
        tap(sheet.getContentView().findViewById(R.id.tv_weChatMoments));
        assertEquals("分享失败！", ShadowToast.getTextOfLatestToast());
        // Unlike the first sheet, this one is expected to stay open after the failed share.
        assertTrue(sheet.isShowing());
    }

    @Test
    public void aPageThatOpensTheMiniProgramAsksFirst() throws Exception {
        ActivitsWebActivity page = Robolectric.buildActivity(ActivitsWebActivity.class,
                intent(ActivitsWebActivity.class).putExtra("url", "http://127.0.0.1:1/h5/draw?actId=7").putExtra("title", "抽奖")).setup().get();
        // openAndroidWx on this screen's bridge, whose web view has the id webView, opens a
        // HintDialog. Confirming closes the dialog and, with no client installed, shows the
        // install toast.
        pageCalls(page, R.id.webView, "openAndroidWx");
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof HintDialog);
        assertEquals("正在前往微信小程序，是否继续？", text(ask, R.id.tx_hintContent));
        assertEquals("取消", text(ask, R.id.tx_cancel));
        tap(ask.findViewById(R.id.tx_sure));
        assertFalse(ask.isShowing());
        assertEquals("请先安装微信客户端!", ShadowToast.getTextOfLatestToast());
    }

    // ---- invoices ----

    @Test
    public void theInvoicingHoursAreShownOnceBeforeTheRecords() {
        // A default house record for the invoice screen to load.
        record("house", "house_id", "h1", "community_name", "阳光小区", "house_name", "1栋101", "dft_house", "1");
        OnlineInvoiceActivity invoice = Robolectric.buildActivity(OnlineInvoiceActivity.class, intent(OnlineInvoiceActivity.class)).setup().get();
        invoice.findViewById(R.id.tv_getOnlineInvoice).performClick();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice instanceof GetInvoiceNoticeDialog);
        assertEquals("电子发票开票时间为\n工作日8:30-18:00", text(notice, R.id.tv_notice1));
        // While the notice is up, the invoice list area stays GONE. Cancelling the notice reveals
        // the area and stores the invoice-notice flag as true.
        assertEquals(View.GONE, invoice.findViewById(R.id.ll_invoiceListArea).getVisibility());

        tap(notice.findViewById(R.id.tx_cancel));
        assertFalse(notice.isShowing());
        assertEquals(View.VISIBLE, invoice.findViewById(R.id.ll_invoiceListArea).getVisibility());
        assertTrue(SharedPreferencesUtils.getInvoiceNotice(invoice));
    }

    @Test
    public void aCompanyInvoiceIsConfirmedWithItsTaxNumberAndClosingSendsNothing() {
        // The owner's name is the invoice title the confirm dialog shows, and a typed tax number
        // makes the tax-number row visible.
        HouseListBean.ListBean house = new HouseListBean.ListBean();
        house.setHouse_id("h1");
        house.setHouse_name("1栋101");
        house.setCommunity_id("c1");
        HouseListBean.ListBean.OwnersBean owner = new HouseListBean.ListBean.OwnersBean();
        owner.setOwnerName("星光科技有限公司");
        house.setOwners(Collections.singletonList(owner));
        InvoiceDetailActivity form = Robolectric.buildActivity(InvoiceDetailActivity.class, intent(InvoiceDetailActivity.class)
                .putExtra("invoiceMoneyTotal", "120.00").putExtra("invoice_pay_id", "p1").putExtra("payHistoryId", "ph1")
                .putExtra("house_bean", house).putExtra("email", "").putExtra("orderNo", "")).setup().get();
        ((EditText) form.findViewById(R.id.et_invoiceNumber)).setText("91330100MA2B3C4D5N");
        ((EditText) form.findViewById(R.id.et_email)).setText("office@example.com");
        tap(form.findViewById(R.id.tv_submit));

        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof OnlineInvoiceDialog);
        assertEquals("星光科技有限公司", text(confirm, R.id.tv_invoice));
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.rl_tollageNumberArea).getVisibility());
        assertEquals("91330100MA2B3C4D5N", text(confirm, R.id.tv_tollageNumber));
        assertEquals("office@example.com", text(confirm, R.id.tv_email));
        // Closing with iv_close dismisses the dialog. After settling, StubServer holds no invoice
        // record, so the close submitted nothing.
        tap(confirm.findViewById(R.id.iv_close));
        assertFalse(confirm.isShowing());
        ScreenTestUtil.settle();
        assertTrue(StubServer.records("invoice").isEmpty());
    }

    @Test
    public void theInvoiceHotlineIsDialledOnlyAfterConfirming() {
        InvoiceHistoryDetailActivity detail = Robolectric.buildActivity(InvoiceHistoryDetailActivity.class,
                intent(InvoiceHistoryDetailActivity.class).putExtra(InvoiceHistoryDetailActivity.INVOICE_ID, 7)).setup().get();
        tap(detail.findViewById(R.id.ll_callService));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof CallPhoneDialog);
        assertEquals("是否拨打", text(ask, R.id.tx_title));
        assertEquals("400 000 0000", text(ask, R.id.tx_content));
        // Intents started while the screen was being set up are cleared, so the next started
        // intent is the one the confirm tap sends.
        shadowOf(detail).clearNextStartedActivities();
        tap(ask.findViewById(R.id.tx_sure));
        assertFalse(ask.isShowing());
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the number shown in the dialog unchanged, spaces included, after
        // tel:.
        assertEquals("tel:400 000 0000", dial.getDataString());
    }

    // ---- other screens ----

    @Test
    public void aRatingWithoutStarsIsStoppedByANotice() {
        ReportCommentActivity rate = Robolectric.buildActivity(ReportCommentActivity.class,
                intent(ReportCommentActivity.class).putExtra("postId", "R1")).setup().get();
        // Submitting with no stars set shows a CommonDialog notice, and closing it leaves the
        // screen open for rating.
        tap(rate.findViewById(R.id.button_forward));
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice instanceof CommonDialog);
        assertEquals("请先进行评分", text(notice, R.id.tx_content));
        tap(notice.findViewById(R.id.tx_sure));
        assertFalse(notice.isShowing());
        assertFalse(rate.isFinishing());
    }

    @Test
    public void theParkingFormTakesTheChosenDocumentType() {
        AddParkingActivity form = Robolectric.buildActivity(AddParkingActivity.class, intent(AddParkingActivity.class)).setup().get();
        // The document-type row opens a popup; choosing 护照 closes it and copies the same text into
        // the form's type field.
        tap(form.findViewById(R.id.rl_id_card));
        PopupWindow picker = latestPopup();
        assertTrue(picker.isShowing());
        TextView passport = picker.getContentView().findViewById(R.id.tv_hz);
        assertEquals("护照", passport.getText().toString());
        tap(passport);
        assertFalse(picker.isShowing());
        assertEquals("护照", ((TextView) form.findViewById(R.id.tv_id_card_type)).getText().toString());
    }

    @Test
    public void aNewPhoneWithHousesWaitingLeadsToBindingThem() {
        // A pending-house record for the new number is seeded so that the save ends in
        // HouseHintDialog.
        record("pendingHouse", "phone", "13900000052");
        ModifyPhoneActivity screen = Robolectric.buildActivity(ModifyPhoneActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.phone)).setText("13900000052");
        tap(screen.findViewById(R.id.send));
        // The code is requested asynchronously, so the test waits until StubServer has issued one
        // for this phone and then types it in.
        idleUntil(() -> StubServer.captchaOf("13900000052") != null);
        ((EditText) screen.findViewById(R.id.code)).setText(StubServer.captchaOf("13900000052"));
        tap(screen.findViewById(R.id.tv_saveData));
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof HouseHintDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.tx_call_phone_title).getVisibility());
        assertEquals("去绑定", text(dialog, R.id.tx_sure));
        tap(dialog.findViewById(R.id.tx_sure));
        // Confirming with 去绑定 starts MyHouseActivity and finishes the phone screen.
        assertEquals(MyHouseActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theNoticesTabSwitchesToTheCommunityPickedInTheDialog() {
        HouseListBean houses = new HouseListBean();
        HouseListBean.ListBean house = new HouseListBean.ListBean();
        house.setHouse_id(ScreenTestUtil.HOUSE_ID);
        houses.setList(Collections.singletonList(house));
        // The cached house list holds one house with the signed-in house id, stored in ACache
        // under HouseListBean.
        ACache.get(MyApplication.getInstance()).put("HouseListBean", houses, 604800);
        record("community", "esProjectId", "c41", "esProjectName", "西湖小区");
        record("community", "esProjectId", "c42", "esProjectName", "东湖小区");
        MessageActivity message = Robolectric.buildActivity(MessageActivity.class,
                intent(MessageActivity.class).putExtra("index", 1)).setup().get();
        ScreenTestUtil.settle();
        tap(message.findViewById(R.id.rl_address));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SelectCommunityDialog);
        assertEquals("选择小区", text(dialog, R.id.tx_title));
        ListView communities = dialog.findViewById(R.id.list_view);
        assertEquals(2, communities.getAdapter().getCount());
        // Position 1 is the second seeded community, 东湖小区; clicking it closes the dialog and
        // writes its name into the screen's address field.
        communities.performItemClick(null, 1, 1);
        assertFalse(dialog.isShowing());
        assertEquals("东湖小区", ((TextView) message.findViewById(R.id.tx_address)).getText().toString());
    }

    @Test
    public void aFoundProductIsSharedAsACard() {
        // One product record, which the search for 保温 is expected to list as the only item.
        record("shopItem", "favoritesId", "11", "title", "保温杯", "reservePrice", "39", "pictUrl", "http://127.0.0.1:1/cup.png",
                "url", "http://127.0.0.1:1/item/11");
        ShopSearchActivity search = Robolectric.buildActivity(ShopSearchActivity.class, intent(ShopSearchActivity.class)).setup().get();
        ((EditText) search.findViewById(R.id.edit)).setText("保温");
        tap(search.findViewById(R.id.iv_search));
        RecyclerView list = search.findViewById(R.id.listview);
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        // The row's share button opens ShopShareMethodWindow asynchronously, hence the wait. The
        // card repeats the record's title and reservePrice, and a tap on its root view closes it.
        row(list, 0).findViewById(R.id.share).performClick();
        idleUntil(() -> latestPopup() instanceof ShopShareMethodWindow);
        PopupWindow card = latestPopup();
        assertEquals("保温杯", ((TextView) card.getContentView().findViewById(R.id.tv_name)).getText().toString());
        assertEquals("39", ((TextView) card.getContentView().findViewById(R.id.tv_price)).getText().toString());
        tap(card.getContentView().findViewById(R.id.ll_rootView));
        assertFalse(card.isShowing());
    }
}
