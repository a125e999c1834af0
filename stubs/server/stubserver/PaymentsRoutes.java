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
        // prepay items and balances are set up by the property office: records "prepayItem", "prepayBalance"
        StubServer.route("api/app/getPrePayListNew", StubServer.wrapped("list", StubServer.list("prepayItem")));
        StubServer.route("api/app/getPrePayBalanceList", StubServer.wrapped("listData", StubServer.list("prepayBalance")));
        // coins and property tickets: the latest "gold" record, none credited until one is put
        StubServer.route("api/app/getUserGold", gold());
        StubServer.route("api/app/getNewgoldLog", StubServer.wrapped("list", StubServer.list("goldLog")));
        StubServer.route("api/app/newpayGold", StubServer.unpaid());
        // storage service (JJSN): orders are kept as they are submitted; paying one stays unpaid
        StubServer.route("service/app/order/community/list", StubServer.wrapped("pageBean",
                StubServer.wrapped("list", StubServer.list("storageOrder"))));
        StubServer.route("service/app/pay/order", StubServer.unpaid());
    }

    /** The latest balance record, or a balance of nothing (no coins or tickets credited). */
    static StubServer.Handler gold() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) {
                java.util.List<JsonObject> list = StubServer.records("gold");
                if (!list.isEmpty()) {
                    return list.get(list.size() - 1);
                }
                JsonObject data = new JsonObject();
                data.addProperty("amount", "0");
                data.addProperty("otherAmount", "0");
                return data;
            }
        };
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
