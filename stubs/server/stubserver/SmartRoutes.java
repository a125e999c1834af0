package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Paths of the smart-park (health band guardianship) screens, "api/watch/...". A guardian asks a
 * code for the ward's phone (checkuser), then adds the ward with that code (adduser); the wards
 * are kept under "watchUser" and listed per guardian (getUserList). Band readings come from the
 * band itself, which is not here, so getinfo answers that there is no data.
 */
final class SmartRoutes {
    /** ward phone -> last code issued */
    private static final Map<String, String> CODES = new HashMap<>();

    private SmartRoutes() {
    }

    static void register() {
        StubServer.route("api/watch/checkuser", checkUser());
        StubServer.route("api/watch/adduser", addUser());
        StubServer.route("api/watch/getUserList", userList());
        StubServer.route("api/watch/getinfo", noData());
    }

    private static String need(StubServer.Call call, String name) throws StubServer.Fail {
        String v = call.param(name);
        if (v == null || v.isEmpty()) {
            throw new StubServer.Fail(400, "缺少参数 " + name);
        }
        return v;
    }

    static StubServer.Handler checkUser() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                String phone = need(call, "phone");
                String code = String.valueOf(100000 + Math.abs(phone.hashCode() + CODES.size()) % 900000);
                synchronized (CODES) {
                    CODES.put(phone, code);
                }
                JsonObject data = new JsonObject();
                data.addProperty("phone", phone);
                data.addProperty("code", code);
                return data;
            }
        };
    }

    static StubServer.Handler addUser() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                String phone = need(call, "phone");
                String guardian = need(call, "accessToken");
                String code;
                synchronized (CODES) {
                    code = CODES.get(phone);
                }
                if (code == null || !code.equals(call.param("code"))) {
                    throw new StubServer.Fail(400, "验证码错误");
                }
                JsonObject ward = new JsonObject();
                ward.addProperty("phone", phone);
                ward.addProperty("userName", need(call, "userName"));
                ward.addProperty("accessToken", guardian);
                StubServer.put("watchUser", ward);
                return ward;
            }
        };
    }

    static StubServer.Handler userList() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                String guardian = need(call, "accessToken");
                JsonArray list = new JsonArray();
                for (JsonObject o : StubServer.records("watchUser")) {
                    if (guardian.equals(o.get("accessToken").getAsString())) {
                        list.add(o);
                    }
                }
                JsonObject data = new JsonObject();
                data.add("list", list);
                return data;
            }
        };
    }

    static StubServer.Handler noData() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                throw new StubServer.Fail(404, "暂无数据");
            }
        };
    }
}
