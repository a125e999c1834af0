/*
 * Runs the lock SDK's API manager against StubServer routes. The tests cover sign-in, rooms, keys,
 * the door password, app opening, an unknown room and a token refused as expired. Each test seeds
 * records with StubServer.put, calls an IJalnelixAPIManager method with a LockTestSupport.Result,
 * and then awaits that result, which runs the main looper until the callback fires. The tests then
 * read back what the SDK sent from StubServer.records. The last test swaps the key_list route and
 * restores it in finally, because routes are shared across tests.
 */
package com.jalnelix.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.bradedex.community.TestBackend;
import com.google.gson.JsonObject;
import com.jalnelix.sdk.core.IJalnelixAPIManager;
import com.jalnelix.sdk.core.JalnelixSDKManager;
import com.jalnelix.sdk.model.KeyListInfo;
import com.jalnelix.sdk.model.PasswordOpenData;
import com.jalnelix.sdk.model.Room;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import stubserver.StubServer;

/** The door-access SDK against the backend stand-in: sign-in, rooms, keys, password, opening. */
@RunWith(RobolectricTestRunner.class)
public class JalnelixSdkTest {

    /**
     * Fetched again for each test after initSDK, so it always belongs to the current SDK set-up.
     */
    private IJalnelixAPIManager api;

    /**
     * The backend starts before initSDK so that the SDK's requests have routes to reach.
     */
    @Before
    public void setUp() {
        TestBackend.start();
        JalnelixSDKManager.initSDK(RuntimeEnvironment.getApplication());
        api = JalnelixSDKManager.getJalnelixAPIManager();
    }

    /**
     * Pairs alternate key and value, so ("a", "1", "b", "2") gives {"a":"1","b":"2"}; an odd count
     * throws on the missing value.
     */
    private static JsonObject record(String... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            o.addProperty(pairs[i], pairs[i + 1]);
        }
        return o;
    }

    @Test
    public void signInThenRoomsKeysAndDoorPassword() {
        LockTestSupport.Result<String> login = new LockTestSupport.Result<>();
        // Sign-in answers "success", and the server's lockUser records show the mobile number that
        // was sent.
        api.initUserInfo("86", "13000000000", null, login);
        assertNull(login.await().error);
        assertEquals("success", login.value);
        assertEquals("13000000000", StubServer.records("lockUser").get(0).get("mobile_no").getAsString());

        // Rooms are seeded before the call; the list then holds just this one room, "r1".
        StubServer.put("lockRoom", record("room_number_id", "r1", "dep_id", "d1"));
        LockTestSupport.Result<List<Room>> rooms = new LockTestSupport.Result<>();
        api.getRoomList(rooms);
        assertEquals(1, rooms.await().value.size());
        assertEquals("r1", rooms.value.get(0).getRoom_number_id());

        StubServer.put("lockKey", record("door_id", "door9", "ssid", "gate"));
        LockTestSupport.Result<KeyListInfo> keys = new LockTestSupport.Result<>();
        // Keys are asked for by room id, and the door id comes back inside the KeyListInfo list.
        api.getKeyList("r1", keys);
        assertEquals("door9", keys.await().value.getList().get(0).getDoor_id());

        StubServer.put("lockDoorPassword", record("room_id", "r1", "password", "4711"));
        LockTestSupport.Result<PasswordOpenData> password = new LockTestSupport.Result<>();
        api.passwordOpen("r1", password);
        assertEquals("4711", password.await().value.getPassword());
    }

    @Test
    public void openingTheDoorIsRecordedAndMissingPasswordFails() {
        LockTestSupport.Result<String> open = new LockTestSupport.Result<>();
        // Each argument arrives at the server under its own field: room_id, door_id and open_type.
        api.appOpen("r1", "door9", "2", open);
        assertEquals("success", open.await().value);
        JsonObject sent = StubServer.records("lockDoorOpen").get(0);
        assertEquals("r1", sent.get("room_id").getAsString());
        assertEquals("door9", sent.get("door_id").getAsString());
        assertEquals("2", sent.get("open_type").getAsString());

        LockTestSupport.Result<PasswordOpenData> password = new LockTestSupport.Result<>();
        // A room with no password record fails through onFailure, with the server's 404 kept as
        // the code.
        api.passwordOpen("no-such-room", password);
        assertNotNull(password.await().error);
        assertEquals(404, password.error.getCode());
    }

    @Test
    public void callRefusedForAnExpiredTokenRunsAgainWithANewToken() {
        // As on a first start, no token is stored, so the next call waits for one; the server then
        // refuses the call once, as for an expired token, and it must run again after a new token.
        TokenStore.getInstance().clearToken();
        // Seeds one key so that the retried call has something to return.
        StubServer.put("lockKey", record("door_id", "door9", "ssid", "gate"));
        // Keeps the normal key_list answer, wrapped under "list", both for the retry and for
        // restoring the route.
        final StubServer.Handler keys = StubServer.wrapped("list", StubServer.list("lockKey"));
        final AtomicInteger calls = new AtomicInteger();
        // Refuses only the first request with code 40426; every later request gets the normal
        // answer.
        StubServer.route("sdkapi/v2/keypackage/key_list", call -> {
            if (calls.getAndIncrement() == 0) {
                throw new StubServer.Fail(40426, "用户登录状态过期");
            }
            return keys.answer(call);
        });
        try {
            LockTestSupport.Result<KeyListInfo> result = new LockTestSupport.Result<>();
            api.getKeyList("r1", result);
            assertEquals("door9", result.await().value.getList().get(0).getDoor_id());
            // Exactly two requests: the refused one and a single retry after the new token.
            assertEquals(2, calls.get());
        } finally {
            // Puts the normal handler back so the refusing route does not affect other tests.
            StubServer.route("sdkapi/v2/keypackage/key_list", keys);
        }
    }
}
