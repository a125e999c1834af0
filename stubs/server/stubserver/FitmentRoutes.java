package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Paths of the renovation (fitment) flow and of the xundun door platform. What a step posts is
 * kept per house (projectId + houseId) and read back by the GET of the same path and by the later
 * steps: the current phase follows the steps stored (self-inspection, signed notice, submitted
 * application); the application answers what was stored. The property office's records move an
 * application on, as its staff would: an audit result under "fitmentAudit" ({projectId, houseId,
 * auditStatus "approved" or "unqualified", comments, materials: [{type[, suppId], auditStatus,
 * comments, processedUrls}]}) judges the submission before it (an approved one brings the licence
 * phase; a material the owner changes after it, and a later submission, are unaudited again);
 * a phase under "fitmentPhase" ({projectId, houseId, phase "license", "first_accept" or
 * "second_accept"[, status]}) moves the renovation on;
 * an acceptance result under "fitmentAcceptance" ({projectId, houseId, round, judgeCode "passed"
 * or "has_illegal"[, desc, illegalInfos]}) answers the owner's request of that round. Documents to
 * sign are the ones stored under "fitmentDocument" ({type, title, content, suppId[, projectId]});
 * for a type with none stored, one empty entry of that type is answered so that it can be signed.
 * An upload answers the file it was sent as a data: URL. Opening a network door needs the door
 * platform, which is not here, so it fails plainly.
 */
final class FitmentRoutes {

    private FitmentRoutes() {
    }

    static void register() {
        StubServer.route("app/community/file/upload", upload());
        StubServer.route("app/community/process/current/phase", phase());
        StubServer.route("app/community/process/project/havessa", haveSsa());
        StubServer.route("app/community/process/current/applyAgain", applyAgain());
        StubServer.route("app/community/self/inspect", houseSave("fitmentSelfTest"));
        StubServer.route("app/community/apply/basic/info", basicInfo());
        StubServer.route("app/community/apply/drawing", drawing());
        StubServer.route("app/community/apply/dts", documents());
        StubServer.route("app/community/apply/audit", houseSave("fitmentAudit"));
        StubServer.route("app/community/apply/applied", applied());
        StubServer.route("app/community/acceptance/apply", houseSave("fitmentAcceptance"));
        StubServer.route("app/community/acceptance/judge", judge());
        StubServer.route("app/community/list/patrol/message", patrolPage());
        StubServer.route("app/community/list/main/message", mainMessage());

        StubServer.route("ApiDoorPlatform/doorList", StubServer.list("xundunDoor"));
        StubServer.route("ApiDoorPlatform/openDoor", noDoorPlatform());
        StubServer.route("ApiDoorPlatform/getHouseList", StubServer.list("xundunHouse"));
        StubServer.route("ApiDoorPlatform/getOpenDoorQrData", StubServer.list("xundunQrCode"));
        // a community's Bluetooth doors, as the property office put them
        StubServer.route("ApiDoorPlatform/bluetoothOpenDoor", MainRoutes.where("xundunBluetooth", "communityId"));
        StubServer.route("ApiDoorPlatform/purposeList", StubServer.list("xundunPurpose"));
        StubServer.route("ApiDoorPlatform/saveCode", inArray(visitorPassword()));
        StubServer.route("ApiDoorPlatform/saveAppLog", savedCount("xundunAppLog"));
        StubServer.route("ApiDoorPlatform/openLog", StubServer.save("xundunOpenLog"));
    }

