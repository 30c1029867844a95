/*
 * Stand-in of the app's server, for the tests and the start command (the real server is not
 * rebuilt). This file serves the plainest H5 pages the app opens in its web screen (WebViewFragment,
 * whose bridge the pages call as window.client), each computed from the store and the request:
 * the sign page (view?name=new_sign.html), the redeem-code page (view?name=redeemCode.html), the
 * shop (index?path=index… and shop?…) and the help pages (client/play/index, client/play/detail2?id=).
 * The page loads carry the app's headers (username, timestamp, key, sign); the pages' own posts
 * (h5api/sign, h5api/redeem) carry the user's sessionId, which the page asks the app for
 * (client.enterUrl, answered by app.getUserInfo), signed by the app (client.getSign).
 */
package standin;

import static standin.StandInServer.err;
import static standin.StandInServer.map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

final class H5Pages {
    /** The salt the app signs its page loads and the pages' data with (as written in WebViewFragment). */
    static final String SALT = "YOUR_SIGN_SALT";

    /** What every page runs: asks the app for the user, and posts its data signed by the app. */
    private static final String SCRIPT = "<script>var user = null;\n"
            + "window.app = window.app || {};\n"
            + "app.getUserInfo = function (info) { user = info; };\n"
            + "function post(path, data, done) {\n"
            + "  var x = new XMLHttpRequest();\n"
            + "  x.open('POST', path);\n"
            + "  x.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded');\n"
            + "  x.onload = function () { done(x.responseText); };\n"
            + "  x.send(data + '&sign=' + client.getSign(data));\n"
            + "}\n";

    private final StandInServer server;
    private final Store store;

    H5Pages(StandInServer server) {
        this.server = server;
        this.store = server.store;
    }

