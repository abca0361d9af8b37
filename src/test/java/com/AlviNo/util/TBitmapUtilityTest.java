/*
 * Tests TBitmapUtility's scaling, mirroring, turning, sampled decoding and thumbnail cutting on
 * bitmaps with a red left half and a blue right half, so where each colour lands shows the
 * geometry.
 */
package com.AlviNo.util;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TBitmapUtilityTest {

	/** A picture whose left half is red and right half blue. */
	private static Bitmap halves(int width, int height) {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		for (int x = 0; x < width; x++) {
			for (int y = 0; y < height; y++) {
				// With width 80, x < width / 2 paints columns 0 to 39 red.
				bitmap.setPixel(x, y, x < width / 2 ? Color.RED : Color.BLUE);
			}
		}
		return bitmap;
	}

	@Test
	public void zoomScalesMirrorsForTheFrontCameraAndTurns() {
		// The 80x40 picture is scaled to 40x20 and turned 90 degrees, giving 20x40.
		Bitmap turned = TBitmapUtility.zoomImg(halves(80, 40), 40, 20, false, 90);
		assertEquals(20, turned.getWidth());
		assertEquals(40, turned.getHeight());
		// A clockwise turn brings the left half to the top.
		assertEquals(Color.RED, turned.getPixel(10, 5));
		assertEquals(Color.BLUE, turned.getPixel(10, 35));

		// The front camera's picture is mirrored before it turns, so the right half comes to the top.
		Bitmap mirrored = TBitmapUtility.zoomImg(halves(80, 40), 40, 20, true, 90);
		assertEquals(Color.BLUE, mirrored.getPixel(10, 5));
		Bitmap flat = TBitmapUtility.zoomImg(halves(80, 40), 40, 20, true, 0);
		// With no turn, the mirror alone puts blue at x 5 of the 40-pixel width.
		assertEquals(Color.BLUE, flat.getPixel(5, 10));
	}

	@Test
	public void decodingSamplesDownNoFurtherThanTheAskedSize() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		halves(400, 300).compress(Bitmap.CompressFormat.JPEG, 90, out);
		byte[] data = out.toByteArray();
		assertEquals(400, TBitmapUtility.decodeSampledBitmapOptionFromByteData(data).outWidth);
		// For 400x300 asked at 150x100, sample size 2 gives 200x150, still at least the asked
		// size, while 4 would give 100x75.
		Bitmap sampled = TBitmapUtility.decodeSampledBitmapFromByteData(data, data, 150, 100);
		assertEquals(200, sampled.getWidth());
		assertEquals(150, sampled.getHeight());
		// Asking for 399 wide keeps size 1, since halving to 200 would fall short; asking for
		// exactly 100x75 allows 4.
		assertEquals(1, TBitmapUtility.calculateInSampleSize(400, 300, 399, 100));
		assertEquals(4, TBitmapUtility.calculateInSampleSize(400, 300, 100, 75));
	}

	@Test
	public void thumbnailIsTheCentreScaledToFill() {
		// The 200x100 picture is cut to its centre square, columns 50 to 149, so the left of the
		// 50x50 thumbnail is red and its right blue.
		Bitmap thumb = TBitmapUtility.extractThumbnail(halves(200, 100), 50, 50);
		assertEquals(50, thumb.getWidth());
		assertEquals(Color.RED, thumb.getPixel(5, 25));
		assertEquals(Color.BLUE, thumb.getPixel(45, 25));
	}
}
