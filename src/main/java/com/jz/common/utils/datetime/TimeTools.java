/*
 * Static helpers that format, parse and compute millisecond timestamps from the system clock with
 * java.util.Calendar and SimpleDateFormat in the JVM's default time zone. Week arithmetic maps
 * Calendar.DAY_OF_WEEK to Monday as 1 through Sunday as 7. Day and month ends are formed by moving
 * to the next midnight and setting MILLISECOND to -1, which the lenient Calendar resolves to one
 * millisecond earlier. getCurrentWeekOfYear encodes a week as the year digits followed by a
 * two-digit week number, and getWeekOfYearFirstTime and getWeekOfYearLastTime decode that form.
 */
package com.jz.common.utils.datetime;

import com.jz.common.utils.text.StringTools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 集合时间戳 工具服务
 *
 */
public class TimeTools {

    /**
     * 获取系统毫秒时间戳对 对应模数
     *
     * @param modulus
     * @return
     */
    public static long getTimestampModulus(int modulus) {
        // A modulus of 0 throws ArithmeticException.
        return getCurrentTime() % modulus;
    }

    /**
     * 让线程休眠
     *
     * @param seconds
     */
    public static void sleep(int seconds) {
        // Multiplying by 1000L widens to long before the product, so large second counts do not
        // overflow int.
        sleepMillis(seconds * 1000L);
    }

    /**
     * 线程休眠 毫秒
     *
     * @param millis
     */
    public static void sleepMillis(long millis) {
        try {
            // An interrupt ends the sleep early; the thread's interrupt status is set again.
            Thread.sleep(millis);
        } catch (Exception e) {
            // Exceptions other than InterruptedException, such as the IllegalArgumentException for
            // a negative millis, are swallowed and the method returns at once.
            if (e instanceof InterruptedException)
                Thread.currentThread().interrupt();
        }
    }

    /**
     * 格式化 时间戳
     *
     * @param timestamp
     * @return
     */
    public static String getDateTime(long timestamp) {
        // A new SimpleDateFormat is built on every call, so no formatter instance is shared
        // between threads.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(timestamp));
    }

    /**
     * 格式化 时间戳
     *
     * @param timestamp
     * @param format
     * @return
     */
    public static String getDateTime(long timestamp, String format) {
        return new SimpleDateFormat(format).format(new Date(timestamp));
    }

    /**
     * Uses the caller's formatter as is; SimpleDateFormat is not thread-safe, so sharing one
     * instance across threads is the caller's concern.
     */
    public static String getDateTime(long timestamp, SimpleDateFormat format) {
        return format.format(new Date(timestamp));
    }

    /**
     * 根据当前时间格式化
     *
     * @param format
     * @return
     */
    public static String getCurrentDateTime(String format) {
        return getDateTime(Calendar.getInstance().getTimeInMillis(), format);
    }

