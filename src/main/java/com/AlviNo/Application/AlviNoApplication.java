package com.AlviNo.Application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.brinedor.geocoderlib.items.Geometry;

/**
 * The application: keeps the application context for code that has no other, and the last known
 * place of the device.
 */
public class AlviNoApplication extends Application {

	/**
	 * Null until Application.onCreate has run.
	 */
	public static Context context;
	public static Geometry geometry;

	@Override
	public void onCreate() {
		super.onCreate();
		context = getApplicationContext();
	}

	/**
	 * Logs an uncaught exception with the screen it happened on, then hands it to the handler
	 * that was there before.
	 */
	public void createCrashHandle(final Activity activity) {
		final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
		// The handler below is an anonymous class of this one (AlviNoApplication$1). A repeat call
		// therefore finds it and does not stack a second handler.
		if (previous != null && previous.getClass().getName().startsWith(AlviNoApplication.class.getName())) {
			return;
		}
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			@Override
			public void uncaughtException(Thread thread, Throwable ex) {
				Log.e("AlviNoApplication", "crash on " + activity.getClass().getSimpleName(), ex);
				if (previous != null) {
					// Passing the exception on keeps the platform's crash handling.
					previous.uncaughtException(thread, ex);
				}
			}
		});
	}
}
