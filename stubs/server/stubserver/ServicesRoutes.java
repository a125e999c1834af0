package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Paths of the services part's screens. Release passes (visitors, goods) are the records under
 * "passCode": saving one stores the form with an id, its pass code ("authCode"), status 0 and, unless
 * posted, its validity (effectiveStart/effectiveEnd: the day of its passTime); the
 * record list, the details and the cancel read and change those records.
 */
final class ServicesRoutes {

    private ServicesRoutes() {
    }

    static void register() {
        StubServer.route("appPdPassCode/save", savePass());
        StubServer.route("appPdPassCode/codePass", passList());
        StubServer.route("appPdPassCode/passDetails", passDetail());
        StubServer.route("appPdPassCode/queryById", passDetail());
        StubServer.route("appPdPassCode/editByIdStatus", passStatus());
        // goods that may be released: the property office's type tree, records under "goodsType"
        StubServer.route("appPdDictionaryType/queryAllTypeAndCheck", StubServer.wrapped("result", StubServer.list("goodsType")));
        ReportRoutes.register(); // reports (报事): submit, list, details, urge, sign, rate
        // paid reports: the property office sets the bill up, records "reportPaidOrder" (matterId);
        // pay methods are the "reportPayMethod" records; paying stays unpaid
        StubServer.route("report/getPaidDetail", byField("reportPaidOrder", "matterId"));
        StubServer.route("report/getPayMethod", StubServer.list("reportPayMethod"));
        StubServer.route("report/pay", StubServer.unpaid());
        // communities that pay reports through the mini-program: the "miniPayProject" records' projectId
        StubServer.route("api/app/getProjectList", field("miniPayProject", "projectId"));
        // earlier (kept) reports of the older report screens: the records under "keepPost"
        StubServer.route("api/app/getKeepPostItList", MvpRoutes.listOf("keepPost"));
        // lesson videos are published by the property office: the records under "learnVideo"
        StubServer.route("api/app/getVideo", StubServer.list("learnVideo"));
        TappingRoutes.register(); // slag-clearing bookings
        // channel application (申请通道): ending the activity and the applicant are kept as posted
        StubServer.route("api/app/getActivityEnd", StubServer.save("activityEnd"));
        StubServer.route("api/app/getPostActivityPerson", StubServer.save("activityPerson"));
        // face door access: the people of a house are the records under "faceOwner"
        StubServer.route("userface/add", addFaceOwner());
        StubServer.route("userface/update", updateFaceOwner());
        StubServer.route("userface/list", faceOwners());
        StubServer.route("userface/delete", deleteFaceOwner());
        StubServer.route("userface/isUserFaceData", userFace());
        StubServer.route("userface/getUserType", userType());
        StubServer.route("userface/saveUserFaceAndSyn", saveUserFace());
        // the guide image is published by the property office: the latest "faceGuide" record's url
        StubServer.route("userface/operatingGuide", faceGuide());
        // parking spaces are set up by the property office: the "parking" records whose ownerList
        // holds the signed-in phone
        StubServer.route("api/app/getParkingLot", parkingSpaces());
    }

