package com.bradedex.community.ui.activity.release;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.ScreenTestUtil;
import com.bradedex.community.TestBackend;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.ArticlesGrantedData;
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
        TestBackend.start();
        BaseUserBean user = MyApplication.getBaseUserBean();
        user.setShow(false);
        user.setPhone("13800000071");
        user.setTruename("张三");
        user.setAccessToken(StubServer.registerAccount("13800000071", "secret1"));
        SharedPreferencesUtils.saveBaseUserBean(MyApplication.getInstance(), user);
    }

    private static HouseListBean.ListBean house(int isgrant) {
        HouseListBean.ListBean house = new HouseListBean.ListBean();
        house.setCommunity_id("p1");
        house.setCommunity_name("一期");
        house.setHouse_id("h1");
        house.setHouse_name("1-101");
        house.setIsgrant(isgrant);
        return house;
    }

    private static ArticlesGrantedData.ResultBean.ChildrenBeanXX.ChildrenBeanX goods(String name, String content) {
        ArticlesGrantedData.ResultBean.ChildrenBeanXX.ChildrenBeanX goods = new ArticlesGrantedData.ResultBean.ChildrenBeanXX.ChildrenBeanX();
        goods.setDicName(name);
        goods.setGoodsNumber(1);
        goods.setContent(content);
        return goods;
    }

    private static ArticlesGrantedActivity form(int isgrant) {
        ArticlesGrantedActivity form = ServicesScreensTest.start(ArticlesGrantedActivity.class,
                new Intent().putExtra("serializable", house(isgrant)));
        form.changeTimeContent("(明天) 2026年12月18日");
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
        assertEquals("h1", ((HouseListBean.ListBean) next.getSerializableExtra("serializable")).getHouse_id());
    }

    @Test
    public void ownersGoodsPassIsSavedAndItsCodeShown() throws InterruptedException {
        ArticlesGrantedActivity form = form(1);
        assertEquals("一期", ((TextView) form.findViewById(R.id.id_community)).getText().toString());
        assertEquals("138****0071", ((TextView) form.findViewById(R.id.id_purpose_content)).getText().toString());
        form.addGoods(goods("家电", "一台冰箱"));
        ((CheckBox) form.findViewById(R.id.cb_protocol)).setChecked(true);
        commit(form);
        ServicesScreensTest.await(() -> shadowOf(form).getNextStartedActivity() != null);
        JsonObject pass = StubServer.records("passCode").get(0);
        assertEquals("1", pass.get("type").getAsString());
        assertEquals("h1", pass.get("houseId").getAsString());
        assertTrue(pass.get("intoPdPassGoodsList").getAsString().contains("一台冰箱"));
        assertTrue(pass.get("passTime").getAsString().startsWith("2026-12-18 "));
        assertTrue(form.isFinishing());
    }

    @Test
    public void addGoodsDialogPutsTheChosenGoodsOnTheForm() {
        StubServer.put("goodsType", JsonParser.parseString("{\"dicName\":\"物品\",\"children\":["
                + "{\"dicName\":\"家电\",\"children\":[{\"dicName\":\"冰箱\"},{\"dicName\":\"电视\"}]},"
                + "{\"dicName\":\"家具\",\"children\":[{\"dicName\":\"沙发\"}]}]}").getAsJsonObject());
        ReleaseActivity menu = ServicesScreensTest.start(ReleaseActivity.class, new Intent().putExtra("serializable", house(1)));
        menu.findViewById(R.id.id_rl_goods).performClick();
        ArticlesGrantedActivity form = ServicesScreensTest.start(ArticlesGrantedActivity.class, ScreenTestUtil.nextStarted(menu));
        ScreenTestUtil.idleUntil(() -> {
            form.findViewById(R.id.id_rl_add_goods).performClick(); // opens once the goods types have come
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.fill_list_view) != null;
        });
        shadowOf(Looper.getMainLooper()).idle(); // lays the dialog's lists out
        Dialog dialog = ShadowDialog.getLatestDialog();
        GridView appliances = dialog.findViewById(R.id.open_door_choice);
        appliances.performItemClick(appliances.getChildAt(1), 1, 1);
        dialog.findViewById(R.id.id_tv_commit).performClick();
        ListView goods = form.findViewById(R.id.id_goods_list);
        assertEquals(1, goods.getAdapter().getCount());
        assertEquals("电视", ((TextView) goods.getAdapter().getView(0, null, goods).findViewById(R.id.id_goods_name)).getText().toString());
    }

    @Test
    public void aUserWithNoRealNameIsNamedByTheirRole() {
        SharedPreferencesUtils.clearBaseUserBean(MyApplication.getInstance());
        ScreenTestUtil.signIn();
        ArticlesGrantedActivity form = form(1);
        assertEquals("业主", ((TextView) form.findViewById(R.id.id_phone_content)).getText().toString());
    }

    @Test
    public void formRefusesMissingGoodsOrDescriptionsAndTenantsGetOnlyAToast() throws InterruptedException {
        ArticlesGrantedActivity form = form(1);
        ((CheckBox) form.findViewById(R.id.cb_protocol)).setChecked(true);
        commit(form);
        assertEquals("请添加放行的物品", ShadowToast.getTextOfLatestToast());
        form.addGoods(goods("家具", ""));
        commit(form);
        assertEquals("请添加家具物品描述", ShadowToast.getTextOfLatestToast());
        assertEquals(0, StubServer.records("passCode").size());

        ArticlesGrantedActivity tenant = form(0);
        assertEquals("租户", ((TextView) tenant.findViewById(R.id.id_name_content)).getText().toString());
        tenant.addGoods(goods("家电", "电视"));
        ((CheckBox) tenant.findViewById(R.id.cb_protocol)).setChecked(true);
        commit(tenant);
        ServicesScreensTest.await(tenant::isFinishing);
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        assertEquals("2", StubServer.records("passCode").get(0).get("ownerType").getAsString());
    }
}
