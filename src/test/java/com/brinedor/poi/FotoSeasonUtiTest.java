/*
 * Checks that the photo season for a date depends on the hemisphere, with southern latitudes
 * getting the season opposite the north's.
 */
package com.brinedor.poi;

import static org.junit.Assert.assertEquals;

import java.util.GregorianCalendar;

import org.junit.Test;

public class FotoSeasonUtiTest {

	private static int season(double lat, int month, int day) {
		// The month is zero-based, as in the GregorianCalendar constants; the second argument is
		// fixed at 0.
		return FotoSeasonUti.getSeasonByDate(lat, 0, new GregorianCalendar(2026, month, day).getTime());
	}

	@Test
	public void theSouthernHemisphereHasTheOppositeSeason() {
		assertEquals(FotoSeasonUti.FotoSeasonWinter, season(48.8, GregorianCalendar.JANUARY, 15));
		assertEquals(FotoSeasonUti.FotoSeasonSummer, season(-33.9, GregorianCalendar.JANUARY, 15));
		assertEquals(FotoSeasonUti.FotoSeasonFall, season(-33.9, GregorianCalendar.APRIL, 15));
		assertEquals(FotoSeasonUti.FotoSeasonWinter, season(-33.9, GregorianCalendar.JULY, 15));
		assertEquals(FotoSeasonUti.FotoSeasonSpring, season(-33.9, GregorianCalendar.OCTOBER, 15));
	}
}
