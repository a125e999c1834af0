/*
 * Answers the report calls from records kept by StubServer: register binds each path to a handler,
 * and the two submit handlers build a record through newReport, numbered "R" plus one more than
 * the count of stored reports, with progress "0" and version "1", and store it under "report". The
 * list and detail handlers read those records back by reportPersonId or reportNo. The urge,
 * signature and comment handlers look a report up through report(), which fails with 404 when no
 * reportNo matches, then check its handProgress before changing it. Urging needs 0 or 1 and adds a
 * step, signing needs 5, adds a step, raises versionNum and moves the report to 2, and rating
 * needs 2 and moves it to 3. Steps, urges and uploaded files go to their own record lists. The
 * detail handler gathers the steps back by reportNo and turns each comma-separated url entry into
 * a file, marked as audio when its name ends in one of the listed sound extensions.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The report (报事) paths. A submitted report is a record under "report" (reportNo, reportContent,
 * reportTime, handProgress, reportPersonId, ...); the list and the details read those records, and
 * urging, signing and commenting change them. handProgress: 0 pending, 1 in hand, 2 to be rated,
 * 3 rated, 4 finished, 5 to be signed (the property office moves a report on; here a test does).
 * Handling steps are the "reportStep" records of a reportNo; uploaded files the "reportFile" records.
 * The labels a report may carry are the "reportLabel" records (valueId, name, types), the rating
 * labels the "commentLabel" records (labelId, labelName), the report types "reportType" (typeId,
 * labelName, typeName, needFile).
 */
final class ReportRoutes {

    private ReportRoutes() {
    }

    static void register() {
        StubServer.route("report/addReport", addReport());
        StubServer.route("report/postSetupReport", postSetupReport());
        StubServer.route("report/queryReportList", reportList());
        StubServer.route("report/getReportStepDetail", detail());
        StubServer.route("report/getLabelList", labels());
        StubServer.route("report/getLabelsData", StubServer.list("commentLabel"));
        StubServer.route("report/leveldata", StubServer.list("reportType"));
        StubServer.route("report/getReportNeedFile", needFile());
        StubServer.route("report/upFile", upFile(true));
        StubServer.route("report/orderUpload", upFile(false));
        StubServer.route("report/submitUrge", urge());
        StubServer.route("report/upFileSignature", signature());
        StubServer.route("report/comment", comment());
    }

