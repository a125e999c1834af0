package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.UUID;

/**
 * Paths of the door-access SDK (com.jalnelix, "sdk/" and "sdkapi/"), answered from the records
 * the stand-in keeps. Rooms, door keys and door passwords are set up on the real server by the
 * property office; here they are the records under "lockRoom", "lockKey" and "lockDoorPassword"
 * (StubServer.put), and there are none until something puts them.
 */
final class LockRoutes {

    private LockRoutes() {
    }

    static void register() {
        StubServer.route("sdk/v2/token", token());
        StubServer.route("sdkapi/v2/user/init_user_info", initUser());
        StubServer.route("sdkapi/v1/user/user_quit", saveAnswering("lockQuit", new JsonArray()));
        StubServer.route("sdkapi/v1/config/get_current_info", wrap("dep_config", "lockDepConfig"));
        StubServer.route("sdkapi/v2/estate/room", rooms());
        StubServer.route("sdkapi/v2/keypackage/key_list", wrap("list", "lockKey"));
        StubServer.route("sdkapi/v1/door/app_password", doorPassword());
        StubServer.route("sdkapi/v1/door/app_open", saveAnswering("lockDoorOpen", new JsonArray()));
        StubServer.route("sdkapi/v1/device/push_binding", saveAnswering("lockPushBinding", new JsonArray()));
    }

    /** Issues an SDK access token to the app that asks with its app id; kept under "lockToken". */
    static StubServer.Handler token() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                if (call.param("appid") == null && call.param("package_name") == null) {
                    throw new StubServer.Fail(400, "缺少参数 appid");
                }
                JsonObject token = new JsonObject();
                token.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
                token.addProperty("signKey", UUID.randomUUID().toString().replace("-", ""));
                token.addProperty("expiresIn", "7200");
                StubServer.put("lockToken", token);
                return token;
            }
        };
    }

    /**
     * Registers the SDK user of a phone number (or finds it by open id); answers its ids. There is
     * no SIP server here, so no SIP account is handed out.
     */
    static StubServer.Handler initUser() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                String phone = call.param("mobile_no");
                String openId = call.param("open_id");
                for (JsonObject user : StubServer.records("lockUser")) {
                    if ((phone != null && phone.equals(str(user, "mobile_no")))
                            || (openId != null && openId.equals(str(user, "open_id")))) {
                        return user;
                    }
                }
                if (phone == null || phone.isEmpty()) {
                    throw new StubServer.Fail(40404, "用户不存在");
                }
                JsonObject user = new JsonObject();
                user.addProperty("user_id", String.valueOf(StubServer.records("lockUser").size() + 1));
                user.addProperty("open_id", UUID.randomUUID().toString().replace("-", ""));
                user.addProperty("nation_code", call.param("nation_code"));
                user.addProperty("mobile_no", phone);
                StubServer.put("lockUser", user);
                return user;
            }
        };
    }

    static StubServer.Handler rooms() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) {
                JsonObject data = new JsonObject();
                data.add("list", array("lockRoom"));
                data.add("topic", new JsonArray());
                return data;
            }
        };
    }

    /** The latest door password of the room asked for; fails when the room has none. */
    static StubServer.Handler doorPassword() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                String roomId = call.param("room_id");
                List<JsonObject> list = StubServer.records("lockDoorPassword");
                for (int i = list.size() - 1; i >= 0; i--) {
                    if (roomId != null && roomId.equals(str(list.get(i), "room_id"))) {
                        return list.get(i);
                    }
                }
                throw new StubServer.Fail(404, "暂无数据");
            }
        };
    }

    /** Answers {field: [every record under key]}. */
    static StubServer.Handler wrap(final String field, final String key) {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) {
                JsonObject data = new JsonObject();
                data.add(field, array(key));
                return data;
            }
        };
    }

    /** Keeps the call's parameters under key; answers the given data. */
    static StubServer.Handler saveAnswering(final String key, final JsonElement data) {
        final StubServer.Handler save = StubServer.save(key);
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                save.answer(call);
                return data.deepCopy();
            }
        };
    }

    static JsonArray array(String key) {
        JsonArray array = new JsonArray();
        for (JsonObject o : StubServer.records(key)) {
            array.add(o);
        }
        return array;
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
