/*
 * Checks single rules of the smart-home screens, one per test, using the shared fixtures. Before
 * each test the SDK is reset, the current home id is set to 0 and the test instance is registered
 * on the default EventBus; it is unregistered afterwards. While registered, every
 * AutomationConditionEvent posted is collected into events. Each test drives clicks and dialogs,
 * runs the main looper, then checks SDK state, toasts, collected events or whether a screen
 * finished.
 */
package com.pririren.component;

import static com.pririren.component.SmartHomeFixtures.device;
import static com.pririren.component.SmartHomeFixtures.home;
import static com.pririren.component.SmartHomeFixtures.idle;
import static com.pririren.component.SmartHomeFixtures.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pririren.component.main.model.AutomationConditionEvent;
import com.pririren.component.main.ui.activity.AutomationConfigActivity2;
import com.pririren.component.main.ui.activity.DeviceAddActivity;
import com.pririren.component.main.ui.activity.FamilyCreateActivity;
import com.pririren.component.main.ui.activity.GateWayResetActivity;
import com.pririren.component.main.ui.activity.OneToggleActivity;
import com.pririren.component.main.ui.activity.TimingConditionActivity;
import com.pririren.component.main.utils.ActivityHelper;
import com.pririren.component.main.utils.AppConstants;
import com.pririren.component.main.utils.dialog.ItemSelectListener;
import com.pririren.component.main.utils.dialog.ListDialog;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Rules the smart-home screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class SmartHomeRulesTest {
    /**
     * Filled only by onCondition, and only while this instance is registered on the bus.
     */
    private final List<Object> events = new ArrayList<>();

    @Subscribe
    public void onCondition(AutomationConditionEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        // Resetting the SDK and clearing the home id first means checks such as homes().isEmpty()
        // depend on nothing left over from earlier tests.
        TuyaHomeSdk.reset();
        AppConstants.setHomeId(0);
        // Registering here and unregistering in tearDown keeps the bus from holding this instance
        // and delivering events to it after the test ends.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Queries the SDK's home list and runs the looper so the callback has filled out; on error the
     * list comes back empty.
     */
    private static List<HomeBean> homes() {
        final List<HomeBean> out = new ArrayList<>();
        TuyaHomeSdk.getHomeManagerInstance().queryHomeList(new ITuyaGetHomeListCallback() {
            public void onSuccess(List<HomeBean> homeBeans) { out.addAll(homeBeans); }
            public void onError(String errorCode, String error) { }
        });
        idle();
        return out;
    }

    /**
     * Tapping done without a name first asks for one and creates nothing; after the name is
     * entered, a second tap creates the home, makes it current and closes the screen.
     */
    @Test
    public void createdHomeIsKeptAndBecomesCurrent() {
        FamilyCreateActivity create = open(FamilyCreateActivity.class);
        // "填写" is what the name field shows before any name is given.
        assertEquals("填写", ((TextView) create.findViewById(R.id.tv_family_name)).getText().toString());
        create.findViewById(R.id.tv_done).performClick(); // no name yet: it asks for one first
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // The first done tap must not have created a home yet.
        assertTrue(homes().isEmpty());
        ((EditText) shadowOf(ask).getView()).setText("新家");
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        create.findViewById(R.id.tv_done).performClick();
        idle();
        List<HomeBean> homes = homes();
        assertEquals(1, homes.size());
        assertEquals("新家", homes.get(0).getName());
        // The new home's id must also be the current one in AppConstants.
        assertEquals(homes.get(0).getHomeId(), AppConstants.getHomeId());
        assertTrue(create.isFinishing());
    }

    @Test
    public void switchControlKeepsTheStateTheAppSet() {
        // The device is put with data point "1" true, so a single tap on the first toggle should
        // store false.
        HomeBean home = home("我的家");
        device(home, "kg1", "kg", "1", true);
        OneToggleActivity panel = open(OneToggleActivity.class, "devId", "kg1", "proId", "p-kg");
        panel.findViewById(R.id.iv_toggle_1).performClick();
        idle();
        // assertEquals compares the boxed Boolean from the dps map against false.
        assertEquals(false, TuyaHomeSdk.getDataInstance().getDeviceBean("kg1").getDps().get("1"));
    }

    @Test
    public void gatewayActivationFailsPlainlyAndStaysOnThePage() {
        // The home has no devices at all, so nothing is available to activate against.
        home("我的家");
        GateWayResetActivity reset = open(GateWayResetActivity.class);
        reset.findViewById(R.id.btn).performClick();
        idle();
        // A failed activation starts no other screen, and the screen stays open.
        assertNull(shadowOf(reset).getNextStartedActivity());
        assertFalse(reset.isFinishing());
    }

    @Test
    public void deviceCategoriesFilterTheKindsAndSubDevicesNeedAGateway() {
        home("我的家");
        DeviceAddActivity add = open(DeviceAddActivity.class);
        RecyclerView left = add.findViewById(R.id.rv_left);
        RecyclerView right = add.findViewById(R.id.rv_right);
        // Four kinds are listed before any category is picked; picking left row 1 narrows this to
        // two.
        assertEquals(4, right.getAdapter().getItemCount());
        left.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        assertEquals(2, right.getAdapter().getItemCount());
        right.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        // The home from home() has no devices, so it has no gateway, and choosing the first kind
        // gives this toast.
        assertEquals("没有可用网关，请先添加网关", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void timerConditionIsPostedAndTheFlowCloses() {
        // loops is a seven-character string; name and display are the texts the condition is built
        // from.
        TimingConditionActivity timing = open(TimingConditionActivity.class, "name", "定时", "display", "每天", "loops", "1111111");
        timing.findViewById(R.id.tv_next).performClick();
        idle();
        // Exactly one condition is posted for the one tap on next.
        assertEquals(1, events.size());
        // The content joins the name "定时" with the time, and no time has been picked, so it is
        // "定时：00:00".
        assertEquals("定时：00:00", ((AutomationConditionEvent) events.get(0)).getCondition().getContent());
        assertTrue(timing.isFinishing());
        // Once the flow closes, ActivityHelper holds no screens.
        assertEquals(0, ActivityHelper.INSTANCE.size());
    }

    @Test
    public void closeButtonClosesEitherEditor() {
        TimingConditionActivity timing = open(TimingConditionActivity.class, "name", "定时", "display", "每天", "loops", "1111111");
        timing.findViewById(R.id.iv_back).performClick();
        assertTrue(timing.isFinishing());
        SceneBean scene = new SceneBean();
        scene.setId("s1");
        scene.setName("自动化");
        scene.setConditions(new ArrayList<>());
        // A scene with empty conditions and actions and match type 1 is enough for the automation
        // editor to open.
        scene.setMatchType(1);
        scene.setActions(new ArrayList<>());
        // The SceneBean travels as a Serializable extra, through intent()'s putSerializable
        // branch.
        AutomationConfigActivity2 editor = open(AutomationConfigActivity2.class, "scene", scene);
        editor.findViewById(R.id.iv_back).performClick();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void savedAutomationIsKeptUnderItsId() {
        HomeBean home = home("我的家");
        final SceneBean[] made = new SceneBean[1];
        // Creates the scene through the SDK with no conditions or actions, so the editor opens one
        // that already has an id.
        TuyaHomeSdk.getSceneManagerInstance().createScene(home.getHomeId(), "离家", "", new ArrayList<>(), new ArrayList<>(), 1,
                new ITuyaResultCallback<SceneBean>() {
                    public void onSuccess(SceneBean result) { made[0] = result; }
                    public void onError(String code, String msg) { }
                });
        idle();
        // made[0] is only set once the idle above has run the callback.
        AutomationConfigActivity2 editor = open(AutomationConfigActivity2.class, "scene", made[0]);
        // The tv view opens the rename dialog, whose positive button has to be pressed before done
        // is tapped.
        editor.findViewById(R.id.tv).performClick();
        AlertDialog rename = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(rename).getView()).setText("晚上离家");
        rename.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        editor.findViewById(R.id.tv_done).performClick();
        idle();
        final List<SceneBean> scenes = new ArrayList<>();
        TuyaHomeSdk.getSceneManagerInstance().getSceneList(home.getHomeId(), new ITuyaResultCallback<List<SceneBean>>() {
            public void onSuccess(List<SceneBean> result) { scenes.addAll(result); }
            public void onError(String code, String msg) { }
        });
        idle();
        // Only one scene exists in the home, so get(0) is the saved one, expected to carry the new
        // name.
        assertEquals("晚上离家", scenes.get(0).getName());
        assertTrue(editor.isFinishing());
    }

    @Test
    public void listDialogReportsTheChoiceOrMinusOneOnCancel() {
        Activity activity = open(TimingConditionActivity.class, "name", "定时", "display", "每天", "loops", "1111111");
        final List<Integer> picks = new ArrayList<>();
        // No title, "取消" as the cancel text and two items; the activity is only there to host the
        // dialog.
        ListDialog dialog = new ListDialog(null, "取消", new String[]{"a", "b"}, activity, ListDialog.DialogStyle.DEFAULT,
                new ItemSelectListener() {
                    @Override
                    public void onItemSelected(int position) {
                        picks.add(position);
                    }
                });
        dialog.show();
        // Dismissing the latest dialog without tapping an item is the cancel path, which should
        // report -1.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        idle();
        // picks.get(0) throws if the listener was never called, so this also checks that cancel
        // reports at all.
        assertEquals(-1, (int) picks.get(0));
    }
}
