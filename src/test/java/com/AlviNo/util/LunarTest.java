/*
 * Checks that Lunar turns Gregorian dates into the expected lunar month and day names, joined by
 * lunar() with the character 月 between them.
 */
package com.AlviNo.util;

import static org.junit.Assert.assertEquals;

import com.AlviNo.util.Lunar.Lunar;

import java.util.GregorianCalendar;

import org.junit.Test;

public class LunarTest {

	private static String lunar(int year, int month, int day) {
		// GregorianCalendar months count from zero, hence month - 1: lunar(2024, 2, 10) builds 10
		// February 2024.
		Lunar lunar = new Lunar(new GregorianCalendar(year, month - 1, day));
		return lunar.get_month() + "月" + lunar.get_date();
	}

	@Test
	public void newYearsDaysFallOnTheFirstOfTheFirstMonth() {
		assertEquals("正月初一", lunar(1900, 1, 31));
		assertEquals("正月初一", lunar(2000, 2, 5));
		assertEquals("正月初一", lunar(2024, 2, 10));
		assertEquals("腊月三十", lunar(2024, 2, 9));
	}

	@Test
	public void daysAfterALeapMonthAndTheDayNamesAreRight() {
		// 2023 has a leap second month (from 20 March); the mid-autumn festival is 8/15.
		assertEquals("闰二月初一", lunar(2023, 3, 22));
		assertEquals("八月十五", lunar(2023, 9, 29));
		assertEquals("五月初五", lunar(2024, 6, 10));
		assertEquals("正月二十", lunar(2024, 2, 29));
		assertEquals("正月廿一", lunar(2024, 3, 1));
	}
}
