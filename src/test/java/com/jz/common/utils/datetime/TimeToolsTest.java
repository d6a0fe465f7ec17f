/*
 * Unit tests for TimeTools covering parsing and formatting, day, week and month bounds, year-week
 * numbers and sleeping. The class hooks set the JVM default locale to China before any test and
 * restore it afterwards. Bounds relative to the current moment are checked against a Calendar
 * stepped forward from the computed week or month start instead of against fixed dates.
 */
package com.jz.common.utils.datetime;

import static org.junit.Assert.*;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;

public class TimeToolsTest {

	/**
	 * The caller's default locale, kept between the two hooks.
	 */
	private static Locale locale;

	// 格式化的数字与周数依默认区域而定, 测试固定为中国区域 (周日为一周首日)
	@BeforeClass
	public static void pinLocale() {
		locale = Locale.getDefault();
		Locale.setDefault(Locale.CHINA);
	}

	@AfterClass
	public static void restoreLocale() {
		Locale.setDefault(locale);
	}

	/**
	 * Milliseconds are included so the .000 start and .999 end of a day are visible.
	 */
	private static String text(long timestamp) {
		return TimeTools.getDateTime(timestamp, "yyyy-MM-dd HH:mm:ss.SSS");
	}

	@Test
	public void formatAndParse() {
		// Surrounding spaces are tolerated.
		long time = TimeTools.getUnixTime(" 2024-01-10 12:30:00 ");
		assertEquals("2024-01-10 12:30:00", TimeTools.getDateTime(time));
		assertEquals("2024-01-10", TimeTools.getDateTime(time, "yyyy-MM-dd"));
		assertEquals("12:30", TimeTools.getDateTime(time, new SimpleDateFormat("HH:mm")));
		// A date-only string equals midnight of that day.
		assertEquals(TimeTools.getUnixTime("2024-01-10 00:00:00"), TimeTools.getUnixTime("2024-01-10"));
		// An unsupported pattern gives 0 instead of throwing.
		assertEquals(0, TimeTools.getUnixTime("2024/01/10"));
		// 3725 s = 1 h 2 min 5 s, unpadded.
		assertEquals("1:2:5", TimeTools.format(3725));
		assertEquals("01:02:05", TimeTools.doubleFormat(3725));
		// The result must lie in 0 to 9 for modulus 10.
		long modulus = TimeTools.getTimestampModulus(10);
		assertTrue(modulus >= 0 && modulus < 10);
	}

	@Test
	public void dayWeekMonthBounds() {
		long time = TimeTools.getUnixTime("2024-01-10 12:30:00");
		assertEquals("2024-01-10 00:00:00.000", text(TimeTools.getAnyDayFirstTime(time)));
		assertEquals("2024-01-10 23:59:59.999", text(TimeTools.getAnyDayLastTime(time)));

		long now = System.currentTimeMillis();
		// Day index 1 is Monday: its start must fall on a Monday at midnight, and day 7's end must
		// be at or after now.
		long weekStart = TimeTools.getCurrentWeekAnyDayStartTime(1);
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(weekStart);
		assertEquals(Calendar.MONDAY, c.get(Calendar.DAY_OF_WEEK));
		assertEquals(weekStart, TimeTools.getAnyDayFirstTime(weekStart));
		assertTrue(weekStart <= now && now <= TimeTools.getCurrentWeekAnyDayLastTime(7));
		// Monday plus 2 days is Wednesday, day index 3.
		c.add(Calendar.DATE, 2);
		assertEquals(c.getTimeInMillis(), TimeTools.getCurrentWeekAnyDayStartTime(3));
		assertEquals(TimeTools.getAnyDayLastTime(c.getTimeInMillis()), TimeTools.getCurrentWeekAnyDayLastTime(3));
		// Wednesday plus 5 days is next Monday; 6 more days reaches next Sunday.
		c.add(Calendar.DATE, 5);
		assertEquals(c.getTimeInMillis(), TimeTools.getNextWeekAnyDayStartTime(1));
		c.add(Calendar.DATE, 6);
		assertEquals(TimeTools.getAnyDayLastTime(c.getTimeInMillis()), TimeTools.getNextWeekAnyDayLastTime(7));

		long monthFirst = TimeTools.getCurrentMonthFirstTime();
		c.setTimeInMillis(monthFirst);
		assertEquals(1, c.get(Calendar.DATE));
		assertEquals(monthFirst, TimeTools.getAnyDayFirstTime(monthFirst));
		assertTrue(monthFirst <= now && now <= TimeTools.getCurrentMonthLastTime());
		assertEquals(monthFirst, TimeTools.getCurrentMonthAnyDayFirstTime(1));
		assertEquals(TimeTools.getAnyDayLastTime(monthFirst), TimeTools.getCurrentMonthAnyDayLastTime(1));
		// The first of the next month minus 1 ms is the last instant of this month.
		c.add(Calendar.MONTH, 1);
		assertEquals(c.getTimeInMillis() - 1, TimeTools.getCurrentMonthLastTime());

		// Month days outside 1 to 31 and week days outside 1 to 7 must throw a RuntimeException.
		for (ThrowingRunnable outOfRange : new ThrowingRunnable[] { () -> TimeTools.getCurrentMonthAnyDayFirstTime(0),
				() -> TimeTools.getCurrentMonthAnyDayLastTime(32), () -> TimeTools.getCurrentWeekAnyDayStartTime(8),
				() -> TimeTools.getCurrentWeekAnyDayLastTime(0), () -> TimeTools.getNextWeekAnyDayStartTime(0),
				() -> TimeTools.getNextWeekAnyDayLastTime(8) }) {
			assertThrows(RuntimeException.class, outOfRange);
		}
	}

