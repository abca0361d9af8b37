package com.AlviNo;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.AlviNo.Activity.CoverCameraActivity;
import com.AlviNo.host.StubCamera;
import com.AlviNo.host.StubWebServices;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

/** Starts the app as a device would, with the stand-in camera and web services, and drives it. */
public final class AppDriver {

	/**
	 * Geocoding and weather tests expect these coordinates to come back as Paris, France.
	 */
	public static final double PARIS_LAT = 48.8570;
	public static final double PARIS_LON = 2.3400;

	private AppDriver() {
	}

	/** The device: permissions granted at install, a GPS fix at (lat, lon), the stand-ins up. */
	public static void device(double lat, double lon) throws Exception {
		// Web services come up before anything in the app can ask them.
		StubWebServices.start();
		// Frames come only as the clock moves: the camera screen lays itself out again on every
		// frame after a capture, which a free-running vsync would never let end.
		ShadowChoreographer.setPaused(true);
		ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
		StubCamera.install();
		Application app = RuntimeEnvironment.getApplication();
		// Granted up front, so the app's permission checks pass without any request dialog.
		shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
				Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE,
				Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
		// A fixed Android ID for every test. The heartbeat test overwrites it with its own.
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
		LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(lat);
		fix.setLongitude(lon);
		fix.setTime(System.currentTimeMillis());
		shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
	}

	public static ActivityController<CoverCameraActivity> launch() {
		ActivityController<CoverCameraActivity> controller = Robolectric.buildActivity(CoverCameraActivity.class).setup();
		// With the Choreographer paused, 400 ms of main-looper time lets the startup work and the
		// frames it posts run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		return controller;
	}

	/** Runs the main looper (and lets background tasks finish) until the condition holds. */
	public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
		// Background tasks run on real threads, so the limit is 10 s of wall time. Each round
		// advances the looper clock by 100 ms and then sleeps, so other threads can progress. The
		// final check reports the state at timeout.
		long realEnd = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < realEnd) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			if (condition.getAsBoolean()) {
				return true;
			}
			Thread.sleep(20);
		}
		return condition.getAsBoolean();
	}

	/** The texts of the visible text views below the view, in layout order. */
	public static List<String> visibleTexts(View view) {
		List<String> texts = new ArrayList<>();
		for (TextView text : visibleTextViews(view)) {
			texts.add(text.getText().toString());
		}
		return texts;
	}

	/** The visible text views below the view that hold a text, in layout order. */
	public static List<TextView> visibleTextViews(View view) {
		List<TextView> texts = new ArrayList<>();
		collect(view, texts);
		return texts;
	}

	/**
	 * Depth-first in child order. An invisible or gone view hides its whole subtree, and text
	 * views with empty text are skipped.
	 */
	private static void collect(View view, List<TextView> texts) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add((TextView) view);
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), texts);
			}
		}
	}
}
