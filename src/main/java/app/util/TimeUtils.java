/*
 * Static helpers that format and parse durations and dates for display. formatDuration and
 * parseDuration convert between millisecond counts and colon-separated clock strings. formatTime,
 * formatDate and formatDateMedium wrap the default-locale DateFormat with an optional time zone,
 * isSameDay compares calendar days, and formatTimeAgo renders elapsed time through string
 * resources. Most of them catch exceptions and return a fallback ("0:00:00", null, 0 or "")
 * instead of throwing.
 */
package app.util;

import android.content.Context;

import com.appyet.context.ApplicationContext;
import com.dangerousbd.force.R;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class TimeUtils {
	
	public static String key = "22XH9inECtciY0h";
	
	/**
	 * Splits milliseconds into h:mm:ss with hours wrapped modulo 24; 3,725,000 ms gives 3725 s,
	 * which is 1 h, 62 min reduced to 2 and 5 s, so "1:02:05", while 25 hours comes out as
	 * "1:00:00".
	 */
	public static String formatDuration(long duration) {
		try
		{
			String strTime = "";
			long seconds = duration / 1000;
			long[] output = new long[] { 0, 0, 0 };
			output[2] = seconds >= 60 ? seconds % 60 : seconds; // seconds
			long minutes = seconds / 60;
			output[1] = minutes >= 60 ? minutes % 60 : minutes; // minutes
			long hours = minutes / 60;
			output[0] = hours >= 24 ? hours % 24 : hours; // hours
			strTime = String.valueOf(output[0]) + ":" + (output[1] >= 10 ? String.valueOf(output[1]) : "0" + String.valueOf(output[1])) + ":"
					+ (output[2] >= 10 ? String.valueOf(output[2]) : "0" + String.valueOf(output[2]));
			return strTime;
		}
		catch (Exception ex)
		{
			return "0:00:00";
		}
	}

    /**
     * The appContext argument is only checked for null; a null date or context returns null, and a
     * null timeZone keeps the default zone.
     */
    public static String formatTime(ApplicationContext appContext, Date date,
                                    TimeZone timeZone) {

        try {
            if (date == null)
                return null;

            if (appContext == null)
                return null;

            DateFormat converter = DateFormat.getTimeInstance(DateFormat.SHORT);
            if (timeZone != null) {
                converter.setTimeZone(timeZone);
            }
            return converter.format(date);
        } catch (Exception ex)
        {
            return null;
        }
    }

    public static String formatDate(ApplicationContext appContext, Date date, TimeZone timeZone) {
        try {
            if (date == null)
                return null;

            if (appContext == null)
                return null;

            // SHORT gives the locale's compact numeric date, while formatDateMedium below uses
            // MEDIUM for the longer form.
            DateFormat converter = DateFormat.getDateInstance(DateFormat.SHORT);
            if (timeZone != null) {
                converter.setTimeZone(timeZone);
            }
            return converter.format(date);
        } catch (Exception ex)
        {
            return null;
        }
    }

    public static String formatDateMedium(ApplicationContext appContext, Date date, TimeZone timeZone) {
        try {
            if (date == null)
                return null;

            if (appContext == null)
                return null;

            DateFormat converter = DateFormat.getDateInstance(DateFormat.MEDIUM);
            if (timeZone != null) {
                converter.setTimeZone(timeZone);
            }
            return converter.format(date);
        } catch (Exception ex)
        {
            return null;
        }
    }

    /**
     * Reads "h:mm:ss", "mm:ss" or plain seconds and returns milliseconds; "1:02:05" gives 3600 +
     * 120 + 5 = 3725 s, so 3,725,000.
     */
    public static int parseDuration(String duration){
        try {
            String timeParts[] = duration.split(":");
            int dur = 0;

            // Four or more parts match no branch and return 0, as do null or non-numeric input
            // through the catch; int arithmetic wraps past 2,147,483,647 ms, about 596 hours.
            if (timeParts.length == 3) {
                dur = Integer.parseInt(timeParts[0]) * 60 * 60;
                dur += Integer.parseInt(timeParts[1]) * 60;
                dur += Integer.parseInt(timeParts[2]);
                dur *= 1000;
            } else if (timeParts.length == 2) {
                dur = Integer.parseInt(timeParts[0]) * 60;
                dur += Integer.parseInt(timeParts[1]);
                dur *= 1000;
            } else if (timeParts.length == 1) {
                dur = Integer.parseInt(timeParts[0]);
                dur *= 1000;
            }
            return dur;
        } catch (Exception ex) {
            return 0;
        }
    }

    /**
     * Compares year and day-of-year in the default time zone and calendar; there is no null check
     * on either date.
     */
    public static boolean isSameDay(Date date1, Date date2) {
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        cal1.setTime(date1);
        cal2.setTime(date2);
        boolean sameDay = cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
        return sameDay;
    }

    public static String formatTimeAgo(Context context, Date date) {
		if (date == null) {
			return "";
		}
		long milliSeconds = date.getTime();
		String strTime = "";
		try {
			Date now = new Date();
			long timeSpan = now.getTime() - milliSeconds;
			// Dates in the future are clamped to zero elapsed time, which ends in the minutes
			// branch with 0.
			if (timeSpan < 0) {
				timeSpan = 0;
			}
			timeSpan /= 1000;
			long[] output = new long[] { 0, 0, 0, 0 };
			output[3] = timeSpan >= 60 ? timeSpan % 60 : timeSpan; // seconds
			long minutes = timeSpan / 60;
			output[2] = minutes >= 60 ? minutes % 60 : minutes; // minutes
			long hours = minutes / 60;
			output[1] = hours >= 24 ? hours % 24 : hours; // hours
			long days = hours / 24;
			output[0] = days;
			// Only the largest non-zero unit is shown: 26 h 5 min gives days with 1, 3 h 20 min
			// gives hours with 3, and 45 s gives minutes with 0.
			if (output[0] > 0) {
				strTime = String.format(context.getString(R.string.days_ago_short), output[0]);
			} else if (output[1] > 0) {
				strTime = String.format(context.getString(R.string.hours_ago_short), output[1]);
			} else {
				strTime = String.format(context.getString(R.string.minutes_ago_short), output[2]);
			}
		} catch (Exception ex) {
			// A resource string that does not fit the single numeric argument ends here with an
			// empty string.
			strTime = "";
		}

		return strTime;
	}
}
