package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * Paths of the login and main part's screens, answered from the records the stand-in keeps:
 * communities under "community" (set up by the property office, so none until something puts
 * them), the step count a user uploads under "working", and the projects that pay through the H5
 * page under "newseeProject".
 */
final class MainRoutes {

    private MainRoutes() {
    }

    static void register() {
        StubServer.route("api/app/getCommunityListData", wrap("list", "community"));
        StubServer.route("api/app/getWorkingUpdate", StubServer.save("working"));
        StubServer.route("api/app/getWorkingSort", StubServer.last("working"));
        StubServer.route("api/h5pay/checkNewseeProject", newseeProject());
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
