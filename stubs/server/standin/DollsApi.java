/*
 * Stand-in of the app's game server, for the tests and the start command (the real server is not
 * rebuilt). This file answers the caught dolls and what becomes of them: the user's dolls, the
 * favourites, exchanging dolls for points, the postage and shipping (ship, called by the pay
 * order of ShopApi), the shipping orders (list, cancel, confirm, delete, change address) and the
 * address book, the address picker's areas, an order's details and tracking, the style of a mixed
 * doll and the exchange of an out-of-stock doll of an order. The warehouse is only its stock: an order
 * counts as shipped shipDelayMs after it was made, once the stock holds its dolls.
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
        routes.put("order/order/orderList", this::tab);
        routes.put("order/order/canSubmitOrder", r -> dollWrap(r, kept(r.needUser())));
        routes.put("order/order/canExchangeOrder", r -> dollWrap(r, kept(r.needUser())));
        routes.put("order/order/userPreChooseMixDoll", this::chooseStyle);
        routes.put("order/order/getExchangeDollPlan", this::exchangePlans);
        routes.put("order/order/exchangeGood", this::exchange);
        routes.put("roomController/userdolls", this::userDolls);
        routes.put("order/exchange/convertDollScore", this::convert);
        routes.put("user/collect/update", this::collect);
        routes.put("user/collect/list", this::collections);
        routes.put("charge/postage/postage", this::postageConfig);
        routes.put("pay/pay/verifyPostage", r -> {
            Store.User u = r.needUser();
            synchronized (store) {
                return ok(map("payPostageType", postageType(u, ids(r.p("orderIdList") + "," + r.p("activityOrderIdList")).size(),
                        r.intP("couponRecordId", 0), express(r.intP("productId", 0)))));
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
            return ok(map(), "删除成功");
        });
    }

    static List<String> ids(String list) {
        List<String> ids = new ArrayList<>();
        for (String s : list.split(",")) if (!s.trim().isEmpty()) ids.add(s.trim());
        return ids;
    }

    private Map<String, Object> dollJson(StandInServer.Req r, Store.Catch c) {
        Store.Doll d = store.doll(c.dollId), chosen = c.chooseId == null ? null : store.doll(Integer.parseInt(c.chooseId));
        long left = c.time / 1000 + store.keepDays * 86400L - System.currentTimeMillis() / 1000;
        return map("catchId", c.catchId, "orderId", c.catchId, "dollId", String.valueOf(d.dollId), "name", d.name,
                "dollName", d.name, "image", r.pic(d.pic), "dollImage", r.pic(d.pic), "catchTime", c.time / 1000,
                "status", appStatus(c), "submitId", c.submitId == null ? "" : c.submitId, "score", d.price * store.pointsPerCoin,
                "exchange_score", d.price * store.pointsPerCoin, "canSubmit", c.status <= 0 ? 1 : 0, "supportSelect", 1,
                "groupCount", 1, "room_id", Integer.parseInt(c.roomId), "source", 1, "dollType", -1,
                "leftTime", Math.max(0, left), "stock", d.stock, "chooseId", chosen == null ? "" : c.chooseId,
                "chooseName", chosen == null ? "" : chosen.name);
    }

    /** A caught doll's state as the app reads it: -1 style to choose, 0 kept, 1 to ship, 2 shipped,
     *  3 received (the order's), 4 exchanged for points. */
    private int appStatus(Store.Catch c) {
        if (c.status == 2) return 4;
        if (c.status != 1) return c.status;
        Store.Order o = store.orders.get(c.submitId);
        return status(o) + 1;
    }

    /** The user's kept dolls (those whose style is still to choose too; not the boxes still to open). */
    private List<Store.Catch> kept(Store.User u) {
        List<Store.Catch> list = store.catchesOf(u.userId, -1);
        list.removeIf(c -> c.status > 0 || c.status == -4);
        return list;
    }

    /** One tab of "my dolls" (status 0 kept, 1 to ship, 2 shipped, 8 done: received or exchanged) of
     *  claw catches (source 1), pageSize at a time after the catch catchId ("0": from the start). */
    private Object tab(StandInServer.Req r) {
        Store.User u = r.needUser();
        int want = r.intP("status", 0);
        List<Store.Catch> all = new ArrayList<>(), page = new ArrayList<>();
        synchronized (store) {
            for (Store.Catch c : store.catchesOf(u.userId, -1)) {
                int s = appStatus(c);
                if (r.intP("source", 1) == 1 && (want == 0 ? s <= 0 : want == 8 ? s >= 3 : s == want)) all.add(c);
            }
            boolean after = r.p("catchId").isEmpty() || "0".equals(r.p("catchId"));
            for (Store.Catch c : all) {
                if (after && page.size() < Math.max(1, r.intP("pageSize", 20))) page.add(c);
                after |= c.catchId.equals(r.p("catchId"));
            }
        }
        Map<String, Object> wrap = dollWrap(r, page);
        Map<String, Object> data = (Map<String, Object>) wrap.get("data");
        long kept = all.stream().filter(c -> c.status <= 0).count();
        data.put("totalCount", all.size());
        data.put("canSubmitCount", kept);
        return wrap;
    }

    /** The style the player picks for a mixed doll (chooseId "0": random), one of the dolls of its type. */
    private Object chooseStyle(StandInServer.Req r) {
        Store.User u = r.needUser();
        synchronized (store) {
            Store.Catch c = ownKept(u, r.p("catchId"));
            if (c.status != -1) return err(400, "该娃娃不能选择款式");
            Store.Doll style = store.doll(r.intP("chooseId", 0));
            if (style != null && !style.typeId.equals(store.doll(c.dollId).typeId)) return err(400, "没有这个款式");
            c.chooseId = style == null ? null : String.valueOf(style.dollId);
        }
        return ok(map());
    }

    /** Caught dolls as the app's DollWrap (and UserDollsEntity's list). */
    private Map<String, Object> dollWrap(StandInServer.Req r, List<Store.Catch> catches) {
        List<Object> list = new ArrayList<>();
        synchronized (store) {
            for (Store.Catch c : catches) list.add(dollJson(r, c));
        }
        long kept = catches.stream().filter(c -> c.status <= 0).count();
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
        if (c.status > 0) throw new StandInServer.Reject(400, "娃娃已发货或已兑换");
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

    /** 0 free (enough dolls in one shipping by the express), 2 paid by the postage coupon (an express
     *  that ships free from some dolls on), else the express's payType: 1 in coins, 3 in money. */
    private int postageType(Store.User u, int dolls, int couponId, Store.Express e) {
        if (e.freeDolls > 0 && dolls >= e.freeDolls) return 0;
        return e.freeDolls > 0 && postageCoupon(u, couponId) != null ? 2 : e.payType;
    }

    /** The express of postageId, or the default one. */
    Store.Express express(int postageId) {
        Store.Express def = null;
        for (Store.Express e : store.expresses) {
            if (e.postageId == postageId) return e;
            if (def == null || e.isDefault) def = e;
        }
        return def;
    }

    /** The postage: the expresses with their price in coins, free from dollAmount dolls; the postage coupons. */
    private Object postageConfig(StandInServer.Req r) {
        Store.User u = r.needUser();
        List<Object> coupons = new ArrayList<>(), confs = new ArrayList<>();
        synchronized (store) {
            for (Store.Coupon c : u.coupons)
                if (postageCoupon(u, c.id) != null) coupons.add(map("couponRecordId", c.id, "startTime", c.start, "endTime", c.end));
            for (Store.Express e : store.expresses)
                confs.add(map("postageId", e.postageId, "postName", e.postName, "sendName", e.sendName, "price", e.coins,
                        "isDefault", e.isDefault ? 1 : 0, "payType", e.payType, "defaultPayType", 1, "dollAmount", e.freeDolls, "appType", 0));
        }
        Store.Express def = express(0);
        return ok(map("price", def.coins, "dollAmount", def.freeDolls, "expressConfList", confs,
                "maxCatchDollNum", 50, "maxActivityDollNum", 50, "couponList", coupons, "couponCount", coupons.size(),
                "desc", def.freeDolls + "件起包邮"));
    }

    /**
     * Ships the user's kept dolls (comma list of catch ids) to the address by the express postageId:
     * the postage is free, paid by the coupon or taken in coins. A mixed doll goes as the style chosen.
     * Returns the new order's submitId, or null when the postage is to be paid in money (nothing ships
     * before that payment).
     */
    String ship(Store.User u, String catchIds, int addressId, int couponId, int postageId) {
        List<Store.Catch> list = new ArrayList<>();
        for (String id : ids(catchIds)) list.add(ownKept(u, id));
        if (list.isEmpty()) throw new StandInServer.Reject(400, "请选择可提交发货的娃娃");
        Store.Address a = address(u, addressId);
        Store.Order o = new Store.Order();
        o.express = express(postageId);
        int type = postageType(u, list.size(), couponId, o.express);
        if (type == 3) return null;
        o.payType = type;
        if (type == 2) {
            postageCoupon(u, couponId).used = true;
        } else if (type == 1) {
            if (u.coins < o.express.coins) throw new StandInServer.Reject(NO_COINS, "乐币不足，请充值");
            store.addCoins(u, -o.express.coins, "发货邮费");
            o.postageCoins = o.express.coins;
        }
        o.submitId = String.valueOf(store.newId());
        o.userId = u.userId;
        o.address = copy(a);
        o.time = System.currentTimeMillis();
        for (Store.Catch c : list) {
            if (c.chooseId != null) c.dollId = Integer.parseInt(c.chooseId);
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

    /** The order's status now: waiting orders count as shipped after shipDelayMs, once the warehouse
     *  holds each of their dolls (which it then gives out). */
    private int status(Store.Order o) {
        if (o.status == 0 && System.currentTimeMillis() - o.time >= shipDelayMs && o.catchIds.stream().noneMatch(id -> outOfStock(o, id))) {
            for (String id : o.catchIds) store.doll(store.catches.get(id).dollId).stock--;
            o.status = 1;
            o.sendName = o.express.sendName;
            o.sendCode = "SN" + o.submitId;
        }
        return o.status;
    }

    /** Whether the warehouse lacks the catch's doll for the order (counting the order's other ones). */
    private boolean outOfStock(Store.Order o, String catchId) {
        int dollId = store.catches.get(catchId).dollId;
        return store.doll(dollId).stock < o.catchIds.stream().filter(id -> store.catches.get(id).dollId == dollId).count();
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

    /** A shipping order as the app's OrderInfo data: a doll the warehouse lacks while the order waits
     *  is out of stock (storageStatus 1) and may be exchanged (exchangeButton 1). */
    private Map<String, Object> orderJson(StandInServer.Req r, Store.Order o) {
        List<Object> dolls = new ArrayList<>();
        for (String id : o.catchIds) {
            Store.Doll d = store.doll(store.catches.get(id).dollId);
            int lacking = status(o) == 0 && outOfStock(o, id) ? 1 : 0;
            dolls.add(map("dollId", String.valueOf(d.dollId), "orderId", id, "orderIds", List.of(id), "name", d.name,
                    "image", r.pic(d.pic), "count", 1, "storageStatus", lacking, "exchangeButton", lacking, "sendTime", "0"));
        }
        Store.Address a = o.address;
        return map("submitId", o.submitId, "relatedOrderId", o.submitId, "status", status(o), "count", o.catchIds.size(),
                "dollnum", o.catchIds.size(), "orderDolls", dolls, "toname", a.toName, "phone", a.phone, "province", a.province,
                "city", a.city, "area", a.area, "town", a.town, "addr", a.addr, "addr_time", o.time / 1000, "price", o.postageCoins,
                "sendMoney", o.postageCoins, "priceStr", o.postageCoins == 0 ? "包邮" : o.postageCoins + "乐币", "sendName", o.sendName,
                "sendCode", o.sendCode, "sendId", o.sendCode, "modifyAddress", o.addressChanged ? 1 : 0, "orderType", 0, "goodsType", 1,
                "addrTime", o.time / 1000, "payType", o.payType);
    }

    /** The order holding the user's doll orderId, waiting to ship, while the doll is out of stock. */
    private Store.Order lackingOrder(Store.User u, String catchId) {
        Store.Catch c = store.catches.get(catchId);
        Store.Order o = c == null || c.submitId == null ? null : store.orders.get(c.submitId);
        if (o == null || !o.userId.equals(u.userId) || o.deleted) throw new StandInServer.Reject(404, "订单不存在");
        if (status(o) != 0 || !outOfStock(o, catchId)) throw new StandInServer.Reject(400, "该商品无需换货");
        return o;
    }

    /** The dolls an out-of-stock doll of an order may be exchanged for: each in stock and priced no
     *  higher, the difference paid back in points (settingId: the doll exchanged). */
    private Object exchangePlans(StandInServer.Req r) {
        Store.User u = r.needUser();
        List<Object> plans = new ArrayList<>();
        synchronized (store) {
            lackingOrder(u, r.p("orderId"));
            Store.Doll lacking = store.doll(store.catches.get(r.p("orderId")).dollId);
            for (Store.Doll d : store.dolls) {
                if (d == lacking || d.stock <= 0 || d.price > lacking.price) continue;
                int points = (lacking.price - d.price) * store.pointsPerCoin;
                plans.add(map("planId", d.dollId, "planType", "1", "settingId", lacking.dollId, "excDollId", String.valueOf(d.dollId),
                        "excDollName", d.name, "excDollIcon", r.pic(d.pic), "imgShowIndex", -1,
                        "extraComStr", points > 0 ? points + "积分" : ""));
            }
            return ok(map("settingId", lacking.dollId, "plans", plans));
        }
    }

    /** Exchanges out-of-stock dolls of an order (exchangeGoodVo: [{order_id, doll_id, plan_id, setting_id}])
     *  for the plans chosen: the order then holds the new doll, the difference goes to the points;
     *  count: the dolls the order holds. */
    private Object exchange(StandInServer.Req r) {
        Store.User u = r.needUser();
        Store.Order o = null;
        synchronized (store) {
            com.google.gson.JsonArray list = com.google.gson.JsonParser.parseString(r.p("exchangeGoodVo")).getAsJsonArray();
            for (com.google.gson.JsonElement e : list) {
                com.google.gson.JsonObject vo = e.getAsJsonObject();
                Store.Catch c = store.catches.get(vo.get("order_id").getAsString());
                o = lackingOrder(u, c == null ? "" : c.catchId);
                if (!r.p("submitId").isEmpty() && !r.p("submitId").equals(o.submitId)) return err(404, "订单不存在");
                Store.Doll from = store.doll(c.dollId), to = store.doll(vo.get("plan_id").getAsInt());
                if (vo.get("setting_id").getAsInt() != from.dollId || to == null || to == from || to.stock <= 0 || to.price > from.price
                        || !String.valueOf(to.dollId).equals(vo.get("doll_id").getAsString())) return err(400, "换货方案已失效");
                c.dollId = to.dollId;
                u.score += (from.price - to.price) * store.pointsPerCoin;
            }
            if (o == null) return err(400, "请选择换货方案");
        }
        Map<String, Object> reply = ok(map("count", o.catchIds.size()));
        reply.put("msg", "换货成功");
        return reply;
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
