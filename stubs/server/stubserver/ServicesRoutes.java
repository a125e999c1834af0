package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Paths of the services part's screens. Release passes (visitors, goods) are the records under
 * "passCode": saving one stores the form with an id, its pass code ("authCode") and status 0; the
 * record list, the details and the cancel read and change those records.
 */
final class ServicesRoutes {

    private ServicesRoutes() {
    }

    static void register() {
        StubServer.route("appPdPassCode/save", savePass());
        StubServer.route("appPdPassCode/codePass", passList());
        StubServer.route("appPdPassCode/passDetails", passDetail());
        StubServer.route("appPdPassCode/queryById", passDetail());
        StubServer.route("appPdPassCode/editByIdStatus", passStatus());
        // reports (报事): addReport stores one under "report", queryReportList pages the reporter's
        StubServer.route("report/addReport", addReport());
        StubServer.route("report/queryReportList", reportList());
        // earlier (kept) reports of the older report screens: the records under "keepPost"
        StubServer.route("api/app/getKeepPostItList", MvpRoutes.listOf("keepPost"));
        // lesson videos are published by the property office: the records under "learnVideo"
        StubServer.route("api/app/getVideo", StubServer.list("learnVideo"));
    }

    /** Stores the pass; answers {result: {passCode, pdPassCodeId}}. */
    static StubServer.Handler savePass() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                String project = call.param("projectId");
                if (project == null || project.isEmpty()) {
                    throw new StubServer.Fail(400, "请选择房屋");
                }
                JsonObject pass = call.params.deepCopy();
                String id = String.valueOf(StubServer.records("passCode").size() + 1);
                pass.addProperty("id", id);
                pass.addProperty("authCode", String.format("%06d", 100000 + Math.abs((id + project).hashCode()) % 900000));
                pass.addProperty("status", 0);
                StubServer.put("passCode", pass);
                JsonObject result = new JsonObject();
                result.addProperty("passCode", pass.get("authCode").getAsString());
                result.addProperty("pdPassCodeId", id);
                JsonObject data = new JsonObject();
                data.add("result", result);
                return data;
            }
        };
    }

    /** {result: the passes this createId saved with this type}, newest first. */
    static StubServer.Handler passList() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) {
                JsonArray result = new JsonArray();
                for (JsonObject o : StubServer.records("passCode")) {
                    if (same(o, "createId", call.param("createId")) && same(o, "type", call.param("type"))) {
                        result.add(o);
                    }
                }
                JsonArray newestFirst = new JsonArray();
                for (int i = result.size() - 1; i >= 0; i--) {
                    newestFirst.add(result.get(i));
                }
                JsonObject data = new JsonObject();
                data.add("result", newestFirst);
                return data;
            }
        };
    }

    /** {result: the pass whose id is the call's passCodeId}; fails for an unknown id. */
    static StubServer.Handler passDetail() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                JsonObject data = new JsonObject();
                data.add("result", pass(call.param("passCodeId")));
                return data;
            }
        };
    }

    /** Sets the status of the pass with the call's id (e.g. 5 = cancelled). */
    static StubServer.Handler passStatus() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                JsonObject pass = pass(call.param("id"));
                pass.addProperty("status", Integer.parseInt(call.param("status")));
                return new JsonObject();
            }
        };
    }

    /** Stores the report as the list reads it (reportNo, reportContent, reportTime, handProgress 0). */
    static StubServer.Handler addReport() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                String content = call.param("content");
                if (content == null || content.isEmpty()) {
                    throw new StubServer.Fail(400, "请输入报事内容");
                }
                JsonObject report = call.params.deepCopy();
                String no = String.valueOf(StubServer.records("report").size() + 1);
                report.addProperty("reportNo", no);
                report.addProperty("reportContent", content);
                report.addProperty("reportTime", call.param("date"));
                report.addProperty("handProgress", "0");
                StubServer.put("report", report);
                return new com.google.gson.JsonPrimitive(no);
            }
        };
    }

    /** Page "page" (from 1) of "size" reports whose reportPersonId is the call's uid, newest first. */
    static StubServer.Handler reportList() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) {
                java.util.List<JsonObject> mine = new java.util.ArrayList<>();
                for (JsonObject o : StubServer.records("report")) {
                    if (same(o, "reportPersonId", call.param("uid"))) {
                        mine.add(0, o);
                    }
                }
                int page = call.param("page") == null ? 1 : Integer.parseInt(call.param("page"));
                page = Math.max(page, 1);
                int size = call.param("size") == null ? mine.size() : Integer.parseInt(call.param("size"));
                JsonArray list = new JsonArray();
                for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) {
                    list.add(mine.get(i));
                }
                return list;
            }
        };
    }

    private static JsonObject pass(String id) throws StubServer.Fail {
        for (JsonObject o : StubServer.records("passCode")) {
            if (same(o, "id", id)) {
                return o;
            }
        }
        throw new StubServer.Fail(404, "通行证不存在");
    }

    private static boolean same(JsonObject o, String field, String value) {
        return value != null && o.has(field) && value.equals(o.get(field).getAsString());
    }
}
