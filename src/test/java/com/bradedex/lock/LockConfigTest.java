package com.bradedex.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bradedex.community.TestBackend;
import com.bradedex.lock.application.LockApplication;
import com.bradedex.lock.config.LockConfig;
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
        TestBackend.start();
        LockApplication.setUp(RuntimeEnvironment.getApplication());
    }

    @Test
    public void firstKeyOfTheRoomOpensItsDoor() {
        JsonObject key = new JsonObject();
        key.addProperty("door_id", "door7");
        StubServer.put("lockKey", key);

        LockTestSupport.Result<String> result = new LockTestSupport.Result<>();
        LockConfig.getKeyList("r1", result);
        assertEquals("success", result.await().value);
        JsonObject open = StubServer.records("lockDoorOpen").get(0);
        assertEquals("r1", open.get("room_id").getAsString());
        assertEquals("door7", open.get("door_id").getAsString());
        assertEquals("2", open.get("open_type").getAsString());
    }

    @Test
    public void roomWithoutKeysFailsWithoutOpening() {
        LockTestSupport.Result<String> result = new LockTestSupport.Result<>();
        LockConfig.getKeyList("r1", result);
        assertNull(result.await().error);
        assertNull(result.value);
        assertTrue(StubServer.records("lockDoorOpen").isEmpty());
    }
}
