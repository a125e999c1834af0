/*
 * Opens the smart-home screens as the program starts them, from the service entry and the main
 * screen through multi-step scene, automation and family flows, and reads results back through the
 * Tuya scene manager. Helpers lay lists out at a fixed size to reach their rows, follow started
 * intents into the next screen, pick dialog items, and name and save editors, running the main
 * looper after each step. Several tests only open a group of screens with the extras each one
 * reads and rely on open() to fail any screen that closes itself. Before each test the SDK is
 * reset and the current home id is set to 0.
 */
package com.pririren.component;

import static com.pririren.component.SmartHomeFixtures.device;
import static com.pririren.component.SmartHomeFixtures.home;
import static com.pririren.component.SmartHomeFixtures.idle;
import static com.pririren.component.SmartHomeFixtures.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradedex.community.ScreenTestUtil;
import com.bradedex.community.bean.BaseUserBean;
import com.bradedex.community.utils.SharedPreferencesUtils;
import com.pririren.component.componentlib.ServiceFactory;
import com.pririren.component.main.ui.OsMainActivity;
import com.pririren.component.main.ui.activity.*;
import com.pririren.component.main.utils.AppConstants;
import com.tuya.smart.android.base.utils.PreferencesUtil;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The smart-home screens, each started the way the program starts it. */
@RunWith(RobolectricTestRunner.class)
public class SmartHomeScreensTest {

    @Before
    public void setUp() {
        TuyaHomeSdk.reset();
        AppConstants.setHomeId(0);
    }

    /**
     * Casts the view to TextView, so passing the id of any other kind of view throws
     * ClassCastException.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Counts the adapter's items, not laid-out children, so it works without a layout pass.
     */
    private static int rows(Activity a, int id) {
        return ((RecyclerView) a.findViewById(id)).getAdapter().getItemCount();
    }

