/*
 * The three public getters call dayFromToday with offsets 0, 1 and 2, so they share one pattern
 * and the device's default time zone.
 */
package com.mimerel.dinggovern.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Today, tomorrow and the day after as "yyyy-MM-dd"; callers append a time such as " 23:59:59".
 */
public class DateUtilFir {

    private static String dayFromToday(int days) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add carries into month and year: 31 December plus one day formats as the next
        // year's "yyyy-01-01".
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
    }

    public static String getNowStringDate() {
        return dayFromToday(0);
    }

    public static String getTomorrowStringDate() {
        return dayFromToday(1);
    }

    public static String get_the_day_after_tomorrowStringDate() {
        return dayFromToday(2);
    }
}
