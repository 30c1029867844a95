/*
 * Stand-in of the app's game server, for the tests and the start command (the real server is not
 * rebuilt). This file answers the start-up and account endpoints: activation, ipv6, dispatch,
 * theme, cover ads, the ad SDK, SMS code, phone / third-party / quiet login, log-out, switch data,
 * app switches, the personal centre and the coin balance; the "me" page's extras (sign-in state,
 * pendants, menu, changing nick or avatar), the sensitive words, invite codes and invited friends.
 */
package standin;

import static standin.StandInServer.LOGIN_INVALID;
import static standin.StandInServer.err;
import static standin.StandInServer.map;
import static standin.StandInServer.ok;

import java.net.Inet6Address;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Base64;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class AccountApi {
    private final StandInServer server;
    private final Store store;

    AccountApi(StandInServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register(Map<String, StandInServer.Api> routes) {
        routes.put("client/activateuser/index", this::activate);
        routes.put("service/ip/ipv6", this::ipv6);
        routes.put("api/query", this::dispatch);
        routes.put("show/home/homeTheme", r -> ok(store.theme));
        routes.put("show/thematic/theme", r -> ok(store.homeAnimation));
        routes.put("show/popUp/coverList", this::covers);
        routes.put("delivery/ads/authLogin", r -> ok(UUID.randomUUID().toString()));
        routes.put("delivery/ads/findAds", r -> ok(new ArrayList<>()));
        routes.put("datacenter/log.gif", r -> map("code", StandInServer.OK));
        routes.put("user/sys/sendSmsCode", this::sendSmsCode);
        routes.put("user/login/phoneLogin", this::phoneLogin);
        routes.put("user/login/thirdLogin", this::thirdLogin);
        routes.put("user/login/outLogin", r -> {
            store.endSession(r.needUser());
            return ok(map());
        });
        routes.put("user/user/control", r -> ok(switchData(r.needUser())));
        routes.put("sys/switch", r -> ok(store.appSwitch));
        routes.put("user/user/myPersonalCenter", this::personalCenter);
        routes.put("userController/myPersonalCenter", r -> {
            Store.User u = r.needUser();
            return ok(map("userId", u.userId, "nickName", u.nick, "avatar", avatar(u)));
        });
        routes.put("common/oaid_cert", r -> ok(""));
        routes.put("activity/sign/loginSign", this::loginSign);
        routes.put("user/user/pendantInfo", r -> {
            r.needUser();
            return ok(map("list", new ArrayList<>()));
        });
        routes.put("user/user/personalCenterMenu", r -> {
            r.needUser();
            return ok(map("on", 0, "menu", new ArrayList<>()));
        });
        routes.put("sys/sensitiveWord", r -> {
            synchronized (store) {
                return ok(map("text", Base64.getEncoder().encodeToString(String.join(",", store.sensitiveWords)
                        .getBytes(StandardCharsets.UTF_8))));
            }
        });
        routes.put("user/user/modifyInfo", this::modifyInfo);
        routes.put("userController/myInviteInfo", r -> ok(invites(r, r.needUser())));
        routes.put("chargeController/inviteFriendList", r -> ok(invites(r, r.needUser())));
        routes.put("userController/myInvitePicture", r -> {
            Store.User u = r.needUser();
            return ok(map("inviteCode", u.userId, "invitePicture", r.pic("invite-" + u.userId),
                    "inviteURL", r.base() + "invite?code=" + u.userId, "isShowInvite", 1));
        });
        routes.put("chargeController/queryInvitation", r -> ok(map("invitation", r.needUser().invitedBy != null)));
        routes.put("chargeController/invitation", this::enterInviteCode);
        routes.put("userController/getRecordTitle", r -> {
            Store.User u = r.needUser();
            int n = store.catchesOf(u.userId, -1).size();
            return ok(map("dollNumber", n, "recordTitle", "已抓中" + n + "个娃娃"));
        });
        routes.put("charge/userCharge/myAmount", r -> {
            Store.User u = r.needUser();
            return ok(map("coin", String.valueOf(u.coins), "amount", String.valueOf(u.coins),
                    "silverCoin", String.valueOf(u.silverCoins)));
        });
    }

    /** Activates a device once per device id (imei/oaid). */
    private Object activate(StandInServer.Req r) {
        String imei = r.p("imei");
        if (imei.isEmpty()) return err(400, "缺少设备号");
        boolean first;
        synchronized (store) { first = store.activatedDevices.add(imei); }
        return err(StandInServer.OK, first ? "激活成功" : "设备已激活");
    }

    /** The address the request came from, and whether it is IPv6. */
    private Object ipv6(StandInServer.Req r) {
        InetAddress from = r.ex.getRemoteAddress().getAddress();
        return ok(map("ipv6", from instanceof Inet6Address, "ip", from.getHostAddress()));
    }

    /** Dispatch: where the IM socket and the other services are (this server). */
    private Object dispatch(StandInServer.Req r) {
        String base = r.base();
        String host = base.substring(7, base.length() - 1);
        host = host.startsWith("[") ? host.substring(1, host.indexOf(']')) : host.replaceFirst(":\\d+$", "");
        Map<String, Object> info = map("imHost", host, "imPort", server.imPort(), "phpApi", base, "java", base,
                "downloadUrl", base, "uploadUrl", base, "newWebDomain", base, "webWxApiUrl", "", "logs", base,
                "maintain", store.maintain, "rtmpDomain", "", "expressUrl", base);
        return ok(map("infoMap", info));
    }

    private Object covers(StandInServer.Req r) {
        List<Object> list = new ArrayList<>();
        synchronized (store) {
            for (Store.Cover c : store.covers)
                list.add(map("photos", r.pic(c.photo), "video", "", "link", c.link, "hide", c.hide,
                        "leftTime", c.leftTime, "timeInterval", c.timeInterval));
        }
        return ok(map("coverList", list));
    }

    private static boolean isPhone(String phone) {
        return phone.matches("1\\d{10}");
    }

    /** Sends (prints) a new 6-digit code to the phone and keeps it for the login. */
    private Object sendSmsCode(StandInServer.Req r) {
        String phone = r.p("phone");
        if (!isPhone(phone)) return err(5001, "请输入正确的手机号");
        String code = store.newSmsCode(phone);
        System.out.println("stand-in server: SMS code " + code + " sent to " + phone + " (type " + r.p("type") + ")");
        Map<String, Object> m = ok(null);
        m.put("msg", "验证码已发送");
        return m;
    }

    /** Logs in (or registers) by phone with the SMS code last sent to it. */
    private Object phoneLogin(StandInServer.Req r) {
        String phone = r.p("phone"), code = r.p("verifyCode");
        if (!isPhone(phone)) return err(5001, "请输入正确的手机号");
        if (!store.useSmsCode(phone, code)) return err(5002, code.isEmpty() ? "请输入验证码" : "验证码错误");
        return loggedIn(r, store.userByPhone(phone));
    }

    /** Quiet login by the stored token (loginType sysToken), or a third-party login by its token. */
    private Object thirdLogin(StandInServer.Req r) {
        String type = r.p("loginType"), token = r.p("loginToken");
        if ("sysToken".equals(type)) {
            Store.User u = store.byToken(token);
            return u == null ? err(LOGIN_INVALID, "登录已失效，请重新登录") : loggedIn(r, u);
        }
        if (type.isEmpty() || token.isEmpty()) return err(400, "登录失败，缺少登录凭证");
        return loggedIn(r, store.userByThird(type, token, r.p("nickName"), r.p("avatar")));
    }

    private Object loggedIn(StandInServer.Req r, Store.User u) {
        store.newSession(u);
        Map<String, Object> reply = ok(userData(u));
        reply.put("msg", "登录成功");
        u.firstLogin = false;
        return reply;
    }

    /** The account data the app keeps (bean.other.Data). */
    Map<String, Object> userData(Store.User u) {
        return map("userId", u.userId, "user_id", u.userId, "sessionId", u.sessionId, "sid", u.sessionId,
                "token", u.token, "nick", u.nick, "avatar", avatar(u), "phone", u.phone == null ? "" : u.phone,
                "amount", String.valueOf(u.coins), "silverCoin", String.valueOf(u.silverCoins),
                "hasBindWx", "weixin".equals(u.thirdType), "hasBindQQ", "qq".equals(u.thirdType),
                "hasBindWeibo", false, "registerTime", u.registerTime, "firstLogin", u.firstLogin,
                "newUser", u.firstLogin, "nowTime", System.currentTimeMillis() / 1000, "vipLevel", u.vipLevel,
                "switchData", switchData(u));
    }

    private Map<String, Object> switchData(Store.User u) {
        Map<String, Object> m;
        synchronized (store) { m = new LinkedHashMap<>(store.switchData); }
        m.put("userAppLock", u.youthLock);
        return m;
    }

    private static String avatar(Store.User u) {
        return u.avatar == null ? "" : u.avatar;
    }

    /** The "me" page data (MyInfo): the envelope carries the data of the session's user. */
    private Object personalCenter(StandInServer.Req r) {
        Store.User u = r.needUser();
        List<Object> bound = new ArrayList<>();
        if (u.thirdType != null) bound.add(map("type", u.thirdType));
        return ok(map("userId", u.userId, "nick", u.nick, "avatar", avatar(u), "phone", u.phone == null ? "" : u.phone,
                "coin", String.valueOf(u.coins), "silverCoin", String.valueOf(u.silverCoins), "score", u.score,
                "vipLevel", u.vipLevel, "couponNum", usableCoupons(u), "cardLeftAmount", 0, "bindThirdList", bound));
    }

    /** The user's coupons that can still be used. */
    private long usableCoupons(Store.User u) {
        synchronized (store) { return u.coupons.stream().filter(c -> "nouse".equals(ShopApi.kind(c))).count(); }
    }

    /** Today's sign-in state: signed today, and today's card of the 7-day run (days signed in a row + 1 when not yet signed). */
    private Object loginSign(StandInServer.Req r) {
        Store.User u = r.needUser();
        long today = LocalDate.now().toEpochDay();
        synchronized (store) {
            boolean signed = u.signDays.contains(today);
            int days = 0;
            for (long d = signed ? today : today - 1; u.signDays.contains(d); d--) days++;
            return ok(map("signed", signed, "signCurDay", (signed ? days - 1 : days) % 7 + 1, "signCoin", 0, "content", "", "amount", "0",
                    "signAwardVos", new ArrayList<>()));
        }
    }

    /** Changes the user's nick or avatar (a link). */
    private Object modifyInfo(StandInServer.Req r) {
        Store.User u = r.needUser();
        String value = r.p("value");
        synchronized (store) {
            if ("nick".equals(r.p("key"))) {
                if (value.isEmpty()) return err(400, "请输入昵称");
                u.nick = value;
            } else if ("avatar".equals(r.p("key"))) {
                if (value.isEmpty()) return err(400, "请选择头像");
                u.avatar = value;
            } else {
                return err(400, "不支持修改该项");
            }
        }
        return ok(value);
    }

    /** The user's invite code (the user id) and the friends who entered it. */
    private Map<String, Object> invites(StandInServer.Req r, Store.User u) {
        List<Object> list = new ArrayList<>();
        synchronized (store) {
            for (Store.User f : store.users.values())
                if (u.userId.equals(f.invitedBy))
                    list.add(map("userId", f.userId, "nick", f.nick, "icon", avatar(f), "inviteTime", f.inviteTime, "result", "成功"));
        }
        return map("inviteCode", u.userId, "invitePicture", r.pic("invite-" + u.userId), "isShowInvite", u.invitedBy == null ? 1 : 0,
                "inviteNum", String.valueOf(list.size()), "successNum", String.valueOf(list.size()), "list", list);
    }

    /** Enters a friend's invite code, once, not one's own. */
    private Object enterInviteCode(StandInServer.Req r) {
        Store.User u = r.needUser();
        String code = r.p("inviteCode");
        synchronized (store) {
            if (u.invitedBy != null) return err(400, "您已填写过邀请码");
            if (code.equals(u.userId) || !store.users.containsKey(code)) return err(400, "邀请码无效");
            u.invitedBy = code;
            u.inviteTime = System.currentTimeMillis();
        }
        return err(StandInServer.OK, "邀请码填写成功");
    }
}
