/*
 * Process-wide static state shared by screens: placeholder account creation, foreground-activity
 * tracking, a rotating welcome-ad queue, game hit results, customer-service info and assorted
 * flags. onPause and onResume record activity class names and a pause time, which isAppShown,
 * isCurrentAct and getLastActivity read back. Those readings only hold if each activity reports
 * both callbacks. Apart from init, nothing here is synchronized.
 */
package com.talrera.module.base;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.talrera.adhelper.bean.AdItemInfo;
import com.talrera.bean.NotRechargeDataEntity;
import com.talrera.bean.account.Account;
import com.talrera.bean.dolls.Announcement;
import com.talrera.bean.im.AfterPlayWindow;
import com.talrera.bean.live.GameResultIq;
import com.talrera.bean.other.Data;
import com.talrera.bean.other.HomeAnimation;
import com.talrera.bean.other.KefuInfo;
import com.talrera.bean.other.ThemeEntity;
import com.talrera.bean.wawajiLive.RedPacketConfig;
import com.talrera.module.app.App;
import com.talrera.module.wawajiLive.GameState;
import com.talrera.module.wawajiLive.WaWaLiveRoomActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class MyContext {
    public static RedPacketConfig redpackConfig = new RedPacketConfig();

    public static boolean isBjRestoreTimeOut = false;
    public static boolean showAfterPlayDialog = false;
    public static NotRechargeDataEntity notData;         // 未充值奖励任务, null once claimed
    public static AfterPlayWindow afterPlay;
    public static HomeAnimation mHomeAnimation;
    public static boolean isActivity = false;
    public static boolean maintain = false;
    public static boolean beenKickOut = false;

    public static boolean inLogin = false;

    /** The notices of the pages (Announcement.getAnnounce), as the last bulletin list gave them. */
    public static List<Announcement.Bean> announcement;

    static String lastActivityName = "";
    static String currentActivityName = "";
    static boolean appShown = false;

    public static void addWelcomAd(List<AdItemInfo> infos) {
        // Only an empty queue is filled. Since popWelcomAd puts each ad back, a filled queue is
        // never replaced by later lists.
        if (welcomeAds.isEmpty()) welcomeAds.addAll(infos);
    }

    private static KefuInfo kefuInfo;    // 保存的客服信息

    public static void finishRoomActivity() {
        Iterator<Activity> iterator = App.myActivities.iterator();
        List<Class<WaWaLiveRoomActivity>> pages = new ArrayList<>();
        pages.add(WaWaLiveRoomActivity.class);

        // iterator.remove lets entries leave App.myActivities during the walk without a
        // ConcurrentModificationException. Matching is by exact class, so subclasses of
        // WaWaLiveRoomActivity are kept. Every match is removed, but only those not already
        // finishing or destroyed are finished.
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (!pages.contains(activity.getClass())) continue;
            if (!activity.isDestroyed() && !activity.isFinishing()) activity.finish();
            iterator.remove();
        }
    }

    public static void init(Context context) {
        Account account = App.myAccount;
        // Double-checked so that only one thread installs the empty Account and Data; callers can
        // then read App.myAccount.data without null checks.
        if (account == null || account.data == null) {
            synchronized (MyContext.class) {
                if (App.myAccount == null || App.myAccount.data == null) {
                    App.myAccount = new Account();
                    App.myAccount.data = new Data();
                }

            }
        }


    }

    public static boolean isCurrentAct(Activity activity) {
        // Compares fully qualified class names with the last resumed activity. onPause does not
        // reset that name, so this stays true while the app is in the background.
        return currentActivityName.equals(activity.getClass().getName());
    }

    public static boolean isCurrentAct(Class clazz) {
        return currentActivityName.equals(clazz.getName());
    }

    private static LinkedList<AdItemInfo> welcomeAds = new LinkedList<>();

    private static LinkedList<GameResultIq.Hit> hitInfo = new LinkedList<>();

    public static void clear() {
        hitInfo.clear();
    }

    public static LinkedList<GameResultIq.Hit> getHitInfo() {
        // The live list is returned, so changes made by callers are seen everywhere.
        return hitInfo;
    }

    public static KefuInfo getKefuInfo() {
        return kefuInfo;
    }

    public static String getLastActivity() {
        return lastActivityName;
    }

    public static ThemeEntity mTheme;

    public static void onPause(Activity activity) {
        appShown = false;
        lastActivityName = activity.getClass().getName();
        // elapsedRealtime counts milliseconds since boot, including deep sleep, so the value keeps
        // measuring across device sleep.
        elapsedTime = SystemClock.elapsedRealtime();
    }

    public static void onResume(Activity activity) {
        appShown = true;
        currentActivityName = activity.getClass().getName();
        // Example: pausing A then resuming A leaves getLastActivity returning "", while pausing A
        // then resuming B leaves it returning A's name.
        if (lastActivityName.equals(currentActivityName)) {
            lastActivityName = "";
        }
    }

    public static boolean isAppShown() {
        return appShown;
    }

    /**
     * Null until the first onPause.
     */
    public static Long elapsedTime = null;
    public static boolean inKefuConversation;        // 是否在客服聊天页

    public static boolean isWelcomeAdEmpty() {
        return welcomeAds.isEmpty();
    }

    // Rotates the welcome ads: the head is moved to the tail and returned
    public static AdItemInfo popWelcomAd() {
        if (!welcomeAds.isEmpty()) {
            // Example: with [a, b, c] this returns a and leaves [b, c, a]; an empty queue gives
            // null.
            AdItemInfo info = welcomeAds.pop();
            welcomeAds.add(info);
            return info;
        }
        return null;
    }

    public static GameState gameState = new GameState();

    public static List<Integer> bajiRecord = new ArrayList<>();

    public static void setKefuInfo(KefuInfo kefuInfo) {
        MyContext.kefuInfo = kefuInfo;
    }
}