    /** Stores the pass; answers {result: {passCode, pdPassCodeId}}. */
    static StubServer.Handler savePass() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                String project = call.param("projectId");
                if (project == null || project.isEmpty()) {
                    throw new StubServer.Fail(400, "请选择房屋");
                }
                JsonObject pass = call.params.deepCopy();
                String id = String.valueOf(StubServer.records("passCode").size() + 1);
                pass.addProperty("id", id);
                pass.addProperty("authCode", String.format("%06d", 100000 + Math.abs((id + project).hashCode()) % 900000));
                pass.addProperty("status", 0);
                String passTime = call.param("passTime");
                if (!pass.has("effectiveStart") && passTime != null) { // a pass holds for the day of its passTime
                    pass.addProperty("effectiveStart", passTime.split(" ")[0] + " 00:00:00");
                    pass.addProperty("effectiveEnd", passTime.split(" ")[0] + " 23:59:59");
                }
                String goods = call.param("intoPdPassGoodsList"); // posted as goodsNumber, dicName, content
                if (goods != null) {
                    JsonArray list = new JsonArray();
                    for (JsonElement e : JsonParser.parseString(goods).getAsJsonArray()) {
                        JsonObject item = new JsonObject();
                        item.add("name", e.getAsJsonObject().get("dicName"));
                        item.add("num", e.getAsJsonObject().get("goodsNumber"));
                        item.add("description", e.getAsJsonObject().get("content"));
                        list.add(item);
                    }
                    pass.add("pdPassGoodsList", list); // the goods as the pass details read them
                }
                StubServer.put("passCode", pass);
                JsonObject result = new JsonObject();
                result.addProperty("passCode", pass.get("authCode").getAsString());
                result.addProperty("pdPassCodeId", id);
                JsonObject data = new JsonObject();
                data.add("result", result);
                return data;
            }
        };
    }

    /** {result: the passes this createId saved with this type}, newest first. */
    static StubServer.Handler passList() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) {
                JsonArray result = new JsonArray();
                for (JsonObject o : StubServer.records("passCode")) {
                    if (same(o, "createId", call.param("createId")) && same(o, "type", call.param("type"))) {
                        result.add(o);
                    }
                }
                JsonArray newestFirst = new JsonArray();
                for (int i = result.size() - 1; i >= 0; i--) {
                    newestFirst.add(result.get(i));
                }
                JsonObject data = new JsonObject();
                data.add("result", newestFirst);
                return data;
            }
        };
    }

    /** {result: the pass whose id is the call's passCodeId}; fails for an unknown id. */
    static StubServer.Handler passDetail() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                JsonObject data = new JsonObject();
                data.add("result", pass(call.param("passCodeId")));
                return data;
            }
        };
    }

    /** Sets the status of the pass with the call's id (e.g. 5 = cancelled). */
    static StubServer.Handler passStatus() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                JsonObject pass = pass(call.param("id"));
                pass.addProperty("status", Integer.parseInt(call.param("status")));
                return new JsonObject();
            }
        };
    }

    private static JsonObject pass(String id) throws StubServer.Fail {
        for (JsonObject o : StubServer.records("passCode")) {
            if (same(o, "id", id)) {
                return o;
            }
        }
        throw new StubServer.Fail(404, "通行证不存在");
    }

    private static boolean same(JsonObject o, String field, String value) {
        return value != null && o.has(field) && value.equals(o.get(field).getAsString());
    }

    /** Stores the person as the list reads it (ownerId, ownerName, userType, houseId, ...). */
    static StubServer.Handler addFaceOwner() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                String house = call.param("eshouseid");
                if (house == null || house.isEmpty()) {
                    throw new StubServer.Fail(400, "请选择房屋");
                }
                JsonObject owner = new JsonObject();
                owner.addProperty("ownerId", String.valueOf(StubServer.records("faceOwner").size() + 1));
                owner.addProperty("houseId", house);
                owner.addProperty("channel", call.param("channel"));
                owner.addProperty("faceImgUrl", "");
                fillFaceOwner(owner, call.param("grantName"), call.param("grantPhone"), call.param("idCard"),
                        call.param("relation"), call.param("startTime"), call.param("endTime"));
                StubServer.put("faceOwner", owner);
                JsonObject data = new JsonObject();
                data.addProperty("relation", call.param("relation"));
                data.addProperty("eshouseid", house);
                data.addProperty("grantPhone", call.param("grantPhone"));
                return data;
            }
        };
    }

    static StubServer.Handler updateFaceOwner() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                JsonObject owner = faceOwner(call.param("ownerId"));
                fillFaceOwner(owner, call.param("ownerName"), call.param("phone"), call.param("idCard"),
                        call.param("userType"), call.param("startTime"), call.param("endTime"));
                return new com.google.gson.JsonPrimitive(true);
            }
        };
    }

    /** The people of the call's houseId, in the order they were added. */
    static StubServer.Handler faceOwners() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) {
                JsonArray list = new JsonArray();
                for (JsonObject o : StubServer.records("faceOwner")) {
                    if (same(o, "houseId", call.param("houseId"))) {
                        list.add(o);
                    }
                }
                return list;
            }
        };
    }

    static StubServer.Handler deleteFaceOwner() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                StubServer.remove("faceOwner", faceOwner(call.param("ownerId")));
                return new com.google.gson.JsonPrimitive(true);
            }
        };
    }

    static StubServer.Handler faceGuide() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                java.util.List<JsonObject> guides = StubServer.records("faceGuide");
                if (guides.isEmpty()) {
                    throw new StubServer.Fail(404, "暂无操作指引");
                }
                return guides.get(guides.size() - 1).get("url");
            }
        };
    }

    /** ID numbers are listed masked (first and last four kept); idCardFull keeps the number. */
    private static void fillFaceOwner(JsonObject owner, String name, String phone, String idCard,
                                      String userType, String start, String end) {
        String id = idCard == null ? "" : idCard;
        owner.addProperty("ownerName", name);
        owner.addProperty("phone", phone);
        owner.addProperty("idCardFull", id);
        owner.addProperty("idCard", id.length() > 8
                ? id.substring(0, 4) + id.substring(4, id.length() - 4).replaceAll(".", "*") + id.substring(id.length() - 4) : id);
        owner.addProperty("userType", userType == null || userType.isEmpty() ? 0 : Integer.parseInt(userType));
        owner.addProperty("startTime", start);
        owner.addProperty("endTime", end);
    }

    private static JsonObject faceOwner(String ownerId) throws StubServer.Fail {
        for (JsonObject o : StubServer.records("faceOwner")) {
            if (same(o, "ownerId", ownerId)) {
                return o;
            }
        }
        throw new StubServer.Fail(404, "人员不存在");
    }

    /** {isUserFace: 1 and imgUrl when a person with the call's phone has a face image, else 0}. */
    static StubServer.Handler userFace() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) {
                JsonObject data = new JsonObject();
                data.addProperty("isUserFace", 0);
                for (JsonObject o : StubServer.records("faceOwner")) {
                    String url = o.has("faceImgUrl") ? o.get("faceImgUrl").getAsString() : "";
                    if (same(o, "phone", call.param("phone")) && !url.isEmpty()) {
                        data.addProperty("isUserFace", 1);
                        data.addProperty("imgUrl", url);
                    }
                }
                return data;
            }
        };
    }

    /**
     * The face picture (multipart imgFile) of the person with the posted phone in the posted
     * houseId: kept as that person's faceImgUrl, a data: URL of the picture; answers {result: true}.
     */
    static StubServer.Handler saveUserFace() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                java.util.Map<String, StubServer.Part> parts = StubServer.parts(call.body);
                StubServer.Part img = parts.get("imgFile");
                if (img == null || img.data.length == 0) {
                    throw new StubServer.Fail(400, "请先拍摄人脸照片");
                }
                for (JsonObject o : StubServer.records("faceOwner")) {
                    if (parts.containsKey("phone") && parts.containsKey("houseId")
                            && same(o, "phone", parts.get("phone").text()) && same(o, "houseId", parts.get("houseId").text())) {
                        o.addProperty("faceImgUrl", "data:image/jpeg;base64," + java.util.Base64.getEncoder().encodeToString(img.data));
                        JsonObject data = new JsonObject();
                        data.addProperty("result", true);
                        return data;
                    }
                }
                throw new StubServer.Fail(404, "该房屋未登记此人员");
            }
        };
    }

    /** {relation: the userType of the person with the call's phone in the call's house}. */
    static StubServer.Handler userType() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                for (JsonObject o : StubServer.records("faceOwner")) {
                    if (same(o, "phone", call.param("phone")) && same(o, "houseId", call.param("houseId"))) {
                        JsonObject data = new JsonObject();
                        data.addProperty("relation", o.get("userType").getAsString());
                        return data;
                    }
                }
                throw new StubServer.Fail(404, "该房屋未登记此人员");
            }
        };
    }

    /** The latest record under key whose field equals the call's parameter of that name; fails when none. */
    static StubServer.Handler byField(final String key, final String field) {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                JsonObject found = null;
                for (JsonObject o : StubServer.records(key)) {
                    if (same(o, field, call.param(field))) {
                        found = o;
                    }
                }
                if (found == null) {
                    throw new StubServer.Fail(404, "暂无数据");
                }
                return found;
            }
        };
    }

    /** The given field of every record under key, as a list of strings. */
    static StubServer.Handler field(final String key, final String field) {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) {
                JsonArray result = new JsonArray();
                for (JsonObject o : StubServer.records(key)) {
                    if (o.has(field)) {
                        result.add(o.get(field));
                    }
                }
                return result;
            }
        };
    }

    /** {list: the parking spaces one of whose owners has the phone signed in with the call's accessToken}. */
    static StubServer.Handler parkingSpaces() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                String phone = StubServer.phoneOfToken(String.valueOf(call.param("accessToken")));
                if (phone == null) {
                    throw new StubServer.Fail(401, "请先登录");
                }
                JsonArray list = new JsonArray();
                for (JsonObject o : StubServer.records("parking")) {
                    for (JsonElement owner : o.has("ownerList") ? o.getAsJsonArray("ownerList") : new JsonArray()) {
                        if (same(owner.getAsJsonObject(), "phone", phone)) {
                            list.add(o);
                            break;
                        }
                    }
                }
                JsonObject data = new JsonObject();
                data.add("list", list);
                return data;
            }
        };
    }
}
