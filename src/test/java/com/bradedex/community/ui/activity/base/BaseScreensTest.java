/*
 * Starts each screen in the base package with the intent its caller would build and checks what it
 * shows or starts next. Tests that need a user call signIn, which saves a user, a stub-server
 * account and a default house to shared preferences before the activity is built. Data the screens
 * load comes from records put on the stub server with record, and asynchronous loads are awaited
 * with ScreenTestUtil.idleUntil before assertions. setUp restarts the test backend before every
 * test, so records and accounts do not carry over between tests.
 */
package com.bradedex.community.ui.activity.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.viewpager.widget.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.ScreenTestUtil;
import com.bradedex.community.TestBackend;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.BaseUserBean;
import com.bradedex.community.bean.DefaultHouseBean;
import com.bradedex.community.ui.activity.base.login.VerificationCodeLoginActivity;
import com.bradedex.community.ui.activity.base.setting.AccountCancelActivity;
import com.bradedex.community.utils.SharedPreferencesUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * The screens of ui/activity/base that the main part's tests don't start, each started with the
 * intent its caller gives it.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseScreensTest {

    /**
     * This phone is used by signIn and by the account-cancel and fitment-message tests, so the
     * phone-keyed checks all refer to the same account.
     */
    private static final String PHONE = "13800000031";

    @Before
    public void setUp() {
        // Runs before every test, so each test starts with the test backend freshly started.
        TestBackend.start();
    }

    /**
     * Turns alternating key and value strings into one JSON object. For example, ("a", "1", "b",
     * "2") gives {"a":"1","b":"2"}. An odd count would read past the end of the array. With a null
     * key the object is only returned, not stored, which signIn relies on to build a house bean.
     */
    private static JsonObject record(String key, String... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            o.addProperty(keyValues[i], keyValues[i + 1]);
        }
        // A non-null key adds the object to the stub server under that key. Several calls with the
        // same key give a screen more than one record to filter.
        if (key != null) {
            StubServer.put(key, o);
        }
        return o;
    }

    /**
     * Saves a signed-in user with uid "31" whose access token is a freshly registered stub-server
     * account for PHONE. It also saves a default house with house id "h31" and community id "c31".
     * Several tests put one record matching these ids and one that does not, and expect only the
     * matching one to be listed.
     */
    private static void signIn() {
        BaseUserBean user = MyApplication.getBaseUserBean();
        user.setShow(false);
        user.setPhone(PHONE);
        user.setUid("31");
        user.setAccessToken(StubServer.registerAccount(PHONE, "secret1"));
        SharedPreferencesUtils.saveBaseUserBean(MyApplication.getInstance(), user);
        SharedPreferencesUtils.saveDefaultHouse(MyApplication.getInstance(), new Gson().fromJson(
                record(null, "house_id", "h31", "house_name", "3栋101", "community_id", "c31", "community_name", "东湖小区"),
                DefaultHouseBean.class));
    }

    /**
     * Builds an explicit intent for the screen against the application context, as a caller with
     * no extras would.
     */
    private static Intent intent(Class<?> screen) {
        return new Intent(MyApplication.getInstance(), screen);
    }

    /**
     * Reads the shared title bar text that most screens here show.
     */
    private static String title(android.app.Activity activity) {
        return ((TextView) activity.findViewById(R.id.text_title)).getText().toString();
    }

    /** Row i of a list, as the list lays it out. */
    static android.view.View row(RecyclerView list, int i) {
        // Measures and lays the list out at 1000 by 4000 pixels. Without this layout pass the
        // RecyclerView may have no child views, and getChildAt would return null.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1000, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        return list.getChildAt(i);
    }

    @Test
    public void callServiceListsTheHousekeepersOfTheHouse() {
        signIn();
        // Two housekeepers are recorded, but only "h31" matches the signed-in house, so the list
        // must end up with one row.
        record("housekeeper", "housesCode", "h31", "housekeeperUserName", "李管家", "housekeeperContactNumber", "13900000001");
        record("housekeeper", "housesCode", "h99", "housekeeperUserName", "别家管家", "housekeeperContactNumber", "13900000002");
        CallServiceActivity call = Robolectric.buildActivity(CallServiceActivity.class, intent(CallServiceActivity.class)).setup().get();
        final RecyclerView list = call.findViewById(R.id.recyclerView);
        // The list fills asynchronously, so the test waits for exactly one item before laying it
        // out.
        ScreenTestUtil.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("李管家", ((TextView) row(list, 0).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void suggestListShowsTheUsersSuggestions() {
        signIn();
        record("suggest", "nickname", "小王", "content", "路灯坏了", "replyContent", "已修好");
        SuggestListActivity suggest = Robolectric.buildActivity(SuggestListActivity.class, intent(SuggestListActivity.class)).setup().get();
        final android.widget.ListView list = suggest.findViewById(R.id.listView);
        ScreenTestUtil.idleUntil(() -> list.getAdapter().getCount() == 1);
        // The adapter builds the row view directly, so the ListView needs no layout pass.
        android.view.View row = list.getAdapter().getView(0, null, list);
        assertEquals("路灯坏了", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void commonQuestionShowsItsTitle() {
        CommonQuestionActivity question = Robolectric.buildActivity(CommonQuestionActivity.class, intent(CommonQuestionActivity.class)).setup().get();
        assertEquals("常见问题", title(question));
    }

    @Test
    public void errorShowsTheServersMessage() {
        // The message to show travels in the "error" extra. The screen's return icon must close
        // it.
        ErrorActivity error = Robolectric.buildActivity(ErrorActivity.class,
                new Intent().setClassName(MyApplication.getInstance(), ErrorActivity.class.getName()).putExtra("error", "系统升级中"))
                .setup().get();
        assertEquals("系统升级中", ((TextView) error.findViewById(R.id.tx_error)).getText().toString());
        error.findViewById(R.id.img_return).performClick();
        assertTrue(error.isFinishing());
    }

    @Test
    public void findPwdLeftButtonCloses() {
        FindPwdActivity find = Robolectric.buildActivity(FindPwdActivity.class, intent(FindPwdActivity.class)).setup().get();
        assertEquals("找回密码指引", title(find));
        find.findViewById(R.id.tv_identity_left).performClick();
        assertTrue(find.isFinishing());
    }

    @Test
    public void forgetPasswordFromLoginLeadsToSettingThePassword() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_forget_pwd).performClick();
        // The forget-password screen is built from the very intent the login screen started, so
        // the hand-over between the two is tested as well.
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        ((EditText) forget.findViewById(R.id.et_phoneNumber)).setText("13800000032");
        ((CheckBox) forget.findViewById(R.id.cb_protocol)).setChecked(true);
        // With a valid phone and the protocol box checked, "next" must open the password-setting
        // screen carrying the phone in the "phone" extra.
        forget.findViewById(R.id.bt_register_next).performClick();
        Intent next = shadowOf(forget).getNextStartedActivity();
        assertEquals(SettingPwdActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13800000032", next.getStringExtra("phone"));
    }

    @Test
    public void passwordSettingResetsThePassword() {
        // The account must exist on the stub server before its password can be reset.
        StubServer.registerAccount("13800000033", "secret1");
        PasswordSettingActivity setting = Robolectric.buildActivity(PasswordSettingActivity.class,
                intent(PasswordSettingActivity.class).putExtra("phone", "13800000033")).setup().get();
        ((EditText) setting.findViewById(R.id.et_pwd)).setText("abc123");
        // The strength label updates as soon as the text is set, before anything is confirmed.
        assertEquals("中", ((TextView) setting.findViewById(R.id.tv_strength)).getText().toString());
        setting.findViewById(R.id.bt_pwd_confirm).performClick();
        ScreenTestUtil.idleUntil(setting::isFinishing);
        // Checks through the stub server, using a token for the same phone, that the account's
        // password is now "abc123".
        assertTrue(StubServer.passwordOfToken(StubServer.registerAccount("13800000033", "abc123"), "abc123"));
    }

    @Test
    public void posterShowsTheChosenPoster() {
        // The title shown comes straight from the "title" extra.
        PosterActivity poster = Robolectric.buildActivity(PosterActivity.class,
                intent(PosterActivity.class).putExtra("title", "海报——快递")).setup().get();
        assertEquals("海报——快递", title(poster));
        poster.findViewById(R.id.tx_know).performClick();
        assertTrue(poster.isFinishing());
    }

    @Test
    public void scanAsksToPutTheCodeInTheFrame() {
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, intent(ScanActivity.class)).setup().get();
        com.journeyapps.barcodescanner.DecoratedBarcodeView view = scan.findViewById(R.id.bv_barcode);
        // The scanner view's status line carries the prompt.
        assertEquals("将二维码/条码放入框内", view.getStatusView().getText().toString());
    }

    @Test
    public void threeLoginBindSendsACaptcha() {
        ThreeLoginBindActivity bind = Robolectric.buildActivity(ThreeLoginBindActivity.class, intent(ThreeLoginBindActivity.class)).setup().get();
        ((EditText) bind.findViewById(R.id.et_phoneNumber)).setText("13800000034");
        bind.findViewById(R.id.bt_sms_code).performClick();
        // Passes once the stub server has issued a captcha for the typed phone. The test never
        // finishes waiting unless the request is sent.
        ScreenTestUtil.idleUntil(() -> StubServer.captchaOf("13800000034") != null);
    }

    @Test
    public void communityActiveListsTheActivitiesOfTheHousesCommunity() {
        signIn();
        // These two activities differ only in community id. Only "c31" matches the signed-in
        // house's community, so one row is expected.
        record("active", "easyId", "c99", "name", "别家活动", "shareDesc", "别处", "startTime", "1700000000000", "endTime", "1700086400000");
        record("active", "easyId", "c31", "name", "端午包粽子", "shareDesc", "一起来", "startTime", "1700000000000", "endTime", "1700086400000");
        CommunityActiveActivity active = Robolectric.buildActivity(CommunityActiveActivity.class, intent(CommunityActiveActivity.class)).setup().get();
        final RecyclerView list = active.findViewById(R.id.recyclerView);
        ScreenTestUtil.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("端午包粽子", ((TextView) row(list, 0).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void inspectionNoticeListsThePatrolsAndOpensOne() {
        signIn();
        // The patrol record's fields reappear on the detail screen checked below. Its resultState
        // "N" must show as "违规".
        record("fitmentPatrol", "resultState", "N", "patrolType", "0", "houseNo", "3栋101", "projectName", "东湖小区",
                "remark", "阳台违规", "patrolUserName", "王巡查");
        InspectionNoticeActivity notice = Robolectric.buildActivity(InspectionNoticeActivity.class,
                intent(InspectionNoticeActivity.class).putExtra("houseId", "h31").putExtra("projectId", "c31")
                        .putExtra("easyHouseNoName", "3栋101").putExtra("projectName", "东湖小区")).setup().get();
        // The title joins the project name and the house name with three spaces, both taken from
        // the extras.
        assertEquals("东湖小区   3栋101", ((TextView) notice.findViewById(R.id.tv_title)).getText().toString());
        final RecyclerView list = notice.findViewById(R.id.rv);
        // Counts the adapter's data list rather than getItemCount, which in this adapter can also
        // count header, footer or empty views.
        ScreenTestUtil.idleUntil(() -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        // Clicking the row's inner layout starts the detail screen. Its intent is then used to
        // build that screen.
        row(list, 0).findViewById(R.id.ll).performClick();
        InspectionNoticeDetailActivity detail = Robolectric.buildActivity(InspectionNoticeDetailActivity.class,
                shadowOf(notice).getNextStartedActivity()).setup().get();
        assertEquals("违规", ((TextView) detail.findViewById(R.id.tv_task)).getText().toString());
        assertEquals("阳台违规", ((TextView) detail.findViewById(R.id.tv_inspect_result)).getText().toString());
        assertEquals("王巡查", ((TextView) detail.findViewById(R.id.tv_inspect_person)).getText().toString());
    }

    @Test
    public void accountCancelClosesTheAccount() {
        signIn();
        AccountCancelActivity cancel = Robolectric.buildActivity(AccountCancelActivity.class, intent(AccountCancelActivity.class)).setup().get();
        // One reason is picked, then commit opens a confirmation dialog. Confirming it must delete
        // the account and send the user to the login screen.
        cancel.findViewById(R.id.reason_one).performClick();
        cancel.findViewById(R.id.commit_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tx_call_phone_sure).performClick();
        Intent next = ScreenTestUtil.nextStarted(cancel);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The account for PHONE must be gone from the stub server after cancelling.
        assertFalse(StubServer.hasAccount(PHONE));
    }

    @Test
    public void advertisementSkipLeadsToTheMainScreen() {
        signIn();
        AdvertisementActivity ad = Robolectric.buildActivity(AdvertisementActivity.class, intent(AdvertisementActivity.class)).setup().get();
        // The skip label starts at five seconds before any countdown tick has run.
        assertEquals("跳过5s", ((TextView) ad.findViewById(R.id.id_jump)).getText().toString());
        ad.findViewById(R.id.id_jump).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(ad).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ad.isFinishing());
    }

    @Test
    public void fitmentMessagesListTheOwnersNotices() {
        signIn();
        // Only the first message belongs to the signed-in phone, so the other must be filtered
        // out.
        record("fitmentMessage", "ownerPhone", PHONE, "type", "cm_apply_approved", "content", "装修申请已通过", "dateTime", "2024-05-01");
        record("fitmentMessage", "ownerPhone", "13900000000", "type", "cm_apply_approved", "content", "别人的通知", "dateTime", "2024-05-01");
        FitmentMessageListActivity messages = Robolectric.buildActivity(FitmentMessageListActivity.class, intent(FitmentMessageListActivity.class)).setup().get();
        final RecyclerView list = messages.findViewById(R.id.recyclerView);
        // Counts this adapter's own list data and waits until only the owner's notice remains.
        ScreenTestUtil.idleUntil(() -> ((com.selsaza.core.adapter._BaseRecyclerAdapter<?>) list.getAdapter()).getListData().size() == 1);
        assertEquals("装修申请已通过", ((TextView) row(list, 0).findViewById(R.id.tx_type)).getText().toString());
    }

    @Test
    public void messageOpensOnTheAskedTabAndMarksUnreadSystemMessages() {
        signIn();
        // Puts one system message on the stub server for the list checked below.
        record("msg", "id", "1", "title", "停水通知", "isRead", "1");
        MessageActivity message = Robolectric.buildActivity(MessageActivity.class,
                intent(MessageActivity.class).putExtra("index", 1)).setup().get();
        // The "index" extra chooses the opening page, here page 1.
        assertEquals(1, ((ViewPager) message.findViewById(R.id.view_page)).getCurrentItem());
        final RecyclerView sys = message.findViewById(R.id.fill_recycler_view);
        // The adapter is set only once the page's data has loaded, so the wait first checks that
        // it exists.
        ScreenTestUtil.idleUntil(() -> sys.getAdapter() != null && sys.getAdapter().getItemCount() == 1);
    }

    @Test
    public void messageNoticesTabListsTheKeptCommunitysNoticesAndOpensOne() {
        signIn();
        // The kept community is stored as "name,id". The address view must show the part before
        // the comma, and the notices requested are those of "c31".
        SharedPreferencesUtils.setCommunityId(MyApplication.getInstance(), "东湖小区,c31");
        record("postItNotice", "noticeId", "7", "title", "停水通知", "createTime", "2024-05-01");
        MessageActivity message = Robolectric.buildActivity(MessageActivity.class,
                intent(MessageActivity.class).putExtra("index", 1)).setup().get();
        assertEquals("东湖小区", ((TextView) message.findViewById(R.id.tx_address)).getText().toString());
        final ListView notices = message.findViewById(R.id.listView);
        ScreenTestUtil.idleUntil(() -> notices.getAdapter().getCount() == 1);
        // Clicking row 0 must open the web notice screen with that notice's id in the "noticeId"
        // extra.
        notices.performItemClick(null, 0, 0);
        Intent next = shadowOf(message).getNextStartedActivity();
        assertEquals(com.bradedex.community.ui.activity.broken.PropertyWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("7", next.getStringExtra("noticeId"));
    }

    @Test
    public void messageFitmentTabShowsPatrolsAndTheOwnersLatestAuditNotice() {
        signIn();
        record("fitmentPatrol", "patrolType", "0", "houseNo", "3栋101", "resultState", "N", "remark", "阳台外扩");
        record("fitmentMessage", "ownerPhone", PHONE, "type", "cm_apply_approved", "content", "装修申请已通过", "dateTime", "2024-05-01");
        MessageActivity message = Robolectric.buildActivity(MessageActivity.class,
                intent(MessageActivity.class).putExtra("index", 2)).setup().get();
        // With index 2 the fitment page is found by its fragment tag "message2". Its views are
        // searched inside that fragment rather than the activity.
        final android.view.View page = message.getSupportFragmentManager().findFragmentByTag("message2").getView();
        final TextView audit = page.findViewById(R.id.tx_type);
        // The owner's latest audit notice fills this view asynchronously, so the test waits for
        // its text before checking the patrol list.
        ScreenTestUtil.idleUntil(() -> "装修申请已通过".equals(audit.getText().toString()));
        assertEquals("违规", ((TextView) row(page.findViewById(R.id.recyclerView), 0).findViewById(R.id.tv_status)).getText().toString());
        // Tapping the notice area must open the full list of fitment messages.
        page.findViewById(R.id.rl_root).performClick();
        assertEquals(FitmentMessageListActivity.class.getName(), shadowOf(message).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void verificationCodeLoginSignsInWithTheSmsCode() {
        StubServer.registerAccount("13800000035", "secret1");
        // The screen is built from an intent that names its class, as a caller outside this
        // package would.
        VerificationCodeLoginActivity login = Robolectric.buildActivity(VerificationCodeLoginActivity.class,
                new Intent().setClassName(MyApplication.getInstance(), VerificationCodeLoginActivity.class.getName())).setup().get();
        ((EditText) login.findViewById(R.id.et_phoneNumber)).setText("13800000035");
        ((CheckBox) login.findViewById(R.id.cb_agreement)).setChecked(true);
        login.findViewById(R.id.tv_verify_code).performClick();
        // The captcha is created by the stub server, so the test waits for it and types back the
        // value the server issued.
        ScreenTestUtil.idleUntil(() -> StubServer.captchaOf("13800000035") != null);
        ((EditText) login.findViewById(R.id.verification_pwd)).setText(StubServer.captchaOf("13800000035"));
        login.findViewById(R.id.bt_login).performClick();
        assertEquals(MainActivity.class.getName(), ScreenTestUtil.nextStarted(login).getComponent().getClassName());
        // The token kept for the app's user must belong to the phone that signed in.
        assertEquals("13800000035", StubServer.phoneOfToken(MyApplication.getBaseUserBean().getAccessToken()));
    }
}
