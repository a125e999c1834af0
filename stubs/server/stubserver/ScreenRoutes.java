package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Paths of screens brought in late (base, services, payments screens without a route yet), each
 * answered from the records the stand-in keeps: the housekeepers of a house ("housekeeper", set by
 * the property office), community activities ("active"), renovation notices of an owner
 * ("fitmentMessage"), kept reports and their progress, the door devices of a house.
 */
final class ScreenRoutes {

    private ScreenRoutes() {
    }

    static void register() {
        StubServer.route("housekeeper/api/housekeeper", pageBean("housekeeper", "housesCode"));
        StubServer.route("activities/activities/openapi/list", pageBean("active", null));
        StubServer.route("app/community/list/message", page("fitmentMessage", "ownerPhone"));
        // a kept report ("keep", by keepId) and the nodes of its handling ("keepProgress")
        StubServer.route("api/app/getKeeperDetail", first("keep", "keepId"));
        StubServer.route("api/app/getProgress", StubServer.wrapped("listObj", matchingList("keepProgress", "keepId")));
        // the door devices of a house ("door", by houseId); opening one needs the device, not here
        StubServer.route("api/app/getDoorList", matchingList("door", "houseId"));
        StubServer.route("api/app/openDoor", unavailable("门禁设备不可用"));
        // service supervision: tasks to take ("superviseTask") and taken ("superviseAccepted"), set by
        // the property office; a submitted step ("superviseExecution", by executionCode)
        StubServer.route("get/task", tasks());
        StubServer.route("get/task/execution/details", first("superviseExecution", "executionCode"));
        // the public cameras of a community ("monitor", by communityId), set by the property office
        StubServer.route("api/app/getMonitoringListNew", matchingList("monitor", "communityId"));
        // the doctor service's member cards ("healthCombo"), set by the operator
        StubServer.route("community_admin/health/getCombos", StubServer.wrapped("content", StubServer.list("healthCombo")));
        // the shop: its categories ("shopType"), banners ("shopBanner") and goods ("shopItem", by
        // favoritesId; a search matches the title), all the operator's
        StubServer.route("api/app/typeList", StubServer.wrapped("list", StubServer.list("shopType")));
        StubServer.route("api/app/bannerList", StubServer.wrapped("list", StubServer.list("shopBanner")));
        StubServer.route("api/app/favoritesItem", new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) {
                JsonArray list = new JsonArray();
                for (JsonObject o : StubServer.records("shopItem")) {
                    if (o.has("favoritesId") && o.get("favoritesId").getAsString().equals(call.param("favorites_id"))) {
                        list.add(o);
                    }
                }
                JsonObject data = new JsonObject();
                data.add("list", list);
                return data;
            }
        });
        StubServer.route("api/app/materialSearch", new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) {
                JsonArray list = new JsonArray();
                String q = call.param("q") == null ? "" : call.param("q");
                for (JsonObject o : StubServer.records("shopItem")) {
                    if (o.has("title") && o.get("title").getAsString().contains(q)) {
                        list.add(o);
                    }
                }
                JsonObject data = new JsonObject();
                data.add("list", list);
                return data;
            }
        });
        // a storage order by the {serviceOrderId} in the path, from the "storageOrder" records
        StubServer.route("service/app/order/community/detail/{serviceOrderId}", new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                for (JsonObject o : StubServer.records("storageOrder")) {
                    if (o.has("serviceOrderId") && o.get("serviceOrderId").getAsString().equals(call.param("serviceOrderId"))) {
                        JsonObject data = new JsonObject();
                        data.add("resultData", o);
                        return data;
                    }
                }
                throw new StubServer.Fail(404, "订单不存在");
            }
        });
    }

    /** The records under key whose field equals the call's (all of them when field is null). */
    static JsonArray matching(String key, String field, StubServer.Call call) {
        JsonArray array = new JsonArray();
        for (JsonObject o : StubServer.records(key)) {
            if (field == null || (o.has(field) && o.get(field).getAsString().equals(call.param(field)))) {
                array.add(o);
            }
        }
        return array;
    }

    /** Answers the matching records. */
    static StubServer.Handler matchingList(final String key, final String field) {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) {
                return matching(key, field, call);
            }
        };
    }

    /** Answers the first matching record; fails when there is none. */
    static StubServer.Handler first(final String key, final String field) {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                JsonArray array = matching(key, field, call);
                if (array.size() == 0) {
                    throw new StubServer.Fail(404, "暂无数据");
                }
                return array.get(0);
            }
        };
    }

    /** Answers {canTasks: records "superviseTask", notTasks: records "superviseAccepted"}. */
    static StubServer.Handler tasks() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) {
                JsonObject data = new JsonObject();
                data.add("canTasks", matching("superviseTask", null, call));
                data.add("notTasks", matching("superviseAccepted", null, call));
                return data;
            }
        };
    }

    /** A service that is not here: fails plainly. */
    static StubServer.Handler unavailable(final String msg) {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                throw new StubServer.Fail(503, msg);
            }
        };
    }

    /** Answers {pageBean: {list: matching records}}. */
    static StubServer.Handler pageBean(final String key, final String field) {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) {
                JsonObject page = new JsonObject();
                page.add("list", matching(key, field, call));
                JsonObject data = new JsonObject();
                data.add("pageBean", page);
                return data;
            }
        };
    }

    /** Answers {pageNo: 1, result: matching records}. */
    static StubServer.Handler page(final String key, final String field) {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) {
                JsonObject page = new JsonObject();
                page.addProperty("pageNo", 1);
                page.add("result", matching(key, field, call));
                return page;
            }
        };
    }
}
