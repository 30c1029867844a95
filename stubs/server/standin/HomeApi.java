/*
 * Stand-in of the app's game server, for the tests and the start command (the real server is not
 * rebuilt). This file answers the home and room endpoints: banners, doll types, the doll (machine)
 * list and search, a doll's rooms, entering and leaving a room, room and machine info; the home
 * page's extras (recommended dolls, the idle room, a doll's details and styles, catch records and
 * the catch ranking, the rank boards and their rules), discover (a play row, a theme per doll type), the home page's event
 * icons and recommendations from the store, and its operation slots (float icons, pop-ups): the stand-in runs
 * no campaigns, so these are empty; ads, bulletins and the home pop-ups (an expiring coupon, offers) are
 * answered from the store.
 */
package standin;

import static standin.StandInServer.err;
import static standin.StandInServer.map;
import static standin.StandInServer.ok;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class HomeApi {
    private final Store store;

    HomeApi(StandInServer server) {
        this.store = server.store;
    }

    void register(Map<String, StandInServer.Api> routes) {
        routes.put("show/banner/list", this::banners);
        routes.put("userController/userbanner", this::banners);
        routes.put("show/home/dollType", r -> ok(map("list", dollTypes(r))));
        routes.put("roomController/dollTypeConf", r -> ok(map("dollTypes", dollTypes(r))));
        routes.put("show/home/dollList", r -> dolls(r, (r.intP("pageNo", 1) - 1) * pageSize(r),
                d -> r.p("dollType").isEmpty() || r.p("dollType").equals(d.typeId)));
        routes.put("roomController/dollList", r -> dolls(r, r.intP("start", 0),
                d -> r.p("dollType").isEmpty() || r.p("dollType").equals(d.typeId)));
        routes.put("show/home/dollSearch", r -> dolls(r, (r.intP("pageNo", 1) - 1) * pageSize(r),
                d -> d.name.contains(r.p("condition"))));
        routes.put("show/room/list", this::roomList);
        routes.put("show/room/enter", this::enterRoom);
        routes.put("show/room/out", r -> {
            Store.User u = r.needUser();
            Store.Room room = room(r);
            synchronized (store) { room.audience.remove(u.userId); room.queue.remove(u.userId); }
            return ok("");
        });
        routes.put("roomController/roomInfo", r -> {
            Store.Room room = room(r);
            return ok(map("gameSid", gameSid(room), "sid1", room.machineId + "_1", "sid2", room.machineId + "_2",
                    "isLiveShow", 0, "isHd", 1));
        });
        routes.put("sys/api/machineinfo", r -> ok(roomJson(r, room(r))));
        routes.put("show/room/recommendDoll", this::recommend);
        routes.put("show/room/idleRoom", this::idleRoom);
        routes.put("show/room/mixDollInfo", this::styles);
        routes.put("roomController/dollinfo", r -> dollInfo(r, r.p("dollid")));
        routes.put("show/room/dollInfo", r -> dollInfo(r, r.p("dollId")));
        routes.put("game/gameRecord/all/list", r -> catchRecords(r, null, 0, 50));
        routes.put("roomController/catchhistory", r -> catchRecords(r, r.p("roomid"), (r.intP("pagebegin", 1) - 1) * r.intP("pagecount", 20), r.intP("pagecount", 20)));
        routes.put("roomController/rank", this::rank);
        routes.put("game/rank/catchList", this::catchRank);
        // Operation slots: no campaign runs on the stand-in.
        routes.put("show/home/floatIcon", r -> ok(map("homepage", new ArrayList<>(), "listpage", new ArrayList<>(),
                "dollpage", new ArrayList<>(), "userpage", new ArrayList<>(), "livepage", new ArrayList<>())));
        routes.put("show/home/icon", this::homeIcons);
        routes.put("show/home/discover", this::discover);
        routes.put("show/banner/centerBanner", r -> ok(map("list", new ArrayList<>())));
        routes.put("show/popUp/bulletinList", this::bulletins);
        routes.put("show/popUp/registerAward", r -> ok(null));
        routes.put("show/home/homeTimeOutIcon", r -> ok(map("showTimeOut", 0, "timeOutSec", 0)));
        routes.put("service/Ad/popUp", this::ads);
        routes.put("show/popUp/windowList", this::windows);
        routes.put("task/countUnRewardTask", r -> {
            r.needUser();
            return ok(map("unRevTask", 0));
        });
    }

    /** The ads of the page position (and scene), by how each shows: adList, popUpList, floatList. */
    @SuppressWarnings("unchecked")
    private Object ads(StandInServer.Req r) {
        Map<String, Object> reply = map("adList", new ArrayList<>(), "popUpList", new ArrayList<>(), "floatList", new ArrayList<>());
        synchronized (store) {
            for (Store.Ad a : store.ads)
                if (a.position == r.intP("position", -2) && a.scene == r.intP("scene", 1))
                    ((List<Object>) reply.get(a.kind + "List")).add(map("adImage", r.pic(a.image), "adBigImage", r.pic(a.image),
                            "adText", a.text, "link", a.link, "topTitle", a.text, "topSubtitle", ""));
        }
        return ok(reply);
    }

    private Object bulletins(StandInServer.Req r) {
        List<Object> list = new ArrayList<>();
        synchronized (store) {
            for (Store.Bulletin b : store.bulletins)
                list.add(map("bulletinId", b.id, "displayPage", b.page, "title", b.title, "message", b.message));
        }
        return ok(map("list", list));
    }

    /** The home pop-ups: the user's usable coupon that ends soonest within 3 days (coupon), and the
     *  offers (chargeWindow, each with its product in purchaseItems). */
    private Object windows(StandInServer.Req r) {
        Store.User u = r.needUser();
        long soon = System.currentTimeMillis() / 1000 + 3 * 24 * 3600;
        Object coupon = null;
        List<Object> offers = new ArrayList<>(), items = new ArrayList<>();
        synchronized (store) {
            Store.Coupon c = u.coupons.stream().filter(x -> "nouse".equals(ShopApi.kind(x)) && x.end < soon)
                    .min((a, b) -> Long.compare(a.end, b.end)).orElse(null);
            if (c != null) coupon = map("id", c.id, "couponId", c.id, "name", c.name, "type", ShopApi.appType(c),
                    "condition", c.condition * 100, "extra", c.award, "end", c.end);
            for (Store.Offer o : store.offers) {
                Store.Product p = store.products.stream().filter(x -> x.productId.equals(o.productId)).findFirst().orElse(null);
                if (p == null) continue;
                offers.add(map("id", o.id, "title", o.title, "subtitle", p.amount + "乐币", "btn_text", "¥" + p.rmb, "url", "app://newPay",
                        "image", r.pic("offer-" + o.id), "frequency", String.valueOf(o.frequency), "amountPriceId", p.productId));
                items.add(map("productId", p.productId, "buyLimit", 1, "awardAmount", p.award, "chargeType", 0));
            }
        }
        return ok(map("activity", new ArrayList<>(), "share", new ArrayList<>(),
                "showActivityList", new ArrayList<>(), "chargeWindow", offers, "hasnew", 0, "unRevTask", 0, "coupon", coupon,
                "inviteReward", new ArrayList<>(), "couponSend", new ArrayList<>(), "purchaseItems", items,
                "taskPopList", new ArrayList<>()));
    }

    private Object banners(StandInServer.Req r) {
        List<Object> list = new ArrayList<>();
        synchronized (store) {
            for (Store.Banner b : store.banners) list.add(map("id", b.id, "fileid", r.pic(b.pic), "url", b.url));
        }
        return ok(map("banners", list, "recommends", recommends(r, "recommends"), "hotRecommend", recommends(r, "hotRecommend"),
                "topRecommends", recommends(r, "topRecommends")));
    }

    /** The home page's recommendations in one slot; a flash sale's endTime is the seconds left. */
    private List<Object> recommends(StandInServer.Req r, String slot) {
        long now = System.currentTimeMillis() / 1000;
        List<Object> list = new ArrayList<>();
        synchronized (store) {
            for (Store.Recommend x : store.recommends)
                if (x.slot.equals(slot) && (x.endTime == 0 || x.endTime > now))
                    list.add(map("id", x.id, "picture", r.pic(x.picture), "url", x.url, "position", x.position,
                            "isCountDown", x.endTime > 0 ? 1 : 0,
                            "endTime", slot.equals("hotRecommend") && x.endTime > 0 ? x.endTime - now : x.endTime));
        }
        return list;
    }

    private Object homeIcons(StandInServer.Req r) {
        List<Object> list = new ArrayList<>();
        synchronized (store) {
            for (Store.HomeIcon i : store.homeIcons)
                list.add(map("id", i.id, "icon", r.pic(i.icon), "desc", i.desc, "link", i.link));
        }
        return ok(map("list", list));
    }

    private List<Object> dollTypes(StandInServer.Req r) {
        List<Object> list = new ArrayList<>();
        synchronized (store) {
            for (Store.DollType t : store.dollTypes)
                list.add(map("dollType", t.id, "typeName", t.name, "typeIcon", r.pic(t.icon)));
        }
        return list;
    }

    private static int pageSize(StandInServer.Req r) {
        return Math.max(1, r.intP("pageSize", 20));
    }

    /** One page (from index start) of the dolls that match, each with its rooms' stock. */
    private Object dolls(StandInServer.Req r, int start, Predicate<Store.Doll> match) {
        List<Object> all = dollList(r, match);
        int from = Math.min(Math.max(0, start), all.size()), to = Math.min(all.size(), from + pageSize(r));
        return ok(map("dolls", all.subList(from, to), "more", to < all.size()));
    }

    /** The dolls that match, each with its rooms' stock (the app's MainDolls). */
    private List<Object> dollList(StandInServer.Req r, Predicate<Store.Doll> match) {
        List<Object> all = new ArrayList<>();
        synchronized (store) {
            for (Store.Doll d : store.dolls) {
                if (!match.test(d)) continue;
                long caught = store.catches.values().stream().filter(c -> c.dollId == d.dollId).count();
                long left = Math.max(0, d.machineStock - caught);
                all.add(map("dollId", String.valueOf(d.dollId), "name", d.name, "icon", r.pic(d.pic),
                        "price", String.valueOf(d.price), "amount", String.valueOf(left), "isFree", d.price == 0 ? "1" : "0",
                        "inStock", left, "totalStock", d.machineStock, "score", d.price * store.pointsPerCoin, "tradingNum", caught,
                        "coinType", coinType(d), "catchType", 1));
            }
        }
        return all;
    }

    /** The pieces of the doll still in its machines (the caught ones are taken from the stock). */
    private long stockLeft(Store.Doll d) {
        synchronized (store) { return Math.max(0, d.machineStock - store.catches.values().stream().filter(c -> c.dollId == d.dollId).count()); }
    }

    /** The coin a doll's games take: its first room's (0 乐币, 1 银币). */
    private int coinType(Store.Doll d) {
        return store.roomsOf(d.dollId).stream().findFirst().map(x -> x.coinType).orElse(0);
    }

    /** Discover: a play row (discoverType 1), its pages two dolls each with an idle machine (the cover the first's
     *  room), then one theme row (discoverType 2) per doll type, its one page holding the type's dolls. */
    private Object discover(StandInServer.Req r) {
        List<Object> list = new ArrayList<>(), pages = new ArrayList<>(), pair = new ArrayList<>();
        synchronized (store) {
            String cover = "";
            long idle = store.rooms.stream().filter(x -> x.status == 1).count();
            for (Store.Doll d : store.dolls) {
                Store.Room room = store.roomsOf(d.dollId).stream().filter(x -> x.status == 1).findFirst().orElse(null);
                if (room == null) continue;
                if (pair.isEmpty()) cover = room.pic;
                pair.add(findDoll(r, d));
                if (pair.size() == 2) {
                    pages.add(map("contendId", d.dollId, "contentImg", r.pic(cover), "linkUrl", "", "dollList", pair));
                    pair = new ArrayList<>();
                }
            }
            if (!pages.isEmpty())
                list.add(map("discoverId", 0, "discoverType", 1, "discoverTitle", store.playTitle, "publicity", idle + "台机器空闲",
                        "linkUrl", "", "content", pages));
            for (Store.DollType t : store.dollTypes) {
                List<Object> dolls = new ArrayList<>();
                for (Store.Doll d : store.dolls)
                    if (d.typeId.equals(t.id)) dolls.add(findDoll(r, d));
                list.add(map("discoverId", Integer.parseInt(t.id), "discoverType", 2, "discoverTitle", t.name, "publicity", t.name,
                        "linkUrl", "", "content", List.of(map("contendId", Long.parseLong(t.id), "contentImg", r.pic(t.icon),
                                "linkUrl", "", "dollList", dolls))));
            }
        }
        return ok(map("list", list));
    }

    /** A doll on the discover page (the app's FindDolls). */
    private Object findDoll(StandInServer.Req r, Store.Doll d) {
        return map("dollId", String.valueOf(d.dollId), "dollName", d.name, "price", String.valueOf(d.price), "icon", r.pic(d.pic));
    }

    /** Recommended: the dolls with an idle machine. */
    private Object recommend(StandInServer.Req r) {
        String title;
        synchronized (store) { title = store.recommendTitles.getOrDefault(r.intP("type", 0), ""); }
        return ok(map("title", title, "list", dollList(r, d -> store.roomsOf(d.dollId).stream().anyMatch(x -> x.status == 1))));
    }

    /** The first idle room with no player keeping it (null when every machine is busy). */
    private Object idleRoom(StandInServer.Req r) {
        synchronized (store) {
            for (Store.Room room : store.rooms) {
                if (room.status != 1 || room.playerId != null && System.currentTimeMillis() < room.keepUntil) continue;
                Store.Doll d = store.doll(room.dollId);
                return ok(map("roomId", room.roomId, "dollId", d.dollId, "dollName", d.name, "icon", r.pic(d.pic), "price", d.price));
            }
        }
        return ok(null);
    }

    /** The styles a doll comes in (Store.styles), with the machines free to play each. */
    private Object styles(StandInServer.Req r) {
        Store.Doll doll = store.doll(r.intP("dollId", -1));
        if (doll == null) return err(404, "娃娃不存在");
        List<Object> list = new ArrayList<>();
        synchronized (store) {
            for (Store.Doll d : store.styles(doll))
                list.add(map("dollId", String.valueOf(d.dollId), "name", d.name, "icon", r.pic(d.pic), "price", d.price,
                        "score", d.price * store.pointsPerCoin, "stock", store.roomsOf(d.dollId).stream().filter(x -> x.status == 1).count(),
                        "selected", d == doll));
        }
        return ok(map("list", list));
    }

    /** A doll's details (the app's DollsDetailsEntity), from its first room. */
    private Object dollInfo(StandInServer.Req r, String dollId) {
        Store.Doll d;
        try { d = store.doll(Integer.parseInt(dollId)); } catch (NumberFormatException e) { d = null; }
        if (d == null) return err(404, "娃娃不存在");
        List<Store.Room> rooms = store.roomsOf(d.dollId);
        Store.Room room = rooms.isEmpty() ? null : rooms.get(0);
        return ok(map("name", d.name, "dollname", d.name, "price", d.price, "score", d.price * store.pointsPerCoin,
                "dollImage", r.pic(d.pic), "goodsPic", r.pic(d.pic), "image1", r.pic(d.pic), "image2", r.pic(d.pic),
                "roomImg", room == null ? "" : r.pic(room.pic), "sid1", room == null ? "" : room.machineId + "_1",
                "sid2", room == null ? "" : room.machineId + "_2", "dollsize", "", "desc", d.name, "label", "",
                "coinType", room == null ? 0 : room.coinType, "openTime", 0, "isOpenBroadcast", 0, "isSettingRemind", 0, "giftBoxList", new ArrayList<>()));
    }

    /** Caught dolls, newest first, of one room (or of all when roomId is null): who caught what and when. */
    private Object catchRecords(StandInServer.Req r, String roomId, int start, int count) {
        List<Object> all = new ArrayList<>();
        synchronized (store) {
            List<Store.Catch> catches = new ArrayList<>(store.catches.values());
            for (int i = catches.size() - 1; i >= 0; i--) {
                Store.Catch c = catches.get(i);
                if (roomId != null && !roomId.equals(c.roomId)) continue;
                Store.User u = store.users.get(c.userId);
                all.add(map("username", u.userId, "name", u.nick, "avatar", u.avatar == null ? "" : u.avatar,
                        "dollName", store.doll(c.dollId).name, "startTime", c.time));
            }
        }
        int from = Math.min(all.size(), Math.max(0, start)), to = Math.min(all.size(), from + Math.max(1, count));
        return ok(map("list", all.subList(from, to)));
    }

    /** The players by dolls caught, most first; from start, pageSize at a time. */
    private Object rank(StandInServer.Req r) {
        List<Map<String, Object>> all = new ArrayList<>();
        synchronized (store) {
            for (Store.User u : store.users.values()) {
                int n = store.catchesOf(u.userId, -1).size();
                if (n > 0) all.add(map("username", u.userId, "nick", u.nick, "avatar", u.avatar == null ? "" : u.avatar, "count", n));
            }
        }
        all.sort((a, b) -> (Integer) b.get("count") - (Integer) a.get("count"));
        all.forEach(m -> m.put("count", String.valueOf(m.get("count"))));
        int from = Math.min(all.size(), Math.max(0, r.intP("start", 0))), to = Math.min(all.size(), from + pageSize(r));
        return ok(map("list", all.subList(from, to), "more", to < all.size() ? "1" : "0"));
    }

    /** The rank boards (game/rank/catchList): rankType 1 dolls caught, 2 hit rate (percent of the
     *  finished games won), 3 dolls caught this year; the first 20, with the asking user's place
     *  (rank -1: not on the board). */
    private Object catchRank(StandInServer.Req r) {
        Store.User me = r.needUser();
        int type = r.intP("rankType", 1);
        long yearStart = java.time.LocalDate.now().withDayOfYear(1).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        List<Map<String, Object>> all = new ArrayList<>();
        Map<String, Object> own = null;
        synchronized (store) {
            for (Store.User u : store.users.values()) {
                long caught = store.catchesOf(u.userId, -1).stream().filter(c -> type != 3 || c.time >= yearStart).count();
                long games = store.games.values().stream().filter(g -> g.userId.equals(u.userId) && g.result >= 0).count();
                long won = store.games.values().stream().filter(g -> g.userId.equals(u.userId) && g.result == 1).count();
                int score = (int) (type == 2 ? (games == 0 ? 0 : won * 100 / games) : caught);
                Map<String, Object> row = map("userId", Integer.parseInt(u.userId), "nickName", u.nick,
                        "avatar", u.avatar == null ? "" : u.avatar, "score", score, "rank", -1);
                if (score > 0) all.add(row);
                if (u == me) own = row;
            }
        }
        all.sort((a, b) -> (Integer) b.get("score") - (Integer) a.get("score"));
        for (int i = 0; i < all.size(); i++) all.get(i).put("rank", i + 1);
        // The own bar's button: with no link, the app opens the player's dolls.
        if (own != null) own.put("buttonTest", "我的娃娃");
        String rules;
        synchronized (store) { rules = store.rankRules.getOrDefault(type, ""); }
        return ok(map("userRank", own, "list", all.subList(0, Math.min(20, all.size())), "showRankAwardDisplay", false,
                "rankAwardDesc", rules));
    }

    private Object roomList(StandInServer.Req r) {
        Store.Doll d = store.doll(r.intP("dollId", -1));
        if (d == null) return err(404, "娃娃不存在");
        List<Object> all = new ArrayList<>();
        synchronized (store) {
            // A machine in fault (status 2) can't be entered, and the list has no state for it: it is left out.
            for (Store.Room room : store.roomsOf(d.dollId)) if (room.status != 2) all.add(roomJson(r, room));
        }
        int from = Math.min((r.intP("pageNo", 1) - 1) * pageSize(r), all.size()), to = Math.min(all.size(), from + pageSize(r));
        return ok(map("rooms", all.subList(Math.max(0, from), to), "more", to < all.size(),
                "doll", map("dollId", String.valueOf(d.dollId), "name", d.name, "icon", r.pic(d.pic),
                        "price", String.valueOf(d.price), "amount", String.valueOf(stockLeft(d)), "coinType", coinType(d), "catchType", 1)));
    }

    /** A room as the app's WaWaListInfo. */
    private Map<String, Object> roomJson(StandInServer.Req r, Store.Room room) {
        Store.Doll d = store.doll(room.dollId);
        synchronized (store) {
            return map("id", room.roomId, "roomId", room.roomId, "machineId", room.machineId, "dollId", room.dollId,
                    "doll_id", room.dollId, "roomName", room.name, "dollName", d.name, "dollImage", r.pic(d.pic),
                    "roomImg", r.pic(room.pic), "cover", r.pic(room.pic), "icon", r.pic(d.pic),
                    "price", String.valueOf(d.price), "status", listStatus(room), "audience", String.valueOf(room.audience.size()),
                    "audienceNum", String.valueOf(room.audience.size()), "sid1", room.machineId + "_1",
                    "sid2", room.machineId + "_2", "game_sid", gameSid(room), "machineType", "1", "is_hd", 1,
                    "coinType", room.coinType, "catchType", room.catchType);
        }
    }

    /** A machine's state as the room list reads it: 0 idle, 1 while a game runs (a fault is not listed). */
    private static int listStatus(Store.Room room) {
        return room.status == 1 ? 0 : room.status == 3 ? 1 : room.status;
    }

    private static String gameSid(Store.Room room) {
        return room.machineId + "_game";
    }

    private Store.Room room(StandInServer.Req r) {
        Store.Room room = store.room(r.p("roomId"));
        if (room == null) throw new StandInServer.Reject(404, "房间不存在");
        return room;
    }

    /** Enters a room: the user joins its audience and gets the room, its player and own balance. */
    private Object enterRoom(StandInServer.Req r) {
        Store.User u = r.needUser();
        Store.Room room = room(r);
        if (room.status == 2) return err(503, "机器维护中，请换一台");
        Store.Doll d = store.doll(room.dollId);
        synchronized (store) {
            room.audience.add(u.userId);
            Store.User player = room.playerId == null ? null : store.users.get(room.playerId);
            Object gamers = player == null ? null
                    : map("username", player.userId, "nick", player.nick, "avatar", player.avatar == null ? "" : player.avatar);
            // Status 3 with the game's flow and seconds left only while the user's game runs here,
            // so the app takes the game up again and can steer it to its result.
            Store.Game g = room.game != null && room.game.result < 0 && u.userId.equals(room.game.userId) ? room.game : null;
            Map<String, Object> user = map("amount", String.valueOf(u.coins), "silverCoin", String.valueOf(u.silverCoins),
                    "status", g == null ? 0 : 3, "leftTime", g == null ? 0 : PlayApi.secondsLeft(store, g), "vipDiscount", 100);
            if (g != null) user.put("flow", g.flow);
            Map<String, Object> info = map("roomId", room.roomId, "machineId", room.machineId,
                    "dollId", String.valueOf(d.dollId), "name", d.name, "price", String.valueOf(d.price),
                    "icon", r.pic(d.pic), "dollCover", r.pic(d.pic), "machineType", "1", "clickNum",
                    String.valueOf(room.audience.size()), "sid1", room.machineId + "_1", "sid2", room.machineId + "_2",
                    "gameSid", gameSid(room), "videoType", 0, "coinType", room.coinType, "catchType", room.catchType, "cameraSwitch", 1,
                    "fragmentScore", String.valueOf(d.price * store.pointsPerCoin / store.scrapsPerDoll.getOrDefault(d.dollId, 1)),
                    "canCollect", true);
            // The user's favourite and the doll's points, as the room shows them on each entry.
            info.put("collectionDoll", u.favourites.contains(String.valueOf(d.dollId)));
            info.put("score", String.valueOf(d.price * store.pointsPerCoin));
            if (room.catchType == 3) info.put("mixDollNum", String.valueOf(store.styles(d).size()));   // a blind box's dolls
            return ok(map("user", user, "gamers", gamers, "roomInfo", info));
        }
    }
}
