/*
 * Formats, parses and compares calendar dates, mostly as yyyy-MM-dd text read and written with
 * Locale.CHINA in the default time zone. getToday, getYesteday and formatDateWithWeek go through
 * formatDateString, and getDayofweek builds on getDateByStr's midnight parse. Day counts come from
 * Calendar fields, with dateInterval handing multi-year spans to numerical, while getDistanceMin
 * and getDistanceTime work on millisecond differences. No formatter is kept in a field; each
 * method that parses or formats creates its own SimpleDateFormat.
 */
package com.telvavex.telvavex_android_framework.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.threeten.bp.LocalDate;

public class DateUtils {

	/**
	 * Indexed by Calendar.DAY_OF_WEEK minus one, so Sunday (1) maps to index 0.
	 */
	private static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

	/**
	 * 今天，yyyy-MM-dd
	 */
	public static String getToday() {
		return formatSimpleDateString(new Date());
	}

	/**
	 * 昨天，yyyy-MM-dd
	 */
	public static String getYesteday() {
		Calendar calendar = Calendar.getInstance();
		// Adding -1 to the day rolls back across month and year ends, so 1 March gives the last
		// day of February.
		calendar.add(Calendar.DAY_OF_MONTH, -1);
		return formatSimpleDateString(calendar.getTime());
	}

	/**
	 * 星期几，周一..周日。Reads the yyyy-MM-dd at the start of the text, so "2018-06-15" and
	 * "2018-06-15 20:00:00" both give 周五. Null or unparseable text gives "".
	 */
	public static String getDayofweek(String date) {
		Date d = getDateByStr(date);
		if (d == null)
			return "";
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(d);
		return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
	}

