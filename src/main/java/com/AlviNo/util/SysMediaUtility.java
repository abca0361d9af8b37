/*
 * Finds the location and capture time of images and returns them as Geometry objects.
 * getGeoOfRecentMedia scans media-store rows newest first. getGeoOfUriWithExif reads one row by
 * id, prefers the file's EXIF through getGeoOfFile and fills gaps from the row. getGeoOfUri uses
 * the row alone. A latitude or longitude of 0 is treated throughout as no value.
 */
package com.AlviNo.util;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.brinedor.geocoderlib.items.Geometry;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SysMediaUtility {
	static String TAG = "SysMediaUtility";

	/**
	 * Returns the newest image by DATE_ADDED that has both coordinates non-zero, or null if none
	 * has them or the query returns no cursor.
	 */
	public static Geometry getGeoOfRecentMedia(Context context) {
		Geometry result = null;
		ContentResolver resolver = context.getContentResolver();
		String[] mProjection = { MediaStore.Images.Media._ID,
				MediaStore.Images.Media.LATITUDE,
				MediaStore.Images.Media.LONGITUDE };

		Cursor cursor = resolver.query(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mProjection,
				null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");

		if (cursor != null && cursor.moveToFirst()) {
			do {

				int lat = cursor.getColumnIndex(MediaStore.Images.Media.LATITUDE);
				int lont = cursor.getColumnIndex(MediaStore.Images.Media.LONGITUDE);

				float v_lat = cursor.getFloat(lat);
				float v_lont = cursor.getFloat(lont);

				// Requiring both to be non-zero skips any point lying exactly on the equator or
				// the prime meridian.
				if (v_lat != 0 && v_lont != 0) {
					result = new Geometry();
					result.setLocationLat(v_lat);
					result.setLocationLon(v_lont);
					break;
				}
			} while (cursor.moveToNext());
		}
		if (cursor != null) {
			cursor.close();
		}
		return result;
	}

	/**
	 * Prefers EXIF data from the file and fills gaps from the media-store columns. Any exception,
	 * and a missing file that makes getGeoOfFile return null, yields null.
	 */
	public static Geometry getGeoOfUriWithExif(Context context, Uri uri) {

		Geometry result = null;

		try {
			// The id comes from the last path segment of the uri, but the query always runs
			// against the external images table.
			long imageId = ContentUris.parseId(uri);

			ContentResolver resolver = context.getContentResolver();

			String selection = MediaStore.Images.Media._ID + "=?";
			String[] selectionArgs = { imageId + "" };

			String[] mProjection = { MediaStore.Images.Media._ID,
					MediaStore.Images.Media.DATA,
					MediaStore.Images.Media.DATE_TAKEN,
					MediaStore.Images.Media.LATITUDE,
					MediaStore.Images.Media.LONGITUDE };

			Cursor cursor = resolver.query(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mProjection,
					selection, selectionArgs, null);

			if (cursor != null && cursor.moveToFirst()) {

				int data = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
				String filename = cursor.getString(data);

				int date = cursor
						.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN);

				int lat = cursor.getColumnIndex(MediaStore.Images.Media.LATITUDE);
				int lont = cursor.getColumnIndex(MediaStore.Images.Media.LONGITUDE);

				float v_lat = cursor.getFloat(lat);
				float v_lont = cursor.getFloat(lont);

				// DATE_TAKEN is in epoch milliseconds; a missing value reads as 0 and so fails the
				// check below.
				long d_token = cursor.getLong(date);

				Date d_d = null;
				// only use a plausible date
				if (d_token > 50000) {
					d_d = new Date(d_token);
				}

				// Every path through the body breaks, so it runs at most once.
				do {

					

				
					// A missing file returns null and the row values are not used. An IOException
					// from EXIF reading ends in the empty catch, which also returns null.
					result = getGeoOfFile(context,filename);
					if(result == null){
						break;
					}

					// camera has no gps information
					if(result.getLocationLat()==0.0 && v_lat !=0){
						result.setLocationLat(v_lat);
					}
					if(result.getLocationLon()==0.0 && v_lont!=0){
						result.setLocationLon(v_lont);
					}
					if(result.photoTime==null && d_d!=null)
					{
						result.photoTime = d_d;
					}
					
					Log.v(TAG,"getGeoOfUriWithExif file name = "+filename);
						
					
					break;

				} while (cursor.moveToNext());

			}
			if (cursor != null) {
				cursor.close();
			}

		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * Returns null if the file is missing. Otherwise it returns a Geometry with the EXIF
	 * coordinates when present, and photoTime when the EXIF date parses. The ExifInterface
	 * constructor can throw IOException to the caller.
	 */
	public static Geometry getGeoOfFile(Context context,String filename) throws IOException {

		Geometry result = new Geometry();
			File f = new File(filename);
			if (!f.exists()) {
				result = null;
			}else
			{
				do {

					ExifInterface exif;

					exif = new ExifInterface(filename);
					float[] output = { 0.0f, 0.0f };
					boolean isLatLong = exif.getLatLong(output);
					if (isLatLong) {
						result.setLocationLat((double) output[0]);
						result.setLocationLon((double) output[1]);
					}

					// EXIF writes dates with colons between year, month and day, e.g. "2020:03:04
					// 10:00:00"; a parse failure leaves photoTime unset.
					SimpleDateFormat df = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.getDefault());

					String time = exif.getAttribute(ExifInterface.TAG_DATETIME);

					if (time != null) {
						try {
							Date t = df.parse(time);
							result.photoTime = t;
						} catch (ParseException e) {
							e.printStackTrace();
						}
					}

					

				} while (false);

				
					
			
				
				
			}
		
		return result;
	}
	
	/**
	 * Unlike getGeoOfUriWithExif, it always sets photoTime, even from a zero DATE_TAKEN, and reads no
	 * file.
	 */
	public static Geometry getGeoOfUri(Context context, Uri uri) {
		Geometry result = null;
		try {
			long imageId = ContentUris.parseId(uri);

			ContentResolver resolver = context.getContentResolver();

			String selection = MediaStore.Images.Media._ID + "=?";
			String[] selectionArgs = { imageId + "" };

			String[] mProjection = {
					MediaStore.Images.Media._ID,
					MediaStore.Images.Media.DATE_TAKEN,
					MediaStore.Images.Media.LATITUDE,
					MediaStore.Images.Media.LONGITUDE };

			Cursor cursor = resolver.query(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mProjection,
					selection, selectionArgs, null);

			if (cursor != null && cursor.moveToFirst()) {

				int date = cursor	.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN);

				int lat = cursor.getColumnIndex(MediaStore.Images.Media.LATITUDE);
				int lont = cursor.getColumnIndex(MediaStore.Images.Media.LONGITUDE);

				float v_lat = cursor.getFloat(lat);
				float v_lont = cursor.getFloat(lont);

				long d_token = cursor.getLong(date);


				// A zero DATE_TAKEN becomes the start of the epoch rather than null.
				Date d_d = new Date(d_token);
				result = new Geometry();
				result.photoTime = d_d;

				do {		

					// Coordinates are copied only when both are non-zero; otherwise the result
					// carries just the time.
					if (v_lat != 0 && v_lont != 0) {
						result.setLocationLat(v_lat);
						result.setLocationLon(v_lont);
						break;
					}

					

					} while (false);
				}
				if (cursor != null) {
					cursor.close();
				}

		} catch (Exception e) {
			result = null;
		}
		return result;
	}

}
