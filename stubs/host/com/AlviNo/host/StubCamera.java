// Stand-in for the camera device: a Robolectric shadow of android.hardware.Camera with a back and
// a front camera, whose autofocus reports success and whose takePicture hands over a real JPEG of
// the preview size (a picture of colour bands, so crops and rotations can be seen).
package com.AlviNo.host;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Camera;

import java.io.ByteArrayOutputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

@Implements(Camera.class)
public class StubCamera extends ShadowCamera {

	@RealObject
	private Camera realCamera;

	/** Puts a back camera (id 0) and a front camera (id 1) in the device. */
	public static void install() {
		ShadowCamera.clearCameraInfo();
		Camera.CameraInfo back = new Camera.CameraInfo();
		back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
		back.orientation = 90;
		ShadowCamera.addCameraInfo(0, back);
		Camera.CameraInfo front = new Camera.CameraInfo();
		front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
		front.orientation = 270;
		ShadowCamera.addCameraInfo(1, front);
	}

	@Implementation
	@Override
	protected void autoFocus(Camera.AutoFocusCallback callback) {
		super.autoFocus(callback);
		// Always succeeds, at once; a real Camera reports later and may fail.
		callback.onAutoFocus(true, realCamera);
	}

	@Implementation
	@Override
	protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
		if (shutter != null) {
			shutter.onShutter();
		}
		// Preview size here; a real Camera uses the picture size.
		Camera.Size size = getParameters().getPreviewSize();
		Bitmap picture = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(picture);
		Paint paint = new Paint();
		int[] colours = { Color.rgb(200, 60, 40), Color.rgb(240, 200, 40), Color.rgb(60, 160, 80), Color.rgb(40, 90, 200) };
		for (int i = 0; i < colours.length; i++) {
			paint.setColor(colours[i]);
			canvas.drawRect(i * size.width / colours.length, 0, (i + 1) * size.width / colours.length, size.height, paint);
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
		picture.recycle();
		if (jpeg != null) {
			jpeg.onPictureTaken(out.toByteArray(), realCamera);
		}
	}
}
