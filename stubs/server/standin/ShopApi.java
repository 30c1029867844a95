/*
 * Stand-in of the app's game server, for the tests and the start command (the real server is not
 * rebuilt). This file answers the coin shop and the pay server: the coin products, creating a pay
 * order and asking whether it is paid, the coin bill and the coupons; the other product lists (week
 * and month cards, VIP memberships, hold-machine, quick-pay and pay-for-me items), the first-recharge
 * offer, and the app's reports (event dots, shares, logs and crashes, which are printed).
 * Billing is a stand-in: an order with a price in money stays unpaid for ever (the paying app is
 * not there). An order that costs no money (postage that is free, paid by coupon or in coins) is
 * settled at once: the dolls are shipped (DollsApi.ship) and the order answers paid.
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
        routes.put("amountController/api/otherpayhistory", r -> {
            r.needUser();
            return ok(map("record", new ArrayList<>()));
        });
        routes.put("activity/task/payTask", this::payTask);
        routes.put("activity/task/finishPayTask", r -> {
            r.needUser();
            return err(400, "尚未完成充值");
        });
        routes.put("activity/task/promoteTask", r -> ok(map("taskList", new ArrayList<>())));
        routes.put("activity/task/turntableActivity", r -> ok(map())); // no turntable activity here
        routes.put("order/order/isBindOrder", r -> {
            Store.User u = r.needUser();
            return ok(map("isBindingPhone", u.phone != null, "bindingPhoneAward", 0));
        });
        routes.put("activity/share/shareSuccess", this::shared);
        routes.put("service/dotStatistics/report", r -> {
            System.out.println("stand-in server: event " + r.p("typeEvent") + " of " + r.p("username"));
            return ok(null);
        });
        routes.put("log/index", r -> {
            System.out.println("stand-in server: log file " + r.p("fileid") + " of " + r.p("user_id")
                    + (store.uploads.containsKey(r.p("fileid")) ? "" : " (not uploaded)"));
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

    /** The first-recharge offer (status 1, the cheapest product) until a coin order is paid, then status 2. */
    private Object payTask(StandInServer.Req r) {
        Store.User u = r.needUser();
        synchronized (store) {
            boolean paid = store.payOrders.values().stream().anyMatch(o -> o.paid && o.userId.equals(u.userId) && "0".equals(o.productType));
            Store.Product p = store.products.stream().min((a, b) -> a.rmb - b.rmb).orElse(null);
            if (paid || p == null) return ok(map("status", 2));
            return ok(map("status", 1, "amount", p.amount, "coin", p.amount, "awardAmount", p.award, "rmb", p.rmb,
                    "buyId", p.productId, "maxAwardCoin", String.valueOf(p.award), "defaultPayType", 1, "leftTime", 0, "totalTime", 0));
        }
    }

    /** Counts the user's shares of today; sharing gives no coins here. */
    private Object shared(StandInServer.Req r) {
        Store.User u = r.needUser();
        int n;
        synchronized (store) { n = u.shares.merge(java.time.LocalDate.now().toEpochDay(), 1, Integer::sum); }
        return ok(map("coinAmount", "0", "finishCount", String.valueOf(n), "leftCount", "0", "reach", "0", "purpose", r.p("purpose")));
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

    /** The VIP memberships; the user's own expiry: 0 (not a member: VIP orders are never paid here). */
    private Object vips(StandInServer.Req r) {
        r.needUser();
        List<Object> list = new ArrayList<>();
        synchronized (store) {
            for (Store.Vip v : store.vips) list.add(map("productId", v.productId, "vipId", String.valueOf(v.level), "level", v.level,
                    "nowPrice", v.rmb, "originalPrice", v.originalRmb, "expireTime", v.days * 24 * 3600, "userVipExpireTime", 0,
                    "discount", 0, "defaultPayType", 1, "powers", new ArrayList<>()));
        }
        return ok(map("vipList", list));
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
     * Creates a pay order. productType 0 coins (productId one of the products or coin cards), 1 a VIP
     * membership, 2 postage (productId: the express) for
     * shipping the caught dolls orderIdList + activityOrderIdList to addressId (free, by the
     * postage coupon couponRecordId, or in coins: DollsApi.postage).
     */
    private Object createPay(StandInServer.Req r) {
        Store.User u = r.needUser();
        Store.PayOrder o = new Store.PayOrder();
        o.userId = u.userId;
        o.productType = r.p("productType");
        o.productId = r.p("productId");
        o.params = new HashMap<>(r.params);
        synchronized (store) {
            if ("0".equals(o.productType)) {
                Store.Product p = store.products.stream().filter(x -> x.productId.equals(o.productId)).findFirst()
                        .orElse(store.cards.stream().map(c -> c.product).filter(x -> x.productId.equals(o.productId)).findFirst().orElse(null));
                if (p == null) return err(400, "商品不存在");
                o.rmb = p.rmb;
            } else if ("1".equals(o.productType)) {
                Store.Vip v = store.vips.stream().filter(x -> x.productId.equals(o.productId)).findFirst().orElse(null);
                if (v == null) return err(400, "商品不存在");
                o.rmb = v.rmb;
            } else if ("2".equals(o.productType)) {
                o.submitIds = dolls.ship(u, r.p("orderIdList") + "," + r.p("activityOrderIdList"), r.intP("addressId", -1),
                        r.intP("couponRecordId", 0), r.intP("productId", 0));
                o.paid = true;
            } else {
                return err(400, "不支持的商品类型");
            }
            o.orderId = "P" + store.newId();
            store.payOrders.put(o.orderId, o);
        }
        return ok(map("orderId", o.orderId, "rmb", String.valueOf(o.rmb), "submitIds", o.submitIds));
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

    private static String kind(Store.Coupon c) {
        return c.used ? "used" : c.end * 1000 < System.currentTimeMillis() ? "expire" : "nouse";
    }

    private static Map<String, Object> couponCounts(Store.User u) {
        int[] n = new int[3];
        for (Store.Coupon c : u.coupons) n["nouse used expire".indexOf(kind(c)) / 6]++;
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
