package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * Paths of the login and main part's screens, answered from the records the stand-in keeps:
 * communities under "community" (set up by the property office, so none until something puts
 * them), the step count a user uploads under "working", and the projects that pay through the H5
 * page under "newseeProject", a community's service-centre phone under "callCenter" and its
 * convenience phones under "convenient" (all the property office's, so none until put).
 */
final class MainRoutes {

    private MainRoutes() {
    }

    static void register() {
        StubServer.route("api/app/getCommunityListData", wrap("list", "community"));
        StubServer.route("api/app/getWorkingUpdate", StubServer.save("working"));
        StubServer.route("api/app/getWorkingSort", StubServer.last("working"));
        StubServer.route("api/h5pay/checkNewseeProject", newseeProject());
        StubServer.route("api/app/getCallCenter", StubServer.last("callCenter"));
        StubServer.route("api/app/getConvenientPhone", wrap("list", "convenient"));
        StubServer.route("api/user/updateUserInfo", StubServer.save("userInfo"));
        // system messages under "msg" (sent by the property office), paged; reading one marks it read
        StubServer.route("api/app/getMsg", msgPage());
        StubServer.route("api/app/upDateMsg", msgRead());
        // dictionary entries under "dictionary", each with its "condition" (2 = visit purpose)
        StubServer.route("appPdDictionaryType/queryByCardCondition", dictionary());
        // life page: its navigation ("lifeNavigation"), community and optimal services, and the
        // user's points ("prePay", set by the property office)
        StubServer.route("api/app/getTopNavigationOne", wrap("list", "lifeNavigation"));
        StubServer.route("api/app/getWiseCommunity", wrap("list", "wiseCommunity"));
        StubServer.route("api/app/getOptimal", wrap("list", "optimal"));
        StubServer.route("api/app/getPrePayListNew", StubServer.last("prePay"));
    }

    /** Answers {list: page "page" (from 1) of "rows" records under "msg"}. */
    static StubServer.Handler msgPage() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) {
                java.util.List<JsonObject> all = StubServer.records("msg");
                int page = call.param("page") == null ? 1 : Integer.parseInt(call.param("page"));
                int rows = call.param("rows") == null ? all.size() : Integer.parseInt(call.param("rows"));
                com.google.gson.JsonArray list = new com.google.gson.JsonArray();
                for (int i = (page - 1) * rows; i < Math.min(all.size(), page * rows); i++) {
                    list.add(all.get(i));
                }
                JsonObject data = new JsonObject();
                data.add("list", list);
                return data;
            }
        };
    }

    /** Sets isRead "0" on the "msg" record with the call's id; fails for an unknown id. */
    static StubServer.Handler msgRead() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                for (JsonObject o : StubServer.records("msg")) {
                    if (o.has("id") && o.get("id").getAsString().equals(call.param("id"))) {
                        o.addProperty("isRead", "0");
                        return new JsonObject();
                    }
                }
                throw new StubServer.Fail(404, "消息不存在");
            }
        };
    }

    /** Answers {result: the "dictionary" records whose condition is the call's}. */
    static StubServer.Handler dictionary() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) {
                com.google.gson.JsonArray result = new com.google.gson.JsonArray();
                for (JsonObject o : StubServer.records("dictionary")) {
                    if (o.has("condition") && o.get("condition").getAsString().equals(call.param("condition"))) {
                        result.add(o);
                    }
                }
                JsonObject data = new JsonObject();
                data.add("result", result);
                return data;
            }
        };
    }

    /**
     * Whether the call's project pays through the H5 page: true only for a projectId on record
     * under "newseeProject" (the property office's setting), else false (the native fee screen).
     */
    static StubServer.Handler newseeProject() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) {
                String projectId = call.param("projectId");
                for (JsonObject o : StubServer.records("newseeProject")) {
                    if (o.has("projectId") && o.get("projectId").getAsString().equals(projectId)) {
                        return new JsonPrimitive(true);
                    }
                }
                return new JsonPrimitive(false);
            }
        };
    }

    /** Answers {name: [records under key]}. */
    static StubServer.Handler wrap(final String name, final String key) {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                JsonObject data = new JsonObject();
                data.add(name, StubServer.list(key).answer(call));
                return data;
            }
        };
    }
}
