package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Paths of the points mall (old "ijourney" and JD mall), life services, shop electricity and
 * old-get-new screens (payments part).
 * <p>
 * What the mall, the property office and the meters hold on the real servers (goods, meters,
 * bills, regions, services, codes) are records that something puts (StubServer.put); there are
 * none until then. What a screen submits is kept: addresses, points orders (which spend points
 * from the points log), electricity recharge orders, life-service orders. Nothing here takes
 * money: the pay step answers unpaid.
 */
final class PointsLifeRoutes {

    private PointsLifeRoutes() {
    }

    static void register() {
        // ---- points mall ("ijourney") ----
        StubServer.route("ijourney/sku/skuList", StubServer.list("pointsGoods"));
        StubServer.route("community_api/ijourney/sku/detailSku", byId("pointsGoods", "skuId"));
        StubServer.route("ijourney/point/getPointTotal", pointTotal());
        StubServer.route("community_api/ijourney/point/getPointLog", where("pointsLog", "type", "type"));
        StubServer.route("community_api/ijourney/order/createOrder", createPointsOrder());
        StubServer.route("community_api/ijourney/order/getOrderList", StubServer.list("pointsOrder"));
        StubServer.route("community_api/ijourney/order/getOrderDetailById", wrapped("vo", byId("pointsOrder", "id")));
        StubServer.route("ijourney/order/getOrderLogisticsById", byField("pointsLogistics", "orderId", "id"));
        StubServer.route("community_api/ijourney/address/getAddressList", StubServer.list("pointsAddress"));
        StubServer.route("community_api/ijourney/address/addAddress", StubServer.save("pointsAddress"));
        StubServer.route("community_api/ijourney/address/updateAddress", update("pointsAddress"));
        StubServer.route("community_api/ijourney/address/getAddressDetail", byId("pointsAddress", "id"));
        StubServer.route("community_api/ijourney/address/setAddressDefault", setDefault("pointsAddress", "isDefault", "1", "0"));
        StubServer.route("community_api/ijourney/address/deleteAddress", delete("pointsAddress"));
        StubServer.route("community_api/ijourney/region/getProvince", where("region", "parentCode", null));
        StubServer.route("community_api/ijourney/region/getCityByProvinceCode", where("region", "parentCode", "provinceCode"));
        StubServer.route("api/usergold/getUserGold", StubServer.last("userGold"));
        // ---- JD points mall ----
        StubServer.route("api/jingdong/parameter/get_mall_switch", StubServer.last("jdMallSwitch"));
        StubServer.route("api/jingdong/product/get_category", wrapped("categories", categories()));
        StubServer.route("api/jingdong/product/search", wrapped("products", search()));
        StubServer.route("api/jingdong/product/similar", wrapped("products", StubServer.list("jdProduct")));
        StubServer.route("api/jingdong/product/get_detail", byId("jdProduct", "product_id"));
        StubServer.route("api/jingdong/order/get_freight", byId("jdProduct", "product_id"));
        StubServer.route("api/jingdong/area/get_province", wrapped("areas", where("jdArea", "parent_id", null)));
        StubServer.route("api/jingdong/area/get_city", wrapped("areas", where("jdArea", "parent_id", "id")));
        StubServer.route("api/jingdong/area/get_county", wrapped("areas", where("jdArea", "parent_id", "id")));
        StubServer.route("api/jingdong/area/get_town", wrapped("areas", where("jdArea", "parent_id", "id")));
        StubServer.route("api/jingdong/order/submit", submitJdOrder());
        StubServer.route("api/jingdong/order/record", wrapped("records", jdOrders()));
        StubServer.route("api/jingdong/order/detail", byField("jdOrder", "number", "number"));
        StubServer.route("api/jingdong/order/track", byField("jdLogistics", "number", "number"));
        StubServer.route("api/jingdong/order/confirm", confirmJdOrder());
        StubServer.route("api/jingdong/address/list", wrapped("addresses", StubServer.list("jdAddress")));
        StubServer.route("api/jingdong/address/save", update("jdAddress"));
        StubServer.route("api/jingdong/address/set_default", setDefault("jdAddress", "is_default", "true", "false"));
        StubServer.route("api/jingdong/address/delete", delete("jdAddress"));
        // ---- shop electricity ----
        StubServer.route("api/app/meterByContactNumber/list", StubServer.list("electricMeter"));
        StubServer.route("api/app/shop/list", StubServer.list("electricStore"));
        StubServer.route("api/app/isrecharge", StubServer.list("electricIsRecharge"));
        StubServer.route("api/app/meterMianDeduction/list", where("electricBillDate", "meterId", "meterId"));
        StubServer.route("api/app/meterMianDeductionDetail/list", where("electricBillDetail", "requestDate", "requestDate"));
        StubServer.route("api/pay/doPrePay", StubServer.unpaid());
        StubServer.route("api/app/recharge/order", saveCount("electricRecharge"));
        StubServer.route("api/app/meterRecharge/order", StubServer.save("electricMeterRecharge"));
        StubServer.route("api/app/recharge/order/list", where("electricRecharge", "housesId", "housesId"));
        // ---- life services ----
        StubServer.route("serviceMenu/getList", StubServer.list("lifeServiceMenu"));
        StubServer.route("serviceMenu/getById", byId("lifeService", "id"));
        StubServer.route("serviceCodeUser/findByUser", serviceCodes());
        StubServer.route("serviceCodeUser/checking", checkServiceCode());
        StubServer.route("serviceOrder/exchange", exchangeServiceCode());
        StubServer.route("serviceOrder/getOrderList", wrapped("list", where("lifeServiceOrder", "userId", "userId")));
        StubServer.route("serviceOrder/serviceComplete", completeServiceOrder());
        // ---- old-get-new gold and tickets ----
        // qualifications are set up by the property office: records "oldGetNewQuery" (idCard, enable);
        // the query needs the SMS code sent to the phone (api/app/sendCaptcha)
        StubServer.route("api/app/check", checkQualification());
        StubServer.route("api/app/getGoldList", StubServer.list("oldGetNewGold"));
        // tickets set up by the property office: records "oldGetNewTicket" (detailId, receiveStatus
        // 1 waiting / -1 not yet / 2 received, ...); a list asks for one receiveStatus as "type"
        StubServer.route("api/app/getTicketList", tickets());
        StubServer.route("api/app/receiveGold", receiveTicket());
        // old-owner rewards are set up by the property office: records "reward" (rewardId, amount, status)
        StubServer.route("api/app/getReward", claimReward());
        // ---- paid bills: records "paymentRecord" (pay_id, payMoney, payType, ..., list of fee items) ----
        StubServer.route("api/app/getPaymentRecordDetail", byField("paymentRecord", "pay_id", "pay_id"));
    }

