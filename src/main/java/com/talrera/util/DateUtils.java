/*
 * Turns durations and epoch-millisecond timestamps into display strings. getEndLiveTime and
 * getLiveTime spell a count of minutes as days, hours and minutes in Chinese, and differ only for
 * zero or negative input. getHMSTime, getPlayTime and secToTime give clock-style text from
 * milliseconds or seconds. The remaining methods format a Date with fixed patterns in the default
 * time zone. parse uses the shared static dateFormat, while the other formatters create a new
 * SimpleDateFormat on each call.
 */
package com.talrera.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    /**
     * Unit sizes in milliseconds, used only by getHMSTime.
     */
    private static long hourMillis = 60 * 60 * 1000;
    private static long minuteMillis = 60 * 1000;
    private static long secondMillis = 1000;

    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

    /**
     * Input is in minutes, with 1440 per day. Example: 1505 gives 1 day and 65 left, then 1 hour
     * and 5 left, producing "1天1小时5分钟". Parts that come out zero are left out.
     */
    public static String getEndLiveTime(long time) {
        String liveTime = "";

        if (time / 60 / 24 > 0) {
            long day = time / 60 / 24;
            liveTime += day + "天";
            time -= day * 24 * 60;
            if (time / 60 > 0) {
                long hour = time / 60;
                liveTime += hour + "小时";
                time -= hour * 60;
                if (time > 0) {
                    long min = time;
                    liveTime += min + "分钟";
                }
            } else {
                if (time > 0) {
                    liveTime += time + "分钟";
                }
            }
        } else {
            if (time / 60 > 0) {
                long hour = time / 60;
                liveTime += hour + "小时";
                time -= hour * 60;
                if (time > 0) {
                    liveTime += time + "分钟";
                }
            } else {
                // Exactly zero minutes gives the "under one minute" text; negative input falls
                // through to the next branch and prints as is.
                if (time == 0) {
                    liveTime += "" + "未满1分钟";
                } else {
                    liveTime += time + "分钟";
                }
            }
        }
        return liveTime;
    }

    /**
     * Minute precision, using the shared formatter built with the default locale.
     */
    public static String parse(long timesamp) {
        return dateFormat.format(new Date(timesamp));
    }

    /**
     * 格式化日期
     *
     * @param millis
     * @return
     */
    public static String getFormatTime(long millis) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(millis);
        return formatter.format(date);
    }

    /**
     * 格式化日期 精确到分钟
     *
     * @param millis
     * @return
     */
    public static String getFormatTime2(long millis) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = new Date(millis);
        return formatter.format(date);
    }


    public static String getFormatTime3(long millis) {

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd HH.mm.ss");

        Date date = new Date(millis);

        return formatter.format(date);
    }

    public static String getFormatTime4(long millis) {

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd HH.mm");

        Date date = new Date(millis);

        return formatter.format(date);
    }

    /**
     * 毫秒数转换成时分秒
     *
     * @return
     */
    public static String getHMSTime(long time) {
        // Removes whole hours, then whole minutes, then whole seconds, and drops the leftover
        // milliseconds. Example: 3725400 ms gives 1 h with 125400 left, then 2 min with 5400 left,
        // then 5 s, producing "01:02:05". Hours of 100 or more print all their digits.
        long hour = 0;
        long minute = 0;
        long second = 0;

        if (time >= hourMillis) {
            hour = time / hourMillis;
        }
        if (time - hour * hourMillis >= minuteMillis) {
            minute = (time - hour * hourMillis) / minuteMillis;
        }
        if (time - (hour * hourMillis + minute * minuteMillis) >= secondMillis) {
            second = (time - (hour * hourMillis + minute * minuteMillis)) / secondMillis;
        }
        return (hour < 10 ? "0" + hour : String.valueOf(hour)) + ":"
                + (minute < 10 ? "0" + minute : String.valueOf(minute)) + ":"
                + (second < 10 ? "0" + second : String.valueOf(second));
    }

    /**
     * 转换成 xx天xx小时xx分钟
     *
     * @param time
     * @return
     */
    public static String getLiveTime(long time) {
        // Same breakdown as getEndLiveTime, except that zero or negative input returns "1分钟".
        String liveTime = "";

        if (time / 60 / 24 > 0) {
            long day = time / 60 / 24;
            liveTime += day + "天";
            time -= day * 24 * 60;
            if (time / 60 > 0) {
                long hour = time / 60;
                liveTime += hour + "小时";
                time -= hour * 60;
                if (time > 0) {
                    long min = time;
                    liveTime += min + "分钟";
                }
            } else {
                if (time > 0) {
                    liveTime += time + "分钟";
                }
            }
        } else {
            if (time / 60 > 0) {
                long hour = time / 60;
                liveTime += hour + "小时";
                time -= hour * 60;
                if (time > 0) {
                    liveTime += time + "分钟";
                }
            } else {
                if (time <= 0) {
                    liveTime += "" + "1分钟";
                } else {
                    liveTime += time + "分钟";
                }
            }
        }
        return liveTime;
    }

    /**
     * 播放器的时间转化
     *
     * @param times
     * @return
     */
    public static String getPlayTime(long times) {
        // Input is in seconds. Exactly 3600 takes the short branch, giving "60:00"; 3661 gives
        // "1:01:01", with hours unpadded.
        if (times > 3600) {
            return String.format("%1$d:%2$02d:%3$02d", times / 3600, times % 3600 / 60, times % 60);
        } else {
            return String.format("%1$02d:%2$02d", times / 60, times % 60);
        }
    }


    /**
     * Input is in seconds. Example: 3725 gives 62 minutes, which become 1 hour and 2 minutes, with
     * 3725 - 3600 - 120 = 5 seconds left, producing "01:02:05". From 360000 seconds (100 hours)
     * the result is held at "99:59:59".
     */
    public static String secToTime(int time) {
        String timeStr = null;
        int hour = 0;
        int minute = 0;
        int second = 0;

        if (time <= 0) {
            return "00:00";
        } else {
            minute = time / 60;
            if (minute < 60) {
                second = time % 60;
                timeStr = unitFormat(minute) + ":" + unitFormat(second);
            } else {
                hour = minute / 60;
                if (hour > 99)
                    return "99:59:59";
                minute = minute % 60;
                second = time - hour * 3600 - minute * 60;
                timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
            }
        }
        return timeStr;
    }

    /**
     * Pads only 0–9 with a leading zero; negatives and values of 10 or more print unchanged.
     */
    public static String unitFormat(int i) {
        String retStr = null;
        if (i >= 0 && i < 10) {
            retStr = "0" + Integer.toString(i);
        } else {
            retStr = "" + i;
        }
        return retStr;
    }

}
