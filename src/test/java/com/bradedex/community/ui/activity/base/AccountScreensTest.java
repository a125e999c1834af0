/*
 * Opens MoreActivity, MyHousekeeperActivity and MyMeansActivity after the local signIn, seeding
 * StubServer with records and sometimes a default house first. The MoreActivity tests check that
 * the menu is filtered by the default house's community, that a bind-house prompt appears when
 * there is no house, and that the doctor registration screen is started. The housekeeper tests
 * check the keeper name, the icon area and the number dialled. The MyMeans test checks the
 * prefilled fields and the save. Each test signs in with its own phone number.
 */
package com.bradedex.community.ui.activity.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.ScreenTestUtil;
import com.bradedex.community.TestBackend;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.BaseUserBean;
import com.bradedex.community.bean.DefaultHouseBean;
import com.bradedex.community.bean.acachebean.HouseListBean;
import com.bradedex.community.ui.activity.house.MyHouseActivity;
import com.bradedex.community.ui.fragment.HomeFragment;
import com.bradedex.community.ui.toast.BindHouseDialog;
import com.bradedex.community.utils.ACache;
import com.bradedex.community.utils.SharedPreferencesUtils;
import com.ly.tqdoctor.activity.PersonRegisterAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import stubserver.StubServer;

/**
 * The account screens of the main part (my data, more, my housekeeper), started as their callers
 * start them.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    @Before
    public void setUp() {
        // The backend is started before every test, because signIn registers its account with
        // StubServer.
        TestBackend.start();
    }

    /**
     * Registers the phone with StubServer, stores the returned token on the shared user from
     * MyApplication, and saves that user to preferences. It returns the same object, so a test can
     * set more fields and save again.
     */
    private static BaseUserBean signIn(String phone) {
        BaseUserBean user = MyApplication.getBaseUserBean();
        user.setShow(false);
        user.setPhone(phone);
        user.setAccessToken(StubServer.registerAccount(phone, "secret1"));
        SharedPreferencesUtils.saveBaseUserBean(MyApplication.getInstance(), user);
        return user;
    }

    /**
     * keyValues alternate key and value. For example, ("menuLife", "projectId", "c4",
     * "menuModelId", "35") stores {projectId: c4, menuModelId: 35}. An odd count makes keyValues[i
     * + 1] throw ArrayIndexOutOfBoundsException.
     */
    private static void record(String key, String... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            o.addProperty(keyValues[i], keyValues[i + 1]);
        }
        StubServer.put(key, o);
    }

    /** A bound default house of community c4 (名苑), as the house list and the main screen keep it. */
    private static HouseListBean.ListBean bindDefaultHouse() {
        // One JSON house serves as both the saved default house and the only entry of the cached
        // house list, so the two agree.
        String house = "{\"house_id\":\"h4\",\"house_name\":\"1-101\",\"community_id\":\"c4\",\"community_name\":\"名苑\",\"dft_house\":1}";
        SharedPreferencesUtils.saveDefaultHouse(MyApplication.getInstance(), new Gson().fromJson(house, DefaultHouseBean.class));
        HouseListBean list = new Gson().fromJson("{\"list\":[" + house + "]}", HouseListBean.class);
        // Cached under the key HouseListBean with a save time of 604800 seconds, seven days.
        ACache.get(MyApplication.getInstance()).put("HouseListBean", list, 604800);
        return list.getList().get(0);
    }

    @Test
    public void moreShowsTheMenuOfTheDefaultHousesCommunityAndOpensAnEntry() {
        signIn("13800000042");
        bindDefaultHouse();
        // Of the two menuLife records, only the c4 one matches the default house's community, so
        // the life list shows one item and the c9 entry is left out.
        record("menuService", "projectId", "c4", "menuModelId", "7", "menuModelName", "我的房屋");
        record("menuLife", "projectId", "c4", "menuModelId", "35", "menuModelName", "生活服务");
        record("menuLife", "projectId", "c9", "menuModelId", "36", "menuModelName", "宠物");
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        assertEquals("名苑", ((TextView) more.findViewById(R.id.tx_projectName)).getText().toString());
        final RecyclerView service = more.findViewById(R.id.rv_Service);
        final RecyclerView life = more.findViewById(R.id.rv_life);
        // Waits for the service list to load, then checks the life list without a further wait.
        ScreenTestUtil.idleUntil(() -> service.getAdapter().getItemCount() == 1);
        assertEquals(1, life.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, more.findViewById(R.id.ll_serviceArea).getVisibility());

        // Tapping the entry found by its shown text starts MyHouseActivity.
        ScreenTestUtil.tapText(more.getWindow().getDecorView(), "我的房屋");
        assertEquals(MyHouseActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void moreAsksToBindAHouseBeforeEntriesThatNeedOne() {
        signIn("13800000043");
        // With no default house, the label shows its prompt text. Tapping the entry shows
        // BindHouseDialog and starts nothing.
        record("menuService", "projectId", "", "menuModelId", "8", "menuModelName", "我的缴费");
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        assertEquals("请设置默认房屋", ((TextView) more.findViewById(R.id.tx_projectName)).getText().toString());
        ScreenTestUtil.idleUntil(() -> ScreenTestUtil.shownText(more.getWindow().getDecorView(), "我的缴费") != null);
        ScreenTestUtil.tapText(more.getWindow().getDecorView(), "我的缴费");
        assertTrue(ShadowDialog.getLatestDialog() instanceof BindHouseDialog);
        assertNull(shadowOf(more).getNextStartedActivity());

        // Search with no house shows a toast instead of opening anything.
        more.findViewById(R.id.tx_search).performClick();
        assertEquals("请先绑定房屋", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreSendsAUserTheDoctorServiceDoesNotKnowToItsRegistration() {
        signIn("13800000046");
        // Tapping this entry starts PersonRegisterAct, passing the signed-in phone as the phone
        // extra.
        record("menuService", "projectId", "", "menuModelId", "6", "menuModelName", "健康问诊");
        final MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        ScreenTestUtil.idleUntil(() -> ScreenTestUtil.shownText(more.getWindow().getDecorView(), "健康问诊") != null);
        ScreenTestUtil.tapText(more.getWindow().getDecorView(), "健康问诊");
        Intent register = ScreenTestUtil.nextStarted(more);
        assertEquals(PersonRegisterAct.class.getName(), register.getComponent().getClassName());
        assertEquals("13800000046", register.getStringExtra("phone"));
    }

    @Test
    public void myHousekeeperShowsTheKeeperOfTheHouseAndCallsIt() {
        signIn("13800000044");
        // The static currentHouse is set to the bound house before the screen is built.
        HomeFragment.currentHouse = bindDefaultHouse();
        record("periodicEvaluation", "organizationId", "c4", "objectCode", "EVALUATE_OBJECT_ADMIN", "evlObjectName", "管家甲");
        // The housekeeper record is matched to the house by housesCode h4. The wait on the name
        // covers the asynchronous load.
        record("housekeeper", "housesCode", "h4", "housekeeperUserName", "王管家", "housekeeperContactNumber", "13900000044");
        record("qrCode", "houseId", "h4", "url", "http://127.0.0.1/qr/h4.png");
        final MyHousekeeperActivity keeper = Robolectric.buildActivity(MyHousekeeperActivity.class,
                new Intent(MyApplication.getInstance(), MyHousekeeperActivity.class).putExtra("houseId", "h4")).setup().get();
        final TextView name = keeper.findViewById(R.id.tv_managerName);
        ScreenTestUtil.idleUntil(() -> "王管家".equals(name.getText().toString()));
        assertEquals("名苑", ((TextView) keeper.findViewById(R.id.id_project_name)).getText().toString());
        assertEquals(View.VISIBLE, keeper.findViewById(R.id.id_ll_icon_bg).getVisibility());

        // The dial intent carries the keeper's contact number from the record.
        keeper.findViewById(R.id.id_to_call).performClick();
        Intent dial = shadowOf(keeper).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000044", dial.getDataString());
    }

    @Test
    public void myHousekeeperWithoutAKeeperOnRecordDialsTheServiceLine() {
        signIn("13800000045");
        HomeFragment.currentHouse = bindDefaultHouse();
        final MyHousekeeperActivity keeper = Robolectric.buildActivity(MyHousekeeperActivity.class,
                new Intent(MyApplication.getInstance(), MyHousekeeperActivity.class).putExtra("houseId", "h4")).setup().get();
        final TextView name = keeper.findViewById(R.id.tv_managerName);
        // With no housekeeper or qrCode record, the test waits for both the toast and the default
        // name, and the icon area is hidden.
        ScreenTestUtil.idleUntil(() -> "暂无二维码".equals(ShadowToast.getTextOfLatestToast())
                && "专属管家".equals(name.getText().toString()));
        assertEquals(View.GONE, keeper.findViewById(R.id.id_ll_icon_bg).getVisibility());

        keeper.findViewById(R.id.id_to_call).performClick();
        assertEquals("tel:400-123-4567", shadowOf(keeper).getNextStartedActivity().getDataString());
    }

    @Test
    public void myMeansShowsTheUsersDataAndSavesIt() {
        BaseUserBean user = signIn("13800000041");
        user.setTruename("张三");
        user.setNickName("小张");
        user.setIdCard("110101199001011234");
        // Saved again after the extra fields are set, so the screen reads them when it is created.
        SharedPreferencesUtils.saveBaseUserBean(MyApplication.getInstance(), user);
        final MyMeansActivity means = Robolectric.buildActivity(MyMeansActivity.class).setup().get();
        assertEquals("张三", ((TextView) means.findViewById(R.id.tx_userName)).getText().toString());
        assertEquals("小张", ((TextView) means.findViewById(R.id.tv_nickName)).getText().toString());
        assertEquals("13800000041", ((TextView) means.findViewById(R.id.tx_phone)).getText().toString());
        assertEquals("110101199001011234", ((TextView) means.findViewById(R.id.tx_idcard)).getText().toString());

        means.findViewById(R.id.tv_saveData).performClick();
        // Waits for the success toast, then checks that the save sent the nickname in a userInfo
        // record.
        ScreenTestUtil.idleUntil(() -> "保存成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("小张", StubServer.records("userInfo").get(0).get("nickName").getAsString());
    }
}
