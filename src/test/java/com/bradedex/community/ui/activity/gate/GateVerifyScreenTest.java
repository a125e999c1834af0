package com.bradedex.community.ui.activity.gate;

import static com.bradedex.community.ScreenTestUtil.idleUntil;
import static com.bradedex.community.ScreenTestUtil.record;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.ui.activity.electric.PayBTestUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The owner's check of a visitor pass: it shows the visitor and the owner's approval is kept. */
@RunWith(RobolectricTestRunner.class)
public class GateVerifyScreenTest {

    @Before
    public void setUp() {
        PayBTestUtil.signIn();
    }

    @Test
    public void showsThePassAndApprovingItHidesTheButtons() {
        record("passCode", "id", "p1", "visitorName", "李四", "visitorPhone", "13900000001", "projectName", "东湖小区",
                "houseName", "1栋101", "visitObjective", "拜访", "visitReason", "送货", "effectiveStart", "09:00",
                "effectiveEnd", "18:00", "status", "0");
        Intent intent = new Intent(MyApplication.getInstance(), GateVerifyActivity.class).putExtra("passCodeId", "p1");
        GateVerifyActivity activity = Robolectric.buildActivity(GateVerifyActivity.class, intent).setup().get();
        idleUntil(() -> "李四".contentEquals(activity.name.getText()));
        assertEquals("09:00-18:00", activity.date.getText().toString());
        assertEquals(View.GONE, activity.gridBox.getVisibility());
        assertEquals(View.VISIBLE, activity.layout_handler.getVisibility());

        activity.findViewById(R.id.agree).performClick();
        idleUntil(() -> activity.layout_handler.getVisibility() == View.GONE);
        assertEquals(1, StubServer.records("passCode").get(0).get("status").getAsInt());
    }
}
