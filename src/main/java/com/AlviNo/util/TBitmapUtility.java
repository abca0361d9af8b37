package com.AlviNo.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decoding of photos at a size near the one needed, and scaling, rotating and mirroring them.
 */
public class TBitmapUtility {

	/**
	 * Reads only the image's size: outWidth and outHeight of the returned options.
	 */
	public static BitmapFactory.Options decodeSampledBitmapOptionFromByteData(byte[] data) {
		BitmapFactory.Options options = boundsOptions();
		// With inJustDecodeBounds the decode returns null and only fills outWidth and outHeight.
		// Unreadable data leaves them at -1.
		BitmapFactory.decodeByteArray(data, 0, data.length, options);
		return options;
	}

	public static BitmapFactory.Options decodeSampledBitmapOptionFromFilename(String path) {
		BitmapFactory.Options options = boundsOptions();
		BitmapFactory.decodeFile(path, options);
		return options;
	}

	public static BitmapFactory.Options decodeSampledBitmapOptionFromStream(InputStream in) {
		BitmapFactory.Options options = boundsOptions();
		BitmapFactory.decodeStream(in, null, options);
		// The stream is spent and closed here, so decoding needs a second stream.
		closeQuietly(in);
		return options;
	}

	/**
	 * The first array is read for the size, the second decoded; the result is at least
	 * reqWidth by reqHeight unless the image itself is smaller.
	 */
	public static Bitmap decodeSampledBitmapFromByteData(byte[] boundsData, byte[] data, int reqWidth, int reqHeight) {
		// Both arrays should hold the same image, since the sample size comes from the first.
		BitmapFactory.Options options = decodeSampledBitmapOptionFromByteData(boundsData);
		return BitmapFactory.decodeByteArray(data, 0, data.length, sampledOptions(options, reqWidth, reqHeight));
	}

	public static Bitmap decodeSampledBitmapFromFile(String filename, int reqWidth, int reqHeight) {
		BitmapFactory.Options options = decodeSampledBitmapOptionFromFilename(filename);
		return BitmapFactory.decodeFile(filename, sampledOptions(options, reqWidth, reqHeight));
	}

	/**
	 * The first stream is read for the size, the second decoded; both are closed.
	 */
	public static Bitmap decodeSampledBitmapFromStream(InputStream boundsIn, InputStream in, int reqWidth, int reqHeight) {
		BitmapFactory.Options options = decodeSampledBitmapOptionFromStream(boundsIn);
		Bitmap bitmap = BitmapFactory.decodeStream(in, null, sampledOptions(options, reqWidth, reqHeight));
		closeQuietly(in);
		return bitmap;
	}

	/**
	 * The largest power of two that keeps both sides at or above the requested ones.
	 */
	public static int calculateInSampleSize(int width, int height, int reqWidth, int reqHeight) {
		int inSampleSize = 1;
		// Example: 4000×3000 asked at 1000×750 tries 2 (2000×1500), then 4 (1000×750), and stops
		// before 8, giving 4. A non-positive request or an unknown size gives 1.
		while (reqWidth > 0 && reqHeight > 0
				&& width / (inSampleSize * 2) >= reqWidth && height / (inSampleSize * 2) >= reqHeight) {
			inSampleSize *= 2;
		}
		return inSampleSize;
	}

	/**
	 * Scales to newWidth by newHeight, mirrors left to right for a front camera's picture, then
	 * turns by degrees (clockwise).
	 */
	public static Bitmap zoomImg(Bitmap bm, int newWidth, int newHeight, boolean mirror, int degrees) {
		Matrix matrix = new Matrix();
		// Example: 2000×1000 scaled to 1000×500 is 0.5 on both axes.
		matrix.postScale((float) newWidth / bm.getWidth(), (float) newHeight / bm.getHeight());
		if (mirror) {
			// The flip comes before the turn, and the order matters: mirroring and then turning
			// 90° is not the same picture as turning first. createBitmap moves the transformed
			// bounds back to the origin, so no translate is needed.
			matrix.postScale(-1, 1);
		}
		if (degrees != 0) {
			matrix.postRotate(degrees);
		}
		// The true argument filters the scaled pixels.
		return Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
	}

	/**
	 * The centre of the bitmap scaled to fill width by height.
	 */
	public static Bitmap extractThumbnail(Bitmap source, int width, int height) {
		return ThumbnailUtils.extractThumbnail(source, width, height);
	}

	/**
	 * The rotation the media store gives the image, in degrees; -1 when it is not known.
	 */
	public static int getOrientation(Context context, Uri photoUri) {
		Cursor cursor = context.getContentResolver().query(photoUri,
				new String[] { MediaStore.Images.ImageColumns.ORIENTATION }, null, null, null);
		if (cursor == null) {
			return -1;
		}
		try {
			// An empty cursor gives -1, as does a missing cursor.
			return cursor.moveToFirst() ? cursor.getInt(0) : -1;
		} finally {
			cursor.close();
		}
	}

	private static BitmapFactory.Options boundsOptions() {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		return options;
	}

	private static BitmapFactory.Options sampledOptions(BitmapFactory.Options bounds, int reqWidth, int reqHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = calculateInSampleSize(bounds.outWidth, bounds.outHeight, reqWidth, reqHeight);
		return options;
	}

	public static void closeQuietly(InputStream in) {
		try {
			if (in != null) {
				in.close();
			}
		} catch (IOException e) {
			// A failed close is only printed.
			e.printStackTrace();
		}
	}
}
