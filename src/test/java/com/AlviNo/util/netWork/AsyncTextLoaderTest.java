/*
 * Checks that a download from an unresolvable host reports its error to the callback on the main
 * looper's thread, not on the worker's.
 */
package com.AlviNo.util.netWork;

import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.AlviNo.AppDriver;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AsyncTextLoaderTest {

	@Test
	public void aFailedDownloadIsReportedOnTheCallersThread() throws Exception {
		List<Thread> errors = new ArrayList<>();
		new AsyncTextLoader().asyncLoadStringFromUrl(RuntimeEnvironment.getApplication(), "http://missing.invalid/text",
				new AsyncTextLoader.TextCallback() {
					public void textLoaded(String text) {
					}

					public void textLoadedError(Exception e) {
						errors.add(Thread.currentThread());
					}
				});
		// waitFor runs the main looper, which lets a callback posted to it execute; the check that
		// follows compares threads by identity.
		assertTrue(AppDriver.waitFor(() -> !errors.isEmpty()));
		assertTrue(errors.get(0) == Looper.getMainLooper().getThread());
	}
}
