/*
 * Drives ModifyPhoneActivity, opened fresh in setUp after ScreenTestUtil.signIn, through sending a
 * code and saving a new phone. Success is read from StubServer (the captcha it issued and the
 * account under the new number) and from the user bean in MyApplication. Refusals are read from
 * the latest toast or from the hint dialog. The captcha only exists after the send click, so
 * sending has to come before saving.
 */
package com.bradedex.community.ui.activity.modifyPhone;

import static com.bradedex.community.ScreenTestUtil.PHONE;
import static com.bradedex.community.ScreenTestUtil.idleUntil;
import static com.bradedex.community.ScreenTestUtil.record;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.bradedex.community.R;
import com.bradedex.community.ScreenTestUtil;
import com.bradedex.community.application.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Changing the login phone (opened from my data): the code is sent to the new phone, and saving
 * moves the account there.
 */
@RunWith(RobolectricTestRunner.class)
public class ModifyPhoneScreenTest {

    /**
     * Rebuilt in setUp, so each test starts on a new screen with empty fields.
     */
    private ModifyPhoneActivity screen;

    @Before
    public void setUp() {
        ScreenTestUtil.signIn();
        screen = Robolectric.buildActivity(ModifyPhoneActivity.class).setup().get();
    }

    /**
     * Fills both fields at once; an empty code leaves the code field blank for the refusal checks.
     */
    private void type(String phone, String code) {
        ((EditText) screen.findViewById(R.id.phone)).setText(phone);
        ((EditText) screen.findViewById(R.id.code)).setText(code);
    }

    /** The toast a click shows (blankj's ToastUtils shows its text in a view, from the main looper). */
    private String toastAfterClicking(int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        // Answers null when the click showed no toast, so a missing message fails the assertion
        // with a null rather than a crash.
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Reads one TextView from the most recent dialog, failing the test if no dialog was shown at
     * all.
     */
    private static String dialogText(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void sendsTheCodeToTheNewPhoneAndMovesTheAccountThere() {
        // The signed-in phone is shown masked, with the middle four digits hidden.
        assertEquals("138****0041", ((TextView) screen.findViewById(R.id.current)).getText().toString());
        // A pending house on the new number makes a successful save end in the house-binding hint
        // dialog.
        record("pendingHouse", "phone", "13900000052");

        type("13900000052", "");
        screen.findViewById(R.id.send).performClick();
        // The captcha appears in StubServer only once the send request has gone through.
        idleUntil(() -> StubServer.captchaOf("13900000052") != null);

        // The code is taken from StubServer and typed with the same new phone it was sent to.
        type("13900000052", StubServer.captchaOf("13900000052"));
        screen.findViewById(R.id.tv_saveData).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("已为您查询到待绑定的1套房屋\n可进行房屋绑定", dialogText(R.id.tx_hintContent));
        // After saving, both the in-memory user and StubServer's accounts carry the new number.
        assertEquals("13900000052", MyApplication.getBaseUserBean().getPhone());
        assertTrue(StubServer.hasAccount("13900000052"));
    }

    @Test
    public void refusesABadPhoneAnEmptyCodeAndATakenPhone() {
        // A ten-digit number starting with 2 fails the phone format check before any code is sent.
        type("2390000005", "");
        assertEquals("手机号格式错误", toastAfterClicking(R.id.send));

        // A well-formed phone with an empty code is refused on save with a prompt for the code.
        type("13900000053", "");
        assertEquals("请输入验证码", toastAfterClicking(R.id.tv_saveData));

        // An already registered number passes the local checks but is refused by the server in the
        // dialog, and the user's phone stays PHONE.
        StubServer.registerAccount("13900000053", "secret2");
        type("13900000053", "123456");
        screen.findViewById(R.id.tv_saveData).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("该手机号已注册", dialogText(R.id.tx_hintContent));
        assertEquals(PHONE, MyApplication.getBaseUserBean().getPhone());
    }
}
