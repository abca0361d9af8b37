/*
 * Writes JPEG bytes as a new media-store image and returns true, or returns false on any
 * exception. If external storage is mounted, the row is inserted under the external content URI
 * with a file path in an ALVINO folder. Otherwise it goes under the internal content URI. The
 * bytes are then written through the resolver stream and a media-scan broadcast is sent.
 */
package com.AlviNo.util;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore.Images;

import java.io.File;
import java.io.OutputStream;
import java.util.Date;

public class CamerRollSave {


	/**
	 * Only the mounted state counts; mounted read-only counts as having no card.
	 */
	private static boolean isHaveSdCard() {
		boolean bHaveSdcard = false;
		String status = Environment.getExternalStorageState();
		if (status.equals(Environment.MEDIA_MOUNTED)) {
			bHaveSdcard = true;
		}
		return bHaveSdcard;
	}

	/**
	 * The name is "img", the current epoch milliseconds and ".jpg", so two saves in the same
	 * millisecond share a name.
	 */
	private static String getFilename() {
		Date dt = new Date();
		long ldt = dt.getTime();
		return "img" + String.valueOf(ldt) + ".jpg";
	}

	/**
	 * Pictures/ALVINO is used only if it already exists; otherwise DCIM/ALVINO is created
	 * and used.
	 */
	private static String getSdSaveFilename(String name) {
		String filepathname = null;
		String extStorageDirectory = Environment
				.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
				.toString();
		extStorageDirectory += "/ALVINO/";
		File file = new File(extStorageDirectory);
		if (file.exists()) {
			filepathname = extStorageDirectory + name;
		} else {
			extStorageDirectory = Environment
					.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
					.toString();
			extStorageDirectory += "/ALVINO/";
			file = new File(extStorageDirectory);
			if (!file.exists()) {
				file.mkdirs();
			}
			filepathname = extStorageDirectory + name;

		}
		return filepathname;
	}

	/**
	 * Null data throws inside the try and yields false. A true result means the row was inserted,
	 * the bytes were written and the broadcast was sent.
	 */
	public static boolean savePhoto2CameraRoll(Context context,
			byte[] sharedata) {
		boolean ret = false;
		try {
			String name = getFilename();
			int fsize = sharedata.length;
			// Only a capacity hint; five or six values are actually put.
			int values_size = 9;
			ContentValues values = new ContentValues(values_size);
			values.put(Images.Media.TITLE, "jpg_calmedex");
			values.put(Images.Media.DISPLAY_NAME, name);
			values.put(Images.Media.DATE_TAKEN, System.currentTimeMillis());
			values.put(Images.Media.MIME_TYPE, "image/jpeg");  
			values.put(Images.Media.SIZE, fsize);
			if (isHaveSdCard()) {
				// DATA fixes the file path, so the media-store row points into the ALVINO
				// folder.
				values.put(Images.Media.DATA, getSdSaveFilename(name));
				Uri url = context.getContentResolver().insert(
						Images.Media.EXTERNAL_CONTENT_URI, values);
				OutputStream outStream = context.getContentResolver()
						.openOutputStream(url);
				try {
					outStream.write(sharedata);

					outStream.flush();
				} finally {
					// Closing in finally releases the stream even when write or flush throws, and
					// the exception still reaches the outer catch.
					outStream.close();
				}
				// The scan broadcast targets the external storage root rather than the saved file.
				context.sendBroadcast(new Intent(
						Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
								.parse("file://"
										+ Environment
												.getExternalStorageDirectory())));
				
			} else {
				Uri url = context.getContentResolver().insert(
						Images.Media.INTERNAL_CONTENT_URI, values);
				OutputStream outStream = context.getContentResolver()
						.openOutputStream(url);
				try {
					outStream.write(sharedata);

					outStream.flush();
				} finally {
					outStream.close();
				}
				context.sendBroadcast(new Intent(
						Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
								.parse("file://" + Environment
										.getRootDirectory())));
				
			}
			
			ret = true;
		} catch (Exception e) {
			ret = false;
		}

		return ret;
	}
}
