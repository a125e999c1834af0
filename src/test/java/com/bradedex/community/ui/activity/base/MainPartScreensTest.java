/*
 * Starts the login and main-part screens with the intents the program gives them and checks what
 * each shows, keeps or starts. The stub server supplies accounts and records, and shared
 * preferences hold the signed-in user that signIn saves. Toast checks drain the main looper
 * between attempts, and asynchronous loads are awaited with ScreenTestUtil.idleUntil. setUp
 * restarts the test backend before each test.
 */
package com.bradedex.community.ui.activity.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.ScreenTestUtil;
import com.bradedex.community.TestBackend;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.BaseUserBean;
import com.bradedex.community.ui.activity.step.PreferencesUtils;
import com.bradedex.community.utils.SharedPreferencesUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * The screens of the login and main part, each started with the intent the program gives it.
 */
@RunWith(RobolectricTestRunner.class)
public class MainPartScreensTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
    }

    /**
     * Builds a JSON object from alternating keys and values without storing it. Callers pass it to
     * StubServer.put themselves.
     */
    private static JsonObject record(String... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            o.addProperty(keyValues[i], keyValues[i + 1]);
        }
        return o;
    }

    /**
     * Saves a user for the given phone whose token is a freshly registered stub-server account.
     * Unlike the base screens' helper, it sets no uid and no default house.
     */
    private static void signIn(String phone) {
        BaseUserBean user = MyApplication.getBaseUserBean();
        user.setShow(false);
        user.setPhone(phone);
        user.setAccessToken(StubServer.registerAccount(phone, "secret1"));
        SharedPreferencesUtils.saveBaseUserBean(MyApplication.getInstance(), user);
    }

    @Test
    public void walkingShowsTheStepsOnRecord() {
        signIn("13800000011");
        StubServer.put("working", record("stepNum", "1234", "rank", "3"));
        final WalkingActivity walking = Robolectric.buildActivity(WalkingActivity.class).setup().get();
        final TextView steps = walking.findViewById(R.id.tv_steps);
        // The step text stays empty until the stub server's record arrives, so a non-empty label
        // marks the end of the load.
        ScreenTestUtil.idleUntil(() -> steps.getText().length() > 0);
        // The screen adds its own prefixes to the stored step count and rank.
        assertEquals("今日步数 1234", steps.getText().toString());
        assertEquals("小区排名 3", ((TextView) walking.findViewById(R.id.tv_rank)).getText().toString());
    }

    @Test
    public void walkingBeforeRecordsTheAgreement() {
        WalkingBeforeActivity before = Robolectric.buildActivity(WalkingBeforeActivity.class).setup().get();
        before.findViewById(R.id.tv_open).performClick();
        assertEquals(WalkingActivity.class.getName(), shadowOf(before).getNextStartedActivity().getComponent().getClassName());
        // Agreeing must store isAgreeRun as 1. The default of 0 would show that nothing was
        // written.
        assertEquals(1, new PreferencesUtils(before).getParam("isAgreeRun", 0));
        assertTrue(before.isFinishing());
    }

    @Test
    public void selectCommunityKeepsTheChosenCommunity() {
        StubServer.put("community", record("name", "阳光小区", "community_id", "7"));
        SelectCommunityActivity select = Robolectric.buildActivity(SelectCommunityActivity.class,
                new Intent(MyApplication.getInstance(), SelectCommunityActivity.class).putExtra("last_activity", "announcement"))
                .setup().get();
        final ListView list = select.findViewById(R.id.lv_community);
        ScreenTestUtil.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        shadowOf(list).performItemClick(0);
        // Choosing a community stores it as "name,id", here "阳光小区,7", and closes the screen.
        assertEquals("阳光小区,7", SharedPreferencesUtils.getCommunityId(select));
        assertTrue(select.isFinishing());
    }

    @Test
    public void settingPwdResetsThePasswordOfARegisteredAccount() {
        StubServer.registerAccount("13800000010", "secret1");
        final SettingPwdActivity settingPwd = Robolectric.buildActivity(SettingPwdActivity.class,
                new Intent(MyApplication.getInstance(), SettingPwdActivity.class).putExtra("phone", "13800000010")).setup().get();
        ((EditText) settingPwd.findViewById(R.id.et_sms_code)).setText("123456");
        ((EditText) settingPwd.findViewById(R.id.et_pwd)).setText("12345");
        settingPwd.findViewById(R.id.bt_register_next).performClick();
        assertEquals("密码必须大于6位", ShadowToast.getTextOfLatestToast());
        // Drains pending main-thread work, so the second attempt starts after the first toast's
        // tasks have run.
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) settingPwd.findViewById(R.id.et_pwd)).setText("secret2");
        settingPwd.findViewById(R.id.bt_register_next).performClick();
        // The reset runs asynchronously, and the screen closes when it finishes. The toast then
        // shows "success".
        ScreenTestUtil.idleUntil(settingPwd::isFinishing);
        assertEquals("success", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void phoneVerificationChecksThePhoneFirst() {
        PhoneVerificationActivity verification = Robolectric.buildActivity(PhoneVerificationActivity.class).setup().get();
        ((EditText) verification.findViewById(R.id.et_phoneNumber)).setText("123");
        verification.findViewById(R.id.bt_submit).performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingChangesThePasswordAndSignsOut() {
        signIn("13800000013");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.tv_change_pwd).performClick();
        ChangePwdActivity changePwd = Robolectric.buildActivity(ChangePwdActivity.class,
                shadowOf(setting).getNextStartedActivity()).setup().get();
        ((EditText) changePwd.findViewById(R.id.et_sms_code)).setText("123456");
        ((EditText) changePwd.findViewById(R.id.et_new_pwd)).setText("secret2");
        ((EditText) changePwd.findViewById(R.id.et_confirm_pwd)).setText("secret3");
        changePwd.findViewById(R.id.bt_confirm).performClick();
        assertEquals("两次输入新密码不同", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) changePwd.findViewById(R.id.et_confirm_pwd)).setText("secret2");
        changePwd.findViewById(R.id.bt_confirm).performClick();
        // A successful change signs the user out, so the login screen must follow and this screen
        // close.
        assertEquals(LoginActivity.class.getName(), ScreenTestUtil.nextStarted(changePwd).getComponent().getClassName());
        assertTrue(changePwd.isFinishing());
    }

    @Test
    public void settingLogOutForgetsTheUser() {
        signIn("13800000014");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("当前版本 1.0", ((TextView) setting.findViewById(R.id.tv_version)).getText().toString());
        setting.findViewById(R.id.bt_login_out).performClick();
        // Logging out goes through a confirmation dialog, whose positive button must be pressed.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        // After logout the saved user must have no access token.
        assertTrue(android.text.TextUtils.isEmpty(MyApplication.getBaseUserBean().getAccessToken()));
    }

    @Test
    public void callShowsTheServicePhoneOnRecord() {
        signIn("13800000015");
        StubServer.put("callCenter", record("servicePhone", "0371-12345678"));
        CallActivity call = Robolectric.buildActivity(CallActivity.class).setup().get();
        final TextView phone = call.findViewById(R.id.tx_phone);
        ScreenTestUtil.idleUntil(() -> phone.getText().length() > 0);
        assertEquals("0371-12345678", phone.getText().toString());
    }

    @Test
    public void suggestionIsSentAndListed() {
        signIn("13800000016");
        SuggestionsActivity suggestions = Robolectric.buildActivity(SuggestionsActivity.class).setup().get();
        // Submitting with an empty field must only show the prompt toast.
        suggestions.findViewById(R.id.bt_submit).performClick();
        assertEquals("请输入您的意见", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) suggestions.findViewById(R.id.et_suggest)).setText("电梯需要维修");
        suggestions.findViewById(R.id.bt_submit).performClick();
        ScreenTestUtil.idleUntil(suggestions::isFinishing);
        // The first stored suggestion on the stub server must carry the submitted text.
        assertEquals("电梯需要维修", StubServer.records("suggest").get(0).get("content").getAsString());

        // the list shows it with the date the server stamped
        SuggestListActivity list = Robolectric.buildActivity(SuggestListActivity.class).setup().get();
        final ListView rows = list.findViewById(R.id.listView);
        ScreenTestUtil.idleUntil(() -> rows.getAdapter().getCount() == 1);
        android.view.View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("电梯需要维修", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        String time = ((TextView) row.findViewById(R.id.tv_time)).getText().toString();
        // The time is the date the server stamped, in year-month-day hour:minute:second form, such
        // as 2024-05-01 08:30:00.
        assertTrue(time, time.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
    }
}