    /** The qualification of the call's idCard, once the call's code is the one last sent to its phone. */
    static StubServer.Handler checkQualification() {
        final StubServer.Handler byCard = byField("oldGetNewQuery", "idCard", "idCard");
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                String sent = StubServer.captchaOf(call.param("phone"));
                if (sent == null || !sent.equals(call.param("code"))) {
                    throw new StubServer.Fail(400, "验证码错误");
                }
                return byCard.answer(call);
            }
        };
    }

    /** The tickets of one receiveStatus (the call's "type"), of the call's channelFrom when it names one. */
    static StubServer.Handler tickets() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) {
                String type = call.param("type");
                String channel = call.param("channelFrom");
                JsonArray array = new JsonArray();
                for (JsonObject o : StubServer.records("oldGetNewTicket")) {
                    if (type != null && type.equals(str(o, "receiveStatus"))
                            && (channel == null || channel.equals(str(o, "channelFrom")))) {
                        array.add(o);
                    }
                }
                return array;
            }
        };
    }

    /** Receives the waiting ticket of the call's detailId: its receiveStatus becomes "2". */
    static StubServer.Handler receiveTicket() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                String detailId = call.param("detailId");
                for (JsonObject o : StubServer.records("oldGetNewTicket")) {
                    if (detailId != null && detailId.equals(str(o, "detailId"))) {
                        if (!"1".equals(str(o, "receiveStatus"))) {
                            throw new StubServer.Fail(400, "该券不可领取");
                        }
                        o.addProperty("receiveStatus", "2");
                        o.addProperty("receiveTime", now());
                        StubServer.put("oldGetNewReceived", call.params.deepCopy());
                        return new JsonObject();
                    }
                }
                throw new StubServer.Fail(404, "暂无数据");
            }
        };
    }

    /**
     * Claims the reward of the call's rewardId: its status becomes "5" (claimed) and its amount is
     * added to the user's coins (a new "gold" record). A reward claimed before stays as it is.
     */
    static StubServer.Handler claimReward() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                String rewardId = call.param("rewardId");
                for (JsonObject o : StubServer.records("reward")) {
                    if (rewardId == null || !rewardId.equals(str(o, "rewardId"))) {
                        continue;
                    }
                    if (!"5".equals(str(o, "status"))) {
                        o.addProperty("status", "5");
                        java.util.List<JsonObject> gold = StubServer.records("gold");
                        JsonObject balance = gold.isEmpty() ? new JsonObject() : gold.get(gold.size() - 1).deepCopy();
                        double had = gold.isEmpty() ? 0 : Double.parseDouble(str(balance, "amount"));
                        balance.addProperty("amount", String.valueOf(had + Double.parseDouble(str(o, "amount"))));
                        if (!balance.has("otherAmount")) {
                            balance.addProperty("otherAmount", "0");
                        }
                        StubServer.put("gold", balance);
                    }
                    JsonObject data = new JsonObject();
                    data.addProperty("status", str(o, "status"));
                    return data;
                }
                throw new StubServer.Fail(404, "暂无奖励");
            }
        };
    }

    // ---------------------------------------------------------------- helpers

    private static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /**
     * The "jdCategory" records under the call's parent_id (the top level when it sends none), each
     * with its children: the records whose parent_id is its id.
     */
    static StubServer.Handler categories() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) {
                String parent = call.param("parent_id") == null ? "" : call.param("parent_id");
                JsonArray array = new JsonArray();
                for (JsonObject o : StubServer.records("jdCategory")) {
                    String own = str(o, "parent_id");
                    if (parent.equals(own == null ? "" : own)) {
                        JsonObject category = o.deepCopy();
                        JsonArray children = new JsonArray();
                        for (JsonObject child : StubServer.records("jdCategory")) {
                            if (str(o, "id") != null && str(o, "id").equals(str(child, "parent_id"))) {
                                children.add(child);
                            }
                        }
                        category.add("children", children);
                        array.add(category);
                    }
                }
                return array;
            }
        };
    }

    /** The record under key whose "id" is the call's parameter param; fails when there is none. */
    static StubServer.Handler byId(String key, String param) {
        return byField(key, "id", param);
    }

    static StubServer.Handler byField(final String key, final String field, final String param) {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                String value = call.param(param);
                for (JsonObject o : StubServer.records(key)) {
                    if (value != null && value.equals(str(o, field))) {
                        return o;
                    }
                }
                throw new StubServer.Fail(404, "暂无数据");
            }
        };
    }

    /**
     * The records under key whose field equals the call's parameter param; with param null, or
     * the call not sending it, those without the field (top level) or all of them.
     */
    static StubServer.Handler where(final String key, final String field, final String param) {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) {
                String value = param == null ? null : call.param(param);
                JsonArray array = new JsonArray();
                for (JsonObject o : StubServer.records(key)) {
                    String own = str(o, field);
                    boolean match = value == null || value.isEmpty()
                            ? param != null || own == null || own.isEmpty()
                            : value.equals(own);
                    if (match) {
                        array.add(o);
                    }
                }
                return array;
            }
        };
    }

    private static StubServer.Handler wrapped(String field, StubServer.Handler inner) {
        return StubServer.wrapped(field, inner);
    }

    /** Saves a new record, or with an "id" of a kept record, replaces that record's fields. */
    static StubServer.Handler update(final String key) {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                String id = call.param("id");
                if (id == null || id.isEmpty()) {
                    JsonObject record = call.params.deepCopy();
                    record.remove("accessToken");
                    record.addProperty("id", String.valueOf(System.nanoTime()));
                    StubServer.put(key, record);
                    return record;
                }
                for (JsonObject o : StubServer.records(key)) {
                    if (id.equals(str(o, "id"))) {
                        for (java.util.Map.Entry<String, JsonElement> e : call.params.entrySet()) {
                            if (!e.getKey().equals("accessToken")) {
                                o.add(e.getKey(), e.getValue());
                            }
                        }
                        return o;
                    }
                }
                throw new StubServer.Fail(404, "地址不存在");
            }
        };
    }

    static StubServer.Handler delete(final String key) {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                String id = call.param("id");
                for (JsonObject o : StubServer.records(key)) {
                    if (id != null && id.equals(str(o, "id"))) {
                        StubServer.remove(key, o);
                        return JsonNull.INSTANCE;
                    }
                }
                throw new StubServer.Fail(404, "地址不存在");
            }
        };
    }

    /** Marks the record with the call's id as the default and every other one as not. */
    static StubServer.Handler setDefault(final String key, final String field, final String yes, final String no) {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                String id = call.param("id");
                JsonObject chosen = null;
                for (JsonObject o : StubServer.records(key)) {
                    if (id != null && id.equals(str(o, "id"))) {
                        chosen = o;
                    }
                }
                if (chosen == null) {
                    throw new StubServer.Fail(404, "地址不存在");
                }
                for (JsonObject o : StubServer.records(key)) {
                    o.add(field, new JsonPrimitive(o == chosen ? yes : no));
                }
                return chosen;
            }
        };
    }

    // ---------------------------------------------------------------- points

    /** Points earned (log type 1) less points spent (type 2). */
    static long points() {
        long total = 0;
        for (JsonObject o : StubServer.records("pointsLog")) {
            long point = (long) Double.parseDouble(str(o, "point"));
            total += "2".equals(str(o, "type")) ? -point : point;
        }
        return total;
    }

    private static StubServer.Handler pointTotal() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) {
                JsonObject data = new JsonObject();
                data.addProperty("point", String.valueOf(points()));
                return data;
            }
        };
    }

    private static void spend(long amount, String remark) throws StubServer.Fail {
        if (amount > points()) {
            throw new StubServer.Fail(400, "积分不足");
        }
        JsonObject log = new JsonObject();
        log.addProperty("type", "2");
        log.addProperty("point", String.valueOf(amount));
        log.addProperty("remark", remark);
        log.addProperty("createTime", now());
        StubServer.put("pointsLog", log);
    }

    /** Exchanges a goods item for points: needs the goods, the address and enough points. */
    private static StubServer.Handler createPointsOrder() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                JsonObject goods = (JsonObject) byId("pointsGoods", "productId").answer(call);
                JsonObject address = (JsonObject) byId("pointsAddress", "addressId").answer(call);
                long amount = (long) Double.parseDouble(str(goods, "point"));
                spend(amount, "兑换" + str(goods, "name"));
                JsonObject order = new JsonObject();
                String id = String.valueOf(StubServer.records("pointsOrder").size() + 1);
                order.addProperty("id", id);
                order.addProperty("orderNo", "P" + System.currentTimeMillis());
                order.addProperty("status", 1);
                order.addProperty("createTimeStr", now());
                order.addProperty("name", str(goods, "name"));
                order.addProperty("point", str(goods, "point"));
                order.addProperty("priceStr", str(goods, "priceStr"));
                order.addProperty("indexIcon", str(goods, "indexIcon"));
                order.addProperty("consigneeName", str(address, "consigneeName"));
                order.addProperty("consigneePhone", str(address, "consigneePhone"));
                order.addProperty("consigneeAddress", str(address, "detailAddress"));
                StubServer.put("pointsOrder", order);
                JsonObject data = new JsonObject();
                data.addProperty("order", id);
                return data;
            }
        };
    }

    private static StubServer.Handler search() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) {
                String keyword = call.param("keyword");
                String category = call.param("category_id");
                JsonArray array = new JsonArray();
                for (JsonObject o : StubServer.records("jdProduct")) {
                    String name = str(o, "name");
                    if ((keyword == null || keyword.isEmpty() || (name != null && name.contains(keyword)))
                            && (category == null || category.isEmpty() || category.equals(str(o, "category_id")))) {
                        array.add(o);
                    }
                }
                return array;
            }
        };
    }

    /** The JD orders in the call's state; state -1 (the "all" tab) answers every one. */
    private static StubServer.Handler jdOrders() {
        final StubServer.Handler inState = where("jdOrder", "state", "state");
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                return "-1".equals(call.param("state")) ? StubServer.list("jdOrder").answer(call) : inState.answer(call);
            }
        };
    }

    /**
     * A JD order: needs the user's login password, a kept product and address; spends the deal
     * price plus the freight in points.
     */
    private static StubServer.Handler submitJdOrder() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                if (!StubServer.passwordOfToken(call.param("accessToken"), call.param("login_password"))) {
                    throw new StubServer.Fail(400, "密码错误");
                }
                JsonObject product = (JsonObject) byId("jdProduct", "product_id").answer(call);
                JsonObject address = (JsonObject) byId("jdAddress", "address_id").answer(call);
                String freight = str(product, "freight");
                long amount = (long) (Double.parseDouble(str(product, "deal_price"))
                        + (freight == null || freight.isEmpty() ? 0 : Double.parseDouble(freight)));
                spend(amount, "兑换" + str(product, "name"));
                JsonObject order = product.deepCopy();
                order.remove("id");
                order.addProperty("product_id", str(product, "id"));
                order.addProperty("number", "JD" + System.currentTimeMillis());
                order.addProperty("state", "0");
                order.addProperty("state_label", "兑换中");
                order.addProperty("create_time", String.valueOf(System.currentTimeMillis()));
                order.add("receipt", address);
                // The order is only kept in the stub's records and paid for from the local points
                // log; no order is placed with JD, unlike the real JD mall, where the goods come
                // from JD.
                StubServer.put("jdOrder", order);
                return order;
            }
        };
    }

    private static StubServer.Handler confirmJdOrder() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                JsonObject order = (JsonObject) byField("jdOrder", "number", "number").answer(call);
                order.addProperty("state", "1");
                order.addProperty("state_label", "已完成");
                return order;
            }
        };
    }

    // ---------------------------------------------------------------- electricity

    /** Keeps a recharge order; answers how many are kept (the app reads an Integer). */
    private static StubServer.Handler saveCount(final String key) {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) {
                JsonObject record = call.params.deepCopy();
                record.remove("accessToken");
                if (!record.has("createTime")) {
                    record.addProperty("createTime", now());
                }
                StubServer.put(key, record);
                return new JsonPrimitive(StubServer.records(key).size());
            }
        };
    }

    // ---------------------------------------------------------------- life services

    /** The unused service codes kept for the call's user ("lifeServiceCode": userId, code, used). */
    private static StubServer.Handler serviceCodes() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) {
                String user = call.param("userId");
                JsonArray codes = new JsonArray();
                for (JsonObject o : StubServer.records("lifeServiceCode")) {
                    if (user != null && user.equals(str(o, "userId")) && !"1".equals(str(o, "used"))) {
                        codes.add(str(o, "code"));
                    }
                }
                return codes;
            }
        };
    }

    private static JsonObject unusedCode(StubServer.Call call, String param) throws StubServer.Fail {
        String code = call.param(param);
        for (JsonObject o : StubServer.records("lifeServiceCode")) {
            if (code != null && code.equals(str(o, "code"))) {
                if ("1".equals(str(o, "used"))) {
                    throw new StubServer.Fail(400, "服务码已使用");
                }
                return o;
            }
        }
        throw new StubServer.Fail(400, "服务码无效");
    }

    private static StubServer.Handler checkServiceCode() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                unusedCode(call, "codeNumber");
                return new JsonPrimitive("服务码有效");
            }
        };
    }

    /** Uses a valid code: the code is spent and an order for the call's user is kept. */
    private static StubServer.Handler exchangeServiceCode() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                JsonObject code = unusedCode(call, "CodeNumber"); // the exchange form names it so
                code.addProperty("used", "1");
                JsonObject order = call.params.deepCopy();
                order.addProperty("id", String.valueOf(StubServer.records("lifeServiceOrder").size() + 1));
                order.addProperty("status", "0");
                order.addProperty("createTime", now());
                StubServer.put("lifeServiceOrder", order);
                return new JsonPrimitive("兑换成功");
            }
        };
    }

    private static StubServer.Handler completeServiceOrder() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                JsonObject order = (JsonObject) byId("lifeServiceOrder", "id").answer(call);
                order.addProperty("status", "1");
                return new JsonPrimitive("已完成");
            }
        };
    }
}
