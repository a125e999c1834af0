package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Paths of the payments part. Bills are set up by the property office on the real server; here
 * they are the records under "arrears" (StubServer.put, each with houseId and monthMoney), and
 * there are none until something puts them. Nothing here pays a bill: every bill stays unpaid.
 */
final class PaymentsRoutes {

    private PaymentsRoutes() {
    }

    static void register() {
        StubServer.route("api/app/getArrearsList", arrears());
    }

    /** {"list": the unpaid bills of the call's houseId}. */
    static StubServer.Handler arrears() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) {
                String houseId = call.param("houseId");
                JsonArray array = new JsonArray();
                for (JsonObject o : StubServer.records("arrears")) {
                    if (houseId == null || houseId.isEmpty()
                            || (o.has("houseId") && o.get("houseId").getAsString().equals(houseId))) {
                        array.add(o);
                    }
                }
                JsonObject data = new JsonObject();
                data.add("list", array);
                return data;
            }
        };
    }
}
