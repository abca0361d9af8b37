/*
 * Tests that three Chinese overlay pages accept an address that has no city or is missing
 * entirely, and that a text view with gestures turned on reports a tap to its click listener.
 */
package com.AlviNo.view.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.AlviNo.view.ui.DailyTextView;
import com.brinedor.geocoderlib.GeocoderItem;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MaterialViewsTest {

	@Test
	public void chinesePagesTakeAnAddressThatIsMissingOrHasNoCity() {
		Context context = RuntimeEnvironment.getApplication();
		for (MaterialParentView page : new MaterialParentView[] { new ChineseMaterialView3(context, null), new ChineseMaterialView6(context, null),
				new ChineseMaterialView10(context, null) }) {
			// The photo time is set before the address changes.
			page.setPhotoTime(new Date());
			// An empty GeocoderItem carries no city; setting it must not throw, and the null that
			// follows must clear the stored address.
			page.setGeometry(new GeocoderItem());
			page.setGeometry(null);
			assertNull(page.getGeometry());
		}
	}

	@Test
	public void aTapOnATextWithGesturesReportsTheClick() {
		DailyTextView text = new DailyTextView(RuntimeEnvironment.getApplication());
		text.initGesture();
		List<View> clicked = new ArrayList<>();
		text.setTextClickListener(clicked::add);
		long t = SystemClock.uptimeMillis();
		text.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
		// A down and an up at the same point 50 ms apart form a single tap.
		text.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
		// 400 ms of looper time lets any delayed tap callback run before the list is checked;
		// exactly one click, on this view, is expected.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		assertEquals(List.of(text), clicked);
	}
}
