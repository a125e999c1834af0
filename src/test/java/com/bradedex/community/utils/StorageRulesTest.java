/*
 * Writes values through the app's preference and cache helpers and reads them back on the
 * Robolectric application context. Each setting's first read is checked too: a null house, an
 * empty community id, a false invoice flag and 0 for the step parameter. Robolectric gives each
 * test fresh shared preferences, so those first reads do not depend on test order.
 */
package com.bradedex.community.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.bradedex.community.bean.DefaultHouseBean;
import com.bradedex.community.ui.activity.step.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** Values the screens store and read back: default house, community, flags, the object cache. */
@RunWith(RobolectricTestRunner.class)
public class StorageRulesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void defaultHouseAndCommunityRoundTrip() {
        // No house is stored yet, so the getter returns null rather than an empty bean.
        assertNull(SharedPreferencesUtils.getDefaultHouseInfo(context));
        DefaultHouseBean house = new DefaultHouseBean();
        house.setName("1栋101");
        house.setCommunity_id("c9");
        SharedPreferencesUtils.saveDefaultHouse(context, house);
        assertEquals("c9", SharedPreferencesUtils.getDefaultHouseInfo(context).getCommunity_id());

        // The community value is kept as one string, comma included.
        SharedPreferencesUtils.setCommunityId(context, "花园,c9");
        assertEquals("花园,c9", SharedPreferencesUtils.getCommunityId(context));
        SharedPreferencesUtils.clearCommunityId(context);
        // After clearing, the getter gives an empty string, not null.
        assertEquals("", SharedPreferencesUtils.getCommunityId(context));

        assertFalse(SharedPreferencesUtils.getInvoiceNotice(context));
        SharedPreferencesUtils.setInvoiceNotice(context, true);
        assertTrue(SharedPreferencesUtils.getInvoiceNotice(context));
    }

    @Test
    public void keyValueStoresKeepTypes() {
        // A second helper with the same class name from a library package. Each typed getter reads
        // back the value put under its key.
        com.bradedex.base.library.utils.SharedPreferencesUtils sp = com.bradedex.base.library.utils.SharedPreferencesUtils.init(context);
        sp.put("wx_flow", 1);
        sp.put("author_money_default", true);
        sp.put("doctor_pay_pay", "doctor_wx_pay");
        assertEquals(1, sp.getInt("wx_flow"));
        assertTrue(sp.getBoolean("author_money_default"));
        assertEquals("doctor_wx_pay", sp.getString("doctor_pay_pay"));
        sp.clear();
        // After clear, a missing string reads as "".
        assertEquals("", sp.getString("doctor_pay_pay"));

        PreferencesUtils step = new PreferencesUtils(context);
        // The second argument is the default, returned while the key is unset.
        assertEquals(0, step.getParam("isAgreeRun", 0));
        step.setParam("isAgreeRun", 1);
        assertEquals(1, step.getParam("isAgreeRun", 0));
    }

    @Test
    public void cacheReturnsObjectsUntilTheyExpireOrAreCleared() throws Exception {
        ACache cache = ACache.get(context);
        ArrayList<String> list = new ArrayList<>();
        list.add("notice");
        // The list is stored with lifetime 60 and, read back at once, equals the original.
        cache.put("NoticeListBean", list, 60);
        assertEquals(list, cache.getAsObject("NoticeListBean"));

        // With a lifetime of 0, the entry reads as null after a 5 ms sleep.
        cache.put("Expired", list, 0);
        Thread.sleep(5);
        assertNull(cache.getAsObject("Expired"));

        // deleteAcache empties the cache on disk, so even the unexpired entry reads as null
        // through the same ACache instance.
        DbUtils.deleteAcache(context);
        assertNull(cache.getAsObject("NoticeListBean"));
    }
}
