package com.vellara.app.utils;

import java.util.Calendar;

/** Calendar helpers on millisecond times: same-day checks, day start/end, calendars from times or dates. */
public class CalendarUtils {

    public static Calendar toCalendar(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        return calendar;
    }

    public static Calendar calendarOf(long timeMillis) {
        return toCalendar(timeMillis);
    }

    /** The start of the day; month counts from 1. */
    public static Calendar toCalendar(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar;
    }

    public static Calendar create(int year, int month, int day) {
        return toCalendar(year, month, day);
    }

    public static Calendar now() {
        return Calendar.getInstance();
    }

    public static Calendar today() {
        return toDayStart(System.currentTimeMillis());
    }

    public static Calendar toDayStart(long timeMillis) {
        Calendar calendar = toCalendar(timeMillis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    public static Calendar endOfDay(long timeMillis) {
        Calendar calendar = toDayStart(timeMillis);
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MILLISECOND, -1);
        return calendar;
    }

    public static boolean isSameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isSameDay(long a, long b) {
        return isSameDay(toCalendar(a), toCalendar(b));
    }

    public static boolean isStarted(long startMillis, long nowMillis) {
        return startMillis <= nowMillis;
    }
}
