/*
 * Stand-in of the bug tracker that the in-app bug tool (com.talrera.chandaobug) files bugs to; the
 * real tracker is not rebuilt. Written from the tool's calls (AlertActivity, LoginSuccessCallback,
 * BaseOkhttp): users, sessions, uploaded files and bugs in memory, every answer computed from the
 * request and the session (cookie zentaosid). Mounted at /zentao/ on the stand-in server's HTTP port
 * (the manifest's BUG_TRACKER_URL points there):
 *   GET  user-login.html                    a login page; opens a session (Set-Cookie) when none is known
 *   GET  user-refreshRandom.html            a new random number for the session's next login (text)
 *   POST user-login.html                    account, password = md5(md5(password) + rand), verifyRand
 *                                           -> {"result":"success"} or {"result":"fail","message"}
 *   GET  bug-ajaxLoadAllUsers-.html         <select class="form-control"> of the users (value, title)
 *   GET  bug-create-P-0-moduleID=0.html     the form's selects (openedBuild[], type, pri, severity)
 *   POST bug-create-P-0-moduleID=0.html     product, title, steps, assignedTo, keywords, openedBuild, type,
 *                                           severity, pri -> {"result":"success","id"}; the pictures that
 *                                           steps shows (<img src>) are kept with the bug
 *   POST file-ajaxUpload-X.html?dir=image   multipart imgFile -> {"error":0,"url"}
 *   GET  file-read-N.png                    an uploaded file
 * Not logged in, a page answers {"result":"false","message"} (as the tool reads it).
 */