    void mount(HttpServer http) {
        for (String path : new String[]{"/view", "/index", "/shop", "/client/play/", "/h5api/"}) http.createContext(path, this::serve);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/");
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            StandInServer.Req r = server.new Req(ex, body);
            if (path.startsWith("/h5api/")) {
                send(ex, "application/json; charset=utf-8", server.gson.toJson(api(path.substring(7), r, body)));
                return;
            }
            String page = path.equals("/view") && r.p("name").equals("new_sign.html") ? signPage(r)
                    : path.equals("/view") && r.p("name").equals("redeemCode.html") ? redeemPage()
                    : path.equals("/index") || path.equals("/shop") ? shopPage(r)
                    : path.equals("/client/play/index") ? helpPage()
                    : path.equals("/client/play/detail2") ? helpTopic(r.intP("id", -1)) : null;
            send(ex, "text/html; charset=utf-8", page != null ? page : html("页面不存在", "<p>页面不存在</p>", ""));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, "text/html; charset=utf-8", html("出错了", "<p>" + esc(String.valueOf(e)) + "</p>", ""));
        }
    }

    /** A page's post: signed by the app (client.getSign of the data before "&sign="). */
    private Object api(String name, StandInServer.Req r, String body) throws Exception {
        int at = body.lastIndexOf("&sign=");
        if (at < 0 || !md5(body.substring(0, at) + "&key=" + SALT).equals(r.p("sign"))) return err(403, "签名错误");
        try {
            if (name.equals("sign")) return server.route("activity/sign/signReward").handle(r);
            if (name.equals("redeem")) return redeem(r);
        } catch (StandInServer.Reject e) {
            return err(e.code, e.getMessage());
        }
        return err(404, "no such endpoint: h5api/" + name);
    }

    /** Redeems a code once: its coins go to the user. */
    private Object redeem(StandInServer.Req r) {
        Store.User u = r.needUser();
        String code = r.p("code");
        if (code.isEmpty()) return err(400, "请输入兑换码");
        synchronized (store) {
            Integer coins = store.redeemCodes.get(code);
            if (coins == null) return err(400, "兑换码不存在");
            if (store.redeemedBy.containsKey(code)) return err(400, "兑换码已被使用");
            store.redeemedBy.put(code, u.userId);
            store.addCoins(u, coins, "兑换码" + code);
            return map("code", StandInServer.OK, "msg", "兑换成功，获得" + coins + "乐币", "data", map("amount", u.coins));
        }
    }

    /** The user the app loaded the page for: its headers signed with the salt, and a live session. */
    private Store.User pageUser(StandInServer.Req r) throws Exception {
        com.sun.net.httpserver.Headers h = r.ex.getRequestHeaders();
        String user = h.getFirst("username"), key = h.getFirst("key");
        if (user == null || key == null || !md5(md5(h.getFirst("timestamp") + user + SALT) + key).equals(h.getFirst("sign"))) return null;
        return store.liveUser(user);
    }

    private String signPage(StandInServer.Req r) throws Exception {
        Store.User u = pageUser(r);
        if (u == null) return html("每日签到", "<p>请先登录</p>", "");
        long today = java.time.LocalDate.now().toEpochDay();
        String state;
        synchronized (store) {
            boolean signed = u.signDays.contains(today);
            int days = 0;
            for (long d = signed ? today : today - 1; u.signDays.contains(d); d--) days++;
            state = "已连续签到" + days + "天" + (signed ? "，今天已签到" : "，今天还没签到");
        }
        return html("每日签到", "<p id=\"state\">" + state + "</p><button onclick=\"sign()\">签到</button>",
                "function sign() {\n"
                        + "  post('/h5api/sign', 'sessionId=' + user.sessionId, function (text) {\n"
                        + "    client.getSignInfo(text);\n"
                        + "    var r = JSON.parse(text);\n"
                        + "    if (r.code == 200) document.getElementById('state').innerText = '今天已签到，' + r.data.signAwardVos[0].awardContext;\n"
                        + "  });\n"
                        + "}\n");
    }

    private static String redeemPage() {
        return html("兑换码", "<input id=\"code\" placeholder=\"请输入兑换码\"><button onclick=\"redeem()\">兑换</button><p id=\"result\"></p>",
                "function redeem() {\n"
                        + "  var code = document.getElementById('code').value.trim();\n"
                        + "  post('/h5api/redeem', 'code=' + encodeURIComponent(code) + '&sessionId=' + user.sessionId, function (text) {\n"
                        + "    document.getElementById('result').innerText = JSON.parse(text).msg;\n"
                        + "  });\n"
                        + "}\n");
    }

    /** The shop: each doll with its price and a link to its machines; the right-top button opens the orders. */
    private String shopPage(StandInServer.Req r) throws Exception {
        Store.User u = pageUser(r);
        StringBuilder items = new StringBuilder(u == null ? "" : "<p>我的乐币：" + u.coins + "</p>");
        synchronized (store) {
            for (Store.Doll d : store.dolls)
                items.append("<p><img src=\"").append(r.pic(d.pic)).append("\" width=\"48\"> ").append(esc(d.name)).append(' ')
                        .append(d.price).append("乐币/次 <a href=\"app://listOrRoom&amp;dollId=").append(d.dollId).append("\">去抓</a></p>");
        }
        return html("商城", items.toString(), "").replace("<title>", "<meta name=\"right-top\" content=\"订单\" scheme=\"app://orderInfoPage\"><title>");
    }

    private String helpPage() {
        StringBuilder list = new StringBuilder();
        synchronized (store) {
            for (Store.Help h : store.helps)
                list.append("<p><a href=\"detail2?id=").append(h.id).append("\">").append(esc(h.question)).append("</a></p>");
        }
        return html("常见问题", list.toString(), "")
                .replace("<title>", "<meta name=\"right-top\" content=\"游戏记录\" scheme=\"app://gameRecordList\"><title>");
    }

    private String helpTopic(int id) {
        synchronized (store) {
            for (Store.Help h : store.helps)
                if (h.id == id) return html(h.question, "<p>" + esc(h.answer) + "</p>", "");
        }
        return null;
    }

    private static String html(String title, String body, String script) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
                + esc(title) + "</title></head><body><h1>" + esc(title) + "</h1>" + body
                + (script.isEmpty() ? "" : SCRIPT + script + "client.enterUrl();\n</script>") + "</body></html>";
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String md5(String text) throws Exception {
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))));
    }

    private static void send(HttpExchange ex, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
