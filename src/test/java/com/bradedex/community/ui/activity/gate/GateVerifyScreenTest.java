/*
 * Robolectric test of a visitor pass from start to finish, for PayBTestUtil's user. The owner
 * files a pass on the invite screen, and GateVerifyActivity opens it by the record's id. The test
 * checks the visitor, the whole-day time span and the purpose, then approves the pass. shown() and
 * find() look up the picker dialogs' views by their text.
 */
package com.bradedex.community.ui.activity.gate;

import static com.bradedex.community.ScreenTestUtil.idleUntil;
import static com.bradedex.community.ScreenTestUtil.record;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.TestBackend;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.acachebean.HouseListBean;
import com.bradedex.community.ui.activity.electric.PayBTestUtil;
import com.bradedex.community.ui.activity.release.VisitorsInvitedActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** The owner's check of a visitor pass: it shows the visitor and the pass's day, and the owner's approval is kept. */
@RunWith(RobolectricTestRunner.class)
public class GateVerifyScreenTest {

    @Before
    public void setUp() {
        PayBTestUtil.signIn();
    }

    @Test
    public void showsAFiledPassWithItsDayAndApprovingItHidesTheButtons() {
        // Gives the purpose picker its single option, 探亲.
        record("dictionary", "condition", "2", "id", "87", "dicName", "探亲");
        HouseListBean.ListBean house = new HouseListBean.ListBean();
        house.setCommunity_id("p1");
        house.setCommunity_name("东湖小区");
        house.setHouse_id("h1");
        house.setHouse_name("1栋101");
        // The invite screen gets the house as its serializable extra with state 0.
        house.setIsgrant(1);
        VisitorsInvitedActivity invite = Robolectric.buildActivity(VisitorsInvitedActivity.class, new Intent(MyApplication.getInstance(),
                VisitorsInvitedActivity.class).putExtra("state", 0).putExtra("serializable", house)).setup().get();
        ((EditText) invite.findViewById(R.id.id_et_name)).setText("李四");
        ((EditText) invite.findViewById(R.id.id_et_phone)).setText("13900000001");
        invite.findViewById(R.id.id_choose_time).performClick();
        // The date picker opens with the first offered day already selected, so confirming files
        // the pass for that day.
        shown("确定").performClick(); // the first day offered
        // The purposes load asynchronously. Each round reopens the picker if it isn't showing yet,
        // with TestBackend.enableClicks called first, and stops once 探亲 appears.
        idleUntil(() -> { // the purposes come from the stand-in
            if (shown("请选择来访目的") == null) {
                TestBackend.enableClicks();
                invite.findViewById(R.id.id_choose_purpose).performClick();
            }
            return shown("探亲") != null;
        });
        shown("确定").performClick();
        ((CheckBox) invite.findViewById(R.id.cb_protocol)).setChecked(true);
        TestBackend.enableClicks();
        invite.findViewById(R.id.id_commit_btn).performClick();
        // Submitting creates exactly one passCode record.
        idleUntil(() -> StubServer.records("passCode").size() == 1);
        // passTime is a date, a space and a time. Only the date part is kept, for comparing with
        // the verify screen.
        String day = StubServer.records("passCode").get(0).get("passTime").getAsString().split(" ")[0];

        Intent intent = new Intent(MyApplication.getInstance(), GateVerifyActivity.class)
                .putExtra("passCodeId", StubServer.records("passCode").get(0).get("id").getAsString());
        GateVerifyActivity activity = Robolectric.buildActivity(GateVerifyActivity.class, intent).setup().get();
        // The visitor's name appearing is the sign that the pass has loaded.
        idleUntil(() -> "李四".contentEquals(activity.name.getText()));
        // The pass covers the whole of its day, from 00:00:00 to 23:59:59.
        assertEquals(day + " 00:00:00-" + day + " 23:59:59", activity.date.getText().toString());
        assertEquals("探亲", activity.reason.getText().toString());
        // The approve and reject controls show while the pass is still undecided.
        assertEquals(View.VISIBLE, activity.layout_handler.getVisibility());

        activity.findViewById(R.id.agree).performClick();
        // Approving hides the controls, and the record's status is 1.
        idleUntil(() -> activity.layout_handler.getVisibility() == View.GONE);
        assertEquals(1, StubServer.records("passCode").get(0).get("status").getAsInt());
    }

    /** The view of the latest dialog that shows text (the picker's rows and buttons have no ids). */
    private static View shown(String text) {
        // Searches only the newest dialog. Calling it with no dialog shown fails, and it returns
        // null when no view in that dialog has the text.
        return find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /**
     * Depth-first, parent before children, and the first TextView whose text equals the given text
     * wins. The loop condition also stops at views that aren't ViewGroups.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