package tracker;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BugTracker {

    public static final class User {
        public final String account, realname;
        final String md5;
        User(String account, String password, String realname) { this.account = account; this.md5 = md5(password); this.realname = realname; }
    }

    public static final class Bug {
        public int id, product;
        public String title, steps, assignedTo, keywords, openedBy, openedBuild, type, severity, pri;
        /** The uploaded pictures that the steps show, in their order. */
        public final List<byte[]> pictures = new ArrayList<>();
    }

    /** The products by id (the app's one) and the builds (value, title) a bug is found in. */
    public final Map<Integer, String> products = new LinkedHashMap<>();
    public final Map<String, String> builds = new LinkedHashMap<>();
    public final Map<String, User> users = new LinkedHashMap<>();
    /** Session id -> its state: "rand" (the login's random number), "user" (the logged-in account). */
    private final Map<String, Map<String, String>> sessions = new HashMap<>();
    private final Map<Integer, byte[]> files = new HashMap<>();
    public final List<Bug> bugs = new ArrayList<>();
    private final Random random = new Random();

    public BugTracker() {
        products.put(1, "娃娃机");
        builds.put("trunk", "主干");
        users.put("tester", new User("tester", "test1234", "测试"));
        users.put("dev", new User("dev", "dev1234", "开发"));
    }

    public void mount(HttpServer http) {
        http.createContext("/zentao/", this::serve);
    }

    private synchronized void serve(HttpExchange ex) throws IOException {
        String page = ex.getRequestURI().getPath().substring("/zentao/".length());
        boolean post = "POST".equals(ex.getRequestMethod());
        byte[] body = ex.getRequestBody().readAllBytes();
        String sid = cookie(ex);
        Map<String, String> session = sessions.get(sid);
        if (page.equals("user-login.html") && !post) {
            if (session == null) {
                sessions.put(sid = UUID.randomUUID().toString().replace("-", ""), new HashMap<>());
                ex.getResponseHeaders().add("Set-Cookie", "zentaosid=" + sid + "; path=/");
            }
            send(ex, "text/html", "<form method='post'><input name='account'><input name='password' type='password'></form>");
        } else if (session == null) {
            send(ex, "application/json", fail("false", "会话已失效，请重新登录"));
        } else if (page.equals("user-refreshRandom.html")) {
            String rand = String.valueOf(1000 + random.nextInt(9000));
            session.put("rand", rand);
            send(ex, "text/html", rand);
        } else if (page.equals("user-login.html")) {
            Map<String, String> form = form(new String(body, StandardCharsets.UTF_8));
            User user = users.get(form.getOrDefault("account", ""));
            String rand = session.remove("rand");
            if (user == null || rand == null || !rand.equals(form.get("verifyRand"))
                    || !md5(user.md5 + rand).equals(form.get("password"))) {
                send(ex, "application/json", fail("fail", "登录失败，请检查您的用户名或密码是否填写正确。"));
            } else {
                session.put("user", user.account);
                send(ex, "application/json", "{\"result\":\"success\",\"locate\":\"/zentao/\"}");
            }
        } else if (session.get("user") == null) {
            send(ex, "application/json", fail("false", "登录已超时，请重新登入。"));
        } else if (page.equals("bug-ajaxLoadAllUsers-.html")) {
            StringBuilder html = new StringBuilder("<select name='assignedTo' class=\"form-control\"><option value='' title=''></option>");
            users.values().forEach(u -> html.append(option(u.account, u.realname)));
            send(ex, "text/html", html.append("</select>").toString());
        } else if (page.startsWith("file-ajaxUpload-") && post) {
            byte[] file = part(ex, body, "imgFile");
            if (file == null) {
                send(ex, "application/json", fail("fail", "没有上传文件"));
            } else {
                int id = files.size() + 1;
                files.put(id, file);
                send(ex, "application/json", "{\"error\":0,\"url\":\"/zentao/file-read-" + id + ".png\"}");
            }
        } else if (page.matches("file-read-\\d+\\.png") && files.containsKey(fileId(page))) {
            ex.getResponseHeaders().set("Content-Type", "image/png");
            byte[] file = files.get(fileId(page));
            ex.sendResponseHeaders(200, file.length);
            try (OutputStream out = ex.getResponseBody()) { out.write(file); }
        } else if (page.matches("bug-create-\\d+-0-moduleID=0\\.html")) {
            int product = Integer.parseInt(page.split("-")[2]);
            if (!products.containsKey(product)) {
                send(ex, "application/json", fail("false", "产品不存在"));
            } else if (!post) {
                send(ex, "text/html", createForm());
            } else {
                send(ex, "application/json", create(product, form(new String(body, StandardCharsets.UTF_8)), session.get("user")));
            }
        } else {
            ex.sendResponseHeaders(404, -1);
            ex.close();
        }
    }

    /** Stores the bug with the uploaded pictures its steps show. */
    private String create(int product, Map<String, String> form, String openedBy) {
        if (form.getOrDefault("title", "").trim().isEmpty()) return fail("fail", "『Bug标题』不能为空。");
        Bug bug = new Bug();
        bug.id = bugs.size() + 1;
        bug.product = product;
        bug.title = form.get("title");
        bug.steps = form.getOrDefault("steps", "");
        bug.assignedTo = form.getOrDefault("assignedTo", "");
        bug.keywords = form.getOrDefault("keywords", "");
        bug.openedBy = openedBy;
        bug.openedBuild = form.getOrDefault("openedBuild", "trunk");
        bug.type = form.getOrDefault("type", "codeerror");
        bug.severity = form.getOrDefault("severity", "3");
        bug.pri = form.getOrDefault("pri", "3");
        Matcher img = Pattern.compile("<img src=\"/zentao/file-read-(\\d+)\\.png\"").matcher(bug.steps);
        while (img.find()) {
            byte[] file = files.get(Integer.parseInt(img.group(1)));
            if (file != null) bug.pictures.add(file);
        }
        bugs.add(bug);
        return "{\"result\":\"success\",\"message\":\"保存成功\",\"id\":" + bug.id + "}";
    }

    private String createForm() {
        StringBuilder html = new StringBuilder("<form method='post'><select name='openedBuild[]'>");
        builds.forEach((value, title) -> html.append(option(value, title)));
        html.append("</select><select name='type'>").append(option("codeerror", "代码错误")).append(option("config", "配置相关"))
                .append(option("designdefect", "设计缺陷")).append(option("others", "其他")).append("</select><select name='pri'>");
        for (int i = 1; i <= 4; i++) html.append(option(String.valueOf(i), String.valueOf(i)));
        html.append("</select><select name='severity'>");
        for (int i = 1; i <= 4; i++) html.append(option(String.valueOf(i), String.valueOf(i)));
        return html.append("</select></form>").toString();
    }

    private static String option(String value, String title) {
        return "<option value='" + value + "' title='" + title + "'>" + title + "</option>";
    }

    private static String fail(String result, String message) {
        return "{\"result\":\"" + result + "\",\"message\":\"" + message + "\"}";
    }

    private static int fileId(String page) {
        return Integer.parseInt(page.replaceAll("\\D", ""));
    }

    private static String cookie(HttpExchange ex) {
        for (String line : ex.getRequestHeaders().getOrDefault("Cookie", List.of()))
            for (String c : line.split(";"))
                if (c.trim().startsWith("zentaosid=")) return c.trim().substring("zentaosid=".length());
        return "";
    }

    /** The named file part of a multipart body, or null. */
    private static byte[] part(HttpExchange ex, byte[] body, String name) {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (!type.contains("boundary=")) return null;
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        // ISO-8859-1 keeps one char per byte.
        for (String p : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int head = p.indexOf("\r\n\r\n");
            if (head >= 0 && p.substring(0, head).contains("name=\"" + name + "\""))
                return p.substring(head + 4, Math.max(head + 4, p.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
        }
        return null;
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> form = new HashMap<>();
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return form;
    }

    static String md5(String text) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void send(HttpExchange ex, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }
}
