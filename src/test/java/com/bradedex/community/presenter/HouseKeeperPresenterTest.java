package com.bradedex.community.presenter;

import static com.bradedex.community.ScreenTestUtil.idleUntil;
import static com.bradedex.community.ScreenTestUtil.record;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.bradedex.community.TestBackend;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.BaseUserBean;
import com.bradedex.community.bean.acachebean.HouseListBean;
import com.bradedex.community.utils.SharedPreferencesUtils;
import com.bradedex.community.view.IHouseKeeperView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** The home tab's presenter against the backend stand-in: default house, house list, badge. */
@RunWith(RobolectricTestRunner.class)
public class HouseKeeperPresenterTest {

    /** The view callbacks as "name" or "name:argument". */
    private final List<String> seen = new ArrayList<>();
    private HouseKeeperPresenter presenter;

    @Before
    public void setUp() {
        TestBackend.start();
        BaseUserBean user = MyApplication.getBaseUserBean();
        user.setShow(false);
        user.setAccessToken(StubServer.registerAccount("13800000041", "pw"));
        SharedPreferencesUtils.saveBaseUserBean(MyApplication.getInstance(), user);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        presenter = new HouseKeeperPresenter(activity);
        // The proxy answers every interface method without naming each one. Callbacks whose names
        // end in Loading are dropped so loading indicators do not interleave with results, and
        // every call returns null.
        presenter.attach((IHouseKeeperView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IHouseKeeperView.class}, (proxy, method, args) -> {
                    String name = method.getName();
                    if (!name.endsWith("Loading")) {
                        // A call with no arguments, or with a null first argument, is logged by
                        // name only. Otherwise describe shortens the first argument.
                        seen.add(args == null || args[0] == null ? name : name + ":" + describe(args[0]));
                    }
                    return null;
                }));
    }

    /**
     * A List or a HouseListBean becomes its size, a DefaultHouseBean becomes its house id, and
     * anything else becomes its string value, so a Boolean false gives getMsgNext:false.
     */
    private static String describe(Object arg) {
        if (arg instanceof List) return String.valueOf(((List<?>) arg).size());
        if (arg instanceof HouseListBean) return String.valueOf(((HouseListBean) arg).getList().size());
        if (arg instanceof com.bradedex.community.bean.DefaultHouseBean) return ((com.bradedex.community.bean.DefaultHouseBean) arg).getHouse_id();
        return String.valueOf(arg);
    }

    /**
     * Removes the head of the queue, so the next call sees the following callback.
     */
    private String next() {
        idleUntil(() -> !seen.isEmpty());
        return seen.remove(0);
    }

    /**
     * Each call adds another house record, all in community c1, with dft 1 marking the default.
     */
    private static void house(String id, String dft) {
        record("house", "house_id", id, "community_id", "c1", "house_name", id, "dft_house", dft);
    }

    @Test
    public void withoutHousesTheHomeAsksToBindOne() {
        presenter.getDefaultData();
        assertEquals("getDefaultError", next());
        presenter.getHouseList();
        assertEquals("getHouseListEmpty", next());
    }

    @Test
    public void choosingAHouseMakesItTheDefaultAndAnUnknownOneIsRefused() {
        house("h1", "1");
        house("h2", "0");
        presenter.getHouseList();
        assertEquals("getHouseListNext:2", next());

        HouseListBean.ListBean item = new HouseListBean.ListBean();
        item.setHouse_id("h2");
        presenter.setDefaultData(item);
        assertEquals("onSetDefaultSuccess", next());
        presenter.getDefaultData();
        assertEquals("onDefaultHouse:h2", next());
        assertEquals(0, StubServer.records("house").get(0).get("dft_house").getAsInt());

        item.setHouse_id("h9");
        presenter.setDefaultData(item);
        assertEquals("showMsg:房屋不存在", next());
    }

    @Test
    public void theBadgeShowsOnlyWhileAMessageIsUnread() {
        record("msg", "id", "1", "isRead", "0");
        presenter.getMsg();
        // With only the unread message id 1, the view gets false. After message id 2, marked read,
        // is added, the view gets true.
        assertEquals("getMsgNext:false", next());

        record("msg", "id", "2", "isRead", "1");
        presenter.getMsg();
        assertEquals("getMsgNext:true", next());
    }

    @Test
    public void theStarEmployeesAreListed() {
        record("starEmployee", "name", "王", "goodNum", "5");
        presenter.getStarButler();
        // A single starEmployee record reaches the view as a list of size 1.
        assertEquals("onGetStarButlerNext:1", next());
    }
}
