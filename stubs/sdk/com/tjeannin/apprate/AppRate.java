// Stand-in for the AppRate library (com.tjeannin.apprate), which no registry serves, written from
// its caller: each init() counts a launch and remembers the first launch's day in preferences;
// once both minimums are met it asks the user to rate the app.
package com.tjeannin.apprate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public class AppRate {

	static final String PREFS_NAME = "apprate_prefs";
	static final String KEY_LAUNCHES = "launch_count";
	static final String KEY_FIRST_LAUNCH = "date_firstlaunch";
	static final String KEY_DONT_SHOW = "dont_show_again";

	private final Activity activity;
	private long minDaysUntilPrompt = 0;
	private long minLaunchesUntilPrompt = 0;

	public AppRate(Activity activity) {
		this.activity = activity;
	}

	public AppRate setMinDaysUntilPrompt(long minDays) {
		this.minDaysUntilPrompt = minDays;
		return this;
	}

	public AppRate setMinLaunchesUntilPrompt(long minLaunches) {
		this.minLaunchesUntilPrompt = minLaunches;
		return this;
	}

	public void init() {
		final SharedPreferences prefs = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		if (prefs.getBoolean(KEY_DONT_SHOW, false)) {
			return;
		}
		long launches = prefs.getLong(KEY_LAUNCHES, 0) + 1;
		long firstLaunch = prefs.getLong(KEY_FIRST_LAUNCH, 0);
		long now = System.currentTimeMillis();
		SharedPreferences.Editor editor = prefs.edit();
		editor.putLong(KEY_LAUNCHES, launches);
		if (firstLaunch == 0) {
			firstLaunch = now;
			editor.putLong(KEY_FIRST_LAUNCH, firstLaunch);
		}
		editor.commit();

		if (launches >= minLaunchesUntilPrompt && now - firstLaunch >= minDaysUntilPrompt * 24L * 60 * 60 * 1000) {
			showDialog(prefs);
		}
	}

	private void showDialog(final SharedPreferences prefs) {
		new AlertDialog.Builder(activity)
			.setTitle("Rate this app")
			.setMessage("If you enjoy this app, would you rate it?")
			.setPositiveButton("Rate it", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					prefs.edit().putBoolean(KEY_DONT_SHOW, true).commit();
					try {
						activity.startActivity(new Intent(Intent.ACTION_VIEW,
								Uri.parse("market://details?id=" + activity.getPackageName())));
					} catch (ActivityNotFoundException e) {
						e.printStackTrace();
					}
				}
			})
			.setNeutralButton("Later", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					prefs.edit().putLong(KEY_LAUNCHES, 0).putLong(KEY_FIRST_LAUNCH, System.currentTimeMillis()).commit();
				}
			})
			.setNegativeButton("No, thanks", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					prefs.edit().putBoolean(KEY_DONT_SHOW, true).commit();
				}
			})
			.show();
	}
}
