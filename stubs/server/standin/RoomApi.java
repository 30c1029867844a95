/*
 * Stand-in of the app's game server, for the tests and the start command (the real server is not
 * rebuilt). This file answers a room's extras: the chat's message template (role, danmu prices,
 * quick messages) and paid danmu (the coins taken, then the message relayed to the room over the IM
 * socket). Reserving a machine (a room's queue) is LiveApi's.
 */
package standin;

import static standin.ImServer.esc;
import static standin.StandInServer.err;
import static standin.StandInServer.map;
import static standin.StandInServer.ok;

import java.util.Map;

final class RoomApi {
    private final StandInServer server;
    private final Store store;

    RoomApi(StandInServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register(Map<String, StandInServer.Api> routes) {
        routes.put("message/messageTemplate", r -> {
            Store.User u = r.needUser();
            synchronized (store) {
                return ok(map("role", u.chatRole, "cinnabar", store.cinnabarCoins, "gilding", store.gildingCoins,
                        "spread", 0, "template", store.chatTemplates));
            }
        });
        routes.put("message/sendMessagePayMoney", this::danmu);
    }

    private Store.Room room(StandInServer.Req r) {
        Store.Room room = store.room(r.p("roomId"));
        if (room == null) throw new StandInServer.Reject(PlayApi.NO_ROOM, "房间不存在");
        return room;
    }

    /** A paid danmu (type 1 cinnabar, 2 gilded) in a room the user is in: its price in coins, then
     *  the room's others get it; answers the coins left. */
    private Object danmu(StandInServer.Req r) {
        Store.User u = r.needUser();
        Store.Room room = room(r);
        int type = r.intP("type", 0);
        String xml;
        synchronized (store) {
            if (!room.audience.contains(u.userId) && !u.userId.equals(room.playerId)) return err(403, "请先进入房间");
            if (u.chatRole == 0) return err(403, "您暂时不能发言");
            int price = type == 1 ? store.cinnabarCoins : type == 2 ? store.gildingCoins : -1;
            if (price < 0 || r.p("body").isEmpty()) return err(400, "弹幕类型或内容不对");
            if (u.coins < price) return err(PlayApi.NO_COINS, "乐币不足，请充值");
            store.addCoins(u, -price, type == 1 ? "朱砂弹幕" : "鎏金弹幕");
            xml = "<message id=\"d" + store.newId() + "\" type=\"groupchat\" roomid=\"" + room.roomId + "\" from=\"" + u.userId
                    + "@mk\" nick=\"" + esc(u.nick) + "\" level=\"" + type + "\" newstype=\"text\" exceptUser=\"" + u.userId
                    + "\"><body>" + esc(r.p("body")) + "</body></message>";
        }
        server.im.toRoom(room, xml, u.userId);
        return ok(String.valueOf(u.coins));
    }
}
