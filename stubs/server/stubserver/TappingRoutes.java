package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Paths of the slag-clearing (清渣/倒渣) booking screens. The bookable days are published by the
 * property office: the records under "deslaggingConfig" ({dateStr, dateInfo, configDetailVos:
 * [{amPm, start, end, num}]}). Saving a booking takes one place of the chosen slot and stores the
 * request under "deslagging" (status 待处理, a requisition number, the house and the visit time);
 * the list, the details and the cancel read and change those records. The evaluation system
 * stores what is posted to it under "evaluation" and answers the address of that evaluation. The
 * draw after a booking (TappingLotteryActivity) picks one of the "lotteryConfig" boxes and keeps it
 * under "lottery".
 */
final class TappingRoutes {

    static final int PAGE_SIZE = 10;

    private TappingRoutes() {
    }

    static void register() {
        StubServer.route("business/deslaggingconfig/only", StubServer.list("deslaggingConfig"));
        StubServer.route("business/deslagging/save", save());
        StubServer.route("business/deslagging/list", list());
        StubServer.route("business/deslagging/info/{id}", info());
        StubServer.route("business/deslagging/cancel", cancel());
        StubServer.route("evaluate-app/bradedex/basicDataDock/evaluation", evaluation());
        // the draw after a booking: its boxes are the "lotteryConfig" records, set by the property office
        StubServer.route("business/deslagging/lottery/config", StubServer.list("lotteryConfig"));
        StubServer.route("business/deslagging/lottery/do", draw());
    }

