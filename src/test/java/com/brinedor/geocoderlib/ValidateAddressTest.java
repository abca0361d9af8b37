/*
 * Feeds raw geocoder replies to handleResponse and records, in order, which listener callbacks
 * fire. An OK reply must report its status, then the result count, then the first address with its
 * city, country and latitude, while other statuses, an empty list, a null reply and text that
 * isn't JSON each reach their own calls. A last test checks that the default locale's language and
 * region choose the geocoding language.
 */
package com.brinedor.geocoderlib;

import static org.junit.Assert.assertEquals;

import com.brinedor.geocoderlib.enums.GeocodingLanguage;
import com.brinedor.geocoderlib.enums.GeocodingLanguageFactory;
import com.brinedor.geocoderlib.enums.GeocodingStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ValidateAddressTest {

	/**
	 * Each callback appends a line naming itself and its argument, so a test compares the whole
	 * sequence, order included, against one list.
	 */
	private static List<String> reply(String response) {
		List<String> calls = new ArrayList<>();
		new ValidateAddress(RuntimeEnvironment.getApplication(), new GeocoderListener() {
			public void onAddressGotFailedStatus(String message) { calls.add("failed " + message); }
			public void onAddressGotResults(GeocoderResult result) { calls.add("results " + result.getItems().size()); }
			public void onAddressGotResult(GeocoderItem r) {
				calls.add(r.getCity() + "/" + r.getCountry() + "/" + r.getGeometry().getLocationLat());
			}
			public void onAddressGotStatus(GeocodingStatus status) { calls.add("status " + status); }
			public void onAddressZeroResult() { calls.add("zero"); }
			public void onConnectionFailed() { calls.add("connection failed"); }
		}).handleResponse(response);
		return calls;
	}

	/**
	 * Builds one address component as the geocoder sends it: long and short names plus the given
	 * type and political.
	 */
	private static String component(String name, String shortName, String type) {
		return "{\"long_name\":\"" + name + "\",\"short_name\":\"" + shortName + "\",\"types\":[\"" + type + "\",\"political\"]}";
	}

	@Test
	public void anOkReplyGivesTheFirstAddressWithItsCityAndCountry() {
		String first = "{\"address_components\":[" + component("Lyon", "Lyon", "locality") + ","
				+ component("France", "FR", "country") + "],\"geometry\":{\"location\":{\"lat\":45.76,\"lng\":4.83}}}";
		String noLocality = "{\"address_components\":[" + component("Bavaria", "BY", "administrative_area_level_1") + ","
				+ component("Germany", "DE", "country") + "],\"geometry\":{\"location\":{\"lat\":48.1,\"lng\":11.5}}}";
		// With two results the count says 2, but only the first, Lyon, reaches the single-address
		// callback.
		assertEquals(List.of("status OK", "results 2", "Lyon/France/45.76"),
				reply("{\"status\":\"OK\",\"results\":[" + first + "," + noLocality + "]}"));
		// With no locality component, the city is taken from the first-level administrative area,
		// Bavaria.
		assertEquals(List.of("status OK", "results 1", "Bavaria/Germany/48.1"),
				reply("{\"status\":\"OK\",\"results\":[" + noLocality + "]}"));
	}

	@Test
	public void otherRepliesReachTheirOwnCalls() {
		assertEquals(List.of("status ZERO_RESULTS", "zero"), reply("{\"status\":\"ZERO_RESULTS\",\"results\":[]}"));
		// An OK status with an empty result list still ends in the zero callback.
		assertEquals(List.of("status OK", "zero"), reply("{\"status\":\"OK\",\"results\":[]}"));
		assertEquals(List.of("status OVER_QUERY_LIMIT", "failed OVER_QUERY_LIMIT"), reply("{\"status\":\"OVER_QUERY_LIMIT\"}"));
		// An unknown status is reported as UNKNOWN_ERROR, while the failure message keeps the raw
		// text.
		assertEquals(List.of("status UNKNOWN_ERROR", "failed strange"), reply("{\"status\":\"strange\"}"));
		// A null reply skips the status callback entirely.
		assertEquals(List.of("connection failed"), reply(null));
		// Text that isn't JSON must fire exactly one callback; which one is left open.
		assertEquals(1, reply("not json").size());
	}

	@Test
	public void theDevicesLocaleChoosesTheAddressLanguage() {
		// Locale.setDefault changes the whole JVM, so the previous locale is restored in finally
		// for the tests that follow.
		Locale before = Locale.getDefault();
		try {
			Locale.setDefault(new Locale("pt", "BR"));
			assertEquals(GeocodingLanguage.PT_BR, GeocodingLanguageFactory.getGeocodingLanguageByLocale());
			// Same language, other region: pt-PT gives plain PT, not PT_BR.
			Locale.setDefault(new Locale("pt", "PT"));
			assertEquals(GeocodingLanguage.PT, GeocodingLanguageFactory.getGeocodingLanguageByLocale());
		} finally {
			Locale.setDefault(before);
		}
	}
}
