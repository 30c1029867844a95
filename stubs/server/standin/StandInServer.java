/*
 * Stand-in of the app's game server, for the tests and the start command (the real server is not
 * rebuilt). Plain HTTP on 127.0.0.1 answering the app's Retrofit endpoints from the request and the
 * in-memory Store (AccountApi, HomeApi, PlayApi, BonusApi, RoomApi, CardApi, LiveApi, DollsApi, ShopApi), plus the IM socket (ImServer)
 * on the next port, the upload servlet (POST multipart to …/PhotoServlet: key, file -> {"key"}; GET /key
 * answers the file), and the H5 pages the app opens (H5Pages).
 * Start: start(port) / stop(), or
 * main [port] (default 18080).
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.math.BigInteger;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class StandInServer {

    /** Reply codes the app knows: 200 success, 302 session unknown (quiet login), 304 login invalid. */
    public static final int OK = 200, SESSION_EXPIRED = 302, LOGIN_INVALID = 304;
    /** 303: the session was replaced by a sign-in elsewhere. */
    public static final int KICKED = 303;
    /** The key the app's AppModule signs requests with (as written there). */
    static final String SIGN_KEY = "YOUR_SIGN_KEY";

    /** One endpoint: computes the reply object (sent as JSON) from the request. */
    interface Api {
        Object handle(Req r) throws Exception;
    }

    /** A refused request: answered as {code, msg}. */
    static final class Reject extends RuntimeException {
        final int code;
        Reject(int code, String msg) { super(msg); this.code = code; }
    }

    /** One HTTP request: query and JSON/form body parameters, headers, the session's user. */
    final class Req {
        final HttpExchange ex;
        final Map<String, String> params = new HashMap<>();

        Req(HttpExchange ex, String body) {
            this.ex = ex;
            parseForm(ex.getRequestURI().getRawQuery(), params);
            if (body.trim().startsWith("{")) {
                JsonParser.parseString(body).getAsJsonObject().entrySet().forEach(e -> params.put(e.getKey(),
                        e.getValue().isJsonNull() ? null : e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()));
            } else {
                parseForm(body, params);
            }
        }

        /** The app's request sign (AppModule's interceptor, LUtils.createSign): lower-case hex MD5 of
         *  "name=value&" for each non-empty parameter sorted by name, then "key=" and the key. */
        boolean signed() throws Exception {
            String sign = ex.getRequestHeaders().getFirst("sign");
            if (sign == null) return false;
            StringBuilder text = new StringBuilder();
            new TreeMap<>(params).forEach((k, v) -> {
                if (v != null && !v.isEmpty()) text.append(k).append('=').append(v).append('&');
            });
            byte[] md5 = MessageDigest.getInstance("MD5").digest(text.append("key=").append(SIGN_KEY).toString()
                    .getBytes(StandardCharsets.UTF_8));
            return sign.equals(String.format("%032x", new BigInteger(1, md5)));
        }

        String p(String key) {
            String v = params.get(key);
            return v == null ? "" : v.trim();
        }

        int intP(String key, int def) {
            try { return Integer.parseInt(p(key)); } catch (NumberFormatException e) { return def; }
        }

        /** The session's user, from the sessionId parameter (GETs get it from the app's interceptor)
         *  or, for a POST body without one, the userId header of a user with a live session. */
        Store.User user() {
            String sid = p("sessionId");
            if (sid.isEmpty() && "POST".equals(ex.getRequestMethod())) {
                return store.liveUser(ex.getRequestHeaders().getFirst("userId"));
            }
            return store.bySession(sid);
        }

        Store.User needUser() {
            Store.User u = user();
            if (u == null && store.replacedSessions.containsKey(p("sessionId"))) throw new Reject(KICKED, "您的帐号已在别处登录");
            if (u == null) throw new Reject(SESSION_EXPIRED, "登录已失效，请重新登录");
            return u;
        }

        /** Base URL as the app reached this server, for picture links. */
        String base() {
            String host = ex.getRequestHeaders().getFirst("Host");
            return "http://" + (host == null ? "127.0.0.1:" + httpPort() : host) + "/";
        }

        String pic(String name) {
            return name == null || name.isEmpty() ? "" : base() + "pic/" + name + ".png";
        }
    }

    public final Store store = new Store();
    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Api> routes = new HashMap<>();
    private final Map<String, byte[]> pictures = new HashMap<>();
    private HttpServer http;
    private ExecutorService pool;
    final ImServer im = new ImServer(store);
    final BonusApi bonus = new BonusApi(this);
    /** The bug tool's tracker (a stand-in of its own, stubs/tracker), served at /zentao/ on this port. */
    public final tracker.BugTracker tracker = new tracker.BugTracker();
    final LiveApi live = new LiveApi(this);

    public StandInServer() {
        new AccountApi(this).register(routes);
        new HomeApi(this).register(routes);
        new PlayApi(this).register(routes);
        new RoomApi(this).register(routes);
        bonus.register(routes);
        new CardApi(this).register(routes);
        live.register(routes);
        DollsApi dolls = new DollsApi(this);
        dolls.register(routes);
        new ShopApi(this, dolls).register(routes);
        new MeApi(this).register(routes);
    }

    public static void main(String[] args) throws Exception {
        StandInServer s = new StandInServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("stand-in server: http://127.0.0.1:" + s.httpPort() + "/ , IM socket 127.0.0.1:" + s.imPort());
    }

    /** Starts HTTP on the port (0 = any free port) and the IM socket on the next port (or any). */
    public synchronized StandInServer start(int port) throws IOException {
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-http");
            t.setDaemon(true);
            return t;
        });
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        new H5Pages(this).mount(http);
        tracker.mount(http);
        http.setExecutor(pool);
        http.start();
        im.start(port == 0 ? 0 : port + 1);
        return this;
    }

    public synchronized void stop() {
        if (http != null) http.stop(0);
        if (pool != null) pool.shutdownNow();
        im.stop();
        http = null;
    }

    public int httpPort() { return http.getAddress().getPort(); }

    /** The endpoint answering the path (null: none). */
    Api route(String path) { return routes.get(path); }

    public int imPort() { return im.port(); }

    /** The SMS code last sent to the phone (what the phone would receive), or null. */
    public String smsCode(String phone) {
        synchronized (store) { return store.smsCodes.get(phone); }
    }

    /** Whether the user is logged in on the IM socket (pushes reach the user). */
    public boolean imOnline(String userId) {
        return im.isOnline(userId);
    }

    /** An operator's system message to a connected user over the IM socket (the app stores it and
     *  counts it unread): type "notification", "activity" or "logisticsOrder"; false when offline. */
    public boolean sendNotice(String userId, String type, String subject, String body, String url) {
        return im.push(userId, "<message type=\"system\" id=\"n" + store.newId() + "\" from=\"system@mk\" to=\"" + userId
                + "@mk\" systemMessageType=\"" + type + "\" at=\"" + System.currentTimeMillis() / 1000 + "\"><subject>"
                + ImServer.esc(subject) + "</subject><body>" + ImServer.esc(body) + "</body><url>" + ImServer.esc(url) + "</url></message>");
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/").replaceFirst("^/", "");
            if (path.startsWith("pic/") && path.endsWith(".png")) {
                send(ex, 200, "image/png", picture(path.substring(4, path.length() - 4)));
                return;
            }
            byte[] uploaded;
            synchronized (store) { uploaded = store.uploadedFiles.get(path); }
            if (uploaded != null && "GET".equals(ex.getRequestMethod())) {
                send(ex, 200, "application/octet-stream", uploaded);
                return;
            }
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.endsWith("PhotoServlet")) {
                send(ex, 200, "application/json; charset=utf-8", gson.toJson(upload(ex, body)).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Api api = routes.get(path);
            // The app's hosts may carry a prefix (…/dollcharge/, …/gamehall/, …/distributor/): drop it.
            if (api == null && path.indexOf('/') > 0) api = routes.get(path.substring(path.indexOf('/') + 1));
            Req req = new Req(ex, new String(body, StandardCharsets.UTF_8));
            Object reply;
            int status = 200;
            if (api == null) {
                System.err.println("stand-in server: no endpoint " + ex.getRequestMethod() + " " + path);
                status = 404;
                reply = err(404, "no such endpoint: " + path);
            } else if (!path.startsWith("delivery/") && !path.startsWith("datacenter/") && !path.startsWith("pay/") && !path.startsWith("log/") && !req.signed()) {
                // Every request through the app's OkHttp client is signed (the ad SDK's are not, nor the
                // pay library's own client, ComposeManager.payV2, which sends the app's defaults itself,
                // nor the crash reporter's, RetrofitClient.phpRetrofit).
                reply = err(403, "签名错误");
            } else {
                try {
                    reply = api.handle(req);
                } catch (Reject e) {
                    reply = err(e.code, e.getMessage());
                }
            }
            send(ex, status, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8",
                    gson.toJson(err(500, String.valueOf(e))).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Takes a multipart upload (the app's own client, unsigned): keeps the file's size under its key. */
    private Map<String, Object> upload(HttpExchange ex, byte[] body) {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (!type.contains("boundary=")) return err(400, "not multipart");
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String key = null;
        int size = -1;
        byte[] file = null;
        // ISO-8859-1 keeps one char per byte, so lengths are byte counts.
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head), content = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
            if (headers.contains("name=\"key\"")) key = new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            else if (headers.contains("name=\"file\"")) size = content.length();
            if (headers.contains("name=\"file\"")) file = content.getBytes(StandardCharsets.ISO_8859_1);
        }
        if (key == null || key.isEmpty() || size < 0) return err(400, "缺少文件或key");
        synchronized (store) { store.uploads.put(key, size); store.uploadedFiles.put(key, file); }
        return map("code", OK, "key", key);
    }

    /** A plain placeholder picture: one solid colour derived from the name. */
    private synchronized byte[] picture(String name) throws IOException {
        byte[] png = pictures.get(name);
        if (png == null) {
            BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
            int rgb = new Color(name.hashCode() & 0xFFFFFF).brighter().getRGB();
            for (int y = 0; y < 96; y++) for (int x = 0; x < 96; x++) img.setRGB(x, y, rgb);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            pictures.put(name, png = out.toByteArray());
        }
        return png;
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** {code:200, msg, data}: the app's BaseEntity for a success. */
    static Map<String, Object> ok(Object data) {
        return ok(data, "操作成功");
    }

    /** A success with the message (in the app's language) the app shows for the action. */
    static Map<String, Object> ok(Object data, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", OK);
        m.put("msg", msg);
        m.put("data", data);
        return m;
    }

    static Map<String, Object> err(int code, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        return m;
    }

    /** A JSON object from key, value pairs. */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
