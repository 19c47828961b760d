/*
 * Robolectric tests of TimeUtils' duration, date and relative-time formatting under a fixed locale
 * and zone.
 */
package app.util;

import static org.junit.Assert.*;

import com.appyet.context.ApplicationContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class TimeUtilsTest {
	private static final long HOUR = 3_600_000;
	private final ApplicationContext app = (ApplicationContext) RuntimeEnvironment.getApplication();

	@Test
	public void durations() {
		// 90,061,000 ms is 25 h 1 m 1 s, shown as 1:01:01, so whole days are dropped.
		assertEquals("1:01:01", TimeUtils.formatDuration(90_061_000));
		assertEquals(3_723_000, TimeUtils.parseDuration("1:02:03"));
		// Two fields are read as minutes and seconds: 2 × 60 + 5 = 125 s, and input that cannot be
		// parsed gives 0.
		assertEquals(125_000, TimeUtils.parseDuration("2:05"));
		assertEquals(0, TimeUtils.parseDuration("1:x"));
	}

	@Test
	public void datesInTheGivenTimeZone() {
		Locale.setDefault(Locale.US);
		TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
		Date date = new Date(1_797_377_400_000L); // 2026-12-15 23:30 UTC, the 16th 05:30 in Dhaka
		TimeZone dhaka = TimeZone.getTimeZone("Asia/Dhaka");
		assertEquals("5:30 AM", TimeUtils.formatTime(app, date, dhaka));
		assertEquals("12/16/26", TimeUtils.formatDate(app, date, dhaka));
		// A null zone falls back to the default zone, which is UTC here.
		assertEquals("Dec 15, 2026", TimeUtils.formatDateMedium(app, date, null));
		// isSameDay uses the default zone: 23:30 minus 23 h is 00:30 on the same UTC day, while
		// one hour later crosses midnight.
		assertTrue(TimeUtils.isSameDay(date, new Date(date.getTime() - 23 * HOUR)));
		assertFalse(TimeUtils.isSameDay(date, new Date(date.getTime() + HOUR)));
	}

	@Test
	public void timeAgoInTheLargestUnit() {
		long now = System.currentTimeMillis();
		// Each result is the largest whole unit, rounded down: 51 h gives 2d, 5 h 10 m gives 5h,
		// and 7.5 min gives 7m.
		assertEquals("2d", TimeUtils.formatTimeAgo(app, new Date(now - 51 * HOUR)));
		assertEquals("5h", TimeUtils.formatTimeAgo(app, new Date(now - 5 * HOUR - 600_000)));
		assertEquals("7m", TimeUtils.formatTimeAgo(app, new Date(now - 450_000)));
	}
}
