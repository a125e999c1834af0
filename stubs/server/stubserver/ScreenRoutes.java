package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Paths of screens brought in late (base, services, payments screens without a route yet), each
 * answered from the records the stand-in keeps: the housekeepers of a house ("housekeeper", set by
 * the property office), community activities ("active", by community), renovation notices of an owner
 * ("fitmentMessage"), kept reports and their progress, the door devices of a house.
 */
final class ScreenRoutes {

    private ScreenRoutes() {
    }

    static void register() {
        StubServer.route("housekeeper/api/housekeeper", pageBean("housekeeper", "housesCode"));
        // community activities ("active", by easyId: the community, sent as a multipart part)
        StubServer.route("activities/activities/openapi/list", withParts(pageBean("active", "easyId")));
        StubServer.route("app/community/list/message", page("fitmentMessage", "ownerPhone"));
        // a kept report ("keepPost", by keepId, as filing stores it) and the nodes of its handling ("keepProgress")
        StubServer.route("api/app/getKeeperDetail", first("keepPost", "keepId"));
        StubServer.route("api/app/getProgress", StubServer.wrapped("listObj", matchingList("keepProgress", "keepId")));
        // the door devices of a house ("door", by houseId); opening one needs the device, not here
        StubServer.route("api/app/getDoorList", matchingList("door", "houseId"));
        StubServer.route("api/app/openDoor", unavailable("门禁设备不可用"));
        // service supervision: tasks to take ("superviseTask") and taken ("superviseAccepted"), set by
        // the property office; a submitted step ("superviseExecution", by executionCode)
        StubServer.route("get/task", tasks());
        StubServer.route("get/task/execution/details", first("superviseExecution", "executionCode"));
        // taking a task moves it to the taken ones; its steps are "superviseStep" (by task_code), a
        // step is done once a result was submitted for it; finishing moves the task to "superviseFinished"
        StubServer.route("getOrAdd/task", takeTask());
        StubServer.route("get/task/execution", steps());
        StubServer.route("addOrUpdate/task/execution/details", submitStep());
        StubServer.route("addAll/task/execution", finishTask());
        StubServer.route("get/task/fulfil", finishedTasks());
        // the pictures and videos of a submitted step: kept under "superviseFile", answered by name
        StubServer.route("api/common/fileUpload", superviseUpload("images"));
        StubServer.route("api/common/uploadVideo", superviseUpload("url"));
        // the public cameras of a community ("monitor", by communityId), set by the property office
        StubServer.route("api/app/getMonitoringListNew", matchingList("monitor", "communityId"));
        // the shop: its categories ("shopType"), banners ("shopBanner") and goods ("shopItem", by
        // favoritesId, one page_no of page_size at a time; a search matches the title), all the operator's
        StubServer.route("api/app/typeList", StubServer.wrapped("list", StubServer.list("shopType")));
        StubServer.route("api/app/bannerList", StubServer.wrapped("list", StubServer.list("shopBanner")));
        StubServer.route("api/app/favoritesItem", new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) {
                JsonArray list = new JsonArray();
                int size = call.param("page_size") == null ? Integer.MAX_VALUE : Integer.parseInt(call.param("page_size"));
                int skip = call.param("page_no") == null ? 0 : (Integer.parseInt(call.param("page_no")) - 1) * size;
                for (JsonObject o : StubServer.records("shopItem")) {
                    if (o.has("favoritesId") && o.get("favoritesId").getAsString().equals(call.param("favorites_id"))
                            && skip-- <= 0 && list.size() < size) {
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

    /** Hands inner the call with its multipart parts' texts among its parameters. */
    static StubServer.Handler withParts(final StubServer.Handler inner) {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                for (java.util.Map.Entry<String, StubServer.Part> part : StubServer.parts(call.body).entrySet()) {
                    call.params.addProperty(part.getKey(), part.getValue().text());
                }
                return inner.answer(call);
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

    // ---------------------------------------------------------------- service supervision

    private static JsonObject byTaskCode(String key, String taskCode) {
        for (JsonObject o : StubServer.records(key)) {
            if (o.has("task_code") && o.get("task_code").getAsString().equals(taskCode)) {
                return o;
            }
        }
        return null;
    }

    /** Moves the "superviseTask" with the call's taskCode to "superviseAccepted"; answers it. */
    static StubServer.Handler takeTask() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                JsonObject taken = byTaskCode("superviseAccepted", call.param("taskCode"));
                if (taken != null) {
                    return taken;
                }
                JsonObject task = byTaskCode("superviseTask", call.param("taskCode"));
                if (task == null) {
                    throw new StubServer.Fail(404, "任务不存在");
                }
                StubServer.remove("superviseTask", task);
                task.addProperty("accepted", true);
                StubServer.put("superviseAccepted", task);
                return task;
            }
        };
    }

    /** The steps of the call's taskCode; a step with a submitted result carries other_info. */
    static StubServer.Handler steps() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) {
                JsonArray steps = new JsonArray();
                for (JsonObject o : StubServer.records("superviseStep")) {
                    if (o.has("task_code") && o.get("task_code").getAsString().equals(call.param("taskCode"))) {
                        JsonObject step = o.deepCopy();
                        for (JsonObject done : StubServer.records("superviseExecution")) {
                            if (o.has("execution_code") && o.get("execution_code").getAsString().equals(done.get("executionCode").getAsString())) {
                                JsonObject info = new JsonObject();
                                info.add("id", done.get("id"));
                                step.add("other_info", info);
                            }
                        }
                        steps.add(step);
                    }
                }
                return steps;
            }
        };
    }

    /** Keeps (or replaces) the result of the call's executionCode as the details read it. */
    static StubServer.Handler submitStep() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                String code = call.param("executionCode");
                if (code == null || code.isEmpty()) {
                    throw new StubServer.Fail(400, "缺少参数 executionCode");
                }
                for (JsonObject o : StubServer.records("superviseExecution")) {
                    if (o.get("executionCode").getAsString().equals(code)) {
                        StubServer.remove("superviseExecution", o);
                    }
                }
                JsonObject done = new JsonObject();
                done.addProperty("id", StubServer.records("superviseExecution").size() + 1);
                done.addProperty("executionCode", code);
                done.addProperty("execution_code", code);
                done.addProperty("situation_code", call.param("situationCode"));
                done.addProperty("situation_description", call.param("description"));
                done.addProperty("submit_results", Integer.parseInt(call.param("result")));
                done.addProperty("attachment", call.param("attachment"));
                StubServer.put("superviseExecution", done);
                return new com.google.gson.JsonPrimitive(code);
            }
        };
    }

    /** Moves the taken task with the call's taskCode to "superviseFinished"; answers 1. */
    static StubServer.Handler finishTask() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                JsonObject task = byTaskCode("superviseAccepted", call.param("taskCode"));
                if (task == null) {
                    throw new StubServer.Fail(404, "任务未领取");
                }
                StubServer.remove("superviseAccepted", task);
                task.addProperty("complete_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
                StubServer.put("superviseFinished", task);
                return new com.google.gson.JsonPrimitive(1);
            }
        };
    }

    /** rowNumber finished tasks from row startRow. */
    static StubServer.Handler finishedTasks() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) {
                java.util.List<JsonObject> all = StubServer.records("superviseFinished");
                int from = call.param("startRow") == null ? 0 : Integer.parseInt(call.param("startRow"));
                int count = call.param("rowNumber") == null ? all.size() : Integer.parseInt(call.param("rowNumber"));
                JsonArray rows = new JsonArray();
                for (int i = from; i < Math.min(all.size(), from + count); i++) {
                    rows.add(all.get(i));
                }
                return rows;
            }
        };
    }

    /** The file name of a multipart upload's file part; fails when the call uploads none. */
    static String uploadedFileName(StubServer.Call call) throws StubServer.Fail {
        for (StubServer.Part part : StubServer.parts(call.body).values()) {
            if (part.fileName != null) {
                return part.fileName;
            }
        }
        throw new StubServer.Fail(400, "缺少文件");
    }

    /** Keeps an uploaded file's name and size; answers {field: its path}. */
    static StubServer.Handler superviseUpload(final String field) {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                String name = uploadedFileName(call);
                JsonObject file = new JsonObject();
                file.addProperty("path", "supervise/files/" + (StubServer.records("superviseFile").size() + 1) + "/" + name);
                file.addProperty("size", call.body.length);
                StubServer.put("superviseFile", file);
                JsonObject data = new JsonObject();
                data.add(field, file.get("path"));
                return data;
            }
        };
    }
}
