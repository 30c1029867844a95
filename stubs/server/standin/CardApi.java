/*
 * Stand-in of the app's game server, for the tests and the start command (the real server is not
 * rebuilt). This file is the card collection: one series per doll type, one card per doll of it.
 * Each caught doll is a chip of its card; a card at grade g needs g + 1 chips to go up a grade
 * (grade 0 -> 1 unlocks it), which pays 5 coins per new grade; from grade 5 on, going up breaks
 * the card's chips out into the player's chip total.
 */
package standin;

import static standin.StandInServer.err;
import static standin.StandInServer.map;
import static standin.StandInServer.ok;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

final class CardApi {
    static final int TOP_GRADE = 5, COINS_PER_GRADE = 5;

    private final Store store;

    CardApi(StandInServer server) {
        this.store = server.store;
    }

    void register(Map<String, StandInServer.Api> routes) {
        routes.put("activity/card/seriesList", this::series);
        routes.put("activity/card/cardList", this::cards);
        routes.put("activity/card/chipAmount", r -> {
            Store.User u = r.needUser();
            synchronized (store) { return ok(map("chipAmount", u.cardChips, "canReceive", false)); }
        });
        routes.put("activity/card/goUpCard", this::goUp);
    }

    private Object series(StandInServer.Req r) {
        r.needUser();
        List<Object> list = new ArrayList<>();
        synchronized (store) {
            for (Store.DollType t : store.dollTypes)
                if (store.dolls.stream().anyMatch(d -> d.typeId.equals(t.id)))
                    list.add(map("seriesId", t.id, "name", t.name, "bgImg1", r.pic("series-" + t.id), "bgImg2", r.pic("series-" + t.id),
                            "seriesDesc", "抓中娃娃即得卡片碎片，集满碎片解锁、升级卡片，满级卡片可分解为碎片"));
        }
        return ok(map("list", list));
    }

    /** Chips of a card: the user's caught dolls of it, less those spent on it. */
    private long chips(Store.User u, Store.Doll d) {
        return store.catches.values().stream().filter(c -> c.userId.equals(u.userId) && c.dollId == d.dollId).count()
                - u.cardSpent.getOrDefault(d.dollId, 0);
    }

    private Object cards(StandInServer.Req r) {
        Store.User u = r.needUser();
        List<Object> list = new ArrayList<>();
        synchronized (store) {
            for (Store.Doll d : store.dolls) {
                if (!d.typeId.equals(r.p("seriesId"))) continue;
                int grade = u.cardGrade.getOrDefault(d.dollId, 0);
                list.add(map("cardId", String.valueOf(d.dollId), "cardNo", String.valueOf(d.dollId), "name", d.name,
                        "img", r.pic(d.pic), "backImg", r.pic("card-back"), "shiningImg", r.pic(d.pic), "borderImg", "",
                        "grade", grade, "level", grade, "chipAmount", chips(u, d), "targetAmount", grade + 1L, "lowestAmount", 1L));
            }
        }
        return ok(map("list", list));
    }

    private Object goUp(StandInServer.Req r) {
        Store.User u = r.needUser();
        synchronized (store) {
            Store.Doll d = store.doll(r.intP("cardId", -1));
            if (d == null || !d.typeId.equals(r.p("seriesId"))) return err(404, "卡片不存在");
            int grade = u.cardGrade.getOrDefault(d.dollId, 0);
            long chips = chips(u, d);
            if (grade >= TOP_GRADE) {
                if (chips < 1) return err(400, "没有可分解的碎片");
                u.cardSpent.merge(d.dollId, (int) chips, Integer::sum);
                u.cardChips += chips;
                return ok(map("grade", grade, "border", "", "addChipAmount", chips, "reward", Collections.emptyList()));
            }
            if (chips < grade + 1) return err(400, "碎片不足");
            u.cardSpent.merge(d.dollId, grade + 1, Integer::sum);
            u.cardGrade.put(d.dollId, grade + 1);
            int coins = COINS_PER_GRADE * (grade + 1);
            store.addCoins(u, coins, "集卡:" + d.name);
            return ok(map("grade", grade + 1, "border", "", "addChipAmount", 0,
                    "reward", Collections.singletonList(map("type", 1, "body", coins + "乐币"))));
        }
    }
}
