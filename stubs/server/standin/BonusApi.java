/*
 * Stand-in of the app's game server, for the tests and the start command (the real server is not
 * rebuilt). This file holds the in-room bonus games, each started by a catch in a room (PlayApi
 * hands the catch to caught, and the result to resulted) by the room's catchType:
 *   red-packet rain: a catch in a room with a rain pushes jabber:iq:doll:redpackage to the room;
 *     each player opens one packet of the fall (redpackage/lottery), the rain's coins in turn.
 *   flip card (8) and prize pool (6): the catch is a box still to open (Store.Catch status -4);
 *     the player picks a box of the doll's set (openFlipCard) or one is drawn (order/lottery/open,
 *     or openRepairFlip for a box left in my dolls); the box's prize takes the catch's place: a doll,
 *     points or nothing. When a set has no prize left the rooms get jabber:iq:doll:flipSoldOut and
 *     the next set is dealt.
 *   blind box (3): the caught doll is one of the box's dolls (Store.styles: the doll type's other dolls).
 *   chips (7): the catch is a chip of the doll; the doll's chips compose it (mergeScrap).
 */
package standin;

import static standin.ImServer.esc;
import static standin.StandInServer.err;
import static standin.StandInServer.map;
import static standin.StandInServer.ok;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class BonusApi {
    static final String RAIN = "jabber:iq:doll:redpackage", SOLD_OUT = "jabber:iq:doll:flipSoldOut";
    /** A fall's packets may be opened this long after the rain stops. */
    static final long RAIN_GRACE_MILLIS = 60_000;
    /** Chips about to expire: within a day. */
    static final long EXPIRE_SOON_MILLIS = 24 * 3600 * 1000L;

    private final StandInServer server;
    private final Store store;

    BonusApi(StandInServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register(Map<String, StandInServer.Api> routes) {
        routes.put("bulletin/redpackage_list", this::rains);
        routes.put("redpackage/lottery", this::openPacket);
        routes.put("show/room/flipCardGoodsSummary", r -> {
            Store.BoxSet s = boxSet(r);
            synchronized (store) {
                return ok(map("cover", r.pic(store.doll(s.dollId).pic), "curSet", s.set, "totalSet", s.sets,
                        "dollId", String.valueOf(s.dollId), "leftNum", prizesLeft(s), "totalNum", prizes(s), "leftTime", 0));
            }
        });
        routes.put("show/room/flipCardPool", r -> {
            Store.User u = r.needUser();
            Store.BoxSet s = boxSet(r);
            synchronized (store) { return ok(flipInfo(r, u, s, null)); }
        });
        routes.put("show/room/flipCardHistory", this::flipHistory);
        routes.put("game/game/openFlipCard", r -> {
            Store.User u = r.needUser();
            Store.BoxSet s = boxSet(r);
            synchronized (store) {
                Store.Catch chance = chance(u, s.dollId);
                if (chance == null) return err(400, "没有翻牌机会，先去抓娃娃吧");
                Store.Box box = null;
                if (r.intP("autoFlip", 1) == 0) {
                    for (Store.Box b : s.boxes) if (r.p("selBoxes").equals(String.valueOf(b.boxId))) box = b;
                    if (box == null || box.userId != null) return err(400, "该格子已翻开，请另选");
                }
                return ok(flipInfo(r, u, s, open(u, s, chance, box)));
            }
        });
        routes.put("game/game/openRepairFlip", r -> {
            Store.User u = r.needUser();
            synchronized (store) {
                Store.Catch chance = store.catches.get(r.p("orderId"));
                if (chance == null || !chance.userId.equals(u.userId) || chance.status != -4) return err(404, "没有待翻的牌");
                Store.BoxSet s = store.boxSets.get(chance.dollId);
                return ok(flipInfo(r, u, s, open(u, s, chance, null)));
            }
        });
        routes.put("show/room/lotteryPool", this::pool);
        routes.put("order/lottery/open", r -> {
            Store.User u = r.needUser();
            Store.BoxSet s = boxSet(r);
            synchronized (store) {
                Store.Catch chance = chance(u, s.dollId);
                if (chance == null) return err(400, "没有抽赏机会，先去抓娃娃吧");
                Store.Box b = open(u, s, chance, null);
                Store.Doll d = store.doll(b.prize.dollId);
                return ok(map("loRewName", b.prize.level, "gameRecordId", chance.flow, "bgImg", r.pic("level-" + b.prize.level),
                        "dollId", String.valueOf(d.dollId), "dollImg", r.pic(d.pic), "dollName", d.name));
            }
        });
        routes.put("order/lottery/record", r -> {
            Store.BoxSet s = boxSet(r);
            List<Object> list = new ArrayList<>();
            synchronized (store) {
                for (int i = s.opened.size() - 1; i >= 0; i--) {
                    Store.Box b = s.opened.get(i);
                    Store.User u = store.users.get(b.userId);
                    list.add(map("nick", u.nick, "avatar", u.avatar == null ? "" : u.avatar, "dollName", store.doll(b.prize.dollId).name,
                            "loRewName", b.prize.level, "fontColor", "A".equals(b.prize.level) ? "#FF4D4F" : "#FF9500"));
                }
            }
            return ok(map("list", list));
        });
        routes.put("order/order/dollScraps", r -> {
            Store.User u = r.needUser();
            int dollId = r.intP("dollId", -1);
            synchronized (store) { return ok(map("fragmentNum", scraps(u, dollId).size(), "total", scrapsPerDoll(dollId))); }
        });
        routes.put("order/order/scrapDolls", this::scrapList);
        routes.put("order/order/mergeScrap", this::merge);
        routes.put("order/order/scrapDollType", this::scrapBag);
    }

    /** A catch in the room (PlayApi.finish, the catch just made): the room's game takes it. Returns
     *  the doll the result shows. */
    Store.Doll caught(Store.Room room, Store.User u, Store.Game g, Store.Catch c) {
        Store.Doll d = store.doll(room.dollId);
        switch (room.catchType) {
            case 3:
                d = store.pick(store.styles(d));
                c.dollId = d.dollId;
                break;
            case 6:
            case 8:
                c.status = -4;
                break;
            case 7: {
                store.catches.remove(c.catchId);
                g.catchId = null;
                Store.Scrap s = new Store.Scrap();
                s.userId = u.userId;
                s.roomId = room.roomId;
                s.dollId = d.dollId;
                s.time = g.end;
                s.expires = g.end + store.scrapMillis;
                store.scraps.add(s);
                break;
            }
            default:
                break;
        }
        return d;
    }

    /** After a game's result went out: a catch in a room with a rain starts a fall over the room. */
    void resulted(Store.Room room, Store.Game g) {
        String xml;
        synchronized (store) {
            if (g.result != 1 || room.rain == null) return;
            Store.RainFall f = new Store.RainFall();
            f.recordId = String.valueOf(store.newId());
            f.roomId = room.roomId;
            f.rain = room.rain;
            f.end = System.currentTimeMillis() + room.rain.seconds * 1000L;
            store.rainFalls.put(f.recordId, f);
            Store.User u = store.users.get(g.userId);
            xml = "<iq type=\"set\" id=\"rp" + f.recordId + "\" from=\"" + room.machineId + "@doll\" roomid=\"" + room.roomId
                    + "\"><query xmlns=\"" + RAIN + "\"/><redpackage redpackage_type=\"" + f.rain.id + "\" redpackage_id=\""
                    + f.rain.id + "\" record_id=\"" + f.recordId + "\"/><catcher avatar=\"" + esc(u.avatar) + "\" nick=\""
                    + esc(u.nick) + "\" vipLevel=\"" + u.vipLevel + "\" doll=\"" + esc(store.doll(g.dollId).name)
                    + "\" room_id=\"" + room.roomId + "\"/></iq>";
        }
        server.im.toRoom(room, xml);
    }

    private Object rains(StandInServer.Req r) {
        List<Object> list = new ArrayList<>();
        synchronized (store) {
            for (Store.Rain rain : store.rains)
                list.add(map("id", rain.id, "time", rain.seconds, "red_img_touch", r.pic("packet-" + rain.id),
                        "red_img_untouch", r.pic("packet-shut-" + rain.id), "catch_img", r.pic("packet-catch-" + rain.id),
                        "no_text", "手慢了，红包已被抢完", "open_img_reward", r.pic("packet-open-" + rain.id),
                        "open_img_unreward", r.pic("packet-none-" + rain.id), "open_img_coin", r.pic("packet-coin-" + rain.id),
                        "open_img_charge", r.pic("packet-open-" + rain.id), "open_img_express", r.pic("packet-open-" + rain.id),
                        "open_img_vip", r.pic("packet-open-" + rain.id)));
        }
        return ok(map("redPackageList", list));
    }

    /** Opens the user's packet of a fall: the rain's next coins, while any are left. */
    private Object openPacket(StandInServer.Req r) {
        Store.User u = r.needUser();
        synchronized (store) {
            Store.RainFall f = store.rainFalls.get(r.p("recordId"));
            if (f == null || !f.rain.id.equals(r.p("redpackage_id")) || System.currentTimeMillis() > f.end + RAIN_GRACE_MILLIS)
                return err(404, "红包雨已结束");
            if (f.openedBy.contains(u.userId)) return err(400, "您已拆过这场红包雨的红包");
            if (f.openedBy.size() >= f.rain.coins.size()) return err(404, "手慢了，红包已被抢完");
            int coins = f.rain.coins.get(f.openedBy.size());
            f.openedBy.add(u.userId);
            store.addCoins(u, coins, "红包雨");
            return ok(map("type", "coin", "name", coins + "乐币/红包雨", "value", coins, "title", "乐币"));
        }
    }

    private Store.BoxSet boxSet(StandInServer.Req r) {
        Store.BoxSet s = store.boxSets.get(r.intP("dollId", -1));
        if (s == null) throw new StandInServer.Reject(404, "该娃娃没有奖池");
        return s;
    }

    /** The user's boxes still to open of the doll, oldest first. */
    private List<Store.Catch> chances(Store.User u, int dollId) {
        List<Store.Catch> list = new ArrayList<>();
        for (Store.Catch c : store.catches.values()) if (c.userId.equals(u.userId) && c.status == -4 && c.dollId == dollId) list.add(c);
        return list;
    }

    private Store.Catch chance(Store.User u, int dollId) {
        List<Store.Catch> list = chances(u, dollId);
        return list.isEmpty() ? null : list.get(0);
    }

    private static int prizes(Store.BoxSet s) {
        return (int) s.boxes.stream().filter(b -> b.prize.dollId != 0).count();
    }

    private static int prizesLeft(Store.BoxSet s) {
        return (int) s.boxes.stream().filter(b -> b.prize.dollId != 0 && b.userId == null).count();
    }

    /** Opens the box (null: a random closed one) with the user's chance: a doll becomes the user's
     *  in the chance's place, points are added, nothing is nothing. A set with no prize left is sold
     *  out: the doll's rooms are told and the next set, if any, is dealt. */
    private Store.Box open(Store.User u, Store.BoxSet s, Store.Catch chance, Store.Box box) {
        if (box == null) box = store.closedBox(s);
        if (box == null) throw new StandInServer.Reject(404, "奖品已抽完");
        box.userId = u.userId;
        box.time = System.currentTimeMillis();
        s.opened.add(box);
        if (box.prize.dollId > 0) {
            chance.dollId = box.prize.dollId;
            chance.status = 0;
        } else {
            store.catches.remove(chance.catchId);
            u.score += box.prize.points;
        }
        if (prizesLeft(s) == 0) {
            for (Store.Room room : store.roomsOf(s.dollId))
                server.im.toRoom(room, "<iq type=\"set\" id=\"so" + store.newId() + "\" roomId=\"" + room.roomId
                        + "\" sellout=\"true\"><query xmlns=\"" + SOLD_OUT + "\"/></iq>");
            if (s.set < s.sets) store.deal(s);
        }
        return box;
    }

    /** A box as the app's BoxInfo: state 1 opened (its prize shown), 0 closed; a reward: 30 a prize, 3 none. */
    private Map<String, Object> boxJson(StandInServer.Req r, Store.Box b, int state) {
        Map<String, Object> m = map("boxId", b.boxId, "state", state);
        if (state == 0) return m;
        Store.Doll d = store.doll(b.prize.dollId);
        m.putAll(map("dollId", b.prize.dollId, "dollName", d != null ? d.name : b.prize.points > 0 ? b.prize.points + "积分" : "再接再厉",
                "cover", d == null ? "" : r.pic(d.pic), "level", b.prize.level, "dollLeveName", b.prize.level.isEmpty() ? "" : b.prize.level + "赏",
                "levelIcon", b.prize.level.isEmpty() ? "" : r.pic("level-" + b.prize.level), "rewardValue", b.prize.points, "points", b.prize.points));
        return m;
    }

    /** The set as the app's FlipCardJCInfo, with the box just opened as its reward. */
    private Map<String, Object> flipInfo(StandInServer.Req r, Store.User u, Store.BoxSet s, Store.Box opened) {
        List<Object> boxes = new ArrayList<>();
        for (Store.Box b : s.boxes) boxes.add(boxJson(r, b, b.userId == null ? 0 : 1));
        Map<String, int[]> goods = new LinkedHashMap<>();
        for (Store.Box b : s.boxes) {
            int[] n = goods.computeIfAbsent(b.prize.dollId + "/" + b.prize.points, k -> new int[2]);
            n[0] += b.userId == null ? 1 : 0;
            n[1]++;
        }
        long closed = s.boxes.stream().filter(b -> b.userId == null).count();
        List<Object> goodsList = new ArrayList<>();
        for (Map.Entry<String, int[]> e : goods.entrySet()) {
            Store.Prize p = s.boxes.stream().map(b -> b.prize).filter(x -> e.getKey().equals(x.dollId + "/" + x.points)).findFirst().get();
            Store.Doll d = store.doll(p.dollId);
            goodsList.add(map("dollId", p.dollId, "dollName", d == null ? "" : d.name, "dollImg", d == null ? "" : r.pic(d.pic),
                    "level", p.level, "dollLeveName", p.level.isEmpty() ? "" : p.level + "赏", "levelIcon", p.level.isEmpty() ? "" : r.pic("level-" + p.level),
                    "leftNum", e.getValue()[0], "totalNum", e.getValue()[1], "rewardValue", p.points,
                    "probability", String.format("%.2f", closed == 0 ? 0.0 : e.getValue()[0] * 100.0 / closed)));
        }
        int myTimes = chances(u, s.dollId).size();
        return map("flipCardId", s.dollId + "-" + s.set, "nextDollId", "", "description", "第" + s.set + "/" + s.sets
                        + "套：抓中娃娃即得一次选赏机会，选一个格子翻开，赏品归你", "leftTime", 0, "leftNum", prizesLeft(s), "totalNum", prizes(s),
                "myTimes", myTimes, "sellout", prizesLeft(s) == 0, "highReward", opened != null && "A".equals(opened.prize.level),
                "boxList", boxes, "rewards", opened == null ? new ArrayList<>() : List.of(boxJson(r, opened, opened.prize.dollId != 0 ? 30 : 3)),
                "goodsList", goodsList);
    }

    /** The boxes opened of the doll's sets, newest first; pageNo / pageSize. */
    private Object flipHistory(StandInServer.Req r) {
        Store.BoxSet s = boxSet(r);
        List<Object> list = new ArrayList<>();
        synchronized (store) {
            for (int i = s.opened.size() - 1; i >= 0; i--) {
                Store.Box b = s.opened.get(i);
                Store.User u = store.users.get(b.userId);
                Store.Doll d = store.doll(b.prize.dollId);
                list.add(map("nick", u.nick, "avatar", u.avatar == null ? "" : u.avatar, "levelIcon", b.prize.level.isEmpty() ? "" : r.pic("level-" + b.prize.level),
                        "dollId", b.prize.dollId, "dollName", d == null ? "" : d.name, "dollImage", d == null ? "" : r.pic(d.pic),
                        "rewardValue", b.prize.points, "boxId", b.boxId, "time", b.time));
            }
        }
        int size = Math.max(1, r.intP("pageSize", 20)), from = Math.min(list.size(), (Math.max(1, r.intP("pageNo", 1)) - 1) * size);
        int to = Math.min(list.size(), from + size);
        return ok(map("list", list.subList(from, to), "more", to < list.size()));
    }

    /** The doll's prize pool (the app's ShangChiBean): its prizes by level, with the user's draws. */
    private Object pool(StandInServer.Req r) {
        Store.User u = r.needUser();
        Store.BoxSet s = boxSet(r);
        synchronized (store) {
            Map<String, Map<String, Object>> levels = new LinkedHashMap<>();
            for (Store.Box b : s.boxes) {
                Store.Doll d = store.doll(b.prize.dollId);
                Map<String, Object> level = levels.computeIfAbsent(b.prize.level, k -> map("rewardType", k.charAt(0) - 'A' + 1,
                        "loRewName", k, "dollId", String.valueOf(d.dollId), "dollName", d.name, "dollImg", r.pic(d.pic),
                        "bgImg", r.pic("level-" + k), "point", d.price * store.pointsPerCoin, "stock", 0, "totalStock", 0));
                level.put("stock", (Integer) level.get("stock") + (b.userId == null ? 1 : 0));
                level.put("totalStock", (Integer) level.get("totalStock") + 1);
            }
            long left = s.boxes.stream().filter(b -> b.userId == null).count();
            for (Map<String, Object> level : levels.values())
                level.put("probability", String.format("%.2f", left == 0 ? 0.0 : (Integer) level.get("stock") * 100.0 / left));
            int draws = chances(u, s.dollId).size();
            return ok(map("list", new ArrayList<>(levels.values()), "leftNum", left, "poolNum", s.boxes.size(), "lotteryNum", draws,
                    "lotteryDesc", "<p>抓中娃娃即得一次抽赏机会，从奖池中抽出一个赏品；第" + s.set + "/" + s.sets + "套奖池抽完后换下一套。</p>"));
        }
    }

    /** The user's chips of the doll that have not expired, oldest first. */
    private List<Store.Scrap> scraps(Store.User u, int dollId) {
        List<Store.Scrap> list = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Store.Scrap s : store.scraps) if (s.userId.equals(u.userId) && s.dollId == dollId && s.expires > now) list.add(s);
        return list;
    }

    private int scrapsPerDoll(int dollId) {
        return store.scrapsPerDoll.getOrDefault(dollId, 1);
    }

    /** One doll's chips (the app's DollChipListInfo): num needed to compose it, totalNum held. */
    private Object scrapList(StandInServer.Req r) {
        Store.User u = r.needUser();
        Store.Doll d = store.doll(r.intP("dollId", -1));
        if (d == null) return err(404, "娃娃不存在");
        List<Object> list = new ArrayList<>();
        synchronized (store) {
            long now = System.currentTimeMillis();
            for (Store.Scrap s : scraps(u, d.dollId))
                list.add(map("leftTime", (s.expires - now) / 1000, "catchTime", s.time / 1000, "image", r.pic(d.pic)));
            return ok(map("dollId", String.valueOf(d.dollId), "num", scrapsPerDoll(d.dollId), "totalNum", list.size(), "name", d.name,
                    "image", r.pic(d.pic), "dolls", list));
        }
    }

    /** Composes the doll of the user's oldest chips of it: the doll is the user's. */
    private Object merge(StandInServer.Req r) {
        Store.User u = r.needUser();
        Store.Doll d = store.doll(r.intP("dollId", -1));
        if (d == null) return err(404, "娃娃不存在");
        synchronized (store) {
            List<Store.Scrap> held = scraps(u, d.dollId);
            int need = scrapsPerDoll(d.dollId);
            if (held.size() < need) return err(400, "碎片不足");
            List<Store.Scrap> used = held.subList(0, need);
            Store.Catch c = new Store.Catch();
            c.catchId = String.valueOf(store.newId());
            c.userId = u.userId;
            c.dollId = d.dollId;
            c.flow = "";
            c.roomId = used.get(need - 1).roomId;
            c.time = System.currentTimeMillis();
            store.catches.put(c.catchId, c);
            store.scraps.removeAll(new ArrayList<>(used));
            return ok(map("catchId", c.catchId));
        }
    }

    /** The dolls the user holds chips of (my dolls' 碎片), pageNo / pageSize. */
    private Object scrapBag(StandInServer.Req r) {
        Store.User u = r.needUser();
        List<Object> list = new ArrayList<>();
        synchronized (store) {
            long now = System.currentTimeMillis();
            for (Store.Doll d : store.dolls) {
                List<Store.Scrap> held = scraps(u, d.dollId);
                if (held.isEmpty()) continue;
                long soon = held.stream().filter(s -> s.expires - now < EXPIRE_SOON_MILLIS).count();
                list.add(map("dollId", String.valueOf(d.dollId), "name", d.name, "image", r.pic(d.pic),
                        "num", String.valueOf(scrapsPerDoll(d.dollId)), "totalNum", String.valueOf(held.size()), "expireSoonNum", String.valueOf(soon)));
            }
        }
        int size = Math.max(1, r.intP("pageSize", 20)), from = Math.min(list.size(), (Math.max(1, r.intP("pageNo", 1)) - 1) * size);
        int to = Math.min(list.size(), from + size);
        return ok(map("more", to < list.size(), "dolls", list.subList(from, to)));
    }
}
