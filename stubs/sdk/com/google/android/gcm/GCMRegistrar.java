// Stand-in for Google Cloud Messaging's client (com.google.android.gcm), which no registry serves.
// No push service can be reached here: the device never gets a registration id.
package com.google.android.gcm;

import android.content.Context;
import android.util.Log;

public final class GCMRegistrar {

	private GCMRegistrar() {
	}

	/**
	 * Empty here, unlike GCMRegistrar, which throws on unsupported devices.
	 */
	public static void checkDevice(Context context) {
	}

	public static void checkManifest(Context context) {
	}

	/**
	 * The stored registration id; "" while the device is not registered.
	 */
	public static String getRegistrationId(Context context) {
		return context.getSharedPreferences("com.google.android.gcm", Context.MODE_PRIVATE).getString("regId", "");
	}

	public static void register(Context context, String... senderIds) {
		Log.v("GCMRegistrar", "no push service here; not registered");
	}
}