    @Test
    public void serviceEntryOpensMainScreenAskingForAHome() {
        // A bare Activity is enough to host the launch and record the intent it starts.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The service entry both stores the house id and starts the main screen.
        ServiceFactory.getInstance().getOpenService().launch(host, "H100");
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(OsMainActivity.class.getName(), intent.getComponent().getClassName());
        // The house id passed to launch is kept under "houseId" in Tuya's PreferencesUtil.
        assertEquals("H100", PreferencesUtil.getString("houseId"));

        OsMainActivity main = Robolectric.buildActivity(OsMainActivity.class, intent).setup().get();
        // Running the looper lets the home-list query finish; with no home, the title asks for one
        // and the create button is shown.
        idle();
        assertEquals("还没有家庭，请先创建家庭", text(main, R.id.tv_home_name));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_create_home).getVisibility());
    }

    @Test
    public void mainScreenShowsTheCurrentHomeItsDevicesAndScenes() {
        HomeBean home = home("我的家");
        device(home, "d1", "kg", "1", true);
        SceneBean scene = new SceneBean();
        // This scene is created with null conditions, unlike the empty lists used elsewhere, and
        // the main screen still has to list it.
        TuyaHomeSdk.getSceneManagerInstance().createScene(home.getHomeId(), "回家", "", null, new ArrayList<>(), 1,
                new com.tuya.smart.home.sdk.callback.ITuyaResultCallback<SceneBean>() {
                    public void onSuccess(SceneBean result) { }
                    public void onError(String code, String msg) { }
                });
        OsMainActivity main = open(OsMainActivity.class);
        assertEquals("我的家", text(main, R.id.tv_home_name));
        // One device row for the one device put in the home.
        assertEquals(1, rows(main, R.id.recycleView));

        // The smart tab is found by its label text, the os_smart string, and tapped.
        ScreenTestUtil.tapText(main.findViewById(R.id.tab_layout), main.getString(R.string.os_smart));
        idle();
        // The fragment is found by its "smart" tag, and the search starts from its view because
        // its scene list uses the same recycleView id as the main screen's device list.
        View smart = main.getSupportFragmentManager().findFragmentByTag("smart").getView();
        RecyclerView scenes = smart.findViewById(R.id.recycleView);
        assertEquals(1, scenes.getAdapter().getItemCount());
    }

    /** Row i of a list, as the list lays it out. */
    private static View row(RecyclerView list, int i) {
        // Measuring at exactly 720 by 1280 and laying out makes the RecyclerView create its
        // children; getChildAt counts only laid-out rows, so it returns null for any row that does
        // not fit in that height.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.getChildAt(i);
    }

    @Test
    public void theHomesCreatorSeesTheOwnersFooterInItsSettingsAndOpensTheirOwnRow() {
        BaseUserBean user = ScreenTestUtil.signIn();
        user.setName(null); // a new account: no name and no picture yet
        // The account is saved again with no name, so screens reading the stored user see a new
        // account.
        SharedPreferencesUtils.saveBaseUserBean(RuntimeEnvironment.getApplication(), user);
        home("我的家");
        Activity manage = open(FamilyManageActivity.class);
        row(manage.findViewById(R.id.recycleView), 0).performClick();
        Intent toSettings = shadowOf(manage).getNextStartedActivity();
        Activity setting = Robolectric.buildActivity(FamilySettingActivity.class, toSettings).setup().get();
        idle();
        RecyclerView members = setting.findViewById(R.id.recycleView);
        // Two rows: the single member, who is the creator, and the footer.
        assertEquals(2, rows(setting, R.id.recycleView));
        View footer = row(members, 1);
        assertEquals("解散家庭", ((TextView) footer.findViewById(R.id.tv_delete)).getText().toString());
        assertEquals(View.VISIBLE, footer.findViewById(R.id.tv_add_member).getVisibility());
        assertEquals(View.GONE, footer.findViewById(R.id.tv_change).getVisibility());

        footer.findViewById(R.id.tv_add_member).performClick();
        // Reading the next started activity takes it off the queue, so the following row tap is
        // read fresh by next().
        assertEquals(MemberAddActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());

        row(members, 0).performClick();
        Activity own = next(setting);
        // The member page reached from the creator's own row shows the owner's role.
        assertEquals("家庭所有者", text(own, R.id.tv_role));
    }

    /** Follows the screen that from started, as the system starts it. */
    private static Activity next(Activity from) {
        // ScreenTestUtil.follow builds the screen that from started, and the idle afterwards lets
        // that screen's posted work run before it is used.
        Activity a = ScreenTestUtil.follow(from);
        idle();
        return a;
    }

    /** Taps row i of the list, then the choice shown at index pick of the dialog it opens. */
    private static void choose(Activity a, int row, int pick) {
        // Taps row `row` of the screen's recycleView, then item `pick` of the AlertDialog the tap
        // opened; the looper runs so the choice takes effect.
        row(a.findViewById(R.id.recycleView), row).performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(pick);
        idle();
    }

    /** Types the name into the editor's name dialog, then taps 完成. */
    private static void nameAndSave(Activity editor, String name) {
        // The name has to be confirmed before done is tapped, since the save is expected to use
        // it.
        editor.findViewById(R.id.tv).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText(name);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        editor.findViewById(R.id.tv_done).performClick();
        idle();
    }

    private static SceneBean savedScene(HomeBean home) {
        final List<SceneBean> scenes = new ArrayList<>();
        TuyaHomeSdk.getSceneManagerInstance().getSceneList(home.getHomeId(), new com.tuya.smart.home.sdk.callback.ITuyaResultCallback<List<SceneBean>>() {
            public void onSuccess(List<SceneBean> result) { scenes.addAll(result); }
            public void onError(String code, String msg) { }
        });
        idle();
        // Fails unless exactly one scene exists in the home, so callers must have saved exactly
        // one.
        assertEquals(1, scenes.size());
        return scenes.get(0);
    }

    /** The smart tab of the home screen, as the user opens it. */
    private static View smartTab() {
        // Returns the smart fragment's view; its context is the OsMainActivity, which tests cast
        // to follow started screens.
        OsMainActivity main = open(OsMainActivity.class);
        ScreenTestUtil.tapText(main.findViewById(R.id.tab_layout), main.getString(R.string.os_smart));
        idle();
        return main.getSupportFragmentManager().findFragmentByTag("smart").getView();
    }

    @Test
    public void aSceneTurnsOnTheFunctionPickedFromTheDevicesList() {
        HomeBean home = home("我的家");
        // Data point "1" starts false, and the scene should store true for it.
        device(home, "kg1", "kg", "1", false);
        View tab = smartTab();
        tab.findViewById(R.id.tv_add_scene).performClick();
        // The fragment view's context is the main screen, which is the activity that starts the
        // editor.
        Activity scene = next((Activity) tab.getContext());
        scene.findViewById(R.id.iv_add).performClick();
        Activity action = next(scene);
        action.findViewById(R.id.re_device).performClick();
        Activity devices = next(action);
        row(devices.findViewById(R.id.recycleView), 0).performClick();
        Activity functions = next(devices);
        // The function list follows SWITCH_SCHEMA, so its first row is 开关1.
        assertEquals("开关1", ((TextView) row(functions.findViewById(R.id.recycleView), 0).findViewById(R.id.tv_name)).getText().toString());
        choose(functions, 0, 0); // 开关1: 开启
        functions.findViewById(R.id.tv_done).performClick();
        nameAndSave(scene, "回家");

        SceneBean saved = savedScene(home);
        assertEquals("回家", saved.getName());
        // The saved action's executor property for point "1" must be true, the 开启 choice picked
        // above.
        assertEquals(true, saved.getActions().get(0).getExecutorProperty().get("1"));
    }

    @Test
    public void anAutomationWatchesOneFunctionOfADeviceAndSetsAnother() {
        HomeBean home = home("我的家");
        // Two points: "1" is watched by the condition and "2" is set by the action.
        device(home, "kg1", "kg", "1", true, "2", false);
        View tab = smartTab();
        tab.findViewById(R.id.tv_add_auto).performClick();
        Activity auto = next((Activity) tab.getContext());
        auto.findViewById(R.id.iv_add).performClick(); // the condition's add button, in the header
        Activity conditionKind = next(auto);
        conditionKind.findViewById(R.id.re_device).performClick();
        Activity conditionDevices = next(conditionKind);
        row(conditionDevices.findViewById(R.id.recycleView), 0).performClick();
        // Item 1 of 开关1's dialog is 关闭, so the condition watches for false.
        choose(next(conditionDevices), 0, 1); // when 开关1 is 关闭

        RecyclerView list = auto.findViewById(R.id.recycleView);
        row(list, 0); // lays out the list with the condition's row
        // getChildCount() - 1 is the last laid-out row, the footer; this holds only while all rows
        // fit in the 1280-high layout.
        View footer = row(list, list.getChildCount() - 1);
        footer.findViewById(R.id.iv_add).performClick(); // the action's add button, in the footer
        Activity actionKind = next(auto);
        actionKind.findViewById(R.id.re_device).performClick();
        Activity actionDevices = next(actionKind);
        row(actionDevices.findViewById(R.id.recycleView), 0).performClick();
        Activity actionFunctions = next(actionDevices);
        choose(actionFunctions, 1, 0); // 开关2: 开启
        actionFunctions.findViewById(R.id.tv_done).performClick();
        nameAndSave(auto, "关灯即开");

        SceneBean saved = savedScene(home);
        assertEquals("关灯即开", saved.getName());
        // The condition's entity sub-id is the watched point "1", and element 2 of its expression
        // holds the compared value, false.
        assertEquals("1", saved.getConditions().get(0).getEntitySubIds());
        assertEquals(false, saved.getConditions().get(0).getExpr().get(2));
        // The action sets point "2" to true, which was item 0 (开启) of 开关2's dialog.
        assertEquals(true, saved.getActions().get(0).getExecutorProperty().get("2"));
    }

    @Test
    public void editingASceneThatFirstRunsAnotherKeepsItsDeviceActions() {
        HomeBean home = home("我的家");
        device(home, "kg1", "kg", "1", false);
        SceneBean away = new SceneBean();
        away.setId("s9");
        away.setName("离家");
        // A task that runs another scene, "离家" with id s9, placed before the device action.
        SceneTask runAway = TuyaHomeSdk.getSceneManagerInstance().createSceneTask(away);
        // A device action setting point "1" of kg1 to true.
        SceneTask lightOn = TuyaHomeSdk.getSceneManagerInstance().createDpTask("kg1", Collections.<String, Object>singletonMap("1", true));
        Map<String, List<String>> shown = new HashMap<>();
        shown.put("1", Arrays.asList("开关1", "开启"));
        lightOn.setActionDisplayNew(shown); // as the cloud lists a device action; a scene action has none
        // Actions are listed in the order scene-run first, then device, so the device action's row
        // comes after the scene-run row.
        TuyaHomeSdk.getSceneManagerInstance().createScene(home.getHomeId(), "回家", "", new ArrayList<>(), new ArrayList<>(Arrays.asList(runAway, lightOn)), 1,
                new com.tuya.smart.home.sdk.callback.ITuyaResultCallback<SceneBean>() {
                    public void onSuccess(SceneBean result) { }
                    public void onError(String code, String msg) { }
                });
        View tab = smartTab();
        row(tab.findViewById(R.id.recycleView), 0).performClick();
        Activity editor = next((Activity) tab.getContext());
        // Row 1 shows the device action's display text, built from actionDisplayNew's "开关1" and
        // "开启".
        assertEquals("开关1： 开启", ((TextView) row(editor.findViewById(R.id.recycleView), 1).findViewById(R.id.tv_content)).getText().toString());
        editor.findViewById(R.id.tv_done).performClick();
        idle();

        SceneBean saved = savedScene(home);
        // Saving without changes is expected to leave exactly one action, the kg1 one, with point
        // "1" still true.
        assertEquals(1, saved.getActions().size());
        assertEquals("kg1", saved.getActions().get(0).getEntityId());
        assertEquals(true, saved.getActions().get(0).getExecutorProperty().get("1"));
    }

    @Test
    public void theThermostatStepsItsTargetByHalfADegree() {
        HomeBean home = home("我的家");
        // Point "2" holds the target in tenths of a degree: 243 is shown as "24.3".
        device(home, "wk1", "wk", "1", true, "2", 243);
        Activity panel = open(TemConditionActivity.class, "devId", "wk1", "proId", "p-wk");
        assertEquals("24.3", text(panel, R.id.tv_temp));
        // One tap on add raises the raw value by 5, from 243 to 248, which is 24.8 degrees, half a
        // degree up.
        panel.findViewById(R.id.iv_add).performClick();
        idle();
        assertEquals(248, TuyaHomeSdk.getDataInstance().getDeviceBean("wk1").getDps().get("2"));
        assertEquals("24.8", text(panel, R.id.tv_temp));
        // One tap on reduce takes 5 off again, back to 243.
        panel.findViewById(R.id.iv_reduce).performClick();
        idle();
        assertEquals(243, TuyaHomeSdk.getDataInstance().getDeviceBean("wk1").getDps().get("2"));
    }

    @Test
    public void renamingAMultiControlGroupWhoseLinksCouldNotBeReadReportsTheFailure() {
        HomeBean home = home("我的家");
        device(home, "kg1", "kg", "1", true, "2", false);
        // Opened with product id "t6zimmom" instead of the fixture's "p-kg".
        Activity multi = open(MultiControlActivity.class, "devId", "kg1", "proId", "t6zimmom");
        multi.findViewById(R.id.tv_condition).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText("客厅");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // The rename fails with this toast, and the screen stays open.
        assertEquals("涂鸦云不可用", ShadowToast.getTextOfLatestToast());
        assertEquals(false, multi.isFinishing());
    }

    @Test
    public void homeAndMemberScreensOpen() {
        HomeBean home = home("我的家");
        open(FamilyManageActivity.class);
        open(FamilyCreateActivity.class);
        Activity setting = open(FamilySettingActivity.class, "id", home.getHomeId());
        assertEquals("我的家", text(setting, R.id.tv_family_name));
        Activity rooms = open(RoomActivity.class, "id", home.getHomeId());
        // The room list shows one row more than the two rooms home() created.
        assertEquals(2, rows(rooms, R.id.recycleView) - 1);
        open(MemberAddActivity.class, "id", home.getHomeId());
        // The extra types match intent()'s branches: a Long id, Integer roles, a Boolean admin
        // flag and String texts.
        Activity member = open(FamilyMemberActivity.class, "id", 7L, "name", "小明", "account", "13800000000", "role", 0, "currentRole", 2, "admin", false, "pic", "");
        assertEquals("小明", text(member, R.id.tv_name));
        open(SettingActivity.class);
    }

    @Test
    public void deviceAddScreensOpen() {
        home("我的家");
        Activity add = open(DeviceAddActivity.class);
        // Three categories in the left-hand list.
        assertEquals(3, rows(add, R.id.rv_left));
        open(GateWayResetActivity.class);
        open(GateWayResetCourseActivity.class);
        open(FlashResetCourseActivity.class);
        open(GateWayNetInActivity.class, "token", "t1");
        open(SwitchDeviceResetActivity.class, "gwId", "gw1");
        open(DeviceConnectActivity.class, "gwId", "gw1");
    }

    @Test
    public void sceneAndAutomationScreensOpen() {
        home("我的家");
        SceneBean scene = new SceneBean();
        scene.setId("s1");
        scene.setName("回家");
        scene.setActions(new ArrayList<>());
        scene.setConditions(new ArrayList<>());
        scene.setMatchType(1);
        open(SceneConfigActivity.class);
        open(AutomationConfigActivity.class);
        open(SceneConfigActivity22.class, "scene", scene);
        open(AutomationConfigActivity2.class, "scene", scene);
        open(SceneSortActivity.class);
        open(AutoSortActivity.class);
        open(SceneBgActivity.class);
        open(SceneActionActivity.class);
        open(SceneActionSelectActivity.class);
        open(AutoActionActivity.class);
        open(AutomationActionSelectActivity.class);
        open(AutomationConditionSelectActivity.class);
        open(TimingConditionActivity.class, "name", "定时", "display", "每天", "loops", "1111111");
        open(RepeatWeekActivity.class);
        open(DeviceActionActivity.class);
        open(DeviceConditionActivity.class);
        open(SceneDeviceSelectActivity.class);
        // The ArrayList of device ids goes in through putSerializable.
        open(MultiControlDeviceSelectActivity.class, "devIds", new ArrayList<>(java.util.Arrays.asList("kg1")));
    }

    @Test
    public void devicePanelsOpen() {
        HomeBean home = home("我的家");
        // The device ids and categories below match what each panel is opened with; each call adds
        // a new device to the first room.
        device(home, "kt1", "kt", "1", true, "2", 26, "3", 25);
        Activity air = open(AirConditionActivity.class, "devId", "kt1", "proId", "p-kt");
        assertNotNull(air.findViewById(R.id.iv_mode));
        device(home, "cl1", "cl", "1", "open", "2", 50);
        open(CurtainMotorActivity.class, "devId", "cl1");
        open(CurtainMotorOneActivity.class, "devId", "cl1");
        open(CurtainMotorTwoActivity.class, "devId", "cl1");
        // Three points, enough for the one-, two- and three-toggle panels below.
        device(home, "kg1", "kg", "1", true, "2", false, "3", true);
        open(OneToggleActivity.class, "devId", "kg1", "proId", "p-kg");
        open(TwoToggleActivity.class, "devId", "kg1", "proId", "p-kg");
        open(ThreeToggleActivity.class, "devId", "kg1", "proId", "p-kg");
        open(PririrenFourPanelActivity.class, "devId", "kg1", "proId", "p-kg");
        open(PririrenSixPanelActivity.class, "devId", "kg1", "proId", "p-kg");
        open(PririrenPanelActivity.class, "devId", "kg1", "proId", "p-kg");
        open(MultiControlActivity.class, "devId", "kg1", "proId", "p-kg");
        open(MultiControlDeviceSecFunActivity.class, "devId", "kg1");
        open(PanelSelectSceneActivity.class, "devId", "kg1", "btnId", "1", "dpId", "1", "sceneId", "");
        device(home, "wk1", "wk", "1", true, "2", 24);
        open(TemConditionActivity.class, "devId", "wk1", "proId", "p-wk");
        device(home, "sos1", "sos", "1", false);
        open(GasAlarmActivity.class, "devId", "sos1");
        // A gateway with no data points: its dps map is empty, and its category gives it
        // capability 4097.
        device(home, "gw1", "wg2");
        open(GateWayActivity.class, "devId", "gw1");
        Activity detail = open(DeviceDetailActivity.class, "devId", "kg1", "proId", "p-kg");
        // device() names each device "设备" plus its id.
        assertEquals("设备kg1", text(detail, R.id.tv_name));
    }

    @Test
    public void deviceFunctionScreensOpen() {
        HomeBean home = home("我的家");
        device(home, "kg1", "kg", "1", true);
        open(DeviceActionSecFunActivity.class, "id", "kg1");
        open(DeviceConditionSecFunActivity.class, "id", "kg1");
        open(SceneDeviceSecFunActivity.class, "id", "kg1", "name", "设备kg1", "icon", "");
        // dpId is passed as 1L so it goes through putLong.
        open(DeviceCountdownSecFunActivity.class, "id", "kg1", "dpId", 1L, "name", "倒计时");
        open(DeviceCurRoomTempSecFunActivity.class, "id", "kg1", "dpId", 1L, "name", "室温");
        open(DeviceCurTempSecFunActivity.class, "id", "kg1", "dpId", 1L, "name", "温度");
        open(DevicePercentageConSecFunActivity.class, "id", "kg1", "dpId", 1L, "name", "亮度");
    }
}
