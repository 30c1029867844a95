/*
 * Stand-in of the app's game server, for the tests and the start command (the real server is not
 * rebuilt). This file answers the caught dolls and what becomes of them: the user's dolls, the
 * favourites, exchanging dolls for points, the postage and shipping (ship, called by the pay
 * order of ShopApi), the shipping orders (list, cancel, confirm, delete, change address) and the
 * address book, the address picker's areas, an order's details and tracking. The warehouse is not there: an order counts as shipped shipDelayMs after it was
 * made.
 */
package standin;

import static standin.StandInServer.err;
import static standin.StandInServer.map;
import static standin.StandInServer.ok;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class DollsApi {
    /** Refused shipping: too few coins for the postage (as the game start's). */
    static final int NO_COINS = PlayApi.NO_COINS;
    private final Store store;
    /** Time after which a shipping order counts as shipped. */
    long shipDelayMs = 60_000;

    DollsApi(StandInServer server) {
        this.store = server.store;
    }

    void register(Map<String, StandInServer.Api> routes) {
        routes.put("order/order/orderList", r -> {
            Store.User u = r.needUser();
            List<Store.Catch> list = store.catchesOf(u.userId, r.intP("status", 0));
            // The kept dolls' tab also lists the boxes still to open (status -4, BonusApi).
            if (r.intP("status", 0) == 0) store.catchesOf(u.userId, -1).stream().filter(c -> c.status == -4).forEach(list::add);
            return dollWrap(r, list);
        });
        routes.put("order/order/canSubmitOrder", r -> dollWrap(r, store.catchesOf(r.needUser().userId, 0)));
        routes.put("order/order/canExchangeOrder", r -> dollWrap(r, store.catchesOf(r.needUser().userId, 0)));
        routes.put("roomController/userdolls", this::userDolls);
        routes.put("order/exchange/convertDollScore", this::convert);
        routes.put("user/collect/update", this::collect);
        routes.put("user/collect/list", this::collections);
        routes.put("charge/postage/postage", this::postageConfig);
        routes.put("pay/pay/verifyPostage", r -> {
            Store.User u = r.needUser();
            synchronized (store) {
                return ok(map("payPostageType", postageType(u, ids(r.p("orderIdList") + "," + r.p("activityOrderIdList")).size(),
                        r.intP("couponRecordId", 0))));
            }
        });
        routes.put("order/order/orderSubmitList", this::orders);
        routes.put("order/newOrderList", this::orders);
        // state: the linked orders a cancel takes along (0 none; one shipping is one order here).
        routes.put("order/order/tryOrderCancel", r -> {
            order(r);
            return ok(map("state", 0));
        });
        routes.put("order/order/orderCancel", this::cancel);
        routes.put("order/order/endOrder", r -> {
            Store.Order o = order(r);
            synchronized (store) {
                if (o.status != 1) return err(400, "订单尚未发货");
                o.status = 2;
            }
            return ok(map());
        });
        routes.put("order/order/orderDel", r -> {
            Store.Order o = order(r);
            synchronized (store) {
                if (o.status != 2 && o.status != 6) return err(400, "订单进行中，不能删除");
                o.deleted = true;
            }
            return ok(map());
        });
        routes.put("order/order/updateOrderAddress", r -> {
            Store.Order o = order(r);
            synchronized (store) {
                if (o.status != 0) return err(400, "订单已发货，不能修改地址");
                if (o.addressChanged) return err(400, "地址只能修改一次");
                o.address = copy(address(r.needUser(), r.intP("addrId", -1)));
                o.addressChanged = true;
            }
            return ok(map());
        });
        routes.put("user/address/addressList", r -> {
            Store.User u = r.needUser();
            List<Object> list = new ArrayList<>();
            synchronized (store) {
                for (Store.Address a : store.addressesOf(u.userId)) list.add(addressJson(a));
            }
            return ok(map("list", list));
        });
        routes.put("user/address/getAddress", r -> {
            Store.User u = r.needUser();
            synchronized (store) {
                List<Store.Address> list = store.addressesOf(u.userId);
                Store.Address a = list.stream().filter(x -> x.isDefault).findFirst().orElse(list.isEmpty() ? null : list.get(0));
                return ok(a == null ? null : addressJson(a));
            }
        });
        routes.put("user/address/api/region", this::regions);
        routes.put("user/address/api/downRegion", r -> {
            List<Object> list = new ArrayList<>();
            synchronized (store) {
                for (Store.Region p : store.regions) for (Store.Region c : p.children) for (Store.Region a : c.children)
                    if (a.id.equals(r.p("parentId"))) for (Store.Region t : a.children) list.add(map("id", t.id, "divisionName", t.name));
            }
            return ok(map("list", list));
        });
        routes.put("order/order/orderDetail", r -> {
            Store.Order o = order(r);
            synchronized (store) { return ok(orderJson(r, o)); }
        });
        routes.put("logistics/index", this::tracking);
        routes.put("order/order/orderDolls", r -> {
            Store.User u = r.needUser();
            List<Object> list = new ArrayList<>();
            synchronized (store) {
                for (String id : ids(r.p("orderIds"))) {
                    Store.Catch c = store.catches.get(id);
                    if (c == null || !c.userId.equals(u.userId)) continue;
                    Store.Doll d = store.doll(c.dollId);
                    list.add(map("orderId", c.catchId, "name", d.name, "image", r.pic(d.pic), "afterSalesStatus", 0));
                }
            }
            return ok(map("list", list));
        });
        routes.put("user/address/addressAdd", r -> saveAddress(r, new Store.Address()));
        routes.put("user/address/addressUpdate", r -> {
            synchronized (store) { return saveAddress(r, address(r.needUser(), r.intP("addressId", -1))); }
        });
        routes.put("user/address/addressDel", r -> {
            Store.User u = r.needUser();
            synchronized (store) {
                for (String id : ids(r.p("addressIds"))) store.addresses.remove(address(u, Integer.parseInt(id)).addressId);
            }
            return ok(map());
        });
    }

    static List<String> ids(String list) {
        List<String> ids = new ArrayList<>();
        for (String s : list.split(",")) if (!s.trim().isEmpty()) ids.add(s.trim());
        return ids;
    }

    private Map<String, Object> dollJson(StandInServer.Req r, Store.Catch c) {
        Store.Doll d = store.doll(c.dollId);
        return map("catchId", c.catchId, "orderId", c.catchId, "dollId", String.valueOf(d.dollId), "name", d.name,
                "dollName", d.name, "image", r.pic(d.pic), "dollImage", r.pic(d.pic), "catchTime", c.time / 1000,
                "status", c.status, "submitId", c.submitId == null ? "" : c.submitId, "score", d.price * store.pointsPerCoin,
                "exchange_score", d.price * store.pointsPerCoin, "canSubmit", c.status == 0 ? 1 : 0, "supportSelect", 1,
                "groupCount", 1, "room_id", Integer.parseInt(c.roomId), "source", 1, "dollType", -1);
    }

    /** Caught dolls as the app's DollWrap (and UserDollsEntity's list). */
    private Object dollWrap(StandInServer.Req r, List<Store.Catch> catches) {
        List<Object> list = new ArrayList<>();
        synchronized (store) {
            for (Store.Catch c : catches) list.add(dollJson(r, c));
        }
        long kept = catches.stream().filter(c -> c.status == 0).count();
        return ok(map("dollList", list, "list", list, "convertibleList", list, "chooseDollList", new ArrayList<>(),
                "totalCount", list.size(), "count", list.size(), "canSubmitCount", kept, "noSubmitCount", kept));
    }

    /** Any user's caught dolls (userid), from start, pageSize at a time. */
    private Object userDolls(StandInServer.Req r) {
        r.needUser();
        List<Object> all = new ArrayList<>();
        synchronized (store) {
            for (Store.Catch c : store.catchesOf(r.p("userid"), -1)) all.add(dollJson(r, c));
        }
        int from = Math.min(all.size(), Math.max(0, r.intP("start", 0))), to = Math.min(all.size(), from + Math.max(1, r.intP("pageSize", 20)));
        return ok(map("list", all.subList(from, to), "count", all.size(), "more", to < all.size() ? "1" : "0"));
    }

    private Store.Catch ownKept(Store.User u, String catchId) {
        Store.Catch c = store.catches.get(catchId);
        if (c == null || !c.userId.equals(u.userId)) throw new StandInServer.Reject(404, "娃娃不存在");
        if (c.status != 0) throw new StandInServer.Reject(400, "娃娃已发货或已兑换");
        return c;
    }

    /** Exchanges the kept dolls catchDolls for points: each its price times pointsPerCoin. */
    private Object convert(StandInServer.Req r) {
        Store.User u = r.needUser();
        int points = 0;
        synchronized (store) {
            List<Store.Catch> list = new ArrayList<>();
            for (String id : ids(r.p("catchDolls"))) list.add(ownKept(u, id));
            if (list.isEmpty()) return err(400, "请选择娃娃");
            for (Store.Catch c : list) {
                c.status = 2;
                points += store.doll(c.dollId).price * store.pointsPerCoin;
            }
            u.score += points;
        }
        return ok(map("score", u.score, "addScore", points));
    }

    /** Adds (type 1) or removes (type 0) a doll to the user's favourites. */
    private Object collect(StandInServer.Req r) {
        Store.User u = r.needUser();
        if (store.doll(r.intP("dollId", -1)) == null) return err(404, "娃娃不存在");
        synchronized (store) {
            if (r.intP("type", 0) == 1) u.favourites.add(r.p("dollId"));
            else u.favourites.remove(r.p("dollId"));
        }
        return ok(map());
    }

    private Object collections(StandInServer.Req r) {
        Store.User u = r.needUser();
        List<Object> all = new ArrayList<>();
        synchronized (store) {
            for (String id : u.favourites) {
                Store.Doll d = store.doll(Integer.parseInt(id));
                all.add(map("dollId", id, "name", d.name, "icon", r.pic(d.pic), "amount", d.price, "price", String.valueOf(d.price)));
            }
        }
        int size = Math.max(1, r.intP("pageSize", 20)), from = Math.min(all.size(), (Math.max(1, r.intP("pageNo", 1)) - 1) * size);
        int to = Math.min(all.size(), from + size);
        return ok(map("list", all.subList(from, to), "more", to < all.size()));
    }

    private static Store.Coupon postageCoupon(Store.User u, int couponId) {
        for (Store.Coupon c : u.coupons)
            if (c.id == couponId && "postage".equals(c.type) && !c.used && c.end * 1000 > System.currentTimeMillis()) return c;
        return null;
    }

    /** 0 free (enough dolls in one shipping), 2 paid by the postage coupon, 1 in coins. */
    private int postageType(Store.User u, int dolls, int couponId) {
        if (dolls >= store.freeShippingDolls) return 0;
        return postageCoupon(u, couponId) != null ? 2 : 1;
    }

    /** The postage: one express, its price in coins, free from freeShippingDolls dolls, the postage coupons. */
    private Object postageConfig(StandInServer.Req r) {
        Store.User u = r.needUser();
        List<Object> coupons = new ArrayList<>();
        synchronized (store) {
            for (Store.Coupon c : u.coupons)
                if (postageCoupon(u, c.id) != null) coupons.add(map("couponRecordId", c.id, "startTime", c.start, "endTime", c.end));
        }
        Map<String, Object> express = map("postageId", 1, "postName", "普通快递", "sendName", "普通快递", "price", store.postageCoins,
                "isDefault", 1, "payType", 1, "defaultPayType", 1, "dollAmount", store.freeShippingDolls, "appType", 0);
        List<Object> confs = new ArrayList<>();
        confs.add(express);
        return ok(map("price", store.postageCoins, "dollAmount", store.freeShippingDolls, "expressConfList", confs,
                "maxCatchDollNum", 50, "maxActivityDollNum", 50, "couponList", coupons, "couponCount", coupons.size(),
                "desc", store.freeShippingDolls + "件起包邮"));
    }

    /**
     * Ships the user's kept dolls (comma list of catch ids) to the address: the postage is free,
     * paid by the coupon or taken in coins. Returns the new order's submitId.
     */
    String ship(Store.User u, String catchIds, int addressId, int couponId) {
        List<Store.Catch> list = new ArrayList<>();
        for (String id : ids(catchIds)) list.add(ownKept(u, id));
        if (list.isEmpty()) throw new StandInServer.Reject(400, "请选择可提交发货的娃娃");
        Store.Address a = address(u, addressId);
        Store.Order o = new Store.Order();
        int type = postageType(u, list.size(), couponId);
        if (type == 2) {
            postageCoupon(u, couponId).used = true;
        } else if (type == 1) {
            if (u.coins < store.postageCoins) throw new StandInServer.Reject(NO_COINS, "乐币不足，请充值");
            store.addCoins(u, -store.postageCoins, "发货邮费");
            o.postageCoins = store.postageCoins;
        }
        o.submitId = String.valueOf(store.newId());
        o.userId = u.userId;
        o.address = copy(a);
        o.time = System.currentTimeMillis();
        for (Store.Catch c : list) {
            c.status = 1;
            c.submitId = o.submitId;
            o.catchIds.add(c.catchId);
        }
        store.orders.put(o.submitId, o);
        return o.submitId;
    }

    private static Store.Address copy(Store.Address a) {
        Store.Address b = new Store.Address();
        b.addressId = a.addressId; b.userId = a.userId; b.toName = a.toName; b.phone = a.phone; b.province = a.province;
        b.city = a.city; b.area = a.area; b.town = a.town; b.addr = a.addr;
        return b;
    }

    /** The order's status now: waiting orders count as shipped after shipDelayMs. */
    private int status(Store.Order o) {
        if (o.status == 0 && System.currentTimeMillis() - o.time >= shipDelayMs) {
            o.status = 1;
            o.sendName = "普通快递";
            o.sendCode = "SN" + o.submitId;
        }
        return o.status;
    }

    private Store.Order order(StandInServer.Req r) {
        Store.User u = r.needUser();
        synchronized (store) {
            Store.Order o = store.orders.get(r.p("submitId"));
            if (o == null || !o.userId.equals(u.userId) || o.deleted) throw new StandInServer.Reject(404, "订单不存在");
            status(o);
            return o;
        }
    }

    /** The user's shipping orders (those of relatedOrderId if given), newest first; status is the list's
     *  tab: 1 waiting, 2 shipped, 3 received, 5 resent, any other (0, 4) all. */
    private Object orders(StandInServer.Req r) {
        Store.User u = r.needUser();
        int want = new int[]{-1, 0, 1, 2, -1, 4}[Math.max(0, Math.min(5, r.intP("status", 0)))];
        List<Object> all = new ArrayList<>();
        synchronized (store) {
            List<Store.Order> orders = new ArrayList<>(store.orders.values());
            for (int i = orders.size() - 1; i >= 0; i--) {
                Store.Order o = orders.get(i);
                if (!o.userId.equals(u.userId) || o.deleted || want >= 0 && status(o) != want
                        || !r.p("relatedOrderId").isEmpty() && !r.p("relatedOrderId").equals(o.submitId)
                        || r.intP("orderType", 0) != 0) continue; // shipping orders only (no exchange orders here)
                all.add(orderJson(r, o));
            }
        }
        int size = Math.max(1, r.intP("pageSize", 20));
        int page = Math.max(1, r.params.containsKey("page") ? r.intP("page", 1) : r.intP("pageNo", 1));
        int from = Math.min(all.size(), (page - 1) * size), to = Math.min(all.size(), from + size);
        return ok(map("orderlist", all.subList(from, to), "more", to < all.size() ? "1" : "0"));
    }

    /** A shipping order as the app's OrderInfo data. */
    private Map<String, Object> orderJson(StandInServer.Req r, Store.Order o) {
        List<Object> dolls = new ArrayList<>();
        for (String id : o.catchIds) {
            Store.Doll d = store.doll(store.catches.get(id).dollId);
            dolls.add(map("dollId", String.valueOf(d.dollId), "orderId", id, "name", d.name, "image", r.pic(d.pic), "count", 1));
        }
        Store.Address a = o.address;
        return map("submitId", o.submitId, "relatedOrderId", o.submitId, "status", status(o), "count", o.catchIds.size(),
                "dollnum", o.catchIds.size(), "orderDolls", dolls, "toname", a.toName, "phone", a.phone, "province", a.province,
                "city", a.city, "area", a.area, "town", a.town, "addr", a.addr, "addr_time", o.time / 1000, "price", o.postageCoins,
                "sendMoney", o.postageCoins, "priceStr", o.postageCoins == 0 ? "包邮" : o.postageCoins + "乐币", "sendName", o.sendName,
                "sendCode", o.sendCode, "sendId", o.sendCode, "modifyAddress", o.addressChanged ? 1 : 0, "orderType", 0, "goodsType", 1);
    }

    /** The address picker's provinces > cities > counties > towns (RegionWrap, not in the envelope's data alone). */
    private Object regions(StandInServer.Req r) {
        List<Object> provinces = new ArrayList<>();
        synchronized (store) {
            for (Store.Region p : store.regions) {
                List<Object> cities = new ArrayList<>();
                for (Store.Region c : p.children) {
                    List<Object> areas = new ArrayList<>();
                    for (Store.Region a : c.children) {
                        List<Object> towns = new ArrayList<>();
                        for (Store.Region t : a.children) towns.add(map("id", t.id, "divisionName", t.name));
                        areas.add(map("id", a.id, "areaName", a.name, "list", towns));
                    }
                    cities.add(map("id", c.id, "cityName", c.name, "areaList", areas));
                }
                provinces.add(map("id", p.id, "provinceName", p.name, "cityList", cities));
            }
            return ok(map("address", provinces, "addressVersion", String.valueOf(store.switchData.get("addressVersion"))));
        }
    }

    /** An order's tracking: made, then (once shipped) handed to the express. */
    private Object tracking(StandInServer.Req r) {
        Store.Order o = order(r);
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        List<Object> list = new ArrayList<>();
        synchronized (store) {
            if (o.status == 1 || o.status == 2)
                list.add(map("acceptStation", "已发货，" + o.sendName + " " + o.sendCode, "acceptTime", f.format(new java.util.Date(o.time + shipDelayMs))));
            list.add(map("acceptStation", "订单已提交，等待发货", "acceptTime", f.format(new java.util.Date(o.time))));
        }
        return ok(map("list", list));
    }

    /** Cancels an order not yet shipped: its dolls are kept again and coins paid for postage come back. */
    private Object cancel(StandInServer.Req r) {
        Store.Order o = order(r);
        Store.User u = r.needUser();
        synchronized (store) {
            if (o.status != 0) return err(400, "订单已发货，不能取消");
            o.status = 6;
            for (String id : o.catchIds) {
                Store.Catch c = store.catches.get(id);
                c.status = 0;
                c.submitId = null;
            }
            if (o.postageCoins > 0) store.addCoins(u, o.postageCoins, "取消发货退还邮费");
        }
        return ok(map());
    }

    private Store.Address address(Store.User u, int addressId) {
        Store.Address a = store.addresses.get(addressId);
        if (a == null || !a.userId.equals(u.userId)) throw new StandInServer.Reject(404, "请选择收货地址");
        return a;
    }

    private static Map<String, Object> addressJson(Store.Address a) {
        return map("addressId", a.addressId, "toName", a.toName, "phone", a.phone, "province", a.province, "city", a.city,
                "area", a.area, "town", a.town, "addr", a.addr, "defaultSelection", a.isDefault);
    }

    /** Adds or edits an address from toName, phone, province, city, area, town, addr, defaultSelection. */
    private Object saveAddress(StandInServer.Req r, Store.Address a) {
        Store.User u = r.needUser();
        if (r.p("toName").isEmpty() || !r.p("phone").matches("1\\d{10}") || r.p("addr").isEmpty())
            return err(400, "请填写完整的收货人、手机号和地址");
        synchronized (store) {
            if (a.userId == null) {
                a.addressId = store.newId();
                a.userId = u.userId;
                store.addresses.put(a.addressId, a);
            }
            a.toName = r.p("toName"); a.phone = r.p("phone"); a.province = r.p("province"); a.city = r.p("city");
            a.area = r.p("area"); a.town = r.p("town"); a.addr = r.p("addr");
            a.isDefault = "true".equals(r.p("defaultSelection")) || store.addressesOf(u.userId).size() == 1;
            if (a.isDefault) for (Store.Address other : store.addressesOf(u.userId)) other.isDefault = other == a;
        }
        return ok(map("addressId", a.addressId));
    }
}
