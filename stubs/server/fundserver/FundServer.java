/*
 * Stand-in of the housing-fund server that the app talks to (https://jxx.btgjj.com/android/... and
 * /hall/...). It answers on a loopback port with the same paths, parameters and JSON answers
 * ({code,msg,success,data}: 0 success, 3 token missing or expired, others carry a message),
 * computed from the data in Store. The face check is a bizNo plus a certify URL on this server:
 * a GET of that URL marks the check passed.
 *
 * Alone: java -cp <test classes and deps> fundserver.FundServer [port]   (default port 8099)
 */
package fundserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FundServer {

    /** Header that carries the login token. */
    public static final String TOKEN_HEADER = "token";

    interface Handler {
        /** Returns the answer's data (wrapped as code 0) or a Raw answer; throws Store.Fail to refuse. */
        Object handle(Req req) throws Exception;
    }

    /** An answer sent as is: JSON with its own code, or bytes (HTML, PNG, a file). */
    static class Raw {
        final String type;
        final byte[] bytes;
        final int status;
        String fileName;

        Raw(int status, String type, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** One request: its parameters from the query and the body (form, JSON or multipart). */
    static class Req {
        final String path;
        final Map<String, String> params = new HashMap<>();
        final Store.Session session;
        final Store store;

        Req(String path, Store.Session session, Store store) {
            this.path = path;
            this.session = session;
            this.store = store;
        }

        String param(String name) {
            return params.get(name);
        }

        String text(String name) {
            return Store.nz(params.get(name));
        }

        int number(String name, int otherwise) {
            String v = text(name);
            return v.isEmpty() ? otherwise : (int) Double.parseDouble(v);
        }

        /** A sum of money; none given reads 0. */
        double amount(String name) {
            try {
                return text(name).isEmpty() ? 0 : Double.parseDouble(text(name));
            } catch (NumberFormatException e) {
                throw Store.fail(name + "金额不正确");
            }
        }

        /** The logged-in person (a unit operator counts when he also has a personal account). */
        Store.Person person() {
            Store.Person p = store.person(session.zjhm);
            if (p == null) throw Store.fail("未查询到您的个人公积金账户");
            return p;
        }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    final Store store;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Boolean> needsLogin = new HashMap<>();
    private HttpServer http;
    private ExecutorService pool;

    public FundServer() {
        try {
            store = Store.load(System.getProperty("fundserver.data", "stubs/server/fund-data.json"));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the data file", e);
        }
        AccountApi.register(this);
        PersonApi.register(this);
        BusinessApi.register(this);
        InfoApi.register(this);
    }

    /** An endpoint that needs a logged-in user. */
    void route(String path, Handler h) {
        routes.put(path, h);
        needsLogin.put(path, true);
    }

    /** An endpoint open to anyone. */
    void open(String path, Handler h) {
        routes.put(path, h);
        needsLogin.put(path, false);
    }

    public FundServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "fund-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::exchange);
        http.start();
        return this;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Forgets every login token, as if each had lapsed. */
    public void forgetTokens() {
        synchronized (store) {
            store.sessions.clear();
        }
    }

    private void exchange(HttpExchange ex) throws IOException {
        Object answer;
        try {
            String path = ex.getRequestURI().getPath();
            Handler h = routes.get(path);
            if (h == null) {
                answer = json(404, result(404, "接口不存在：" + path, null));
            } else {
                synchronized (store) {
                    Req req = new Req(path, store.session(ex.getRequestHeaders().getFirst(TOKEN_HEADER)), store);
                    parse(ex, req);
                    answer = needsLogin.get(path) && req.session == null ? result(3, "登录已过期，请重新登录", null) : call(h, req);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            answer = result(500, "服务器内部错误：" + e, null);
        }
        Raw raw = answer instanceof Raw ? (Raw) answer : json(200, answer);
        ex.getResponseHeaders().set("Content-Type", raw.type);
        if (raw.fileName != null) {
            ex.getResponseHeaders().set("Content-Disposition", "attachment; filename*=UTF-8''" + URLEncoder.encode(raw.fileName, "UTF-8").replace("+", "%20"));
        }
        ex.sendResponseHeaders(raw.status, raw.bytes.length == 0 ? -1 : raw.bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(raw.bytes);
        }
    }

    private static Object call(Handler h, Req req) throws Exception {
        try {
            Object data = h.handle(req);
            return data instanceof Raw || data instanceof Result ? data : result(0, "成功", data);
        } catch (Store.Fail f) {
            return result(f.code, f.getMessage(), null);
        }
    }

    // ---- answers ----
    /** The answer envelope the app's ResultDataBean / ResultListBean read. */
    static class Result {
        int code;
        String msg;
        boolean success;
        Object data;
    }

    static Result result(int code, String msg, Object data) {
        Result r = new Result();
        r.code = code;
        r.msg = msg;
        r.success = code == 0;
        r.data = data;
        return r;
    }

    /** A JSON object from name/value pairs, in order. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Raw json(int status, Object answer) {
        return new Raw(status, "application/json;charset=UTF-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    static Raw html(int status, String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3>" + body + "</body></html>";
        return new Raw(status, "text/html;charset=UTF-8", page.getBytes(StandardCharsets.UTF_8));
    }

    // ---- request parsing ----
    private static void parse(HttpExchange ex, Req req) throws IOException {
        form(ex.getRequestURI().getRawQuery(), req.params);
        byte[] body = ex.getRequestBody().readAllBytes();
        if (body.length == 0) return;
        String type = Store.nz(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        String text = new String(body, StandardCharsets.UTF_8);
        if (type.startsWith("multipart/")) {
            multipart(text, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), req.params);
        } else if (type.contains("json") || text.trim().startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : new JsonParser().parse(text).getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                if (!v.isJsonNull()) req.params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        } else {
            form(text, req.params);
        }
    }

    private static void form(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            into.put(URLDecoder.decode(k, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void multipart(String text, String boundary, Map<String, String> into) {
        for (String part : text.split("--" + boundary)) {
            int head = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (head < 0 || name < 0 || name > head) continue;
            String value = part.substring(head + 4);
            into.put(part.substring(name + 6, part.indexOf('"', name + 6)), value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
        }
    }

    public static void main(String[] args) throws Exception {
        FundServer server = new FundServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8099);
        System.out.println("Housing-fund stand-in server: " + server.baseUrl());
        Thread.currentThread().join();
    }
}
