/*
 * Stand-in of the app's game server, for the tests and the start command (the real server is not
 * rebuilt). This file plays the claw machines: the game over the IM socket and its HTTP side.
 *   jabber:iq:doll:gameStart (req StartNew, iq roomid/dollId) -> the same iq type="result" with the
 *     game (flow, coins left, seconds left of the store's gameSeconds, guarantee) after taking the doll's price
 *     in coins (silver coins in a room of coinType 1), or
 *     type="error" with <error code msg>: 526 too few coins (506 when the player keeps this
 *     machine after a game: the app then gives it up before recharging), 516 too few silver coins (a code
 *     the app does not tell apart: it gives up the machine and shows the message), 1306 someone else plays or keeps the
 *     machine or another player is first in the room's queue (until that one's turn runs out: LiveApi),
 *     1305 machine out of order, 1303 playing in another room, 1304 no such room. The player leaves the
 *     queue on starting.
 *     The room's audience then gets jabber:iq:doll:startNotice (the player).
 *   jabber:iq:doll:operatDoll (req MoveLeft/MoveRight/MoveUp/MoveDown/ButtonRelease/Catch, flow)
 *     -> the query echoed; a move steps the claw one place; Catch (or gameSeconds + 3 s without one) ends
 *     the game: caught when the claw stands on the doll's spot or the player's misses in a row in
 *     this room reach the room's guarantee. The room gets jabber:iq:doll:gameResult (hit ret,
 *     resultCode 20/21, catchId, the room's catchType) and jabber:iq:room:refreshInfo; a caught doll
 *     is the player's, or what the room's bonus game makes of the catch (BonusApi).
 *     The player keeps the machine for 10 s after a result, unless others queue: then the first of them
 *     is told it is their turn (LiveApi.turn).
 * HTTP: the result by flow, the game to restore, give up / refuse the kept machine or the turn, the game log,
 * game records, appeals (and the appeal records, one per appealed game).
 */
package standin;

import static standin.ImServer.esc;
import static standin.StandInServer.err;
import static standin.StandInServer.map;
import static standin.StandInServer.ok;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

final class PlayApi {
    static final String START = "jabber:iq:doll:gameStart", OPERATE = "jabber:iq:doll:operatDoll",
            RESULT = "jabber:iq:doll:gameResult", NOTICE = "jabber:iq:doll:startNotice", REFRESH = "jabber:iq:room:refreshInfo";
    static final int KEEP_SECONDS = 10;
    static final long EGG_MILLIS = 24 * 3600 * 1000L;
    /** Refusals of a game start the app tells apart (WaWaFragment; 516 it only shows the message of). */
    static final int NO_COINS = 526, NO_COINS_KEPT = 506, NO_SILVER = 516, MACHINE_BUSY = 1306, MACHINE_DOWN = 1305, PLAYING_ELSEWHERE = 1303, NO_ROOM = 1304,
            NO_GAME = 1402;

