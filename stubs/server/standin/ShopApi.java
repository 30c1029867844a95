/*
 * Stand-in of the app's game server, for the tests and the start command (the real server is not
 * rebuilt). This file answers the coin shop and the pay server: the coin products, creating a pay
 * order and asking whether it is paid, the coin bill and the coupons.
 * Billing is a stand-in: an order with a price in money stays unpaid for ever (the paying app is
 * not there). An order that costs no money (postage that is free, paid by coupon or in coins) is
 * settled at once: the dolls are shipped (DollsApi.ship) and the order answers paid.
 */
package standin;

import static standin.StandInServer.err;
import static standin.StandInServer.map;
import static standin.StandInServer.ok;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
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
        synchronized (store) {
            for (Store.Product p : store.products) list.add(productJson(p));
        }
        return ok(map("list", list, "purchaseItems", list, "activityList", new ArrayList<>(), "activityItems", new ArrayList<>(),
                "cardList", new ArrayList<>(), "killList", new ArrayList<>(), "couponList", new ArrayList<>(), "alipayAct", 0));
    }

    /**
     * Creates a pay order. productType 0 coins (productId one of the products), 2 postage for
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
                Store.Product p = store.products.stream().filter(x -> x.productId.equals(o.productId)).findFirst().orElse(null);
                if (p == null) return err(400, "商品不存在");
                o.rmb = p.rmb;
            } else if ("2".equals(o.productType)) {
                o.submitIds = dolls.ship(u, r.p("orderIdList") + "," + r.p("activityOrderIdList"), r.intP("addressId", -1),
                        r.intP("couponRecordId", 0));
                o.paid = true;
            } else {
                return err(400, "不支持的商品类型");
            }
            o.orderId = "P" + store.newId();
            store.payOrders.put(o.orderId, o);
        }
        return ok(map("orderId", o.orderId, "rmb", String.valueOf(o.rmb), "submitIds", o.submitIds));
    }

    /** Whether the order is paid: status 1 paid, 0 not (any order with a price in money). */
    private Object queryOrder(StandInServer.Req r, String orderId) {
        Store.User u = r.needUser();
        synchronized (store) {
            Store.PayOrder o = store.payOrders.get(orderId);
            if (o == null || !o.userId.equals(u.userId)) return err(404, "订单不存在");
            return ok(map("status", o.paid ? 1 : 0, "coin", String.valueOf(u.coins), "submitIds", o.submitIds, "leftTime", 0));
        }
    }

    /** The coin bill (type 1), newest first; silver coins (type 3) have no movements here. */
    private Object bills(StandInServer.Req r) {
        Store.User u = r.needUser();
        List<Object> list = new ArrayList<>();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        synchronized (store) {
            if (r.intP("type", 1) == 1) for (Store.Bill b : u.bills) list.add(map("title", b.title, "number", b.number, "time", f.format(new Date(b.time))));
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

    /** The user's coupons of one kind (type nouse / used / expire), with the counts of each kind. */
    private Object coupons(StandInServer.Req r) {
        Store.User u = r.needUser();
        List<Object> list = new ArrayList<>();
        Map<String, Object> reply;
        synchronized (store) {
            for (Store.Coupon c : u.coupons) {
                if (!kind(c).equals(r.p("type").isEmpty() ? "nouse" : r.p("type"))) continue;
                list.add(map("id", c.id, "couponId", c.id, "name", c.name, "type", c.type, "condition", c.condition,
                        "award", c.award, "start", c.start * 1000, "end", c.end * 1000,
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
                    list.add(map("id", c.id, "name", c.name, "type", c.type, "condition", c.condition, "award", c.award));
        }
        return ok(map("chargeCoupon", list));
    }
}
