package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * Paths of the login and main part's screens, answered from the records the stand-in keeps:
 * communities under "community" (set up by the property office, so none until something puts
 * them), the step count a user uploads under "working", and the projects that pay through the H5
 * page under "newseeProject", a community's service-centre phone under "callCenter" and its
 * convenience phones under "convenient" (all the property office's, so none until put).
 */
final class MainRoutes {

    private MainRoutes() {
    }

    static void register() {
        StubServer.route("api/app/getCommunityListData", wrap("list", "community"));
        StubServer.route("api/app/getWorkingUpdate", StubServer.save("working"));
        StubServer.route("api/app/getWorkingSort", StubServer.last("working"));
        StubServer.route("api/h5pay/checkNewseeProject", newseeProject());
        StubServer.route("api/app/getCallCenter", StubServer.last("callCenter"));
        StubServer.route("api/app/getConvenientPhone", wrap("list", "convenient"));
        StubServer.route("api/user/updateUserInfo", StubServer.save("userInfo"));
        // system messages under "msg" (sent by the property office), paged; reading one marks it read
        StubServer.route("api/app/getMsg", msgPage());
        StubServer.route("api/app/upDateMsg", msgRead());
        // dictionary entries under "dictionary", each with its "condition" (2 = visit purpose)
        StubServer.route("appPdDictionaryType/queryByCardCondition", dictionary());
        // life page: its navigation ("lifeNavigation"), community and optimal services
        StubServer.route("api/app/getTopNavigationOne", wrap("list", "lifeNavigation"));
        StubServer.route("api/app/getWiseCommunity", wrap("list", "wiseCommunity"));
        StubServer.route("api/app/getOptimal", wrap("list", "optimal"));
        // the menu of a community: its "menuService" and "menuLife" entries (the property
        // office's), each with the projectId it belongs to
        StubServer.route("api/app/getMenuModel", menuModel());
        // the home page's service and life rows: the same entries, as {list: [..]}
        StubServer.route("api/app/getIndexServiceMenuModel", StubServer.wrapped("list", where("menuService", "projectId")));
        StubServer.route("api/app/getIndexLifeMenuModel", StubServer.wrapped("list", where("menuLife", "projectId")));
        // evaluations of a community ("periodicEvaluation", by organizationId), a house's QR code
        // ("qrCode", by houseId: its url), both the property office's
        StubServer.route("evaluate-app/bradedex/basicDataDock/periodicEvaluation", where("periodicEvaluation", "organizationId"));
        StubServer.route("api/app/getQrCode", qrCode());
        // the property office's star employees ("starEmployee"), for the housekeeper tab
        StubServer.route("evaluate-app/bradedex/basicDataDock/getStarEmployees", StubServer.list("starEmployee"));
        // a new login phone: needs the captcha sent to it; answers how many houses on record
        // under "pendingHouse" wait for that phone to bind them
        StubServer.route("api/user/updatePhone", updatePhone());
        // home page: the notices the property office published ("postItNotice", as the notice
        // screens read them), its banners ("banner", by projectId), and choosing the default house
        // among the user's "house" records
        StubServer.route("community_notice/exprkytpro/noticeList", MvpRoutes.pagedListOf("postItNotice"));
        StubServer.route("api/app/getBannerList", StubServer.wrapped("listData", where("banner", "projectId")));
        StubServer.route("api/app/getDefaultHouseData2", defaultHouse());
        PeopleRoutes.register(); // people care (opened from the home and service tabs)
        // online invoice: the pay records of a house that can be invoiced ("invoicePay", by
        // houseId, the property office's)
        StubServer.route("api/app/getPayHistoryList", StubServer.wrapped("list", where("invoicePay", "houseId")));
        // launch advert: the adverts on record under "advInfo" (the advertiser's); each display
        // or click (activeType 1/2) is recorded under "advHits", answered with that advert's hits
        StubServer.route("api/adv/getAdvInfo", StubServer.list("advInfo"));
        StubServer.route("api/adv/hits", advHits());
        // the main screen: its URL config ("urlConfig"), the user's houses, its red circles
        // ("redCircle"), and the advert ("adDialog") and NDBG ("ndbgShow", its isShow) dialogs of
        // a community, each the latest the property office put (none: no circles, no dialog)
        StubServer.route("api/app/getEsHouseList", StubServer.wrapped("list", StubServer.list("house")));
        StubServer.route("api/app/getUrlConfig", latest("urlConfig", null));
        StubServer.route("api/app/getRedCircle", latest("redCircle", null));
        StubServer.route("api/advertisement/select", latest("adDialog", "projectId"));
        StubServer.route("project/is/show/model", StubServer.wrapped("isShow", latest("ndbgShow", "projectId")));
    }

    /** The latest record under key (whose field equals the call's, when field is given), or null. */
    static StubServer.Handler latest(final String key, final String field) {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) {
                com.google.gson.JsonArray found = matching(key, field, call);
                return found.size() == 0 ? com.google.gson.JsonNull.INSTANCE : found.get(found.size() - 1);
            }
        };
    }

    /**
     * Makes the "house" record with the call's houseId the default one (dft_house 1, the others
     * 0) and puts it under "defaultHouse"; fails for a house not on record.
     */
    static StubServer.Handler defaultHouse() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                JsonObject chosen = null;
                for (JsonObject o : StubServer.records("house")) {
                    if (o.has("house_id") && o.get("house_id").getAsString().equals(call.param("houseId"))) chosen = o;
                }
                if (chosen == null) {
                    throw new StubServer.Fail(404, "房屋不存在");
                }
                for (JsonObject o : StubServer.records("house")) {
                    o.addProperty("dft_house", o == chosen ? 1 : 0);
                }
                StubServer.put("defaultHouse", chosen.deepCopy());
                return chosen;
            }
        };
    }

    /** Records the call under "advHits"; answers the hits of its adListUuid. */
    static StubServer.Handler advHits() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                if (call.param("adListUuid") == null || call.param("adListUuid").isEmpty()) {
                    throw new StubServer.Fail(400, "广告不存在");
                }
                StubServer.put("advHits", call.params.deepCopy());
                return matching("advHits", "adListUuid", call);
            }
        };
    }

    /** The records under key whose field equals the call's (all of them, when field is null). */
    static com.google.gson.JsonArray matching(String key, String field, StubServer.Call call) {
        com.google.gson.JsonArray array = new com.google.gson.JsonArray();
        for (JsonObject o : StubServer.records(key)) {
            if (field == null || o.has(field) && o.get(field).getAsString().equals(call.param(field))) {
                array.add(o);
            }
        }
        return array;
    }

    static StubServer.Handler where(final String key, final String field) {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) {
                return matching(key, field, call);
            }
        };
    }

    /** Answers {service: [..], life: [..]} for the call's projectId. */
    static StubServer.Handler menuModel() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) {
                JsonObject data = new JsonObject();
                data.add("service", matching("menuService", "projectId", call));
                data.add("life", matching("menuLife", "projectId", call));
                return data;
            }
        };
    }

    /** Answers the url of the house's "qrCode" record; fails when there is none. */
    static StubServer.Handler qrCode() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                com.google.gson.JsonArray found = matching("qrCode", "houseId", call);
                if (found.size() == 0) {
                    throw new StubServer.Fail(404, "暂无二维码");
                }
                return found.get(found.size() - 1).getAsJsonObject().get("url");
            }
        };
    }

    /**
     * Moves the signed-in account to newPhone when code is the captcha sent to newPhone; a phone
     * that has an account already fails with 2001.
     */
    static StubServer.Handler updatePhone() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                String token = call.param("accessToken");
                String phone = token == null ? null : StubServer.phoneOfToken(token);
                if (phone == null) {
                    throw new StubServer.Fail(401, "请先登录");
                }
                String newPhone = call.param("newPhone");
                String code = call.param("code");
                if (newPhone == null || newPhone.isEmpty() || code == null || code.isEmpty()) {
                    throw new StubServer.Fail(400, "缺少参数");
                }
                if (StubServer.hasAccount(newPhone)) {
                    throw new StubServer.Fail(2001, "该手机号已注册");
                }
                if (!code.equals(StubServer.captchaOf(newPhone))) {
                    throw new StubServer.Fail(400, "验证码错误");
                }
                StubServer.changePhone(phone, newPhone);
                JsonObject data = new JsonObject();
                data.addProperty("num", matching("pendingHouse", "phone", phoneCall(call, newPhone)).size());
                return data;
            }
        };
    }

    private static StubServer.Call phoneCall(StubServer.Call call, String phone) {
        JsonObject params = new JsonObject();
        params.addProperty("phone", phone);
        return new StubServer.Call(call.path, call.method, params, call.headers);
    }

    /** Answers {list: page "page" (from 1) of "rows" records under "msg"}. */
    static StubServer.Handler msgPage() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) {
                java.util.List<JsonObject> all = StubServer.records("msg");
                int page = call.param("page") == null ? 1 : Integer.parseInt(call.param("page"));
                int rows = call.param("rows") == null ? all.size() : Integer.parseInt(call.param("rows"));
                com.google.gson.JsonArray list = new com.google.gson.JsonArray();
                for (int i = (page - 1) * rows; i < Math.min(all.size(), page * rows); i++) {
                    list.add(all.get(i));
                }
                JsonObject data = new JsonObject();
                data.add("list", list);
                return data;
            }
        };
    }

    /** Sets isRead "0" on the "msg" record with the call's id; fails for an unknown id. */
    static StubServer.Handler msgRead() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                for (JsonObject o : StubServer.records("msg")) {
                    if (o.has("id") && o.get("id").getAsString().equals(call.param("id"))) {
                        o.addProperty("isRead", "0");
                        return new JsonObject();
                    }
                }
                throw new StubServer.Fail(404, "消息不存在");
            }
        };
    }

    /** Answers {result: the "dictionary" records whose condition is the call's}. */
    static StubServer.Handler dictionary() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) {
                com.google.gson.JsonArray result = new com.google.gson.JsonArray();
                for (JsonObject o : StubServer.records("dictionary")) {
                    if (o.has("condition") && o.get("condition").getAsString().equals(call.param("condition"))) {
                        result.add(o);
                    }
                }
                JsonObject data = new JsonObject();
                data.add("result", result);
                return data;
            }
        };
    }

    /**
     * Whether the call's project pays through the H5 page: true only for a projectId on record
     * under "newseeProject" (the property office's setting), else false (the native fee screen).
     */
    static StubServer.Handler newseeProject() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) {
                String projectId = call.param("projectId");
                for (JsonObject o : StubServer.records("newseeProject")) {
                    if (o.has("projectId") && o.get("projectId").getAsString().equals(projectId)) {
                        return new JsonPrimitive(true);
                    }
                }
                return new JsonPrimitive(false);
            }
        };
    }

    /** Answers {name: [records under key]}. */
    static StubServer.Handler wrap(final String name, final String key) {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                JsonObject data = new JsonObject();
                data.add(name, StubServer.list(key).answer(call));
                return data;
            }
        };
    }
}
