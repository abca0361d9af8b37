package com.AlviNo.Activity.Assistant;

import android.app.Activity;
import android.hardware.Camera;

import java.util.List;

/**
 * Opening the back or front camera, and its focus mode.
 */
public class CameraAssistant {

	/**
	 * Opens the first camera facing the asked way, its preview turned upright on the activity's
	 * display; without one, the default camera.
	 */
	public static Camera Open(Activity activity, boolean useFront) {
		int facing = useFront ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
		Camera.CameraInfo info = new Camera.CameraInfo();
		// Camera ids are tried in order, and the first camera with the asked facing wins.
		for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
			Camera.getCameraInfo(id, info);
			if (info.facing == facing) {
				Camera camera = Camera.open(id);
				camera.setDisplayOrientation(displayOrientation(activity, info));
				return camera;
			}
		}
		// Reached when no camera faces the asked way. This opens the first back-facing camera, or
		// returns null when there is none.
		return Camera.open();
	}

	/**
	 * How far the preview turns clockwise to stand upright: the sensor's mounting less the
	 * display's rotation; the front camera's preview is mirrored, so it turns the other way.
	 */
	private static int displayOrientation(Activity activity, Camera.CameraInfo info) {
		// getRotation gives 0..3 for ROTATION_0..ROTATION_270, so ROTATION_90 becomes 90 degrees.
		int degrees = activity.getWindowManager().getDefaultDisplay().getRotation() * 90;
		if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
			// Example: a sensor at 270 with the display at 0 gives (360 - 270) % 360 = 90.
			return (360 - (info.orientation + degrees) % 360) % 360;
		}
		// Example: a sensor at 90 with the display at 90 gives (90 - 90 + 360) % 360 = 0.
		return (info.orientation - degrees + 360) % 360;
	}

	/**
	 * Continuous picture focus where the camera has it, else continuous video focus; otherwise
	 * the mode stays as it is.
	 */
	public static void setCameraAutoFocusContinueMode(Camera camera) {
		Camera.Parameters params = camera.getParameters();
		List<String> modes = params.getSupportedFocusModes();
		// Null when the camera reports no focus modes; the parameters are then left untouched.
		if (modes == null) {
			return;
		}
		if (modes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
			params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
		} else if (modes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
			params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
		} else {
			return;
		}
		camera.setParameters(params);
	}
}
