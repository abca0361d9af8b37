// Stand-in for the web services the app calls (weather, reverse geocoding, nearby places and the
// heartbeat), which can't be reached here: one small HTTP server on 127.0.0.1:80, which
// stubs/hosts makes the app's host names lead to. It answers from its own data file
// (places.txt): the place nearest the asked coordinates, its weather, and the places around it
// with their distances computed, nearest first; heartbeats are kept for tests to read.
package com.AlviNo.host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StubWebServices {

	private static final File DATA = new File("stubs/host/com/AlviNo/host/places.txt");
	/** Farther than this from every city, the geocoder finds no address. */
	private static final double MAX_CITY_KM = 60;

	private static HttpServer server;
	private static final List<String[]> cities = new ArrayList<>();
	private static final List<String[]> pois = new ArrayList<>();
	/** The form fields of each heartbeat received, oldest first. */
	public static final List<Map<String, String>> heartbeats = new CopyOnWriteArrayList<>();
	/** When set, every request is answered with this HTTP status and no body. */
	public static volatile int failWithStatus = 0;

	private StubWebServices() {
	}

	/** Starts the server once per JVM; later calls do nothing. */
	public static synchronized void start() throws IOException {
		if (server != null) {
			return;
		}
		for (String line : Files.readAllLines(DATA.toPath(), StandardCharsets.UTF_8)) {
			if (line.startsWith("#") || line.trim().isEmpty()) {
				continue;
			}
			String[] f = line.split("\\|");
			(f[0].equals("city") ? cities : pois).add(f);
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 16);
		server.createContext("/", StubWebServices::handle);
		server.start();
	}

	private static void handle(HttpExchange exchange) throws IOException {
		String body;
		int status = 200;
		try {
			if (failWithStatus != 0) {
				status = failWithStatus;
				body = "";
			} else {
				body = answer(exchange);
			}
		} catch (Exception e) {
			status = 500;
			body = String.valueOf(e);
		}
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	private static String answer(HttpExchange exchange) throws IOException, JSONException {
		String path = exchange.getRequestURI().getPath();
		Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
		if (exchange.getRequestMethod().equals("POST")) {
			try (InputStream in = exchange.getRequestBody()) {
				heartbeats.add(form(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
			}
			return "{\"status\":\"OK\"}";
		}
		if (path.contains("/conditions/q/")) {
			String coords = path.substring(path.indexOf("/q/") + 3, path.lastIndexOf(".json"));
			double[] ll = coordinates(coords);
			return weather(nearestCity(ll[0], ll[1])).toString();
		}
		if (path.endsWith("/geocode/json")) {
			double[] ll = coordinates(query.get("latlng"));
			return geocode(ll[0], ll[1]).toString();
		}
		if (path.endsWith("/place/nearbysearch/json")) {
			double[] ll = coordinates(query.get("location"));
			return places(ll[0], ll[1], Double.parseDouble(query.get("radius")), false).toString();
		}
		if (path.endsWith("/business/find_businesses")) {
			return places(Double.parseDouble(query.get("latitude")), Double.parseDouble(query.get("longitude")),
					Double.parseDouble(query.get("radius")), true).toString();
		}
		throw new IOException("unknown path " + path);
	}

	/** "lat,lon". */
	private static double[] coordinates(String text) {
		String[] parts = text.split(",");
		return new double[] { Double.parseDouble(parts[0]), Double.parseDouble(parts[1]) };
	}

	/** Great-circle distance in metres. */
	static double distance(double lat1, double lon1, double lat2, double lon2) {
		double dLat = Math.toRadians(lat2 - lat1);
		double dLon = Math.toRadians(lon2 - lon1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
		return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
	}

	private static String[] nearestCity(double lat, double lon) {
		String[] best = null;
		for (String[] c : cities) {
			if (best == null || distance(lat, lon, d(c[2]), d(c[3])) < distance(lat, lon, d(best[2]), d(best[3]))) {
				best = c;
			}
		}
		return best;
	}

	private static JSONObject weather(String[] c) throws JSONException {
		double tempC = d(c[9]);
		JSONObject location = new JSONObject()
				.put("full", c[1] + ", " + c[6]).put("city", c[1]).put("state", c[6]).put("state_name", c[6])
				.put("country", c[5]).put("country_iso3166", c[5])
				.put("latitude", c[2]).put("longitude", c[3]).put("elevation", "35.0").put("zip", "00000");
		// Apart from the place, condition, temperature, humidity, wind speed and UV taken from the
		// data file, every field here is fixed for all cities, times and time zone included,
		// unlike a live weather feed.
		JSONObject observation = new JSONObject()
				.put("display_location", location)
				.put("local_time_rfc822", "Sat, 12 Dec 2026 12:00:00 +0000").put("local_tz_short", "UTC")
				.put("local_tz_long", "UTC").put("local_tz_offset", "+0000")
				.put("observation_time_rfc822", "Sat, 12 Dec 2026 12:00:00 +0000")
				.put("icon", c[7]).put("weather", c[8])
				.put("temp_c", tempC).put("temp_f", Math.round((tempC * 9 / 5 + 32) * 10) / 10.0)
				.put("relative_humidity", c[10]).put("wind_string", "From the West at " + c[11] + " KPH")
				.put("wind_dir", "West").put("wind_degrees", 270).put("wind_kph", d(c[11]))
				.put("wind_mph", Math.round(d(c[11]) / 1.609 * 10) / 10.0).put("wind_gust_kph", 0).put("wind_gust_mph", 0)
				.put("feelslike_c", c[9]).put("feelslike_f", String.valueOf(Math.round(tempC * 9 / 5 + 32)))
				.put("precip_1hr_string", "0.00 in ( 0 mm)").put("precip_1hr_in", "0.00").put("precip_1hr_metric", "0")
				.put("precip_today_string", "0.00 in (0 mm)").put("precip_today_in", "0.00").put("precip_today_metric", "0")
				.put("UV", c[12]).put("pressure_mb", "1015");
		return new JSONObject().put("current_observation", observation);
	}

	private static JSONObject geocode(double lat, double lon) throws JSONException {
		String[] c = nearestCity(lat, lon);
		if (distance(lat, lon, d(c[2]), d(c[3])) > MAX_CITY_KM * 1000) {
			return new JSONObject().put("status", "ZERO_RESULTS").put("results", new JSONArray());
		}
		JSONArray components = new JSONArray()
				.put(component(c[1], c[1], "locality"))
				.put(component(c[6], c[6], "administrative_area_level_1"))
				.put(component(c[4], c[5], "country"));
		JSONObject result = new JSONObject()
				.put("formatted_address", c[1] + ", " + c[4])
				.put("address_components", components)
				.put("geometry", new JSONObject().put("location", new JSONObject().put("lat", lat).put("lng", lon)));
		// Only one result is returned, where a real reverse geocoder commonly lists several.
		return new JSONObject().put("status", "OK").put("results", new JSONArray().put(result));
	}

	private static JSONObject component(String longName, String shortName, String type) throws JSONException {
		return new JSONObject().put("long_name", longName).put("short_name", shortName)
				.put("types", new JSONArray().put(type).put("political"));
	}

	/** The places within radius metres, nearest first, in Google's or Dianping's form. */
	private static JSONObject places(double lat, double lon, double radius, boolean dianping) throws JSONException {
		List<String[]> near = new ArrayList<>();
		for (String[] p : pois) {
			if (distance(lat, lon, d(p[2]), d(p[3])) <= radius) {
				near.add(p);
			}
		}
		// Results are always sorted nearest first here, while a real nearby search ranks by
		// prominence unless it is asked to rank by distance.
		near.sort((a, b) -> Double.compare(distance(lat, lon, d(a[2]), d(a[3])), distance(lat, lon, d(b[2]), d(b[3]))));
		JSONArray list = new JSONArray();
		for (String[] p : near) {
			JSONArray types = new JSONArray();
			for (String t : p[6].split(",")) {
				types.put(t);
			}
			int metres = (int) Math.round(distance(lat, lon, d(p[2]), d(p[3])));
			String id = Integer.toHexString(p[1].hashCode());
			if (dianping) {
				list.put(new JSONObject().put("business_id", id).put("name", p[1]).put("branch_name", "")
						.put("s_photo_url", "http://api.dianping.com/photo/" + id + ".jpg").put("telephone", "")
						.put("address", p[4]).put("city", p[5]).put("latitude", d(p[2])).put("longitude", d(p[3]))
						.put("avg_rating", 4.0).put("distance", metres).put("categories", types));
			} else {
				list.put(new JSONObject().put("id", id).put("name", p[1])
						.put("icon", "http://maps.googleapis.com/icons/" + p[6].split(",")[0] + ".png").put("vicinity", p[4])
						.put("geometry", new JSONObject().put("location", new JSONObject().put("lat", d(p[2])).put("lng", d(p[3]))))
						.put("types", types));
			}
		}
		return new JSONObject().put("status", list.length() == 0 ? "ZERO_RESULTS" : "OK")
				.put(dianping ? "businesses" : "results", list);
	}

	private static Map<String, String> form(String text) {
		Map<String, String> fields = new LinkedHashMap<>();
		if (text == null) {
			return fields;
		}
		for (String pair : text.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return fields;
	}

	private static double d(String text) {
		return Double.parseDouble(text.trim().toLowerCase(Locale.ROOT));
	}
}
