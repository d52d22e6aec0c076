/*
 * Stand-in for the B4A runtime's DateTime keyword: process-wide date and time formats in the
 * device's time zone over SimpleDateFormat and Calendar. Ticks are milliseconds since the epoch. Parsing is
 * strict: a date or time that does not exist (31 February, hour 25) throws.
 */
package anywheresoftware.b4a.keywords;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateTime {
	public static final long TicksPerSecond = 1000L;
	public static final long TicksPerMinute = 60 * TicksPerSecond;
	public static final long TicksPerHour = 60 * TicksPerMinute;
	public static final long TicksPerDay = 24 * TicksPerHour;

	private static TimeZone timeZone = TimeZone.getDefault();
	private static SimpleDateFormat dateFormat = newFormat("MM/dd/yyyy");
	private static SimpleDateFormat timeFormat = newFormat("HH:mm:ss");

	private static SimpleDateFormat newFormat(String pattern) {
		SimpleDateFormat f = new SimpleDateFormat(pattern);
		f.setTimeZone(timeZone);
		f.setLenient(false);
		return f;
	}

	public static long getNow() {
		return System.currentTimeMillis();
	}

	public static String getDateFormat() {
		return dateFormat.toPattern();
	}

	public static void setDateFormat(String pattern) {
		dateFormat = newFormat(pattern);
	}

	public static String getTimeFormat() {
		return timeFormat.toPattern();
	}

	public static void setTimeFormat(String pattern) {
		timeFormat = newFormat(pattern);
	}

	/** Offset of the current zone from UTC, in hours, at the current time. */
	public static double getTimeZoneOffset() {
		return timeZone.getOffset(getNow()) / (double) TicksPerHour;
	}

	public static String Date(long ticks) {
		return dateFormat.format(new Date(ticks));
	}

	public static String Time(long ticks) {
		return timeFormat.format(new Date(ticks));
	}

	public static long DateParse(String date) throws ParseException {
		return dateFormat.parse(date).getTime();
	}

	/** Parses date with the date format and time with the time format, as one local date-time. */
	public static long DateTimeParse(String date, String time) throws ParseException {
		SimpleDateFormat f = newFormat(dateFormat.toPattern() + " " + timeFormat.toPattern());
		return f.parse(date + " " + time).getTime();
	}

	private static int field(long ticks, int field) {
		Calendar c = Calendar.getInstance(timeZone);
		c.setTimeInMillis(ticks);
		return c.get(field);
	}

	public static int GetYear(long ticks) {
		return field(ticks, Calendar.YEAR);
	}

	public static int GetMonth(long ticks) {
		return field(ticks, Calendar.MONTH) + 1;
	}

	public static int GetDayOfMonth(long ticks) {
		return field(ticks, Calendar.DAY_OF_MONTH);
	}

	public static int GetHour(long ticks) {
		return field(ticks, Calendar.HOUR_OF_DAY);
	}

	public static int GetMinute(long ticks) {
		return field(ticks, Calendar.MINUTE);
	}

	public static int GetSecond(long ticks) {
		return field(ticks, Calendar.SECOND);
	}
}
