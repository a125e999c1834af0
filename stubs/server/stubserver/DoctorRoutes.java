package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;

/**
 * Paths of the doctor service (com.ly.tqdoctor), "community_admin/health/...". It answers in its own
 * envelope, {"code":1,"msg":..,"data":..}, and code 0 with a msg when a call fails.
 * Its users are kept under "healthUser": one registers with phone and name and is no member
 * (status 0, no doctor-service uuid or token) until the operator records one. Member cards are the
 * operator's "healthCombo", intro videos "healthVideo", medical files "healthDisease" (by uuid, from
 * the doctors' side). Family members go under "healthFamily" (by phone), uploaded pictures under
 * "healthFile". An order is kept under "healthOrder" and answered unpaid. The packages page's pay
 * switch (community_admin/common/healthPayControl, main envelope) is the operator's
 * "healthPayControl" record.
 */
final class DoctorRoutes {

    private DoctorRoutes() {
    }

    static void register() {
        StubServer.route("community_admin/health/checkUser/{phone}", doctor(user()));
        StubServer.route("community_admin/health/register", doctor(registerUser()));
        StubServer.route("community_admin/health/getCombos", doctor(StubServer.wrapped("content", StubServer.list("healthCombo"))));
        StubServer.route("community_admin/health/getVideo", doctor(StubServer.wrapped("content", StubServer.list("healthVideo"))));
        StubServer.route("community_admin/health/createOrder", doctor(createOrder()));
        StubServer.route("community_admin/health/getFamily/{phone}", doctor(family()));
        StubServer.route("community_admin/health/addFamily", doctor(addFamily()));
        StubServer.route("community_admin/health/getDisease", doctor(disease()));
        StubServer.route("community_admin/health/fileUpload", doctor(upload()));
        StubServer.route("community_admin/common/healthPayControl", StubServer.last("healthPayControl"));
    }

    /** The doctor service's envelope around what inner answers. */
    static StubServer.Handler doctor(final StubServer.Handler inner) {
        return new StubServer.Whole() {
            @Override
            public JsonElement answer(StubServer.Call call) {
                JsonObject o = new JsonObject();
                try {
                    JsonElement data = inner.answer(call);
                    o.addProperty("code", 1);
                    o.addProperty("msg", "success");
                    o.add("data", data == null ? JsonNull.INSTANCE : data);
                } catch (StubServer.Fail f) {
                    o.addProperty("code", 0);
                    o.addProperty("msg", f.getMessage());
                    o.add("data", JsonNull.INSTANCE);
                }
                return o;
            }
        };
    }

    private static boolean is(JsonObject o, String field, String value) {
        return o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value);
    }

    private static JsonObject userOf(String phone) {
        for (JsonObject o : StubServer.records("healthUser")) {
            if (is(o, "phone", phone)) {
                return o;
            }
        }
        return null;
    }

    static StubServer.Handler user() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                JsonObject user = userOf(StubServer.need(call, "phone"));
                if (user == null) {
                    throw new StubServer.Fail(404, "用户不存在");
                }
                return user;
            }
        };
    }

    static StubServer.Handler registerUser() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                String phone = StubServer.need(call, "phone");
                String name = StubServer.need(call, "name");
                synchronized (DoctorRoutes.class) {
                    if (userOf(phone) != null) {
                        throw new StubServer.Fail(400, "该手机号已注册");
                    }
                    JsonObject user = new JsonObject();
                    user.addProperty("phone", phone);
                    user.addProperty("name", name);
                    user.addProperty("status", 0);
                    StubServer.put("healthUser", user);
                    return user;
                }
            }
        };
    }

    /** Keeps the order of a listed card, unpaid: there is no payment service here. */
    static StubServer.Handler createOrder() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                String id = StubServer.need(call, "id");
                JsonObject combo = null;
                for (JsonObject o : StubServer.records("healthCombo")) {
                    if (is(o, "id", id)) {
                        combo = o;
                    }
                }
                if (combo == null) {
                    throw new StubServer.Fail(404, "套餐不存在");
                }
                JsonObject order = new JsonObject();
                order.addProperty("orderId", String.valueOf(StubServer.records("healthOrder").size() + 1));
                order.addProperty("comboId", id);
                order.addProperty("phone", StubServer.need(call, "phone"));
                order.addProperty("type", call.param("type"));
                order.add("money", combo.get("money"));
                order.addProperty("paid", false);
                StubServer.put("healthOrder", order);
                return StubServer.unpaid().answer(call);
            }
        };
    }

    static StubServer.Handler family() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                String phone = StubServer.need(call, "phone");
                JsonArray list = new JsonArray();
                for (JsonObject o : StubServer.records("healthFamily")) {
                    if (is(o, "phone", phone)) {
                        list.add(o);
                    }
                }
                return list;
            }
        };
    }

    static StubServer.Handler addFamily() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                StubServer.need(call, "phone");
                StubServer.need(call, "name");
                JsonObject member = call.params.deepCopy();
                StubServer.put("healthFamily", member);
                return member;
            }
        };
    }

    /** One page (page from 1, pageSize) of the files of a uuid. */
    static StubServer.Handler disease() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                String uuid = StubServer.need(call, "uuid");
                int page = Math.max(1, Integer.parseInt(StubServer.need(call, "page")));
                int size = Math.max(1, Integer.parseInt(StubServer.need(call, "pageSize")));
                JsonArray content = new JsonArray();
                int i = 0;
                for (JsonObject o : StubServer.records("healthDisease")) {
                    if (is(o, "uuid", uuid) && i++ >= (page - 1) * size && content.size() < size) {
                        content.add(o);
                    }
                }
                JsonObject data = new JsonObject();
                data.add("content", content);
                return data;
            }
        };
    }

    /** Keeps an uploaded picture's size under a path; answers the path. */
    static StubServer.Handler upload() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                if (call.body.length == 0) {
                    throw new StubServer.Fail(400, "缺少文件");
                }
                List<JsonObject> files = StubServer.records("healthFile");
                JsonObject file = new JsonObject();
                file.addProperty("path", "health/files/" + (files.size() + 1) + ".jpg");
                file.addProperty("size", call.body.length);
                StubServer.put("healthFile", file);
                return new JsonPrimitive(file.get("path").getAsString());
            }
        };
    }
}
