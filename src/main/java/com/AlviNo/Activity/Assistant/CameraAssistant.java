package com.AlviNo.Activity.Assistant;

import android.app.Activity;
import android.hardware.Camera;

import java.util.List;

/**
 * Opening the back or front camera, and its focus mode.
 */
public class CameraAssistant {

	/**
	 * Opens the first camera facing the asked way; without one, the default camera.
	 */
	public static Camera Open(Activity activity, boolean useFront) {
		int facing = useFront ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
		Camera.CameraInfo info = new Camera.CameraInfo();
		for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
			Camera.getCameraInfo(id, info);
			if (info.facing == facing) {
				return Camera.open(id);
			}
		}
		return Camera.open();
	}

	/**
	 * Continuous picture focus where the camera has it, else continuous video focus; otherwise
	 * the mode stays as it is.
	 */
	public static void setCameraAutoFocusContinueMode(Camera camera) {
		Camera.Parameters params = camera.getParameters();
		List<String> modes = params.getSupportedFocusModes();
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
