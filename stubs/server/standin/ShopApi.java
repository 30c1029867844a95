/*
 * Stand-in of the app's game server, for the tests and the start command (the real server is not
 * rebuilt). This file answers the coin shop and the pay server: the coin products, creating a pay
 * order and asking whether it is paid, the coin bill and the coupons; the other product lists (week
 * and month cards, VIP memberships, hold-machine, quick-pay and pay-for-me items), the first-recharge
 * offer, and the app's reports (event dots, shares, logs and crashes, which are printed).
 * Billing is a stand-in: an order with a price in money stays unpaid for ever (the paying app is
 * not there). An order that costs no money (postage that is free, paid by coupon or in coins) is
 * settled at once: the dolls are shipped (DollsApi.ship) and the order answers paid.
 * Also the first-charge task with its time limit and reward, the shop's task strip (turntable and charge
 * tasks), VIP powers and the user's expiry, the pay-for-me history; a coupon given to a user
 * (Store.giveCoupon) is pushed to the user over IM.
 */
package standin;

import static standin.StandInServer.err;
import static standin.StandInServer.map;
import static standin.StandInServer.ok;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class ShopApi {
    private final Store store;
    private final DollsApi dolls;

    ShopApi(StandInServer server, DollsApi dolls) {
        this.store = server.store;
        this.dolls = dolls;
        store.couponGiven = (u, c) -> server.im.push(u.userId, couponIq(c));
    }

    static final String COUPON = "jabber:iq:user:coupon";

    /** A coupon given to the user, as the app's UserCouponIq: condition in fen, end in epoch seconds,
     *  a postage coupon under the app's name "express". */
    static String couponIq(Store.Coupon c) {
        return "<iq type=\"set\" id=\"c" + c.id + "\"><query xmlns=\"" + COUPON + "\"><coupon_id>" + c.id + "</coupon_id><coupon_name>"
                + ImServer.esc(c.name) + "</coupon_name><coupon_end>" + c.end + "</coupon_end><coupon_type>" + appType(c)
                + "</coupon_type><coupon_num>1</coupon_num><coupon_extra>" + c.award + "</coupon_extra><coupon_condition>"
                + c.condition * 100 + "</coupon_condition></query></iq>";
    }

    /** The app's name of a coupon type: "express" for postage. */
    static String appType(Store.Coupon c) {
        return "postage".equals(c.type) ? "express" : c.type;
    }

    void register(Map<String, StandInServer.Api> routes) {
        routes.put("amountController/purchaseItem", this::products);
        routes.put("pay/createPay", this::createPay);
        routes.put("pay/queryOrder", r -> queryOrder(r, r.p("orderId")));
        routes.put("wx/queryOrder", r -> queryOrder(r, r.p("orderNum")));
        routes.put("charge/userCharge/wechatConfig", r -> ok(map("popFoldWechat", 0)));
        routes.put("charge/userCharge/bill", this::bills);
        routes.put("charge/coupon/userCouponList", this::coupons);
        routes.put("charge/coupon/couponNum", r -> {
            Store.User u = r.needUser();
            synchronized (store) { return ok(couponCounts(u)); }
        });
        routes.put("charge/coupon/chargeCoupon", this::chargeCoupons);
        routes.put("amountController/chargeCoupon", this::chargeCoupons);
        routes.put("amountController/myAmount", r -> {
            Store.User u = r.needUser();
            return ok(map("coin", u.coins, "pointcard", u.score, "silverCoin", String.valueOf(u.silverCoins)));
        });
        routes.put("order/holdMachineQueryOrder", this::queryOrders);
        routes.put("amountController/vipItem", this::vips);
        // chargeType 3: the coin cards (week and month)
        routes.put("charge/purchaseItem/byChargeType", r -> ok(map("list", r.intP("chargeType", 0) == 3 ? cardList(r)
                : productList(r, "chargeType", r.intP("chargeType", 0)), "alipayActText", "", "unionPayActText", "")));
        routes.put("charge/purchaseItem/holdMachineItem", r -> ok(map("list", productList(r))));
        routes.put("charge/purchaseItem/fastPurchaseItem", r -> {
            List<Object> list = productList(r);
            return ok(map("fastAmountPriceVo", map("pic", "", "noticeImg", "", "amountPrice", list,
                    "amountPrice1", list.isEmpty() ? null : list.get(0), "amountPrice2", list.size() < 2 ? null : list.get(1))));
        });
        routes.put("amountController/api/otherpayhistory", this::paidForMe);
        routes.put("activity/task/payTask", this::payTask);
        routes.put("activity/task/finishPayTask", this::finishPayTask);
        routes.put("activity/task/promoteTask", r -> ok(map("taskList", shopTasks(r, "promote"))));
        // The turntable: the first open one (none: an empty object)
        routes.put("activity/task/turntableActivity", r -> ok(shopTasks(r, "turntable").stream().findFirst().orElse(map())));
        routes.put("order/order/isBindOrder", r -> {
            Store.User u = r.needUser();
            return ok(map("isBindingPhone", u.phone != null, "bindingPhoneAward", 0));
        });
        routes.put("activity/share/shareSuccess", this::shared);
        routes.put("userController/shareSuccess", this::shared);
        routes.put("service/dotStatistics/report", r -> {
            System.out.println("stand-in server: event " + r.p("typeEvent") + " of " + r.p("username"));
            return ok(null);
        });
        routes.put("log/index", r -> {
            System.out.println("stand-in server: log file " + r.p("fileid") + " of " + r.p("user_id")
                    + (store.uploads.containsKey(r.p("fileid")) ? "" : " (not uploaded)"));
            synchronized (store) { store.logs.add(r.p("user_id") + ": " + r.p("fileid")); }
            return map("code", StandInServer.OK);
        });
        routes.put("log/crash", r -> {
            System.out.println("stand-in server: crash of " + r.p("user_id") + " on " + r.p("device_model") + ": " + r.p("reason"));
            synchronized (store) { store.crashes.add(r.p("user_id") + ": " + r.p("reason")); }
            return map("code", StandInServer.OK);
        });
    }

    /** The coin products as the app's PurchaseEntity, with extra fields put in each. */
    private List<Object> productList(StandInServer.Req r, Object... extra) {
        r.needUser();
        List<Object> list = new ArrayList<>();
        synchronized (store) {
            for (Store.Product p : store.products) {
                Map<String, Object> m = productJson(p);
                m.putAll(map(extra));
                list.add(m);
            }
        }
        return list;
    }

    /** The first-recharge offer (status 1, the cheapest product; coin: the task's coins) for payTaskSeconds from when the
     *  user is first offered it (leftTime: seconds left), until a coin order is paid; then status 2. A coin order paid
     *  within the time, its reward not yet claimed, makes it the expansion offer: buyIdTwo and rmbTwo the next dearer
     *  product, maxAwardCoin the task's coins with all that product gives (none dearer: status 3, claimed at once). */
    private Object payTask(StandInServer.Req r) {
        Store.User u = r.needUser();
        long now = System.currentTimeMillis() / 1000;
        synchronized (store) {
            Store.PayOrder task = taskOrder(u);
            if (task != null && !u.rewarded.contains("pay_task")) {
                Store.Product two = store.products.stream().filter(x -> x.rmb > task.rmb).min((a, b) -> a.rmb - b.rmb).orElse(null);
                return ok(map("status", two == null ? 3 : 1, "isRecharged", true, "coin", store.payTaskCoins, "defaultPayType", 1,
                        "buyIdTwo", two == null ? task.productId : two.productId, "rmbTwo", String.valueOf(two == null ? task.rmb : two.rmb),
                        "maxAwardCoin", String.valueOf(store.payTaskCoins + (two == null ? 0 : two.amount + two.award))));
            }
            boolean paid = store.payOrders.values().stream().anyMatch(o -> o.paid && o.userId.equals(u.userId) && "0".equals(o.productType));
            Store.Product p = store.products.stream().min((a, b) -> a.rmb - b.rmb).orElse(null);
            if (u.payTaskStart == 0) u.payTaskStart = now;
            long left = u.payTaskStart + store.payTaskSeconds - now;
            if (paid || p == null || left <= 0) return ok(map("status", 2));
            return ok(map("status", 1, "amount", p.amount, "coin", store.payTaskCoins, "awardAmount", p.award, "rmb", p.rmb,
                    "buyId", p.productId, "maxAwardCoin", String.valueOf(p.award), "defaultPayType", 1, "leftTime", left,
                    "totalTime", store.payTaskSeconds));
        }
    }

    /** Finishes the first-charge task: a coin order paid within the task's time gives the task's
     *  coins, once (the app's FinishTaskInfo: the purchase's coins and award, the task's coins). */
    private Object finishPayTask(StandInServer.Req r) {
        Store.User u = r.needUser();
        synchronized (store) {
            Store.PayOrder o = taskOrder(u);
            if (o == null) return err(400, "尚未完成充值");
            if (!u.rewarded.add("pay_task")) return err(400, "奖励已领取");
            store.addCoins(u, store.payTaskCoins, "充值任务奖励");
            Store.Product p = product(o.productId);
            return ok(map("purchaseCoin", p.amount, "purchaseAwardAmount", p.award, "expansionCoin", store.payTaskCoins));
        }
    }

    /** The user's coin order paid within the first-charge task's time (null: none). */
    private Store.PayOrder taskOrder(Store.User u) {
        long end = u.payTaskStart + store.payTaskSeconds;
        return store.payOrders.values().stream().filter(x -> x.paid && x.userId.equals(u.userId)
                && "0".equals(x.productType) && x.time >= u.payTaskStart && x.time <= end).findFirst().orElse(null);
    }

    /** A coin product by id: the shop's, a coin card's or the sign-in offer (null: none). */
    private Store.Product product(String productId) {
        List<Store.Product> all = new ArrayList<>(store.products);
        store.cards.forEach(c -> all.add(c.product));
        if (store.signOffer != null) all.add(store.signOffer);
        return all.stream().filter(x -> x.productId.equals(productId)).findFirst().orElse(null);
    }

    /** The open tasks of the coin shop's strip of one kind, as the app's ZpInfo (leftTime: seconds
     *  until the task closes, 0 for none). */
    private List<Object> shopTasks(StandInServer.Req r, String kind) {
        r.needUser();
        long now = System.currentTimeMillis() / 1000;
        List<Object> list = new ArrayList<>();
        synchronized (store) {
            for (Store.ShopTask t : store.shopTasks)
                if (t.kind.equals(kind) && (t.end == 0 || t.end > now))
                    list.add(map("id", t.id, "type", t.type, "name", t.name, "taskDesc", t.desc, "lineOne", t.desc, "link", t.link,
                            "pic", r.pic(t.pic), "leftTime", t.end == 0 ? 0 : t.end - now));
        }
        return list;
    }

    /** What friends paid for the user, newest first, one page (page from 1) of pageSize. */
    private Object paidForMe(StandInServer.Req r) {
        Store.User u = r.needUser();
        List<Object> list = new ArrayList<>();
        synchronized (store) {
            for (Store.PaidForMe p : u.paidForMe)
                list.add(map("nick", p.nick, "avatar", p.avatar, "date", p.date, "coin", String.valueOf(p.coins)));
        }
        int size = Math.max(1, r.intP("pageSize", 20)), from = Math.min(list.size(), (Math.max(1, r.intP("page", 1)) - 1) * size);
        return ok(map("record", list.subList(from, Math.min(list.size(), from + size))));
    }

    /** Counts the user's shares of today; the first of a day gives the store's share coins. The reply
     *  carries the balance (coinAmount), which the app takes as its own. */
    private Object shared(StandInServer.Req r) {
        Store.User u = r.needUser();
        int n;
        synchronized (store) {
            n = u.shares.merge(java.time.LocalDate.now().toEpochDay(), 1, Integer::sum);
            if (n == 1 && store.shareCoins > 0) store.addCoins(u, store.shareCoins, "分享奖励");
        }
        return ok(map("coinAmount", String.valueOf(u.coins), "finishCount", String.valueOf(n), "leftCount", "0", "reach", "0", "purpose", r.p("purpose")));
    }

    /** The coin cards as the app's card items (getTimes: the coins of each day); bought: none (never paid). */
    private List<Object> cardList(StandInServer.Req r) {
        r.needUser();
        List<Object> list = new ArrayList<>();
        synchronized (store) {
            for (Store.Card c : store.cards) {
                Map<String, Object> m = productJson(c.product);
                m.putAll(map("chargeType", c.chargeType, "getTimes", c.dayCoins, "buyLimit", 0, "buyLimitNum", 1,
                        "desc", (c.chargeType == 5 ? "月卡" : "周卡") + "：立得" + c.product.amount + "乐币，每天再领" + c.dayCoins + "乐币"));
                list.add(m);
            }
        }
        return list;
    }

    /** The VIP memberships with the powers of each level and the user's own expiry of it
     *  (userVipExpireTime: epoch seconds, 0 never a member, -1 expired). */
    private Object vips(StandInServer.Req r) {
        Store.User u = r.needUser();
        long now = System.currentTimeMillis() / 1000;
        List<Object> list = new ArrayList<>();
        synchronized (store) {
            for (Store.Vip v : store.vips) {
                long expire = u.vipExpire.getOrDefault(v.level, 0L);
                list.add(map("productId", v.productId, "vipId", String.valueOf(v.level), "level", v.level,
                        "nowPrice", v.rmb, "originalPrice", v.originalRmb, "expireTime", v.days * 24 * 3600,
                        "userVipExpireTime", expire == 0 || expire > now ? expire : -1,
                        "discount", 0, "defaultPayType", 1, "powers", powers(r, v)));
            }
        }
        return ok(map("vipList", list));
    }

    /** A level's powers as the app's VipPowerVo (coupon conditions: charge in fen, revive in coins). */
    private static List<Object> powers(StandInServer.Req r, Store.Vip v) {
        List<Object> list = new ArrayList<>();
        int id = 0;
        for (Store.VipPower p : v.powers) {
            List<Object> coupons = new ArrayList<>();
            for (Store.VipCoupon c : p.coupons)
                coupons.add(map("type", c.type, "name", c.type, "condition", "charge".equals(c.type) ? c.condition * 100 : c.condition,
                        "award", c.award, "num", c.num, "conditionType", "price", "icon", ""));
            list.add(map("id", ++id, "powerType", p.powerType, "name", p.name, "subName", p.subName, "icon", r.pic(p.icon),
                    "pendantIcon", p.powerType == 3 ? r.pic(p.icon) : "", "coupons", coupons));
        }
        return list;
    }

    private Map<String, Object> productJson(Store.Product p) {
        return map("productId", p.productId, "rmb", p.rmb, "original", p.rmb, "amount", p.amount, "awardAmount", p.award,
                "totalAmount", p.amount + p.award, "defaultPayType", 1, "desc", p.amount + "乐币",
                "buyName", p.amount + "乐币");
    }

    /** The coin products (under the names both buy screens read). */
    private Object products(StandInServer.Req r) {
        r.needUser();
        List<Object> list = new ArrayList<>();
        if ("true".equals(r.p("otherpay"))) {
            synchronized (store) {
                for (Store.Product p : store.products) list.add(map("productId", p.productId, "rmb", String.valueOf(p.rmb),
                        "charge_desc", p.amount + "乐币"));
            }
            return ok(list);
        }
        synchronized (store) {
            for (Store.Product p : store.products) list.add(productJson(p));
        }
        return ok(map("list", list, "purchaseItems", list, "activityList", new ArrayList<>(), "activityItems", new ArrayList<>(),
                "cardList", cardList(r), "killList", new ArrayList<>(), "couponList", new ArrayList<>(), "alipayAct", 0));
    }

    /**
     * Creates a pay order. productType 0 coins (productId one of the products, coin cards or the sign-in offer), 1 a VIP
     * membership, 2 postage (productId: the express) for
     * shipping the caught dolls orderIdList + activityOrderIdList to addressId (free, by the
     * postage coupon couponRecordId, or in coins: DollsApi.ship; an express whose postage is paid in
     * money makes an unpaid order at its price instead).
     */
    private Object createPay(StandInServer.Req r) {
        Store.User u = r.needUser();
        Store.PayOrder o = new Store.PayOrder();
        o.userId = u.userId;
        o.productType = r.p("productType");
        o.productId = r.p("productId");
        o.params = new HashMap<>(r.params);
        o.time = System.currentTimeMillis() / 1000;
        synchronized (store) {
            if ("0".equals(o.productType)) {
                Store.Product p = product(o.productId);
                if (p == null) return err(400, "商品不存在");
                o.rmb = p.rmb;
            } else if ("1".equals(o.productType)) {
                Store.Vip v = store.vips.stream().filter(x -> x.productId.equals(o.productId)).findFirst().orElse(null);
                if (v == null) return err(400, "商品不存在");
                o.rmb = v.rmb;
            } else if ("2".equals(o.productType)) {
                o.submitIds = dolls.ship(u, r.p("orderIdList") + "," + r.p("activityOrderIdList"), r.intP("addressId", -1),
                        r.intP("couponRecordId", 0), r.intP("productId", 0));
                o.paid = o.submitIds != null; // postage in money: an order to pay first (never paid here)
                if (!o.paid) { o.submitIds = ""; o.rmb = dolls.express(r.intP("productId", 0)).coins; }
            } else {
                return err(400, "不支持的商品类型");
            }
            o.orderId = "P" + store.newId();
            store.payOrders.put(o.orderId, o);
        }
        return ok(map("orderId", o.orderId, "rmb", String.valueOf(o.rmb), "submitIds", o.submitIds), o.orderId); // PayChannel reads msg as the order id
    }

    /** Whether all the orders orderIds (comma list) are paid: status 1, else 0. */
    private Object queryOrders(StandInServer.Req r) {
        Store.User u = r.needUser();
        List<String> ids = DollsApi.ids(r.p("orderIds"));
        synchronized (store) {
            boolean paid = !ids.isEmpty();
            for (String id : ids) {
                Store.PayOrder o = store.payOrders.get(id);
                if (o == null || !o.userId.equals(u.userId)) return err(404, "订单不存在");
                paid &= o.paid;
            }
            return ok(map("status", paid ? 1 : 0, "coin", String.valueOf(u.coins), "submitIds", "", "leftTime", 0));
        }
    }

    /** Whether the order is paid: status 1 paid, 0 not (any order with a price in money). The pay
     *  library asks by the order id alone (no session); a session must be the order's user. */
    private Object queryOrder(StandInServer.Req r, String orderId) {
        synchronized (store) {
            Store.PayOrder o = store.payOrders.get(orderId);
            Store.User u = o == null ? null : r.user() != null ? r.user() : store.users.get(o.userId);
            if (o == null || !o.userId.equals(u.userId)) return err(404, "订单不存在");
            return ok(map("status", o.paid ? 1 : 0, "coin", String.valueOf(u.coins), "submitIds", o.submitIds, "leftTime", 0));
        }
    }

    /** The coin bill (type 1), newest first; silver coins (type 3) have no movements here. */
    private Object bills(StandInServer.Req r) {
        Store.User u = r.needUser();
        List<Object> list = new ArrayList<>();
        synchronized (store) {
            if (r.intP("type", 1) == 1) for (Store.Bill b : u.bills) list.add(map("title", b.title, "number", b.number, "time", String.valueOf(b.time / 1000)));
        }
        int size = Math.max(1, r.intP("pageSize", 20)), from = Math.min(list.size(), (Math.max(1, r.intP("pageNo", 1)) - 1) * size);
        return ok(map("list", list.subList(from, Math.min(list.size(), from + size))));
    }

    static String kind(Store.Coupon c) {
        return c.used ? "used" : c.end * 1000 < System.currentTimeMillis() ? "expire" : "nouse";
    }

    private static Map<String, Object> couponCounts(Store.User u) {
        int[] n = new int[3];
        for (Store.Coupon c : u.coupons) n[List.of("nouse", "used", "expire").indexOf(kind(c))]++;
        return map("nouse", n[0], "used", n[1], "expire", n[2]);
    }

    /** The user's coupons of one kind (type nouse / used / expire), with the counts of each kind;
     *  condition in fen, times in epoch seconds. */
    private Object coupons(StandInServer.Req r) {
        Store.User u = r.needUser();
        List<Object> list = new ArrayList<>();
        Map<String, Object> reply;
        synchronized (store) {
            for (Store.Coupon c : u.coupons) {
                if (!kind(c).equals(r.p("type").isEmpty() ? "nouse" : r.p("type"))) continue;
                list.add(map("id", c.id, "couponId", c.id, "name", c.name, "type", c.type, "condition", c.condition * 100,
                        "award", c.award, "start", c.start, "end", c.end,
                        "desc", "charge".equals(c.type) ? "充值满" + c.condition + "元加赠" + c.award + "乐币" : "发货免邮费一次"));
            }
            reply = couponCounts(u);
        }
        int size = Math.max(1, r.intP("pageSize", 20)), from = Math.min(list.size(), (Math.max(1, r.intP("pageNo", 1)) - 1) * size);
        reply.put("list", list.subList(from, Math.min(list.size(), from + size)));
        return ok(reply);
    }

    /** The charge coupons the user can still use on a purchase. */
    private Object chargeCoupons(StandInServer.Req r) {
        Store.User u = r.needUser();
        List<Object> list = new ArrayList<>();
        synchronized (store) {
            for (Store.Coupon c : u.coupons)
                if ("charge".equals(c.type) && "nouse".equals(kind(c)))
                    list.add(map("id", c.id, "name", c.name, "type", c.type, "condition", c.condition * 100, "award", c.award, "useHw", 0));
        }
        return ok(map("chargeCoupon", list));
    }
}
