// Stand-in for the Flurry analytics SDK (com.flurry.android), which no registry serves: events are
// written to the log instead of an analytics server.
package com.flurry.android;

import android.util.Log;

import java.util.Map;

public final class FlurryAgent {

	private FlurryAgent() {
	}

	public static void logEvent(String eventId, Map<String, String> parameters) {
		Log.i("FlurryAgent", eventId + " " + parameters);
	}
}