	@Test
	public void weekOfYear() {
		long wednesday = TimeTools.getUnixTime("2024-01-10 12:30:00");
		// Wednesday 2024-01-10 lies in week 2 of 2024, which runs from Monday 01-08 to Sunday
		// 01-14.
		assertEquals(202402, TimeTools.getCurrentWeekOfYear(wednesday));
		assertEquals("2024-01-08 00:00:00.000", text(TimeTools.getWeekOfYearFirstTime(202402)));
		assertEquals("2024-01-14 23:59:59.999", text(TimeTools.getWeekOfYearLastTime(202402)));
		// These return yyyyMMdd integers for this week's and last week's Monday.
		assertEquals(20240108, TimeTools.getWeekStartTime(wednesday));
		assertEquals(20240101, TimeTools.getLastWeekStartTime(wednesday));
		// 周日归入前一周, 跨年的周归入下一年
		assertEquals(202402, TimeTools.getCurrentWeekOfYear(TimeTools.getUnixTime("2024-01-14")));
		// 2023-01-01 is a Sunday and joins the last week of 2022, numbered 53.
		assertEquals(202253, TimeTools.getCurrentWeekOfYear(TimeTools.getUnixTime("2023-01-01")));
		// Tuesday 2024-12-31 is in a week that is counted as 2025's week 1.
		assertEquals(202501, TimeTools.getCurrentWeekOfYear(TimeTools.getUnixTime("2024-12-31")));
		// 1 月 1 日为周日的年份, 第 1 周从 1 月 2 日 (星期一) 起
		assertEquals(202301, TimeTools.getCurrentWeekOfYear(TimeTools.getUnixTime("2023-01-04")));
		assertEquals("2023-01-02 00:00:00.000", text(TimeTools.getWeekOfYearFirstTime(202301)));
	}

	@Test
	public void sleep() throws InterruptedException {
		long start = System.nanoTime();
		// The argument is in seconds; one second is 1 000 000 000 ns.
		TimeTools.sleep(1);
		assertTrue(System.nanoTime() - start >= 1000000000L);

		// 2147484 秒超出 int 毫秒范围, 仍须等待而非立即返回
		Thread sleeper = new Thread(() -> TimeTools.sleep(2147484));
		sleeper.start();
		// join(200) bounds the wait, and the thread must still be sleeping; the interrupt is
		// relied on to end the sleep before the last join.
		sleeper.join(200);
		assertTrue(sleeper.isAlive());
		sleeper.interrupt();
		sleeper.join();
	}
}
