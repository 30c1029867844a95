/*
 * Stand-in of the app's game server, for the tests and the start command (the real server is not
 * rebuilt). This file answers the "me" area: the task lists and their rewards, the daily sign-in,
 * the activity centre's events, youth mode (lock with a password), feedback, account deletion and
 * the recruit share.
 */
package standin;

import static standin.StandInServer.err;
import static standin.StandInServer.map;
import static standin.StandInServer.ok;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class MeApi {
    private final Store store;

    MeApi(StandInServer server) {
        this.store = server.store;
    }

    void register(Map<String, StandInServer.Api> routes) {
        routes.put("activity/task/list", r -> {
            Store.User u = r.needUser();
            synchronized (store) {
                return ok(map("dailyTasks", tasks(r, u, 0), "weeklyTasks", tasks(r, u, 1), "growthTasks", tasks(r, u, 2),
                        "leftTime", 0, "badgeCount", 0));
            }
        });
        routes.put("activity/task/receiveReward", this::reward);
        routes.put("show/banner/activityList", this::acts);
        routes.put("activity/sign/signReward", this::sign);
        routes.put("user/user/setLock", this::setLock);
        routes.put("user/user/shutLock", this::shutLock);
        routes.put("userController/userSuggest", r -> {
            Store.User u = r.needUser();
            if (r.p("message").isEmpty()) return err(400, "请输入反馈内容");
            synchronized (store) { u.feedback.add(r.p("message")); }
            return err(StandInServer.OK, "反馈成功");
        });
        routes.put("user/user/logout", r -> {
            Store.User u = r.needUser();
            if (!u.userId.equals(r.p("userId"))) return err(400, "只能注销自己的账号");
            store.deleteAccount(u, 60);
            return ok(null);
        });
        routes.put("master/recruitShare", r -> {
            Store.User u = r.needUser();
            synchronized (store) {
                return ok(map("studentsNumber", store.users.values().stream().filter(f -> u.userId.equals(f.invitedBy)).count(),
                        "dollNumber", store.catchesOf(u.userId, -1).size(), "shareUrl", r.base() + "recruit"));
            }
        });
    }

    /** A page (pageNo from 1, pageSize) of the activity centre's events; expire 1 once one has ended. */
    private Object acts(StandInServer.Req r) {
        int size = Math.max(1, r.intP("pageSize", 10)), from = (Math.max(1, r.intP("pageNo", 1)) - 1) * size;
        long now = System.currentTimeMillis() / 1000;
        List<Object> list = new ArrayList<>();
        synchronized (store) {
            for (Store.Act a : store.acts.subList(Math.min(from, store.acts.size()), Math.min(from + size, store.acts.size())))
                list.add(map("id", a.id, "title", a.title, "fileid", r.pic(a.pic), "url", a.url, "expire", a.end < now ? 1 : 0));
        }
        return ok(map("list", list));
    }

    /** A task: id, name, the coins it gives, its progress and target. */
    private static final class Task {
        final String id, name; final int coins, current, target;
        Task(String id, String name, int coins, int current, int target) {
            this.id = id; this.name = name; this.coins = coins; this.current = current; this.target = target;
        }
    }

    /** The tasks of a kind (0 daily, 1 weekly, 2 growth), computed from what the user did. */
    private List<Task> taskDefs(Store.User u, int kind) {
        long today = LocalDate.now().toEpochDay();
        List<Task> list = new ArrayList<>();
        if (kind == 0) {
            list.add(new Task("daily_sign", "每日签到", 10, u.signDays.contains(today) ? 1 : 0, 1));
            list.add(new Task("daily_share", "分享给好友", 20, Math.min(1, u.shares.getOrDefault(today, 0)), 1));
        } else if (kind == 1) {
            long monday = LocalDate.now().with(java.time.DayOfWeek.MONDAY).toEpochDay();
            list.add(new Task("weekly_sign", "本周签到3天", 50, (int) Math.min(3, u.signDays.stream().filter(d -> d >= monday).count()), 3));
        } else {
            list.add(new Task("growth_phone", "绑定手机号", 30, u.phone == null ? 0 : 1, 1));
            list.add(new Task("growth_invite", "填写好友邀请码", 30, u.invitedBy == null ? 0 : 1, 1));
        }
        return list;
    }

    /** The key a reward is kept under: daily tasks per day, weekly per week, growth once. */
    private static String rewardKey(String taskId) {
        LocalDate d = LocalDate.now();
        if (taskId.startsWith("daily")) return taskId + "@" + d.toEpochDay();
        if (taskId.startsWith("weekly")) return taskId + "@" + d.with(java.time.DayOfWeek.MONDAY).toEpochDay();
        return taskId;
    }

    /** Status 0 to do, 1 done (claimable), 2 claimed. */
    private List<Object> tasks(StandInServer.Req r, Store.User u, int kind) {
        List<Object> list = new ArrayList<>();
        for (Task t : taskDefs(u, kind)) {
            int status = u.rewarded.contains(rewardKey(t.id)) ? 2 : t.current >= t.target ? 1 : 0;
            list.add(map("taskId", t.id, "receiveRewardId", t.id, "task_type", kind, "name", t.name, "icon", "",
                    "enumType", t.id, "link", link(r, store.taskLinks.getOrDefault(t.id, "")), "status", status, "current", t.current, "target", t.target,
                    "rewardDesc", "+" + t.coins + "金币", "localTaskType", 0));
        }
        return list;
    }

    /** A task's link as the app opens it: an app:// route as it is, a page's path on this server. */
    private static String link(StandInServer.Req r, String link) {
        return link.isEmpty() || link.startsWith("app://") ? link : r.base() + link;
    }

    /** Gives a done task's coins, once per day, week or ever. */
    private Object reward(StandInServer.Req r) {
        Store.User u = r.needUser();
        String id = r.p("taskId");
        synchronized (store) {
            for (int kind = 0; kind < 3; kind++) {
                for (Task t : taskDefs(u, kind)) {
                    if (!t.id.equals(id)) continue;
                    if (t.current < t.target) return err(400, "任务尚未完成");
                    if (!u.rewarded.add(rewardKey(id))) return err(400, "奖励已领取");
                    store.addCoins(u, t.coins, t.name + "奖励");
                    return ok(map("awardList", new ArrayList<>()), "领取成功");
                }
            }
        }
        return err(400, "任务不存在");
    }

    /** Signs today: day n of the run gives 10 * n coins (n up to 7). */
    private Object sign(StandInServer.Req r) {
        Store.User u = r.needUser();
        long today = LocalDate.now().toEpochDay();
        synchronized (store) {
            if (!u.signDays.add(today)) return err(400, "今天已经签到过了");
            int days = 0;
            for (long d = today; u.signDays.contains(d); d--) days++;
            int coins = 10 * ((days - 1) % 7 + 1);
            store.addCoins(u, coins, "签到奖励");
            return ok(map("amount", u.coins, "silverAmount", u.silverCoins, "signAwardVos",
                    List.of(map("awardType", "gold", "awardContext", "金币x" + coins, "awardImg", ""))));
        }
    }

    /** Youth mode on, with a password of 4 digits. */
    private Object setLock(StandInServer.Req r) {
        Store.User u = r.needUser();
        String password = r.p("password");
        if (!password.matches("\\d{4}")) return err(400, "请输入4位数字密码");
        synchronized (store) {
            if (u.youthLock) return err(400, "青少年模式已开启");
            u.youthLock = true;
            u.youthPassword = password;
        }
        return ok(null);
    }

    /** Youth mode off with the same password (or a phone whose SMS code checks out). */
    private Object shutLock(StandInServer.Req r) {
        Store.User u = r.needUser();
        synchronized (store) {
            if (!u.youthLock) return err(400, "青少年模式未开启");
            boolean byPhone = !r.p("phone").isEmpty() && r.p("phone").equals(u.phone) && store.useSmsCode(u.phone, r.p("verifyCode"));
            if (!byPhone && !r.p("password").equals(u.youthPassword)) return err(400, "密码错误");
            u.youthLock = false;
            u.youthPassword = null;
        }
        return ok(null);
    }
}