    /** The patrol records (pojos) and the owner's latest "fitmentMessage" (auditMessageInfo), if any. */
    static StubServer.Handler mainMessage() {
        final StubServer.Handler pojos = StubServer.list("fitmentPatrol");
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                JsonObject data = new JsonObject();
                data.add("pojos", pojos.answer(call));
                JsonArray audits = ScreenRoutes.matching("fitmentMessage", "ownerPhone", call);
                if (audits.size() > 0) {
                    data.add("auditMessageInfo", audits.get(audits.size() - 1));
                }
                return data;
            }
        };
    }

    static StubServer.Handler patrolPage() {
        final StubServer.Handler list = StubServer.list("fitmentPatrol");
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                JsonObject page = new JsonObject();
                page.addProperty("pageNo", 1);
                page.add("result", list.answer(call));
                return page;
            }
        };
    }

    static StubServer.Handler inArray(final StubServer.Handler inner) {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                JsonArray array = new JsonArray();
                array.add(inner.answer(call));
                return array;
            }
        };
    }

    /** Stores the visit with a six-digit password under "xundunVisitor"; answers {password}. */
    static StubServer.Handler visitorPassword() {
        final StubServer.Handler save = StubServer.save("xundunVisitor");
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                JsonObject visit = save.answer(call).getAsJsonObject();
                String password = String.format("%06d", 100000 + Math.abs((visit.get("id").getAsString() + call.param("houseId")).hashCode()) % 900000);
                visit.addProperty("password", password);
                JsonObject answer = new JsonObject();
                answer.addProperty("password", password);
                return answer;
            }
        };
    }

    static StubServer.Handler savedCount(final String key) {
        final StubServer.Handler save = StubServer.save(key);
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                save.answer(call);
                return new JsonPrimitive(StubServer.records(key).size());
            }
        };
    }

    static StubServer.Handler noDoorPlatform() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                throw new StubServer.Fail(503, "门禁平台不可用");
            }
        };
    }

    // ---------------------------------------------------------------- fitment (per house)

    /** projectId and houseId of a call, from its fields, its uniqueInfo object or "uniqueInfo.x" keys. */
    static String[] house(StubServer.Call call) {
        String projectId = call.param("projectId");
        String houseId = call.param("houseId");
        JsonElement unique = call.params.get("uniqueInfo");
        if (unique != null && unique.isJsonObject()) {
            JsonObject u = unique.getAsJsonObject();
            if (projectId == null && u.has("projectId")) projectId = u.get("projectId").getAsString();
            if (houseId == null && u.has("houseId")) houseId = u.get("houseId").getAsString();
        }
        if (projectId == null) projectId = call.param("uniqueInfo.projectId");
        if (houseId == null) houseId = call.param("uniqueInfo.houseId");
        return new String[]{String.valueOf(projectId), String.valueOf(houseId)};
    }

    static boolean sameHouse(JsonObject record, String[] house) {
        return record.has("projectId") && record.has("houseId")
                && house[0].equals(record.get("projectId").getAsString())
                && house[1].equals(record.get("houseId").getAsString());
    }

    /** The records under key of this house, oldest first. */
    static List<JsonObject> ofHouse(String key, String[] house) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : StubServer.records(key)) {
            if (sameHouse(o, house)) {
                list.add(o);
            }
        }
        return list;
    }

    static JsonObject lastOfHouse(String key, String[] house) {
        List<JsonObject> list = ofHouse(key, house);
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /** Stores the call's fields with the house's ids at the top; answers no data. */
    static JsonObject keep(String key, StubServer.Call call) {
        String[] house = house(call);
        JsonObject record = call.params.deepCopy();
        record.addProperty("projectId", house[0]);
        record.addProperty("houseId", house[1]);
        record.addProperty("time", System.currentTimeMillis());
        StubServer.put(key, record);
        return record;
    }

    static StubServer.Handler houseSave(final String key) {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) {
                keep(key, call);
                return JsonNull.INSTANCE;
            }
        };
    }

    /** POST: stores the base info; GET: the house's latest, or no data when there is none. */
    static StubServer.Handler basicInfo() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) {
                if ("POST".equalsIgnoreCase(call.method)) {
                    keep("fitmentBaseInfo", call);
                    return JsonNull.INSTANCE;
                }
                JsonObject last = lastOfHouse("fitmentBaseInfo", house(call));
                if (last == null) {
                    return JsonNull.INSTANCE;
                }
                JsonObject data = new JsonObject();
                copy(last, data, "houseName", "projectName", "applyBasicInfo");
                return data;
            }
        };
    }

    /** POST: stores drawings by type (a later post of a type replaces it); GET: the house's drawings. */
    static StubServer.Handler drawing() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) {
                if ("POST".equalsIgnoreCase(call.method)) {
                    JsonElement infos = call.params.get("drawingInfos");
                    if (infos != null && infos.isJsonArray()) {
                        for (JsonElement info : infos.getAsJsonArray()) {
                            JsonObject record = info.getAsJsonObject().deepCopy();
                            String[] house = house(call);
                            record.addProperty("projectId", house[0]);
                            record.addProperty("houseId", house[1]);
                            StubServer.put("fitmentDrawing", record);
                            changed(house, record);
                        }
                    }
                    return JsonNull.INSTANCE;
                }
                JsonArray drawings = drawingsOf(house(call));
                if (drawings.size() == 0) {
                    return JsonNull.INSTANCE;
                }
                JsonObject data = new JsonObject();
                data.add("drawingInfos", drawings);
                return data;
            }
        };
    }

    /** The latest drawing of each type of the house, in the order the types were first posted. */
    static JsonArray drawingsOf(String[] house) {
        Map<String, JsonObject> byType = new LinkedHashMap<>();
        for (JsonObject o : ofHouse("fitmentDrawing", house)) {
            JsonObject d = new JsonObject();
            copy(o, d, "type", "urls");
            byType.put(o.get("type").getAsString(), d);
        }
        JsonArray array = new JsonArray();
        for (JsonObject d : byType.values()) {
            array.add(d);
        }
        return array;
    }

    /**
     * POST: stores each signed document (type, url, suppId) with its time, answers them; GET: the
     * documents of the asked type with the house's latest signature of each.
     */
    static StubServer.Handler documents() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) {
                String[] house = house(call);
                if ("POST".equalsIgnoreCase(call.method)) {
                    JsonArray saved = new JsonArray();
                    JsonElement infos = call.params.get("dtsInfos");
                    if (infos != null && infos.isJsonArray()) {
                        for (JsonElement info : infos.getAsJsonArray()) {
                            JsonObject record = info.getAsJsonObject().deepCopy();
                            record.addProperty("projectId", house[0]);
                            record.addProperty("houseId", house[1]);
                            record.addProperty("signTime", System.currentTimeMillis());
                            StubServer.put("fitmentSign", record);
                            changed(house, record);
                            saved.add(record);
                        }
                    }
                    return saved;
                }
                String types = call.param("types");
                JsonArray answer = new JsonArray();
                for (String type : types == null ? new String[0] : types.split(",")) {
                    for (JsonObject doc : documentsOf(type, house[0])) {
                        answer.add(withSignature(doc, house));
                    }
                }
                return answer;
            }
        };
    }

    /** The stored documents of a type for the project; one empty one when none (but for "ssa"). */
    static List<JsonObject> documentsOf(String type, String projectId) {
        List<JsonObject> docs = new ArrayList<>();
        for (JsonObject o : StubServer.records("fitmentDocument")) {
            if (type.equals(str(o, "type")) && (!o.has("projectId") || projectId.equals(str(o, "projectId")))) {
                docs.add(o);
            }
        }
        if (docs.isEmpty() && !"ssa".equals(type)) {
            JsonObject empty = new JsonObject();
            empty.addProperty("type", type);
            empty.addProperty("content", "");
            docs.add(empty);
        }
        return docs;
    }

    static JsonObject withSignature(JsonObject doc, String[] house) {
        JsonObject d = new JsonObject();
        copy(doc, d, "type", "title", "content", "suppId");
        JsonObject sign = signOf(house, str(doc, "type"), str(doc, "suppId"));
        if (sign != null) {
            copy(sign, d, "url", "signTime");
        }
        return d;
    }

    /** The house's latest signature of a document (type, and suppId for supplemental ones). */
    static JsonObject signOf(String[] house, String type, String suppId) {
        JsonObject found = null;
        for (JsonObject o : ofHouse("fitmentSign", house)) {
            if (String.valueOf(type).equals(str(o, "type"))
                    && (suppId == null || suppId.equals(str(o, "suppId")))) {
                found = o;
            }
        }
        return found;
    }

    static StubServer.Handler haveSsa() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) {
                String projectId = String.valueOf(call.param("projectId"));
                for (JsonObject o : StubServer.records("fitmentDocument")) {
                    if ("ssa".equals(str(o, "type")) && (!o.has("projectId") || projectId.equals(str(o, "projectId")))) {
                        return new JsonPrimitive(true);
                    }
                }
                return new JsonPrimitive(false);
            }
        };
    }

    static StubServer.Handler phase() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) {
                return state(house(call));
            }
        };
    }

    /**
     * {phase, status} of the house: the office's latest phase record, else what is stored: nothing
     * yet, the self-inspection, the signed notice, the submitted application and its audit.
     */
    static JsonObject state(String[] house) {
        String phase = "apply";
        String status;
        if (lastOfHouse("fitmentAudit", house) != null) {
            String audit = str(audit(house), "auditStatus");
            if ("approved".equals(audit)) {
                phase = "license";
            }
            status = "apply_" + (audit == null ? "audit" : audit);
        } else if (signOf(house, "notice", null) != null) {
            status = "apply_material";
        } else if (lastOfHouse("fitmentSelfTest", house) != null) {
            status = "apply_notice";
        } else {
            status = "apply_inspect";
        }
        JsonObject data = new JsonObject();
        data.addProperty("phase", phase);
        data.addProperty("status", status);
        JsonObject moved = lastOfHouse("fitmentPhase", house);
        if (moved != null) {
            copy(moved, data, "phase", "status");
        }
        return data;
    }

    /** The office's result of the latest submission, or an empty object while it is unaudited. */
    static JsonObject audit(String[] house) {
        JsonObject last = lastOfHouse("fitmentAudit", house);
        return last == null || !last.has("auditStatus") ? new JsonObject() : last;
    }

    /** Once the second acceptance has passed, the house starts a new application: the old one's records go. */
    static StubServer.Handler applyAgain() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                String[] house = house(call);
                if (!"sa_passed".equals(str(state(house), "status"))) {
                    throw new StubServer.Fail(400, "当前装修未验收通过，不能再次申请");
                }
                for (String key : new String[]{"fitmentSelfTest", "fitmentBaseInfo", "fitmentDrawing", "fitmentSign",
                        "fitmentAudit", "fitmentPhase", "fitmentAcceptance"}) {
                    for (JsonObject o : ofHouse(key, house)) {
                        StubServer.remove(key, o);
                    }
                }
                return JsonNull.INSTANCE;
            }
        };
    }

    /** The submitted application: base info, drawings and signed documents, as the office's audit judged them. */
    static StubServer.Handler applied() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) {
                String[] house = house(call);
                JsonObject base = lastOfHouse("fitmentBaseInfo", house);
                if (base == null) {
                    return JsonNull.INSTANCE;
                }
                JsonObject audit = audit(house);
                String status = audit.has("auditStatus") ? str(audit, "auditStatus") : "unaudited";
                JsonObject data = new JsonObject();
                copy(base, data, "houseName", "projectName", "applyBasicInfo");
                copy(audit, data, "comments");
                data.addProperty("auditStatus", status);
                JsonArray materials = new JsonArray();
                for (JsonElement e : drawingsOf(house)) {
                    JsonObject d = e.getAsJsonObject();
                    JsonObject m = new JsonObject();
                    m.addProperty("type", str(d, "type"));
                    if (d.has("urls")) m.add("originalUrls", d.get("urls"));
                    materials.add(judged(m, audit, status));
                }
                Map<String, JsonObject> signs = new LinkedHashMap<>();
                for (JsonObject s : ofHouse("fitmentSign", house)) {
                    signs.put(str(s, "type") + "#" + str(s, "suppId"), s);
                }
                for (JsonObject s : signs.values()) {
                    JsonObject m = new JsonObject();
                    m.addProperty("type", str(s, "type"));
                    if (s.has("suppId")) m.add("suppId", s.get("suppId"));
                    JsonArray urls = new JsonArray();
                    urls.add(str(s, "url"));
                    m.add("originalUrls", urls);
                    for (JsonObject doc : documentsOf(str(s, "type"), house[0])) {
                        if (!s.has("suppId") || str(s, "suppId").equals(str(doc, "suppId"))) {
                            copy(doc, m, "title");
                            m.addProperty("html", str(doc, "content"));
                        }
                    }
                    materials.add(judged(m, audit, status));
                }
                data.add("ownerMaterials", materials);
                return data;
            }
        };
    }

    /**
     * A material with the office's judgement: the audit's entry of its type (and suppId), else the
     * application's status (an unqualified audit lists the materials it refuses).
     */
    static JsonObject judged(JsonObject m, JsonObject audit, String status) {
        m.addProperty("auditStatus", "unqualified".equals(status) ? "approved" : status);
        for (JsonObject j : entriesOf(audit, m)) {
            copy(j, m, "auditStatus", "comments", "processedUrls");
        }
        return m;
    }

    /** The owner's new copy of a material that the office's latest audit judged awaits the office again. */
    static void changed(String[] house, JsonObject material) {
        for (JsonObject j : entriesOf(audit(house), material)) {
            j.addProperty("auditStatus", "unaudited");
        }
    }

    /** The audit's entries of the material's type (and suppId, where an entry names one). */
    static List<JsonObject> entriesOf(JsonObject audit, JsonObject m) {
        List<JsonObject> found = new ArrayList<>();
        JsonElement list = audit.get("materials");
        for (JsonElement e : list == null ? new JsonArray() : list.getAsJsonArray()) {
            JsonObject j = e.getAsJsonObject();
            if (str(m, "type").equals(str(j, "type")) && (!j.has("suppId") || str(j, "suppId").equals(str(m, "suppId")))) {
                found.add(j);
            }
        }
        return found;
    }

    /**
     * Round 1 opens in the first acceptance phase, round 2 in the second. The owner's request of a
     * round waits for the office's result, which then answers.
     */
    static StubServer.Handler judge() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) {
                String round = String.valueOf(call.param("round"));
                String[] house = house(call);
                JsonObject data = new JsonObject();
                String phase = str(state(house), "phase");
                if (!"second_accept".equals(phase) && !("round1".equals(round) && "first_accept".equals(phase))) {
                    data.addProperty("judgeCode", "not_time");
                    data.addProperty("desc", "apply".equals(phase) ? "装修申请尚未审核通过，暂不能申请验收" : "尚未到验收时间，暂不能申请验收");
                    return data;
                }
                data.addProperty("judgeCode", "can");
                for (JsonObject o : ofHouse("fitmentAcceptance", house)) {
                    if (round.equals(str(o, "round"))) {
                        data = new JsonObject();
                        data.addProperty("judgeCode", "error_status");
                        copy(o, data, "judgeCode", "desc", "illegalInfos");
                    }
                }
                return data;
            }
        };
    }

    /** Keeps the uploaded file and answers it as a data: URL (there is no file store here). */
    static StubServer.Handler upload() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                byte[] file = firstPart(call.body);
                if (file == null || file.length == 0) {
                    throw new StubServer.Fail(400, "没有文件");
                }
                String url = "data:image/png;base64," + Base64.getEncoder().encodeToString(file);
                JsonObject record = new JsonObject();
                record.addProperty("url", url);
                StubServer.put("fitmentFile", record);
                return new JsonPrimitive(url);
            }
        };
    }

    /** The content of the first part of a multipart body. */
    static byte[] firstPart(byte[] body) {
        Map<String, StubServer.Part> parts = StubServer.parts(body);
        return parts.isEmpty() ? null : parts.values().iterator().next().data;
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static void copy(JsonObject from, JsonObject to, String... names) {
        for (String n : names) {
            if (from.has(n)) {
                to.add(n, from.get(n));
            }
        }
    }
}
