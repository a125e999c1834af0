/*
 * Robolectric tests of the release menu and the goods release form, run against the test backend
 * with a user built in setUp and a "goodsType" tree put on the stub server. form() goes from the
 * menu to the form and picks the first day offered. house(isgrant) decides the role: 1 gives the
 * owner path, and 0 gives the tenant path. addGoods opens the goods dialog, picks an appliance and
 * types its description, and commit re-arms the click debouncer before submitting. A saved pass
 * shows up as a "passCode" record, whose fields the tests check.
 */
package com.bradedex.community.ui.activity.release;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.ScreenTestUtil;
import com.bradedex.community.TestBackend;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.BaseUserBean;
import com.bradedex.community.bean.acachebean.HouseListBean;
import com.bradedex.community.utils.SharedPreferencesUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * The release menu and the goods-release form (物品放行), started as the service menu starts them:
 * with the chosen house under "serializable".
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsReleaseTest {

    @Before
    public void setUp() {
        // Builds the user by hand instead of calling ScreenTestUtil.signIn. Phone, true name and a
        // token from registering the account on the stub server are set, then the user is saved to
        // shared preferences, where the screens read it.
        TestBackend.start();
        BaseUserBean user = MyApplication.getBaseUserBean();
        user.setShow(false);
        user.setPhone("13800000071");
        user.setTruename("张三");
        user.setAccessToken(StubServer.registerAccount("13800000071", "secret1"));
        SharedPreferencesUtils.saveBaseUserBean(MyApplication.getInstance(), user);
        // Goods types as a tree: 物品 holds 家电 (冰箱, 电视) and 家具 (沙发). The appliance grid in addGoods
        // lists 家电's children, so index 0 is 冰箱 and index 1 is 电视.
        StubServer.put("goodsType", JsonParser.parseString("{\"dicName\":\"物品\",\"children\":["
                + "{\"dicName\":\"家电\",\"children\":[{\"dicName\":\"冰箱\"},{\"dicName\":\"电视\"}]},"
                + "{\"dicName\":\"家具\",\"children\":[{\"dicName\":\"沙发\"}]}]}").getAsJsonObject());
    }

    /**
     * isgrant 1 gives the owner path (业主) and 0 the tenant path (租户), as the assertions below
     * show.
     */
    private static HouseListBean.ListBean house(int isgrant) {
        HouseListBean.ListBean house = new HouseListBean.ListBean();
        house.setCommunity_id("p1");
        house.setCommunity_name("一期");
        house.setHouse_id("h1");
        house.setHouse_name("1-101");
        house.setIsgrant(isgrant);
        return house;
    }

    /** Picks appliance i (冰箱, 电视) in the goods dialog and types its description into the form's row. */
    private static void addGoods(ArticlesGrantedActivity form, int i, String content) {
        // The click is repeated inside the wait because a click made before the goods types have
        // loaded opens nothing. The loop ends once a showing dialog contains fill_list_view.
        ScreenTestUtil.idleUntil(() -> {
            form.findViewById(R.id.id_rl_add_goods).performClick(); // opens once the goods types have come
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.fill_list_view) != null;
        });
        shadowOf(Looper.getMainLooper()).idle(); // lays the dialog's lists out
        Dialog dialog = ShadowDialog.getLatestDialog();
        GridView appliances = dialog.findViewById(R.id.open_door_choice);
        // Clicks grid cell i, passing i as both position and id.
        appliances.performItemClick(appliances.getChildAt(i), i, i);
        dialog.findViewById(R.id.id_tv_commit).performClick();
        ListView goods = form.findViewById(R.id.id_goods_list);
        // Measures and lays out the goods list by hand (1000 wide exactly, at most 4000 high) so
        // that its children exist. getChildAt needs laid-out children, and the row just added is
        // the last one, at getCount() - 1.
        goods.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        goods.layout(0, 0, 1000, goods.getMeasuredHeight());
        EditText note = goods.getChildAt(goods.getCount() - 1).findViewById(R.id.id_et_content);
        note.requestFocus();
        note.setText(content);
    }

    private static ArticlesGrantedActivity form(int isgrant) {
        // The menu gets the house under "serializable" and passes it on to the form it starts.
        ReleaseActivity menu = ServicesScreensTest.start(ReleaseActivity.class, new Intent().putExtra("serializable", house(isgrant)));
        menu.findViewById(R.id.id_rl_goods).performClick(); // 物品放行
        ArticlesGrantedActivity form = ServicesScreensTest.start(ArticlesGrantedActivity.class, ScreenTestUtil.nextStarted(menu));
        form.findViewById(R.id.id_rl_time).performClick();
        ScreenTestUtil.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"); // the first day offered
        return form;
    }

    private static void commit(ArticlesGrantedActivity form) {
        shadowOf(Looper.getMainLooper()).idle(); // the click debouncer re-arms on the next frame
        form.findViewById(R.id.id_tv_commit).performClick();
    }

    @Test
    public void releaseMenuOpensTheGoodsFormForItsHouse() {
        ReleaseActivity menu = ServicesScreensTest.start(ReleaseActivity.class,
                new Intent().putExtra("serializable", house(1)));
        menu.findViewById(R.id.id_rl_goods).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(ArticlesGrantedActivity.class.getName(), next.getComponent().getClassName());
        // The form's intent carries the same house, h1, that the menu was given.
        assertEquals("h1", ((HouseListBean.ListBean) next.getSerializableExtra("serializable")).getHouse_id());
    }

    @Test
    public void ownersGoodsPassIsSavedAndItsCodeShown() throws InterruptedException {
        ArticlesGrantedActivity form = form(1);
        assertEquals("一期", ((TextView) form.findViewById(R.id.id_community)).getText().toString());
        // The phone "13800000071" is shown with its middle four digits masked, as 138****0071.
        assertEquals("138****0071", ((TextView) form.findViewById(R.id.id_purpose_content)).getText().toString());
        addGoods(form, 0, "一台冰箱");
        ((ListView) form.findViewById(R.id.id_goods_list)).getChildAt(0).findViewById(R.id.id_frame_two).performClick(); // + one
        ((CheckBox) form.findViewById(R.id.cb_protocol)).setChecked(true);
        commit(form);
        PassCodeActivity code = ServicesScreensTest.start(PassCodeActivity.class, ScreenTestUtil.nextStarted(form));
        TextView goods = code.findViewById(R.id.id_people_type);
        ServicesScreensTest.await(() -> goods.getText().length() > 0);
        // The code screen lists each item as name×count, followed by its description in brackets.
        assertEquals("冰箱×1(一台冰箱)", goods.getText().toString().trim());
        JsonObject pass = StubServer.records("passCode").get(0);
        assertEquals("1", pass.get("type").getAsString());
        assertEquals("h1", pass.get("houseId").getAsString());
        assertTrue(pass.get("intoPdPassGoodsList").getAsString().contains("一台冰箱"));
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()), // the first day offered
                pass.get("passTime").getAsString().split(" ")[0]);
        // The form finishes once it has started the code screen.
        assertTrue(form.isFinishing());
    }

    @Test
    public void addGoodsDialogPutsTheChosenGoodsOnTheForm() {
        ReleaseActivity menu = ServicesScreensTest.start(ReleaseActivity.class, new Intent().putExtra("serializable", house(1)));
        menu.findViewById(R.id.id_rl_goods).performClick();
        ArticlesGrantedActivity form = ServicesScreensTest.start(ArticlesGrantedActivity.class, ScreenTestUtil.nextStarted(menu));
        // An empty description is allowed when an item is only being added to the list; it is
        // refused only on submit.
        addGoods(form, 1, "");
        ListView goods = form.findViewById(R.id.id_goods_list);
        assertEquals(1, goods.getAdapter().getCount());
        assertEquals("电视", ((TextView) goods.getAdapter().getView(0, null, goods).findViewById(R.id.id_goods_name)).getText().toString());
    }

    @Test
    public void aUserWithNoRealNameIsNamedByTheirRole() {
        // Replaces the hand-built user with ScreenTestUtil's signed-in user, whose name field then
        // shows the role, 业主 for house isgrant 1.
        SharedPreferencesUtils.clearBaseUserBean(MyApplication.getInstance());
        ScreenTestUtil.signIn();
        ArticlesGrantedActivity form = form(1);
        assertEquals("业主", ((TextView) form.findViewById(R.id.id_phone_content)).getText().toString());
    }

    @Test
    public void formRefusesMissingGoodsOrDescriptionsAndTenantsGetOnlyAToast() throws InterruptedException {
        ArticlesGrantedActivity form = form(1);
        ((CheckBox) form.findViewById(R.id.cb_protocol)).setChecked(true);
        // Nothing is sent when no goods are listed, or when a listed item has no description; the
        // toast names the first item lacking one, here 冰箱. No passCode record is saved in either
        // case.
        commit(form);
        assertEquals("请添加放行的物品", ShadowToast.getTextOfLatestToast());
        addGoods(form, 0, "");
        commit(form);
        assertEquals("请添加冰箱物品描述", ShadowToast.getTextOfLatestToast());
        assertEquals(0, StubServer.records("passCode").size());

        // On the tenant path the form shows 租户. Submitting gives only the success toast and then
        // finishes the form, and the saved record has ownerType "2".
        ArticlesGrantedActivity tenant = form(0);
        assertEquals("租户", ((TextView) tenant.findViewById(R.id.id_name_content)).getText().toString());
        addGoods(tenant, 1, "电视");
        ((CheckBox) tenant.findViewById(R.id.cb_protocol)).setChecked(true);
        commit(tenant);
        ServicesScreensTest.await(tenant::isFinishing);
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        assertEquals("2", StubServer.records("passCode").get(0).get("ownerType").getAsString());
    }
}
