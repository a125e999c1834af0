package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * Paths of the mvp part's presenters. Notices, communities, coin balances and house states are set
 * up on the real server by the property office; here they are the records under "community",
 * "postItNotice", "userGoldNew" and "houseState" (StubServer.put), and there are
 * none until something puts them. Paying with coins is a payment, so it answers unpaid.
 */
final class MvpRoutes {

    private MvpRoutes() {
    }

    static void register() {
        StubServer.route("api/app/getCommunity", listOf("community"));
        StubServer.route("api/app/getPostItNoticeList", pagedListOf("postItNotice"));
        StubServer.route("api/app/getPostItNoticeDetail", notice());
        StubServer.route("api/app/newpayGold", StubServer.unpaid());
        StubServer.route("api/app/checkHouseState", StubServer.last("houseState"));
        StubServer.route("api/app/checkUserReg", checkUserReg());
        StubServer.route("api/app/cancelAccount", cancelAccount());
        StubServer.route("api/app/getUserGoldNew", StubServer.last("userGoldNew"));
        StubServer.route("sys/config/getActivitiesStatus", activitiesStatus());
        StubServer.route("api/adv/home/list", StubServer.list("ad"));
        StubServer.route("api/adv/clicks", adClick());
        StubServer.route("api/app/issueEInvoice", PaymentsRoutes.issueInvoice());
        StubServer.route("api/app/getInvoiceMoneyDetail", StubServer.last("invoiceMoney"));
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

    /** Like listOf, but only page "page" (from 1) of "rows" records when the call sends them. */
    static StubServer.Handler pagedListOf(final String key) {
        final StubServer.Handler all = listOf(key);
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                JsonObject data = all.answer(call).getAsJsonObject();
                if (call.param("page") != null && call.param("rows") != null) {
                    int rows = Integer.parseInt(call.param("rows"));
                    int from = (Integer.parseInt(call.param("page")) - 1) * rows;
                    JsonArray list = data.getAsJsonArray("list");
                    JsonArray page = new JsonArray();
                    for (int i = from; i < Math.min(list.size(), from + rows); i++) {
                        page.add(list.get(i));
                    }
                    data.add("list", page);
                }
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

    /** {"status": "1"} when the phone has an account, "0" when it has none. */
    static StubServer.Handler checkUserReg() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                String phone = call.param("phone");
                if (phone == null || phone.isEmpty()) {
                    throw new StubServer.Fail(400, "手机号不能为空");
                }
                JsonObject data = new JsonObject();
                data.addProperty("status", StubServer.hasAccount(phone) ? "1" : "0");
                return data;
            }
        };
    }

    /** Closes the signed-in account: it can no longer sign in. Fails without a valid token. */
    static StubServer.Handler cancelAccount() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                String phone = StubServer.phoneOfToken(call.param("accessToken"));
                if (phone == null) {
                    throw new StubServer.Fail(401, "请先登录");
                }
                StubServer.removeAccount(phone);
                return JsonNull.INSTANCE;
            }
        };
    }

    /** The activities switch last put under "activitiesStatus" ({"on": true|false}). */
    static StubServer.Handler activitiesStatus() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                JsonObject last = StubServer.last("activitiesStatus").answer(call).getAsJsonObject();
                return last.get("on");
            }
        };
    }

    /** Records a click on the advert with the call's advId; answers that advert's click count. */
    static StubServer.Handler adClick() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                String id = call.param("advId");
                if (id == null || id.isEmpty()) {
                    throw new StubServer.Fail(400, "广告不存在");
                }
                JsonObject click = new JsonObject();
                click.addProperty("id", id);
                StubServer.put("adClick", click);
                int count = 0;
                for (JsonObject o : StubServer.records("adClick")) {
                    if (id.equals(o.get("id").getAsString())) {
                        count++;
                    }
                }
                return new JsonPrimitive(count);
            }
        };
    }
}
