/*
 * Date and time helpers for display and parsing. Each call builds its own Calendar or
 * SimpleDateFormat in the default time zone, so no formatter state is shared between calls or
 * threads. The range formatters are built from formatDateParts and formatWithPattern. Chat times
 * combine daysBetween with the today and yesterday ranges. The duration formatters split
 * milliseconds into days, hours, minutes and seconds. Methods that check for null return an empty
 * or zero result; the others need a non-null date.
 */
package com.jaltelin.baomingba.utils;

import android.content.Context;

import com.easemob.util.TimeInfo;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.core.chat.HXChatManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtils {
	/**
	 * The zero epoch value is treated the same as null; formatDateRangeSimple relies on this for
	 * both of its ends.
	 */
	public static boolean isValid(Date date) {
		return (date != null && date.getTime() != 0);
	}

	public static Date roundToFiveMinutes(Date date){
		Calendar c = Calendar.getInstance();
		c.setTime(date);

		// Integer division floors the minute, so 10:37:42 becomes 10:35:00. Milliseconds are left
		// unchanged.
		c.set(Calendar.MINUTE, (c.get(Calendar.MINUTE) / 5) * 5);
		c.set(Calendar.SECOND, 0);

		return c.getTime();
	}

	public static Date clearSeconds(Date date) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		// Only the seconds are zeroed; the milliseconds keep their value.
		c.set(Calendar.SECOND, 0);
		return c.getTime();
	}

	public static Date getDateAfterHours(int hours) {
		return hoursFromNow(hours);
	}

	public static String format(Date date, String pattern) {
		return formatWithPattern(date, pattern);
	}

	/**
	 * The begin-end range as formatDateRange shows it, joined by "-".
	 */
	public static String getDisplayedTime(Date begin, Date end) {
		return formatDateRange(begin, end, "-");
	}

	public static String formatDate(Date date, String pattern) {
		return formatWithPattern(date, pattern);
	}

	/**
	 * A time in milliseconds, as the server models keep it.
	 */
	public static String formatWithPattern(long millis, String pattern) {
		return formatMillis(millis, pattern);
	}

	public static String formatDate(Date date) {
		return formatWithPattern(date, "yyyy-MM-dd");
	}

	public static String formatDateTime(Date date) {
		return formatWithPattern(date, "yyyy年MM月dd日 HH:mm");
	}

	/**
	 * Compares the calendar years of now and of date in the default zone, so 31 December counts as
	 * another year even when it was only yesterday.
	 */
	private static boolean isNotThisYear(Date date) {
		Calendar calendar = Calendar.getInstance();

		calendar.setTime(now());
		int thisYear = calendar.get(Calendar.YEAR);

		calendar.setTime(date);
		int theYear = calendar.get(Calendar.YEAR);

		return (thisYear != theYear);
	}

	/**
	 * When only one end is given, that date is shown alone, with the year only if it falls outside
	 * the current year. When both are null, the result is empty.
	 */
	public static String formatDateRange(Date start, Date end, String spliter) {
		if (start == null && end == null) {
			return "";
		}

		Calendar calendar = Calendar.getInstance();

		if (start == null) {
			return formatDateParts(end, calendar, isNotThisYear(end));

		} else if (end == null) {
			return formatDateParts(start, calendar, isNotThisYear(start));

		} else { // Both start and stop exist. Format range
			// Both halves use one year flag so they match. For example, a range from 30 Dec 2023
			// to 2 Jan 2024 seen in 2024 shows the year on both.
			boolean showYear = isNotThisYear(end) || isNotThisYear(start);

			StringBuilder s = new StringBuilder(formatDateParts(start,
					calendar, showYear));
			if (spliter != null)
				s.append(spliter);

			// formatDateParts left the shared calendar at start, but it is set again explicitly
			// before the fields are read.
			calendar.setTime(start);
			int startYear = calendar.get(Calendar.YEAR);
			int startMonth = calendar.get(Calendar.MONTH);
			int startDay = calendar.get(Calendar.DAY_OF_MONTH);

			calendar.setTime(end);
			int endYear = calendar.get(Calendar.YEAR);
			int endMonth = calendar.get(Calendar.MONTH);
			int endDay = calendar.get(Calendar.DAY_OF_MONTH);

			// When start and end fall on the same calendar day, the end is written by
			// formatWithPattern alone instead of repeating formatDateParts.
			if (startYear == endYear && startMonth == endMonth && startDay == endDay) {
				s.append(formatWithPattern(end, ""));
			} else {
				s.append(formatDateParts(end, calendar, showYear));
			}

			return s.toString();
		}
	}

	/**
	 * Writes the year if asked, then the month and day, the weekday from getWeekday in
	 * parentheses, then formatWithPattern of the date. The caller's calendar is left pointing at
	 * date.
	 */
	private static String formatDateParts(Date date, Calendar calendar,
			boolean showYear) {
		calendar.setTime(date);

		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		String weekday = getWeekday(date);

		StringBuilder s = new StringBuilder();

		if (showYear) {
			s.append(year + "");
		}
		// Calendar.MONTH is zero-based, so March (2) is written as 3.
		s.append(String.valueOf(month + 1)).append("").append(String.valueOf(day)).append("");
		s.append("(").append(weekday).append(") ");
		s.append(formatWithPattern(date, ""));

		return s.toString();
	}

	/**
	 * A new SimpleDateFormat is made for each call because SimpleDateFormat is not thread-safe.
	 * The pattern is applied in the default locale.
	 */
	public static String formatWithPattern(Date date, String pattern) {
		if (date == null)
			return "";
		SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		return sdf.format(date);
	}

	public static String formatMillis(long millis, String pattern) {
		return formatWithPattern(new Date(millis), pattern);
	}

	/**
	 * A null input returns null. Unlike parseDateSafely and parseMillis, text the pattern cannot
	 * parse throws ParseException to the caller.
	 */
	public static Date parseDate(String dateString, String pattern)
			throws ParseException {
		if (dateString == null)
			return null;
		SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		return sdf.parse(dateString);
	}

	public static Date now() {
		return new Date();
	}

	/**
	 * Sorts the elapsed time into bands by whole minutes: under 60 by minutes, under 24 hours by
	 * hours, under 2 days as one band, under 30 days by days, then months of 30 days and years of
	 * 12 such months.
	 */
	public static String formatTimeAgo(Date date) {
		if (date == null)
			return "";

		long now = System.currentTimeMillis();
		// Integer division truncates, so 119 seconds ago is 1 minute. A time in the future gives
		// zero or less and takes the 刚刚 branch.
		long diffInMinute = (now - date.getTime()) / (60 * 1000);

		if (diffInMinute <= 0) {
			return "刚刚";

		} else if (diffInMinute < 60) {
			return diffInMinute + "";

		} else {
			long diffInHour = diffInMinute / 60;

			if (diffInHour < 24) {
				return diffInHour + "";

			} else {
				long diffInDay = diffInHour / 24;

				if (diffInDay < 2) {
					return "";

				} else if (diffInDay < 30) {
					return diffInDay + "";

				} else {
					// Months are 30-day blocks. For example, 45 days gives 1 month, and 400 days
					// gives 13 months, which falls into the year branch as 13 / 12 = 1.
					long diffInMonth = diffInDay / 30;

					if (diffInMonth < 12) {
						return diffInMonth + "";

					} else {
						return (diffInMonth / 12) + "";
					}
				}
			}
		}
	}

	/**
	 * Both dates are cut to local midnight so that only the calendar day counts. Today is checked
	 * first, then today moved back one day for yesterday, and anything else falls to the last
	 * return.
	 */
	public static String formatRelativeDay(Date date) {
		if (date == null) {
			return "";
		}

		// clear time part in calendar
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);

		Date now = new Date();
		Calendar today = Calendar.getInstance();
		today.setTime(now);
		today.set(Calendar.HOUR_OF_DAY, 0);
		today.set(Calendar.MINUTE, 0);
		today.set(Calendar.SECOND, 0);
		today.set(Calendar.MILLISECOND, 0);

		// after clear time part, if same, of course today
		if (today.getTime().getTime() == calendar.getTime().getTime()) {
			return formatWithPattern(date, "");
		}

		today.add(Calendar.DATE, -1);

		// after clear time part, if same as now minus 1, of course yesterday
		if (today.getTime().getTime() == calendar.getTime().getTime()) {
			return "";
		}

		return formatWithPattern(date, "");
	}

	/**
	 * Chooses the pattern by whether the date's year equals the current year; other years use
	 * yyyy/MM/dd. A null date throws when handed to the calendar inside the try, and the catch
	 * leaves dateString at its initial value.
	 */
	public static String formatShortDate(Date date) {
		String dateString = "";
		try {
			Date now = new Date();
			Calendar calendar1 = Calendar.getInstance();
			calendar1.setTime(now);

			int currYear = calendar1.get(Calendar.YEAR);
			calendar1.setTime(date);
			if (calendar1.get(Calendar.YEAR) == currYear) {
				// 今年
				dateString = formatWithPattern(date, "");
			} else {
				// 往年
				dateString = formatWithPattern(date, "yyyy/MM/dd");
			}

		} catch (Exception e) {
		}

		return dateString;
	}

	/**
	 * Compares year, month and day in the default zone and ignores the time of day. Neither date
	 * may be null.
	 */
	public static boolean isSameDay(Date date1, Date date2) {
		Calendar c1 = Calendar.getInstance();
		c1.setTime(date1);

		Calendar c2 = Calendar.getInstance();
		c2.setTime(date2);

		return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
				&& c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH)
				&& c1.get(Calendar.DAY_OF_MONTH) == c2.get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * Null, zero and negative timestamps all map to null, so times before 1970 are not turned into
	 * dates.
	 */
	public static Date toDate(Long timestamp) {
		if (timestamp != null && timestamp > 0)
			return new Date(timestamp);
		else
			return null;
	}

	public static Date nowDate() {
		Date d = new Date(System.currentTimeMillis());
		return (d == null ? null : d);

	}

	/**
	 * Calendar.add carries over into the next day or month, so 23:00 plus 2 hours is 01:00 the
	 * next day. Negative hours move back in time.
	 */
	public static Date hoursFromNow(int hours) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(nowDate()); // sets calendar time/date
		calendar.add(Calendar.HOUR, hours); // add hour
		return toDate(calendar.getTimeInMillis());
	}

	/**
	 * Works like hoursFromNow, one minute at a time. For example, 12:58 plus 5 minutes is 13:03.
	 */
	public static Date minutesFromNow(int minutes) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(nowDate()); // sets calendar time/date
		calendar.add(Calendar.MINUTE, minutes); // add minutes
		return toDate(calendar.getTimeInMillis());
	}

	/**
	 * Returns 0 for blank text, a blank pattern or text that does not parse, because parse
	 * exceptions are swallowed. A result of 0 therefore means either the epoch or no date.
	 */
	public static long parseMillis(String dateString, String pattern) {
		if (StringUtil.isBlank(dateString) || StringUtil.isBlank(pattern))
			return 0;

		long millis = 0;
		try {
			Date date = parseDate(dateString, pattern);
			if (date != null)
				millis = date.getTime();

		} catch (Exception ignored) {
		}

		return millis;
	}

	public static long parseMillis(String dateString) {
		return parseMillis(dateString, "");
	}
	

	/**
	 * 格式化聊天信息中的时间
	 */
	public static String formatChatTime(Date preTime, Date curTime) {
		String chatTime;
		String format = "";
		// The language comes from the device configuration, reached through HXChatManager's
		// context, so that manager must already have a context when this runs.
		boolean useChinaLocale = HXChatManager.getInstance().getContext().getResources()
				.getConfiguration().locale.getLanguage().contains("");
		long currMillis = curTime.getTime();
		// The week check comes first, so when the previous message is 2 to 7 calendar days earlier
		// it wins over the today and yesterday branches. Without a preTime it is skipped.
		if (preTime != null && DateTimeUtils.isWithinWeek(preTime, curTime)) {
			String date = DateTimeUtils.getWeekdayName(curTime)
					+ new SimpleDateFormat("", Locale.CHINA).format(curTime);
			chatTime = date;
		} else if (DateTimeUtils.isToday(currMillis)) {
			format = "";
			chatTime = useChinaLocale ? new SimpleDateFormat(format, Locale.CHINA)
					.format(curTime) : new SimpleDateFormat(format,
					Locale.US).format(curTime);
		} else if (DateTimeUtils.isYesterday(currMillis)) {
			if (useChinaLocale) {
				format = "";
			} else {
				format = "";
			}
			chatTime = useChinaLocale ?
					new SimpleDateFormat(format, Locale.CHINA).format(curTime)
					:
					new SimpleDateFormat(format, Locale.US).format(curTime);
		} else {
			if (useChinaLocale) {
				format = "";
			} else {
				format = "";
			}
			chatTime = useChinaLocale ? new SimpleDateFormat(format, Locale.CHINA)
					.format(curTime) : new SimpleDateFormat(format,
					Locale.US).format(curTime);
		}
		return chatTime;
	}

	/**
	 * True for 2 to 7 calendar days between the dates; 0, 1, and 8 or more days fall outside.
	 */
	private static boolean isWithinWeek(Date startTime, Date endTime) {
		int days = daysBetween(startTime, endTime);
		if (days > 1 && days < 8)
			return true;
		return false;
	}
	
	/**
	 * The order of the arguments does not matter because the difference is made absolute. 9 min 59
	 * s is within ten minutes; exactly 10 min is not.
	 */
	public static boolean isWithinTenMinutes(long sendtime,
                                             long receivetime) {
		long timediff = sendtime - receivetime;
		if (timediff < 0) {
			timediff = -timediff;
		}
		if (timediff < 1000 * 60 * 10) {
			return true;
		}
		return false;
	}
	
	/**
	 * 判断给定时间是否为今日
	 *
	 * @param sdate
	 * @return boolean
	 */
	private static  boolean isToday(long sdate) {
		// Both ends of the range are excluded, so exactly 00:00:00.000 and 23:59:59.999 do not
		// count as today.
		boolean b = false;
		TimeInfo todayTimeInfo = getTodayRange();
		long time = sdate;
		
		if (time > todayTimeInfo.getStartTime() && time < todayTimeInfo.getEndTime()) {
			b = true;
		}
		return b;
	}

	/**
	 * 判断给定时间是否为昨日
	 *
	 * @param sdate
	 * @return boolean
	 */
	private static  boolean isYesterday(long sdate) {
		// Uses the same strict bounds as isToday, applied to yesterday's range.
		boolean b = false;
		TimeInfo yesterdayTimeInfo = getYesterdayRange();
		long time = sdate;
		
		if (time > yesterdayTimeInfo.getStartTime() && time < yesterdayTimeInfo.getEndTime()) {
			b = true;
		}
		return b;
	}
	
	/**
	 * 返回day天数
	 */
	public static int daysBetween(Date date1, Date date2) {
		// Each date is printed with formatDateTimeFull and parsed back with yyyy-MM-dd. Parsing
		// stops after the date, so the time of day becomes midnight. The millisecond difference is
		// then divided by one day: Monday 23:00 to Wednesday 01:00 gives 2. The result is positive
		// when date2 is later.
		String date1String = formatDateTimeFull(date1);
		date1 = parseDateSafely(date1String, "yyyy-MM-dd");
		String date2String = formatDateTimeFull(date2);
		date2 = parseDateSafely(date2String, "yyyy-MM-dd");
		 long between_days = (date2.getTime()-date1.getTime()) / (1000 * 3600 * 24);
		return Long.valueOf(between_days).intValue();
	}
	
	
	/**
	 * 格式化显示时间yyyy-MM-dd HH:mm:ss
	 * 
	 * @param date
	 * @return
	 */
	public static String formatDateTimeFull(Date date) {
		return formatSafely(date, "yyyy-MM-dd HH:mm:ss");
	}

	
	/**
	 * 按指定格式格式化时间，失败时使用yyyy-MM-dd
	 */
	public static String formatSafely(Date date, String pattern) {
		// A null date gives an empty string. An invalid pattern makes the SimpleDateFormat
		// constructor throw, and yyyy-MM-dd is used instead; if that also fails, null is returned.
		String dataString = null;
		try {
			if (date == null) {
				dataString = "";
			} else {
				SimpleDateFormat sdf = new SimpleDateFormat(pattern);
				dataString = sdf.format(date);
			}
		} catch (Exception e) {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			try {
				dataString = sdf.format(date);
			} catch (Exception e2) {

			}
		}
		return dataString;
	}
	
	public static Date parseDateSafely(String dateString, String pattern) {
		// A null input gives null. When the given pattern fails, the text is retried with
		// yyyy-MM-dd HH:mm:ss, and a second failure returns null, so callers must handle null.
		Date date = null;
		try {
			if (dateString != null) {

				SimpleDateFormat sdf = new SimpleDateFormat(pattern);
				date = sdf.parse(dateString);

			}
		} catch (Exception e) {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			try {
				date = sdf.parse(dateString);
			} catch (Exception e2) {

			}
		}
		return date;
	}
	
	/**
	 * 根据date格式化 周几
	 * 
	 * @param date
	 * @return
	 */
	private static String getWeekdayName(Date date) {
		// The date is formatted and reparsed with yyyy-MM-dd so the calendar sits at midnight,
		// then DAY_OF_WEEK selects the case. A ParseException is only printed, and the calendar
		// then keeps the current time.
		String weekdayString = "";
		String dateString = null;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		dateString = sdf.format(date);
		Calendar cal = Calendar.getInstance();
		try {
			cal.setTime(sdf.parse(dateString));
		} catch (ParseException e) {
			e.printStackTrace();
		}		
		switch (cal.get(Calendar.DAY_OF_WEEK)) {
		case Calendar.SUNDAY:
			weekdayString = ""
					+ "";
			break;

		case Calendar.MONDAY:
			weekdayString = "" + "";
			break;
		case Calendar.TUESDAY:
			weekdayString = "" + "";
			break;
		case Calendar.WEDNESDAY:
			weekdayString = "" + "";
			break;
		case Calendar.THURSDAY:
			weekdayString = "" + "";
			break;
		case Calendar.FRIDAY:
			weekdayString = "" + "";
			break;
		case Calendar.SATURDAY:
			weekdayString = "" + "";
			break;
		default:
			break;
		}
		return weekdayString;
	}

	//根据昨天date24小时格式
	public static TimeInfo getYesterdayRange(){
		// Two Calendars are each taken from now and moved back one day, one set to 00:00:00.000
		// and the other to 23:59:59.999, which gives yesterday's bounds in local time.
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DATE, -1);
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		long startTime = c.getTime().getTime();

		c = Calendar.getInstance();
		c.add(Calendar.DATE, -1);
		c.set(Calendar.HOUR_OF_DAY, 23);
		c.set(Calendar.MINUTE, 59);
		c.set(Calendar.SECOND, 59);
		c.set(Calendar.MILLISECOND, 999);
		long endTime = c.getTime().getTime();

		TimeInfo timeInfo = new TimeInfo();
		timeInfo.setStartTime(startTime);
		timeInfo.setEndTime(endTime);

		return timeInfo;
	}
	
	//根据今天date24小时格式
	public static TimeInfo getTodayRange() {
		// Works like getYesterdayRange but without moving the day, so the bounds are today's start
		// and end.
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		long startTime = calendar.getTime().getTime();

		calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, 23);
		calendar.set(Calendar.MINUTE, 59);
		calendar.set(Calendar.SECOND, 59);
		calendar.set(Calendar.MILLISECOND, 999);
		long endTime = calendar.getTime().getTime();

		TimeInfo timeInfo = new TimeInfo();
		timeInfo.setStartTime(startTime);
		timeInfo.setEndTime(endTime);

		return timeInfo;
	}

	/**
	 * 毫秒数转时间
	 * 
	 * @param millis
	 * @return
	 */
	public static String formatDuration(long millis) {

		// One day or more returns early with the day count, so the hour computed below is never
		// more than 23. Under a day, the result is mm:ss, with hh: in front only from one hour up:
		// 125000 ms gives 02:05, and 3725000 ms gives 01:02:05.
		int days = (int) (millis / 1000 / 86400);
		if (days >= 1) {
			return days + "";
		}
		int hour = (int) (millis / 1000 / 3600);

		int minute = (int) ((millis / 1000 - hour * 3600) / 60);

		int second = (int) ((millis / 1000) - hour * 3600 - minute * 60);

		StringBuilder timeString = new StringBuilder();
		if (hour > 0) {
			if (hour < 10) {
				timeString.append("0").append(hour);
			} else {
				timeString.append(hour);
			}
			timeString.append(":");
		}
		if (minute < 10) {
			timeString.append("0").append(minute);
		} else {
			timeString.append(minute);
		}
		timeString.append(":");
		if (second < 10) {
			timeString.append("0").append(second);
		} else {
			timeString.append(second);
		}
		return timeString.toString();
	}

	/**
	 * 毫秒数转时间,
	 * 
	 * @param millis
	 * @return
	 */
	public static String formatDurationClock(long millis) {

		// Only two days or more return early, so below that the result is always hh:mm:ss and the
		// hours can reach 47. For example, 129600000 ms (1.5 days) gives days = 1 and then
		// 36:00:00.
		int days = (int) (millis / 1000 / 86400);
		if (days >= 2) {
			return days + "";
		}
		int hour = (int) (millis / 1000 / 3600);

		int minute = (int) ((millis / 1000 - hour * 3600) / 60);

		int second = (int) ((millis / 1000) - hour * 3600 - minute * 60);

		StringBuilder timeString = new StringBuilder();
		if (hour < 10) {
			timeString.append("0").append(hour);
		} else {
			timeString.append(hour);
		}
		timeString.append(":");
		if (minute < 10) {
			timeString.append("0").append(minute);
		} else {
			timeString.append(minute);
		}
		timeString.append(":");
		if (second < 10) {
			timeString.append("0").append(second);
		} else {
			timeString.append(second);
		}
		return timeString.toString();
	}
	
	public static String formatDateRangeSimple(Date start, Date end) {
		// The start must be non-null and nonzero. The end part is added only when end also passes
		// isValid.
		if(!DateTimeUtils.isValid(start)) {
			return "";
		}
		
		StringBuilder sb = new StringBuilder();
		sb.append(formatWithPattern(start, ""));
		if(DateTimeUtils.isValid(end)) {
			sb.append("");
			sb.append(formatWithPattern(end, ""));
		}
		
		return sb.toString();
	}
	
	public static String formatDateRangeWithSeparator(Date start, Date end, String spliter) {
		// When one end is missing, only the other is shown. A null spliter joins the two parts
		// with nothing between them.
		if(start == null && end == null) {
			return "";

		} else if(start == null) {
			return formatWithPattern(end, "");

		} else if(end == null) {
			return formatWithPattern(start, "");

		} else { // Both start and stop exist. Format range
			StringBuilder s = new StringBuilder(formatWithPattern(start, ""));
			if(spliter != null)
				s.append(spliter);

			if(isSameDay(start, end))
				s.append(formatWithPattern(end, ""));
			else
				s.append(formatWithPattern(end, ""));

			return s.toString();
		}
	}

	public static String getWeekday(Date date) {
		final String[] days = new String[] {
				"", "", "", "", "", "", "",
		};

		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);

		// DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 indexes days with
		// Sunday at 0.
		int dow = calendar.get(Calendar.DAY_OF_WEEK) - 1;
		if(dow < 0)
			dow = 0;

		return days[dow];
	}

	public static String formatTimestamp(Context context, Date timestamp) {
		// A null timestamp is treated as now, so it shows the today string. Times strictly after
		// the start of today show today, times after the start of yesterday show yesterday, and
		// older dates go through formatSafely.
		if (timestamp == null)
			timestamp = new Date();

		if (timestamp.after(startOfToday())) {
			return context.getText(R.string.timestamp_today).toString();

		} else if (timestamp.after(startOfYesterday())) {
			return context.getText(R.string.timestamp_yesterday).toString();

		} else {
			return formatSafely(timestamp, "");
		}
	}

	private static Date startOfToday() {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date());
		calendar.set(Calendar.MILLISECOND, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		return calendar.getTime();
	}

	private static Date startOfYesterday() {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date());
		calendar.set(Calendar.MILLISECOND, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		// Calendar is lenient, so on the 1st of the month, day 0 rolls back to the last day of the
		// previous month; for example, 1 March becomes 28 or 29 February.
		calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 1);
		return calendar.getTime();
	}

	/**
	 * The result is positive when d1 is later. Either date being null gives 0, the same as equal
	 * dates.
	 */
	public static long diffMillis(Date d1, Date d2) {
		if(d1 == null || d2 == null)
			return 0;

		return d1.getTime() - d2.getTime();
	}
}
