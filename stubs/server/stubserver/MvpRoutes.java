package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Paths of the mvp part's presenters. Notices, communities, coin balances and house states are set
 * up on the real server by the property office; here they are the records under "community",
 * "postItNotice", "userGold" and "houseState" (StubServer.put), and there are
 * none until something puts them. Paying with coins is a payment, so it answers unpaid.
 */
final class MvpRoutes {

    private MvpRoutes() {
    }

    static void register() {
        StubServer.route("api/app/getCommunity", listOf("community"));
        StubServer.route("api/app/getPostItNoticeList", listOf("postItNotice"));
        StubServer.route("api/app/getPostItNoticeDetail", notice());
        StubServer.route("api/app/getUserGold", StubServer.last("userGold"));
        StubServer.route("api/app/newpayGold", StubServer.unpaid());
        StubServer.route("api/app/checkHouseState", StubServer.last("houseState"));
    }

    /** {"list": every record under key}, the shape of the app's list beans. */
    static StubServer.Handler listOf(final String key) {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) {
                JsonArray array = new JsonArray();
                for (JsonObject o : StubServer.records(key)) {
                    array.add(o);
                }
                JsonObject data = new JsonObject();
                data.add("list", array);
                return data;
            }
        };
    }

    /** {"data": the notice whose id is the call's noticeId}; fails when there is none. */
    static StubServer.Handler notice() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                String id = call.param("noticeId");
                for (JsonObject o : StubServer.records("postItNotice")) {
                    if (o.has("noticeId") && o.get("noticeId").getAsString().equals(id)) {
                        JsonObject data = new JsonObject();
                        data.add("data", o);
                        return data;
                    }
                }
                throw new StubServer.Fail(404, "公告不存在");
            }
        };
    }
}