    private final StandInServer server;
    private final Store store;
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "standin-game");
        t.setDaemon(true);
        return t;
    });

    PlayApi(StandInServer server) {
        this.server = server;
        this.store = server.store;
        server.im.on(START, this::start);
        server.im.on(OPERATE, this::operate);
    }

    void register(Map<String, StandInServer.Api> routes) {
        routes.put("game/game/getGameResult", this::result);
        StandInServer.Api audience = r -> {
            Store.Room room = store.room(r.p("roomId"));
            if (room == null) return err(NO_ROOM, "房间不存在");
            List<Object> list = new ArrayList<>();
            synchronized (store) {
                for (String id : room.audience) list.add(map("avatar", store.users.get(id).avatar == null ? "" : store.users.get(id).avatar));
            }
            return ok(map("audience", list.size(), "list", list));
        };
        routes.put("show/room/audienceList", audience);
        routes.put("roomController/audienceList", audience);
        routes.put("activity/colorEggs/userColorEggs", r -> ok(eggs(r, r.needUser(), null)));
        routes.put("activity/colorEggs/award", this::openEgg);
        routes.put("show/play/playIntroduce", r -> store.room(r.p("roomId")) == null ? err(NO_ROOM, "房间不存在")
                : ok(map("playTypeId", 1, "describe", "移动爪子对准娃娃，" + store.gameSeconds + "秒内按下抓取")));
        routes.put("game/game/gameState", this::restore);
        routes.put("game/game/giveUp", r -> release(r, store.rooms.stream().filter(x -> x.machineId.equals(r.p("machineId"))).findFirst().orElse(null)));
        routes.put("game/giveupKeep", r -> release(r, store.rooms.stream().filter(x -> x.machineId.equals(r.p("machineId"))).findFirst().orElse(null)));
        routes.put("game/refuse", r -> release(r, store.room(r.p("roomId"))));
        routes.put("game/game/gameLog", r -> {
            System.out.println("stand-in server: game log of " + r.needUser().userId + " flow " + r.p("flow") + " type "
                    + r.p("logType") + ": " + r.p("msg"));
            return ok(map());
        });
        routes.put("userController/getGameRecord", this::records);
        routes.put("userController/getMyAppealRecord", this::records);
        routes.put("userController/myAppeal", this::appealForm);
        routes.put("userController/meToAppeal", r -> appeal(r, r.p("gameRecordId"), r.p("caption")));
        routes.put("game/gameRecord/appeal", r -> appeal(r, r.p("gameId"), r.p("desc")));
        routes.put("userController/getAppealMergeList", this::appealRecords);
        routes.put("userController/getAppealMergeDetail", r -> {
            Store.User u = r.needUser();
            synchronized (store) {
                Store.Game g = ownMissed(u, r.p("mergeId"));
                Store.Doll d = store.doll(g.dollId);
                List<Object> list = new ArrayList<>();
                if (g.appeal > 0) list.add(map("appealTime", g.appealTime / 1000, "appealStatus", g.appeal, "icon", r.pic(d.pic),
                        "dollName", d.name, "showStatus", g.appeal > 1));
                return ok(map("infoList", list));
            }
        });
    }

    /** The user's appealed games, newest first; pageNo / pageSize. */
    private Object appealRecords(StandInServer.Req r) {
        Store.User u = r.needUser();
        List<Object> list = new ArrayList<>();
        synchronized (store) {
            List<Store.Game> games = new ArrayList<>(store.games.values());
            for (int i = games.size() - 1; i >= 0; i--) {
                Store.Game g = games.get(i);
                if (!g.userId.equals(u.userId) || g.appeal == 0) continue;
                Store.Doll d = store.doll(g.dollId);
                list.add(map("mergeId", Integer.parseInt(g.flow), "mergeCount", 1, "roomId", g.roomId, "dollName", d.name,
                        "icon", r.pic(d.pic), "appealReason", g.appealReason, "status", g.appeal,
                        "dealResult", g.appeal == 2 ? "申诉成功" : g.appeal == 3 ? "申诉未通过" : "", "dealTime", 0));
            }
        }
        int size = Math.max(1, r.intP("pageSize", 20)), from = Math.min(list.size(), (Math.max(1, r.intP("pageNo", 1)) - 1) * size);
        return ok(map("list", list.subList(from, Math.min(list.size(), from + size))));
    }

    private static String text(Element query, String name) {
        Node n = query.getElementsByTagName(name).item(0);
        return n == null ? "" : n.getTextContent().trim();
    }

    private String pic(String name) {
        return "http://127.0.0.1:" + server.httpPort() + "/pic/" + name + ".png";
    }

    private static String startIq(String type, String id, Store.Room room, String dollId, String userId, String inner) {
        return "<iq type=\"" + type + "\" id=\"" + esc(id) + "\" from=\"" + (room == null ? "" : room.machineId) + "@doll\" to=\""
                + userId + "@mk\" roomid=\"" + esc(room == null ? "" : room.roomId) + "\" dollId=\"" + esc(dollId) + "\">"
                + "<query xmlns=\"" + START + "\">" + inner + "</query>";
    }

    private static String refuse(String id, Store.Room room, String dollId, String userId, int code, String msg) {
        return startIq("error", id, room, dollId, userId, "") + "<error code=\"" + code + "\" msg=\"" + esc(msg) + "\"/></iq>";
    }

    /** gameStart: checks the room, the machine and the coins, takes the price and starts the game. */
    private String start(String userId, Element iq, Element query) {
        String id = iq.getAttribute("id"), dollId = iq.getAttribute("dollId");
        Store.Room room = store.room(iq.getAttribute("roomid"));
        if (room == null) return refuse(id, null, dollId, userId, NO_ROOM, "房间不存在");
        server.live.turn(room);
        String reply, notice;
        synchronized (store) {
            Store.User u = store.users.get(userId);
            Store.Doll d = store.doll(room.dollId);
            Store.Game g = store.runningGame(userId);
            if (g != null && !g.roomId.equals(room.roomId)) return refuse(id, room, dollId, userId, PLAYING_ELSEWHERE, "您正在其他房间游戏");
            if (g == null) {
                if (room.status == 2) return refuse(id, room, dollId, userId, MACHINE_DOWN, "机器维护中，请换一台");
                boolean kept = System.currentTimeMillis() < room.keepUntil || room.game != null && room.game.result < 0;
                if (room.playerId != null && !room.playerId.equals(userId) && kept)
                    return refuse(id, room, dollId, userId, MACHINE_BUSY, "有人正在游戏，请稍候");
                if (!room.queue.isEmpty() && !room.queue.get(0).equals(userId))
                    return refuse(id, room, dollId, userId, MACHINE_BUSY, "有人正在排队，请预约");
                boolean silver = room.coinType == 1;
                if ((silver ? u.silverCoins : u.coins) < d.price) return refuse(id, room, dollId, userId, silver ? NO_SILVER
                        : kept && userId.equals(room.playerId) ? NO_COINS_KEPT : NO_COINS, silver ? "银币不足" : "乐币不足，请充值");
                if (silver) u.silverCoins -= d.price;
                else store.addCoins(u, -d.price, "游戏:" + d.name);
                g = new Store.Game();
                g.flow = store.newFlow();
                g.userId = userId;
                g.roomId = room.roomId;
                g.dollId = d.dollId;
                g.price = d.price;
                g.start = System.currentTimeMillis();
                store.games.put(g.flow, g);
                room.game = g;
                room.playerId = userId;
                room.queue.remove(userId);
                room.turnOf = null;
                room.status = 3;
                room.audience.add(userId);
                Store.Game started = g;
                timer.schedule(() -> finish(started), store.gameSeconds + 3, TimeUnit.SECONDS);
            }
            long left = secondsLeft(store, g);
            reply = startIq("result", id, room, String.valueOf(d.dollId), userId, "<req>StartNew</req><flow>" + g.flow
                    + "</flow><amount>" + u.coins + "</amount><silverAmount>" + u.silverCoins + "</silverAmount><leftTime>"
                    + left + "</leftTime><dollPrice>" + d.price + "</dollPrice><dollName>" + esc(d.name) + "</dollName>"
                    + guarantee(room, u, false)) + "</iq>";
            notice = "<iq type=\"set\" id=\"" + g.flow + "\" from=\"" + room.machineId + "@doll\" roomid=\"" + room.roomId
                    + "\"><query xmlns=\"" + NOTICE + "\"><gamingUser userid=\"" + u.userId + "\" nick=\"" + esc(u.nick)
                    + "\" avatar=\"" + esc(u.avatar) + "\" vipLevel=\"" + u.vipLevel + "\"/></query></iq>";
        }
        server.im.push(userId, reply);
        server.im.toRoom(room, notice);
        return null;
    }

    private static String guarantee(Store.Room room, Store.User u, boolean byGuarantee) {
        return "<guaranteeCatch tradingCatch=\"" + (byGuarantee ? 1 : 0) + "\" totalTradingValue=\"" + room.guarantee
                + "\" currentTradingValue=\"" + u.missStreak.getOrDefault(room.roomId, 0) + "\"/>";
    }

    /** operatDoll: moves the claw one step or catches; answers with the query echoed. */
    private String operate(String userId, Element iq, Element query) {
        String req = text(query, "req"), flow = text(query, "flow");
        Store.Game g;
        synchronized (store) {
            g = store.games.get(flow);
            if (g == null || !g.userId.equals(userId) || g.result >= 0) {
                return "<iq type=\"error\" id=\"" + esc(iq.getAttribute("id")) + "\"><query xmlns=\"" + OPERATE + "\"><req>"
                        + esc(req) + "</req><flow>" + esc(flow) + "</flow></query><error code=\"" + NO_GAME
                        + "\" msg=\"游戏已结束\"/></iq>";
            }
            switch (req) {
                case "MoveLeft": g.dx--; g.moves++; break;
                case "MoveRight": g.dx++; g.moves++; break;
                case "MoveUp": g.dy++; g.moves++; break;
                case "MoveDown": g.dy--; g.moves++; break;
                default: break;
            }
        }
        server.im.push(userId, "<iq type=\"result\" id=\"" + esc(iq.getAttribute("id")) + "\" roomid=\"" + g.roomId
                + "\"><query xmlns=\"" + OPERATE + "\"><req>" + esc(req) + "</req><flow>" + g.flow + "</flow></query></iq>");
        if ("Catch".equals(req)) finish(g);
        return null;
    }

    /** Ends a running game: decides the catch, gives the doll, tells the room. */
    private void finish(Store.Game g) {
        String result, refresh;
        Store.Room room;
        synchronized (store) {
            if (g.result >= 0) return;
            room = store.room(g.roomId);
            Store.User u = store.users.get(g.userId);
            Store.Doll d = store.doll(g.dollId);
            int streak = u.missStreak.getOrDefault(room.roomId, 0);
            boolean onSpot = g.dx == room.dollX && g.dy == room.dollY, byGuarantee = !onSpot && streak + 1 >= room.guarantee;
            g.result = onSpot || byGuarantee ? 1 : 0;
            g.guaranteed = byGuarantee;
            g.end = System.currentTimeMillis();
            u.missStreak.put(room.roomId, g.result == 1 ? 0 : streak + 1);
            if (g.result == 1) {
                Store.Catch c = new Store.Catch();
                c.catchId = String.valueOf(store.newId());
                c.userId = u.userId;
                c.dollId = d.dollId;
                c.status = d.mixed ? -1 : 0;
                c.flow = g.flow;
                c.roomId = room.roomId;
                c.time = g.end;
                store.catches.put(c.catchId, c);
                g.catchId = c.catchId;
                d = server.bonus.caught(room, u, g, c);
            }
            room.status = 1;
            room.keepUntil = room.queue.isEmpty() ? g.end + KEEP_SECONDS * 1000L : g.end;
            result = "<iq type=\"set\" id=\"r" + g.flow + "\" from=\"" + room.machineId + "@doll\" roomid=\"" + room.roomId
                    + "\"><query xmlns=\"" + RESULT + "\"/><flow>" + g.flow + "</flow>" + guarantee(room, u, byGuarantee)
                    + "<hit ret=\"" + (g.result == 1) + "\" userid=\"" + u.userId + "\" nick=\"" + esc(u.nick) + "\" avatar=\""
                    + esc(u.avatar) + "\" vipLevel=\"" + u.vipLevel + "\" dollId=\"" + g.dollId + "\" dollname=\"" + esc(d.name)
                    + "\" roomid=\"" + room.roomId + "\" dollicon=\"" + esc(pic(d.pic)) + "\" catchId=\""
                    + (g.catchId == null ? "" : g.catchId) + "\" postage=\"" + toFreeShipping(u) + "\" resultCode=\""
                    + (g.result == 1 ? 20 : 21) + "\" catchType=\"" + room.catchType + "\" hasEgg=\"" + g.result + "\" eggIcon=\"" + esc(pic("egg")) + "\"/></iq>";
            refresh = "<iq type=\"set\" id=\"f" + g.flow + "\" roomid=\"" + room.roomId + "\"><query xmlns=\"" + REFRESH + "\"/></iq>";
        }
        server.im.toRoom(room, result);
        server.live.turn(room); // before the refresh, whose enter answer shows the turn too
        server.im.toRoom(room, refresh);
        server.bonus.resulted(room, g);
    }

    /** The user's colour eggs (one per caught game of the last day, not opened yet), with the award just opened. */
    private Map<String, Object> eggs(StandInServer.Req r, Store.User u, Map<String, Object> award) {
        List<Object> list = new ArrayList<>();
        long now = System.currentTimeMillis();
        synchronized (store) {
            for (Store.Game g : store.games.values())
                if (g.userId.equals(u.userId) && g.result == 1 && !g.eggOpened && g.end + EGG_MILLIS > now)
                    list.add(map("count", 1, "start", now / 1000, "end", (g.end + EGG_MILLIS) / 1000, "flow", g.flow,
                            "icon", r.pic("egg")));
            return map("amount", String.valueOf(u.coins), "awardInfo", award, "eggList", list);
        }
    }

    /** Opens the egg of a caught game (type 1, value = its flow): half the game's price back in coins. */
    private Object openEgg(StandInServer.Req r) {
        Store.User u = r.needUser();
        Map<String, Object> award;
        synchronized (store) {
            Store.Game g = store.games.get(r.p("value"));
            if (r.intP("type", 0) != 1 || g == null || !g.userId.equals(u.userId) || g.result != 1 || g.eggOpened
                    || g.end + EGG_MILLIS <= System.currentTimeMillis()) return err(404, "彩蛋不存在或已领取");
            g.eggOpened = true;
            int coins = Math.max(1, g.price / 2);
            store.addCoins(u, coins, "彩蛋奖励");
            award = map("awardType", "coin", "award_num", coins, "awardDesc", coins + "乐币", "resultPic", "");
        }
        return ok(eggs(r, u, award));
    }

    /** Dolls the user must still catch before one shipping of the kept dolls is free (the result's postage). */
    private int toFreeShipping(Store.User u) {
        return Math.max(0, store.freeShippingDolls - store.catchesOf(u.userId, 0).size());
    }

    /** The result of a game by its flow (the app asks when the IM result is late): -1 while running,
     *  0 missed, 1 caught, 2 caught by the guarantee. */
    private Object result(StandInServer.Req r) {
        Store.User u = r.needUser();
        synchronized (store) {
            Store.Game g = store.games.get(r.p("flow"));
            if (g == null || !g.userId.equals(u.userId)) return err(NO_GAME, "没有这局游戏");
            long keep = Math.max(0, (store.room(g.roomId).keepUntil - System.currentTimeMillis()) / 1000);
            return ok(map("result", g.guaranteed ? 2 : g.result, "catchId", g.catchId == null ? "" : g.catchId, "dollId", String.valueOf(g.dollId),
                    "postage", String.valueOf(toFreeShipping(u)), "resultCode", g.result < 0 ? 0 : g.result == 1 ? 20 : 21,
                    "leftTime", keep, "catchType", store.room(g.roomId).catchType, "hasEgg", Math.max(0, g.result), "eggIcon", pic("egg"), "stage", 0));
        }
    }

    /** The user's game still running (status 3, to restore on the home page), else status 0. */
    private Object restore(StandInServer.Req r) {
        Store.User u = r.needUser();
        synchronized (store) {
            Store.Game g = store.runningGame(u.userId);
            if (g == null) return ok(map("status", 0));
            Store.Room room = store.room(g.roomId);
            return ok(map("status", 3, "roomId", room.roomId, "machineId", room.machineId, "dollId", String.valueOf(g.dollId),
                    "dollName", store.doll(g.dollId).name, "flow", g.flow,
                    "leftTime", secondsLeft(store, g)));
        }
    }

    /** Seconds the running game has left to catch in (the app counts leftTime * 1000 ms down). */
    static long secondsLeft(Store store, Store.Game g) {
        return Math.max(0, store.gameSeconds - (System.currentTimeMillis() - g.start) / 1000);
    }

    /** Gives up the machine the user keeps after a game, or the turn (the place in the queue): others
     *  may start at once, the first in the queue told so; subscribeNum: how many still queue. */
    private Object release(StandInServer.Req r, Store.Room room) {
        Store.User u = r.needUser();
        if (room == null) return err(NO_ROOM, "房间不存在");
        synchronized (store) {
            if (u.userId.equals(room.playerId) && (room.game == null || room.game.result >= 0)) {
                room.playerId = null;
                room.keepUntil = 0;
            }
            room.queue.remove(u.userId);
        }
        server.live.turn(room);
        synchronized (store) { return ok(map("subscribeNum", room.queue.size())); }
    }

    private Map<String, Object> record(StandInServer.Req r, Store.Game g) {
        Store.Room room = store.room(g.roomId);
        Store.Doll d = store.doll(g.dollId);
        return map("gameId", g.flow, "roomId", room.roomId, "machineId", room.machineId, "dollName", d.name,
                "icon", r.pic(d.pic), "startTime", String.valueOf(g.start / 1000),
                "result", g.result, "status", g.appeal, "appealReason", g.appealReason);
    }

    /** The user's finished games, newest first (appealRecord: the appealed ones); page / pageSize. */
    private Object records(StandInServer.Req r) {
        Store.User u = r.needUser();
        List<Object> list = new ArrayList<>(), appealed = new ArrayList<>();
        synchronized (store) {
            List<Store.Game> games = new ArrayList<>(store.games.values());
            for (int i = games.size() - 1; i >= 0; i--) {
                Store.Game g = games.get(i);
                if (!g.userId.equals(u.userId) || g.result < 0 || !r.p("roomId").isEmpty() && !r.p("roomId").equals(g.roomId)) continue;
                list.add(record(r, g));
                if (g.appeal > 0) appealed.add(record(r, g));
            }
        }
        int size = Math.max(1, r.intP("pageSize", 20)), from = Math.min(list.size(), (Math.max(1, r.intP("page", 1)) - 1) * size);
        return ok(map("list", list.subList(from, Math.min(list.size(), from + size)), "appealRecord", appealed,
                "totalNum", list.size(), "leftNum", list.size() - appealed.size()));
    }

    private Store.Game ownMissed(Store.User u, String gameId) {
        Store.Game g = store.games.get(gameId);
        if (g == null || !g.userId.equals(u.userId)) throw new StandInServer.Reject(404, "没有这局游戏");
        return g;
    }

    /** The appeal form of a game (the app's AppealEntity): the game (gameRecordId, or the user's last
     *  finished one in roomId, as the room's appeal entry asks) and the reasons to choose from. */
    private Object appealForm(StandInServer.Req r) {
        Store.User u = r.needUser();
        synchronized (store) {
            String id = r.p("gameRecordId");
            for (Store.Game last : store.games.values())
                if (r.p("gameRecordId").isEmpty() && last.userId.equals(u.userId) && last.roomId.equals(r.p("roomId")) && last.result >= 0) id = last.flow;
            Store.Game g = ownMissed(u, id);
            Store.Doll d = store.doll(g.dollId);
            List<Object> reasons = new ArrayList<>();
            String[] names = {"机器故障", "爪子无力", "画面卡顿", "其他"};
            for (int i = 0; i < names.length; i++) reasons.add(map("reasonId", String.valueOf(i + 1), "index", String.valueOf(i + 1),
                    "reasonName", names[i], "caption", "", "wordMinNumber", 0));
            Map<String, Object> game = map("id", g.flow, "gameId", g.flow, "user_id", u.userId, "machine_id", store.room(g.roomId).machineId,
                    "roomid", g.roomId, "icon", r.pic(d.pic), "dollName", d.name, "time", g.start / 1000, "end_time", g.end / 1000,
                    "result", String.valueOf(g.result), "status", g.appeal, "selectedId", g.appealReasonId, "caption", g.appealReason, "fileIds", g.appealFiles);
            return ok(map("appealInfoInfoVo", game, "appealCatalog", reasons));
        }
    }

    /** Appeals a missed game once: status 1 (waiting for review). */
    private Object appeal(StandInServer.Req r, String gameId, String desc) {
        Store.User u = r.needUser();
        synchronized (store) {
            Store.Game g = ownMissed(u, gameId);
            if (g.result != 0) return err(400, g.result < 0 ? "游戏尚未结束" : "抓中的游戏无需申诉");
            if (g.appeal != 0) return err(400, "该局已申诉");
            g.appeal = 1;
            g.appealReason = (r.p("problemName") + " " + desc).trim();
            g.appealReasonId = r.p("reasonId");
            g.appealTime = System.currentTimeMillis();
            g.appealFiles = r.p("fileIds");
        }
        return map("code", StandInServer.OK, "msg", "申诉已提交，请等待审核", "data", map());
    }
}
