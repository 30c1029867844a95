/*
 * Stand-in of the app's game server, for the tests and the start command (the real server is not
 * rebuilt). This file is the card collection: one series per doll type, one card per doll of it.
 * Each caught doll is a chip of its card; a card at grade g needs g + 1 chips to go up a grade
 * (grade 0 -> 1 unlocks it), which pays 5 coins per new grade; from grade 5 on, going up breaks
 * the card's chips out into the player's chip total. Daily chip tasks (games played and dolls
 * caught today) add to that total; identifying spends it, 10 or 100 chips at a time, each chip
 * becoming a chip of the series' card that has the fewest.
 */
package standin;

import static standin.StandInServer.err;
import static standin.StandInServer.map;
import static standin.StandInServer.ok;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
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
            synchronized (store) {
                return ok(map("chipAmount", u.cardChips, "canReceive", tasks(u).stream().anyMatch(t -> status(u, t) == 1)));
            }
        });
        routes.put("activity/card/goUpCard", this::goUp);
        routes.put("activity/card/userCardTask", r -> {
            Store.User u = r.needUser();
            List<Object> list = new ArrayList<>();
            synchronized (store) {
                for (Task t : tasks(u))
                    list.add(map("taskType", t.type, "content", t.content, "chipNum", t.chips, "currentNum", Math.min(t.current, t.target),
                            "totalNum", t.target, "status", status(u, t), "linkUrl", "app://jump_dollpage"));
                return ok(map("chipAmount", u.cardChips, "userTaskList", list));
            }
        });
        routes.put("activity/card/awardChip", this::award);
        routes.put("activity/card/identify", this::identify);
        routes.put("activity/card/userCardList", this::album);
    }

    /** A daily chip task: its type, what to do, the chips it gives, and the user's progress today. */
    private static final class Task {
        final int type, chips, current, target; final String content;
        Task(int type, String content, int chips, int current, int target) {
            this.type = type; this.content = content; this.chips = chips; this.current = current; this.target = target;
        }
    }

    private List<Task> tasks(Store.User u) {
        long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        int games = (int) store.games.values().stream().filter(g -> g.userId.equals(u.userId) && g.start >= today).count();
        int caught = (int) store.catches.values().stream().filter(c -> c.userId.equals(u.userId) && c.time >= today).count();
        List<Task> list = new ArrayList<>();
        list.add(new Task(1, "今日玩1局游戏", 2, games, 1));
        list.add(new Task(2, "今日玩5局游戏", 5, games, 5));
        list.add(new Task(3, "今日抓中1个娃娃", 5, caught, 1));
        return list;
    }

    private static String taskKey(int type) {
        return "cardTask" + type + "@" + LocalDate.now().toEpochDay();
    }

    /** 0 to do, 1 done (its chips can be taken), 2 taken today. */
    private static int status(Store.User u, Task t) {
        return u.rewarded.contains(taskKey(t.type)) ? 2 : t.current >= t.target ? 1 : 0;
    }

    /** Gives a done task's chips, once a day. */
    private Object award(StandInServer.Req r) {
        Store.User u = r.needUser();
        synchronized (store) {
            for (Task t : tasks(u)) {
                if (t.type != r.intP("taskType", -1)) continue;
                if (status(u, t) == 0) return err(400, "任务尚未完成");
                if (!u.rewarded.add(taskKey(t.type))) return err(400, "奖励已领取");
                u.cardChips += t.chips;
                return ok(map("chipAmount", t.chips));
            }
        }
        return err(404, "任务不存在");
    }

    /** Identifies 10 (type 1) or 100 (type 2) of the user's chips into chips of the series' cards,
     *  each to the card with the fewest; what each chip became. */
    private Object identify(StandInServer.Req r) {
        Store.User u = r.needUser();
        int type = r.intP("type", 0), count = type == 1 ? 10 : type == 2 ? 100 : 0;
        synchronized (store) {
            List<Store.Doll> cards = new ArrayList<>();
            for (Store.Doll d : store.dolls) if (d.typeId.equals(r.p("seriesId"))) cards.add(d);
            if (count == 0 || cards.isEmpty()) return err(400, "鉴定方式或系列不存在");
            if (u.cardChips < count) return err(400, "碎片不足，无法鉴定");
            u.cardChips -= count;
            List<Store.Doll> order = new ArrayList<>();
            Map<Store.Doll, Integer> got = new LinkedHashMap<>();
            for (int i = 0; i < count; i++) {
                Store.Doll d = cards.stream().min(Comparator.comparingLong(x -> chips(u, x))).get();
                u.cardIdentified.merge(d.dollId, 1, Integer::sum);
                order.add(d);
                got.merge(d, 1, Integer::sum);
            }
            // One entry a chip for 10 (the app shows no counts then), one a card with its count for 100.
            List<Object> list = new ArrayList<>();
            if (type == 1) order.forEach(d -> list.add(map("img", r.pic(d.pic), "chipName", d.name + "碎片", "num", "x1", "type", 0)));
            else got.forEach((d, n) -> list.add(map("img", r.pic(d.pic), "chipName", d.name + "碎片", "num", "x" + n, "type", 0)));
            return ok(map("chipAmount", u.cardChips, "list", list));
        }
    }

    /** The series' cards in the user's album: unlocked ones with their unlock time, the others 0. */
    private Object album(StandInServer.Req r) {
        Store.User u = r.needUser();
        List<Object> list = new ArrayList<>();
        synchronized (store) {
            for (Store.Doll d : store.dolls)
                if (d.typeId.equals(r.p("seriesId")))
                    list.add(map("name", d.name, "img", r.pic(d.pic), "unlockTime", u.cardUnlocked.getOrDefault(d.dollId, 0L)));
        }
        return ok(map("list", list));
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

    /** Chips of a card: the user's caught dolls of it and chips identified into it, less those spent on it. */
    private long chips(Store.User u, Store.Doll d) {
        return store.catches.values().stream().filter(c -> c.userId.equals(u.userId) && c.dollId == d.dollId).count()
                - u.cardSpent.getOrDefault(d.dollId, 0) + u.cardIdentified.getOrDefault(d.dollId, 0);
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
            u.cardUnlocked.putIfAbsent(d.dollId, System.currentTimeMillis() / 1000);
            int coins = COINS_PER_GRADE * (grade + 1);
            store.addCoins(u, coins, "集卡:" + d.name);
            return ok(map("grade", grade + 1, "border", "", "addChipAmount", 0,
                    "reward", Collections.singletonList(map("type", 1, "body", coins + "乐币"))));
        }
    }
}
