package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's servers (which can't be had): a JDK HttpServer on 127.0.0.1.
 * <p>
 * It answers each call from records it keeps: a call to a "save" path stores what it posts
 * (form fields, query parameters or a JSON object body) under a key, and "list"/"last" paths read
 * that key back. Sign-in accepts only accounts registered with it; pay answers unpaid. A path not
 * in {@link #ROUTES} fails plainly (errcode 404).
 * <p>
 * Answers use the envelope the app's HttpResult classes read:
 * {"errcode":200,"errmsg":..,"code":"200","serviceSuccess":true,"data":..}.
 * <p>
 * Adding a path is one line in the table below: {@code route("api/x/add", save("x"));}. A path
 * segment "{name}" matches any segment and hands it to the handler as parameter "name".
 * Paths are matched without the leading "/" (every base URL in UrlConfig is the server root).
 * <p>
 * Start: {@link #start()} (tests; any free port, and sets the system property
 * "community.server.url" that UrlConfig reads), or {@code main [port]} from a command line
 * (default port 8089, UrlConfig's default).
 */
public final class StubServer {

    /** The setting UrlConfig reads (com.bradedex.base.library.config.UrlConfig.SERVER_PROPERTY). */
    public static final String SERVER_PROPERTY = "community.server.url";
    public static final int DEFAULT_PORT = 8089;

    /** One call: its path, method, headers and parameters. */
    public static final class Call {
        public final String path;
        public final String method;
        public final JsonObject params;
        public final Map<String, List<String>> headers;
        /** The raw request body (e.g. a multipart upload, which is not read into params). */
        public final byte[] body;

        Call(String path, String method, JsonObject params, Map<String, List<String>> headers) {
            this(path, method, params, headers, new byte[0]);
        }

        Call(String path, String method, JsonObject params, Map<String, List<String>> headers, byte[] body) {
            this.path = path;
            this.method = method;
            this.params = params;
            this.headers = headers;
            this.body = body;
        }

        public String param(String name) {
            JsonElement e = params.get(name);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
    }

    /** A failed answer: errcode and errmsg. */
    public static final class Fail extends Exception {
        final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** What a path does: returns the "data" of a success envelope, or throws Fail. */
    public interface Handler {
        JsonElement answer(Call call) throws Fail;
    }

    /** A path of a backend with its own envelope (the doctor service's): its answer is the whole reply. */
    public interface Whole extends Handler {
    }

    private static final Map<String, Handler> ROUTES = new LinkedHashMap<>();
    private static final Map<String, List<JsonObject>> RECORDS = new HashMap<>();
    /** phone -> password */
    private static final Map<String, String> ACCOUNTS = new HashMap<>();
    /** phone -> last captcha sent */
    private static final Map<String, String> CAPTCHAS = new HashMap<>();
    /** accessToken -> phone */
    private static final Map<String, String> TOKENS = new HashMap<>();

    static {
        // ---- sign-in (core) ----
        route("api/app/sendCaptcha", sendCaptcha());
        route("api/app/getCaptcha", sendCaptcha());
        route("api/app/register", register());
        route("api/app/login", login());
        route("api/app/reset", resetPassword());
        route("community_admin/common/getAccessToken", accessToken());
        // ---- user and houses (core) ----
        route("api/user/userInfo", user());
        route("api/house/getHouseList", wrapped("list", PaymentsRoutes.houses()));
        route("api/house/addHouse", save("house"));
        route("public/getDefaultHouseInfo", last("defaultHouse"));
        route("api/house/setDefaultHouse", save("defaultHouse"));
        route("api/app/deleteHouseData", deleteHouse());
        // ---- pay (core): the stand-in never takes money ----
        route("api/pay/doPayment", unpaid());
        route("api/pay/getPayResult", unpaid());
        // ---- suggestions and notes (core service layer) ----
        route("api/app/getAddSuggestData", dated(save("suggest")));
        route("api/app/getSuggestList", wrapped("list", list("suggest")));
        route("api/app/setNote", save("note"));
        route("api/app/getNote", last("note"));
        // older report screen (PropertyNewsActivity): read back by api/app/getKeepPostItList
        route("api/app/addPostIt", addPostIt());
        // ---- other parts add their paths here, one line each ----
        LockRoutes.register(); // door-access SDK (lock)
        SmartRoutes.register(); // smart park (smarthome)
        MvpRoutes.register(); // presenters (mvp)
        MainRoutes.register(); // login and main screens (main)
        PaymentsRoutes.register(); // fees and bills (payments)
        FitmentRoutes.register(); // renovation and xundun doors (fitment)
        PointsLifeRoutes.register(); // points mall, life services, electricity, old-get-new (payments)
        ServicesRoutes.register(); // release passes, reports (services)
        ScreenRoutes.register(); // screens brought in by the screen tests
        DoctorRoutes.register(); // the doctor service (doctor)
    }

    private static HttpServer server;
    private static String baseUrl;

    private StubServer() {
    }

    // ---------------------------------------------------------------- table helpers

    public static synchronized void route(String path, Handler handler) {
        ROUTES.put(strip(path), handler);
    }

    /** Stores the call's parameters (with an "id") under key; answers the stored record. */
    public static Handler save(final String key) {
        return new Handler() {
            @Override
            public JsonElement answer(Call call) {
                JsonObject record = call.params.deepCopy();
                if (!record.has("id")) {
                    record.addProperty("id", String.valueOf(records(key).size() + 1));
                }
                put(key, record);
                return record;
            }
        };
    }

    /** Hands inner the call with the server's time as its createTime, so what inner stores is dated. */
    public static Handler dated(final Handler inner) {
        return new Handler() {
            @Override
            public JsonElement answer(Call call) throws Fail {
                call.params.addProperty("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
                return inner.answer(call);
            }
        };
    }

    /** Answers every record under key, oldest first (an empty list when none). */
    public static Handler list(final String key) {
        return new Handler() {
            @Override
            public JsonElement answer(Call call) {
                JsonArray array = new JsonArray();
                for (JsonObject o : records(key)) {
                    array.add(o);
                }
                return array;
            }
        };
    }

    /** Answers {field: what inner answers}, for replies that hold their list in a field. */
    public static Handler wrapped(final String field, final Handler inner) {
        return new Handler() {
            @Override
            public JsonElement answer(Call call) throws Fail {
                JsonObject o = new JsonObject();
                o.add(field, inner.answer(call));
                return o;
            }
        };
    }

    /** Answers the latest record under key; fails when there is none. */
    public static Handler last(final String key) {
        return new Handler() {
            @Override
            public JsonElement answer(Call call) throws Fail {
                List<JsonObject> list = records(key);
                if (list.isEmpty()) {
                    throw new Fail(404, "暂无数据");
                }
                return list.get(list.size() - 1);
            }
        };
    }

    /**
     * The payment service that takes an order: none here, so pay answers unpaid. Only a test may
     * set one (it answers what the pay service hands the app to pay with); reset() drops it.
     */
    public static volatile Handler payService;

    /** Pay: there is no payment service here, so every order stays unpaid. */
    public static Handler unpaid() {
        return new Handler() {
            @Override
            public JsonElement answer(Call call) throws Fail {
                if (payService != null) {
                    return payService.answer(call);
                }
                throw new Fail(402, "未支付");
            }
        };
    }

    /** Removes the house whose house_id the call names from the "house" records. */
    private static Handler deleteHouse() {
        return new Handler() {
            @Override
            public JsonElement answer(Call call) throws Fail {
                String id = need(call, "house_id");
                for (JsonObject o : records("house")) {
                    if (o.has("house_id") && id.equals(o.get("house_id").getAsString())) {
                        remove("house", o);
                        return JsonNull.INSTANCE;
                    }
                }
                throw new Fail(404, "房屋不存在");
            }
        };
    }

    /** Stores a report under "keepPost" as the kept-report list reads it: keepId, createTime, status 0. */
    private static Handler addPostIt() {
        return new Handler() {
            @Override
            public JsonElement answer(Call call) throws Fail {
                need(call, "content");
                JsonObject record = call.params.deepCopy();
                record.addProperty("keepId", String.valueOf(records("keepPost").size() + 1));
                record.addProperty("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
                record.addProperty("status", 0);
                put("keepPost", record);
                return record;
            }
        };
    }

    private static Handler sendCaptcha() {
        return new Handler() {
            @Override
            public JsonElement answer(Call call) throws Fail {
                String phone = need(call, "phone");
                String captcha = String.valueOf(100000 + Math.abs(phone.hashCode() + CAPTCHAS.size()) % 900000);
                synchronized (StubServer.class) {
                    CAPTCHAS.put(phone, captcha);
                }
                JsonObject data = new JsonObject();
                data.addProperty("captcha", captcha);
                return data;
            }
        };
    }

    private static Handler register() {
        return new Handler() {
            @Override
            public JsonElement answer(Call call) throws Fail {
                String phone = need(call, "phone");
                String password = need(call, "password");
                checkCaptcha(phone, call.param("captcha"));
                synchronized (StubServer.class) {
                    if (ACCOUNTS.containsKey(phone)) {
                        throw new Fail(400, "该手机号已注册");
                    }
                    ACCOUNTS.put(phone, password);
                }
                JsonObject data = new JsonObject();
                data.addProperty("accessToken", tokenFor(phone));
                return data;
            }
        };
    }

    /** Sign-in status codes as LoginUtils reads them: 0 ok, 1 wrong password, 3 unregistered. */
    private static Handler login() {
        return new Handler() {
            @Override
            public JsonElement answer(Call call) throws Fail {
                String phone = need(call, "phone");
                String password = call.param("password");
                String captcha = call.param("captcha");
                JsonObject data = new JsonObject();
                String stored;
                synchronized (StubServer.class) {
                    stored = ACCOUNTS.get(phone);
                }
                if (stored == null) {
                    data.addProperty("status", "3");
                } else if (password != null && !password.isEmpty() ? !password.equals(stored)
                        : captcha == null || !captcha.equals(CAPTCHAS.get(phone))) {
                    data.addProperty("status", "1");
                } else {
                    data.addProperty("status", "0");
                    data.addProperty("accessToken", tokenFor(phone));
                    data.addProperty("nickName", nickNameOf(phone));
                    data.addProperty("isHouse", records("house").isEmpty() ? "0" : "1");
                }
                return data;
            }
        };
    }

    private static Handler resetPassword() {
        return new Handler() {
            @Override
            public JsonElement answer(Call call) throws Fail {
                String phone = need(call, "phone");
                String password = need(call, "password");
                checkCaptcha(phone, call.param("captcha"));
                synchronized (StubServer.class) {
                    if (!ACCOUNTS.containsKey(phone)) {
                        throw new Fail(400, "该手机号未注册");
                    }
                    ACCOUNTS.put(phone, password);
                }
                return JsonNull.INSTANCE;
            }
        };
    }

    private static Handler accessToken() {
        return new Handler() {
            @Override
            public JsonElement answer(Call call) throws Fail {
                String phone = need(call, "phone");
                synchronized (StubServer.class) {
                    if (!ACCOUNTS.containsKey(phone)) {
                        throw new Fail(400, "该手机号未注册");
                    }
                }
                JsonObject data = new JsonObject();
                data.addProperty("accessToken", tokenFor(phone));
                return data;
            }
        };
    }

    private static Handler user() {
        return new Handler() {
            @Override
            public JsonElement answer(Call call) throws Fail {
                String phone = phoneOf(call);
                JsonObject data = new JsonObject();
                data.addProperty("phone", phone);
                data.addProperty("accessToken", tokenFor(phone));
                data.addProperty("nickName", nickNameOf(phone));
                return data;
            }
        };
    }

    // ---------------------------------------------------------------- state (also for tests)

    public static synchronized List<JsonObject> records(String key) {
        List<JsonObject> list = RECORDS.get(key);
        return list == null ? new ArrayList<JsonObject>() : new ArrayList<>(list);
    }

    public static synchronized void put(String key, JsonObject record) {
        List<JsonObject> list = RECORDS.get(key);
        if (list == null) {
            list = new ArrayList<>();
            RECORDS.put(key, list);
        }
        list.add(record);
    }

    /** Removes the record (the same object records(key) answered); false when it is not there. */
    public static synchronized boolean remove(String key, JsonObject record) {
        List<JsonObject> list = RECORDS.get(key);
        return list != null && list.remove(record);
    }

    /** Whether the account signed in with this token has this password (purchases ask for it). */
    public static synchronized boolean passwordOfToken(String token, String password) {
        String phone = TOKENS.get(token);
        return phone != null && password != null && password.equals(ACCOUNTS.get(phone));
    }

    /** Registers an account as the register path would; answers its access token. */
    public static synchronized String registerAccount(String phone, String password) {
        ACCOUNTS.put(phone, password);
        return tokenFor(phone);
    }

    /** The last captcha sent to this phone, or null (a test reads it as the user reads the SMS). */
    public static synchronized String captchaOf(String phone) {
        return CAPTCHAS.get(phone);
    }

    public static synchronized boolean hasAccount(String phone) {
        return ACCOUNTS.containsKey(phone);
    }

    /** Moves an account to another phone; its password and sign-ins go along. */
    public static synchronized void changePhone(String phone, String newPhone) {
        String password = ACCOUNTS.remove(phone);
        if (password != null) {
            ACCOUNTS.put(newPhone, password);
        }
        for (Map.Entry<String, String> e : TOKENS.entrySet()) {
            if (e.getValue().equals(phone)) {
                e.setValue(newPhone);
            }
        }
    }

    /** Closes an account and ends its sign-ins. */
    public static synchronized void removeAccount(String phone) {
        ACCOUNTS.remove(phone);
        TOKENS.values().removeIf(phone::equals);
    }

    /** The phone of a registered account signed in with this token, or null. */
    public static synchronized String phoneOfToken(String token) {
        return TOKENS.get(token);
    }

    /** Forgets every record, account and token. */
    public static synchronized void reset() {
        payService = null;
        RECORDS.clear();
        ACCOUNTS.clear();
        CAPTCHAS.clear();
        TOKENS.clear();
    }

    private static synchronized String tokenFor(String phone) {
        for (Map.Entry<String, String> e : TOKENS.entrySet()) {
            if (e.getValue().equals(phone)) {
                return e.getKey();
            }
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        TOKENS.put(token, phone);
        return token;
    }

    /**
     * The nickName the account last saved (api/user/updateUserInfo, kept under "userInfo" with its
     * accessToken); a new account's is "用户" and its phone's last four digits.
     */
    static String nickNameOf(String phone) {
        String nickName = "用户" + phone.substring(Math.max(0, phone.length() - 4));
        for (JsonObject o : records("userInfo")) {
            if (o.has("nickName") && o.has("accessToken") && phone.equals(phoneOfToken(o.get("accessToken").getAsString()))) {
                nickName = o.get("nickName").getAsString();
            }
        }
        return nickName;
    }

    private static String phoneOf(Call call) throws Fail {
        String token = call.param("accessToken");
        if (token == null && call.headers.get("accessToken") != null) {
            token = call.headers.get("accessToken").get(0);
        }
        String phone = token == null ? null : phoneOfToken(token);
        if (phone == null) {
            throw new Fail(401, "请先登录");
        }
        return phone;
    }

    private static void checkCaptcha(String phone, String captcha) throws Fail {
        synchronized (StubServer.class) {
            String sent = CAPTCHAS.get(phone);
            if (sent != null && !sent.equals(captcha)) {
                throw new Fail(400, "验证码错误");
            }
        }
    }

    static String need(Call call, String name) throws Fail {
        String v = call.param(name);
        if (v == null || v.isEmpty()) {
            throw new Fail(400, "缺少参数 " + name);
        }
        return v;
    }

    private static String strip(String path) {
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        return path;
    }

    // ---------------------------------------------------------------- server

    /** Starts the server once on a free port and points the app at it; answers its base URL. */
    public static synchronized String start() {
        return start(0);
    }

    public static synchronized String start(int port) {
        if (server != null) {
            return baseUrl;
        }
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("stub server: " + e, e);
        }
        server.createContext("/", StubServer::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        System.setProperty(SERVER_PROPERTY, baseUrl);
        return baseUrl;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            baseUrl = null;
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        System.out.println("stub server at " + start(port) + " (set -D" + SERVER_PROPERTY + "=" + baseUrl + ")");
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String body;
        try {
            Call call = readCall(exchange);
            Handler handler;
            synchronized (StubServer.class) {
                handler = ROUTES.get(call.path);
                if (handler == null) {
                    handler = template(call);
                }
            }
            JsonObject envelope;
            if (handler == null) {
                envelope = fail(404, "stand-in server has no path " + call.path);
            } else {
                try {
                    envelope = handler instanceof Whole ? handler.answer(call).getAsJsonObject() : ok(handler.answer(call));
                } catch (Fail f) {
                    envelope = fail(f.code, f.getMessage());
                }
            }
            body = envelope.toString();
        } catch (RuntimeException e) {
            body = fail(500, String.valueOf(e)).toString();
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * The route whose path has "{name}" segments matching the call's path (e.g. "x/info/{id}" for
     * "x/info/7"); those segments become parameters of the call. Null when none matches.
     */
    private static Handler template(Call call) {
        String[] parts = call.path.split("/");
        for (Map.Entry<String, Handler> e : ROUTES.entrySet()) {
            String[] t = e.getKey().split("/");
            if (!e.getKey().contains("{") || t.length != parts.length) {
                continue;
            }
            JsonObject vars = new JsonObject();
            boolean match = true;
            for (int i = 0; i < t.length && match; i++) {
                if (t[i].startsWith("{") && t[i].endsWith("}")) {
                    vars.addProperty(t[i].substring(1, t[i].length() - 1), parts[i]);
                } else {
                    match = t[i].equals(parts[i]);
                }
            }
            if (match) {
                for (Map.Entry<String, JsonElement> v : vars.entrySet()) {
                    call.params.add(v.getKey(), v.getValue());
                }
                return e.getValue();
            }
        }
        return null;
    }

    static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("errcode", 200);
        o.addProperty("errmsg", "success");
        o.addProperty("code", "200");
        o.addProperty("serviceSuccess", true);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    static JsonObject fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("errcode", code);
        o.addProperty("errmsg", msg);
        o.addProperty("code", String.valueOf(code));
        o.addProperty("serviceSuccess", false);
        JsonObject error = new JsonObject();
        error.addProperty("errorCode", String.valueOf(code));
        error.addProperty("msg", msg);
        JsonArray errors = new JsonArray();
        errors.add(error);
        o.add("errors", errors);
        o.add("data", JsonNull.INSTANCE);
        return o;
    }

    private static Call readCall(HttpExchange exchange) throws IOException {
        JsonObject params = new JsonObject();
        addQuery(params, exchange.getRequestURI().getRawQuery());
        byte[] raw = readAll(exchange.getRequestBody());
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (text.startsWith("{")) {
            JsonElement json = JsonParser.parseString(text);
            for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                params.add(e.getKey(), e.getValue());
            }
        } else if (type == null || type.contains("x-www-form-urlencoded")) {
            addQuery(params, text);
        }
        String path = strip(exchange.getRequestURI().getPath());
        return new Call(path, exchange.getRequestMethod(), params, new HashMap<>(exchange.getRequestHeaders()), raw);
    }

    private static void addQuery(JsonObject params, String query) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            params.addProperty(k, v);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** One part of a multipart body. */
    static final class Part {
        String fileName;
        byte[] data;

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    /** The parts of a multipart/form-data body, by name. */
    static Map<String, Part> parts(byte[] body) {
        Map<String, Part> parts = new LinkedHashMap<>();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int eol = text.indexOf("\r\n");
        if (!text.startsWith("--") || eol < 0) {
            return parts;
        }
        String boundary = text.substring(0, eol);
        int at = 0;
        while (true) {
            int head = text.indexOf("\r\n", at) + 2;
            int start = text.indexOf("\r\n\r\n", head);
            int end = text.indexOf("\r\n" + boundary, start);
            if (head < 2 || start < 0 || end < 0) {
                return parts;
            }
            String headers = text.substring(head, start);
            Part part = new Part();
            part.data = Arrays.copyOfRange(body, start + 4, end);
            String name = attribute(headers, "name");
            part.fileName = attribute(headers, "filename");
            if (name != null) {
                parts.put(name, part);
            }
            at = end + 2;
        }
    }

    private static String attribute(String headers, String name) {
        int i = headers.indexOf("; " + name + "=\"");
        if (i < 0) {
            return null;
        }
        int from = i + name.length() + 4;
        return headers.substring(from, headers.indexOf('"', from));
    }
}
