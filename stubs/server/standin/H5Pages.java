/*
 * Stand-in of the app's server, for the tests and the start command (the real server is not
 * rebuilt). This file serves the plainest H5 pages the app opens in its web screen (WebViewFragment,
 * whose bridge the pages call as window.client), each computed from the store and the request:
 * the sign page (view?name=new_sign.html), the redeem-code page (view?name=redeemCode.html), the
 * shop (index?path=index… and shop?…), the help pages (client/play/index, client/play/detail2?id=),
 * the invite page (view?name=invite_friends.html), customer service (view/kf), the coin shop's
 * turntable (client/turntable_act/index?type=) and the H5 shell's page (view?name=app.html, whose
 * bridge is window.android); and the update file (download/wawaji-<version>.apk), a placeholder of
 * bytes, not an app.
 * The page loads carry the app's headers (username, timestamp, key, sign); the pages' own posts
 * (h5api/sign, h5api/redeem, h5api/kf) carry the user's sessionId, which the page asks the app for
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

    /** JSON in a page's script: its <, > and quotes escaped, so a value can't end the script. */
    private static final com.google.gson.Gson JS = new com.google.gson.Gson();

    private final StandInServer server;
    private final Store store;

    H5Pages(StandInServer server) {
        this.server = server;
        this.store = server.store;
    }

    void mount(HttpServer http) {
        for (String path : new String[]{"/view", "/index", "/shop", "/client/play/", "/client/turntable_act/", "/h5api/", "/download/"}) http.createContext(path, this::serve);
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
            if (path.startsWith("/download/")) {
                download(ex, path.substring(10));
                return;
            }
            String page = path.equals("/view") && r.p("name").equals("new_sign.html") ? signPage(r)
                    : path.equals("/view") && r.p("name").equals("redeemCode.html") ? redeemPage()
                    : path.equals("/view") && r.p("name").equals("invite_friends.html") ? invitePage(r)
                    : path.equals("/view") && r.p("name").equals("app.html") ? appPage(r)
                    : path.equals("/view/kf") ? kefuPage(r)
                    : path.equals("/client/turntable_act/index") ? turntablePage(r.intP("type", -1))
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
            if (name.equals("kf")) return kefu(r);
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

    /** A message to customer service, kept in the user's chat (with the order asked about, if any). */
    private Object kefu(StandInServer.Req r) {
        Store.User u = r.needUser();
        String text = r.p("text");
        if (text.isEmpty()) return err(400, "请输入您的问题");
        if (!r.p("submitId").isEmpty()) text = "订单" + r.p("submitId") + "：" + text;
        synchronized (store) { u.kefu.add(new String[]{"我", text}); }
        return map("code", StandInServer.OK, "msg", "已发送", "data", map("text", text));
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

    /** The invite page: the user's code, the friends who entered it and the share (client.share);
     *  while the user has entered no friend's code, the right-top "填写邀请码" (read by client.getSource) opens that screen. */
    private String invitePage(StandInServer.Req r) throws Exception {
        Store.User u = pageUser(r);
        if (u == null) return html("邀请好友", "<p>请先登录</p>", "");
        long friends;
        boolean canEnter;
        synchronized (store) {
            friends = store.users.values().stream().filter(f -> u.userId.equals(f.invitedBy)).count();
            canEnter = u.invitedBy == null;
        }
        String share = JS.toJson(map("title", "邀请你一起抓娃娃", "content", "填写我的邀请码" + u.userId + "，一起来抓娃娃",
                "linkurl", r.base() + "invite?code=" + u.userId, "picurl", r.pic("invite-" + u.userId), "sharelist", java.util.List.of("weixin", "weixin_friend")));
        String page = html("邀请好友", "<p>我的邀请码：" + u.userId + "</p><p>已邀请好友：" + friends + "人</p>"
                + "<button onclick=\"client.share(JSON.stringify(share))\">分享给好友</button>", "var share = " + share + ";\n");
        return canEnter ? page.replace("<title>", "<meta name=\"right-top\" content=\"填写邀请码\" scheme=\"\"><title>") : page;
    }

    /** Customer service: the greeting and the user's chat from the store, and a box to write in; the
     *  order asked about (submitId) goes with each message. */
    private String kefuPage(StandInServer.Req r) throws Exception {
        Store.User u = pageUser(r);
        if (u == null) return html("联系客服", "<p>请先登录</p>", "");
        StringBuilder chat = new StringBuilder("<p>客服：" + esc(store.kefuGreeting) + "</p>");
        synchronized (store) {
            for (String[] m : u.kefu) chat.append("<p>").append(esc(m[0])).append('：').append(esc(m[1])).append("</p>");
        }
        return html("联系客服", "<div id=\"chat\">" + chat + "</div><input id=\"text\" placeholder=\"请输入您的问题\"><button onclick=\"send()\">发送</button>",
                "function send() {\n"
                        + "  var text = document.getElementById('text').value.trim();\n"
                        + "  post('/h5api/kf', 'text=' + encodeURIComponent(text) + '&submitId=' + encodeURIComponent(" + JS.toJson(r.p("submitId")) + ") + '&sessionId=' + user.sessionId, function (t) {\n"
                        + "    var r = JSON.parse(t), p = document.createElement('p');\n"
                        + "    p.innerText = r.code == 200 ? '我：' + r.data.text : r.msg;\n"
                        + "    document.getElementById('chat').appendChild(p);\n"
                        + "  });\n"
                        + "}\n");
    }

    /** The coin shop's turntable of a type, while it is open: its name, what it asks and the time
     *  left; a charge (app://newPay) takes part. */
    private String turntablePage(int type) {
        long now = System.currentTimeMillis() / 1000;
        synchronized (store) {
            for (Store.ShopTask t : store.shopTasks)
                if (t.kind.equals("turntable") && t.type == type && (t.end == 0 || t.end > now))
                    return html(t.name, "<p>" + esc(t.desc) + "</p>" + (t.end == 0 ? "" : "<p>还剩" + (t.end - now + 59) / 60 + "分钟</p>")
                            + "<p><a href=\"app://newPay\">去充值</a></p>", "");
        }
        return html("幸运转盘", "<p>活动已结束</p>", "");
    }

    /** The H5 shell's page (loaded with no user): the dolls, whose pictures the shell saves to the
     *  gallery (android.downloadMedia); the coin products, paid through the shell (android.nativePay,
     *  Alipay: unpaid here); the help as a sub page, the card screen and a share. What the shell
     *  answers (window.app.*) is shown under them; a pushed link (app.nativeJumpUrl) is opened. */
    private String appPage(StandInServer.Req r) {
        StringBuilder body = new StringBuilder();
        String firstPic = "", shareText;
        synchronized (store) {
            for (Store.Doll d : store.dolls) {
                if (firstPic.isEmpty()) firstPic = r.pic(d.pic);
                body.append("<p><img src=\"").append(r.pic(d.pic)).append("\" width=\"48\"> ").append(esc(d.name)).append(' ').append(d.price)
                        .append("乐币/次 <button onclick=\"android.downloadMedia('").append(r.pic(d.pic)).append("', '").append(d.pic).append(".png')\">保存图片</button></p>");
            }
            for (Store.Product p : store.products)
                body.append("<p>").append(p.amount).append("乐币 ¥").append(p.rmb).append(" <button onclick=\"pay('").append(p.productId).append("')\">支付宝购买</button></p>");
            shareText = "共" + store.dolls.size() + "款娃娃等你来抓";
        }
        body.append("<p><button onclick=\"android.goToSubpage(base + 'client/play/index', '常见问题', false)\">常见问题</button> ")
                .append("<button onclick=\"android.goToWebView('app://cardCollect')\">集卡</button> <button onclick=\"share()\">分享</button></p><p id=\"result\"></p>");
        String script = "<script>var base = " + JS.toJson(r.base()) + ";\n"
                + "window.app = {};\n"
                + "['payResult', 'payCallback', 'loginResult', 'downloadResult', 'imageBase64Result'].forEach(function (f) {\n"
                + "  app[f] = function () { document.getElementById('result').innerText = f + '：' + Array.prototype.join.call(arguments, ', '); };\n"
                + "});\n"
                + "app.nativeJumpUrl = function (url) { url.indexOf('app://') == 0 ? android.goToWebView(url) : android.goToSubpage(url, '', false); };\n"
                + "function pay(id) { android.nativePay(JSON.stringify({payType: '28', zfbPath: 'pay?productId=' + id})); }\n"
                + "function share() { android.share(JSON.stringify({title: document.title, text: " + JS.toJson(shareText)
                + ", url: location.href, imageUrl: " + JS.toJson(firstPic) + "})); }\n</script>";
        return html("抓娃娃", body.toString(), "").replace("</body>", script + "</body>");
    }

    /** The update file the dispatcher links (download/wawaji-<version>.apk): a placeholder of bytes
     *  naming the version, not an app. */
    private static void download(HttpExchange ex, String name) throws IOException {
        if (!name.matches("wawaji-[^/]+\\.apk")) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        send(ex, "application/vnd.android.package-archive", "placeholder of " + name + ": bytes, not an app\n");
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
