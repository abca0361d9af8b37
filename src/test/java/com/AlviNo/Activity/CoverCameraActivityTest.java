package com.AlviNo.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.text.Layout;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.AlviNo.AppDriver;
import com.AlviNo.host.StubCamera;
import com.AlviNo.host.StubMediaStore;
import com.AlviNo.host.StubWebServices;
import com.AlviNo.provider.ChinaStyleAdapter;
import com.AlviNo.provider.DailyPagerAdapter;
import com.AlviNo.provider.FoodAdapter;
import com.AlviNo.provider.MaganizeAdapter;
import com.AlviNo.provider.WeatherAdapter;
import com.AlviNo.view.cover.LoopLinePageIndicator;
import com.AlviNo.view.material.MaterialParentView;
import com.AlviNo.view.ui.TSysEditTextView;
import com.brinedor.common.TextSelectActivity;
import com.brinedor.poi.FotoPoiItem;
import com.google.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

/**
 * Drives the camera screen under Robolectric with native graphics, so bitmaps, pixels and text
 * layouts are real. The qualifiers fix a 360x640 dp portrait screen at xhdpi, which is 720x1280
 * pixels.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StubCamera.class, qualifiers = "w360dp-h640dp-port-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CoverCameraActivityTest {

	/**
	 * The locale before any test changes it. tearDown restores it so a locale set by one test does
	 * not leak into the next.
	 */
	private final Locale locale = Locale.getDefault();
	private ActivityController<CoverCameraActivity> controller;
	private CoverCameraActivity activity;

	@Before
	public void setUp() throws Exception {
		// Tests that check the city expect Paris from these coordinates.
		AppDriver.device(AppDriver.PARIS_LAT, AppDriver.PARIS_LON);
		// MediaStore inserts and queries go to StubMediaStore under the "media" authority.
		Robolectric.setupContentProvider(StubMediaStore.class, "media");
		// These fields are static and outlive each test, so they are reset before every test.
		StubWebServices.failWithStatus = 0;
		StubWebServices.heartbeats.clear();
	}

	@After
	public void tearDown() {
		Locale.setDefault(locale);
	}

	/**
	 * Each launch replaces controller and activity. The tests that relaunch destroy the previous
	 * activity first.
	 */
	private void launch() {
		controller = AppDriver.launch();
		activity = controller.get();
	}

	private ViewPager pager() {
		return (ViewPager) activity.findViewById(R.id.pager);
	}

	private MaterialParentView currentPage() {
		return ((DailyPagerAdapter) pager().getAdapter()).getMaterialView(pager().getCurrentItem());
	}

	/**
	 * Clicks every catalog icon whose tag equals name. An unknown name clicks nothing, and the
	 * test then fails on its adapter check.
	 */
	private void tapCatalog(String name) {
		ViewGroup row = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tCatalogScrollView1)).getChildAt(0);
		for (int i = 0; i < row.getChildCount(); i++) {
			View icon = row.getChildAt(i).findViewById(R.id.item_icon);
			if (name.equals(icon.getTag())) {
				icon.performClick();
			}
		}
		// Lets the catalog's posted work run before the pages are read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	private void tapShare(String name) {
		activity.findViewById(R.id.tShareScrollView).findViewWithTag(name).performClick();
		// Share actions get 600 ms of main-looper time before the test checks the toast or the
		// started activity.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
	}

	private void takePicture() throws Exception {
		activity.findViewById(R.id.bt_camera).performClick();
		// The picture is ready once image_fragment shows. waitFor returns false on timeout, which
		// fails the assertion.
		assertTrue(AppDriver.waitFor(() -> !activity.image_fragment.isHidden()));
	}

	/**
	 * camera is private, so it is read by reflection. If the field is renamed, every caller fails
	 * with AssertionError.
	 */
	private Camera camera() {
		try {
			Field field = CoverCameraActivity.class.getDeclaredField("camera");
			field.setAccessible(true);
			return (Camera) field.get(activity);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	@Test
	public void startShowsTheCameraScreenAndHelpOnlyUntilTapped() throws Exception {
		launch();
		assertTrue(pager().getAdapter() instanceof MaganizeAdapter);
		assertEquals(8, ((LoopLinePageIndicator) activity.findViewById(R.id.indicator)).getViewPageCount());
		assertNotNull(camera());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_bottom).getVisibility());
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.lay_result_bottom).getVisibility());
		assertTrue(((ViewGroup) activity.findViewById(R.id.activitycamera_adcontainer)).getChildAt(0) instanceof AdView);

		View help = activity.findViewById(R.id.imageHelp);
		assertEquals(View.VISIBLE, help.getVisibility());
		help.performClick();
		assertEquals(View.INVISIBLE, help.getVisibility());

		// The heartbeat goes out in the background, so the test waits until StubWebServices
		// records one.
		assertTrue(AppDriver.waitFor(() -> !StubWebServices.heartbeats.isEmpty()));
		assertEquals("android", StubWebServices.heartbeats.get(0).get("os"));

		// Relaunching after a full destroy checks that dismissing the help is remembered across
		// launches.
		controller.pause().stop().destroy();
		launch();
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.imageHelp).getVisibility());
	}

	@Test
	public void chineseLocaleStartsOnTheChineseCatalog() {
		Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
		launch();
		assertTrue(pager().getAdapter() instanceof ChinaStyleAdapter);
	}

	@Test
	public void catalogSwapsThePagesAndEveryPageGetsTheDateCityAndWeather() throws Exception {
		List<String> crossings = new ArrayList<>();
		// The same walk runs once in each locale. Crossings from both runs are collected and
		// asserted once at the end, so a failure lists every overlap.
		for (Locale shown : new Locale[] { Locale.US, Locale.SIMPLIFIED_CHINESE }) {
			Locale.setDefault(shown);
			launch();
			// Each page needs both the geocoded place and the weather before its texts are final.
			assertTrue(AppDriver.waitFor(() -> currentPage().getGeometry() != null && currentPage().getWeatherModel() != null));
			String[] names = { "Chinese", "Weather", "Food", "Magazine" };
			Class<?>[] adapters = { ChinaStyleAdapter.class, WeatherAdapter.class, FoodAdapter.class, MaganizeAdapter.class };
			for (int a = 0; a < names.length; a++) {
				tapCatalog(names[a]);
				DailyPagerAdapter adapter = (DailyPagerAdapter) pager().getAdapter();
				assertEquals(adapters[a], adapter.getClass());
				int start = pager().getCurrentItem();
				// Visits getRealCount consecutive pages after start, whatever index start is.
				for (int i = 1; i <= adapter.getRealCount(); i++) {
					pager().setCurrentItem(start + i, false);
					// A jump without smooth scrolling still needs looper time before the page is
					// built.
					shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
					MaterialParentView page = currentPage();
					assertNotNull(names[a] + " page " + i, page);
					// Every failure line names the locale, catalog, page number and page class.
					String where = shown + " " + names[a] + " page " + i + " (" + page.getClass().getSimpleName() + ")";
					assertNotNull(page.getPhotoTime());
					assertEquals("Paris", page.getGeometry().getCity());
					assertEquals("Partly Cloudy", page.getWeatherModel().weather);
					crossings.addAll(textsCrossingOrLeaving(where, page));
				}
			}
			controller.pause().stop().destroy();
		}
		// Comparing with an empty list prints every crossing in the failure message.
		assertEquals(new ArrayList<String>(), crossings);
	}

	/** No two shown texts of the page cross, and each lies inside its own view and the page: measured where their lines are drawn. */
	private static List<String> textsCrossingOrLeaving(String where, MaterialParentView page) {
		List<String> found = new ArrayList<>();
		List<TextView> texts = AppDriver.visibleTextViews(page);
		// Laid out again, each text keeps its size.
		for (TextView text : texts) {
			text.requestLayout();
		}
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		// A text view builds its Layout when it is drawn.
		page.draw(new Canvas(Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888)));
		Rect bounds = onScreen(page, 0, 0, page.getWidth(), page.getHeight());
		List<List<Rect>> drawn = new ArrayList<>();
		for (TextView text : texts) {
			List<Rect> lines = new ArrayList<>();
			Layout layout = text.getLayout();
			// Layout positions are local to the text. Adding the total padding and subtracting the
			// scroll gives view coordinates.
			int left = text.getTotalPaddingLeft() - text.getScrollX(), top = text.getTotalPaddingTop() - text.getScrollY();
			for (int l = 0; l < layout.getLineCount(); l++) {
				// Math.ceil keeps a fractional right edge inside the rect, so a line's last
				// partial pixel still counts.
				lines.add(onScreen(text, left + (int) layout.getLineLeft(l), top + layout.getLineTop(l),
						left + (int) Math.ceil(layout.getLineRight(l)), top + layout.getLineBottom(l)));
			}
			String name = where + ": \"" + text.getText() + "\" ";
			Rect own = onScreen(text, 0, 0, text.getWidth(), text.getHeight());
			for (Rect line : lines) {
				// Empty lines have empty rects and are not checked.
				if (!line.isEmpty() && !own.contains(line)) {
					found.add(name + line + " leaves its view " + own);
				}
				if (!line.isEmpty() && !bounds.contains(line)) {
					found.add(name + line + " leaves the page " + bounds);
				}
				// Each line is compared only with texts earlier in the list, so every pair is
				// checked once. A crossing is recorded once however many lines overlap.
				for (int o = 0; o < drawn.size(); o++) {
					String crossing = name + "covers \"" + texts.get(o).getText() + "\"";
					for (Rect other : drawn.get(o)) {
						if (Rect.intersects(line, other) && !found.contains(crossing)) {
							found.add(crossing);
						}
					}
				}
			}
			drawn.add(lines);
		}
		return found;
	}

	/**
	 * Screen pixels let texts from different views be compared directly.
	 */
	private static Rect onScreen(View view, int left, int top, int right, int bottom) {
		int[] at = new int[2];
		view.getLocationOnScreen(at);
		return new Rect(at[0] + left, at[1] + top, at[0] + right, at[1] + bottom);
	}

	/** The colour on top of the shown photo: the stand-in camera's bands run red to blue, left to right. */
	private boolean redOnTop() {
		Bitmap picture = activity.image_fragment.getBitmap();
		int top = picture.getPixel(picture.getWidth() / 2, 2);
		return Color.red(top) > Color.blue(top);
	}

	private int top(int id) {
		int[] location = new int[2];
		activity.findViewById(id).getLocationOnScreen(location);
		return location[1];
	}

	@Test
	public void cameraButtonShowsASquarePictureUnderTheOverlayAndTheResultBar() throws Exception {
		launch();
		// A portrait screen expects the preview turned 90 degrees.
		assertEquals(90, shadowOf(camera()).getDisplayOrientation());
		takePicture();
		Bitmap picture = activity.image_fragment.getBitmap();
		assertEquals(picture.getWidth(), picture.getHeight());
		assertTrue(redOnTop());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // a frame lays the shown photo out
		// The shown photo's top edge must line up with the overlay's top edge.
		assertEquals(top(R.id.slideCoverView1), top(R.id.result_image_view));
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.layout_bottom).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.lay_result_bottom).getVisibility());
		assertTrue(activity.cameraFragment.isHidden());
	}

	/**
	 * Writes a 400x300 blue JPEG with the given EXIF time and GPS place, registers it in the media
	 * store, and returns its URI.
	 */
	private Uri galleryImage(String exifTime, double lat, double lon) throws Exception {
		File file = new File(activity.getCacheDir(), "gallery.jpg");
		Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.BLUE);
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		ExifInterface exif = new ExifInterface(file.getPath());
		exif.setAttribute(ExifInterface.TAG_DATETIME, exifTime);
		exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, dms(lat));
		exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, lat >= 0 ? "N" : "S");
		exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, dms(lon));
		exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, lon >= 0 ? "E" : "W");
		exif.saveAttributes();
		ContentValues values = new ContentValues();
		values.put(MediaStore.Images.Media.DATA, file.getPath());
		return activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
	}

	/**
	 * Builds EXIF rationals with seconds in thousandths, so 35.68 gives 35/1,40/1,48000/1000. The
	 * sign is dropped because the REF tags carry the hemisphere.
	 */
	private static String dms(double degrees) {
		double d = Math.abs(degrees);
		int whole = (int) d;
		int minutes = (int) ((d - whole) * 60);
		long seconds = Math.round(((d - whole) * 60 - minutes) * 60 * 1000);
		return whole + "/1," + minutes + "/1," + seconds + "/1000";
	}

	@Test
	public void galleryPickIsCroppedSquareAndBringsItsPlaceAndTime() throws Exception {
		launch();
		Uri uri = galleryImage("2020:05:01 10:00:00", 35.6800, 139.6500);
		activity.findViewById(R.id.bt_gallery).performClick();
		Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		assertEquals("image/*", pick.getType());

		shadowOf(activity).receiveResult(pick, Activity.RESULT_CANCELED, null);
		assertTrue(activity.image_fragment.isHidden());

		shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
		assertTrue(AppDriver.waitFor(() -> !activity.image_fragment.isHidden()));
		Bitmap picture = activity.image_fragment.getBitmap();
		// The 400x300 pick is cropped to its shorter side, 300x300.
		assertEquals(300, picture.getWidth());
		assertEquals(300, picture.getHeight());
		// Tokyo comes from the photo's EXIF GPS, not from the device's Paris position.
		assertTrue(AppDriver.waitFor(() -> currentPage().getGeometry() != null
				&& "Tokyo".equals(currentPage().getGeometry().getCity())));
		Calendar photoTime = Calendar.getInstance();
		photoTime.setTime(currentPage().getPhotoTime());
		assertEquals(2020, photoTime.get(Calendar.YEAR));
		assertEquals(Calendar.MAY, photoTime.get(Calendar.MONTH));
	}

	@Test
	public void galleryPickThatCannotBeReadBringsTheCameraBack() throws Exception {
		launch();
		File file = new File(activity.getCacheDir(), "broken.jpg");
		try (FileOutputStream out = new FileOutputStream(file)) {
			// Three bytes cannot be decoded as an image.
			out.write(new byte[] { 1, 2, 3 });
		}
		ContentValues values = new ContentValues();
		values.put(MediaStore.Images.Media.DATA, file.getPath());
		Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		activity.findViewById(R.id.bt_gallery).performClick();
		Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
		// The result arrives while the activity is paused. After resume the camera must come back.
		controller.pause();
		shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
		controller.resume();
		assertTrue(AppDriver.waitFor(() -> camera() != null));
		assertTrue(activity.image_fragment.isHidden());
	}

	@Test
	public void leavingRightAfterResumingLeavesTheCameraClosed() throws Exception {
		launch();
		// Pauses right after a resume, then gives the looper 400 ms; nothing started by that
		// resume may leave the camera open.
		controller.pause().resume().pause();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		assertNull(camera());
		controller.resume();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		assertNotNull(camera());
	}

	@Test
	public void resultBarSavesToTheMediaStoreAndSharesThePhoto() throws Exception {
		launch();
		takePicture();

		// sync_roll must save a square JPEG under the title the query below looks for.
		tapShare("sync_roll");
		assertEquals(activity.getString(R.string.save_camera_roll_succ), ShadowToast.getTextOfLatestToast());
		Cursor saved = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media.DATA }, "title=?", new String[] { "jpg_calmedex" }, null);
		assertTrue(saved.moveToFirst());
		Bitmap savedPhoto = BitmapFactory.decodeFile(saved.getString(0));
		saved.close();
		assertEquals(savedPhoto.getWidth(), savedPhoto.getHeight());

		tapShare("sync_sina");
		Intent sina = shadowOf(activity).getNextStartedActivity();
		assertEquals(ShareEditActivity.class.getName(), sina.getComponent().getClassName());
		// The same extra names the target for both Weibo and Facebook.
		assertEquals("sina", sina.getStringExtra("com.calmedex.android.weibo"));
		// The photo travels as encoded bytes in the data extra, and decoding them must give a
		// bitmap.
		assertNotNull(BitmapFactory.decodeByteArray(sina.getByteArrayExtra("data"), 0, sina.getByteArrayExtra("data").length));

		tapShare("sync_fb");
		assertEquals("facebook", shadowOf(activity).getNextStartedActivity().getStringExtra("com.calmedex.android.weibo"));

		tapShare("sync_more");
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/jpeg", send.getType());
	}

	@Test
	public void tappingAnOverlayTextEditsItInPlace() throws Exception {
		launch();
		TextView city = (TextView) currentPage().findViewById(R.id.tx_place);
		city.performClick();
		TSysEditTextView editor = (TSysEditTextView) activity.findViewById(R.id.dailyEditTextView);
		assertEquals(View.VISIBLE, editor.getVisibility());
		InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The editor raises the keyboard on open and hides it again on OK.
		assertTrue(shadowOf(keyboard).isSoftInputVisible());
		((EditText) editor.findViewById(R.id.tv_edit_text)).setText("Montmartre");
		editor.findViewById(R.id.bt_ok).performClick();
		assertEquals("Montmartre", city.getText().toString());
		assertEquals(View.INVISIBLE, editor.getVisibility());
		assertFalse(shadowOf(keyboard).isSoftInputVisible());
	}

	@Test
	public void tappingAPlaceTextOffersTheNearbyPlacesAndTakesTheChoice() throws Exception {
		launch();
		tapCatalog("Food");
		// Four pages on is the Food page this test expects to hold the tx_poi text.
		pager().setCurrentItem(pager().getCurrentItem() + 4, false);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		MaterialParentView page = currentPage();
		// Nearby places load in the background, and the tap needs them loaded.
		assertTrue(AppDriver.waitFor(() -> page.getTextDataSource().getPoiDataItems() != null));
		TextView place = (TextView) page.findViewById(R.id.tx_poi);
		place.performClick();
		Intent select = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(TextSelectActivity.class.getName(), select.getComponent().getClassName());
		// The place list passes through static fields of TextSelectActivity in both directions:
		// data_item in, result_data_item out.
		assertEquals("Le Procope", TextSelectActivity.data_item.getPoiDataItems().get(0).name);

		FotoPoiItem chosen = TextSelectActivity.data_item.getPoiDataItems().get(1);
		TextSelectActivity.result_data_item = chosen;
		// The result intent is empty; the choice is read from result_data_item.
		shadowOf(activity).receiveResult(select, Activity.RESULT_OK, new Intent());
		assertEquals(chosen.name, place.getText().toString());
	}

	@Test
	public void switchCameraAndFlashModesCycle() throws Exception {
		launch();
		activity.findViewById(R.id.bt_switch).performClick();
		// Each tap toggles between camera ids 0 and 1.
		assertEquals(1, ShadowCamera.getLastOpenedCameraId());
		assertEquals(90, shadowOf(camera()).getDisplayOrientation());
		activity.findViewById(R.id.bt_switch).performClick();
		assertEquals(0, ShadowCamera.getLastOpenedCameraId());

		// The first flash tap gives off, then torch, then auto.
		String[] modes = { Camera.Parameters.FLASH_MODE_OFF, Camera.Parameters.FLASH_MODE_TORCH, Camera.Parameters.FLASH_MODE_AUTO };
		for (String mode : modes) {
			activity.findViewById(R.id.bt_flash).performClick();
			assertEquals(mode, camera().getParameters().getFlashMode());
		}
		activity.findViewById(R.id.bt_switch).performClick();
		takePicture();
		assertFalse(redOnTop()); // the front camera's picture is mirrored, so its last band is on top
	}

	@Test
	public void backHidesTheEditorThenLeavesTheResultThenAsksToExit() throws Exception {
		launch();
		currentPage().findViewById(R.id.tx_place).performClick();
		// One ACTION_DOWN event is reused. Each press acts on the topmost state: first the editor,
		// then the result, then the exit.
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.dailyEditTextView).getVisibility());

		takePicture();
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertTrue(AppDriver.waitFor(() -> activity.image_fragment.isHidden()));
		assertFalse(activity.cameraFragment.isHidden());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_bottom).getVisibility());

		// No dialog before the last press, so the earlier presses did not ask to exit.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(AppDriver.waitFor(() -> activity.isFinishing()));
	}
}
