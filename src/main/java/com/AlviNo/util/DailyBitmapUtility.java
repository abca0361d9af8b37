package com.AlviNo.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Finds the file behind an image picked from the gallery.
 */
public class DailyBitmapUtility {

	/**
	 * A file Uri gives its own path; a content Uri the media store's file path, or null when the
	 * store does not know it.
	 */
	public static String getImagePathGalleryFromUri(Context context, Uri uri) {
		// A null scheme is not "file" and goes to the media store query.
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		Cursor cursor = context.getContentResolver().query(uri,
				new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		if (cursor == null) {
			return null;
		}
		try {
			// An empty cursor gives null. The cursor is closed on every path.
			return cursor.moveToFirst() ? cursor.getString(0) : null;
		} finally {
			cursor.close();
		}
	}
}