    /** One draw per booking ("id"): a box picked by the weight of its boxRate, kept under "lottery"; answers its boxId. */
    static StubServer.Handler draw() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                String id = request(call.param("id")).get("id").getAsString();
                for (JsonObject o : StubServer.records("lottery")) {
                    if (same(o, "id", id)) {
                        throw new StubServer.Fail(400, "已抽过奖");
                    }
                }
                double total = 0;
                for (JsonObject box : StubServer.records("lotteryConfig")) {
                    total += Double.parseDouble(text(box, "boxRate"));
                }
                double r = Math.random() * total;
                for (JsonObject box : StubServer.records("lotteryConfig")) {
                    r -= Double.parseDouble(text(box, "boxRate"));
                    if (r < 0) {
                        JsonObject draw = new JsonObject();
                        draw.addProperty("id", id);
                        draw.addProperty("userId", call.param("userId"));
                        draw.add("boxId", box.get("boxId"));
                        draw.add("boxPrize", box.get("boxPrize"));
                        StubServer.put("lottery", draw);
                        return box.get("boxId");
                    }
                }
                throw new StubServer.Fail(400, "暂无奖品");
            }
        };
    }

    /** Takes a place of the slot (dateStr, amPm) of house houseId; fails when none is left. */
    static StubServer.Handler save() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                String houseId = call.param("houseId");
                if (houseId == null || houseId.isEmpty()) {
                    throw new StubServer.Fail(400, "请选择房屋");
                }
                JsonObject day = null;
                JsonObject slot = null;
                for (JsonObject d : StubServer.records("deslaggingConfig")) {
                    if (same(d, "dateStr", call.param("dateStr")) && d.has("configDetailVos")) {
                        for (JsonElement e : d.getAsJsonArray("configDetailVos")) {
                            if (same(e.getAsJsonObject(), "amPm", call.param("amPm"))) {
                                day = d;
                                slot = e.getAsJsonObject();
                            }
                        }
                    }
                }
                if (slot == null) {
                    throw new StubServer.Fail(400, "请选择预约时间");
                }
                int left = slot.has("num") ? slot.get("num").getAsInt() : 0;
                if (left <= 0) {
                    throw new StubServer.Fail(400, "该时段已约满");
                }
                slot.addProperty("num", String.valueOf(left - 1));

                String id = String.valueOf(StubServer.records("deslagging").size() + 1);
                String now = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
                JsonObject house = house(houseId);
                String phone = StubServer.phoneOfToken(call.param("accessToken"));
                JsonObject request = new JsonObject();
                request.addProperty("id", id);
                request.addProperty("houseId", houseId);
                request.addProperty("requisitionNumber", String.format("QZ%06d", Integer.parseInt(id)));
                request.addProperty("createTime", now);
                request.addProperty("remark", call.param("remark"));
                request.addProperty("statusInfo", "待处理");
                request.addProperty("visitDate", text(day, "dateInfo") + " "
                        + text(slot, "start") + "～" + text(slot, "end"));
                request.addProperty("houseInfo", house == null ? houseId
                        : text(house, "community_name") + " " + text(house, "house_name"));
                request.addProperty("roomNumber", house == null ? null : text(house, "house_name"));
                request.addProperty("organizationId", house == null ? null : text(house, "community_id"));
                request.addProperty("userInfo", phone);
                request.addProperty("userPhone", phone);
                request.add("processList", new JsonArray());
                process(request, "提交申请", now);
                StubServer.put("deslagging", request);
                return new JsonObject();
            }
        };
    }

    /** Page "page" (from 1) of the requests of house houseId, newest first. */
    static StubServer.Handler list() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) {
                List<JsonObject> mine = new ArrayList<>();
                for (JsonObject o : StubServer.records("deslagging")) {
                    if (same(o, "houseId", call.param("houseId"))) {
                        mine.add(0, o);
                    }
                }
                int page = call.param("page") == null ? 1 : Math.max(1, Integer.parseInt(call.param("page")));
                JsonArray list = new JsonArray();
                for (int i = (page - 1) * PAGE_SIZE; i < Math.min(mine.size(), page * PAGE_SIZE); i++) {
                    list.add(mine.get(i));
                }
                return list;
            }
        };
    }

    static StubServer.Handler info() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                return request(call.param("id"));
            }
        };
    }

    /** Only a pending (待处理) request can be cancelled; the reason goes into its process list. */
    static StubServer.Handler cancel() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                JsonObject request = request(call.param("id"));
                if (!same(request, "statusInfo", "待处理")) {
                    throw new StubServer.Fail(400, "当前状态不可取消");
                }
                request.addProperty("statusInfo", "已取消");
                String now = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
                process(request, "已取消nbsp;取消原因：" + call.param("cancelReason"), now);
                return new JsonObject();
            }
        };
    }

    /** Stores the evaluation request; answers the address of the stored evaluation. */
    static StubServer.Handler evaluation() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                String serviceCode = call.param("serviceCode");
                if (serviceCode == null || serviceCode.isEmpty()) {
                    throw new StubServer.Fail(400, "缺少参数 serviceCode");
                }
                JsonObject evaluation = call.params.deepCopy();
                String id = String.valueOf(StubServer.records("evaluation").size() + 1);
                evaluation.addProperty("id", id);
                StubServer.put("evaluation", evaluation);
                List<String> host = call.headers.get("Host");
                return new JsonPrimitive("http://" + (host == null ? "127.0.0.1" : host.get(0))
                        + "/evaluate-app/evaluation/" + id);
            }
        };
    }

    private static JsonObject request(String id) throws StubServer.Fail {
        for (JsonObject o : StubServer.records("deslagging")) {
            if (same(o, "id", id)) {
                return o;
            }
        }
        throw new StubServer.Fail(404, "申请不存在");
    }

    private static JsonObject house(String houseId) {
        for (JsonObject o : StubServer.records("house")) {
            if (same(o, "house_id", houseId)) {
                return o;
            }
        }
        return null;
    }

    private static void process(JsonObject request, String info, String date) {
        JsonObject step = new JsonObject();
        step.addProperty("processInfo", info);
        step.addProperty("processDate", date);
        request.getAsJsonArray("processList").add(step);
    }

    private static String text(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    private static boolean same(JsonObject o, String field, String value) {
        return value != null && o.has(field) && !o.get(field).isJsonNull() && value.equals(o.get(field).getAsString());
    }
}
