/*
 * Checks the parking-space binding screen under Robolectric against StubServer. setUp starts
 * TestBackend and saves a signed-in user whose access token comes from an account registered on
 * StubServer. Each test fills the form and presses image_sure through submit(). One test walks the
 * whole path, requesting an SMS code and reading it back from StubServer; the other presses submit
 * with one more field fixed each time, to check the order of the validation messages.
 */
package com.bradedex.community.ui.activity.vehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.TestBackend;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.BaseUserBean;
import com.bradedex.community.ui.activity.release.ServicesScreensTest;
import com.bradedex.community.utils.SharedPreferencesUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Binding a parking space (添加车位): the owner's name, ID document and phone with its SMS code. */
@RunWith(RobolectricTestRunner.class)
public class AddParkingActivityTest {

    @Before
    public void setUp() {
        TestBackend.start();
        BaseUserBean user = MyApplication.getBaseUserBean();
        user.setShow(false);
        user.setPhone("13800000091");
        user.setOpenid("openid-91");
        // The token is issued by StubServer for this phone, so the server accepts the user's
        // requests.
        user.setAccessToken(StubServer.registerAccount("13800000091", "secret1"));
        SharedPreferencesUtils.saveBaseUserBean(MyApplication.getInstance(), user);
    }

    private static void set(AddParkingActivity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static void submit(AddParkingActivity screen) {
        shadowOf(Looper.getMainLooper()).idle(); // the click debouncer re-arms on the next frame
        screen.findViewById(R.id.image_sure).performClick();
    }

    @Test
    public void ownerWithCodeBindsTheParkingSpace() throws InterruptedException {
        // The screen is started with no extras, as it needs none.
        AddParkingActivity screen = ServicesScreensTest.start(AddParkingActivity.class, null);
        assertEquals("居民身份证", ((TextView) screen.findViewById(R.id.tv_id_card_type)).getText().toString());
        set(screen, R.id.ed_input_phone, "13900000003");
        screen.findViewById(R.id.tx_getVerification).performClick();
        // The code exists only once the server has sent it, so the test waits for StubServer to
        // hold it before typing it in.
        ServicesScreensTest.await(() -> StubServer.captchaOf("13900000003") != null);
        set(screen, R.id.ed_input_name, "王五");
        set(screen, R.id.ed_id_card, "11010519491231002X");
        set(screen, R.id.ed_input_verification_code, StubServer.captchaOf("13900000003"));
        ((CheckBox) screen.findViewById(R.id.cb_protocol)).setChecked(true);
        submit(screen);
        ServicesScreensTest.await(screen::isFinishing);
        // If the screen did not finish, the latest toast becomes the failure message.
        assertTrue(ShadowToast.getTextOfLatestToast(), screen.isFinishing());
        JsonObject bound = StubServer.records("house").get(0);
        assertEquals("王五", bound.get("ownerName").getAsString());
        // The default document type 居民身份证 is sent as cardType 1.
        assertEquals("1", bound.get("cardType").getAsString());
        assertEquals("11010519491231002X", bound.get("cardNo").getAsString());
    }

    @Test
    public void fieldsAreCheckedInScreenOrder() {
        AddParkingActivity screen = ServicesScreensTest.start(AddParkingActivity.class, null);
        // Each submit must produce expected[i], and fill[i] then fixes just that field, so the
        // next submit fails on the following check. The first ID number has 17 characters and
        // fails the format check. The last step leaves the protocol box unticked.
        String[] expected = {"请输入姓名", "证件号码格式错误", "请输入手机号码", "手机号码格式错误", "请输入验证码", "请先阅读并同意相关协议"};
        Runnable[] fill = {
                () -> { set(screen, R.id.ed_input_name, "王五"); set(screen, R.id.ed_id_card, "11010519491231002"); },
                () -> set(screen, R.id.ed_id_card, "11010519491231002X"),
                () -> set(screen, R.id.ed_input_phone, "1390000"),
                () -> set(screen, R.id.ed_input_phone, "13900000003"),
                () -> set(screen, R.id.ed_input_verification_code, "123456"),
                () -> { },
        };
        for (int i = 0; i < expected.length; i++) {
            submit(screen);
            assertEquals(expected[i], ShadowToast.getTextOfLatestToast());
            fill[i].run();
        }
        // Every submit was refused, so no house record may exist.
        assertEquals(0, StubServer.records("house").size());
    }
}
