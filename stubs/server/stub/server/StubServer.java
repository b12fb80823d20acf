// Stand-in for the app's REST server (https://service.example/api, named by the http.service
// enums), which can't be had. It answers on a loopback port, keeps its state in memory, seeded from
// seed.json beside this class, and does the work each endpoint's callers need, answering in the
// JSON shapes of http.model.response.*: {"success":true,"data":...} or
// {"success":false,"errorMsg":"..."} (the NetUtils turn the latter into their "_false" events).
// Login gives a session cookie; the calls that need a user read it. SMS codes are printed to stdout
// and kept for tests (lastSmsCode), since no SMS gateway is behind this server.
// Use: StubServer.start(0) (0 = a free port), then System.setProperty("health.api.base", s.url()).
package stub.server;

import com.google.gson.Gson;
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
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.UUID;

public class StubServer {
    static final Gson GSON = new Gson();
    private static final String[] WEEK = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};

    final Store db;
    private final HttpServer http;
    private final Map<String, Api> exact = new HashMap<>();
    private final Map<String, Api> prefix = new HashMap<>();
    final Map<String, String> sessions = new HashMap<>();

    /** One endpoint: returns the "data" of a success answer (or a Raw body), or throws Fail. */
    interface Api {
        Object call(Req r);
    }

    /** A business error: answered as success false with this errorMsg. */
    static final class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    /** A body sent as it is, without the success/data envelope. */
    static final class Raw {
        final JsonObject body;

        Raw(JsonObject body) {
            this.body = body;
        }
    }

    /** One request: path rest after a prefix route, the query/form/JSON parameters merged, the session. */
    final class Req {
        final String method;
        final String path;
        String rest = "";
        final Map<String, String> params = new HashMap<>();
        JsonObject json = new JsonObject();
        String session;
        String newSession;

        Req(String method, String path) {
            this.method = method;
            this.path = path;
        }

        String p(String key) {
            String v = params.get(key);
            return v == null || v.isEmpty() ? null : v;
        }

        String need(String key, String msg) {
            String v = p(key);
            if (v == null) {
                throw new Fail(msg);
            }
            return v;
        }

        JsonObject user() {
            String id = session == null ? null : sessions.get(session);
            JsonObject u = id == null ? null : db.find("users", "userId", id);
            if (u == null) {
                throw new Fail("请先登录");
            }
            return u;
        }

        String uid() {
            return s(user(), "userId");
        }
    }

    private StubServer(int port) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("seed.json")) {
            db = new Store(new JsonParser().parse(new String(readAll(in), StandardCharsets.UTF_8)).getAsJsonObject());
        }
        UserApi.register(this);
        OrderApi.register(this);
        MoreApi.register(this);
        AdvertApi.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("stub server did not start", e);
        }
    }

    /** The base to put in health.api.base, ending in /api. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/api";
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code sent to a phone (what the user would read on the phone), or null. */
    public String lastSmsCode(String phone) {
        JsonObject c = db.smsCodes.get(phone);
        return c == null ? null : s(c, "code");
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stub server: " + s.url());
    }

    /** Registers a route; a path ending in "/" also takes any rest (ids) after it. */
    void on(String method, String path, Api api) {
        (path.endsWith("/") ? prefix : exact).put(method + " " + path, api);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
        if (path.startsWith("/api")) {
            path = path.substring(4);
        }
        Req r = new Req(ex.getRequestMethod(), path);
        parseForm(ex.getRequestURI().getRawQuery(), r.params);
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.contains("json") && !body.trim().isEmpty()) {
            r.json = new JsonParser().parse(body).getAsJsonObject();
            flatten(r.json, r.params);
        } else {
            parseForm(body, r.params);
        }
        String cookie = ex.getRequestHeaders().getFirst("Cookie");
        if (cookie != null) {
            for (String c : cookie.split(";\\s*")) {
                if (c.startsWith("SESSION=")) {
                    r.session = c.substring(8);
                }
            }
        }
        JsonObject answer;
        int status = 200;
        try {
            Api api = route(r);
            if (api == null) {
                status = 404;
                answer = obj("success", false, "errorMsg", "接口不存在：" + path);
            } else {
                Object data = api.call(r);
                if (data instanceof Raw) {
                    answer = ((Raw) data).body;
                } else {
                    JsonElement d = data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data);
                    answer = obj("success", true, "data", d);
                    if (d.isJsonArray() && d.getAsJsonArray().size() == 0) {
                        answer.addProperty("errorMsg", "暂无数据");
                    }
                }
            }
        } catch (Fail f) {
            answer = obj("success", false, "errorMsg", f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            answer = obj("success", false, "errorMsg", "服务器错误");
        }
        if (r.newSession != null) {
            ex.getResponseHeaders().add("Set-Cookie", "SESSION=" + r.newSession + "; Path=/");
        }
        byte[] out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Api route(Req r) {
        Api api = exact.get(r.method + " " + r.path);
        if (api != null) {
            return api;
        }
        String best = null;
        for (String key : prefix.keySet()) {
            if (key.startsWith(r.method + " ")) {
                String p = key.substring(r.method.length() + 1);
                if (r.path.startsWith(p) && r.path.length() > p.length() && (best == null || p.length() > best.length())) {
                    best = p;
                }
            }
        }
        if (best == null) {
            return null;
        }
        r.rest = decode(r.path.substring(best.length()));
        return prefix.get(r.method + " " + best);
    }

    String login(Req r, JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, s(user, "userId"));
        r.newSession = token;
        return token;
    }

    // ---- small JSON helpers shared by the Api classes ----

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return o;
    }

    static JsonArray arr(List<? extends JsonElement> list) {
        JsonArray a = new JsonArray();
        for (JsonElement e : list) {
            a.add(e);
        }
        return a;
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int n(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static boolean b(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    /** The date offset days from today, as yyyy-MM-dd. */
    static String day(int offset) {
        return LocalDate.now().plusDays(offset).toString();
    }

    static String week(String date) {
        return WEEK[LocalDate.parse(date).getDayOfWeek().getValue() - 1];
    }

    /** A page of a list: {totalPage, pageList}; page counts from 1. */
    static JsonObject page(List<JsonObject> all, String page, String size) {
        int p = Math.max(1, page == null ? 1 : Integer.parseInt(page));
        int z = Math.max(1, size == null ? 10 : Integer.parseInt(size));
        List<JsonObject> part = all.subList(Math.min(all.size(), (p - 1) * z), Math.min(all.size(), p * z));
        return obj("totalPage", (all.size() + z - 1) / z, "pageList", arr(part));
    }

    private static void flatten(JsonObject json, Map<String, String> into) {
        for (Entry<String, JsonElement> e : json.entrySet()) {
            if (e.getValue().isJsonPrimitive()) {
                into.put(e.getKey(), e.getValue().getAsString());
            } else if (e.getValue().isJsonObject()) {
                flatten(e.getValue().getAsJsonObject(), into);
            }
        }
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null) {
            return;
        }
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                into.put(decode(pair.substring(0, i)), decode(pair.substring(i + 1)));
            }
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int k; (k = in.read(buf)) > 0; ) {
            out.write(buf, 0, k);
        }
        return out.toByteArray();
    }

    static List<JsonObject> list() {
        return new ArrayList<>();
    }
}
