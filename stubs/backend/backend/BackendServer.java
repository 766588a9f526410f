// Stand-in for the app's backend HTTP API (IApi, api/v1 and api/v13/m), which cannot be had here.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves the app's API on 127.0.0.1 from in-memory state seeded by /backend/seed.json. Every
 * answer is {code, msg, data}, sent with HTTP 200 (unknown paths get 404). Files the app fetches
 * directly (documents, the update apk, images, uploaded photos) are under /static/.
 *
 * <pre>
 * BackendServer server = BackendServer.start();
 * System.setProperty("tordanix.base.url", server.baseUrl());
 * ...
 * server.stop();
 * </pre>
 */
public class BackendServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    interface Handler {
        Object handle(Request r);
    }

    private final HttpServer http;
    private final State state;
    private final Map<String, Handler> routes = new HashMap<>();

    private BackendServer(HttpServer http, State state) {
        this.http = http;
        this.state = state;
        new AccountApi(state).register(routes);
        new ProfileApi(state).register(routes);
        new OrderApi(state).register(routes);
        new ContentApi(state).register(routes);
        new WalletApi(state).register(routes);
        http.createContext("/", this::serve);
    }

    /** Starts a server with fresh seed state on a free port of 127.0.0.1. */
    public static BackendServer start() {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            BackendServer server = new BackendServer(http, State.load());
            http.start();
            server.state.baseUrl = server.baseUrl();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in did not start", e);
        }
    }

    /** For example "http://127.0.0.1:40123/"; the app's paths are relative to it. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The last code sms/send issued for this mobile and event (e.g. "register"), or null. */
    public String lastSmsCode(String mobile, String event) {
        synchronized (state) {
            return state.smsCodes.get(mobile + "/" + event);
        }
    }

    /** Releases a newer app build: w_version then offers it to clients with a lower code. */
    public void publishVersion(int code, String version) {
        synchronized (state) {
            state.seed.version.code = code;
            state.seed.version.version = version;
        }
    }

    /** Merchants post count more open orders like order 1002, each a minute newer than the last. */
    public void publishOrders(int count) {
        synchronized (state) {
            State.Order like = state.order("1002");
            for (int i = 1; i <= count; i++) {
                State.Order o = GSON.fromJson(GSON.toJson(like), State.Order.class);
                o.id = state.newId();
                o.o_no = "T" + o.id;
                o.createtime = State.now() - 60L * (count - i);
                state.seed.orders.add(o);
            }
        }
    }

    /** Sets the red packets left in a reward campaign (worker/reward_stock type: 1 invite workers, 2 invite merchants, 3 complete an order). */
    public void rewardStock(int type, int stock) {
        synchronized (state) {
            state.seed.reward_stock.put(String.valueOf(type), stock);
        }
    }

    /** A worker's stored state, by phone, for checks the app's screens cannot show. */
    public State.Worker worker(String phone) {
        synchronized (state) {
            return state.workerByPhone(phone);
        }
    }

    /** The feedback worker/feedback has stored, each as "workerId: content". */
    public List<String> feedback() {
        synchronized (state) {
            return new ArrayList<>(state.feedback);
        }
    }

    /** An order's stored state, by id, for checks the app's screens cannot show. */
    public State.Order order(int id) {
        synchronized (state) {
            return state.order(String.valueOf(id));
        }
    }

    // ---- HTTP plumbing

    private void serve(HttpExchange ex) throws IOException {
        try {
            Request r = Request.read(ex);
            if (r.path.startsWith("static/")) {
                byte[] body;
                synchronized (state) {
                    body = StaticFiles.get(state, r.path.substring("static/".length()));
                }
                send(ex, body == null ? 404 : 200, StaticFiles.type(r.path), body == null ? new byte[0] : body);
                return;
            }
            Handler h = routes.get(r.path);
            if (h == null) {
                send(ex, 404, "application/json;charset=utf-8", json(reply(404, "接口不存在", null)));
                return;
            }
            Object answer;
            synchronized (state) {
                answer = h.handle(r);
            }
            send(ex, 200, "application/json;charset=utf-8", json(answer));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json;charset=utf-8", json(reply(500, "服务器错误: " + e, null)));
        }
    }

    private static byte[] json(Object o) {
        return GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    // ---- answers

    static Map<String, Object> reply(int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", data);
        return m;
    }

    static Map<String, Object> ok(String msg, Object data) {
        return reply(200, msg, data);
    }

    static Map<String, Object> fail(int code, String msg) {
        return reply(code, msg, null);
    }

    /** A JSON object from alternating keys and values. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    // ---- requests

    /** One uploaded file part of a multipart request. */
    static class Upload {
        final String field;
        final String filename;
        final byte[] bytes;

        Upload(String field, String filename, byte[] bytes) {
            this.field = field;
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    /**
     * A request's parameters from the query string, a form or multipart body, and (for the
     * GETs whose parameters the app sends with @HeaderMap) the headers.
     */
    static class Request {
        String path;
        final Map<String, String> params = new HashMap<>();
        final Map<String, String> headers = new HashMap<>();
        final List<Upload> files = new ArrayList<>();

        String param(String name) {
            String v = params.get(name);
            return v != null ? v : headers.get(name.toLowerCase());
        }

        String param(String name, String fallback) {
            String v = param(name);
            return v == null ? fallback : v;
        }

        int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(param(name, "").trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        String token() {
            return headers.get("token");
        }

        static Request read(HttpExchange ex) throws IOException {
            Request r = new Request();
            r.path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
                if (!h.getValue().isEmpty()) {
                    r.headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
                }
            }
            parseForm(ex.getRequestURI().getRawQuery(), r.params);
            byte[] body = readAll(ex.getRequestBody());
            String type = r.headers.getOrDefault("content-type", "");
            if (type.startsWith("multipart/form-data")) {
                Multipart.parse(body, type.substring(type.indexOf("boundary=") + "boundary=".length()), r);
            } else if (body.length > 0) {
                parseForm(new String(body, StandardCharsets.UTF_8), r.params);
            }
            return r;
        }

        private static void parseForm(String raw, Map<String, String> into) throws UnsupportedEncodingException {
            if (raw == null || raw.isEmpty()) {
                return;
            }
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }

    /** Just enough multipart/form-data parsing for OkHttp's MultipartBody. */
    static class Multipart {
        static void parse(byte[] body, String boundary, Request into) {
            if (boundary.startsWith("\"")) {
                boundary = boundary.substring(1, boundary.length() - 1);
            }
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int start = indexOf(body, delimiter, 0);
            while (start >= 0) {
                int partStart = start + delimiter.length;
                if (partStart + 1 < body.length && body[partStart] == '-' && body[partStart + 1] == '-') {
                    return; // closing delimiter
                }
                partStart += 2; // CRLF after the delimiter
                int next = indexOf(body, delimiter, partStart);
                if (next < 0) {
                    return;
                }
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
                String partHeaders = new String(body, partStart, headerEnd - partStart, StandardCharsets.UTF_8);
                byte[] content = new byte[Math.max(0, next - 2 - (headerEnd + 4))];
                System.arraycopy(body, headerEnd + 4, content, 0, content.length);
                String name = headerValue(partHeaders, "name");
                String filename = headerValue(partHeaders, "filename");
                if (filename != null) {
                    into.files.add(new Upload(name, filename, content));
                } else if (name != null) {
                    into.params.put(name, new String(content, StandardCharsets.UTF_8));
                }
                start = next;
            }
        }

        private static String headerValue(String headers, String key) {
            int i = headers.indexOf(" " + key + "=\"");
            if (i < 0) {
                i = headers.indexOf(";" + key + "=\"");
            }
            if (i < 0) {
                return null;
            }
            int from = i + key.length() + 3;
            return headers.substring(from, headers.indexOf('"', from));
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = from; i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }
    }
}