    /** The older report form (NewReportActivity): stored as the list reads it. */
    static StubServer.Handler addReport() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                String content = call.param("content");
                if (content == null || content.isEmpty()) {
                    throw new StubServer.Fail(400, "请输入报事内容");
                }
                JsonObject report = newReport(call.params);
                report.addProperty("reportContent", content);
                report.addProperty("reportTime", call.param("date"));
                report.addProperty("reportRoom", call.param("houseNo"));
                report.addProperty("reportUserInfo", call.param("reportMan") + " " + call.param("phone"));
                report.addProperty("url", call.param("files"));
                StubServer.put("report", report);
                return new JsonPrimitive(report.get("reportNo").getAsString());
            }
        };
    }

    /**
     * The report form (ReportSetupActivity): the chosen labels (as "#name#") and the note make the
     * content; the files posted as "url" ("address;name,...") are kept with it.
     */
    static StubServer.Handler postSetupReport() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                need(call, "houseId", "请选择房屋");
                need(call, "submitUser", "请先登录");
                need(call, "fitRange", "请选择报事位置");
                StringBuilder content = new StringBuilder();
                for (String id : split(call.param("communityLabelId"))) {
                    for (JsonObject label : StubServer.records("reportLabel")) {
                        if (id.equals(str(label, "valueId"))) {
                            content.append('#').append(str(label, "name")).append("# ");
                        }
                    }
                }
                if (call.param("issueNote") != null) {
                    content.append(call.param("issueNote"));
                }
                if (content.length() == 0 && split(call.param("url")).isEmpty()) {
                    throw new StubServer.Fail(400, "请输入报事内容或录入语音");
                }
                JsonObject report = newReport(call.params);
                report.addProperty("reportPersonId", call.param("submitUser"));
                report.addProperty("reportContent", content.toString().trim());
                report.addProperty("reportRoom", call.param("room"));
                report.addProperty("reportUserInfo", call.param("matterUser") + " " + call.param("userTel"));
                for (JsonObject house : StubServer.records("house")) {
                    if (call.param("houseId").equals(str(house, "house_id"))) {
                        report.addProperty("projectName", str(house, "community_name"));
                    }
                }
                StubServer.put("report", report);
                return new JsonPrimitive(report.get("reportNo").getAsString());
            }
        };
    }

    private static JsonObject newReport(JsonObject params) {
        JsonObject report = params.deepCopy();
        report.addProperty("reportNo", "R" + (StubServer.records("report").size() + 1));
        report.addProperty("reportTime", now());
        report.addProperty("handProgress", "0");
        report.addProperty("versionNum", "1");
        return report;
    }

    /**
     * Page "page" (from 1) of "size" reports whose reportPersonId is the call's uid, newest first.
     * Tab "type": 0 all, 1 pending, 2 in hand, 3 waiting for the owner (to rate or sign), 4 done.
     */
    static StubServer.Handler reportList() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) {
                List<String> progress = Arrays.asList(new String[][]{
                        {}, {"0"}, {"1"}, {"2", "5"}, {"3", "4"}}[tab(call.param("type"))]);
                List<JsonObject> mine = new ArrayList<>();
                for (JsonObject o : StubServer.records("report")) {
                    if (same(o, "reportPersonId", call.param("uid"))
                            && (progress.isEmpty() || progress.contains(str(o, "handProgress")))) {
                        mine.add(0, o);
                    }
                }
                int page = Math.max(call.param("page") == null ? 1 : Integer.parseInt(call.param("page")), 1);
                int size = call.param("size") == null ? mine.size() : Integer.parseInt(call.param("size"));
                JsonArray list = new JsonArray();
                for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) {
                    list.add(mine.get(i));
                }
                return list;
            }
        };
    }

    private static int tab(String type) {
        try {
            int t = Integer.parseInt(type);
            return t >= 0 && t <= 4 ? t : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The report whose reportNo is the call's ticketId, with its files, steps and rating. */
    static StubServer.Handler detail() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                JsonObject report = report(call.param("ticketId"));
                JsonObject detail = report.deepCopy();
                JsonArray files = new JsonArray();
                for (String entry : split(str(report, "url"))) {
                    String address = entry.contains(";") ? entry.substring(0, entry.indexOf(';')) : entry;
                    String name = entry.substring(entry.indexOf(';') + 1);
                    JsonObject file = new JsonObject();
                    file.addProperty("filePath", address);
                    file.addProperty("fileAddress", address);
                    file.addProperty("fileType", isAudio(name) ? "2" : "1");
                    files.add(file);
                }
                detail.add("reportFileList", files);
                JsonArray steps = new JsonArray();
                for (JsonObject step : StubServer.records("reportStep")) {
                    if (same(step, "reportNo", str(report, "reportNo"))) {
                        steps.add(step);
                    }
                }
                detail.add("userMatterOrderDetailNodeResponseList", steps);
                if (!detail.has("nodeLocationList")) {
                    detail.add("nodeLocationList", new JsonArray());
                }
                detail.addProperty("urgeMatter", urgeable(report));
                return detail;
            }
        };
    }

    /** "true" when the "reportType" record of the call's typeId asks for pictures (needFile "true"). */
    static StubServer.Handler needFile() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) {
                for (JsonObject o : StubServer.records("reportType")) {
                    if (same(o, "typeId", call.param("typeId")) && "true".equals(str(o, "needFile"))) {
                        return new JsonPrimitive("true");
                    }
                }
                return new JsonPrimitive("false");
            }
        };
    }

    /** The "reportLabel" records of the call's types (all of them when the call names none). */
    static StubServer.Handler labels() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) {
                JsonArray list = new JsonArray();
                for (JsonObject o : StubServer.records("reportLabel")) {
                    if (call.param("types") == null || !o.has("types") || same(o, "types", call.param("types"))) {
                        list.add(o);
                    }
                }
                return list;
            }
        };
    }

    /**
     * Keeps an uploaded file under "reportFile"; answers its address ("report/file/{n}/{name}"),
     * with the name as {address, fileName} when withName.
     */
    static StubServer.Handler upFile(final boolean withName) {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                Map<String, StubServer.Part> parts = StubServer.parts(call.body);
                StubServer.Part file = parts.get("file");
                if (file == null || file.data.length == 0) {
                    throw new StubServer.Fail(400, "没有文件");
                }
                String address = keep(file);
                if (!withName) {
                    return new JsonPrimitive(address);
                }
                JsonObject data = new JsonObject();
                data.addProperty("address", address);
                data.addProperty("fileName", file.fileName);
                return data;
            }
        };
    }

    /** An urge of a pending or in-hand report: kept under "reportUrge" and shown as a step. */
    static StubServer.Handler urge() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                JsonObject report = report(call.param("matterId"));
                if (!urgeable(report)) {
                    throw new StubServer.Fail(400, "该工单当前不可催办");
                }
                need(call, "urgeContent", "请输入催办描述");
                JsonObject urge = call.params.deepCopy();
                urge.addProperty("urgeTime", now());
                StubServer.put("reportUrge", urge);
                step(report, call.param("userName"), "催办：" + call.param("urgeContent"), null);
                return new JsonPrimitive("催办成功");
            }
        };
    }

    /** The owner's signature of a report waiting for it (5): kept, and the report waits for a rating (2). */
    static StubServer.Handler signature() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                Map<String, StubServer.Part> parts = StubServer.parts(call.body);
                StubServer.Part file = parts.get("file");
                StubServer.Part matter = parts.get("matterId");
                JsonObject report = report(matter == null ? null : matter.text());
                if (!"5".equals(str(report, "handProgress"))) {
                    throw new StubServer.Fail(400, "该工单无需签字");
                }
                if (file == null || file.data.length == 0) {
                    throw new StubServer.Fail(400, "请输入签名");
                }
                step(report, null, "业主已签字确认", keep(file));
                report.addProperty("handProgress", "2");
                report.addProperty("versionNum", String.valueOf(Integer.parseInt(str(report, "versionNum")) + 1));
                return new JsonPrimitive("签字成功");
            }
        };
    }

    /** The rating of a report waiting for it (2): kept as its matterCommentResponse; the report is rated (3). */
    static StubServer.Handler comment() {
        return new StubServer.Handler() {
            @Override
            public JsonElement answer(StubServer.Call call) throws StubServer.Fail {
                JsonObject report = report(call.param("postItId"));
                if (!"2".equals(str(report, "handProgress"))) {
                    throw new StubServer.Fail(400, "该工单暂不能评价");
                }
                String star = need(call, "commendValue", "请选择满意度");
                StringBuilder tags = new StringBuilder();
                for (String id : split(call.param("labelIds"))) {
                    for (JsonObject label : StubServer.records("commentLabel")) {
                        if (id.equals(str(label, "labelId"))) {
                            tags.append(tags.length() == 0 ? "" : ",").append(str(label, "labelName"));
                        }
                    }
                }
                JsonObject comment = new JsonObject();
                comment.addProperty("commentStar", star);
                comment.addProperty("commentTag", tags.toString());
                comment.addProperty("commentContent", call.param("content"));
                report.add("matterCommentResponse", comment);
                report.addProperty("handProgress", "3");
                return new JsonPrimitive("评价成功");
            }
        };
    }

    private static boolean urgeable(JsonObject report) {
        String progress = str(report, "handProgress");
        return "0".equals(progress) || "1".equals(progress);
    }

    private static void step(JsonObject report, String user, String desc, String signAddress) {
        JsonObject step = new JsonObject();
        step.addProperty("reportNo", str(report, "reportNo"));
        step.addProperty("actionUserName", user);
        step.addProperty("actionDesc", desc);
        step.addProperty("actionTime", now());
        if (signAddress != null) {
            step.addProperty("ownerSignAddress", signAddress);
        }
        StubServer.put("reportStep", step);
    }

    private static JsonObject report(String reportNo) throws StubServer.Fail {
        for (JsonObject o : StubServer.records("report")) {
            if (same(o, "reportNo", reportNo)) {
                return o;
            }
        }
        throw new StubServer.Fail(404, "工单不存在");
    }

    private static String keep(StubServer.Part file) {
        JsonObject record = new JsonObject();
        String address = "report/file/" + (StubServer.records("reportFile").size() + 1) + "/" + file.fileName;
        record.addProperty("address", address);
        record.addProperty("fileName", file.fileName);
        record.addProperty("size", file.data.length);
        StubServer.put("reportFile", record);
        return address;
    }

    private static boolean isAudio(String name) {
        String n = name.toLowerCase();
        for (String ext : new String[]{".mp3", ".amr", ".wav", ".aac", ".m4a", ".wma", ".flac"}) {
            if (n.endsWith(ext)) {
                return true;
            }
        }
        return false;
    }

    private static String need(StubServer.Call call, String name, String msg) throws StubServer.Fail {
        String v = call.param(name);
        if (v == null || v.isEmpty()) {
            throw new StubServer.Fail(400, msg);
        }
        return v;
    }

    private static List<String> split(String list) {
        List<String> out = new ArrayList<>();
        if (list != null) {
            for (String s : list.split(",")) {
                if (!s.trim().isEmpty()) {
                    out.add(s.trim());
                }
            }
        }
        return out;
    }

    private static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean same(JsonObject o, String field, String value) {
        return value != null && value.equals(str(o, field));
    }
}
