/*
 * Stand-in of the app's game server, for the tests and the start command (the real server is not
 * rebuilt). This file answers the start-up and account endpoints: activation, ipv6, dispatch,
 * theme, cover ads, the ad SDK, SMS code, phone / third-party / quiet login, log-out, switch data,
 * app switches, the personal centre and the coin balance; the "me" page's extras (sign-in state,
 * pendants, menu, changing nick or avatar), the sensitive words, invite codes and invited friends;
 * the system avatars, wearing pendants, binding a phone or a third-party account. A sign-in by phone
 * or third party replaces the user's session elsewhere (303 and the IM conflict there); the dispatch
 * carries the newest app version.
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
        routes.put("user/user/pendantInfo", this::pendants);
        routes.put("user/user/setPendant", this::setPendant);
        routes.put("user/user/clearNewPendant", r -> {
            Store.User u = r.needUser();
            synchronized (store) { u.pendants.forEach(p -> p.hasNew = false); }
            return ok(null);
        });
        routes.put("user/sys/avatars", r -> {
            r.needUser();
            List<String> icons = new ArrayList<>();
            synchronized (store) { store.avatars.forEach(a -> icons.add(r.pic(a))); }
            return ok(map("userIconList", icons));
        });
        routes.put("user/user/bindingPhone", this::bindPhone);
        routes.put("user/user/bindThird", this::bindThird);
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
        String version = store.newestVersion == null ? r.p("version") : store.newestVersion;
        Map<String, Object> versionInfo = map("newestVersion", version, "downloadAddr", base + "download/wawaji-" + version + ".apk",
                "verIntro", store.versionIntro, "mustUpdate", store.mustUpdate);
        return ok(map("infoMap", info, "versionInfo", versionInfo));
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
        synchronized (store) { store.smsTypes.put(phone, r.p("type")); }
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
        if (store.isClosed("phone:" + phone)) return err(5003, CLOSED);
        return signedIn(r, store.userByPhone(phone));
    }

    /** Quiet login by the stored token (loginType sysToken), or a third-party login by its token. */
    private Object thirdLogin(StandInServer.Req r) {
        String type = r.p("loginType"), token = r.p("loginToken");
        if ("sysToken".equals(type)) {
            Store.User u = store.byToken(token);
            return u == null ? err(LOGIN_INVALID, "登录已失效，请重新登录") : loggedIn(r, u);
        }
        if (type.isEmpty() || token.isEmpty()) return err(400, "登录失败，缺少登录凭证");
        if (store.isClosed(type.toLowerCase() + ":" + token)) return err(5003, CLOSED);
        return signedIn(r, store.userByThird(type, token, r.p("nickName"), r.p("avatar")));
    }

    private static final String CLOSED = "该账号已注销，60天内无法注册";

    /** A sign-in by phone or third party: a session the user still has (on another device) is
     *  replaced; it is answered 303 from now on and its IM connection hears the conflict. */
    private Object signedIn(StandInServer.Req r, Store.User u) {
        String old;
        synchronized (store) {
            old = u.sessionId;
            if (old != null) store.replacedSessions.put(old, u.userId);
        }
        if (old != null) server.im.conflict(u.userId, old);
        return loggedIn(r, u);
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
                "hasBindWx", u.thirds.containsKey("weixin"), "hasBindQQ", u.thirds.containsKey("qq"),
                "hasBindWeibo", u.thirds.containsKey("weibo"), "registerTime", u.registerTime, "firstLogin", u.firstLogin,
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
        synchronized (store) { u.thirds.keySet().forEach(type -> bound.add(map("type", type))); }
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
            Store.Product p = store.signOffer;
            return ok(map("signed", signed, "signCurDay", (signed ? days - 1 : days) % 7 + 1, "signCoin", store.signCoin, "content", "", "amount", "0",
                    "signAwardVos", new ArrayList<>(), "purchaseItem", p == null ? null : map("purchaseItemId", p.productId,
                            "rmb", p.rmb, "amount", p.amount, "awardNum", p.award, "defaultPayType", 1, "desc", p.amount + "乐币")));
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
                    list.add(map("userId", f.userId, "nick", f.nick, "icon", avatar(f), "inviteTime", f.inviteTime / 1000, "result", "成功"));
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

    /** The user's pendants that have not expired. */
    private Object pendants(StandInServer.Req r) {
        Store.User u = r.needUser();
        long now = System.currentTimeMillis() / 1000;
        List<Object> list = new ArrayList<>();
        synchronized (store) {
            for (Store.Pendant p : u.pendants)
                if (p.expireTime == -1 || p.expireTime > now)
                    list.add(map("pendantRecordId", p.recordId, "expireTime", p.expireTime, "status", p.status,
                            "icon", r.pic(p.icon), "remark", "", "name", p.name, "hasNew", p.hasNew));
        }
        return ok(map("list", list));
    }

    /** Wears (status 1: the one worn before comes off) or takes off (0) one of the user's pendants. */
    private Object setPendant(StandInServer.Req r) {
        Store.User u = r.needUser();
        int status = r.intP("status", -1);
        if (status != 0 && status != 1) return err(400, "参数错误");
        long now = System.currentTimeMillis() / 1000;
        synchronized (store) {
            Store.Pendant chosen = u.pendants.stream().filter(p -> p.recordId.equals(r.p("pendantRecordId"))).findFirst().orElse(null);
            if (chosen == null) return err(400, "挂件不存在");
            if (chosen.expireTime != -1 && chosen.expireTime <= now) return err(400, "挂件已过期");
            if (status == 1) u.pendants.forEach(p -> p.status = 0);
            chosen.status = status;
        }
        return ok(null);
    }

    /** Binds or changes the user's phone with the SMS code last sent to it for that purpose (type 2
     *  binding, 5 binding for a shipping order). */
    private Object bindPhone(StandInServer.Req r) {
        Store.User u = r.needUser();
        String phone = r.p("phone"), code = r.p("verifyCode");
        if (!isPhone(phone)) return err(5001, "请输入正确的手机号");
        synchronized (store) {
            if (phone.equals(u.phone)) return err(400, "已绑定该手机号");
            if (store.phoneUser(phone) != null || store.isClosed("phone:" + phone)) return err(400, "该手机号已绑定其他账号");
            if (!r.p("type").equals(store.smsTypes.get(phone)) || !store.useSmsCode(phone, code))
                return err(5002, code.isEmpty() ? "请输入验证码" : "验证码错误");
            boolean change = u.phone != null;
            store.bindPhone(u, phone);
            return err(StandInServer.OK, change ? "手机号修改成功" : "手机号绑定成功");
        }
    }

    /** Binds a WeChat, QQ or Weibo account to the user, once per platform, to no other user. */
    private Object bindThird(StandInServer.Req r) {
        Store.User u = r.needUser();
        String type = r.p("thirdType"), id = r.p("thirdId");
        if (type.isEmpty() || id.isEmpty()) return err(400, "缺少第三方账号");
        synchronized (store) {
            if (u.thirds.containsKey(type.toLowerCase())) return err(400, "账户已被绑定，无法再次绑定");
            if (store.isClosed(type.toLowerCase() + ":" + id) || !store.bindThird(u, type, id)) return err(400, "该账号已绑定其他用户");
        }
        return ok(null);
    }
}
