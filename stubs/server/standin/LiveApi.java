/*
 * Stand-in of the app's game server, for the tests and the start command (the real server is not
 * rebuilt). This file is the host-led live rooms: the rooms a host leads (Store.Room.anchor), their
 * list, whether the show is on (not while the machine is out of order; not before its start time,
 * when viewers may ask to be reminded), entering and leaving one, gifts to the host and the room's
 * rank sheets (catches in the room, coins given in gifts). It also keeps each room's queue for the
 * machine (roomController/reserve, reserveUserList, userController/reserveRank), which the plain rooms
 * use as well: once no one plays or keeps the machine, the first in the queue is told it is their
 * turn (jabber:iq:doll:roomDollChange, req 0) and may start it for TURN_SECONDS; then they leave the
 * queue and the next is told.
 */
package standin;

import static standin.ImServer.esc;
import static standin.StandInServer.err;
import static standin.StandInServer.map;
import static standin.StandInServer.ok;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

final class LiveApi {
    /** The app's turn dialog counts 10 s down. */
    static final int TURN_SECONDS = 10;
    private final StandInServer server;
    private final Store store;
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "standin-turn");
        t.setDaemon(true);
        return t;
    });

    LiveApi(StandInServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register(Map<String, StandInServer.Api> routes) {
        routes.put("roomController/netRedsRoomListVer2", this::list);
        routes.put("roomController/findNetRedRoomInfo", r -> {
            Store.Room room = hosted(r.p("anchorMatchId"));
            return room == null ? err(404, "直播间不存在") : ok(map("isOpenBroadcast", room.status == 2 ? -1 : onAir(room) ? 1 : 0,
                    "dollId", String.valueOf(room.dollId), "name", store.doll(room.dollId).name,
                    "dollImage", r.pic(store.doll(room.dollId).pic), "price", store.doll(room.dollId).price,
                    "score", store.doll(room.dollId).price * store.pointsPerCoin));
        });
        routes.put("roomController/enterRoom", this::enter);
        routes.put("roomController/outRoom", r -> {
            Store.User u = r.needUser();
            Store.Room room = store.room(r.p("roomId"));
            if (room == null) return err(404, "房间不存在");
            synchronized (store) {
                room.audience.remove(u.userId);
                room.queue.remove(u.userId);
            }
            turn(room);
            return ok(map());
        });
        routes.put("userController/settingRemind", this::remind);
        routes.put("roomController/giftList", r -> {
            r.needUser();
            List<Object> list = new ArrayList<>();
            synchronized (store) {
                for (Store.Gift g : store.gifts) list.add(map("id", g.id, "name", g.name, "img", r.pic(g.pic), "price", g.price));
            }
            return ok(map("gifts", list));
        });
        routes.put("roomController/sendGifts", this::sendGifts);
        routes.put("userrank/toRankList", this::rank);
        routes.put("roomController/reserve", this::reserve);
        routes.put("userController/reserveRank", r -> {
            Store.User u = r.needUser();
            Store.Room room = store.room(r.p("roomId"));
            if (room == null) return err(404, "房间不存在");
            synchronized (store) { return ok(map("rank", String.valueOf(room.queue.indexOf(u.userId) + 1))); }
        });
        routes.put("roomController/reserveUserList", r -> {
            r.needUser();
            Store.Room room = store.room(r.p("roomId"));
            if (room == null) return err(404, "房间不存在");
            List<Object> list = new ArrayList<>();
            synchronized (store) {
                for (String id : room.queue) {
                    Store.User queued = store.users.get(id);
                    list.add(map("username", queued.userId, "nickName", queued.nick, "avatar", queued.avatar == null ? "" : queued.avatar));
                }
            }
            return ok(map("userList", list));
        });
    }

    /** The show is on once its start time has passed. */
    private static boolean onAir(Store.Room room) {
        return room.showStart <= System.currentTimeMillis() / 1000;
    }

    /** The machine is the user's to start now: no one else plays or keeps it, and no one else is first in its queue. */
    private boolean free(Store.Room room, Store.User u) {
        boolean kept = System.currentTimeMillis() < room.keepUntil || room.game != null && room.game.result < 0;
        return room.status != 2 && (room.playerId == null || room.playerId.equals(u.userId) || !kept)
                && (room.queue.isEmpty() || room.queue.get(0).equals(u.userId));
    }

    /** Joins (isReserve=true) or leaves the room's queue: whether the user is in it and its length.
     *  A free machine needs no queue (2101), and a queued player must afford a game (506). */
    private Object reserve(StandInServer.Req r) {
        Store.User u = r.needUser();
        Store.Room room = store.room(r.p("roomId"));
        if (room == null) return err(404, "房间不存在");
        Object answer;
        synchronized (store) {
            if (Boolean.parseBoolean(r.p("isReserve"))) {
                if (!room.queue.contains(u.userId)) {
                    if (free(room, u)) return err(2101, "机器空闲，可直接开始游戏");
                    if (u.coins < store.doll(room.dollId).price) return err(506, "乐币不足，请充值");
                    room.queue.add(u.userId);
                }
            } else {
                room.queue.remove(u.userId);
            }
            answer = ok(map("isReserve", String.valueOf(room.queue.contains(u.userId)), "count", String.valueOf(room.queue.size())));
        }
        turn(room);
        return answer;
    }

    /** Passes the free machine to the first in the queue: drops the one whose turn ran out, then tells
     *  the new first (once no game runs, and once the last player's keep has passed). */
    void turn(Store.Room room) {
        String head, iq;
        synchronized (store) {
            long now = System.currentTimeMillis();
            if (room.turnOf != null && (now >= room.turnUntil || !room.queue.contains(room.turnOf))) {
                room.queue.remove(room.turnOf);
                room.turnOf = null;
            }
            if (room.queue.isEmpty() || room.turnOf != null || room.game != null && room.game.result < 0) return;
            if (room.playerId != null && now < room.keepUntil) {
                timer.schedule(() -> turn(room), room.keepUntil - now, TimeUnit.MILLISECONDS);
                return;
            }
            head = room.turnOf = room.queue.get(0);
            room.turnUntil = now + TURN_SECONDS * 1000L;
            timer.schedule(() -> turn(room), TURN_SECONDS * 1000L + 100, TimeUnit.MILLISECONDS);
            Store.Doll d = store.doll(room.dollId);
            iq = "<iq type=\"set\" id=\"t" + now + "\" from=\"" + room.machineId + "@doll\" to=\"" + head + "@mk\" dollId=\"" + d.dollId
                    + "\"><query xmlns=\"jabber:iq:doll:roomDollChange\"><req>0</req><roomId>" + room.roomId + "</roomId><dollName>"
                    + esc(d.name) + "</dollName><dollPrice>" + d.price + "</dollPrice></query></iq>";
        }
        server.im.push(head, iq);
    }

    /** Turns the user's reminder of a coming show on or off. */
    private Object remind(StandInServer.Req r) {
        Store.User u = r.needUser();
        Store.Room room = hosted(r.p("anchorMatchId"));
        if (room == null) return err(404, "直播间不存在");
        synchronized (store) {
            if (!room.remind.remove(u.userId)) room.remind.add(u.userId);
            return ok(map("subscribeStatus", room.remind.contains(u.userId) ? 1 : 0));
        }
    }

    /** Gives the room's host num of a gift: its price in coins from the user's balance. */
    private Object sendGifts(StandInServer.Req r) {
        Store.User u = r.needUser();
        Store.Room room = hosted(r.p("roomId"));
        if (room == null || !anchorId(room).equals(r.p("anchorId"))) return err(404, "直播间不存在");
        synchronized (store) {
            Store.Gift gift = store.gifts.stream().filter(g -> g.id.equals(r.p("giftId"))).findFirst().orElse(null);
            int num = r.intP("num", 0);
            if (gift == null || num < 1) return err(400, "礼物不存在");
            long coins = (long) gift.price * num;
            if (u.coins < coins) return err(506, "乐币不足，请充值");
            store.addCoins(u, -coins, "礼物:" + gift.name + "x" + num);
            room.giftCoins.merge(u.userId, coins, Long::sum);
            return ok(map("amount", String.valueOf(u.coins)));
        }
    }

    /** A hosted room's rank sheet, best first: rankType 4 the users' catches in the room, 5 the coins they gave in gifts. */
    private Object rank(StandInServer.Req r) {
        Store.User u = r.needUser();
        Store.Room room = hosted(r.p("roomId"));
        int type = r.intP("rankType", 0);
        if (room == null) return err(404, "直播间不存在");
        if (type != 4 && type != 5) return err(400, "没有这个榜单");
        List<Map<String, Object>> list = new ArrayList<>();
        Map<String, Object> own;
        synchronized (store) {
            Map<String, Long> score = new LinkedHashMap<>(room.giftCoins);
            if (type == 4) {
                score.clear();
                for (Store.Catch c : store.catches.values()) if (room.roomId.equals(c.roomId)) score.merge(c.userId, 1L, Long::sum);
            }
            score.entrySet().stream().sorted(Map.Entry.<String, Long>comparingByValue(Comparator.reverseOrder())).forEach(e -> {
                Store.User ranked = store.users.get(e.getKey());
                list.add(map("userId", ranked.userId, "nick", ranked.nick, "avatar", ranked.avatar == null ? "" : ranked.avatar,
                        "rank", list.size() + 1, "catchCount", String.valueOf(e.getValue())));
            });
            own = map("userId", u.userId, "nick", u.nick, "avatar", u.avatar == null ? "" : u.avatar,
                    "rank", list.stream().filter(m -> u.userId.equals(m.get("userId"))).mapToInt(m -> (int) m.get("rank")).findFirst().orElse(0),
                    "catchCount", String.valueOf(score.getOrDefault(u.userId, 0L)));
        }
        int size = Math.max(1, r.intP("pageSize", 20)), from = Math.min(list.size(), (Math.max(1, r.intP("page", 1)) - 1) * size);
        return ok(map("ownRankInfo", own, "userRankInfoList", new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)))));
    }

    private static String anchorId(Store.Room room) {
        return "anchor-" + room.roomId;
    }

    private Store.Room hosted(String roomId) {
        Store.Room room = store.room(roomId);
        return room == null || room.anchor == null ? null : room;
    }

    /** The hosted rooms, on air or coming; page / pageSize. */
    private Object list(StandInServer.Req r) {
        Store.User u = r.needUser();
        List<Object> list = new ArrayList<>();
        synchronized (store) {
            for (Store.Room room : store.rooms) {
                if (room.anchor == null) continue;
                Store.Doll d = store.doll(room.dollId);
                list.add(map("sceneId", room.roomId, "roomId", room.roomId, "machineId", room.machineId, "dollId", room.dollId,
                        "dollName", d.name, "roomName", room.anchor + "的直播间", "anchorName", room.anchor,
                        "anchorImage", r.pic(anchorId(room)), "roomImg", r.pic(room.pic), "status", onAir(room) ? 1 : 0,
                        "anchorId", anchorId(room), "startTime", room.showStart, "subscribeStatus", room.remind.contains(u.userId) ? 1 : 0,
                        "audienceNum", String.valueOf(room.audience.size()), "sid2", room.machineId + "_2", "price", String.valueOf(d.price)));
            }
        }
        int size = Math.max(1, r.intP("pageSize", 20)), from = Math.min(list.size(), (Math.max(1, r.intP("page", 1)) - 1) * size);
        return ok(map("list", list.subList(from, Math.min(list.size(), from + size))));
    }

    /** Enters a hosted room: the user joins its audience and gets the room, its player, its queue, and
     *  the user's balance, place in the queue and whether the machine is the user's to start (played). */
    private Object enter(StandInServer.Req r) {
        Store.User u = r.needUser();
        Store.Room room = hosted(r.p("roomId"));
        if (room == null) return err(404, "直播间不存在");
        synchronized (store) {
            room.audience.add(u.userId);
            Store.Doll d = store.doll(room.dollId);
            Store.User player = room.playerId == null || room.game == null || room.game.result >= 0 ? null : store.users.get(room.playerId);
            Map<String, Object> info = map("id", room.roomId, "machineId", room.machineId, "sid2", room.machineId + "_2",
                    "price", String.valueOf(d.price), "status", player == null ? "1" : "0", "doll_id", String.valueOf(d.dollId),
                    "icon", r.pic(d.pic), "score", String.valueOf(d.price), "flow", player == null ? "0" : room.game.flow,
                    "username", player == null ? "" : player.userId, "nick", player == null ? "" : player.nick,
                    "avatar", player == null || player.avatar == null ? "" : player.avatar, "reserve", String.valueOf(room.queue.size()),
                    "catchType", 1, "message", new ArrayList<>());
            int rank = room.queue.indexOf(u.userId) + 1;
            boolean turn = u.userId.equals(room.turnOf);
            return ok(map("room", info, "self", map("amount", String.valueOf(u.coins), "rank", String.valueOf(rank),
                    "ordered", rank > 0, "played", player == null && free(room, u), "nextUser", turn,
                    "nextUserTime", turn ? Math.max(0, (room.turnUntil - System.currentTimeMillis()) / 1000) : 0),
                    "netRedsRoom", map("roomName", room.anchor + "的直播间", "forbiddenMic", "N", "forbiddenRoomALL", "N")));
        }
    }
}
