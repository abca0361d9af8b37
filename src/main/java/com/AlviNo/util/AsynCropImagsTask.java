/*
 * Crops the images behind a list of content URIs to centered squares no larger than a maximum
 * side, on an AsyncTask background thread, and reports the outcome to a delegate. Callers must
 * call setMediaItems before execute, because doInBackground reads sourceItems and ignores its
 * arguments. onPreExecute calls StartProcessing. process then fills the croppedBitmaps field
 * through CropItemImage, retrying once at 300 px after an OutOfMemoryError and falling back to an
 * error picture. onPostExecute calls ProcessFailed if any entry is null and DidProcessed
 * otherwise.
 */
package com.AlviNo.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.AlviNo.Activity.R;

import java.util.ArrayList;
import java.util.Locale;

public class AsynCropImagsTask extends
		AsyncTask<ArrayList<Uri>, Void, ArrayList<Bitmap>> {

	/**
	 * Callbacks are made from onPreExecute and onPostExecute, so they run on the UI thread.
	 */
	public interface CropImagsDelegate {
		public void StartProcessing();

		public void ProcessFailed();

		public void DidProcessed(ArrayList<Bitmap> croppedImages);
	}

	private String TAG = "AsynCropImagsTask";
	private Context mContext;
	/**
	 * Starts at SysUtil.getOutPutWidth(), which is 960, and caps both the decode target and the
	 * crop side.
	 */
	private int KMaxPix = SysUtil.getOutPutWidth();
	private CropImagsDelegate mDelegate;

	private ArrayList<Bitmap> croppedBitmaps = new ArrayList<Bitmap>();
	private ArrayList<Uri> sourceItems;

	public CropImagsDelegate getDelegate() {
		return mDelegate;
	}

	public void setDelegate(CropImagsDelegate mDelegate) {
		this.mDelegate = mDelegate;
	}

	public AsynCropImagsTask(Context context) {
		mContext = context;
	}

	public void setMediaItems(ArrayList<Uri> tmpItems) {
		sourceItems = tmpItems;
	}

	public ArrayList<Uri> getMediaItems() {
		return sourceItems;
	}

	public void setMaxPix(int pix) {
		KMaxPix = pix;
	}

	/**
	 * Frees the memory of every live bitmap before the list is emptied, so a retry does not have
	 * to hold the first pass's images.
	 */
	private void clearCropImages() {
		for (int i = 0; i < croppedBitmaps.size(); i++) {
			Bitmap img = croppedBitmaps.get(i);
			if (img != null && !img.isRecycled()) {
				img.recycle();
			}
		}
		croppedBitmaps.clear();

	}

	/**
	 * Uses the Chinese error picture only for the zh-CN and zh-TW locales, compared
	 * case-insensitively. This single non-null entry makes onPostExecute call DidProcessed with
	 * just this picture.
	 */
	private void errorTipToCropImage() {

		Bitmap errImage = null;
		String v_cur_lang;
		Locale locale = Locale.getDefault();
		String language = locale.getLanguage();
		String country = locale.getCountry();
		v_cur_lang = java.lang.String.format("%s-%s", language, country);
		if (v_cur_lang.compareToIgnoreCase("zh-CN") == 0
				|| v_cur_lang.compareToIgnoreCase("zh-TW") == 0) {
			errImage = BitmapFactory.decodeResource(mContext.getResources(),
					R.drawable.error_ch);
		} else {
			errImage = BitmapFactory.decodeResource(mContext.getResources(),
					R.drawable.error_en);
		}
		if (errImage != null) {
			croppedBitmaps.add(errImage);
		}
	}

	/**
	 * Reads sourceItems, not the argument. On OutOfMemoryError the bitmaps of the first pass are
	 * freed and the retry starts again from index zero.
	 */
	private ArrayList<Bitmap> process(ArrayList<Uri> uris) {

		int i = 0;

		// CropItemImage catches only Exception, so an OutOfMemoryError from decoding reaches this
		// handler.
		try {
			while (i < this.sourceItems.size()) {
				Bitmap result = CropItemImage(this.sourceItems.get(i));
				// CropItemImage returns null on any exception, so the list can hold null entries;
				// onPostExecute reports those as a failure.
				croppedBitmaps.add(result);
				i += 1;
			}
		} catch (OutOfMemoryError error) {
			try {
				// The lower cap stays set on this task for the rest of the run.
				setMaxPix(300);
				clearCropImages();
				i = 0;
				while (i < this.sourceItems.size()) {
					Bitmap result = CropItemImage(this.sourceItems.get(i));
					croppedBitmaps.add(result);
					i += 1;
				}
			} catch (OutOfMemoryError e) {
				clearCropImages();
				errorTipToCropImage();
			}
		}
		return croppedBitmaps;
	}

	/**
	 * Decodes the bounds first, then decodes a sampled bitmap aimed at the shorter side capped by
	 * KMaxPix. It center-crops a square, copies it to ARGB_8888 and rotates it by the orientation.
	 * For example, a 4000x3000 photo with the default cap targets 960. If the decode gives
	 * 1280x960, the square is 960 with startWidth (1280-960)/2 = 160 and startHeight 0. Any
	 * exception returns null.
	 */
	public Bitmap CropItemImage(Uri selectedImageUri) {
		Bitmap retBmp = null;
		int kTargetPix = 0;
		int photoShortPix = 0;
		int orientation = getOrientation(mContext, selectedImageUri);

		Log.v("url", selectedImageUri.toString());

		Bitmap bmResult = null;
		try {
			BitmapFactory.Options option = TBitmapUtility
					.decodeSampledBitmapOptionFromStream(mContext
							.getContentResolver()
							.openInputStream(selectedImageUri));

			int width = option.outWidth;
			int height = option.outHeight;

			// The shorter side decides the target, so the square always fits inside the photo.
			if (width < height) {
				kTargetPix = width;
			} else {
				kTargetPix = height;
			}

			if (KMaxPix < kTargetPix)
				kTargetPix = KMaxPix;
			Bitmap bitMap = TBitmapUtility.decodeSampledBitmapFromStream(
					mContext.getContentResolver().openInputStream(
							selectedImageUri),
					mContext.getContentResolver().openInputStream(
							selectedImageUri), kTargetPix, kTargetPix);

			if (bitMap.getWidth() > bitMap.getHeight()) {
				photoShortPix = bitMap.getHeight();
			} else {
				photoShortPix = bitMap.getWidth();
			}
			// The decoder may return more than the target, so the square side is capped again
			// here.
			if (KMaxPix < photoShortPix)
				photoShortPix = KMaxPix;
			int startHeight = (bitMap.getHeight() - photoShortPix) / 2;
			int startWidth = (bitMap.getWidth() - photoShortPix) / 2;

			Bitmap bmReSize = Bitmap.createBitmap(bitMap, startWidth,
					startHeight, photoShortPix, photoShortPix);
			bmResult = Bitmap.createBitmap(photoShortPix, photoShortPix,
					Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bmResult);
			Paint paint = new Paint();
			canvas.drawBitmap(bmReSize, 0.0F, 0.0F, paint);
			canvas.save(Canvas.ALL_SAVE_FLAG);
			canvas.restore();

			if (bitMap != null && !bitMap.isRecycled()) {
				bitMap.recycle();
			}

			if (bmReSize != null && !bmReSize.isRecycled()) {
				bmReSize.recycle();
			}

			// -1 and 0 both mean no rotation is applied.
			if (orientation != -1 && orientation != 0) {
				Bitmap oriBmp = bmResult;
				Matrix m = new Matrix();
				m.setRotate(orientation, oriBmp.getWidth(), oriBmp.getHeight());
				Bitmap destBmp = Bitmap.createBitmap(oriBmp, 0, 0,
						oriBmp.getWidth(), oriBmp.getHeight(), m, true);
				bmResult = destBmp;

				// The unrotated copy is freed only after the rotated bitmap exists.
				if (oriBmp != null && !oriBmp.isRecycled()) {
					oriBmp.recycle();
				}
			}
			retBmp = bmResult;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return retBmp;

	}

	@Override
	protected void onPreExecute() {
		Log.v(TAG, "start processing");
		if (mDelegate != null) {
			mDelegate.StartProcessing();
		}
	}

	@Override
	protected ArrayList<Bitmap> doInBackground(ArrayList<Uri>... params) {
		// The varargs params are ignored; the list set through setMediaItems is used instead.
		return process(sourceItems);
	}

	@Override
	protected void onPostExecute(ArrayList<Bitmap> result) {

		Log.v(TAG, "End processing");
		if (mDelegate != null) {
			// A null entry marks an image that CropItemImage could not crop, so a single bad URI
			// fails the whole batch.
			if (result.contains(null)) {
				mDelegate.ProcessFailed();
			} else {
				mDelegate.DidProcessed(result);
			}
		}

		return;
	}

	protected int getOrientation(Context context, Uri photoUri) {
		return TBitmapUtility.getOrientation(context, photoUri);
	}

}
