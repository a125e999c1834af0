/*
 * Exercises LockConfig.getKeyList against the stub server: it reads the key list of a room and, if
 * there is a key, records a door-open request for the room's first key. Each test waits on a
 * LockTestSupport.Result and then inspects the lockDoorOpen records the stub server kept. The
 * third test swaps in a route that filters keys by room and puts the default route back in
 * finally, since routes are shared by later tests.
 */
package com.bradedex.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bradedex.community.TestBackend;
import com.bradedex.lock.application.LockApplication;
import com.bradedex.lock.config.LockConfig;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalnelix.sdk.LockTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** LockConfig's app opening: the room's first key opens its door; no key, no opening. */
@RunWith(RobolectricTestRunner.class)
public class LockConfigTest {

    @Before
    public void setUp() {
        // The backend and the lock module are started fresh for each test, so each sees its own
        // stub records.
        TestBackend.start();
        LockApplication.setUp(RuntimeEnvironment.getApplication());
    }

    @Test
    public void firstKeyOfTheRoomOpensItsDoor() {
        JsonObject key = new JsonObject();
        key.addProperty("door_id", "door7");
        // Only door_id is set; with the default route the key is returned for any room asked.
        StubServer.put("lockKey", key);

        LockTestSupport.Result<String> result = new LockTestSupport.Result<>();
        LockConfig.getKeyList("r1", result);
        // "success" is the value the callback receives once the door open has been sent.
        assertEquals("success", result.await().value);
        JsonObject open = StubServer.records("lockDoorOpen").get(0);
        assertEquals("r1", open.get("room_id").getAsString());
        assertEquals("door7", open.get("door_id").getAsString());
        // open_type "2" is the value the app sends for this kind of opening.
        assertEquals("2", open.get("open_type").getAsString());
    }

    @Test
    public void roomWithoutKeysFailsWithoutOpening() {
        LockTestSupport.Result<String> result = new LockTestSupport.Result<>();
        LockConfig.getKeyList("r1", result);
        // With no keys, the result carries neither an error nor a value, and no open request is
        // made.
        assertNull(result.await().error);
        assertNull(result.value);
        assertTrue(StubServer.records("lockDoorOpen").isEmpty());
    }

    @Test
    public void theKeysOfTheAskedRoomOpenItsDoor() {
        // as the door server does, the key list holds only the keys of the room asked for
        StubServer.route("sdkapi/v2/keypackage/key_list", call -> {
            JsonArray list = new JsonArray();
            for (JsonObject key : StubServer.records("lockKey")) {
                if (key.get("room_number_id").getAsString().equals(call.param("room_number_id"))) {
                    list.add(key);
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return data;
        });
        JsonObject r1 = new JsonObject();
        r1.addProperty("room_number_id", "r1");
        r1.addProperty("door_id", "door1");
        StubServer.put("lockKey", r1);
        JsonObject r2 = new JsonObject();
        r2.addProperty("room_number_id", "r2");
        r2.addProperty("door_id", "door2");
        // Keys for r1 are stored before r2, so under an unfiltered route r1's door would be the
        // first key.
        StubServer.put("lockKey", r2);
        try {
            LockTestSupport.Result<String> result = new LockTestSupport.Result<>();
            LockConfig.getKeyList("r2", result);
            assertEquals("success", result.await().value);
            // door2 shows the request carried room r2 and that the first key of the filtered list
            // was used.
            assertEquals("door2", StubServer.records("lockDoorOpen").get(0).get("door_id").getAsString());
        } finally {
            // Puts back the default route, which returns every lockKey record wrapped under
            // "list".
            StubServer.route("sdkapi/v2/keypackage/key_list", StubServer.wrapped("list", StubServer.list("lockKey")));
        }
    }
}
