/*
 * Robolectric tests of the people care list, its edit form and the care messages, run against stub
 * "personnel" and "peopleMsg" records. person() seeds a full personnel record, and its createUser
 * decides whether the signed-in user's list includes it. list() waits for the RecyclerView's first
 * load, and row() reaches a laid-out item. The edit and detail screens are built from the intent
 * the list started, so they receive the extras the app passes.
 */
package com.bradedex.community.ui.activity.people;

import static com.bradedex.community.ScreenTestUtil.idleUntil;
import static com.bradedex.community.ScreenTestUtil.intent;
import static com.bradedex.community.ScreenTestUtil.nextStarted;
import static com.bradedex.community.ScreenTestUtil.record;
import static com.bradedex.community.ScreenTestUtil.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.ScreenTestUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** People care: the list (opened from the home and service tabs), its edit form and the care messages. */
@RunWith(RobolectricTestRunner.class)
public class PeopleScreensTest {

    @Before
    public void setUp() {
        ScreenTestUtil.signIn();
    }

    /**
     * The given name is used as both id and name, so each call makes a separate record. Sex "2" is
     * shown as 女.
     */
    private static void person(String name, String createUser) {
        record("personnel", "id", name, "name", name, "sex", "2", "createUser", createUser, "mob", "13900000001",
                "faceAddress", "personnelCare/files/1/a.jpg", "projectId", ScreenTestUtil.COMMUNITY_ID,
                "projectName", "西湖小区", "roomNumber", "4栋101", "relation", "家人");
    }

    private static RecyclerView list(Activity screen) {
        final RecyclerView recycler = screen.findViewById(R.id.recyclerView);
        // Waits for at least one item, so this helper suits only lists that are expected to have
        // entries.
        idleUntil(() -> recycler.getAdapter().getItemCount() > 0);
        return recycler;
    }

    @Test
    public void listShowsOnlyThePeopleTheUserAdded() {
        // Two people added by different users; the list keeps only the one whose createUser
        // matches the signed-in user, here "41".
        person("王阿姨", "41");
        person("李叔", "78");
        PeopleListActivity screen = Robolectric.buildActivity(PeopleListActivity.class, intent(PeopleListActivity.class)).setup().get();
        RecyclerView recycler = list(screen);
        assertEquals(1, recycler.getAdapter().getItemCount());
        assertEquals("王阿姨", ((TextView) row(recycler, 0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("女", ((TextView) row(recycler, 0).findViewById(R.id.tv_sex)).getText().toString());
    }

    @Test
    public void editingAPersonSavesTheChangedRecord() {
        person("王阿姨", "41");
        PeopleListActivity screen = Robolectric.buildActivity(PeopleListActivity.class, intent(PeopleListActivity.class)).setup().get();
        row(list(screen), 0).findViewById(R.id.tv_edit).performClick();
        Intent open = nextStarted(screen);
        PeopleEditActivity edit = Robolectric.buildActivity(PeopleEditActivity.class, open).setup().get();
        assertEquals("女", ((TextView) edit.findViewById(R.id.tv_sex)).getText().toString());
        ((EditText) edit.findViewById(R.id.edit_name)).setText("王阿婆");
        // Saving sends the edited name, and the form finishes with RESULT_OK once the request
        // returns.
        edit.findViewById(R.id.tv_save).performClick();
        idleUntil(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // The save changed the existing record in place: it is still the first record, and
        // createUser is still "41".
        assertEquals("王阿婆", StubServer.records("personnel").get(0).get("name").getAsString());
        assertEquals("41", StubServer.records("personnel").get(0).get("createUser").getAsString());
    }

    @Test
    public void aCareMessageOpensItsDetail() {
        // A message for user "41" whose notAppearOften is "24". The detail text joins project,
        // room and name, then reports the 24 hours.
        record("peopleMsg", "msgId", "m1", "userId", "41", "personnelName", "王阿姨", "createTime", "2026-12-17 08:00:00",
                "projectName", "西湖小区", "roomNumber", "4栋101", "notAppearOften", "24");
        PeopleMsgListActivity messages = Robolectric.buildActivity(PeopleMsgListActivity.class, intent(PeopleMsgListActivity.class)).setup().get();
        row(list(messages), 0).performClick();
        PeopleMsgDetailActivity detail = Robolectric.buildActivity(PeopleMsgDetailActivity.class, nextStarted(messages)).setup().get();
        final TextView text = detail.findViewById(R.id.tv_message);
        idleUntil(() -> text.getText().length() > 0);
        assertEquals("西湖小区/4栋101/王阿姨：已连续24小时未被抓拍，请关注。", text.getText().toString());
        // Opening the detail marks the message read, setting isRead to 1 in the stub record.
        assertEquals(1, StubServer.records("peopleMsg").get(0).get("isRead").getAsInt());
    }
}
