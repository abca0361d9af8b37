package com.AlviNo;

import android.graphics.Bitmap;
import android.view.View;

import com.AlviNo.Activity.CoverCameraActivity;
import com.AlviNo.host.StubCamera;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: launches the app on Robolectric with the stand-in camera and web services, lets its
 * delayed work run, saves a screenshot to target/start.png and prints what the screen shows.
 * Run with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StubCamera.class, qualifiers = "w360dp-h640dp-port-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		AppDriver.device(AppDriver.PARIS_LAT, AppDriver.PARIS_LON);
		CoverCameraActivity activity = AppDriver.launch().get();
		// The condition never holds, so this always runs the full 10 s and lets all delayed work
		// finish. The false result is ignored.
		AppDriver.waitFor(() -> false);

		View decor = activity.getWindow().getDecorView();
		// The bitmap takes the decor's laid-out size, so launching must already have laid out the
		// window.
		Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new android.graphics.Canvas(shot));
		// The path is relative to the working directory, and the target directory must already
		// exist.
		File file = new File("target/start.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: " + file.getAbsolutePath());
		System.out.println("On screen: " + AppDriver.visibleTexts(decor));
	}
}
