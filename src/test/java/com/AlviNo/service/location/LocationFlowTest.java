/*
 * Tests the location, geocoding, weather and heartbeat flows on Robolectric, with StubWebServices
 * answering requests and StubCamera as a shadow. setUp gives the device a GPS fix at the Paris
 * coordinates and resets the shared static state of StubWebServices: failWithStatus, which tests
 * set to 500 midway to make later requests fail, and the list of recorded heartbeats. tearDown
 * clears failWithStatus again and restores the default locale, so neither leaks into the next
 * test. Listener callbacks are collected as strings and compared in order after AppDriver.waitFor
 * has run the main looper.
 */
package com.AlviNo.service.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.AlviNo.Activity.CoverCameraActivity;
import com.AlviNo.Activity.R;
import com.AlviNo.Activity.Assistant.WeatherAsssitant;
import com.AlviNo.AppDriver;
import com.AlviNo.fragments.CoverSurfaceFragment;
import com.AlviNo.host.StubCamera;
import com.AlviNo.host.StubWebServices;
import com.AlviNo.provider.DailyPagerAdapter;
import com.AlviNo.view.material.MaterialParentView;
import com.brinedor.geocoderlib.GeocoderItem;
import com.brinedor.geocoderlib.GeocoderListener;
import com.brinedor.geocoderlib.GeocoderResult;
import com.brinedor.geocoderlib.enums.GeocodingStatus;
import com.brinedor.geocoderlib.items.Geometry;
import com.brinedor.heartbeat.HeartBeatAsyncTask;
import com.brinedor.heartbeat.MD5Util;
import com.brinedor.weather.WeatherDelegate;
import com.brinedor.weather.WeatherManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = StubCamera.class, qualifiers = "w360dp-h640dp-port-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LocationFlowTest {

	@Before
	public void setUp() throws Exception {
		AppDriver.device(AppDriver.PARIS_LAT, AppDriver.PARIS_LON);
		// These statics are shared across tests, so each test starts with failures off and no
		// recorded heartbeats.
		StubWebServices.failWithStatus = 0;
		StubWebServices.heartbeats.clear();
	}

	@After
	public void tearDown() {
		StubWebServices.failWithStatus = 0;
		// The decimal-point test switches to the German locale; putting US back keeps the
		// heartbeat's language and country fields at en and US.
		Locale.setDefault(Locale.US);
	}

	/**
	 * The overlay page the pager currently shows, taken from the adapter by the current index.
	 */
	private static MaterialParentView currentPage(CoverCameraActivity activity) {
		ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
		return ((DailyPagerAdapter) pager.getAdapter()).getMaterialView(pager.getCurrentItem());
	}

	/** Records which listener calls a geocoding request made. */
	private static List<String> geocode(double lat, double lon) throws Exception {
		List<String> calls = new ArrayList<>();
		Geometry place = new Geometry();
		place.setLocationLat(lat);
		place.setLocationLon(lon);
		// Each callback appends one line, so the list records both which calls came and their
		// order.
		LocationService.instance().requestLocationByGeometry(place, new GeocoderListener() {
			public void onAddressGotFailedStatus(String message) { calls.add("failed " + message); }
			public void onAddressGotResults(GeocoderResult result) { calls.add("results " + result.getItems().size()); }
			public void onAddressGotResult(GeocoderItem result) { calls.add("result " + result.getCity() + ", " + result.getCountry()); }
			public void onAddressGotStatus(GeocodingStatus status) { calls.add("status " + status); }
			public void onAddressZeroResult() { calls.add("zero"); }
			public void onConnectionFailed() { calls.add("connection failed"); }
		});
		// Returns as soon as the first call lands, then runs 100 ms more so calls posted right
		// after it are caught as well, such as the results and result lines that follow status OK.
		AppDriver.waitFor(() -> !calls.isEmpty());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		return calls;
	}

	@Test
	public void theFixBringsTheCityToTheOverlay() throws Exception {
		CoverCameraActivity activity = AppDriver.launch().get();
		// The city appears only after the fix is geocoded, so the test polls the visible texts of
		// the current page until Paris is among them.
		assertTrue(AppDriver.waitFor(() -> AppDriver.visibleTexts(currentPage(activity)).contains("Paris")));
	}

	@Test
	public void pausingTheCameraScreenStopsTheLocationUpdatesAndResumingAsksAgain() throws Exception {
		ActivityController<CoverCameraActivity> controller = AppDriver.launch();
		// The shadow of LocationService.sLocationManager lists the registered update listeners;
		// launch must leave at least one.
		assertFalse(shadowOf(LocationService.sLocationManager).getLocationUpdateListeners().isEmpty());
		controller.pause();
		// Pausing must remove every listener.
		assertTrue(shadowOf(LocationService.sLocationManager).getLocationUpdateListeners().isEmpty());
		controller.resume();
		// Listeners are checked again only after 400 ms of looper time, the same wait that launch
		// uses.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		assertFalse(shadowOf(LocationService.sLocationManager).getLocationUpdateListeners().isEmpty());
	}

	@Test
	public void geocodingReportsResultsNoResultAndFailedConnections() throws Exception {
		AppDriver.launch();
		List<String> paris = geocode(48.857, 2.34);
		// A match yields three calls in this order: the status, the result count, then the first
		// item's city and country.
		assertEquals(List.of("status OK", "results 1", "result Paris, France"), paris);

		// A point with no address must report ZERO_RESULTS and then the zero callback, with no
		// result lines.
		assertEquals(List.of("status ZERO_RESULTS", "zero"), geocode(0.5, -30));

		StubWebServices.failWithStatus = 500;
		// With HTTP 500 the listener hears only connection failed, and no status at all.
		assertEquals(List.of("connection failed"), geocode(48.857, 2.34));
	}

	@Test
	public void weatherPagesShowTheConditionsOfThePlaceAndKeepThemWhenARequestFails() throws Exception {
		CoverCameraActivity activity = AppDriver.launch().get();
		// The weather tile is found by its tag inside the catalog scroll view.
		View weather = activity.findViewById(R.id.tCatalogScrollView1).findViewWithTag("Weather");
		weather.performClick();
		// The page's weather model is set only after the request returns, so the test polls for
		// it.
		assertTrue(AppDriver.waitFor(() -> currentPage(activity).getWeatherModel() != null));
		MaterialParentView page = currentPage(activity);
		// The page is kept in a local so the same views are read again after the failing request.
		assertEquals("18", ((TextView) page.findViewById(R.id.tx_temple)).getText().toString());
		assertEquals("Partly Cloudy", ((TextView) page.findViewById(R.id.tx_wea_text)).getText().toString());

		StubWebServices.failWithStatus = 500;
		Geometry tokyo = new Geometry();
		tokyo.setLocationLat(35.68);
		tokyo.setLocationLon(139.65);
		// A failing weather request for another place, aimed at the cover fragment, must leave the
		// earlier texts on the page.
		new WeatherAsssitant().requestWeather(tokyo,
				(CoverSurfaceFragment) activity.getSupportFragmentManager().findFragmentById(R.id.cover_fragment));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertEquals("Partly Cloudy", ((TextView) page.findViewById(R.id.tx_wea_text)).getText().toString());
	}

	@Test
	public void weatherRequestsWriteDecimalPointsAndReportEveryFailure() throws Exception {
		List<String> calls = new ArrayList<>();
		// A one-element array lets the anonymous delegate reach the manager, which is created only
		// after the delegate.
		WeatherManager[] manager = new WeatherManager[1];
		manager[0] = new WeatherManager(new WeatherDelegate() {
			public void requestCurrentConditionWithLocationFinished() { calls.add("conditions " + manager[0].getWeatherModel().display_location.city); }
			public void requestCurrentConditionWithLocationFailed() { calls.add("conditions failed"); }
			public void requestAstronomyWithLocationFinished() { calls.add("astronomy"); }
			public void requestAstronomyWithLocationFailed() { calls.add("astronomy failed"); }
		});
		// Under the German locale, locale-dependent formatting writes 48.857 as 48,857; the
		// conditions call must still succeed and report Paris.
		Locale.setDefault(Locale.GERMANY);
		manager[0].requestCurrentConditionWithLocation(48.857, 2.34);
		manager[0].requestAstronomyWithLocation(48.857, 2.34); // the stand-in serves no astronomy
		// Both first-round callbacks must arrive before failures are switched on.
		assertTrue(AppDriver.waitFor(() -> calls.size() == 2));
		StubWebServices.failWithStatus = 500;
		manager[0].requestCurrentConditionWithLocation(48.857, 2.34);
		assertTrue(AppDriver.waitFor(() -> calls.size() == 3));
		// The exact order is checked: the conditions reply, then the astronomy failure, then the
		// failed second conditions request.
		assertEquals(List.of("conditions Paris", "astronomy failed", "conditions failed"), calls);
	}

	/** The carriers table as Android 4.2 and later guard it: an ordinary app may not read it. */
	public static class GuardedCarriers extends ContentProvider {
		public boolean onCreate() { return true; }
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) { throw new SecurityException("No permission to read APN settings"); }
		public String getType(Uri uri) { return null; }
		public Uri insert(Uri uri, ContentValues values) { return null; }
		public int delete(Uri uri, String selection, String[] args) { return 0; }
		public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
	}

	@Test
	public void heartbeatPostsTheDeviceFields() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// An ANDROID_ID different from the one device set, so the openuuid check shows which id
		// was hashed.
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f2c0a9be1d34a77");
		HeartBeatAsyncTask.beat(app);
		assertTrue(AppDriver.waitFor(() -> !StubWebServices.heartbeats.isEmpty()));
		Map<String, String> beat = StubWebServices.heartbeats.get(0);
		assertEquals("android", beat.get("os"));
		assertEquals(MD5Util.signatureMD5("5f2c0a9be1d34a77"), beat.get("openuuid")); // not the MAC every device reports
		assertEquals("YOUR_APP_ID", beat.get("appid"));
		assertEquals("en", beat.get("langcode"));
		assertEquals("US", beat.get("countrycode"));
		assertEquals("1.0", beat.get("ver"));
		// A deviceToken field may be missing or empty, but never filled.
		assertFalse(beat.containsKey("deviceToken") && !beat.get("deviceToken").isEmpty());

		StubWebServices.heartbeats.clear();
		((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(false);
		// Registered under the telephony authority, so any carriers query from the heartbeat hits
		// the throwing provider; with Wi-Fi also off, the beat must still be posted.
		Robolectric.setupContentProvider(GuardedCarriers.class, "telephony");
		HeartBeatAsyncTask.beat(app);
		assertTrue(AppDriver.waitFor(() -> !StubWebServices.heartbeats.isEmpty()));
	}
}
