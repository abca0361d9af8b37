package com.AlviNo.Activity.Assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.brinedor.poi.FotoPoiItem;

import java.util.Vector;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PoiAssistantTest {

	/**
	 * The boolean picks the reply format. true reads a Dianping businesses list along with its
	 * distance. false reads a Google results list, whose places get distance -1.
	 */
	@Test
	public void chinaReadsDianpingsBusinessesElsewhereGooglesResults() throws Exception {
		JSONObject dianping = new JSONObject("{\"status\":\"OK\",\"businesses\":[{\"business_id\":\"7\",\"name\":\"Siji Minfu\","
				+ "\"s_photo_url\":\"u\",\"address\":\"32 Dengshikou\",\"city\":\"Beijing\",\"latitude\":39.9,\"longitude\":116.4,"
				+ "\"avg_rating\":4.5,\"distance\":320,\"categories\":[\"restaurant\"]}]}");
		Vector<FotoPoiItem> china = PoiAssistant.parsePois(dianping, true);
		assertEquals("Siji Minfu", china.get(0).name);
		assertEquals(320, china.get(0).distance, 0);

		JSONObject google = new JSONObject("{\"status\":\"OK\",\"results\":[{\"id\":\"a\",\"name\":\"Le Procope\",\"icon\":\"i\","
				+ "\"vicinity\":\"13 Rue\",\"geometry\":{\"location\":{\"lat\":48.85,\"lng\":2.33}},\"types\":[\"food\"]}]}");
		Vector<FotoPoiItem> elsewhere = PoiAssistant.parsePois(google, false);
		assertEquals("Le Procope", elsewhere.get(0).name);
		assertEquals(-1, elsewhere.get(0).distance, 0);
	}

	@Test
	public void noReplyAnotherStatusOrAnUnreadableReplyGiveNoPlaces() throws Exception {
		// No reply and any status other than OK both give null, not an empty list.
		assertNull(PoiAssistant.parsePois(null, false));
		assertNull(PoiAssistant.parsePois(new JSONObject("{\"status\":\"ZERO_RESULTS\",\"results\":[]}"), false));
		// One result missing a required field makes the whole reply unreadable, not just that
		// place.
		assertNull(PoiAssistant.parsePois(new JSONObject("{\"status\":\"OK\",\"results\":[{\"name\":\"x\"}]}"), false));
	}
}
