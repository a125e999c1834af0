package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

/**
 * Paths of the people-care screens: the people a user looks after under "personnel" (each with
 * the createUser who added it), and the care messages under "peopleMsg" (sent by the property
 * office, each with its userId and isRead).
 */
final class PeopleRoutes {

    private PeopleRoutes() {
    }

    static void register() {
        StubServer.route("personnelCare/community/app/personnel/list", list());
        StubServer.route("personnelCare/community/app/personnel/detail", detail());
        StubServer.route("personnelCare/community/app/personnel/edit", edit());
        StubServer.route("personnelCare/community/app/personnel/delete", delete());
        StubServer.route("personnelCare/community/app/unread/num", unread());
        StubServer.route("personnelCare/community/app/personnel/msg/list", messages());
        StubServer.route("personnelCare/community/app/msg/info", message());
        StubServer.route("personnelCare/common/uploadImage", upload());
    }

    private static List<JsonObject> ofUser(String userId) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject o : StubServer.records("personnel")) {
            if (o.has("createUser") && o.get("createUser").getAsString().equals(userId)) {
                mine.add(o);
            }
        }
        return mine;
    }

    /** Page pageNumber (from 1) of pageSize of the records: {list: {total, pageNum, pageSize, pages, currentSize, list}}. */
    private static JsonObject page(List<JsonObject> mine, StubServer.Call call) {
        int page = call.param("pageNumber") == null ? 1 : Integer.parseInt(call.param("pageNumber"));
        int size = call.param("pageSize") == null ? 10 : Integer.parseInt(call.param("pageSize"));
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) {
            items.add(mine.get(i));
        }
        JsonObject pageBean = new JsonObject();
        pageBean.addProperty("total", mine.size());
        pageBean.addProperty("pageNum", page);
        pageBean.addProperty("pageSize", size);
        pageBean.addProperty("pages", (mine.size() + size - 1) / size);
        pageBean.addProperty("currentSize", items.size());
        pageBean.add("list", items);
        JsonObject data = new JsonObject();
        data.add("list", pageBean);
        return data;
    }

    private static JsonObject byId(String id) throws StubServer.Fail {
        for (JsonObject o : StubServer.records("personnel")) {
            if (o.has("id") && o.get("id").getAsString().equals(id)) {
                return o;
            }
        }
        throw new StubServer.Fail(404, "人员不存在");
    }

    /** Page pageNumber (from 1) of pageSize of the user's people: {list: {total, pageNum, pages, list}}. */
    static StubServer.Handler list() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) {
                return page(ofUser(call.param("userId")), call);
            }
        };
    }

    static StubServer.Handler detail() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                return byId(call.param("personnelId"));
            }
        };
    }

    /** Adds a person (no id), or changes the one with the call's id. */
    static StubServer.Handler edit() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                String id = call.param("id");
                if (id == null || id.isEmpty()) {
                    return StubServer.save("personnel").answer(call);
                }
                JsonObject person = byId(id);
                for (java.util.Map.Entry<String, JsonElement> e : call.params.entrySet()) {
                    person.add(e.getKey(), e.getValue());
                }
                return person;
            }
        };
    }

    static StubServer.Handler delete() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                StubServer.remove("personnel", byId(call.param("personnelId")));
                return JsonNull.INSTANCE;
            }
        };
    }

    /** {data: how many of the user's care messages are unread (isRead not 1)}. */
    static StubServer.Handler unread() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) {
                int count = 0;
                for (JsonObject o : StubServer.records("peopleMsg")) {
                    boolean mine = o.has("userId") && o.get("userId").getAsString().equals(call.param("userId"));
                    boolean read = o.has("isRead") && o.get("isRead").getAsInt() == 1;
                    if (mine && !read) count++;
                }
                JsonObject data = new JsonObject();
                data.add("data", new JsonPrimitive(count));
                return data;
            }
        };
    }

    /** Page pageNumber (from 1) of pageSize of the user's care messages: {list: {total, pageNum, pages, list}}. */
    static StubServer.Handler messages() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) {
                List<JsonObject> mine = new ArrayList<>();
                for (JsonObject o : StubServer.records("peopleMsg")) {
                    if (o.has("userId") && o.get("userId").getAsString().equals(call.param("userId"))) {
                        mine.add(o);
                    }
                }
                return page(mine, call);
            }
        };
    }

    /** {data: the care message whose msgId is the call's id}; reading it marks it read. */
    static StubServer.Handler message() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                for (JsonObject o : StubServer.records("peopleMsg")) {
                    if (o.has("msgId") && o.get("msgId").getAsString().equals(call.param("id"))) {
                        o.addProperty("isRead", 1);
                        JsonObject data = new JsonObject();
                        data.add("data", o);
                        return data;
                    }
                }
                throw new StubServer.Fail(404, "消息不存在");
            }
        };
    }

    /** Keeps an uploaded head picture's name and size under "peopleFile"; answers {result: it, with its ossUrl}. */
    static StubServer.Handler upload() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                String name = ScreenRoutes.uploadedFileName(call);
                JsonObject file = new JsonObject();
                file.addProperty("id", String.valueOf(StubServer.records("peopleFile").size() + 1));
                file.addProperty("fileName", name);
                // Only the picture's name and byte count are kept in this stub; the uploaded bytes
                // are not stored, so the ossUrl built below names no stored copy, unlike a real
                // image upload, which keeps the file it is sent.
                file.addProperty("fileSize", String.valueOf(call.body.length));
                file.addProperty("ossUrl", "personnelCare/files/" + file.get("id").getAsString() + "/" + name);
                StubServer.put("peopleFile", file);
                JsonObject data = new JsonObject();
                data.add("result", file);
                return data;
            }
        };
    }
}
