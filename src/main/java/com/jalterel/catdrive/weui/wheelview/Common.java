/*
 * Builds the string lists a date-time wheel shows, all through the inclusive range helper, reading
 * the current date from Calendar on each call. The builders that take arguments cut the lower end
 * to the current value only when every larger unit matches now. So months start at this month only
 * in this year, hours at this hour only today, and so on. The *Current variants pass today's
 * values into them, and getDateyyyyMMdd2LongTime turns the picked fields back into milliseconds.
 */
package com.jalterel.catdrive.weui.wheelview;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Item lists for the date and time wheels. The lists without "Other1"/"1970" and with arguments
 * count from now onward (for an expiry in the future) and are not zero-padded; buildYear1970,
 * the no-argument day/hour/minute lists and the "Other1" lists cover whole ranges, zero-padded to
 * two digits, for picking a moment in the past.
 */
public class Common {

    /**
     * Both ends are included; the list is empty when from is above to.
     */
    private static ArrayList<String> range(int from, int to, boolean pad) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(pad ? String.format(Locale.US, "%02d", i) : String.valueOf(i));
        }
        return list;
    }

    private static int now(int field) {
        // A fresh Calendar each call, so every value is the current local time.
        return Calendar.getInstance().get(field);
    }

    private static int daysOf(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time fields so only the given year and month count; Calendar
        // months are 0-based, hence month - 1. February 2024 gives 29.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private static boolean isToday(int year, int month, int day) {
        // month is 1-based like the wheel values.
        return year == now(Calendar.YEAR) && month == now(Calendar.MONTH) + 1 && day == now(Calendar.DAY_OF_MONTH);
    }

    /**
     * This year and the next ten.
     */
    public static ArrayList<String> buildYear() {
        int year = now(Calendar.YEAR);
        return range(year, year + 10, false);
    }

    public static ArrayList<String> buildMonth(int year) {
        // In May of the current year this gives 5 to 12; any other year gives 1 to 12, past years
        // included.
        return range(year == now(Calendar.YEAR) ? now(Calendar.MONTH) + 1 : 1, 12, false);
    }

    public static ArrayList<String> buildDay(int year, int month) {
        boolean thisMonth = year == now(Calendar.YEAR) && month == now(Calendar.MONTH) + 1;
        // The current month starts at today; e.g. on the 20th of a 30-day month, 20 to 30.
        return range(thisMonth ? now(Calendar.DAY_OF_MONTH) : 1, daysOf(year, month), false);
    }

    public static ArrayList<String> buildHour(int year, int month, int day) {
        // Includes the current hour, since minutes of it may still be ahead.
        return range(isToday(year, month, day) ? now(Calendar.HOUR_OF_DAY) : 0, 23, false);
    }

    public static ArrayList<String> buildMinute(int year, int month, int day, int hour) {
        boolean thisHour = isToday(year, month, day) && hour == now(Calendar.HOUR_OF_DAY);
        return range(thisHour ? now(Calendar.MINUTE) : 0, 59, false);
    }

    public static ArrayList<String> buildSecond(int year, int month, int day, int hour, int minute) {
        boolean thisMinute = isToday(year, month, day) && hour == now(Calendar.HOUR_OF_DAY) && minute == now(Calendar.MINUTE);
        return range(thisMinute ? now(Calendar.SECOND) : 0, 59, false);
    }

    public static ArrayList<String> buildMonthCurrent() {
        return buildMonth(now(Calendar.YEAR));
    }

    public static ArrayList<String> buildDayCurrent() {
        return buildDay(now(Calendar.YEAR), now(Calendar.MONTH) + 1);
    }

    public static ArrayList<String> buildHourCurrent() {
        return buildHour(now(Calendar.YEAR), now(Calendar.MONTH) + 1, now(Calendar.DAY_OF_MONTH));
    }

    public static ArrayList<String> buildMinuteCurrent() {
        return buildMinute(now(Calendar.YEAR), now(Calendar.MONTH) + 1, now(Calendar.DAY_OF_MONTH), now(Calendar.HOUR_OF_DAY));
    }

    public static ArrayList<String> buildSecondCurrent() {
        return buildSecond(now(Calendar.YEAR), now(Calendar.MONTH) + 1, now(Calendar.DAY_OF_MONTH),
                now(Calendar.HOUR_OF_DAY), now(Calendar.MINUTE));
    }

    /**
     * 1970 up to this year.
     */
    public static ArrayList<String> buildYear1970() {
        return range(1970, now(Calendar.YEAR), false);
    }

    public static ArrayList<String> buildMonthOther1() {
        return range(1, 12, true);
    }

    /**
     * 01 to 31; buildDayOther1 gives the real days of a month.
     */
    public static ArrayList<String> buildDay() {
        return range(1, 31, true);
    }

    public static ArrayList<String> buildDayOther1(int year, int month) {
        // Same day count as buildDay(year, month), but from 1 and padded.
        return range(1, daysOf(year, month), true);
    }

    public static ArrayList<String> buildHour() {
        return range(0, 23, true);
    }

    public static ArrayList<String> buildMinute() {
        return range(0, 59, true);
    }

    public static ArrayList<String> buildSecondOther1() {
        return range(0, 59, true);
    }

    public static int getCurrentHour() {
        return now(Calendar.HOUR_OF_DAY);
    }

    /**
     * Milliseconds of a local time written "year-month-day-hour-minute-second", e.g.
     * "2030-1-2-3-4-5" or "2030-01-02-03-04-05"; 0 when it can't be read.
     */
    public static long getDateyyyyMMdd2LongTime(String date) {
        try {
            // Parsed in the default time zone, with a new formatter each call since
            // SimpleDateFormat keeps parse state.
            return new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.US).parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
