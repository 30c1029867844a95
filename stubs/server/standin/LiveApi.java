/*
 * Stand-in of the app's game server, for the tests and the start command (the real server is not
 * rebuilt). This file is the host-led live rooms: the rooms a host leads (Store.Room.anchor), their
 * list, whether the show is on (not while the machine is out of order), and entering one.
 */
package standin;

import static standin.StandInServer.err;
import static standin.StandInServer.map;
import static standin.StandInServer.ok;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class LiveApi {
    private final Store store;

    LiveApi(StandInServer server) {
        this.store = server.store;
    }

    void register(Map<String, StandInServer.Api> routes) {
        routes.put("roomController/netRedsRoomListVer2", this::list);
        routes.put("roomController/findNetRedRoomInfo", r -> {
            Store.Room room = hosted(r.p("anchorMatchId"));
            return room == null ? err(404, "直播间不存在") : ok(map("isOpenBroadcast", room.status == 2 ? -1 : 1,
                    "dollId", String.valueOf(room.dollId), "name", store.doll(room.dollId).name));
        });
        routes.put("roomController/enterRoom", this::enter);
    }

    private Store.Room hosted(String roomId) {
        Store.Room room = store.room(roomId);
        return room == null || room.anchor == null ? null : room;
    }

    /** The hosted rooms, all live; page / pageSize. */
    private Object list(StandInServer.Req r) {
        r.needUser();
        List<Object> list = new ArrayList<>();
        synchronized (store) {
            for (Store.Room room : store.rooms) {
                if (room.anchor == null) continue;
                Store.Doll d = store.doll(room.dollId);
                list.add(map("sceneId", room.roomId, "roomId", room.roomId, "machineId", room.machineId, "dollId", room.dollId,
                        "dollName", d.name, "roomName", room.anchor + "的直播间", "anchorName", room.anchor,
                        "anchorImage", r.pic("anchor-" + room.roomId), "roomImg", r.pic(room.pic), "status", 1,
                        "audienceNum", String.valueOf(room.audience.size()), "sid2", room.machineId + "_2", "price", String.valueOf(d.price)));
            }
        }
        int size = Math.max(1, r.intP("pageSize", 20)), from = Math.min(list.size(), (Math.max(1, r.intP("page", 1)) - 1) * size);
        return ok(map("list", list.subList(from, Math.min(list.size(), from + size))));
    }

    /** Enters a hosted room: the user joins its audience and gets the room, its player and own balance. */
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
                    "avatar", player == null || player.avatar == null ? "" : player.avatar, "reserve", "0", "catchType", 1,
                    "message", new ArrayList<>());
            return ok(map("room", info, "self", map("amount", String.valueOf(u.coins), "rank", "0"),
                    "netRedsRoom", map("roomName", room.anchor + "的直播间", "forbiddenMic", "N", "forbiddenRoomALL", "N")));
        }
    }
}
