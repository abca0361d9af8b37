/*
 * Robolectric tests of the crop, share, result, image-select and page screens, each built with
 * Robolectric.buildActivity and checked through its views and shadows. The crop tests write a JPEG
 * made by picture and jpeg into the app cache and pass its path in the intent. In the first crop
 * test, drag moves the image with synthetic touches and translation reads back the image matrix
 * offset. The share tests build the screen through share, and the token test stores a preference
 * before its second share, so the order of steps inside that test matters. AppDriver.waitFor runs
 * the main looper until work that ends off the main thread becomes visible.
 */
package com.AlviNo.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.AlviNo.AppDriver;
import com.AlviNo.util.ImageKeeper;
import com.AlviNo.util.SysUtil;
import com.AlviNo.view.common.GridImageAdapter;
import com.brinedor.weibo.other.sina.SinaErrorCodes;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import it.sephiroth.android.library.imagezoom.CropImageViewTouch;
import it.sephiroth.android.library.imagezoom.graphics.FastBitmapDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Fixes a 360x640 dp portrait xhdpi screen, which at density 2 is 720x1280 pixels, and draws with
 * native graphics so bitmaps hold real pixels.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OtherScreensTest {

	private static Bitmap picture(int width, int height) {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		// A solid colour gives the crop something to draw; the colour itself is never checked.
		bitmap.eraseColor(Color.GREEN);
		return bitmap;
	}

	private static byte[] jpeg(Bitmap bitmap) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Quality 90 JPEG bytes; the crop screen is given a file path, so the bytes go to disk
		// first.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		return out.toByteArray();
	}

	@Test
	public void cropScreenFitsTheImageAndWritesTheSquareCrop() throws Exception {
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "crop.jpg");
		try (FileOutputStream out = new FileOutputStream(file)) {
			// A 1200x1600 portrait picture, larger than the 720x1280 screen in both directions.
			out.write(jpeg(picture(1200, 1600)));
		}
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropImageActivity.class)
				.putExtra("imagePath", file.getPath()).putExtra("imageOrientation", 0).putExtra("imageUri", "content://media/1");
		CropImageActivity activity = Robolectric.buildActivity(CropImageActivity.class, intent).setup().get();
		CropImageViewTouch view = (CropImageViewTouch) activity.findViewById(R.id.img);
		assertTrue(view.getDrawable() instanceof FastBitmapDrawable);
		// The image view must leave at least 120 pixels of the 1280-pixel screen height, so 1160
		// is the largest height allowed.
		assertTrue(view.getLayoutParams().height <= 1280 - 120);

		view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888))); // the screen shows it
		// A sideways drag would uncover the crop box, so the image is pulled back; a downward one stays.
		drag(view, 300, 0);
		assertEquals(0, translation(view)[0], 0.5);
		drag(view, 0, 60);
		assertEquals(60, translation(view)[1], 0.5);

		activity.findViewById(R.id.bt_gallery).performClick();
		// The gallery button must start a GET_CONTENT request for a result; only the intent action
		// is checked, no image comes back.
		assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());

		Bitmap shown = ((FastBitmapDrawable) view.getDrawable()).getBitmap();
		view.setImageBitmap(shown); // the same bitmap again is kept, not recycled
		assertFalse(shown.isRecycled());

		activity.findViewById(R.id.bt_ok).performClick();
		// Pressing OK finishes the activity only after work that waitFor lets run; false after ten
		// seconds fails the test.
		assertTrue(AppDriver.waitFor(activity::isFinishing));
		assertFalse(shadowOf(ShadowDialog.getLatestDialog()).isCancelable()); // Back leaves "processing" up
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		// "0" in the extra spelled cacel marks a finished crop; the back test expects "1" for a
		// cancel.
		assertEquals("0", shadowOf(activity).getResultIntent().getStringExtra("cacel"));
		// The crop is read back from ImageKeeper under CropImageActivity.ImageKey, not from the
		// result intent.
		Bitmap crop = ImageKeeper.stGet(CropImageActivity.ImageKey);
		assertEquals(SysUtil.getOutPutWidth(), crop.getWidth(), 4); // the crop box's outline takes a pixel
		assertEquals(SysUtil.getOutPutHeight(), crop.getHeight(), 4);
	}

	/**
	 * Sends one touch stroke from (300, 400): a down, four moves 200 ms apart that each add a
	 * quarter of the offset, and an up at 1000 ms. For dx 300 the moves reach x 375, 450, 525 and
	 * 600.
	 */
	private static void drag(View view, float dx, float dy) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 400, 0));
		for (int i = 1; i <= 4; i++) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 200, MotionEvent.ACTION_MOVE, 300 + dx * i / 4, 400 + dy * i / 4, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 300 + dx, 400 + dy, 0));
	}

	/**
	 * Reads only the x and y translation out of the 3x3 image matrix; scale and rotation entries
	 * are ignored.
	 */
	private static float[] translation(ImageView view) {
		float[] values = new float[9];
		view.getImageMatrix().getValues(values);
		return new float[] { values[Matrix.MTRANS_X], values[Matrix.MTRANS_Y] };
	}

	@Test
	public void cropScreenBackCancels() throws Exception {
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "crop.jpg");
		try (FileOutputStream out = new FileOutputStream(file)) {
			// An 800x600 landscape picture; this intent carries only imagePath, with no
			// orientation or uri extras.
			out.write(jpeg(picture(800, 600)));
		}
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropImageActivity.class).putExtra("imagePath", file.getPath());
		CropImageActivity activity = Robolectric.buildActivity(CropImageActivity.class, intent).setup().get();
		// onKeyDown is called directly, so no view dispatch takes part.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
		assertEquals("1", shadowOf(activity).getResultIntent().getStringExtra("cacel"));
	}

	/**
	 * Opens the share editor for the given target string, with a 2500-byte data array passed as
	 * the image.
	 */
	private ShareEditActivity share(String target) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareEditActivity.class)
				.putExtra("com.calmedex.android.weibo", target).putExtra("data", new byte[2500]);
		return Robolectric.buildActivity(ShareEditActivity.class, intent).setup().get();
	}

	@Test
	public void shareScreenCountsTheCaptionAgainstTheLimit() {
		ShareEditActivity activity = share("sina");
		assertEquals(activity.getString(R.string.share_eidt_sina_title), ((TextView) activity.findViewById(R.id.title)).getText().toString());
		// The 2500 data bytes must be shown as "2k".
		assertEquals("2k", ((TextView) activity.findViewById(R.id.tv_image_size)).getText().toString());
		EditText caption = (EditText) activity.findViewById(R.id.et_share_content);
		TextView counter = (TextView) activity.findViewById(R.id.tv_text_limit);
		Button next = (Button) activity.findViewById(R.id.next_btn);

		caption.setText("abc");
		// The expected remaining counts are fixed numbers: three ASCII letters leave 138, while
		// 145 copies of one CJK character show 5 in red with the next button disabled, marking
		// text past the limit.
		assertEquals("138", counter.getText().toString());
		assertTrue(next.isEnabled());
		caption.setText(new String(new char[145]).replace('\0', '字'));
		assertEquals("5", counter.getText().toString());
		assertEquals(Color.RED, counter.getCurrentTextColor());
		assertFalse(next.isEnabled());

		// A second target string must swap in a different title resource.
		assertEquals(activity.getString(R.string.title_share_facebook),
				((TextView) share("facebook").findViewById(R.id.title)).getText().toString());
	}

	@Test
	public void sinaShareIsRefusedWithoutATokenAndPostedWithOne() throws Exception {
		// With no token stored, the share must still finish and toast the auth-failure
		// description.
		ShareEditActivity refused = share("sina");
		refused.findViewById(R.id.next_btn).performClick();
		assertTrue(AppDriver.waitFor(refused::isFinishing));
		assertEquals(SinaErrorCodes.getChineseDescription(SinaErrorCodes.AUTH_FAILED), ShadowToast.getTextOfLatestToast());

		// commit writes synchronously, so the second share already sees the token.
		RuntimeEnvironment.getApplication().getSharedPreferences("com.insta_daily.android.CalmedexSetting", 0).edit()
				.putString("com.insta_daily.android.weibo.sina_token", "token").commit();
		ShareEditActivity posted = share("sina");
		posted.findViewById(R.id.next_btn).performClick();
		assertTrue(AppDriver.waitFor(posted::isFinishing));
		assertEquals(posted.getString(R.string.share_edit_sina_success), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void resultScreenShowsTheStoredImage() throws Exception {
		// The result screen reads the image stored under "ImageResult", so it is put there before
		// the activity is built.
		ImageKeeper.stPutPNG("ImageResult", picture(40, 30));
		ResultImageAcitvity activity = Robolectric.buildActivity(ResultImageAcitvity.class).setup().get();
		Bitmap shown = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.imageViewResult)).getDrawable()).getBitmap();
		assertEquals(40, shown.getWidth());
		assertEquals(30, shown.getHeight());
	}

	@Test
	public void imageSelectScreenShowsItsGridAndPageViewItsLayout() {
		ImageSelecteActivity select = Robolectric.buildActivity(ImageSelecteActivity.class).setup().get();
		// Only the adapter type and the presence of the content view are checked.
		assertTrue(((GridView) select.findViewById(R.id.gridView1)).getAdapter() instanceof GridImageAdapter);
		ActivityController<PageViewActivity> page = Robolectric.buildActivity(PageViewActivity.class).setup();
		assertNotNull(page.get().findViewById(android.R.id.content));
	}
}
