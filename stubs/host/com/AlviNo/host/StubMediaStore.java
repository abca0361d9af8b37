// Stand-in for the device's media store (content://media): the images table the app reads and
// writes, kept in an in-memory SQLite database, with each image's bytes in the file its _data
// column names.
package com.AlviNo.host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;

public class StubMediaStore extends ContentProvider {

	private SQLiteDatabase db;

	@Override
	public boolean onCreate() {
		db = SQLiteDatabase.create(null);
		db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, title TEXT,"
				+ " _display_name TEXT, mime_type TEXT, _size INTEGER, datetaken INTEGER, date_added INTEGER,"
				+ " latitude REAL, longitude REAL, orientation INTEGER DEFAULT 0)");
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		if (isItem(uri)) {
			selection = "_id=?";
			selectionArgs = new String[] { uri.getLastPathSegment() };
		}
		return db.query("images", projection, selection, selectionArgs, null, null, sortOrder);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		ContentValues row = new ContentValues(values);
		if (!row.containsKey(MediaStore.Images.Media.DATE_ADDED)) {
			row.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
		}
		long id = db.insert("images", null, row);
		if (!row.containsKey(MediaStore.Images.Media.DATA)) {
			ContentValues data = new ContentValues();
			data.put(MediaStore.Images.Media.DATA, new File(getContext().getCacheDir(), "media_" + id + ".jpg").getPath());
			db.update("images", data, "_id=?", new String[] { String.valueOf(id) });
		}
		return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
	}

	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		Cursor c = query(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		try {
			if (!c.moveToFirst()) {
				throw new FileNotFoundException(uri.toString());
			}
			File file = new File(c.getString(0));
			file.getParentFile().mkdirs();
			return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
		} finally {
			c.close();
		}
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		// The item id in the uri is ignored here, so only the selection picks rows, unlike the
		// media store, which limits an item uri to that row.
		return db.update("images", values, selection, selectionArgs);
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return db.delete("images", selection, selectionArgs);
	}

	@Override
	public String getType(Uri uri) {
		// Every uri gives image/jpeg here, collections included, where the media store gives a
		// directory type for a collection.
		return "image/jpeg";
	}

	private static boolean isItem(Uri uri) {
		String last = uri.getLastPathSegment();
		return last != null && last.matches("\\d+");
	}
}
