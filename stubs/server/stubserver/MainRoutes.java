package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Paths of the login and main part's screens, answered from the records the stand-in keeps:
 * communities under "community" (set up by the property office, so none until something puts
 * them) and the step count a user uploads under "working".
 */
final class MainRoutes {

    private MainRoutes() {
    }

    static void register() {
        StubServer.route("api/app/getCommunityListData", wrap("list", "community"));
        StubServer.route("api/app/getWorkingUpdate", StubServer.save("working"));
        StubServer.route("api/app/getWorkingSort", StubServer.last("working"));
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