	/**
	 * Parses the yyyy-MM-dd at the start of the text to midnight of that day in the default
	 * time zone. Null or unparseable text gives null.
	 */
	public static Date getDateByStr(String date) {
		if (date == null)
			return null;
		try {
			// parse reads only as much text as the pattern needs and ignores the rest, which is
			// why a trailing time is accepted; parsing is lenient, so 2018-13-01 gives 2019-01-01.
			return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date);
		} catch (ParseException e) {
			return null;
		}
	}

	/**
	 * Keeps only what the pattern shows: formats with it and parses the text back, so
	 * "yyyy-MM-dd" drops the time of day. Null stays null.
	 */
	public static Date formatDate(Date date, String pattern) {
		if (date == null)
			return null;
		SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
		try {
			return sdf.parse(sdf.format(date));
		} catch (ParseException e) {
			// If the formatted text cannot be parsed back with the same pattern, the date is
			// returned unchanged.
			return date;
		}
	}

	/**
	 * The calendar day of the date in the default time zone. Null stays null.
	 */
	public static LocalDate toLocalDate(Date date) {
		if (date == null)
			return null;
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		return LocalDate.of(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
				calendar.get(Calendar.DAY_OF_MONTH));
	}

	/**
	 *
	 * @param pattern
	 *            eg: yyyy-MM-dd HH:mm:ss EE( 月 日 时 分 秒 星期)
	 */
	public static String formatDateString(Date date, String pattern) {
		if (date == null)
			return "";
		SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
		return sdf.format(date);
	}
	/**
	 * Parses with the pattern and formats back, so with yyyy-MM-dd the text 2018-6-5 becomes
	 * 2018-06-05; null gives "" and unparseable text is returned as given.
	 */
	public static String formatString(String datestring, String pattern) {
		if (datestring == null)
			return "";
		SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);

		String s=datestring;
		Date date;
		try {
			date = sdf.parse(datestring);
		} catch (Exception e) {
			return s;
		}
		s= sdf.format(date);
		return s;
	}
	public static String formatStringWithWeek(String datestring) {
		// Parses with the default locale and formats with Locale.CHINA, so 2018-06-15 becomes
		// 2018-06-15 星期五; null or unparseable text is returned as given.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat wsdf = new SimpleDateFormat("yyyy-MM-dd EEEE", Locale.CHINA);
		String s=datestring;
		Date date;
		try {
			date = sdf.parse(datestring);
		} catch (Exception e) {
			return s;
		}
		s= wsdf.format(date);
		return s;
	}

	public static String formatSimpleDateString(Date date) {
		return formatDateString(date, "yyyy-MM-dd");
	}
	public static String formatDateWithWeek(Date date) {
		return formatDateString(date, "yyyy-MM-dd EEEE");
	}
	/**
	 * 日期精度为天的比较
	 */
	public static boolean isSameDay(Date one, Date another) {
		Calendar oneC = Calendar.getInstance();
		Calendar anotherC = Calendar.getInstance();
		oneC.setTime(one);
		anotherC.setTime(another);
		return oneC.get(Calendar.YEAR) == anotherC.get(Calendar.YEAR)
				&& oneC.get(Calendar.DAY_OF_YEAR) == anotherC.get(
				Calendar.DAY_OF_YEAR);
	}

	/**
	 * 计算日期间隔
	 */
	public static int dateInterval(long date, long data2){
		// swap so that date is the later time
		if(data2 > date){
			// Swaps the two values without a temporary: with date 3 and data2 5 the steps give 8,
			// then 3, then 5.
			date = date + data2;
            data2 = date - data2;
            date = date - data2;
		}

		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(date);
		Calendar calendar2 = Calendar.getInstance();
		calendar2.setTimeInMillis(data2);

		int year = calendar.get(Calendar.YEAR);
		int year2 = calendar2.get(Calendar.YEAR);

		int d1 = calendar.get(Calendar.DAY_OF_YEAR) ;
		int d2 = calendar2.get(Calendar.DAY_OF_YEAR) ;

		// Within one year the answer is the day-of-year difference, e.g. 10 March minus 1 March in
		// a non-leap year is 69 - 60 = 9.
		if(year - year2 > 0){
			return DateUtils.numerical(0, d1, d2, year,year2, calendar2);
		}

		return d1 - d2;
	}

	/**
	 * Starts from d1 - d2, overwriting the passed offset, adds one if the earlier year has 366
	 * days, then moves calendar2 forward a year at a time, adding each year's length and taking
	 * one off when the last year reached has 366 days. calendar2 is left advanced by year - year2
	 * years. For 2018-12-30 to 2019-01-05: 5 - 364 = -359, plus 365 gives 6.
	 */
	public static int numerical(int offset,int d1,int d2,int year,int year2,Calendar calendar2) {
		offset = d1 - d2;
		int offsetYear = year - year2;
		List<Integer> tmp = new ArrayList<>();
		int maxDay = calendar2.getActualMaximum(Calendar.DAY_OF_YEAR);
		if(maxDay == 366){
			System.out.println(calendar2.getActualMaximum(Calendar.DAY_OF_YEAR));
			++ offset;
		}
		for(int i = 0; i < offsetYear; i++){
			calendar2.set(Calendar.YEAR, calendar2.get(Calendar.YEAR) + 1);
			int m = calendar2.getActualMaximum(Calendar.DAY_OF_YEAR);
			if(m == 366){
				tmp.add(m);
			}else{
				offset += m;
			}
			if(i == offsetYear - 1){
				if(m == 366){
					offset -= 1;
				}
			}

		}
		for (int i = 0 ; i < tmp.size();i++){
			if(tmp.size() >= 1){
				offset += tmp.get(i);
			}
		}

		return offset;
	}

	/**
	 * 获取指定时间距离此时多少分钟
	 * @param specifieddatetime 如 2015-07-30 13:00:00
	 */
	public static long getDistanceMin(String specifieddatetime) {
		SimpleDateFormat sdfOrigin = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		long min = 0;
		long diff;
		try {
			Date now = new Date(System.currentTimeMillis());
			Date date = sdfOrigin.parse(specifieddatetime);
			long l = now.getTime();
			long l1 = date.getTime();
			if (l < l1){
				diff = l1 - l;
			}else {
				diff = l - l1;
			}
			// The absolute difference is truncated to whole minutes, so 90 seconds either side of
			// now gives 1; a parse failure returns 0.
			min = (diff / (60 * 1000) );
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return min;
	}
	public static String getDistanceTime(String str1, String str2) {
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		long days = 0;
		long hours = 0;
		long min = 0;
		long sec = 0;
		try {
			Date start = df.parse(str1);
			Date date = df.parse(str2);
			long l = start.getTime();
			long l1 = date.getTime();
			long diff;
			if (l < l1){
				diff = l1 - l;
			}else {
				diff = l - l1;
			}
			// Measured between str1 and str2. For example, 90061000 ms gives 1天1小时1分1秒. A parse
			// failure gives all zeros.
			days = diff / (1000 * 60 * 60 * 24);
			// Each smaller unit subtracts the larger ones already counted, leaving hours 0-23,
			// minutes 0-59 and seconds 0-59.
			hours = (diff / (1000 * 60 * 60) - (days * 24));
			min = ((diff / (60 * 1000)) - days * 24 * 60 - hours * 60);
			sec = diff/1000-days*24*60*60-hours*60*60-min*60;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return days + "天" + hours + "小时" + min + "分"+sec+"秒";
	}

	/**
	 * 获取指定日期是星期几
	 * 参数为null时表示获取当前日期是星期几
	 */
	public static int getDayofWeek(Date date) {
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		if (date == null) {
	        cal.setTime(new Date(System.currentTimeMillis()));
		} else {
	        try {
				// Formatting then parsing drops the time of day but keeps the weekday; the result
				// is a Calendar constant from 1 (Sunday) to 7 (Saturday), and a parse failure
				// leaves the current time.
				cal.setTime(sdf.parse(sdf.format(date)));
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return cal.get(Calendar.DAY_OF_WEEK);
	}
}