    /**
     * 按 yyyy-MM-dd HH:mm:ss 或 yyyy-MM-dd 计算时间戳, 解析失败返回 0
     *
     * @param dateStr   参数
     * @return
     */
    public static long getUnixTime(String dateStr) {
        Date date = null;
        try {
            // SimpleDateFormat.parse(String) may stop before the end of the text, so extra
            // trailing characters can still parse. A null dateStr throws NullPointerException at
            // trim().
            date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dateStr.trim());
        } catch (ParseException ex) {
            try {
                // Date-only text such as "yyyy-MM-dd" fails the first pattern and lands here,
                // giving local midnight of that day.
                date = new SimpleDateFormat("yyyy-MM-dd").parse(dateStr.trim());
            } catch (ParseException e) {
            }
        }
        // 0 signals that both patterns failed, which cannot be told apart from a real epoch
        // timestamp.
        return ((date != null) ? date.getTime() : 0);
    }

    /**
     * 获取系统当前时间 毫秒数
     *
     * @return
     */
    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    /**
     * 获取系统当前时间 毫秒 除以 1000 的秒数
     *
     * @return
     */
    public static long getCurrentTimeSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * 获取系统 格式化时间
     *
     * @return
     */
    public static String getCurrentDate() {
        return getDateTime(System.currentTimeMillis());
    }

    /**
     * 格式化秒 的时间
     *
     * @param seconds
     * @return
     */
    public static String format(long seconds) {
        int h, m, s;
        // The cast binds before the division, so the int difference is divided by 60. For 3725
        // seconds, h = 1, m = 125 / 60 = 2 and s = 5, giving "1:2:5" with no padding.
        h = (int) (seconds / 3600);
        m = (int) (seconds - h * 3600) / 60;
        s = (int) (seconds - h * 3600 - m * 60);
        return String.format("%s:%s:%s", h, m, s);
    }

    /**
     * 两位数字格式化工具
     *
     * @param in
     * @return
     */
    private static String transferDouble(int in) {
        // Pads single digits: 5 becomes "05" and 12 stays "12".
        return (in > 9) ? in + "" : "0" + in;
    }

    /**
     * 格式化秒 的时间
     *
     * @param seconds
     * @return
     */
    public static String doubleFormat(long seconds) {
        int h, m, s;
        // Same split as format(), but each part is padded, so 3725 seconds gives "01:02:05"; hours
        // of 100 or more keep all their digits.
        h = (int) (seconds / 3600);
        m = (int) (seconds - h * 3600) / 60;
        s = (int) (seconds - h * 3600 - m * 60);
        return String.format("%s:%s:%s", transferDouble(h), transferDouble(m), transferDouble(s));
    }

    /**
     * 获取本周的 开始时间戳
     *
     * @return
     */
    public static long getWeekStartTime() {
        Calendar c = Calendar.getInstance();
        // Resets today to midnight before moving back to the week's Monday.
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE), 0, 0, 0);
        c.set(Calendar.MILLISECOND, 0);

        // Calendar numbers Sunday 1 through Saturday 7; subtracting 1 and mapping 0 to 7 gives
        // Monday 1 through Sunday 7. On a Wednesday (4 becomes 3) the add is -2; on a Sunday it is
        // -6, back to the Monday before.
        int day_of_week = c.get(Calendar.DAY_OF_WEEK) - 1;
        if (day_of_week == 0)
            day_of_week = 7;
        c.add(Calendar.DATE, -day_of_week + 1);
        return c.getTimeInMillis();
    }

    /**
     * 获取当前 是一周的第几天
     *
     * @return
     */
    public static int getCurrentDayInWeek() {
        Calendar c = Calendar.getInstance();
        int day_of_week = c.get(Calendar.DAY_OF_WEEK) - 1;
        if (day_of_week == 0)
            day_of_week = 7;
        return day_of_week;
    }

    /**
     * 当天 第一个毫秒时间戳
     *
     * @return
     */
    public static long getCurrentDayFirstTime() {
        // Passing null makes getAnyDayFirstTime use the current time.
        return getAnyDayFirstTime(null);
    }

    /**
     * 取当天最后一个毫秒时间戳
     *
     * @return
     */
    public static long getCurrentDayLastTime() {
        return getAnyDayLastTime(null);
    }

    /**
     * 指定时间 天 时间戳转换
     *
     * @param timeMillis
     * @return
     */
    public static long getAnyDayFirstTime(Long timeMillis) {
        Calendar c = Calendar.getInstance();
        // A null timeMillis keeps Calendar.getInstance()'s current time.
        if (timeMillis != null) {
            c.setTimeInMillis(timeMillis);
        }
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE), 0, 0, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /**
     * 取指定日期的最后一毫秒时间戳
     *
     * @param timeMillis
     * @return
     */
    public static long getAnyDayLastTime(Long timeMillis) {
        Calendar c = Calendar.getInstance();
        if (timeMillis != null) {
            c.setTimeInMillis(timeMillis);
        }
        // DATE + 1 rolls over month and year ends through lenient Calendar fields, and MILLISECOND
        // -1 then lands on 23:59:59.999 of the original day.
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE) + 1, 0, 0, 0);
        c.set(Calendar.MILLISECOND, -1);
        return c.getTimeInMillis();
    }

    /**
     * 返回一个 本月 指定时间
     *
     * @param anyDay 指定日期1 到 31
     * @return
     */
    public static long getCurrentMonthAnyDayFirstTime(int anyDay) {
        // Days that pass this check but exceed the month's length roll forward: 31 in a 30-day
        // month gives the first day of the next month.
        if ((anyDay < 1) || (anyDay > 31)) {
            throw new RuntimeException("anyDay values [1~31] error anyDay value : " + anyDay);
        }
        Calendar c = Calendar.getInstance();
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), anyDay, 0, 0, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /**
     * 返回本月指定日期的最后一毫秒
     *
     * @param anyDay 指定日期1 到 31
     * @return
     */
    public static long getCurrentMonthAnyDayLastTime(int anyDay) {
        if ((anyDay < 1) || (anyDay > 31)) {
            throw new RuntimeException("anyDay values [1~31] error anyDay value : " + anyDay);
        }
        Calendar c = Calendar.getInstance();
        // anyDay + 1 at midnight, minus one millisecond, is the last millisecond of day anyDay,
        // with the same month rollover.
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), anyDay + 1, 0, 0, 0);
        c.set(Calendar.MILLISECOND, -1);
        return c.getTimeInMillis();
    }

    /**
     * 获取本月的第一个毫秒
     *
     * @return
     */
    public static long getCurrentMonthFirstTime() {
        Calendar c = Calendar.getInstance();
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), 1, 0, 0, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /**
     * 获取本月的最后一个毫秒
     *
     * @return
     */
    public static long getCurrentMonthLastTime() {
        Calendar c = Calendar.getInstance();
        // MONTH + 1 in December rolls into January of the next year, so this also works at year
        // end.
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, 1, 0, 0, 0);
        c.set(Calendar.MILLISECOND, -1);
        return c.getTimeInMillis();
    }

    /**
     * 本周开始时间戳 (星期一)
     *
     * @return
     */
    public static long getCurrentWeekStartTime() {
        return getCurrentWeekAnyDayStartTime(1);
    }

    /**
     * 本周指定 第 n 天 开始时间戳 (周从星期一开始)
     *
     * @param anyDay 星期 值取 1-7
     * @return
     */
    public static long getCurrentWeekAnyDayStartTime(int anyDay) {
        if ((anyDay < 1) || (anyDay > 7)) {
            throw new RuntimeException("anyDay values [1~7] error anyDay value : " + anyDay);
        }
        Calendar c = Calendar.getInstance();
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE), 0, 0, 0);
        c.set(Calendar.MILLISECOND, 0);
        // Monday is made the first day of the week before DAY_OF_WEEK is set, so the chosen day is
        // resolved within a Monday-based week.
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.set(Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek() + (anyDay - 1));
        return c.getTimeInMillis();
    }

    /**
     * 本周最后毫秒戳(星期日)
     *
     * @return
     */
    public static long getCurrentWeekLastTime() {
        return getCurrentWeekAnyDayLastTime(7);
    }

    /**
     * 本周指定 第 n 天时间终点戳(默认星期日)
     *
     * @param anyDay 星期 值取 1-7
     * @return
     */
    public static long getCurrentWeekAnyDayLastTime(int anyDay) {
        if ((anyDay < 1) || (anyDay > 7)) {
            throw new RuntimeException("anyDay values [1~7] error anyDay value : " + anyDay);
        }
        Calendar c = Calendar.getInstance();
        // The chosen day's midnight plus one day minus one millisecond is 23:59:59.999 of that
        // day.
        c.setTimeInMillis(getCurrentWeekAnyDayStartTime(anyDay));
        c.add(Calendar.DATE, 1);
        c.set(Calendar.MILLISECOND, -1);
        return c.getTimeInMillis();
    }

    /**
     * 本周 第几周
     *
     * @return
     */
    public static int getCurrentWeekOfYear() {
        return getCurrentWeekOfYear(null);
    }

    /**
     * 获取本年度周数
     *
     * @param timeMillis
     * @return
     */
    public static int getCurrentWeekOfYear(Long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        if (timeMillis != null) {
            calendar.setTimeInMillis(timeMillis);
        }
        // A Sunday is counted with the preceding week, and a resulting week 0 is resolved by
        // stepping back one day into the previous year's last week.
        int week = calendar.get(Calendar.WEEK_OF_YEAR);
        int day_of_week = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (day_of_week == 0) {
            week--;
        }
        if (week == 0) {
            calendar.add(Calendar.DAY_OF_MONTH, -1);
            week = calendar.get(Calendar.WEEK_OF_YEAR);
        }
        // A late-December date that Calendar places in week 1 is encoded under the next year.
        if ((week == 1) && (calendar.get(Calendar.MONTH) == Calendar.DECEMBER)) {
            return Integer.parseInt((calendar.get(Calendar.YEAR) + 1) + StringTools.twoDigits(week));
        }
        // Encodes as the year digits followed by StringTools.twoDigits(week), so week 5 of year Y
        // parses to Y * 100 + 5 when twoDigits gives "05".
        return Integer.parseInt(calendar.get(Calendar.YEAR) + StringTools.twoDigits(week));
    }

    /**
     * 上一周的年度周数
     *
     * @return
     */
    public static int getLastWeekOfYear() {
        Calendar calendar = Calendar.getInstance();
        // Steps the current time back one week and encodes that instant with the same rules as the
        // current week.
        calendar.add(Calendar.WEEK_OF_YEAR, -1);
        return getCurrentWeekOfYear(calendar.getTimeInMillis());
    }

    /**
     * 获取下一周的开始时间(默认星期一)
     *
     * @return
     */
    public static long getNextWeekStartTime() {
        return getNextWeekAnyDayStartTime(1);
    }

    /**
     * 获取下一周的指定天的开始时间(默认星期一)
     *
     * @return
     */
    public static long getNextWeekAnyDayStartTime(int anyDay) {
        if ((anyDay < 1) || (anyDay > 7)) {
            throw new RuntimeException("anyDay values [1~7] error anyDay value : " + anyDay);
        }
        Calendar c = Calendar.getInstance();
        // Midnight today plus one week, then shifted from that weekday to the requested one. On a
        // Wednesday (3) with anyDay 1 the shift is -2, giving next week's Monday.
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE), 0, 0, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.WEEK_OF_YEAR, 1);
        int day_of_week = c.get(Calendar.DAY_OF_WEEK) - 1;
        if (day_of_week == 0)
            day_of_week = 7;
        c.add(Calendar.DATE, -day_of_week + anyDay);
        return c.getTimeInMillis();
    }

    /**
     * 下一周 的最后一毫秒 (默认星期日)
     *
     * @return
     */
    public static long getNextWeekLastTime() {
        return getNextWeekAnyDayLastTime(7);
    }

    /**
     * 获取下一周的指定天的最后一毫秒(默认星期日)
     *
     * @return
     */
    public static long getNextWeekAnyDayLastTime(int anyDay) {
        if ((anyDay < 1) || (anyDay > 7)) {
            throw new RuntimeException("anyDay values [1~7] error anyDay value : " + anyDay);
        }
        Calendar c = Calendar.getInstance();
        // 取次日零点, 再减一毫秒得到当天结束
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE) + 1, 0, 0, 0);
        c.set(Calendar.MILLISECOND, -1);// 注意取值上限
        c.add(Calendar.WEEK_OF_YEAR, 1);// 加一周
        // The day-end step does not change the weekday, so this still reads today's day number. On
        // a Wednesday with anyDay 7 the shift is +4, giving next week's Sunday at 23:59:59.999.
        int day_of_week = c.get(Calendar.DAY_OF_WEEK) - 1;
        if (day_of_week == 0)
            day_of_week = 7;
        c.add(Calendar.DATE, -day_of_week + anyDay);
        return c.getTimeInMillis();
    }

    /**
     * 依年份周数 获取该周的第一个毫秒时间戳
     *
     * @param weekOfYear
     * @return
     */
    public static long getWeekOfYearFirstTime(int weekOfYear) {
        // Expects the yyyyww form from getCurrentWeekOfYear; the first four digits are the year,
        // and a value with fewer than four digits throws StringIndexOutOfBoundsException.
        int year = Integer.parseInt((weekOfYear + "").substring(0, 4));
        Calendar c = Calendar.getInstance();
        c.set(year, c.get(Calendar.MONTH), c.get(Calendar.DATE), 0, 0, 0);
        c.set(Calendar.MILLISECOND, 0);
        int yearOfFirstWeek = Integer.parseInt(year + StringTools.twoDigits(0));
        // Subtracting the year followed by twoDigits(0) leaves the week number: for Y * 100 + 5
        // this is 5 when twoDigits(0) is "00".
        int weekNum = weekOfYear - yearOfFirstWeek;
        // 周数与 getCurrentWeekOfYear 同一算法计数, 取该周的星期一
        c.set(Calendar.WEEK_OF_YEAR, weekNum);
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        return c.getTimeInMillis();
    }

    /**
     * 依年份周数 获取该周的最后一个毫秒时间戳
     *
     * @param weekOfYear
     * @return
     */
    public static long getWeekOfYearLastTime(int weekOfYear) {
        Calendar c = Calendar.getInstance();
        // The week's first millisecond plus seven days minus one millisecond is the last
        // millisecond of its Sunday.
        c.setTimeInMillis(getWeekOfYearFirstTime(weekOfYear));
        c.add(Calendar.DAY_OF_WEEK, 7);
        c.add(Calendar.MILLISECOND, -1);
        return c.getTimeInMillis();
    }

    /**
     * 获取本周开始
     */
    public static int getWeekStartTime(Long timeMillis) {
        // Returns the Monday's date as an int built from the year, two-digit month and two-digit
        // day, not a timestamp. The time of day is not reset.
        Calendar c = Calendar.getInstance();
        if (timeMillis != null) {
            c.setTimeInMillis(timeMillis);
        }

        c.setFirstDayOfWeek(Calendar.MONDAY);// 周一
        c.set(Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek());// 定位到周一
        return Integer.parseInt(c.get(c.YEAR) + StringTools.twoDigits(c.get(c.MONTH) + 1)
                + StringTools.twoDigits(c.get(c.DATE)));
    }

    /**
     * 获取上周开始
     */
    public static int getLastWeekStartTime(Long timeMillis) {
        Calendar c = Calendar.getInstance();
        if (timeMillis != null) {
            c.setTimeInMillis(timeMillis);
        }
        c.setFirstDayOfWeek(Calendar.MONDAY);// 周一
        c.set(Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek());// 定位到周一
        // Moves back one week after locating the Monday, so the result is the Monday of the
        // previous week, in the same year-month-day int form.
        c.add(Calendar.WEEK_OF_YEAR, -1);
        return Integer.parseInt(c.get(c.YEAR) + StringTools.twoDigits(c.get(c.MONTH) + 1)
                + StringTools.twoDigits(c.get(c.DATE)));
    }



}
