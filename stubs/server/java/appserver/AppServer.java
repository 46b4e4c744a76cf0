// Stands in for the app's backend (https://app-api.service.example/yps/...): a small HTTP server with
// its state in memory, answering the /yps/<group>/<name>.do calls the app makes, its upload store and
// the H5 cashier and agreement pages it hands out.
package appserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class AppServer {
    /** One call's work: gives the payload (serialized into "data") or throws Fail. */
    public interface Handler { Object run(Req r) throws Exception; }

    /** A payload whose entries also go at the envelope's top level (msg/pbgms reads "data_obj" there). */
    static class Top extends LinkedHashMap<String, Object> { }

    /** A refused call: its code and message go into the envelope. */
    public static class Fail extends RuntimeException {
        final String code;
        final Object data;
        public Fail(String code, String msg) { this(code, msg, null); }
        public Fail(String code, String msg, Object data) { super(msg); this.code = code; this.data = data; }
    }

    static final Gson GSON = new Gson();
    final HttpServer http;
    final State state;
    final JsonObject data;
    /** Print each SMS code sent (set when started from main, where the outbox has no other reader). */
    volatile boolean logSms;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Boolean> needsUser = new HashMap<>();
    private final java.util.concurrent.ExecutorService pool = Executors.newFixedThreadPool(4);

    private AppServer(HttpServer http) throws IOException {
        this.http = http;
        try (InputStream in = AppServer.class.getResourceAsStream("/data.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        state = new State(this);
        Account.register(this);
        Wallet.register(this);
        Shop.register(this);
        // The IM server's users are these accounts (IM id = user id): the IM client stand-in asks
        // im/user?uid= (or ?mobile=) for the account's nickname and phone.
        on("im/user", r -> {
            State.User u = r.s("uid").isEmpty() ? state.byPhone(r.need("mobile")) : state.users.get(r.s("uid"));
            if (u == null) throw new Fail("42000", "user not found");
            Map<String, String> m = new LinkedHashMap<>();
            m.put("uid", u.id);
            m.put("nickname", u.nickname);
            m.put("mobile", u.phone);
            return m;
        });
        http.createContext("/yps/", this::handle);
        http.setExecutor(pool);
    }

    public static AppServer start(int port) {
        try {
            AppServer s = new AppServer(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0));
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public String url() { return "http://127.0.0.1:" + port(); }

    public void stop() { http.stop(0); pool.shutdownNow(); }

    /** The last SMS code sent to the phone (as the phone would show it), or null. */
    public String lastCode(String phone) { return state.lastCode(phone); }

    /** The UI-Language header of the last app call. */
    public volatile String lastLanguage;

    /** The feedback stored so far (que/pbfeed), oldest first. */
    public java.util.List<Map<String, Object>> feedback() { synchronized (state) { return new java.util.ArrayList<>(state.feedback); } }

    /** A call for anyone. */
    void on(String path, Handler h) { routes.put(path, h); needsUser.put(path, false); }

    /** A call that needs a logged-in user (HTTP 406 without a valid token). */
    void onUser(String path, Handler h) { routes.put(path, h); needsUser.put(path, true); }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring("/yps/".length());
            if (path.startsWith("oss/file/")) { Pages.file(this, ex, path.substring(9)); return; }
            if (path.equals("oss/upload")) { Pages.upload(this, ex); return; }
            if (path.startsWith("page/")) { Pages.page(this, ex, path.substring(5)); return; }
            if (path.startsWith("cashier/")) { Pages.cashier(this, ex, path.substring(8)); return; }
            if (path.startsWith("h5/")) { Pages.h5(this, ex, path.substring(3)); return; }
            if (path.startsWith("bindcard")) { Pages.bindCard(this, ex); return; }
            if (path.endsWith(".do")) path = path.substring(0, path.length() - 3);
            Handler h = routes.get(path);
            if (h == null) { send(ex, 404, "text/plain", ("no call " + path).getBytes(StandardCharsets.UTF_8)); return; }
            Req r = new Req(this, ex, readBody(ex));
            lastLanguage = r.lang;
            if (needsUser.get(path) && r.user == null) { send(ex, 406, "text/plain", "token over".getBytes(StandardCharsets.UTF_8)); return; }
            Map<String, Object> env = new LinkedHashMap<>();
            try {
                Object out;
                synchronized (state) { out = h.run(r); }
                env.put("code", "10000");
                env.put("msg", "ok");
                env.put("data", out == null ? "{}" : out instanceof String ? out : GSON.toJson(out));
                if (out instanceof Top) env.putAll((Top) out);
            } catch (Fail f) {
                env.put("code", f.code);
                env.put("msg", f.getMessage());
                env.put("data", f.data == null ? "{}" : GSON.toJson(f.data));
            }
            send(ex, 200, "application/json;charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // the client went away
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** The body as a flat map of strings: a JSON object, or a form body. */
    private static Map<String, String> readBody(HttpExchange ex) throws IOException {
        String text = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
        Map<String, String> f = new HashMap<>();
        if (text.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                if (!v.isJsonNull()) f.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        } else if (!text.isEmpty()) {
            for (String kv : text.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) f.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        }
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) f.putIfAbsent(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
        return f;
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }

    public static void main(String[] args) {
        AppServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        s.logSms = true;
        System.out.println("app server at " + s.url());
    }
}
