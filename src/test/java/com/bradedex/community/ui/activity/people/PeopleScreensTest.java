package com.bradedex.community.ui.activity.people;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.TestBackend;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.BaseUserBean;
import com.bradedex.community.utils.SharedPreferencesUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The people-care list, opened from the home and service tabs. */
@RunWith(RobolectricTestRunner.class)
public class PeopleScreensTest {

    @Before
    public void setUp() {
        TestBackend.start();
        BaseUserBean user = MyApplication.getBaseUserBean();
        user.setShow(false);
        user.setUid("77");
        user.setAccessToken(StubServer.registerAccount("13800000051", "pw"));
        SharedPreferencesUtils.saveBaseUserBean(MyApplication.getInstance(), user);
    }

    private static void person(String name, String createUser) {
        JsonObject o = new JsonObject();
        o.addProperty("id", name);
        o.addProperty("name", name);
        o.addProperty("sex", "2");
        o.addProperty("createUser", createUser);
        StubServer.put("personnel", o);
    }

    @Test
    public void listShowsOnlyThePeopleTheUserAdded() throws Exception {
        person("王阿姨", "77");
        person("李叔", "78");
        PeopleListActivity list = Robolectric.buildActivity(PeopleListActivity.class,
                new Intent(MyApplication.getInstance(), PeopleListActivity.class)).setup().get();
        RecyclerView recycler = list.findViewById(R.id.recyclerView);
        for (int i = 0; i < 200 && recycler.getAdapter().getItemCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertEquals(1, recycler.getAdapter().getItemCount());
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1080, 1920);
        TextView name = recycler.getChildAt(0).findViewById(R.id.tv_name);
        assertEquals("王阿姨", name.getText().toString());
        assertEquals("女", ((TextView) recycler.getChildAt(0).findViewById(R.id.tv_sex)).getText().toString());
    }
}
