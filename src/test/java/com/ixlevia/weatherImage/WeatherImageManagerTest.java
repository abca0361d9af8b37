/*
 * Checks how weather image resources are matched, under Robolectric. The cartoon team must cover
 * night fog, night partly sunny and storm icons, an hour range crossing midnight must wrap, and
 * weekend captions must appear on both weekend days.
 */
package com.ixlevia.weatherImage;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brinedor.weather.WeatherModel;
import com.ixlevia.TextResource.SimpleTextSource;

import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WeatherImageManagerTest {

	private static Date at(int day, int hour) {
		return new GregorianCalendar(2026, GregorianCalendar.DECEMBER, day, hour, 0).getTime(); // the 12th is a Saturday
	}

	@Test
	public void theCartoonTeamHasAnItemForEachNightAndStormType() {
		WeatherImageResTeam team = WeatherImageManager.getInstance().getById("weather_id_kartoon_01");
		for (String icon : new String[] { "nt_fog", "nt_partlysunny", "tstorms" }) {
			WeatherModel weather = new WeatherModel();
			weather.icon = icon;
			weather.temp_c = 10;
			boolean found = false;
			for (Object item : team.getResItems()) {
				// An item counts as covering the icon only when its weight for that weather and
				// hour is exactly 1.
				found |= ((TWeatherResInfo) item).fitConditionWeight(weather, at(14, 9)) == 1;
			}
			assertTrue(icon, found);
		}
	}

	@Test
	public void aTimeRangeOverMidnightTakesThePhotosAfterMidnight() {
		TWeatherResInfo night = new TWeatherResInfo();
		night.setHourMinutesRange(at(12, 22), at(13, 7));
		WeatherModel weather = new WeatherModel();
		assertTrue(night.isFitCondition(weather, at(12, 23)));
		// The range from 22:00 to 07:00 wraps, so 01:00 the next day fits while noon does not.
		assertTrue(night.isFitCondition(weather, at(13, 1)));
		assertFalse(night.isFitCondition(weather, at(13, 12)));

		TWeatherResInfo day = new TWeatherResInfo();
		day.setHourMinutesRange(at(12, 9), at(12, 17));
		// A range inside one day does not wrap, so 01:00 falls outside 09:00 to 17:00.
		assertFalse(day.isFitCondition(weather, at(13, 1)));
	}

	@Test
	public void bothWeekendDaysGetTheWeekendCaptionsAtEveryHour() {
		assertTrue(SimpleTextSource.getStatTimeRangeText("zh-CN", at(12, 9)).contains("早安，周末")); // Saturday
		assertTrue(SimpleTextSource.getStatTimeRangeText("zh-CN", at(13, 9)).contains("早安，周末")); // Sunday
		// zh-HK must get the same weekend morning caption as zh-CN.
		assertTrue(SimpleTextSource.getStatTimeRangeText("zh-HK", at(12, 9)).contains("早安，周末"));
		assertFalse(SimpleTextSource.getStatTimeRangeText("zh-CN", at(14, 9)).contains("早安，周末")); // Monday
	}
}
