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
        // coin (goldCoinType 1) and property-ticket (2) logs: records "goldLog" (goldCoinType, source, consumeAmount, ...)
        StubServer.route("api/app/getNewgoldLog", StubServer.wrapped("list", goldLog()));
        StubServer.route("api/app/newpayGold", StubServer.unpaid());
        // storage service (JJSN): orders are kept as they are submitted; paying one stays unpaid
        StubServer.route("service/app/order/community/list", StubServer.wrapped("pageBean",
                StubServer.wrapped("list", storageOrders())));
        StubServer.route("service/app/pay/order", StubServer.unpaid());
        // the provider's introduction of its service in a project: records "storageIntro" (projectId,
        // serviceMajorPhone, serviceProviderCateImg)
        StubServer.route("service/app/provider/cate/introduce/temp/{project}/{house}",
                StubServer.wrapped("resultData", PointsLifeRoutes.byField("storageIntro", "projectId", "project")));
        // Alipay auto-pay (creditpay): the agreement is made at Alipay, which can't be had, so signing
        // one fails; "creditSign" records (phone, check, BindNo, BindTime) stand for agreements made
        StubServer.route("community_admin/api/hzsign/checkUserSign", userSign());
        StubServer.route("community_admin/alipay/userSignAgreement", new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                throw new StubServer.Fail(503, "支付宝签约服务不可用");
            }
        });
        StubServer.route("community_admin/alipay/userAgreementUnsign", userUnsign());
        // houses whose community takes Alipay deduction: records "creditPayHouse" (houseId)
        StubServer.route("community_admin/api/hzsign/checkHouseAuth", houseAuth());
        StubServer.route("api/hzsign/userSignHouseList", signHouses());
        StubServer.route("api/hzsign/signHouse", signHouse(true));
        StubServer.route("api/hzsign/unSignHouse", signHouse(false));
        // issued invoices come from the tax platform: records "invoiceHistory" (id, userId, total, createDate,
        // status 1 issued, head, email, ...) and the payments each covers, "invoiceHistoryPay" (invoiceId, payDate, ...)
        StubServer.route("api/app/getInvoiceHistoryList", MainRoutes.where("invoiceHistory", "userId"));
        StubServer.route("api/app/getInvoiceDetail", PointsLifeRoutes.byField("invoiceHistory", "id", "invoiceId"));
        StubServer.route("api/app/getInvoiceHistory", MainRoutes.where("invoiceHistoryPay", "invoiceId"));
        // an invoice is for one of the user's houses ("house" records) or parking spaces
        StubServer.route("api/house/getHouseAndCarList", houseAndCar());
    }

    /**
     * Issues an invoice as the tax platform would: the form is kept under "invoice", the invoice
     * goes into the user's history ("invoiceHistory", status 1) with the payments it covers
     * ("invoiceHistoryPay"): the "invoicePay" records whose id the call's payHistoryId lists, which
     * are then no longer offered. Fails when none of them is still offered.
     */
    static StubServer.Handler issueInvoice() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                int id = 1;
                for (JsonObject o : StubServer.records("invoiceHistory")) {
                    id = Math.max(id, o.get("id").getAsInt() + 1);
                }
                int count = 0;
                for (String payId : String.valueOf(call.param("payHistoryId")).split(",")) {
                    for (JsonObject pay : StubServer.records("invoicePay")) {
                        if (payId.equals(pay.get("id").getAsString()) && StubServer.remove("invoicePay", pay)) {
                            JsonObject covered = pay.deepCopy();
                            covered.addProperty("invoiceId", id);
                            covered.add("total", pay.get("totalAmount"));
                            StubServer.put("invoiceHistoryPay", covered);
                            count++;
                        }
                    }
                }
                if (count == 0) {
                    throw new StubServer.Fail(400, "所选缴费记录不可开票");
                }
                JsonObject invoice = new JsonObject();
                invoice.addProperty("id", id);
                invoice.addProperty("userId", call.param("userId"));
                invoice.addProperty("status", 1);
                invoice.addProperty("total", call.param("allAmount"));
                invoice.addProperty("createDate", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
                invoice.addProperty("applyTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
                invoice.addProperty("email", call.param("emailAddr"));
                invoice.addProperty("head", call.param("invoiceHead"));
                invoice.addProperty("headTax", call.param("taxNumber"));
                invoice.addProperty("invoiceType", call.param("invoiceType"));
                invoice.addProperty("payCount", String.valueOf(count));
                StubServer.put("invoiceHistory", invoice);
                return StubServer.save("invoice").answer(call);
            }
        };
    }

    /** {houseArr: the "house" records, carArr: the caller's parking spaces}. */
    static StubServer.Handler houseAndCar() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                JsonObject data = new JsonObject();
                data.add("houseArr", StubServer.list("house").answer(call));
                data.add("carArr", ServicesRoutes.parkingSpaces().answer(call).getAsJsonObject().get("list"));
                return data;
            }
        };
    }

    /**
     * The "house" records, each with its owners: the "houseOwner" records (houseId, ownerName,
     * phone, owner_ID) of its house_id, set up by the property office.
     */
    static StubServer.Handler houses() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) {
                JsonArray array = new JsonArray();
                for (JsonObject o : StubServer.records("house")) {
                    JsonObject house = o.deepCopy();
                    JsonArray owners = new JsonArray();
                    for (JsonObject owner : StubServer.records("houseOwner")) {
                        if (o.has("house_id") && owner.has("houseId")
                                && owner.get("houseId").getAsString().equals(o.get("house_id").getAsString())) {
                            owners.add(owner);
                        }
                    }
                    house.add("owners", owners);
                    array.add(house);
                }
                return array;
            }
        };
    }

    /** The "storageOrder" records, only those of the call's serviceOrderStatus when it sends one. */
    static StubServer.Handler storageOrders() {
        final StubServer.Handler inStatus = MainRoutes.where("storageOrder", "serviceOrderStatus");
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                return call.param("serviceOrderStatus") == null ? StubServer.list("storageOrder").answer(call) : inStatus.answer(call);
            }
        };
    }

    /** The "goldLog" records of the call's goldCoinType, newest first, one page (page, size) at a time. */
    static StubServer.Handler goldLog() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) {
                String type = call.param("goldCoinType");
                int page = call.param("page") == null ? 1 : Integer.parseInt(call.param("page"));
                int size = call.param("size") == null ? 20 : Integer.parseInt(call.param("size"));
                java.util.List<JsonObject> logs = new java.util.ArrayList<>();
                for (JsonObject o : StubServer.records("goldLog")) {
                    if (type == null || (o.has("goldCoinType") && type.equals(o.get("goldCoinType").getAsString()))) {
                        logs.add(0, o);
                    }
                }
                JsonArray array = new JsonArray();
                for (int i = (page - 1) * size; i < Math.min(logs.size(), page * size); i++) {
                    array.add(logs.get(i));
                }
                return array;
            }
        };
    }

    private static JsonObject userSignOf(String phone) {
        for (JsonObject o : StubServer.records("creditSign")) {
            if (phone != null && o.has("phone") && phone.equals(o.get("phone").getAsString())) {
                return o;
            }
        }
        return null;
    }

    /** The caller's agreement; errcode 4050 when there is none (the app reads it as "not signed"). */
    static StubServer.Handler userSign() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                JsonObject sign = userSignOf(call.param("phone"));
                if (sign == null) {
                    throw new StubServer.Fail(4050, "未签约");
                }
                return sign;
            }
        };
    }

    /** Ends the caller's agreement and the auto-pay of its houses. */
    static StubServer.Handler userUnsign() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                String phone = call.param("phone");
                JsonObject sign = userSignOf(phone);
                if (sign == null) {
                    throw new StubServer.Fail(4050, "未签约");
                }
                StubServer.remove("creditSign", sign);
                for (JsonObject o : StubServer.records("signedHouse")) {
                    if (phone.equals(o.get("phone").getAsString())) {
                        StubServer.remove("signedHouse", o);
                    }
                }
                return new JsonArray();
            }
        };
    }

    static StubServer.Handler houseAuth() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) {
                String houseId = call.param("houseId");
                JsonObject data = new JsonObject();
                data.addProperty("check", "0");
                for (JsonObject o : StubServer.records("creditPayHouse")) {
                    if (houseId != null && o.has("houseId") && houseId.equals(o.get("houseId").getAsString())) {
                        data.addProperty("check", "1");
                    }
                }
                return data;
            }
        };
    }

    private static JsonObject signedHouse(String phone, String houseId) {
        for (JsonObject o : StubServer.records("signedHouse")) {
            if (o.get("phone").getAsString().equals(phone) && o.get("houseId").getAsString().equals(houseId)) {
                return o;
            }
        }
        return null;
    }

    /** The user's houses (the "house" records) with isSign 1 for those signed up for auto-pay; page/size slice them. */
    static StubServer.Handler signHouses() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) {
                String phone = call.param("phone");
                int page = call.param("page") == null ? 1 : Integer.parseInt(call.param("page"));
                int size = call.param("size") == null ? 20 : Integer.parseInt(call.param("size"));
                java.util.List<JsonObject> houses = StubServer.records("house");
                JsonArray array = new JsonArray();
                for (int i = (page - 1) * size; i < Math.min(houses.size(), page * size); i++) {
                    JsonObject house = houses.get(i);
                    String houseId = house.has("house_id") ? house.get("house_id").getAsString() : "";
                    JsonObject row = new JsonObject();
                    row.addProperty("houseId", houseId);
                    row.add("projectName", house.get("community_name"));
                    row.add("houseNo", house.get("house_name"));
                    row.addProperty("isSign", signedHouse(phone, houseId) == null ? 0 : 1);
                    array.add(row);
                }
                return array;
            }
        };
    }

    static StubServer.Handler signHouse(final boolean sign) {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                String phone = call.param("phone");
                String houseId = call.param("houseId");
                if (phone == null || houseId == null) {
                    throw new StubServer.Fail(400, "参数错误");
                }
                JsonObject signed = signedHouse(phone, houseId);
                if (sign && signed == null) {
                    JsonObject record = new JsonObject();
                    record.addProperty("phone", phone);
                    record.addProperty("houseId", houseId);
                    StubServer.put("signedHouse", record);
                } else if (!sign && signed != null) {
                    StubServer.remove("signedHouse", signed);
                }
                return new JsonObject();
            }
        };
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
                data.addProperty("onlyForWyAmount", "0");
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
