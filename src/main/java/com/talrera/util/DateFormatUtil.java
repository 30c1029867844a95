package com.talrera.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One shared date format: applyFormat sets the pattern that the following formatDate calls use.
 */
public class DateFormatUtil {
    private static final SimpleDateFormat FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

    public static void applyFormat(String pattern) {
        FORMAT.applyPattern(pattern);
    }

    /** @param millis epoch milliseconds */
    public static String formatDate(long millis) {
        return FORMAT.format(new Date(millis));
    }
}
