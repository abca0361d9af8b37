/*
 * Turns dates, month indexes and season ids into display strings in English or Chinese. Most
 * methods let SysUtil.isEn choose the language; getMonthString takes it as an argument. The
 * methods are static and each builds its own Calendar or SimpleDateFormat, so they share no state.
 */
package com.AlviNo.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DailyUtility {
	/**
	 * number is the zero-based Calendar month, so 0 gives January. Any value outside 0 to 11
	 * returns an empty string. Only a lang exactly equal to "zh" gives Chinese; any other value
	 * gives English.
	 */
	static public String getMonthString(int number,String lang)
	{
		
		String month_s="";
		
		int month = number+1;
		
		if(lang.compareTo("zh")==0)
		{
			switch (month) {
			case 1:
				month_s = "1月";
				break;
			case 2:
				month_s ="2月";
				break;
			case 3:
				month_s = "3月";
				break;
			case 4:
				month_s = "4月";
				break;
			case 5:
				month_s = "5月";
				break;
			case 6:
				month_s = "6月";
				break;
			case 7:
				month_s = "7月";
				break;
			case 8:
				month_s = "8月";
				break;
			case 9:
				month_s = "9月";
				break;
			case 10:
				month_s = "10月";
				break;
			case 11:
				month_s ="11月";
				break;
			case 12:
				month_s = "12月";
				break;
			default:
				break;
			}
			
		}
		else {
			switch (month) {
			case 1:
				month_s = "Jan";
				break;
			case 2:
				month_s ="Feb";
				break;
			case 3:
				month_s = "Mar";
				break;
			case 4:
				month_s = "Apr";
				break;
			case 5:
				month_s = "May";
				break;
			case 6:
				month_s = "Jun";
				break;
			case 7:
				month_s = "Jul";
				break;
			case 8:
				month_s = "Aug";
				break;
			case 9:
				// September is the only four-letter English abbreviation here.
				month_s = "Sept";
				break;
			case 10:
				month_s = "Oct";
				break;
			case 11:
				month_s ="Nov";
				break;
			case 12:
				month_s = "Dec";
				break;
			default:
				break;
			}
	
		}
	
		return month_s;
				
	}
	
	
	/**
	 * Builds month, space, day, comma and year with no space after the comma. For example, month
	 * index 2 and day 5 give "Mar 5," followed by the four-digit year.
	 */
	static public String getEnglishFormatString(Date time)
	{
		String result = "";
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(time);
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		SimpleDateFormat f = new SimpleDateFormat("yyyy", Locale.getDefault());
		String year = f.format(time);
		String mon_string  = getMonthString(month,"en");
		result = mon_string+" "+String.valueOf(day)+","+year;	
		return result;
	}
	
	/**
	 * In Chinese the pattern puts month, day and year in that order, each with its Chinese unit
	 * character.
	 */
	static public String getDailyTime(Date time) {
		String date_string = "";
		
		if(SysUtil.isEn())
		{
			
			date_string = getEnglishFormatString(time);
			 
		}
		else {
			SimpleDateFormat f = new SimpleDateFormat("M月d日,yyyy年", Locale.getDefault());
			date_string = f.format(time);
			
		}
		
		
		return date_string;
	}

	static public String getDetailTime(Date time) {
		// hh is the 12-hour clock that goes with a, e.g. 02:30 PM.
		SimpleDateFormat f = new SimpleDateFormat("hh:mm a", Locale.getDefault());
		return f.format(time);
	}
	
	/**
	 * Ids 1 to 4 map to autumn, summer, spring and winter; every other id falls back to spring.
	 */
	static public String getSeasonString(int seasonid)
	{
		String result = "";
		switch (seasonid) {
		case 1:
			result = SysUtil.isEn()?"AUTUMN":"秋";
			break;
		case 2:
			result = SysUtil.isEn()?"SUMMER":"夏";
			break;
		case 3:
			result = SysUtil.isEn()?"SPRING":"春";
			break;
		case 4:
			result = SysUtil.isEn()?"WINTER":"冬";
			break;
		default:
			result = SysUtil.isEn()?"SPRING":"春";
			break;
		}
		
			
		return result;
	}
	
	/**
	 * Same mapping as getSeasonString, but always in English.
	 */
	static public String getSeasonEnglishString(int seasonid)
	{
		String result = "";
		switch (seasonid) {
		case 1:
			result = "AUTUMN";
			break;
		case 2:
			result = "SUMMER";
			break;
		case 3:
			result = "SPRING";
			break;
		case 4:
			result = "WINTER";
			break;
		default:
			result = "SPRING";
			break;
		}
		
			
		return result;
	}

	/**
	 * The day as year/month/day, e.g. 2024/01/05.
	 */
	static public String getDailyTimeWithSlash(Date time) {
		SimpleDateFormat f = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
		return f.format(time);
	}

	/**
	 * The weekday's name, in English unless the locale is exactly zh_CN or zh_TW.
	 */
	static public String getDayOfWeekString(Date time) {
		SimpleDateFormat f = new SimpleDateFormat("EEEE", SysUtil.isEn() ? Locale.ENGLISH : Locale.getDefault());
		return f.format(time);
	}

	/**
	 * The time of day on the 24-hour clock, e.g. 14:05.
	 */
	static public String getDetailTime24Hour(Date time) {
		SimpleDateFormat f = new SimpleDateFormat("HH:mm", Locale.getDefault());
		return f.format(time);
	}

	/**
	 * The day of the week counted from Sunday = 0 to Saturday = 6.
	 */
	static public int getDayOfWeek(Date time) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(time);
		// Calendar numbers Sunday as 1, so subtracting one shifts the range to 0 to 6.
		return calendar.get(Calendar.DAY_OF_WEEK) - 1;
	}

	/**
	 * The hour of the day, 0 to 23.
	 */
	static public int getHour(Date time) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(time);
		return calendar.get(Calendar.HOUR_OF_DAY);
	}
}
