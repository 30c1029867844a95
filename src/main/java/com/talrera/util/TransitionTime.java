package com.talrera.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time texts of the lists and dialogs. Server times come in epoch seconds; values already in
 * milliseconds (10^11 and above) are taken as they are.
 */
public class TransitionTime {
    private static final long DAY = 24 * 3600;

    private final long now;

    /** @param now the reference time in milliseconds, for twoDateDistanceOfDay */
    public TransitionTime(long now) {
        this.now = now;
    }

    private static long toMillis(long time) {
        return time < 100_000_000_000L ? time * 1000 : time;
    }

    private static String pattern(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /** The date of a time in milliseconds, "yyyy-MM-dd". */
    public static String formartTime(long millis) {
        return pattern(millis, "yyyy-MM-dd");
    }

    /** A server time (seconds) in the given pattern. */
    public static String convert(long time, String pattern) {
        return pattern(toMillis(time), pattern);
    }

    public static String format(long time, String pattern) {
        return pattern(toMillis(time), pattern);
    }

    public static String formatTimeCustom(long time, String pattern) {
        return pattern(toMillis(time), pattern);
    }

    /** An appeal or coupon time (seconds), "yyyy-MM-dd HH:mm". */
    public static String formartAppealTime(long time) {
        return pattern(toMillis(time), "yyyy-MM-dd HH:mm");
    }

    /** A pre-sale shipping date (seconds): "MM月dd日 HH:mm" with the hour, "MM月dd日" without. */
    public static String formartPreSaleTime(long time, boolean withHour) {
        return pattern(toMillis(time), withHour ? "MM月dd日 HH:mm" : "MM月dd日");
    }

    /** Seconds left until a doll expires, as "剩余N天" (or hours on the last day). */
    public static String getDaysEnd(long leftSeconds) {
        if (leftSeconds <= 0) {
            return "已过期";
        }
        if (leftSeconds < DAY) {
            return "剩余" + Math.max(1, (leftSeconds + 3599) / 3600) + "小时";
        }
        return "剩余" + (leftSeconds + DAY - 1) / DAY + "天";
    }

    /** The current time, "yyyy-MM-dd HH:mm:ss". */
    public static String getSystemTimes() {
        return pattern(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
    }

    /** Whether today is one of the first days of the year (1 January and the days after it). */
    public static boolean isNewYear(int days) {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.DAY_OF_YEAR) <= days;
    }

    /**
     * Whether a pop-up may show again: never shown (lastTime empty) or no frequency means yes;
     * otherwise the frequency must have passed since lastTime (epoch seconds). unit: 0 seconds,
     * 1 minutes, 2 hours, 3 days. A frequency that is no number throws NumberFormatException.
     */
    public static boolean needShowAct(String lastTime, String frequency, int unit) {
        if (TextUtils.isEmpty(lastTime) || TextUtils.isEmpty(frequency)) {
            return true;
        }
        long interval = Long.parseLong(frequency.trim());
        if (unit == 1) {
            interval *= 60;
        } else if (unit == 2) {
            interval *= 3600;
        } else if (unit == 3) {
            interval *= DAY;
        }
        long last = Long.parseLong(lastTime.trim());
        return System.currentTimeMillis() / 1000 - last >= interval;
    }

    /** How long ago a time (seconds) was, seen from this object's time: just now, minutes, hours or days. */
    public String twoDateDistanceOfDay(long time) {
        long diff = (now - toMillis(time)) / 1000;
        if (diff < 60) {
            return "刚刚";
        }
        if (diff < 3600) {
            return diff / 60 + "分钟前";
        }
        if (diff < DAY) {
            return diff / 3600 + "小时前";
        }
        if (diff < 30 * DAY) {
            return diff / DAY + "天前";
        }
        return pattern(toMillis(time), "yyyy-MM-dd");
    }
}
