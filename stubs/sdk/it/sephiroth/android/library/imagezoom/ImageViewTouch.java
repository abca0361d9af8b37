// Stand-in for the ImageViewTouch library (it.sephiroth...imagezoom) in the form this app
// extends it: the published artifacts lack members CropImageViewTouch overrides
// (getCenter(boolean, boolean), getDisplayImage, mOnFlingEnable). Written from
// CropImageViewTouch: an image view whose bitmap is fitted to the view and can then be zoomed
// with two fingers (or a double tap) and panned with one, through its image matrix; the
// subclass says where the image is put back after each move.
package it.sephiroth.android.library.imagezoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import it.sephiroth.android.library.imagezoom.graphics.FastBitmapDrawable;

public class ImageViewTouch extends ImageView {

	protected static final float MAX_ZOOM = 4f;

	protected final Matrix mBaseMatrix = new Matrix();
	protected final Matrix mSuppMatrix = new Matrix();
	private final Matrix mDisplayMatrix = new Matrix();
	protected final RectF mCenterRect = new RectF();
	protected final RectF mScrollRect = new RectF();
	protected boolean mOnFlingEnable = true;

	private final ScaleGestureDetector scaleDetector;
	private final GestureDetector gestureDetector;

	public ImageViewTouch(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.MATRIX);
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				zoomTo(getScale() * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
				return true;
			}
		});
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				if (e2.getPointerCount() > 1 || scaleDetector.isInProgress()) {
					return false;
				}
				panBy(-distanceX, -distanceY);
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				if (!mOnFlingEnable) {
					return false;
				}
				panBy(velocityX / 10, velocityY / 10);
				return true;
			}

			@Override
			public boolean onDoubleTap(MotionEvent e) {
				zoomTo(getScale() > 1f ? 1f : 2f, e.getX(), e.getY());
				return true;
			}
		});
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		setImageDrawable(bm == null ? null : new FastBitmapDrawable(bm));
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		mSuppMatrix.reset();
		fitToView();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (changed) {
			fitToView();
		}
	}

	/**
	 * The base matrix fits the whole image inside the view, centred.
	 */
	private void fitToView() {
		Drawable drawable = getDrawable();
		mBaseMatrix.reset();
		if (drawable != null && getWidth() > 0 && getHeight() > 0) {
			float w = drawable.getIntrinsicWidth();
			float h = drawable.getIntrinsicHeight();
			float scale = Math.min(getWidth() / w, getHeight() / h);
			mBaseMatrix.postScale(scale, scale);
			mBaseMatrix.postTranslate((getWidth() - w * scale) / 2, (getHeight() - h * scale) / 2);
		}
		setImageMatrix(getImageViewMatrix());
		center(true, true);
	}

	protected Matrix getImageViewMatrix() {
		mDisplayMatrix.set(mBaseMatrix);
		mDisplayMatrix.postConcat(mSuppMatrix);
		return mDisplayMatrix;
	}

	/**
	 * The user's zoom on top of the fitted size.
	 */
	public float getScale() {
		float[] values = new float[9];
		mSuppMatrix.getValues(values);
		return values[Matrix.MSCALE_X];
	}

	protected void zoomTo(float scale, float centerX, float centerY) {
		scale = Math.max(1f, Math.min(MAX_ZOOM, scale));
		float delta = scale / getScale();
		mSuppMatrix.postScale(delta, delta, centerX, centerY);
		setImageMatrix(getImageViewMatrix());
		center(true, true);
	}

	/**
	 * Where the image lies on the view now; empty without an image.
	 */
	protected RectF getBitmapRect() {
		Drawable drawable = getDrawable();
		if (drawable == null) {
			return new RectF();
		}
		RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		getImageViewMatrix().mapRect(rect);
		return rect;
	}

	protected void postTranslate(float deltaX, float deltaY) {
		mSuppMatrix.postTranslate(deltaX, deltaY);
		setImageMatrix(getImageViewMatrix());
	}

	/**
	 * Puts the image back in place after a move; the subclass keeps it over its crop box.
	 */
	protected void center(boolean horizontal, boolean vertical) {
	}

	/**
	 * The move center() makes, in left (x) and top (y); none here.
	 */
	protected RectF getCenter(boolean horizontal, boolean vertical) {
		mCenterRect.setEmpty();
		return mCenterRect;
	}

	protected void panBy(double dx, double dy) {
		postTranslate((float) dx, (float) dy);
	}

	/**
	 * Limits a pan (left, top of scrollRect); no limit here.
	 */
	protected void updateRect(RectF bitmapRect, RectF scrollRect) {
	}

	/**
	 * What the view shows, drawn at width by height.
	 */
	public Bitmap getDisplayImage(int width, int height) {
		Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bmp);
		canvas.scale((float) width / getWidth(), (float) height / getHeight());
		draw(canvas);
		return bmp;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		gestureDetector.onTouchEvent(event);
		return true;
	}
}
