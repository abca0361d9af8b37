package com.AlviNo.Activity.Assistant;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.AlviNo.Activity.ShareEditActivity;
import com.AlviNo.util.ImageKeeper;

import java.io.File;
import java.io.IOException;

/**
 * Sharing of the finished photo: Sina Weibo and Facebook go through the caption screen, other
 * apps through the system's chooser.
 */
public class CamerActivityShareAssistant {

	/**
	 * Called only when a share could not be started. shareTarget names the route ("more" here) and
	 * reason carries the exception's message.
	 */
	public static interface ShareResult {
		public void onShareResult(String shareTarget, boolean isSucc, String reason);
	}

	/**
	 * Goes to the caption screen with the Sina target. The photo bytes travel in the Intent
	 * itself.
	 */
	public void onSinaShare(Activity activity, byte[] data, ShareResult result) {
		openShareEdit(activity, data, ShareEditActivity.TargetSina);
	}

	public void onFacebookShare(Activity activity, byte[] data, ShareResult result) {
		openShareEdit(activity, data, ShareEditActivity.TargetFacebook);
	}

	/**
	 * Writes the photo to a file other apps can read and offers it to them; a failure is
	 * reported to result.
	 */
	public void onMoreShare(Activity activity, byte[] data, ShareResult result) {
		try {
			// Other apps get a file Uri rather than the bytes, so the photo must first exist as a
			// file.
			String filename = ImageKeeper.stTmpFile("Daily_SHARE_MORE.jpg", data);
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("image/jpeg");
			intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(filename)));
			// With no app able to take an image/jpeg, this throws ActivityNotFoundException, which
			// is reported below.
			activity.startActivity(Intent.createChooser(intent, null));
		} catch (IOException e) {
			result.onShareResult("more", false, e.getMessage());
		} catch (ActivityNotFoundException e) {
			result.onShareResult("more", false, e.getMessage());
		}
	}

	private void openShareEdit(Activity activity, byte[] data, String target) {
		Intent intent = new Intent(activity, ShareEditActivity.class);
		// The caption screen receives the target and the photo as extras, so these key names are
		// shared with it.
		intent.putExtra("com.calmedex.android.weibo", target);
		intent.putExtra("data", data);
		activity.startActivity(intent);
	}
}
